/*
 * Closes the blur editing step. It hides the static blur panel and the frame's controls, puts the
 * frame's original bitmap back in the static preview, redraws the preview and canvas, and shows
 * panelFour.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class BlurFrameHideListener implements View.OnClickListener {
	final BlurFrame frame;

	BlurFrameHideListener(BlurFrame frame) {
		this.frame=frame;
	}

	@Override
	public void onClick(View v) {
		BlurFrame.blurPanel.setVisibility(View.INVISIBLE);
		BlurFrame.blurPanel.setAnimation(BlurFrame.slideOut);
		frame.controls.setVisibility(View.INVISIBLE);
		BlurFrame.previewImage.setImageBitmap(frame.originalBitmap);
		BlurFrame.previewImage.invalidate();
		frame.canvasView.invalidate();
		frame.panelFour.setVisibility(View.VISIBLE);
	}
}

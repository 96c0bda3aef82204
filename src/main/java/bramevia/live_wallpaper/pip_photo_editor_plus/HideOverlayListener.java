/*
 * Closes the overlay layer with a fade-out animation attached and swaps panelThree for panelFour,
 * leaving menuState and the bitmaps unchanged.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class HideOverlayListener implements View.OnClickListener {
	final BlurFrame outerFrame;

	HideOverlayListener(BlurFrame frame) {
		outerFrame = frame;
	}

	@Override
	public void onClick(View v) {
		BlurFrame.overlayLayer.setVisibility(View.INVISIBLE);
		BlurFrame.overlayLayer.setAnimation(BlurFrame.fadeOutAnimation);

		outerFrame.panelThree.setVisibility(View.INVISIBLE);
		outerFrame.panelFour.setVisibility(View.VISIBLE);
	}
}

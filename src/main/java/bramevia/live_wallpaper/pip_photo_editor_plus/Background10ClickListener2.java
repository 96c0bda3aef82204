/*
 * Switches the background to the bg10 drawable. It records index 10, clears the custom flag, masks
 * the decoded image with the current frame's mask and shows it.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

class Background10ClickListener2 implements View.OnClickListener {
	final BlurFrametwo frame;
	Background10ClickListener2(BlurFrametwo frame) {
		this.frame = frame;
	}
	@Override
	public void onClick(View v) {
		frame.backgroundView.setBackgroundColor(Color.TRANSPARENT);
		frame.backgroundIndex=10;
		frame.customBackground=false;
		// selectedFrame is kept equal to the current frameIndex.
		CameraButtonActivitycallfo.selectedFrame =frame.frameIndex;
		// No blur step follows here, whatever the blurSeekBar progress is, so blurredBitmap keeps
		// its previous value.
		frame.backgroundBitmap=BitmapFactory.decodeResource(frame.getResources(),R.drawable.bg10);
		frame.maskedBitmap=frame.applyMask(frame.backgroundBitmap,BitmapFactory.decodeResource(frame.getResources(), frame.frameMasks[frame.frameIndex]));
		frame.backgroundView.setImageBitmap(frame.maskedBitmap);
	}
}

/*
 * Restores the frame's original photo as the background: it resets the background choice, blurs
 * and masks the original bitmap for the current frame, and shows the result under the matching
 * frame image.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.BitmapFactory;
import android.view.View;

class ApplyCurrentFilterListener implements View.OnClickListener {
	final BlurFrametwo frame;
	ApplyCurrentFilterListener(BlurFrametwo frame) {
		this.frame = frame;
	}
	@Override
	public void onClick(View v) {
		// Index 0 together with customBackground false marks the original photo as the active
		// background.
		frame.backgroundIndex=0;
		frame.customBackground=false;
		CameraButtonActivitycallfo.selectedFrame =frame.frameIndex;
		frame.backgroundBitmap=frame.originalBitmap;
		// The blur uses a fixed strength argument of 3, not the blurSeekBar progress.
		frame.blurredBitmap =frame.blur(frame.backgroundBitmap, 0.3f, 3);
		// The mask is taken from frameMasks at the same frameIndex used for frameImages below, so
		// the mask shape and the frame art line up.
		frame.maskedBitmap=frame.applyMask(frame.blurredBitmap,BitmapFactory.decodeResource(frame.getResources(), frame.frameMasks[frame.frameIndex]));
		frame.frameView.setImageBitmap(BitmapFactory.decodeResource(frame.getResources(),frame.frameImages[frame.frameIndex]));
		frame.backgroundView.setImageBitmap(frame.maskedBitmap);
	}
}

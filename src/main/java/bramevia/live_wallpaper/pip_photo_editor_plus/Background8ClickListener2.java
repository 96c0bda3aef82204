/*
 * Switches the background to the bg8 drawable, masked with the current frame's mask. It is shown
 * unblurred at progress 0 and blurred by the seek bar amount otherwise.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

class Background8ClickListener2 implements View.OnClickListener {
	final BlurFrametwo frame;
	Background8ClickListener2(BlurFrametwo frame) {
		this.frame = frame;
	}
	@Override
	public void onClick(View v) {
		frame.backgroundView.setBackgroundColor(Color.TRANSPARENT);
		// Index 8 identifies this drawable, and customBackground false marks it as built in.
		frame.backgroundIndex=8;
		frame.customBackground=false;
		// selectedFrame is kept equal to the current frameIndex.
		CameraButtonActivitycallfo.selectedFrame =frame.frameIndex;
		frame.backgroundBitmap=BitmapFactory.decodeResource(frame.getResources(),R.drawable.bg8);
		// Masking first means a later blur also softens the mask outline.
		frame.maskedBitmap=frame.applyMask(frame.backgroundBitmap,BitmapFactory.decodeResource(frame.getResources(), frame.frameMasks[frame.frameIndex]));
		// For example, progress 0 skips the blur; progress 4 blurs the masked bitmap with 0.3f and
		// 4.
		if (frame.blurSeekBar.getProgress()==0) {
			frame.backgroundView.setImageBitmap(frame.maskedBitmap);
		}else {
			frame.blurredBitmap = frame.blur(frame.maskedBitmap, 0.3f, frame.blurSeekBar.getProgress());
			frame.backgroundView.setImageBitmap(frame.blurredBitmap);
		}
	}
}

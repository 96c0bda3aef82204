/*
 * Rebuilds the background whenever the blur seek bar moves. The current background bitmap is
 * blurred by the progress and then masked with the current frame's mask, or masked unblurred at
 * progress 0, and it is shown with the frame image.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.BitmapFactory;
import android.widget.SeekBar;

class FilterSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final BlurFrametwo frame;
	FilterSeekBarListener(BlurFrametwo frame) {
		this.frame = frame;
	}
	@Override
	public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
		// Both branches make the same blur call, so customBackground does not change the result.
		if (frame.customBackground==true) {
			frame.blurredBitmap =frame.blur(frame.backgroundBitmap, 0.3f,frame.blurSeekBar.getProgress());
		} else {
			frame.blurredBitmap = frame.blur(frame.backgroundBitmap, 0.3f,frame.blurSeekBar.getProgress());
		}	
			// At 0 the blur computed above is not used, and the plain background is masked
			// instead.
			if (frame.blurSeekBar.getProgress() == 0){
				frame.maskedBitmap = frame.applyMask(frame.backgroundBitmap, BitmapFactory.decodeResource(frame.getResources(),frame.frameMasks[frame.frameIndex]));
			}else{
				frame.maskedBitmap = frame.applyMask(frame.blurredBitmap, BitmapFactory.decodeResource(frame.getResources(), frame.frameMasks[frame.frameIndex])); 
			}
			// The frame image is decoded again on every progress change.
			frame.frameView.setImageBitmap(BitmapFactory.decodeResource(frame.getResources(),frame.frameImages[frame.frameIndex]));
			frame.backgroundView.setImageBitmap(frame.maskedBitmap);
			
	}
	@Override
	public void onStartTrackingTouch(SeekBar arg0) {}
	@Override
	public void onStopTrackingTouch(SeekBar arg0) {}
}

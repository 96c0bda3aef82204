/*
 * Selects the frame at index. It refreshes the stored screen size, records the index, shows that
 * frame's image and masks the existing blurred bitmap with that frame's mask.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.View;

class SelectBackdropClickListener implements View.OnClickListener {
	final BlurFrametwo frame;
	/**
	 * Position into frameImages and frameMasks, fixed when the listener is built.
	 */
	final int index;
	SelectBackdropClickListener(BlurFrametwo frame, int index) {
		this.frame = frame;
		this.index = index;
	}
	@Override
	public void onClick(View v) {
		DisplayMetrics localDisplayMetrics = new DisplayMetrics();
		frame.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
		frame.screenHeight = localDisplayMetrics.heightPixels;
		frame.screenWidth = localDisplayMetrics.widthPixels;
		// frameIndex is set before drawing, so later handlers that mask or blur use this frame.
		frame.frameIndex = index;
		frame.frameView.setImageBitmap(BitmapFactory.decodeResource(frame.getResources(),frame.frameImages[index]));
		// The mask is applied to the last blurredBitmap rather than to backgroundBitmap, so no new
		// blur is computed here.
		frame.maskedBitmap=frame.applyMask(frame.blurredBitmap,BitmapFactory.decodeResource(frame.getResources(), frame.frameMasks[index]));
		frame.backgroundView.setImageBitmap(frame.maskedBitmap);
	}
}

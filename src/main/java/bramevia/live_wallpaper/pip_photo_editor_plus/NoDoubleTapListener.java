/*
 * Gesture listener for StickerDragListener's detector that keeps the default callbacks but reports
 * double taps as not handled by returning false.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.GestureDetector;
import android.view.MotionEvent;

class NoDoubleTapListener extends GestureDetector.SimpleOnGestureListener {
	final StickerDragListener dragListener;

	NoDoubleTapListener(StickerDragListener listener) {
		this.dragListener = listener;
	}
	
	@Override
	public boolean onDoubleTap(MotionEvent event) {
		return false;
	}
}

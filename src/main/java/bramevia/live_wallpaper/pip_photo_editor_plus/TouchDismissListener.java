/*
 * Touch handler on the BlurFrameone screen that hides text sticker controls once TextActivityba
 * has a preview view, then hides overlayLayer.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.MotionEvent;
import android.view.View;

class TouchDismissListener implements View.OnTouchListener {
	final BlurFrameone outerFrame;

	TouchDismissListener(BlurFrameone frame) {
		outerFrame = frame;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (TextActivityba.previewView != null) {
			BlurFrameone.textSticker.hideAllControls();
		}

		BlurFrameone.overlayLayer.setVisibility(View.INVISIBLE);
		// false leaves the event unconsumed, so the view's other touch and click handling still
		// runs.
		return false;
	}
}

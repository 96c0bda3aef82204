/*
 * Touch handler that hides the text sticker controls when a text preview exists and makes the
 * overlay view invisible. Returning false leaves the event unconsumed, so the touched view still
 * handles it.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.MotionEvent;
import android.view.View;

class HideTouchListener implements View.OnTouchListener {
    final BlurFrame frame;

    HideTouchListener(BlurFrame frame) {
        this.frame = frame;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (TextActivity.previewView != null) {
            BlurFrame.textSticker.hideAllControls();
        }
        BlurFrame.overlayView.setVisibility(View.INVISIBLE);
        return false;
    }
}

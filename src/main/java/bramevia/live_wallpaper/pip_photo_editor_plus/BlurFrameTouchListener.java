/*
 * Touch handler for a BlurFrame that hides the control panel on every touch, and also the
 * sticker's controls when TextActivity.previewView is set.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.MotionEvent;
import android.view.View;

class BlurFrameTouchListener implements View.OnTouchListener {
    final BlurFrame frame;

    BlurFrameTouchListener(BlurFrame frame) {
        this.frame = frame;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (TextActivity.previewView != null) {
            BlurFrame.textSticker.hideAllControls();
        }
        BlurFrame.controlPanel.setVisibility(View.INVISIBLE);
        // Returning false leaves the touch unconsumed, so the view still handles it.
        return false;
    }
}

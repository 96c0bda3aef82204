/*
 * Tints the activity's swapButton with dimColor while a finger is down and sets transparentColor
 * on release. Returning false leaves the touch unconsumed, so a click listener on the same view
 * still fires.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.MotionEvent;
import android.view.View;

class CaptureButtonTouchListener implements View.OnTouchListener {
    final CameraButtonActivitycallfo activity;

    CaptureButtonTouchListener(CameraButtonActivitycallfo activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.swapButton.setColorFilter(CameraButtonActivitycallfo.dimColor);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.swapButton.setColorFilter(CameraButtonActivitycallfo.transparentColor);
        }
        return false;
    }
}

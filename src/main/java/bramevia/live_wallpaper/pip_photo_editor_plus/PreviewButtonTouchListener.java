/*
 * Tints the static captureButton with overlayColor while it is pressed and with transparentColor
 * on release; returning false leaves the touch unconsumed for the click listener.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.MotionEvent;
import android.view.View;

class PreviewButtonTouchListener implements View.OnTouchListener {
    final CameraButtonActivitycallba activity;

    PreviewButtonTouchListener(CameraButtonActivitycallba activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // An ACTION_CANCEL matches neither branch, so the overlay tint can remain after a
        // cancelled gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            CameraButtonActivitycallba.captureButton.setColorFilter(CameraButtonActivitycallba.overlayColor);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            CameraButtonActivitycallba.captureButton.setColorFilter(CameraButtonActivitycallba.transparentColor);
        }
        return false;
    }
}

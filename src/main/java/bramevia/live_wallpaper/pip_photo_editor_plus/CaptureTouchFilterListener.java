/*
 * Dims the static takePicButton with dimColor while it is pressed and restores transparentColor on
 * release; returning false lets the button's click listener still run.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.MotionEvent;
import android.view.View;

class CaptureTouchFilterListener implements View.OnTouchListener {
    final CameraButtonActivitycallfo activity;

    CaptureTouchFilterListener(CameraButtonActivitycallfo activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Other actions, such as a cancel, match neither branch and leave the dim tint in place.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            CameraButtonActivitycallfo.takePicButton.setColorFilter(CameraButtonActivitycallfo.dimColor);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            CameraButtonActivitycallfo.takePicButton.setColorFilter(CameraButtonActivitycallfo.transparentColor);
        }
        return false;
    }
}

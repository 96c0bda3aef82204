/*
 * Tints the static backButton with dimColor on press; on release it starts MainActivity1 and
 * clears the tint. Returning false leaves the event unconsumed.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

class CaptureToMainListener implements View.OnTouchListener {
    final CameraButtonActivitycallfo activity;

    CaptureToMainListener(CameraButtonActivitycallfo activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            CameraButtonActivitycallfo.backButton.setColorFilter(CameraButtonActivitycallfo.dimColor);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Unlike the camera-switch listeners, this one does not call finish, so the capture
            // activity stays in the back stack.
            Intent intentMain = new Intent(activity.getApplicationContext(), MainActivity1.class);
            activity.startActivity(intentMain);
            CameraButtonActivitycallfo.backButton.setColorFilter(CameraButtonActivitycallfo.transparentColor);
        }
        return false;
    }
}

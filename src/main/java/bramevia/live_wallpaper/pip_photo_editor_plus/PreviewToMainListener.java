/*
 * On press, tints the static backButton with overlayColor; on release, opens MainActivity1 and
 * clears the tint. Returning false keeps the event unconsumed.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

class PreviewToMainListener implements View.OnTouchListener {
    final CameraButtonActivitycallba activity;

    PreviewToMainListener(CameraButtonActivitycallba activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            CameraButtonActivitycallba.backButton.setColorFilter(CameraButtonActivitycallba.overlayColor);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // finish is not called, so this camera screen remains on the back stack below the main
            // screen.
            Intent intentMain = new Intent(activity.getApplicationContext(), MainActivity1.class);
            activity.startActivity(intentMain);
            CameraButtonActivitycallba.backButton.setColorFilter(CameraButtonActivitycallba.transparentColor);
        }
        return false;
    }
}

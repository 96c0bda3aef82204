/*
 * Switches to the CameraButtonActivitycallba screen. The static camera is stopped, its preview
 * callback is cleared, and it is released and set to null before the new activity starts; then
 * this activity finishes.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

class CaptureToPreviewListener implements View.OnClickListener {
    final CameraButtonActivitycallfo activity;

    CaptureToPreviewListener(CameraButtonActivitycallfo activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onClick(View v) {
        // When camera is already null, the click does nothing and no switch happens.
        if (CameraButtonActivitycallfo.camera != null) {
            CameraButtonActivitycallfo.camera.stopPreview();
            CameraButtonActivitycallfo.camera.setPreviewCallback(null);
            // Releasing first frees the device for the next screen to open.
            CameraButtonActivitycallfo.camera.release();
            CameraButtonActivitycallfo.camera = null;

            Intent openBackCamera = new Intent(activity.getApplicationContext(), CameraButtonActivitycallba.class);
            activity.startActivity(openBackCamera);
            activity.finish();
        }
    }
}

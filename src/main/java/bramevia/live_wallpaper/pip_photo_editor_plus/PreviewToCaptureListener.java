/*
 * Switches to CameraButtonActivitycallfo. The static camera is stopped, its preview callback is
 * cleared, and it is released and set to null before the new activity starts; then this activity
 * finishes.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

class PreviewToCaptureListener implements View.OnClickListener {
    final CameraButtonActivitycallba activity;

    PreviewToCaptureListener(CameraButtonActivitycallba activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onClick(View v) {
        // With no open camera, the click is ignored and no switch happens.
        if (CameraButtonActivitycallba.camera != null) {
            CameraButtonActivitycallba.camera.stopPreview();
            CameraButtonActivitycallba.camera.setPreviewCallback(null);
            // Release comes before startActivity, so the device is free for the next screen.
            CameraButtonActivitycallba.camera.release();
            CameraButtonActivitycallba.camera = null;

            Intent openFrontCamera = new Intent(activity.getApplicationContext(), CameraButtonActivitycallfo.class);
            activity.startActivity(openFrontCamera);
            activity.finish();
        }
    }
}

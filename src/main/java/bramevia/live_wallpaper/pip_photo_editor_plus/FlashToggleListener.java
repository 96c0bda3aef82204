/*
 * Each tap flips the camera flash mode between off and torch. The new state is written through the
 * activity's shared Camera.Parameters and tracked in torchOn. The static camera must already be
 * open, because setParameters is called on it directly.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.hardware.Camera;
import android.util.Log;
import android.view.View;

/**
 * Toggles the torch, with torchOn meaning the torch is on.
 */
class FlashToggleListener implements View.OnClickListener {
    final CameraButtonActivitycallba activity;

    FlashToggleListener(CameraButtonActivitycallba activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // These two visibility changes run the same way on every tap, whichever way the torch
        // switches.
        CameraButtonActivitycallba.flashlightButton2.setVisibility(View.VISIBLE);
        CameraButtonActivitycallba.flashlightButton1.setVisibility(View.INVISIBLE);
        if (activity.torchOn) {
            Log.i("info", "torch is turn off!");
            activity.cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            CameraButtonActivitycallba.camera.setParameters(activity.cameraParameters);
            activity.torchOn = false;
        } else {
            activity.cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            CameraButtonActivitycallba.camera.setParameters(activity.cameraParameters);
            // Only the turn-on branch restarts the preview after applying the torch mode.
            CameraButtonActivitycallba.camera.startPreview();
            activity.torchOn = true;
        }
    }
}

/*
 * A click shows flashlightButton1 and hides flashlightButton2, then switches the flash mode
 * through cameraParameters and pushes it to the static camera.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.hardware.Camera;
import android.view.View;

/**
 * Toggles the shared camera between torch and flash-off. torchOn holds the current state: true
 * means the torch is on.
 */
class PreviewFlashToggleListener implements View.OnClickListener {
    final CameraButtonActivitycallba activity;

    PreviewFlashToggleListener(CameraButtonActivitycallba activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Unlike the capture screen's toggles, one flashlight button stays visible, and the
        // visibility is the same whichever way the torch turns.
        CameraButtonActivitycallba.flashlightButton1.setVisibility(View.VISIBLE);
        CameraButtonActivitycallba.flashlightButton2.setVisibility(View.INVISIBLE);
        if (activity.torchOn) {
            activity.cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            CameraButtonActivitycallba.camera.setParameters(activity.cameraParameters);
            activity.torchOn = false;
        } else {
            activity.cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            CameraButtonActivitycallba.camera.setParameters(activity.cameraParameters);
            // Only the turn-on branch restarts the preview, after torch mode has been applied.
            CameraButtonActivitycallba.camera.startPreview();
            activity.torchOn = true;
        }
    }
}

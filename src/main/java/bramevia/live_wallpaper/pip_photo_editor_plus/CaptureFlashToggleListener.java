/*
 * On click, hides both static flashlight buttons, then switches the shared camera between torch
 * and flash-off using the activity's cameraParameters and its torchOn flag.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.hardware.Camera;
import android.view.View;

/**
 * Same toggle as CaptureTorchOffListener: hides both flashlight buttons and flips torchOn.
 */
class CaptureFlashToggleListener implements View.OnClickListener {
    final CameraButtonActivitycallfo activity;

    CaptureFlashToggleListener(CameraButtonActivitycallfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CameraButtonActivitycallfo.flashlightButton1.setVisibility(View.INVISIBLE);
        CameraButtonActivitycallfo.flashlightButton2.setVisibility(View.INVISIBLE);
        if (activity.torchOn) {
            activity.cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            // setParameters applies the changed flash mode to the shared static camera; torchOn is
            // set only after this call returns, so an exception here leaves the flag unchanged.
            CameraButtonActivitycallfo.camera.setParameters(activity.cameraParameters);
            activity.torchOn = false;
        } else {
            activity.cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            CameraButtonActivitycallfo.camera.setParameters(activity.cameraParameters);
            // Only the turn-on branch restarts the preview, after torch mode has been applied.
            CameraButtonActivitycallfo.camera.startPreview();
            activity.torchOn = true;
        }
    }
}

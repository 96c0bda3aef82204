/*
 * Works the same way as the flash-toggle listener: hides both static flashlight buttons, then
 * switches the shared camera between torch and flash-off through cameraParameters, logging when
 * the torch turns off.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.hardware.Camera;
import android.util.Log;
import android.view.View;

/**
 * Hides both flashlight buttons, then toggles torch on or off. torchOn is the on/off flag.
 */
class CaptureTorchOffListener implements View.OnClickListener {
    final CameraButtonActivitycallfo activity;

    CaptureTorchOffListener(CameraButtonActivitycallfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CameraButtonActivitycallfo.flashlightButton2.setVisibility(View.INVISIBLE);
        CameraButtonActivitycallfo.flashlightButton1.setVisibility(View.INVISIBLE);
        if (activity.torchOn) {
            Log.i("info", "torch is turn off!");
            activity.cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            // setParameters pushes the changed flash mode to the static camera; torchOn changes
            // only after it returns, so an exception leaves the flag as it was.
            CameraButtonActivitycallfo.camera.setParameters(activity.cameraParameters);
            activity.torchOn = false;
        } else {
            activity.cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            CameraButtonActivitycallfo.camera.setParameters(activity.cameraParameters);
            // Only the turn-on branch restarts the preview.
            CameraButtonActivitycallfo.camera.startPreview();
            activity.torchOn = true;
        }
    }
}

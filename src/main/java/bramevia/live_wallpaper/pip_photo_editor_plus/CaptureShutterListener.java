/*
 * A Camera.ShutterCallback with an empty onShutter, so the shutter moment triggers nothing in this
 * class.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.hardware.Camera;

class CaptureShutterListener implements Camera.ShutterCallback {
    final CameraButtonActivitycallfo activity;

    CaptureShutterListener(CameraButtonActivitycallfo activity) {
        this.activity = activity;
    }

    @Override
    public void onShutter() {
    }
}

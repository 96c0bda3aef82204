/*
 * A Camera.ShutterCallback with an empty onShutter, so the shutter moment triggers nothing in this
 * class.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.hardware.Camera;

class PreviewShutterListener implements Camera.ShutterCallback {
    final CameraButtonActivitycallba activity;

    PreviewShutterListener(CameraButtonActivitycallba activity) {
        this.activity = activity;
    }

    @Override
    public void onShutter() {
    }
}

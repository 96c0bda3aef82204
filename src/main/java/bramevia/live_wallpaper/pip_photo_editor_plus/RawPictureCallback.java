/*
 * Raw-picture callback with an empty body: the raw capture data passed to it is dropped.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.hardware.Camera;

class RawPictureCallback implements Camera.PictureCallback {
    final CameraButtonActivitycallba activity;

    RawPictureCallback(final CameraButtonActivitycallba activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
    }
}

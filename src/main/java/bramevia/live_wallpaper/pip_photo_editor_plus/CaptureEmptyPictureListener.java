/*
 * A Camera.PictureCallback whose onPictureTaken ignores both its bytes and the camera; it only
 * holds a reference to the activity.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.hardware.Camera;

class CaptureEmptyPictureListener implements Camera.PictureCallback {
    final CameraButtonActivitycallfo activity;

    CaptureEmptyPictureListener(CameraButtonActivitycallfo activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(byte[] bytes, Camera camera) {
    }
}

/*
 * A click calls takePicture on the static camera with the activity's shutter, raw and JPEG
 * callbacks; the camera field must be non-null when the button is clicked.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class PreviewCaptureListener implements View.OnClickListener {
    final CameraButtonActivitycallba activity;

    PreviewCaptureListener(CameraButtonActivitycallba activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CameraButtonActivitycallba.camera.takePicture(
                activity.shutterCallback,
                activity.rawCallback,
                activity.jpegCallback);
    }
}

/*
 * A click starts a capture on the shared static camera, passing the activity's shutter, raw and
 * JPEG callbacks; the JPEG callback receives the encoded photo.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class CaptureShutterClickListener implements View.OnClickListener {
    final CameraButtonActivitycallfo activity;

    CaptureShutterClickListener(CameraButtonActivitycallfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CameraButtonActivitycallfo.camera.takePicture(
                activity.shutterCallback,
                activity.rawCallback,
                activity.jpegCallback);
    }
}

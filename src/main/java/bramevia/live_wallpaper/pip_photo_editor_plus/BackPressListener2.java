/*
 * Runs BlurFrameone's back handling, then resets CameraButtonActivitycallba.selectedFrame to 0.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class BackPressListener2 implements View.OnClickListener {
    final BlurFrameone activity;

    BackPressListener2(BlurFrameone activity) { this.activity = activity; }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
        // The reset comes after onBackPressed, so code run during back handling still sees the old
        // index.
        CameraButtonActivitycallba.selectedFrame = 0;

    }
}

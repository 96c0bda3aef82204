package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.Intent;
import android.view.View;

/**
 * Resets selectedFrame to 0, relaunches the camera screen and finishes this one so it leaves the back
 * stack.
 */
class RestartCameraListener implements View.OnClickListener {
    final BlurFrametwo activity;

    RestartCameraListener(final BlurFrametwo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CameraButtonActivitycallfo.selectedFrame = 0;
        Intent intent = new Intent(activity.getApplicationContext(), CameraButtonActivitycallfo.class);
        activity.startActivity(intent);
        activity.finish();
    }
}

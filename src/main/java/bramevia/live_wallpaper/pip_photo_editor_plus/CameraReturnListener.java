package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.Intent;
import android.view.View;

class CameraReturnListener implements View.OnClickListener {
    final BlurFrameone activity;

    CameraReturnListener(BlurFrameone activity) { this.activity = activity; }
    @Override
    public void onClick(View view) {
        // Resets the selected frame before the camera screen opens, so that screen starts
        // again from frame 0.
        CameraButtonActivitycallba.selectedFrame = 0;
        Intent intent = new Intent(activity.getApplicationContext(), CameraButtonActivitycallba.class);


        activity.startActivity(intent);
        // Finishes this screen so that going back does not return to it.
        activity.finish();
    }
}

package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class BackPressListener3 implements View.OnClickListener {
    final BlurFrametwo activity;

    BackPressListener3(final BlurFrametwo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
        // selectedFrame is reset after onBackPressed, which may already have finished this activity.
        CameraButtonActivitycallfo.selectedFrame = 0;
    }
}

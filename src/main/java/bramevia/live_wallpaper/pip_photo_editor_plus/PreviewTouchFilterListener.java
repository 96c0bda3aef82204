/*
 * Tints the activity's swapView with overlayColor while it is pressed and sets transparentColor on
 * release; returning false lets a click listener on the view still receive the gesture.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.MotionEvent;
import android.view.View;

class PreviewTouchFilterListener implements View.OnTouchListener {
    final CameraButtonActivitycallba activity;

    PreviewTouchFilterListener(CameraButtonActivitycallba activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.swapView.setColorFilter(CameraButtonActivitycallba.overlayColor);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.swapView.setColorFilter(CameraButtonActivitycallba.transparentColor);
        }
        return false;
    }
}

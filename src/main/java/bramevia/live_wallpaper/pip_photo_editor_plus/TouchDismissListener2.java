/*
 * A touch hides the text overlay's controls when TextActivityfo.currentText is set and hides the
 * action menu. It then returns false, so the view's own touch handling still runs.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.MotionEvent;
import android.view.View;

class TouchDismissListener2 implements View.OnTouchListener {
    final BlurFrametwo frameActivity;

    TouchDismissListener2(BlurFrametwo activity) { frameActivity = activity; }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (TextActivityfo.currentText != null) {
            BlurFrametwo.textOverlay.hideAllControls();
        }
        BlurFrametwo.actionMenu.setVisibility(View.INVISIBLE);
        return false;
    }
}

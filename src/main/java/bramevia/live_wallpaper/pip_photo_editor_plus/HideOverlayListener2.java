/*
 * Closes BlurFrameone's options panel with hideAnimation, hides toolLayout and shows bottomBar
 * again, leaving the photo untouched, unlike ResetImageListener.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class HideOverlayListener2 implements View.OnClickListener {
    final BlurFrameone activity;

    HideOverlayListener2(BlurFrameone activity) { this.activity = activity; }
    @Override
    public void onClick(View v) {
        BlurFrameone.optionsPanel.setVisibility(View.INVISIBLE);
        BlurFrameone.optionsPanel.setAnimation(BlurFrameone.hideAnimation);
        activity.toolLayout.setVisibility(View.INVISIBLE);
        activity.bottomBar.setVisibility(View.VISIBLE);
    }
}

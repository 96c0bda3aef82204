/*
 * Closes BlurFrameone's options panel with hideAnimation and hides toolLayout. It then puts
 * originalBitmap back into photoView, invalidates photoView and photoContainer so both redraw, and
 * shows bottomBar again.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class ResetImageListener implements View.OnClickListener {
    final BlurFrameone activity;

    ResetImageListener(BlurFrameone activity) { this.activity = activity; }
    @Override
    public void onClick(View v) {
        BlurFrameone.optionsPanel.setVisibility(View.INVISIBLE);
        BlurFrameone.optionsPanel.setAnimation(BlurFrameone.hideAnimation);
        activity.toolLayout.setVisibility(View.INVISIBLE);
        activity.photoView.setImageBitmap(activity.originalBitmap);
        activity.photoView.invalidate();
        activity.photoContainer.invalidate();
        activity.bottomBar.setVisibility(View.VISIBLE);
    }
}

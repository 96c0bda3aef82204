/*
 * Leaves the adjust and frames views: it shows the main toolbar and hides the adjust bar and the
 * frames panel.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class ShowPanelListener implements View.OnClickListener {
    final BlurFrametwo activity;

    ShowPanelListener(final BlurFrametwo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mainToolbar.setVisibility(View.VISIBLE);
        BlurFrametwo.adjustBar.setVisibility(View.INVISIBLE);
        activity.framesPanel.setVisibility(View.INVISIBLE);
    }
}

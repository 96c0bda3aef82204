package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

/**
 * Shows the main menu and hides the menu scroller and frames panel; INVISIBLE keeps their layout
 * space.
 */
class ShowPanelClickListener implements View.OnClickListener {
    final BlurFrameone activity;

    ShowPanelClickListener(BlurFrameone activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.mainMenuPanel.setVisibility(View.VISIBLE);
        BlurFrameone.menuScrollView.setVisibility(View.INVISIBLE);
        this.activity.framesPanel.setVisibility(View.INVISIBLE);
    }
}

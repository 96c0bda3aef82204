package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

/**
 * Click handler that refreshes the owner's frame, then sets its level to 17.
 */
class Level17ClickListener implements View.OnClickListener {
    final EffectPanelListener owner;

    Level17ClickListener(EffectPanelListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.frame.refresh();
        owner.frame.level = 17;
    }
}

package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

/**
 * Click handler that starts the colour effect on the owner's frame, then sets its level to 14.
 */
class Level14ClickListener implements View.OnClickListener {
    final EffectPanelListener owner;

    Level14ClickListener(EffectPanelListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.frame.applyColorEffect();
        owner.frame.level = 14;
    }
}

package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class Level1ClickListener implements View.OnClickListener {
    final EffectPanelListener owner;

    Level1ClickListener(EffectPanelListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The level is stored first here, so the colour effect already runs with level 1.
        owner.frame.level = 1;
        owner.frame.applyColorEffect();
    }
}

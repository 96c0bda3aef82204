/*
 * Click handler for the thirteenth effect thumbnail: runs the frame's applyColorEffect, then sets
 * the frame's level to 12.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class EffectModeListener12
        implements View.OnClickListener {
    final EffectPanelListener panel;

    EffectModeListener12(EffectPanelListener effectPanelListener) {
        panel = effectPanelListener;
    }

    @Override
    public void onClick(View view) {
        panel.frame.applyColorEffect();
        panel.frame.level = 12;
    }
}

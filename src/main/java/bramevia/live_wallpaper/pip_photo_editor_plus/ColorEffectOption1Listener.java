/*
 * Bound to the colorEffect2 thumbnail by ColorEffectsClickListener. A click stores 1 as
 * colorEffectIndex on the editor reached through panel.frame and calls its applyColorEffect.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class ColorEffectOption1Listener implements View.OnClickListener {
    final ColorEffectsClickListener panel;

    ColorEffectOption1Listener(ColorEffectsClickListener colorEffectsClickListener) {
        panel = colorEffectsClickListener;
    }

    @Override
    public void onClick(View view) {
        panel.frame.colorEffectIndex = 1;
        panel.frame.applyColorEffect();
    }
}

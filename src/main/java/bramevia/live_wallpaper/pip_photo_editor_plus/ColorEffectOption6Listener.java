/*
 * Bound to the colorEffect7 thumbnail by ColorEffectsClickListener. A click calls applyColorEffect
 * on the editor reached through panel.frame and stores 6 as colorEffectIndex.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class ColorEffectOption6Listener implements View.OnClickListener {
    final ColorEffectsClickListener panel;

    ColorEffectOption6Listener(ColorEffectsClickListener colorEffectsClickListener) {
        panel = colorEffectsClickListener;
    }

    @Override
    public void onClick(View view) {
        panel.frame.applyColorEffect();
        panel.frame.colorEffectIndex = 6;
    }
}

/*
 * Bound to the colorEffect8 thumbnail by ColorEffectsClickListener. A click calls applyColorEffect
 * on the editor reached through panel.frame and stores 7 as colorEffectIndex.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class ColorEffectOption7Listener implements View.OnClickListener {
    final ColorEffectsClickListener panel;

    ColorEffectOption7Listener(ColorEffectsClickListener colorEffectsClickListener) {
        panel = colorEffectsClickListener;
    }

    @Override
    public void onClick(View view) {
        panel.frame.applyColorEffect();
        panel.frame.colorEffectIndex = 7;
    }
}

/*
 * Bound to the colorEffect3 thumbnail by ColorEffectsClickListener. A click calls applyColorEffect
 * on the editor reached through panel.frame and stores 2 as colorEffectIndex.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class ColorEffectOption2Listener implements View.OnClickListener {
    final ColorEffectsClickListener panel;

    ColorEffectOption2Listener(ColorEffectsClickListener colorEffectsClickListener) {
        panel = colorEffectsClickListener;
    }

    @Override
    public void onClick(View view) {
        panel.frame.applyColorEffect();
        panel.frame.colorEffectIndex = 2;
    }
}

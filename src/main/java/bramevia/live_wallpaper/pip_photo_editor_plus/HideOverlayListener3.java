/*
 * Closes the effects overlay. It hides the effects bar with the slide-out animation attached,
 * hides the color effects panel and shows the main toolbar, leaving the current preview as it is.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class HideOverlayListener3 implements View.OnClickListener {
    final BlurFrametwo activity;

    HideOverlayListener3(final BlurFrametwo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        BlurFrametwo.effectsBar.setVisibility(View.INVISIBLE);
        BlurFrametwo.effectsBar.setAnimation(BlurFrametwo.slideOutAnimation);
        activity.colorEffectsPanel.setVisibility(View.INVISIBLE);
        activity.mainToolbar.setVisibility(View.VISIBLE);
    }
}

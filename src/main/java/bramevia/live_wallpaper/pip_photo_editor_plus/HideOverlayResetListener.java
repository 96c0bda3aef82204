/*
 * Closes the effects overlay the same way as HideOverlayListener3 and also restores originalBitmap
 * in effectPreview.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

/**
 * Like HideOverlayListener3, but also puts originalBitmap back into effectPreview, dropping any
 * effect preview.
 */
class HideOverlayResetListener implements View.OnClickListener {
    final BlurFrametwo activity;

    HideOverlayResetListener(final BlurFrametwo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        BlurFrametwo.effectsBar.setVisibility(View.INVISIBLE);
        BlurFrametwo.effectsBar.setAnimation(BlurFrametwo.slideOutAnimation);
        activity.colorEffectsPanel.setVisibility(View.INVISIBLE);
        activity.effectPreview.setImageBitmap(activity.originalBitmap);
        // The preview and its container are both invalidated so they redraw with the restored
        // image.
        activity.effectPreview.invalidate();
        activity.effectContainer.invalidate();
        activity.mainToolbar.setVisibility(View.VISIBLE);
    }
}

package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

/**
 * Like HideOverlayListener3, but also puts originalBitmap back into photoImage, dropping any
 * effect preview.
 */
class HideOverlayResetListener implements View.OnClickListener {
    final BlurFrametwo activity;

    HideOverlayResetListener(final BlurFrametwo _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(View view) {
        BlurFrametwo.effectsBar.setVisibility(View.INVISIBLE);
        BlurFrametwo.effectsBar.setAnimation(BlurFrametwo.slideOutAnimation);
        activity.effectsPanel.setVisibility(View.INVISIBLE);
        activity.photoImage.setImageBitmap(activity.originalBitmap);
        // Both views are invalidated so the restored image is redrawn.
        activity.photoImage.invalidate();
        activity.previewLayout.invalidate();
        activity.bottomMenu.setVisibility(View.VISIBLE);
    }
}

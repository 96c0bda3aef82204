/*
 * After the color picker dialog's first layout pass, places the hue cursor, the alpha cursor and
 * overlay color when alpha is enabled, and the saturation/brightness target. It then unregisters
 * itself, so it runs only once.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.ViewTreeObserver;

class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ColorPickerDialog owner;

    LayoutReadyListener(final ColorPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        owner.positionHueCursor();
        if (owner.hasAlpha)
            owner.positionAlphaCursor();
        owner.positionSatBriTarget();

        if (owner.hasAlpha) {
            owner.updateOverlayColor();
        }

        owner.dialogView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}

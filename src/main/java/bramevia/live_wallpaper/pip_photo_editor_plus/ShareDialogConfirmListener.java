/*
 * Confirm button of the colour picker dialog: reports the dialog's current colour to its listener,
 * then dismisses the dialog.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class ShareDialogConfirmListener implements View.OnClickListener {
    final ColorPickerDialog owner;

    ShareDialogConfirmListener(ColorPickerDialog owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        this.owner.listener.onColorPicked(this.owner, this.owner.getColor());
        this.owner.dialog.dismiss();
    }
}

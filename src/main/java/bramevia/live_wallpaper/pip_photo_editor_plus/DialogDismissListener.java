/*
 * Closes the dialog held by the given ColorPickerDialog by calling dismiss on its dialog field.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final ColorPickerDialog dialog;

    DialogDismissListener(ColorPickerDialog colorPickerDialog) {
        dialog = colorPickerDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dialog.dismiss();
    }
}

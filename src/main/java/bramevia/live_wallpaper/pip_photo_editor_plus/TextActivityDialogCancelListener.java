/*
 * Cancel handler of the dialog built by TextActivityDialogClickListener; onClick changes nothing,
 * so Cancel only closes the dialog and drops the typed text.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

class TextActivityDialogCancelListener implements android.content.DialogInterface.OnClickListener {
    final TextActivityDialogClickListener owner;

    TextActivityDialogCancelListener(TextActivityDialogClickListener clickListener) {
        owner = clickListener;
    }

    @Override
    public void onClick(  android.content.DialogInterface dialog, int which) {
    }
}

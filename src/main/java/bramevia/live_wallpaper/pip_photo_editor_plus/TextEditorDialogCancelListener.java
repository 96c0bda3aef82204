/*
 * Dialog button handler holding a TextActivityba; onClick changes nothing, so on an AlertDialog
 * button it only lets the dialog close.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

class TextEditorDialogCancelListener implements android.content.DialogInterface.OnClickListener {
    final TextActivityba activity;

    TextEditorDialogCancelListener(TextActivityba textActivity) {
        activity = textActivity;
    }

    @Override
    public void onClick(  android.content.DialogInterface dialog, int which) {
    }
}

/*
 * Cancel handler of the dialog built by TextEditorDialogClickListener; onClick changes nothing, so
 * Cancel just closes the dialog and drops the typed text.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

class TextEditorDialogCancelListener2 implements android.content.DialogInterface.OnClickListener {
    final TextEditorDialogClickListener owner;

    TextEditorDialogCancelListener2(TextEditorDialogClickListener clickListener) {
        owner = clickListener;
    }

    @Override
    public void onClick(  android.content.DialogInterface dialog, int which) {
    }
}

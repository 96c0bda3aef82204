/*
 * Cancel handler of the size dialog built by TextSizeDialogClickListener; onClick changes nothing,
 * so the size set while dragging stays.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

class TextSizeDialogCancelListener implements android.content.DialogInterface.OnClickListener {
    final TextSizeDialogClickListener owner;

    TextSizeDialogCancelListener(TextSizeDialogClickListener clickListener) {
        owner = clickListener;
    }

    @Override
    public void onClick(  android.content.DialogInterface dialog, int which) {
    }
}

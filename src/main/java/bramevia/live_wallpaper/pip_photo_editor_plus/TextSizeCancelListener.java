/*
 * Cancel handler holding a TextSizeDialogListener; onClick changes nothing, so sizes already
 * applied while dragging stay.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

class TextSizeCancelListener implements android.content.DialogInterface.OnClickListener {
    final TextSizeDialogListener host;

    TextSizeCancelListener(TextSizeDialogListener listener) {
        host = listener;
    }

    @Override
    public void onClick(  android.content.DialogInterface dialog, int which) {
    }
}

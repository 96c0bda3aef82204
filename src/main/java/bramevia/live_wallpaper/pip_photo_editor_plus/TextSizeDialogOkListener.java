/*
 * Ok handler of the size dialog: it sets textPreview to defaultTextSize, which the seek listener
 * updates on each move, so Ok keeps the last size dragged.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

class TextSizeDialogOkListener implements android.content.DialogInterface.OnClickListener {
    final TextSizeDialogClickListener owner;

    TextSizeDialogOkListener(TextSizeDialogClickListener clickListener) {
        owner = clickListener;
    }

    @Override
    public void onClick(  android.content.DialogInterface dialog, int which) {
        owner.activity.textPreview.setTextSize(owner.activity.defaultTextSize);
    }
}

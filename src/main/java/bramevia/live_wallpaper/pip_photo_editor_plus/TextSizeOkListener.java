/*
 * Ok handler holding a TextSizeDialogListener; it sets textPreview to the activity's
 * defaultTextSize, the last size the seek listener stored.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

class TextSizeOkListener implements android.content.DialogInterface.OnClickListener {
    final TextSizeDialogListener host;

    TextSizeOkListener(TextSizeDialogListener listener) {
        host = listener;
    }

    @Override
    public void onClick( android.content.DialogInterface dialog, int which) {
        host.activity.textPreview.setTextSize(host.activity.defaultTextSize);
    }
}

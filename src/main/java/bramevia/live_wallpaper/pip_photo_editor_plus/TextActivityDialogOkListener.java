/*
 * Ok handler for the TextActivity text dialog: it stores the typed text in the static
 * TextActivity.currentText and shows it on textPreview, with no check for empty input.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

class TextActivityDialogOkListener implements android.content.DialogInterface.OnClickListener {
    final TextActivityDialogClickListener owner;
    final android.widget.EditText input;

    TextActivityDialogOkListener(TextActivityDialogClickListener clickListener,  android.widget.EditText editText) {
        owner = clickListener;
        input = editText;
    }

    @Override
    public void onClick(  android.content.DialogInterface dialog, int which) {
        bramevia.live_wallpaper.pip_photo_editor_plus.TextActivity.currentText = input.getText().toString();
        owner.activity.textPreview.setText(input.getText().toString());
    }
}

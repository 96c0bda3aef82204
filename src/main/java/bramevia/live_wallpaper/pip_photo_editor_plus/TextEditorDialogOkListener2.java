/*
 * Ok handler for the dialog built by TextEditorDialogClickListener: it writes the typed text to
 * the static TextActivityba.currentText and to textPreview, with no empty check, so an empty entry
 * blanks the preview.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

class TextEditorDialogOkListener2 implements android.content.DialogInterface.OnClickListener {
    final TextEditorDialogClickListener owner;
    final android.widget.EditText input;

    TextEditorDialogOkListener2(TextEditorDialogClickListener clickListener, android.widget.EditText editText) {
        owner = clickListener;
        input = editText;
    }

    @Override
    public void onClick(  android.content.DialogInterface dialog, int which) {
        bramevia.live_wallpaper.pip_photo_editor_plus.TextActivityba.currentText = input.getText().toString();
        owner.activity.textPreview.setText(input.getText().toString());
    }
}

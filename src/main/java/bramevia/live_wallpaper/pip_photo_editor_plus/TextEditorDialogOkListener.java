/*
 * Ok handler that stores the typed text in the activity's currentText and shows it on textPreview
 * only when it is not empty; empty input gets a toast instead.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

class TextEditorDialogOkListener implements android.content.DialogInterface.OnClickListener {
    final TextActivityba activity;
    final android.widget.EditText input;

    TextEditorDialogOkListener(TextActivityba textActivity,  android.widget.EditText editText) {
        activity = textActivity;
        input = editText;
    }

    @Override
    public void onClick(  android.content.DialogInterface dialog, int which) {
        // currentText is set before the check, so an empty entry still clears it while the preview
        // keeps its old text.
        activity.currentText = input.getText().toString();
        if (activity.currentText.equals("")) {
             android.widget.Toast.makeText(activity, "Please enter some text",
                     android.widget.Toast.LENGTH_SHORT).show();
        } else if (!activity.currentText.equals("")) {
            activity.textPreview.setText(input.getText().toString());
        }
    }
}

package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

/**
 * OK button of the text dialog: it stores the entered text in the shared static field.
 */
class TextDialogOkListener implements DialogInterface.OnClickListener {
	final EditText input;
	final TextActivityfo activity;

	TextDialogOkListener(TextActivityfo activity,EditText input) {
		this.activity=activity;
		this.input=input;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		TextActivityfo.currentText = input.getText().toString(); // Read the text from  edit
		// Empty input only shows a toast; textPreview keeps its previous text, while the static text
		// is now empty.
		if (TextActivityfo.currentText.equals("")) {
			Toast.makeText(activity, "Please enter some text",
					Toast.LENGTH_SHORT).show(); // Display if there is no input
		} else {
			if (!TextActivityfo.currentText.equals("")) {
				activity.textPreview.setText(input.getText().toString()); // Display if input
				// exist
			}
		}
	}

}

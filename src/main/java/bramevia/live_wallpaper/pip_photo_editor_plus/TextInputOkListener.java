/*
 * Copies the dialog's text into the static currentText and into textPreview with no empty check.
 * An empty entry therefore clears both, and later export or confirm taps show a toast.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.DialogInterface;
import android.widget.EditText;

class TextInputOkListener implements DialogInterface.OnClickListener {
	final EditText input;
	final TextInputClickListener parent;

	TextInputOkListener(TextInputClickListener parent,EditText input) {
		this.parent=parent;
		this.input=input;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		TextActivityfo.currentText = input.getText().toString(); // text of the input
		parent.activity.textPreview.setText(input.getText().toString()); // display
		// the text
	}

}

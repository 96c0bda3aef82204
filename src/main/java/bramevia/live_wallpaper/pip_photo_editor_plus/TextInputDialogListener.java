/*
 * Dialog button handler that saves the typed text into the shared static currentText and, when it
 * is non-empty, shows it in the preview.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

class TextInputDialogListener implements DialogInterface.OnClickListener
	{
		final TextActivity activity;
		final EditText input;
		
		TextInputDialogListener(TextActivity activity, EditText input) {
			this.activity = activity;
			this.input = input;
		}

	    @Override
	    public void onClick(DialogInterface dialog, int whichButton) {

	      // Empty input is stored too, so later currentText checks fail while the preview keeps
	      // its old text.
	      TextActivity.currentText= input.getText().toString();
	       if (TextActivity.currentText.equals(""))
				Toast.makeText(activity, "Please enter some text", Toast.LENGTH_SHORT).show();
			else if (!TextActivity.currentText.equals(""))
			{
	       this.activity.textPreview.setText(input.getText().toString());
			}
	    }
	  }

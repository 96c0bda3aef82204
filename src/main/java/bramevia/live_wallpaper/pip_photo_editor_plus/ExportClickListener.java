/*
 * Guards the text-colour picker. With no text entered it only shows a toast; otherwise it opens a
 * ColorPickerDialog whose ExportCallback applies the picked colour to TextActivityfo.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;
import android.widget.Toast;

class ExportClickListener implements View.OnClickListener {

	final TextActivityfo activity;

	ExportClickListener(TextActivityfo activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		// currentText is static, shared with the text dialogs that set it, and must be non-null
		// here.
		if (TextActivityfo.currentText.equals("")) {
			Toast.makeText(activity, "Please enter some text",
					Toast.LENGTH_SHORT).show(); // Action for no input
		} else {
			if (!TextActivityfo.currentText.equals("")) { // Action for input exist
				// starts from the last chosen colour
				new ColorPickerDialog(activity,activity.getApplicationContext(),
						activity.defaultColor, false,
						new ExportCallback(this))
						.show();
			}
		}

	}
}

/*
 * Cancel handler for the text input dialog; it does nothing, so currentText and textPreview keep
 * their earlier values.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.DialogInterface;

class TextInputCancelListener implements DialogInterface.OnClickListener {
	final TextInputClickListener parent;

	TextInputCancelListener(TextInputClickListener parent) {
		this.parent=parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {

	}

}

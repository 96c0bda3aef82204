/*
 * Negative-button handler that does nothing; the AlertDialog closes itself and no TextActivityfo
 * state changes.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.DialogInterface;

class TextDialogCancelListener implements DialogInterface.OnClickListener {
	final TextActivityfo activity;

	TextDialogCancelListener(TextActivityfo activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {

	}
}

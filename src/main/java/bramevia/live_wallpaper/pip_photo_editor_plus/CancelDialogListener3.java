/*
 * Dialog button handler that cancels the dialog and has no other effect on the editor.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.DialogInterface;

class CancelDialogListener3 implements DialogInterface.OnClickListener {
	final BlurFrametwo frame;
	CancelDialogListener3(BlurFrametwo frame) {
		this.frame = frame;
	}
	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}

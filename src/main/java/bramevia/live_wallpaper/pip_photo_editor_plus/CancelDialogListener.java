/*
 * Dialog button handler that cancels its dialog, which also runs any cancel listener set on that
 * dialog.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final BlurFrame outerFrame;

	CancelDialogListener(BlurFrame frame) {
		outerFrame = frame;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}

/*
 * Dialog confirmation handler that cancels the dialog and then removes the currently selected
 * overlay view from the editor layout.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.DialogInterface;

class RemoveViewDialogListener implements DialogInterface.OnClickListener {
	final BlurFrametwo frame;
	RemoveViewDialogListener(BlurFrametwo frame) {
		this.frame = frame;
	}
	@Override
	public void onClick(DialogInterface dialog, int id) {
		 dialog.cancel();
		 BlurFrametwo.editorLayout.removeView(OverlayViews.selectedView);
	}
}

/*
 * Cancel does nothing, so any size already applied while dragging the seek bar stays on
 * textPreview.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.DialogInterface;

class TextSizeCancelListener2 implements DialogInterface.OnClickListener {
	final TextSizeClickListener parent;

	TextSizeCancelListener2(TextSizeClickListener parent) {
		this.parent=parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {

	}
}

/*
 * OK reapplies activity.textSize to textPreview; the seek listener has already applied and stored
 * that value on each change.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.DialogInterface;

class TextSizeOkListener2 implements DialogInterface.OnClickListener {
	final TextSizeClickListener parent;

	TextSizeOkListener2(TextSizeClickListener parent) {
		this.parent=parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		parent.activity.textPreview.setTextSize(parent.activity.textSize);

	}
}

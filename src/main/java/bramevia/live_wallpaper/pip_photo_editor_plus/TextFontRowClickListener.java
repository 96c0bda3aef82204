/*
 * Empty row handler; attaching it makes the row clickable, so a tap on the row itself changes
 * nothing.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class TextFontRowClickListener implements View.OnClickListener { // Code for Row Click

	final TextFontListAdapter adapter;

	TextFontRowClickListener(TextFontListAdapter adapter) {
		this.adapter = adapter;

	}

	@Override
	public void onClick(View v) {
	}

}

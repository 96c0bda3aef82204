/*
 * Shows or hides the TextActivityfo font list on alternate clicks. On every click it installs a
 * fresh TextFontListAdapter over fontNames that keeps the previous checked row, plus a
 * FontItemClickListener2 for item taps.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ArrayAdapter;

class FontListToggleListener3 implements View.OnClickListener {
	final TextActivityfo activity;

	FontListToggleListener3(TextActivityfo activity) {
		this.activity=activity;
	}

	@SuppressLint("InflateParams")
	@Override
	public void onClick(View v) {
		// Even counts show the list and odd counts hide it: the first click (0) shows it, the
		// second (1) hides it.
		if (activity.toggleCount % 2 == 0) {
			activity.fontList.setVisibility(View.VISIBLE);
		} else {
			activity.fontList.setVisibility(View.INVISIBLE);
		}
		activity.toggleCount++;
		// A new adapter starts with selectedIndex 0, so it takes the checked row of the old one.
		ArrayAdapter dataAdapter = new TextFontListAdapter(activity,activity,
				android.R.layout.simple_list_item_single_choice,
				activity.fontNames);
		// Any adapter already on fontList must be a TextFontListAdapter for this cast.
		if (activity.fontList.getAdapter() != null)
			((TextFontListAdapter) dataAdapter).selectedIndex = ((TextFontListAdapter) activity.fontList.getAdapter()).selectedIndex;
		activity.fontList.setAdapter(dataAdapter);
		dataAdapter.notifyDataSetChanged();
		activity.fontList.setOnItemClickListener(new FontItemClickListener2(this));
	}
}

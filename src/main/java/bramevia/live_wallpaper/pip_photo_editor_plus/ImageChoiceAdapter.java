/*
 * Builds each dialog row from the ArrayAdapter's own row, whose label sits in R.id.choiceText, and
 * then sets that position's picture and check mark on it.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

/**
 * Rows of ImageListPreference's dialog: each entry's picture and label, the stored one checked.
 */
public class ImageChoiceAdapter extends ArrayAdapter<CharSequence> {

	/**
	 * resourceIds[i] is the picture for entry i, and getView indexes it by position, so it needs
	 * at least as many items as entries.
	 */
	private int[] resourceIds;
	/**
	 * An index that matches no position, such as -1, leaves every row unchecked.
	 */
	private int selectedIndex;

	public ImageChoiceAdapter(Context context, int layoutResId, CharSequence[] entries,
			int[] resourceIds, int selectedIndex) {
		super(context, layoutResId, R.id.choiceText, entries);
		this.resourceIds = resourceIds;
		this.selectedIndex = selectedIndex;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		((ImageView) row.findViewById(R.id.choiceImage)).setImageResource(resourceIds[position]);
		((CheckedTextView) row.findViewById(R.id.choiceText)).setChecked(position == selectedIndex);
		return row;
	}
}

/*
 * Builds each row of the TextActivityba font list, whether it is shown in the list or in a
 * dropdown: a radio button, a label drawn in that row's own font, and a clickable row.
 * selectedIndex is the one piece of state shared with the row listeners. They set it, store the
 * chosen Typeface on the activity, update its textPreview and call notifyDataSetChanged, which
 * rebuilds every row so only the row at selectedIndex shows as checked.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;

public class FontListAdapter extends ArrayAdapter {
	final TextActivityba activity;
	private Context context;
	/**
	 * Position of the checked row, written by the radio listeners and compared with each position
	 * in buildView; 0 checks the first font.
	 */
	int selectedIndex = 0; // first is selected by default

	public FontListAdapter(TextActivityba activity, Context context, int id,String[] items) {
		super(context, id,items);
		this.activity = activity;
		this.context = context;
	}

	/**
	 * A fresh row is inflated on every call, and activity.fontLabel and activity.fontRow are
	 * overwritten each time, so they end up holding the last row built. The row's font goes only
	 * on its label, so activity.typeface keeps the chosen one. fontNames must have an entry for
	 * every position.
	 */
	public View buildView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = activity.getLayoutInflater();
		// The passed-in convertView is ignored, so rows are never recycled; attachToRoot is false
		// because the list adds the row itself.
		convertView = inflater.inflate(R.layout.layout, parent,false);
		activity.fontLabel = convertView.findViewById(R.id.check1);
		activity.fontRow = convertView.findViewById(R.id.click);
		final RadioButton button = convertView.findViewById(R.id.radiobutton);
		button.setChecked(position == selectedIndex); 
		button.setTag(activity.fontNames[position]);
		activity.fontLabel.setText(activity.fontNames[position]);
		Typeface typeface;
		// Position 3, say, loads fonts/font105.ttf, and anything past 4 falls to Hawkeye.ttf,
		// matching the listeners' mapping.
		switch (position) {
		case 0:
			typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font2.ttf");
			activity.fontLabel.setTypeface(typeface);
			break;
		case 1:
			typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font3.ttf");
			activity.fontLabel.setTypeface(typeface);
			break;
		case 2:
			typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font4.ttf");
			activity.fontLabel.setTypeface(typeface);
			break;
		case 3:
			typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font105.ttf");
			activity.fontLabel.setTypeface(typeface);
			break;
		case 4: 
			typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font8.ttf");
			activity.fontLabel.setTypeface(typeface);
			break;
		default:
			typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Hawkeye.ttf");
			activity.fontLabel.setTypeface(typeface);
			break;
		}
		
		activity.fontLabel.setOnClickListener(new FontRadioClickListener2(this, button,
				position));

		activity.fontRow.setOnClickListener(new FontRowClickListener(this));

		// The label and the radio button lead to the same selection code; only the label forces
		// the button checked first.
		button.setOnClickListener(new FontRadioCheckListener2(this, button, position));
		return convertView;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return buildView(position, convertView, parent);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return buildView(position, convertView, parent);
	}
}

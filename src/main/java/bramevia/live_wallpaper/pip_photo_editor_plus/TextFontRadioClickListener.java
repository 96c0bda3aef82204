/*
 * Handles a tap on a font label in the TextActivityfo list so that it selects the row as its radio
 * button would. The button is forced checked, the position becomes selectedIndex, the row's font
 * goes to activity.typeface and textPreview, and the adapter rebuilds its rows.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RadioButton;

class TextFontRadioClickListener implements View.OnClickListener {
	final TextFontListAdapter adapter;
	final RadioButton button;
	final int position;

	TextFontRadioClickListener(TextFontListAdapter adapter, RadioButton button,int position) {
		this.adapter = adapter;
		this.button = button;
		this.position = position;

	}

	@Override
	public void onClick(View v) {
		// Setting false and then true guarantees the button is checked, so the selection branch
		// below runs.
		button.setChecked(false);
		button.setChecked(true);
		if (button.isChecked()) {
			adapter.selectedIndex = position;
			switch (position) {
			case 0:
				adapter.activity.typeface = Typeface.createFromAsset(adapter.activity.getAssets(),"fonts/font2.ttf");
				break;
			case 1:
				adapter.activity.typeface = Typeface.createFromAsset(adapter.activity.getAssets(),"fonts/font3.ttf");
				break;
			case 2:
				adapter.activity.typeface = Typeface.createFromAsset(adapter.activity.getAssets(),"fonts/font4.ttf");
				break;
			case 3:
				adapter.activity.typeface = Typeface.createFromAsset(adapter.activity.getAssets(),"fonts/font105.ttf");
				break;
			case 4:
				adapter.activity.typeface = Typeface.createFromAsset(adapter.activity.getAssets(),"fonts/font8.ttf");
				break;
			default:
				adapter.activity.typeface = Typeface.createFromAsset(adapter.activity.getAssets(),"fonts/Hawkeye.ttf");
				break;
			}
			adapter.activity.textPreview.setTypeface(adapter.activity.typeface);

		} else
			adapter.selectedIndex = 0;
		// Rebuilt rows check only the row at selectedIndex, which clears the mark on the
		// previously chosen row.
		adapter.notifyDataSetChanged(); // This has to be called, otherwise the
										// checked changes not updated!
	}
}

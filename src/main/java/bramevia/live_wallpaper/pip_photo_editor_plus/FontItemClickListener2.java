package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

/**
 * Applies the font of the tapped list item to the edited text.
 */
class FontItemClickListener2 implements AdapterView.OnItemClickListener {

	final FontListToggleListener3 parent;


	FontItemClickListener2(FontListToggleListener3  parent) {
		this.parent = parent;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		// Positions 0 to 4 map to fixed asset files and all others to Hawkeye.ttf, the same as the
		// adapters. Only activity.typeface and textPreview change here; the adapter's selectedIndex
		// does not.
		switch (position) {
		case 0:
			parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(),
					"fonts/font2.ttf");
			break;
		case 1:
			parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(),
					"fonts/font3.ttf");
			break;
		case 2:
			parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(),
					"fonts/font4.ttf");
			break;
		case 3:
			parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(),
					"fonts/font105.ttf");
			break;
		case 4:
			parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(),
					"fonts/font8.ttf");
			break;
		default:
			parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(),
					"fonts/Hawkeye.ttf");
			break;
		}
		parent.activity.textPreview.setTypeface(parent.activity.typeface);
	}

}

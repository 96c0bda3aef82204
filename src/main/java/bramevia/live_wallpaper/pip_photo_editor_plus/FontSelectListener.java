/*
 * Font list item handler that maps the clicked row to a font file in the app assets, loads it as
 * the activity's fontTypeface and applies it to the text preview.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

class FontSelectListener implements AdapterView.OnItemClickListener 
	{
		final FontListToggleListener owner;

		FontSelectListener(FontListToggleListener owner) 
		{
			this.owner = owner;
		}

		@Override
		public void onItemClick(AdapterView parent, View view, int position,
				long id) 
		{
			// Rows 0 to 4 each pick their own asset file, and every click loads a new Typeface
			// from assets.
			switch (position) 
			{
			case 0:

				this.owner.activity.fontTypeface = Typeface.createFromAsset(this.owner.activity.getAssets(), "fonts/font2.ttf"); 

				break;

			case 1:

				this.owner.activity.fontTypeface = Typeface.createFromAsset(this.owner.activity.getAssets(), "fonts/font3.ttf"); 

				break;

			case 2:

				this.owner.activity.fontTypeface = Typeface.createFromAsset(this.owner.activity.getAssets(), "fonts/font4.ttf");

				break;
			case 3:

				this.owner.activity.fontTypeface = Typeface.createFromAsset(this.owner.activity.getAssets(), "fonts/font105.ttf");

				break;
				
			case 4:

				this.owner.activity.fontTypeface = Typeface.createFromAsset(this.owner.activity.getAssets(), "fonts/font8.ttf");

				break;

			// Any other row, including rows past 4, falls back to Hawkeye.ttf.
			default:

				this.owner.activity.fontTypeface = Typeface.createFromAsset(this.owner.activity.getAssets(), "fonts/Hawkeye.ttf"); 

				break;
			}

			// fontTypeface is also what TextConfirmListener sets on its Paint.
			this.owner.activity.textPreview.setTypeface(this.owner.activity.fontTypeface);
		}
	}

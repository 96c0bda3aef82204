/*
 * Click handler for TextActivity's colour button: with no text entered it shows a toast, otherwise
 * it opens a ColorPickerDialog whose result goes to ColorPickedHandler.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;
import android.widget.Toast;

class ColorPickerClickListener implements View.OnClickListener 
	{
		final TextActivity activity;
		
		ColorPickerClickListener(TextActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) 
		{
			// The picker opens only once text exists, starting from the last chosen colour.
			if (TextActivity.currentText.equals(""))
				Toast.makeText(activity, "Please enter some text", Toast.LENGTH_SHORT).show();
			else if (!TextActivity.currentText.equals(""))
			{
				// The handler reaches the activity through this listener when a colour is picked.
				FrameSelectCallback callback = new ColorPickedHandler(this);
				new ColorPickerDialog(this.activity, this.activity.getApplicationContext(), this.activity.defaultColor, false, callback).show();
			}
		}
	}

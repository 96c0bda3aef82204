/*
 * Picker callback that applies the chosen colour to the TextActivity's text and keeps it as
 * defaultColor, which seeds the next picker.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

class ColorPickedHandler implements FrameSelectCallback 
	{
		final ColorPickerClickListener owner;
		
		ColorPickedHandler(ColorPickerClickListener listener) {
			this.owner = listener;
		}

		@Override
		public void onColorPicked(ColorPickerDialog dialog, int color) 
		{
			this.owner.activity.setTextColor(color);
			this.owner.activity.defaultColor = color;
		}
	}

package bramevia.live_wallpaper.pip_photo_editor_plus;

class ColorPickedHandler implements FrameSelectCallback 
	{
		final ColorPickerClickListener cc;
		
		ColorPickedHandler(ColorPickerClickListener listener) {
			this.cc = listener;
		}

		@Override
		public void onColorPicked(ColorPickerDialog dialog, int color) 
		{
			// The chosen colour is applied and kept as defaultColor for later use.
			this.cc.activity.setTextColor(color);
			this.cc.activity.defaultColor = color;
		}
	}

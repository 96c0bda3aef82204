package bramevia.live_wallpaper.pip_photo_editor_plus;

/**
 * Receives the picker's choice, applies it, and then records it in defaultColor.
 */
class ExportCallback implements FrameSelectCallback {
	final ExportClickListener parent;

	ExportCallback(ExportClickListener parent) {
		this.parent=parent;
	}

	@Override
	public void onColorPicked(ColorPickerDialog dialog, int color) {
		parent.activity.setTextColor(color);
		parent.activity.defaultColor=color;
	}

}

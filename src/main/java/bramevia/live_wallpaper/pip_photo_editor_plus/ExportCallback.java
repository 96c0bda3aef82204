package bramevia.live_wallpaper.pip_photo_editor_plus;

/**
 * Receives the picker's choice, applies it, and then records it in x.
 */
class ExportCallback implements FrameSelectCallback {
	final ExportClickListener parent;

	ExportCallback(ExportClickListener parent) {
		this.parent=parent;
	}

	@Override
	public void onFrameSelected(ColorPickerDialog dialog, int frame) {
		parent.activity.setTextColor(frame);
		parent.activity.defaultColor=frame;
	}

}

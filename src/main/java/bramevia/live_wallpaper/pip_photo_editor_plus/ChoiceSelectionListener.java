package bramevia.live_wallpaper.pip_photo_editor_plus;

class ChoiceSelectionListener implements FrameSelectCallback {
    final ApplyClickListener2 owner;

    ChoiceSelectionListener(ApplyClickListener2 applyListener) {
        owner = applyListener;
    }

    @Override
    public void onFrameSelected( ColorPickerDialog d, int clr) {
        // Applies the picked colour to the text and also keeps it in defaultColor.
        owner.activity.setTextColor(clr);
        owner.activity.defaultColor = clr;
    }
}

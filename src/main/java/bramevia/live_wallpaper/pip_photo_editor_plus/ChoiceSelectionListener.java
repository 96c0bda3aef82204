/*
 * Receives the colour picked in the dialog opened by ApplyClickListener2, applies it to the text
 * and saves it as defaultColor for the next picker.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

class ChoiceSelectionListener implements FrameSelectCallback {
    final ApplyClickListener2 owner;

    ChoiceSelectionListener(ApplyClickListener2 applyListener) {
        owner = applyListener;
    }

    @Override
    public void onColorPicked( ColorPickerDialog dialog, int color) {
        owner.activity.setTextColor(color);
        owner.activity.defaultColor = color;
    }
}

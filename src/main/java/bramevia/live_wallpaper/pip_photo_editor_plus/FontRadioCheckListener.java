/*
 * Handles a tap on a font row's radio button. A checked button makes its row the adapter's
 * selectedPosition, loads that row's font into the activity's fontTypeface and shows it on
 * textPreview; an unchecked one resets the choice to row 0. Either way the adapter is told to
 * rebuild its rows.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

class FontRadioCheckListener implements android.view.View.OnClickListener {
    final FontOptionAdapter adapter;
    final android.widget.RadioButton radioButton;
    final int position;

    FontRadioCheckListener(FontOptionAdapter fontAdapter,  android.widget.RadioButton radioButton,
            int position) {
        adapter = fontAdapter;
        this.radioButton = radioButton;
        this.position = position;
    }

    @Override
    public void onClick( android.view.View v) {
        // A tap on a RadioButton turns it on but never off, so after a user tap this test is true.
        if (radioButton.isChecked()) {
            adapter.selectedPosition = position;
            // Example: position 3 loads font105; this map matches the one in
            // FontOptionAdapter.buildView.
            switch (position) {
                case 0:
                    adapter.activity.fontTypeface = android.graphics.Typeface.createFromAsset(adapter.activity.getAssets(),
                             "fonts/font2.ttf");
                    break;
                case 1:
                    adapter.activity.fontTypeface = android.graphics.Typeface.createFromAsset(adapter.activity.getAssets(),
                             "fonts/font3.ttf");
                    break;
                case 2:
                    adapter.activity.fontTypeface = android.graphics.Typeface.createFromAsset(adapter.activity.getAssets(),
                             "fonts/font4.ttf");
                    break;
                case 3:
                    adapter.activity.fontTypeface = android.graphics.Typeface.createFromAsset(adapter.activity.getAssets(),
                             "fonts/font105.ttf");
                    break;
                case 4:
                    adapter.activity.fontTypeface = android.graphics.Typeface.createFromAsset(adapter.activity.getAssets(),
                             "fonts/font8.ttf");
                    break;
                default:
                    adapter.activity.fontTypeface = android.graphics.Typeface.createFromAsset(adapter.activity.getAssets(),
                             "fonts/Hawkeye.ttf");
                    break;
            }
            adapter.activity.textPreview.setTypeface(adapter.activity.fontTypeface);
        } else {
            // Row 0 becomes the checked row, but fontTypeface and textPreview keep the last font
            // loaded.
            adapter.selectedPosition = 0;
        }
        // Rebuilding the rows redraws each radio button from selectedPosition, clearing the
        // others.
        adapter.notifyDataSetChanged();
    }
}

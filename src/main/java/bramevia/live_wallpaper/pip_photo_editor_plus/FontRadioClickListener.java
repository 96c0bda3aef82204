/*
 * Handles a tap on a font row's label by selecting that row as if its radio button were tapped:
 * the row becomes selectedPosition, its font goes into the activity's fontTypeface and onto
 * textPreview, and the adapter rebuilds its rows.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

class FontRadioClickListener implements android.view.View.OnClickListener {
    final FontOptionAdapter adapter;
    final android.widget.RadioButton radioButton;
    final int position;

    FontRadioClickListener(FontOptionAdapter fontAdapter,  android.widget.RadioButton radioButton,
            int position) {
        adapter = fontAdapter;
        this.radioButton = radioButton;
        this.position = position;
    }

    @Override
    public void onClick( android.view.View v) {
        // Setting false and then true leaves the button checked whatever it was, so the test below
        // always passes and the else branch is never taken.
        radioButton.setChecked(false);
        radioButton.setChecked(true);
        if (radioButton.isChecked()) {
            // Example: tapping the label of row 1 sets selectedPosition to 1 and loads font3.
            adapter.selectedPosition = position;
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
                // Any row past 4 loads Hawkeye, as in the adapter.
                default:
                    adapter.activity.fontTypeface = android.graphics.Typeface.createFromAsset(adapter.activity.getAssets(),
                             "fonts/Hawkeye.ttf");
                    break;
            }
            adapter.activity.textPreview.setTypeface(adapter.activity.fontTypeface);
        } else {
            adapter.selectedPosition = 0;
        }
        // After the rebuild the tapped row is the only checked one.
        adapter.notifyDataSetChanged();
    }
}

/*
 * Applies the font clicked in the activity's font list: the row position picks a font asset, and
 * the loaded Typeface is stored in the activity's typeface field and shown on textPreview.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

class FontItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final FontListToggleListener2 owner;

    FontItemClickListener(FontListToggleListener2 toggleListener) {
        owner = toggleListener;
    }

    @Override
    public void onItemClick( android.widget.AdapterView<?> parent,
             android.view.View view, int position, long id) {
        // Positions 0 to 4 load font2, font3, font4, font105 and font8; row labels come from
        // activity.fontNames, so that array's order decides which name loads which font.
        switch (position) {
            case 0:
                owner.activity.typeface = android.graphics.Typeface.createFromAsset(
                        owner.activity.getAssets(), "fonts/font2.ttf");
                break;
            case 1:
                owner.activity.typeface = android.graphics.Typeface.createFromAsset(
                        owner.activity.getAssets(), "fonts/font3.ttf");
                break;
            case 2:
                owner.activity.typeface = android.graphics.Typeface.createFromAsset(
                        owner.activity.getAssets(), "fonts/font4.ttf");
                break;
            case 3:
                owner.activity.typeface = android.graphics.Typeface.createFromAsset(
                        owner.activity.getAssets(), "fonts/font105.ttf");
                break;
            case 4:
                owner.activity.typeface = android.graphics.Typeface.createFromAsset(
                        owner.activity.getAssets(), "fonts/font8.ttf");
                break;
            // Every position past 4 falls here, so a sixth or later row all load Hawkeye.
            default:
                owner.activity.typeface = android.graphics.Typeface.createFromAsset(
                        owner.activity.getAssets(),
                        "fonts/Hawkeye.ttf");
                break;
        }
        // TextEditorSaveTouchListener draws the final text with this same typeface field.
        owner.activity.textPreview.setTypeface(owner.activity.typeface);
    }
}

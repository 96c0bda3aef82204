/*
 * Builds the rows of a font chooser for a TextActivity, each a radio button plus a label drawn in
 * its own font. getView and getDropDownView both call buildView, which checks only the row at
 * selectedPosition and gives the label and the button listeners that carry the row position. Those
 * listeners change selectedPosition and the activity's font, then call notifyDataSetChanged so the
 * rows are rebuilt with the check mark moved.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.Context;
import android.widget.ArrayAdapter;

public class FontOptionAdapter extends ArrayAdapter {
    private Context context;
    /**
     * Row whose radio button shows checked; it starts at 0, so the first font looks chosen before
     * any tap.
     */
    int selectedPosition = 0;
    final TextActivity activity;

    /**
     * fonts sets the row count, while buildView reads activity.fontNames at the same position, so
     * fonts must have no more entries than fontNames.
     */
    public FontOptionAdapter(TextActivity activity,  android.content.Context context, int textViewResourceId, String[] fonts) {
        super(context, textViewResourceId, fonts);
        this.activity = activity;
        this.context = context;
    }

    public android.view.View buildView(int position,  android.view.View convertView,  android.view.ViewGroup parent) {
         // convertView is never reused: each call inflates a new row, so every rebuild starts from
         // fresh views.
         android.view.View layout = activity.getLayoutInflater().inflate(
                R.layout.layout, parent, false);
        // fontLabel and fontRow are activity fields overwritten for each row, so afterwards they
        // point at whichever row was built last.
        activity.fontLabel = layout
                .findViewById(R.id.check1);
        activity.fontRow = layout
                .findViewById(R.id.click);
         android.widget.RadioButton radioButton = layout
                .findViewById(R.id.radiobutton);
        // Example: with selectedPosition 2, the third row is checked and every other row is set
        // unchecked.
        radioButton.setChecked(position == selectedPosition);
        radioButton.setTag(activity.fontNames[position]);
        activity.fontLabel.setText(activity.fontNames[position]);
        // Position-to-font map: 0 font2, 1 font3, 2 font4, 3 font105, 4 font8, any other position
        // Hawkeye. The click listeners repeat this map and must stay in step with it. The row's
        // font goes only on its label; activity.fontTypeface keeps the chosen one.
        android.graphics.Typeface typeface;
        switch (position) {
            case 0:
                typeface = android.graphics.Typeface.createFromAsset(activity.getAssets(),
                         "fonts/font2.ttf");
                activity.fontLabel.setTypeface(typeface);
                break;
            case 1:
                typeface = android.graphics.Typeface.createFromAsset(activity.getAssets(),
                         "fonts/font3.ttf");
                activity.fontLabel.setTypeface(typeface);
                break;
            case 2:
                typeface = android.graphics.Typeface.createFromAsset(activity.getAssets(),
                         "fonts/font4.ttf");
                activity.fontLabel.setTypeface(typeface);
                break;
            case 3:
                typeface = android.graphics.Typeface.createFromAsset(activity.getAssets(),
                         "fonts/font105.ttf");
                activity.fontLabel.setTypeface(typeface);
                break;
            case 4:
                typeface = android.graphics.Typeface.createFromAsset(activity.getAssets(),
                         "fonts/font8.ttf");
                activity.fontLabel.setTypeface(typeface);
                break;
            default:
                typeface = android.graphics.Typeface.createFromAsset(activity.getAssets(),
                         "fonts/Hawkeye.ttf");
                activity.fontLabel.setTypeface(typeface);
                break;
        }
        // Label and radio button both get listeners holding this row's position, so a tap on
        // either selects the same font.
        activity.fontLabel.setOnClickListener(new FontRadioClickListener(this,
                radioButton, position));
        activity.fontRow.setOnClickListener(new TableRowClickListener(this));
        radioButton.setOnClickListener(new FontRadioCheckListener(this, radioButton,
                position));
        return layout;
    }

    @Override
    public android.view.View getDropDownView(int position,  android.view.View convertView,
             android.view.ViewGroup parent) {
        return buildView(position, convertView, parent);
    }

    @Override
    public android.view.View getView(int position,  android.view.View convertView,
             android.view.ViewGroup parent) {
        return buildView(position, convertView, parent);
    }
}

/*
 * Handles a tap that starts text colouring: an empty currentText gets a short toast, and any other
 * text opens a colour picker on the activity, seeded with its defaultColor.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

class ApplyClickListener2 implements android.view.View.OnClickListener {
    final TextActivityba activity;

    ApplyClickListener2(TextActivityba textActivity) {
        activity = textActivity;
    }

    @Override
    public void onClick( android.view.View view) {
        // currentText must be non-null here, since equals is called on the field itself.
        if (activity.currentText.equals("")) {
             android.widget.Toast.makeText(activity, "Please enter some text",
                     android.widget.Toast.LENGTH_SHORT).show();
        } else if (!activity.currentText.equals("")) {
            // It starts from the last chosen colour; the new one comes back through
            // ChoiceSelectionListener.
            new ColorPickerDialog(
                    activity, activity.getApplicationContext(),
                    activity.defaultColor, false, new ChoiceSelectionListener(this)).show();
        }
    }
}

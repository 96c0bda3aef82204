/*
 * Opens a dialog at the bottom of the screen where the user types text for a TextActivity. The
 * input box is built in code and starts empty with a hint; Ok passes it to
 * TextActivityDialogOkListener, which reads it only then, and Cancel goes to
 * TextActivityDialogCancelListener.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

class TextActivityDialogClickListener implements android.view.View.OnClickListener {
    final TextActivity activity;

    TextActivityDialogClickListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick( android.view.View view) {
         android.app.AlertDialog.Builder builder = new  android.app.AlertDialog.Builder(activity);
        builder.setTitle("Please enter any text");
         android.widget.LinearLayout container = new  android.widget.LinearLayout(activity
                .getApplicationContext());
        container.setOrientation( android.widget.LinearLayout.VERTICAL);
         // Height 140 is in pixels, not dp, so the box's physical size varies with screen density.
         android.widget.LinearLayout.LayoutParams params = new  android.widget.LinearLayout.LayoutParams(
                 android.widget.LinearLayout.LayoutParams.MATCH_PARENT, 140);
        params.setMargins(5, 5, 5, 5);
         android.widget.EditText input = new  android.widget.EditText(activity);
        input.setHint("Bramevia");
        // TOP keeps typed lines at the top of the box instead of centred.
        input.setGravity( android.view.Gravity.TOP);
        input.setLayoutParams(params);
        container.addView(input, params);
        input.setBackground(activity.getResources()
                .getDrawable(R.drawable.list_background));
        input.setTextColor(0xFF000000);
        builder.setView(container);
        builder.setPositiveButton("Ok", new TextActivityDialogOkListener(this, input));
        builder.setNegativeButton("Cancel", new TextActivityDialogCancelListener(this));
         android.app.AlertDialog alertDialog = builder.create();
        // The window exists once create has run, so its gravity is set between create and show.
        alertDialog.getWindow().setGravity( android.view.Gravity.BOTTOM);
        alertDialog.show();
    }
}

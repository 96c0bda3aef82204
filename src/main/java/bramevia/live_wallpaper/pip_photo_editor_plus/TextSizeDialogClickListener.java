/*
 * Opens a text-size dialog near the bottom of a TextActivityba screen. It holds a SeekBar set to
 * the size saved under "seek" in MyPreference, or to 30 if none is saved, and
 * TextSizeDialogSeekListener applies and saves each change.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

class TextSizeDialogClickListener implements android.view.View.OnClickListener {
    final TextActivityba activity;

    TextSizeDialogClickListener(TextActivityba textActivity) {
        activity = textActivity;
    }

    @Override
    public void onClick( android.view.View v) {
        android.app.Dialog dialog = new android.app.Dialog(activity);
         android.app.AlertDialog.Builder builder = new  android.app.AlertDialog.Builder(activity);
        builder.setTitle("Text size");
        android.widget.SeekBar seekBar = new android.widget.SeekBar(activity);
        // prefs is set before the listener is attached, since that listener saves through
        // activity.prefs.
        activity.prefs = activity.getSharedPreferences("MyPreference", android.content.Context.MODE_PRIVATE);
        // Restoring progress before attaching the listener keeps this call from firing it; the bar
        // keeps its default range of 0 to 100.
        seekBar.setProgress(activity.prefs.getInt("seek", 30));
        seekBar.setOnSeekBarChangeListener(new TextSizeDialogSeekListener(this));
        builder.setView(seekBar);
        builder.setPositiveButton("Ok", new TextSizeDialogOkListener(this));
        builder.setNegativeButton("Cancel", new TextSizeDialogCancelListener(this));
         android.app.AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setGravity( android.view.Gravity.BOTTOM);
         android.view.WindowManager.LayoutParams wmlp = alertDialog.getWindow()
                .getAttributes();
        wmlp.x = 100;
        // With BOTTOM gravity, y = 100 lifts the dialog 100 pixels above the bottom edge.
        wmlp.y = 100;
        alertDialog.getWindow().setAttributes(wmlp);
        alertDialog.show();
    }
}

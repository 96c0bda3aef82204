/*
 * Applies each SeekBar value as the preview's text size, keeps it in defaultTextSize and saves it
 * under "seek" for the next dialog.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

class TextSizeDialogSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    final TextSizeDialogClickListener owner;

    TextSizeDialogSeekListener(TextSizeDialogClickListener clickListener) {
        owner = clickListener;
    }

    @Override
    public void onProgressChanged( android.widget.SeekBar seekBar, int progress,
             boolean fromUser) {
        // setTextSize takes sp, so progress 30 shows text at 30 sp.
        owner.activity.textPreview.setTextSize(progress);
        owner.activity.defaultTextSize = progress;
        android.content.SharedPreferences.Editor editor = owner.activity.prefs
                .edit();
        editor.putInt("seek", progress);
        editor.commit();
    }

    @Override
    public void onStartTrackingTouch( android.widget.SeekBar seekBar) {
        // Each new drag first resets the bar to 30, which fires onProgressChanged unless the bar
        // is already at 30.
        seekBar.setProgress(30);
    }

    @Override
    public void onStopTrackingTouch( android.widget.SeekBar seekbar) {
    }
}

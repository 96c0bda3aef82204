/*
 * Applies each SeekBar value to the preview's text size and to defaultTextSize, and saves it under
 * "seek" with a synchronous commit.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.widget.SeekBar;

class TextSizeSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    final TextSizeDialogListener host;

    TextSizeSeekListener(TextSizeDialogListener listener) {
        host = listener;
    }

    @Override
    public void onProgressChanged( SeekBar seekBar, int progress,  boolean fromUser) {
        host.activity.textPreview.setTextSize(progress);
        host.activity.defaultTextSize = progress;
        android.content.SharedPreferences.Editor editor = host.activity.prefs.edit();
        editor.putInt("seek", progress);
        editor.commit();
    }

    @Override
    public void onStartTrackingTouch( SeekBar seekBar) {
        // Touching the bar resets it to 30 first, which fires onProgressChanged and applies size
        // 30 before the drag, unless the bar is already at 30.
        seekBar.setProgress(30);
    }

    @Override
    public void onStopTrackingTouch( SeekBar seekbar) {

    }
}

/*
 * Applies each seek bar value as the preview text size, stores it in activity.textSize and commits
 * it under "seek" in activity.prefs, which must already be set.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.SharedPreferences;
import android.widget.SeekBar;

class TextSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final TextSizeClickListener parent;

	TextSizeSeekBarListener(TextSizeClickListener parent) {
		this.parent=parent;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

		parent.activity.textPreview.setTextSize(progress);
		parent.activity.textSize = progress;
		SharedPreferences.Editor edit = parent.activity.prefs.edit();
		edit.putInt("seek", progress);
		edit.commit();

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Each new drag first jumps the bar to 30, applying and saving 30 before the drag value
		// takes over.
		seekBar.setProgress(30);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

}

/*
 * Opens a bottom-anchored dialog with a seek bar for the preview text size. The bar starts from
 * the value saved under "seek" in MyPreference. TextSizeSeekBarListener applies and saves each
 * change live, so OK only reapplies the size and Cancel leaves it in place.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

class TextSizeClickListener implements View.OnClickListener {
	final TextActivityfo activity;

	TextSizeClickListener(TextActivityfo activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {

		Dialog dialog = new Dialog(activity);
		AlertDialog.Builder seekBuilder = new AlertDialog.Builder(activity);
		seekBuilder.setTitle("Text size"); // set the title

		final SeekBar seek = new SeekBar(activity);
		// prefs must be set on the activity here, before the seek listener can write to it.
		activity.prefs = activity.getSharedPreferences("MyPreference",Context.MODE_PRIVATE);
		int progress = activity.prefs.getInt("seek", 30);
		// The progress is set before the listener is attached, so opening the dialog triggers no
		// size change or save; a missing key gives 30.
		seek.setProgress(progress);
		seek.setOnSeekBarChangeListener(new TextSizeSeekBarListener(this));
		seekBuilder.setView(seek);// Text size
		seekBuilder.setPositiveButton("Ok", new TextSizeOkListener2(this)); // action
																	// for
																	// pressing
																	// OK
		seekBuilder.setNegativeButton("Cancel", new TextSizeCancelListener2(
				this)); // Action for pressing cancel
		AlertDialog seekDialog = seekBuilder.create();
		seekDialog.getWindow().setGravity(Gravity.BOTTOM);
		// seekDialog's own attributes, with its bottom gravity, get an offset of 100, 100.
		WindowManager.LayoutParams windowParams = seekDialog.getWindow().getAttributes();
		windowParams.x = 100;
		windowParams.y = 100;
		seekDialog.getWindow().setAttributes(windowParams);
		seekDialog.show(); // show the dialog
	}
}

/*
 * Click handler that opens a bottom-anchored alert with a seek bar for text size, starting from
 * the saved value and handing seek changes, OK and Cancel to their own listeners.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

class TextSizeDialogListener implements View.OnClickListener 
	{
		final TextActivity activity;
		
		TextSizeDialogListener(TextActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) 
		{
			// This dialog is never shown.
			Dialog warn = new Dialog(activity);

			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("Text size");

			SeekBar input = new SeekBar(activity);
			// The preferences are stored on the activity; "seek" defaults to 30 when nothing has
			// been saved yet.
			this.activity.prefs = this.activity.getSharedPreferences("MyPreference", Activity.MODE_PRIVATE);
			int seek = this.activity.prefs.getInt("seek", 30);
			input.setProgress(seek);

			input.setOnSeekBarChangeListener(new TextSizeSeekListener(this));

			builder.setView(input);

			builder.setPositiveButton("Ok", new TextSizeOkListener(this));

			builder.setNegativeButton("Cancel", new TextSizeCancelListener(this));

			AlertDialog alert = builder.create();
			// The window exists once create() returns, so its gravity and attributes are set
			// there, before show().
			alert.getWindow().setGravity(Gravity.BOTTOM);

			WindowManager.LayoutParams lp = alert.getWindow().getAttributes();
			// Offsets of 100 px on both axes are applied to the alert's window, which keeps its
			// bottom gravity.
			lp.x = 100;
			lp.y = 100;
			alert.getWindow().setAttributes(lp);
			alert.show();
		}	
	}

/*
 * Dialog button listener holding a TextActivity; its onClick takes no action for any button.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener 
	{
		final TextActivity activity;
		
		DialogCancelListener(TextActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) 
		{

		}
	}

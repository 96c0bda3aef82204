package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.DialogInterface;

/**
 * The "NO" button of the delete dialog: only cancels the dialog.
 */
class DeletePositiveListener implements DialogInterface.OnClickListener {
	final ImageViewPager activity;

	DeletePositiveListener(ImageViewPager activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}

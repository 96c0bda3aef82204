package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * The "YES" button of the delete dialog: deletes the picture on the current page, tells the media
 * store, and goes back to a fresh New_Gallery.
 */
class DeleteNegativeListener implements DialogInterface.OnClickListener {
	final ImageViewPager activity;

	DeleteNegativeListener(ImageViewPager activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String path = New_Gallery.imagePaths.get(activity.pager.getCurrentItem());
		new File(path).delete();
		MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[] { path }, null, null);
		activity.startActivity(new Intent(activity.getApplicationContext(), New_Gallery.class));
		activity.finish();
	}
}

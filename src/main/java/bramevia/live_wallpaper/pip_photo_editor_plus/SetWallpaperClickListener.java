/*
 * The picture is found by the pager's current page in New_Gallery.imagePaths, so pages must follow
 * that list's order, and it is decoded from file without sampling. Any exception thrown while
 * decoding or setting ends in the error toast instead of the success one.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.app.WallpaperManager;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

/**
 * Sets the picture on the current page, at full size, as the system wallpaper.
 */
class SetWallpaperClickListener implements View.OnClickListener {
	final ImageViewPager activity;

	SetWallpaperClickListener(ImageViewPager activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		try {
			WallpaperManager.getInstance(activity.getApplicationContext()).setBitmap(BitmapFactory
					.decodeFile(New_Gallery.imagePaths.get(activity.pager.getCurrentItem())));
			Toast.makeText(activity.getApplicationContext(), "Wallpaper set", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			Toast.makeText(activity.getApplicationContext(), "Error setting Wallpaper", Toast.LENGTH_SHORT).show();
		}
	}
}

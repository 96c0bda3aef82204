package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.Bitmap;

/** Holds the bitmap a ZoomImageView shows; the bitmap may be null before one is set. */
class BitmapWrapper {
	private final Bitmap bitmap;

	BitmapWrapper(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	Bitmap getBitmap() {
		return bitmap;
	}
}

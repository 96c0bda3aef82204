/*
 * Static helpers for display rotation, bitmap rotation and fitting, background work behind a
 * progress dialog, and closing streams without throwing; no state is kept between calls.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Display;
import android.view.Surface;

import java.io.Closeable;

public class ImageUtils {

	/**
	 * Any rotation value other than the four Surface constants falls through to 0.
	 */
	public static int getDisplayRotation(Activity activity) {
		Display display = activity.getWindowManager().getDefaultDisplay();
		switch (display.getRotation()) {
		case Surface.ROTATION_0:
			return 0;
		case Surface.ROTATION_90:
			return 90;
		case Surface.ROTATION_180:
			return 180;
		case Surface.ROTATION_270:
			return 270;
		}
		return 0;
	}

	public static Bitmap rotateBitmap(Bitmap source, float angle) {
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		// For 90 or 270 degrees the result has its width and height swapped.
		return Bitmap.createBitmap(source, 0, 0, source.getWidth(),
				source.getHeight(), matrix, true);
	}

	/**
	 * When it rescales, the scale is written into the caller's matrix m; only the temporary scaled
	 * copy is recycled, never the source.
	 */
	public static Bitmap fitBitmap(Matrix m, Bitmap centralPart,
			int resultWidth, int resultHeight, boolean center) {
		final int diffX = centralPart.getWidth() - resultWidth;
		final int diffY = centralPart.getHeight() - resultHeight;

		Bitmap result;

		// Source smaller than the target: draw it centered on a new bitmap
		if (!center && (diffX < 0 || diffY < 0)) {
			result = Bitmap.createBitmap(resultWidth, resultHeight,
					Bitmap.Config.ARGB_8888);
			final Canvas canvas = new Canvas(result);
			// Example: a 100x200 source fitted into 150x150 gives srcRect (0,25)-(100,175), the
			// middle 150 rows, and dstRect (25,0)-(125,150), so the image is drawn unscaled with a
			// 25-pixel band left uncovered at each side.
			final int diffXOnTwo = Math.max(0, diffX / 2);
			final int diffYOnTwo = Math.max(0, diffY / 2);
			final Rect srcRect = new Rect(diffXOnTwo, diffYOnTwo, diffXOnTwo
					+ Math.min(resultWidth, centralPart.getWidth()), diffYOnTwo
					+ Math.min(resultHeight, centralPart.getHeight()));
			final int scaledDiffXOnTwo = (resultWidth - srcRect.width()) / 2;
			final int scaledDiffYOnTwo = (resultHeight - srcRect.height()) / 2;
			final Rect dstRect = new Rect(scaledDiffXOnTwo, scaledDiffYOnTwo,
					resultWidth - scaledDiffXOnTwo, resultHeight
							- scaledDiffYOnTwo);
			canvas.drawBitmap(centralPart, srcRect, dstRect, null);
		} else {
			float srcWidth = centralPart.getWidth();
			float srcHeight = centralPart.getHeight();
			// Scales by the side that makes the image cover the target. Example: 400x300 into
			// 200x200 is the wider shape (1.33 > 1), so scale is 200/300 = 0.67, giving about
			// 267x200.
			if (srcWidth / srcHeight > (float) resultWidth / resultHeight) {
				float scale = resultHeight / srcHeight;
				// Scales from 0.9 to 1.0 inclusive are skipped, and the source is used as it is.
				if (scale < 0.9f || scale > 1.0f) {
					m.setScale(scale, scale);
				} else {
					m = null;
				}
			} else {
				float scale = resultWidth / srcWidth;
				if (scale < 0.9f || scale > 1.0f) {
					m.setScale(scale, scale);
				} else {
					m = null;
				}
			}

			Bitmap bitmapWithCenterPart;
			if (m == null) {
				bitmapWithCenterPart = centralPart;
			} else {
				bitmapWithCenterPart = Bitmap.createBitmap(centralPart, 0, 0,
						centralPart.getWidth(), centralPart.getHeight(), m,
						true);
			}

			// These hold the full overflow, which is halved at the crop to centre it; 67 extra
			// columns give an x offset of 33.
			final int diffXOnTwo = Math.max(0,
					bitmapWithCenterPart.getWidth() - resultWidth);
			final int diffYOnTwo = Math.max(0,
					bitmapWithCenterPart.getHeight() - resultHeight);
			result = Bitmap.createBitmap(bitmapWithCenterPart,
					diffXOnTwo / 2, diffYOnTwo / 2, resultWidth, resultHeight);

			if (bitmapWithCenterPart != centralPart) {
				bitmapWithCenterPart.recycle();
			}
		}

		return result;
	}

	public static void runWithProgress(LifecycleActivity activity,
			String title, String text, Runnable task, Handler handler) {
		final ProgressDialog dialog = ProgressDialog.show(activity, title, text,
				true, false);
		// The dialog is indeterminate and not cancelable; ProgressTask2 runs the task and posts
		// the dismissal to handler.
		new Thread(new ProgressTask2(activity, task, dialog, handler)).start();

	}

	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (Throwable t) {
			}
		}
	}
}

/*
 * Loads the image at imagePath into the shared static BlurFrame.workingBitmap, turns it upright
 * from its EXIF orientation tag, writes it as a JPEG at quality 90 and reloads workingBitmap from
 * the written file. The file goes to DCIM on external storage when that is mounted, otherwise to
 * the app's files directory, named image plus the current time in milliseconds; a write failure
 * shows the save_failed toast.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

class ImageSaveRunnable implements Runnable {
	final BlurFrame outerFrame;
	final String imagePath;

	ImageSaveRunnable(BlurFrame frame, String imagePath) {
		outerFrame = frame;
		this.imagePath = imagePath;
	}

	@Override
	public void run() {
		BlurFrame.workingBitmap = outerFrame.decodeImage(imagePath);

		try {
			ExifInterface exif = new ExifInterface(imagePath);
			int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);

			Matrix matrix = new Matrix();
			// Only the three plain rotations turn the bitmap; mirrored orientation values fall to
			// default and are copied unrotated. A 90 or 270 turn swaps the sides, e.g. 4000 by
			// 3000 becomes 3000 by 4000.
			switch (rotation) {
			case ExifInterface.ORIENTATION_NORMAL:
			default:
				// no rotation required
				BlurFrame.workingBitmap = Bitmap
						.createBitmap(BlurFrame.workingBitmap, 0, 0,
								BlurFrame.workingBitmap.getWidth(),
								BlurFrame.workingBitmap.getHeight(), matrix, true);
				break;
			case ExifInterface.ORIENTATION_ROTATE_90:
				matrix.postRotate(90);
				BlurFrame.workingBitmap = Bitmap
						.createBitmap(BlurFrame.workingBitmap, 0, 0,
								BlurFrame.workingBitmap.getWidth(),
								BlurFrame.workingBitmap.getHeight(), matrix, true);
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				matrix.postRotate(180);
				BlurFrame.workingBitmap = Bitmap
						.createBitmap(BlurFrame.workingBitmap, 0, 0,
								BlurFrame.workingBitmap.getWidth(),
								BlurFrame.workingBitmap.getHeight(), matrix, true);
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				matrix.postRotate(270);
				BlurFrame.workingBitmap = Bitmap
						.createBitmap(BlurFrame.workingBitmap, 0, 0,
								BlurFrame.workingBitmap.getWidth(),
								BlurFrame.workingBitmap.getHeight(), matrix, true);
				break;
			}
		} catch (Throwable t) {
			// Any error here, including a null decode result, is only printed; workingBitmap stays
			// as it was before the failing step and saving goes on.
			t.printStackTrace();
		}
		FileOutputStream outputStream = null;
		try {
			File savedFile = null;
			if (Environment.MEDIA_MOUNTED.equals(Environment
					.getExternalStorageState())) {
				savedFile = new File(Environment.getExternalStorageDirectory()
						+ "/DCIM/", "image"
						+ new Date().getTime() + ".jpg");
			} else {
				savedFile = new File(outerFrame.getFilesDir(), "image"
						+ new Date().getTime() + ".jpg");
			}

			outputStream = new FileOutputStream(savedFile);
			BlurFrame.workingBitmap.compress(Bitmap.CompressFormat.JPEG, 90,
					outputStream);
			// Reloading makes workingBitmap hold the JPEG-compressed pixels that were actually
			// written.
			BlurFrame.workingBitmap = BitmapFactory.decodeFile(savedFile
					.getAbsolutePath());

		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(outerFrame, R.string.save_failed, Toast.LENGTH_SHORT).show();
		} finally {
			try {
				// If opening the stream failed, outputStream is still null here; the empty catch
				// absorbs that error too.
				outputStream.close();
			} catch (Throwable t) {
			}
		}

	}
}

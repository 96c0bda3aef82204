/*
 * Runnable that loads the picture at path into the shared static BlurFrameone.selectedBitmap,
 * turns it upright by its EXIF orientation, writes it as a JPEG to a timestamped file, then
 * reloads selectedBitmap from that file. Orientation errors are printed and the bitmap decoded so
 * far is kept; write errors are printed and a save_failed toast is shown. Because the field is
 * static, any other code reading selectedBitmap sees the result.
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

class ImageSaveRunnable2 implements Runnable {
    final BlurFrameone activity;
    final String path;

    ImageSaveRunnable2(BlurFrameone activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        FileOutputStream fOut = null;
        // Decoding happens before the try, so an exception in the EXIF step still leaves this
        // decoded, unrotated bitmap in place.
        BlurFrameone.selectedBitmap = this.activity.decodeBitmapFromPath(this.path);
        try {
            // Rotate the picture according to its EXIF orientation
            ExifInterface exif = new ExifInterface(this.path);
            // An absent tag counts as ORIENTATION_NORMAL, which needs no rotation.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            Matrix matrix = new Matrix();
            // The three plain rotations are turned; every other value gets an unrotated
            // copy. Quarter turns swap the sides, so 4000x3000 becomes 3000x4000.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180.0f);
                    // createBitmap over the full width and height with the rotation matrix yields
                    // the turned image; true asks for filtering while resampling.
                    BlurFrameone.selectedBitmap = Bitmap.createBitmap(BlurFrameone.selectedBitmap, 0, 0, BlurFrameone.selectedBitmap.getWidth(), BlurFrameone.selectedBitmap.getHeight(), matrix, true);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90.0f);
                    BlurFrameone.selectedBitmap = Bitmap.createBitmap(BlurFrameone.selectedBitmap, 0, 0, BlurFrameone.selectedBitmap.getWidth(), BlurFrameone.selectedBitmap.getHeight(), matrix, true);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270.0f);
                    BlurFrameone.selectedBitmap = Bitmap.createBitmap(BlurFrameone.selectedBitmap, 0, 0, BlurFrameone.selectedBitmap.getWidth(), BlurFrameone.selectedBitmap.getHeight(), matrix, true);
                    break;
                default:
                    BlurFrameone.selectedBitmap = Bitmap.createBitmap(BlurFrameone.selectedBitmap, 0, 0, BlurFrameone.selectedBitmap.getWidth(), BlurFrameone.selectedBitmap.getHeight(), matrix, true);
                    break;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            try {
                // With storage mounted the file goes under DCIM on external storage, otherwise in
                // the app's private files directory; the name is image plus the current time in
                // milliseconds, so a time of 12345 ms gives image12345.jpg.
                File file = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? new File(Environment.getExternalStorageDirectory() + "/DCIM/", "image" + new Date().getTime() + ".jpg") : new File(this.activity.getFilesDir(), "image" + new Date().getTime() + ".jpg");
                fOut = new FileOutputStream(file);
                // Quality 90 on the 0 to 100 JPEG scale.
                BlurFrameone.selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
                // Reading the written file back means selectedBitmap afterwards holds the
                // JPEG-compressed pixels rather than the in-memory bitmap.
                BlurFrameone.selectedBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                try {
                    fOut.close();
                } catch (Throwable ignored) {
                }
            } catch (Exception e) {
                // Only Exception is caught here; any other Throwable reaches the outer handler,
                // which closes the stream and rethrows.
                e.printStackTrace();
                Toast.makeText(this.activity, R.string.save_failed, Toast.LENGTH_SHORT).show();
                try {
                    fOut.close();
                } catch (Throwable ignored) {
                }
            }
        } catch (Throwable t) {
            try {
                fOut.close();
            } catch (Throwable ignored) {
            }
            throw t;
        }
    }
}

/*
 * Receives the JPEG bytes of a capture and turns them upright according to which way the camera
 * faces. The photo is scaled to the screen into the static sharedBitmap and written as a
 * timestamped JPEG on external storage. It is then composited with the chosen mask, or
 * frame26Bitmap when no mask is set, into the activity's composedBitmap, and BlurFrameone opens.
 * If the folder can't be created, or scaling or writing fails, a toast is shown and no composite
 * is made.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

class JpegPictureCallback implements Camera.PictureCallback {
    final CameraButtonActivitycallba activity;

    JpegPictureCallback(CameraButtonActivitycallba activity) {
        this.activity = activity;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // Directory and name of the photo. We put system time to ensure we
        // don't overwrite any existing photo.
        final String dirPath = Environment.getExternalStorageDirectory()
                .toString() + "/Pip Camera Photos";
        File dir = new File(dirPath);
        // The folder is created only when it is missing. If creation fails, the callback returns
        // before any decoding.
        if (!dir.exists() && !dir.mkdirs()) {
            Toast.makeText(
                            activity.getApplicationContext(),
                            "Can't create directory to save image.",
                            Toast.LENGTH_LONG).show();
            return;
        }

        // The name has only second precision, so a second capture within the same second writes to
        // the same path and FileOutputStream replaces that file.
        String imageName = "Image_"
                + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())
                + ".jpg";

        String imagePath = dir.getPath() + File.separator + imageName;

        // Any exception below ends the callback with a toast, without opening BlurFrameone or
        // finishing.
        try {

            // The bytes are decoded at full resolution, with no subsampling, in 32-bit ARGB.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inPurgeable = true;
            options.inInputShareable = true;
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0,
                    data.length, options);

            // The orientation is read from the captured bytes, as the file is written only below.
            if (activity.cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {

                ExifInterface exifInterface = null;

                try {
                    exifInterface = new ExifInterface(new ByteArrayInputStream(data));
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {

                    Log.d("EXIF value",
                            exifInterface
                                    .getAttribute(ExifInterface.TAG_ORIENTATION));
                    if (exifInterface
                            .getAttribute(ExifInterface.TAG_ORIENTATION)
                            .equalsIgnoreCase("1")) {
                        bitmap = CameraButtonActivitycallba.rotateBitmap(bitmap, 90);
                    } else if (exifInterface
                            .getAttribute(ExifInterface.TAG_ORIENTATION)
                            .equalsIgnoreCase("8")) {
                        bitmap = CameraButtonActivitycallba.rotateBitmap(bitmap, 90);
                    } else if (exifInterface
                            .getAttribute(ExifInterface.TAG_ORIENTATION)
                            .equalsIgnoreCase("3")) {
                        bitmap = CameraButtonActivitycallba.rotateBitmap(bitmap, 90);
                    } else if (exifInterface
                            .getAttribute(ExifInterface.TAG_ORIENTATION)
                            .equalsIgnoreCase("0")) {
                        bitmap = CameraButtonActivitycallba.rotateBitmap(bitmap, 90);
                    }

                } catch (Exception e) {
                }

            }

            // The front camera uses the same four tags with a rotation of -90 degrees and then
            // mirrors the photo. Because the mirror call sits inside the same try, an exception
            // while reading the tag skips mirroring too.
            if (activity.cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {

                ExifInterface exifInterface = null;

                try {
                    exifInterface = new ExifInterface(new ByteArrayInputStream(data));
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {

                    Log.d("EXIF value",
                            exifInterface
                                    .getAttribute(ExifInterface.TAG_ORIENTATION));
                    if (exifInterface
                            .getAttribute(ExifInterface.TAG_ORIENTATION)
                            .equalsIgnoreCase("1")) {
                        bitmap = CameraButtonActivitycallba.rotateBitmap(bitmap, -90);
                    } else if (exifInterface
                            .getAttribute(ExifInterface.TAG_ORIENTATION)
                            .equalsIgnoreCase("8")) {
                        bitmap = CameraButtonActivitycallba.rotateBitmap(bitmap, -90);
                    } else if (exifInterface
                            .getAttribute(ExifInterface.TAG_ORIENTATION)
                            .equalsIgnoreCase("3")) {
                        bitmap = CameraButtonActivitycallba.rotateBitmap(bitmap, -90);
                    } else if (exifInterface
                            .getAttribute(ExifInterface.TAG_ORIENTATION)
                            .equalsIgnoreCase("0")) {
                        bitmap = CameraButtonActivitycallba.rotateBitmap(bitmap, -90);
                    }

                    bitmap = activity.mirrorBitmap(bitmap, 2);
                } catch (Exception e) {
                }
            }

            try {
                // The photo is stretched to the screen size without keeping its aspect ratio. For
                // example, a 3000x4000 photo on a 1080x1920 screen is scaled by 0.36 across and
                // 0.48 down.
                CameraButtonActivitycallba.sharedBitmap = Bitmap.createScaledBitmap(bitmap,
                        activity.screenWidth, activity.screenHeight, false);

                Paint paint = new Paint();
                paint.setFilterBitmap(true);

                FileOutputStream fileOutputStream = new FileOutputStream(
                        imagePath);
                // JPEG at the highest quality, as the .jpg name says.
                CameraButtonActivitycallba.sharedBitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                        fileOutputStream);
                fileOutputStream.close();
            } catch (Exception e) {
                // A failed scale or write ends the capture here, before compositing.
                Toast.makeText(activity.getApplicationContext(), "Image creating fail.",
                        Toast.LENGTH_LONG).show();
                Log.e("resizedBitmap", "Imagecreatingfail");
                e.printStackTrace();
                return;
            }

            // The composite canvas is exactly screen-sized, matching sharedBitmap.
            activity.composedBitmap = Bitmap.createBitmap(activity.screenWidth,
                    activity.screenHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(activity.composedBitmap);

            activity.photoDrawable = new BitmapDrawable(CameraButtonActivitycallba.sharedBitmap);

            // A null maskBitmap means no frame was picked, so frame26Bitmap serves as the default
            // overlay.
            if (activity.maskBitmap == null) {
                activity.maskDrawable = new BitmapDrawable(activity.frame26Bitmap);
            } else {
                activity.maskDrawable = new BitmapDrawable(activity.maskBitmap);
            }

            activity.photoDrawable.setBounds(0, 0,
                    CameraButtonActivitycallba.sharedBitmap.getWidth(),
                    CameraButtonActivitycallba.sharedBitmap.getHeight());
            // The mask is stretched over the full photo bounds, so whatever its source size, it
            // lines up with the screen-sized photo.
            activity.maskDrawable.setBounds(0, 0,
                    CameraButtonActivitycallba.sharedBitmap.getWidth(),
                    CameraButtonActivitycallba.sharedBitmap.getHeight());

            // The photo is drawn first and the mask over it. Swapping the order would paint the
            // photo over the frame and hide it.
            activity.photoDrawable.draw(canvas);

            activity.maskDrawable.draw(canvas);

            Intent intent = new Intent(activity, BlurFrameone.class);
            activity.startActivity(intent);

            // Finishing after the start means Back from BlurFrameone does not return to this
            // camera screen.
            activity.finish();

        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), "Image creating fail.",
                    Toast.LENGTH_LONG).show();
        }

    }
}

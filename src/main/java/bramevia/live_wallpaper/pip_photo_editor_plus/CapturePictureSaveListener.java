/*
 * Receives the JPEG bytes from a capture, decodes them, rotates them according to camera facing
 * and the orientation tag, scales them to the screen size and writes the result to a timestamped
 * file under external storage. The scaled bitmap is kept in the static sharedBitmap and drawn
 * under the mask, or under frame26Bitmap, into a new composedBitmap; then BlurFrametwo is started
 * and this activity finishes. Failures end in a toast and leave the activity open.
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

class CapturePictureSaveListener implements Camera.PictureCallback {
    final CameraButtonActivitycallfo activity;

    CapturePictureSaveListener(CameraButtonActivitycallfo activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public void onPictureTaken(byte[] data, Camera camera) {
        // The folder is created on first use; when it already exists, success stays true and
        // mkdirs is not called.
        File folder = new File(Environment.getExternalStorageDirectory().toString() + "/Pip Camera Photos");
        boolean success = true;
        if (!folder.exists()) {
            success = folder.mkdirs();
        }
        // If mkdirs returns false, nothing is decoded or saved and only the toast is shown.
        if (!success) {
            Toast.makeText(activity.getApplicationContext(), "Can't create directory to save image.", Toast.LENGTH_LONG).show();
        } else {
            // The name has one-second resolution, so two captures in the same second produce the
            // same path, and the second write replaces the first file.
            String imageName = "Image_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format
                    (new Date()) + ".jpg";
            String imagePath = folder.getPath() + File.separator + imageName;
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inSampleSize 1 decodes at full resolution and ARGB_8888 uses four bytes per
                // pixel, so a 4000 by 3000 capture takes about 48 MB before scaling.
                options.inSampleSize = 1;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                options.inPurgeable = true;
                options.inInputShareable = true;
                Bitmap bitmapNormal = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                // The orientation is read from the captured bytes, as the file is written only
                // below. For the back camera, orientation values "1", "8", "3" and "0" all rotate by 90.
                // Any other value, or any exception, leaves the bitmap unrotated.
                if (activity.cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    ExifInterface exif = null;
                    // If the ExifInterface constructor fails, exif stays null and the first
                    // getAttribute below throws, which the empty catch swallows, so the photo
                    // stays unrotated. A missing tag yields null from getAttribute, and calling
                    // equalsIgnoreCase on it also lands in that catch.
                    try {
                        exif = new ExifInterface(new ByteArrayInputStream(data));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        Log.d("EXIF value", exif.getAttribute(ExifInterface.TAG_ORIENTATION));
                        // Each branch re-reads the tag, so for the value "3" the tag is read four
                        // times (the log plus three comparisons) before the 90-degree rotation.
                        if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("1")) {
                            bitmapNormal = CameraButtonActivitycallfo.rotateBitmap(bitmapNormal, 90);
                        } else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("8")) {
                            bitmapNormal = CameraButtonActivitycallfo.rotateBitmap(bitmapNormal, 90);
                        } else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("3")) {
                            bitmapNormal = CameraButtonActivitycallfo.rotateBitmap(bitmapNormal, 90);
                        } else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("0")) {
                            bitmapNormal = CameraButtonActivitycallfo.rotateBitmap(bitmapNormal, 90);
                        }

                    } catch (Exception e) {

                    }
                }
                // For the front camera the rotation is -90, followed by a flip. Both sit in one try, so
                // an exception skips the flip too.
                if (activity.cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    // The bytes are parsed here again rather than shared with the block above;
                    // cameraId cannot equal both facings, so only one of the two blocks runs per
                    // capture.
                    ExifInterface exif = null;
                    try {
                        exif = new ExifInterface(new ByteArrayInputStream(data));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    try {
                        Log.d("EXIF value", exif.getAttribute(ExifInterface.TAG_ORIENTATION));
                        if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("1")) {
                            bitmapNormal = CameraButtonActivitycallfo.rotateBitmap(bitmapNormal, -90);
                        } else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase
                                ("8")) {
                            bitmapNormal = CameraButtonActivitycallfo.rotateBitmap(bitmapNormal, -90);
                        } else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase
                                ("3")) {
                            bitmapNormal = CameraButtonActivitycallfo.rotateBitmap(bitmapNormal, -90);
                        } else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase
                                ("0")) {
                            bitmapNormal = CameraButtonActivitycallfo.rotateBitmap(bitmapNormal, -90);
                        }
                        // front camera images are mirrored
                        bitmapNormal = activity.flipBitmap(bitmapNormal, 2);
                    } catch (Exception e) {

                    }
                }
                try {
                    // Scaling to screenWidth by screenHeight ignores the aspect ratio: a 3000 by
                    // 4000 rotated photo on a 1080 by 1920 screen is scaled by 0.36 horizontally
                    // and 0.48 vertically, with filtering off.
                    CameraButtonActivitycallfo.sharedBitmap = Bitmap.createScaledBitmap(bitmapNormal,
                            activity.screenWidth, activity.screenHeight, false);
                    Paint paint = new Paint();
                    paint.setFilterBitmap(true);
                    FileOutputStream fileOutStream = new FileOutputStream(imagePath);
                    // Encoded as JPEG at the highest quality, as the .jpg name says.
                    CameraButtonActivitycallfo.sharedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutStream);
                    fileOutStream.close();
                } catch (Exception e) {
                    // After this toast the capture ends here, with no composition.
                    Toast.makeText(activity.getApplicationContext(),
                            "Image creating fail.", Toast.LENGTH_LONG).show();
                    Log.e("resizedBitmap", "Imagecreatingfail");
                    e.printStackTrace();
                    return;
                }
                // composedBitmap has the screen size, and both drawables are bounded to
                // sharedBitmap's size, which was just scaled to the same size, so each covers the
                // whole canvas.
                activity.composedBitmap = Bitmap.createBitmap(activity.screenWidth,
                        activity.screenHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(activity.composedBitmap);
                activity.photoDrawable = new BitmapDrawable(CameraButtonActivitycallfo.sharedBitmap);
                // Until a mask is chosen, maskBitmap is null and frame26Bitmap is drawn as the
                // overlay instead.
                if (activity.maskBitmap == null)
                    activity.maskDrawable = new BitmapDrawable(activity.frame26Bitmap);
                else
                    activity.maskDrawable = new BitmapDrawable(activity.maskBitmap);
                activity.photoDrawable.setBounds(0, 0, CameraButtonActivitycallfo.sharedBitmap.getWidth(), CameraButtonActivitycallfo.sharedBitmap.getHeight());
                activity.maskDrawable.setBounds(0, 0, CameraButtonActivitycallfo.sharedBitmap.getWidth(), CameraButtonActivitycallfo.sharedBitmap.getHeight());
                // Draw order sets the layering: the photo goes first, then the mask or frame, so
                // the overlay ends up on top of the photo.
                activity.photoDrawable.draw(canvas);
                activity.maskDrawable.draw(canvas);
                // Reached only if nothing above threw. The outer catch shows a toast and leaves
                // the user on this screen.
                Intent openEditor = new Intent(activity, BlurFrametwo.class);
                activity.startActivity(openEditor);
                activity.finish();
            } catch (Exception e) {
                // Catches failures outside the file write, such as during composition or
                // startActivity; the toast text is the same as for a failed write.
                Toast.makeText(activity.getApplicationContext(),
                        "Image creating fail.", Toast.LENGTH_LONG).show();
            }
        }
    }
}

/*
 * Handles taps on the share menu's list. Position 0 saves a snapshot of captureView, position 1
 * saves one and opens the live-wallpaper picker for Christmas_Photo_Frames_Service, and position 2
 * watermarks a snapshot and offers it through a share chooser. Each of these branches sets the
 * static menuState to 2 and hides shareMenu with menuHideAnimation. Snapshots come from
 * captureView's drawing cache. Positions other than 0, 1 and 2 do nothing.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class BlurMenuItemClickListener implements AdapterView.OnItemClickListener {
    final BlurFrameone frame;

    BlurMenuItemClickListener(BlurFrameone blurFrameone) {
        frame = blurFrameone;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Save branch. panelState and isSaved are set before the capture, and only isSaved is
        // undone if the copy or the save throws.
        if (position == 0) {
            BlurFrameone.menuState = 2;
            BlurFrameone.panelState = frame.stateSaved;
            frame.isSaved = true;
            BlurFrameone.shareMenu.setVisibility(View.INVISIBLE);
            BlurFrameone.shareMenu.startAnimation(BlurFrameone.menuHideAnimation);
            // buildDrawingCache must follow setDrawingCacheEnabled so that getDrawingCache returns
            // the view's current pixels. The cache is released only on the success path.
            BlurFrameone.captureView.setDrawingCacheEnabled(true);
            BlurFrameone.captureView.buildDrawingCache();
            Bitmap bitmap = BlurFrameone.captureView.getDrawingCache();
            try {
                // The cache bitmap is drawn through a BitmapDrawable onto a new ARGB_8888 bitmap
                // of the same size, so savedBitmap has its own pixels before destroyDrawingCache
                // runs.
                frame.savedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(frame.savedBitmap);
                frame.savedDrawable = new BitmapDrawable(bitmap);
                frame.savedDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                frame.savedDrawable.draw(canvas);
                BlurFrameone.captureView.destroyDrawingCache();
                frame.saveImage(frame.savedBitmap);
                Toast.makeText(frame.getApplicationContext(), "Image is saved to App Gallery", Toast.LENGTH_SHORT).show();
            } catch (Exception exception) {
                frame.isSaved = false;
                Toast.makeText(frame, R.string.save_failed, Toast.LENGTH_SHORT).show();
            }
        }
        // Wallpaper branch. After setting menuState and hiding the menu, it runs the same steps as
        // WallpaperSetClickListener.
        if (position == 1) {
            BlurFrameone.menuState = 2;
            BlurFrameone.shareMenu.setVisibility(View.INVISIBLE);
            BlurFrameone.shareMenu.startAnimation(BlurFrameone.menuHideAnimation);

            try {

                BlurFrameone.captureView.setDrawingCacheEnabled(true);
                // The bitmap is taken while the drawing cache is enabled, and the cache is turned
                // off right after.
                BlurFrameone.wallpaperBitmap = Bitmap.createBitmap(BlurFrameone.captureView.getDrawingCache());
                BlurFrameone.captureView.setDrawingCacheEnabled(false);
                frame.saveImage(BlurFrameone.wallpaperBitmap);
                // The intent carries no image. The bitmap is left in static fields of PhotoShare
                // and the service class instead, and both are set before the intent starts.
                PhotoShare.sharedBitmap = BlurFrameone.wallpaperBitmap;
                Intent intent = new Intent();
                Christmas_Photo_Frames_Service.wallpaperBitmap = PhotoShare.sharedBitmap;
                // Above API 15, the picker opens set to this app's service, named by its package
                // and canonical class name. On API 15 and below, the generic live-wallpaper
                // chooser opens.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    String packageName = Christmas_Photo_Frames_Service.class.getPackage().getName();
                    String canonicalName = Christmas_Photo_Frames_Service.class.getCanonicalName();
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(packageName, canonicalName));
                } else {
                    intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                }
                // Started for a result with request code 0. A failure anywhere in the block shows
                // only the error toast.
                frame.startActivityForResult(intent, 0);
            } catch (Exception e) {
                Toast.makeText(frame, "Error setting Wallpaper", Toast.LENGTH_SHORT).show();
            }
        }
        // Share branch. The snapshot is copied as in the save branch, but a failure returns at
        // once and does not touch isSaved.
        if (position == 2) {
            BlurFrameone.menuState = 2;
            BlurFrameone.shareMenu.setVisibility(View.INVISIBLE);
            BlurFrameone.shareMenu.startAnimation(BlurFrameone.menuHideAnimation);
            BlurFrameone.captureView.setDrawingCacheEnabled(true);
            BlurFrameone.captureView.buildDrawingCache();
            Bitmap bitmap = BlurFrameone.captureView.getDrawingCache();
            try {
                frame.savedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(frame.savedBitmap);
                frame.savedDrawable = new BitmapDrawable(bitmap);
                frame.savedDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                frame.savedDrawable.draw(canvas);
                BlurFrameone.captureView.destroyDrawingCache();
            } catch (Exception exception) {
                Toast.makeText(frame, R.string.share_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            // The copy is watermarked, as the drawing cache is released above.
            frame.shareBitmap = frame.addWatermark(frame.savedBitmap, "BrameVia", frame.watermarkLocation, Color.BLACK, 90, 15, true);
            // insertImage writes the bitmap to the shared media store and returns its content URI
            // string, which the share intent attaches; null means the store took nothing.
            String path = MediaStore.Images.Media.insertImage(frame.getContentResolver(), frame.shareBitmap, "Pip Photo Frames HD", null);
            if (path == null) {
                Toast.makeText(frame, R.string.share_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            Uri uri = Uri.parse(path);
            // The send intent is typed image/png and uses the media-store URI as its stream. It
            // starts in a new task and is wrapped in a chooser.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_SUBJECT, "You will definitely have Good Images");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            frame.startActivity(Intent.createChooser(intent, "Send Image via"));
        }
    }
}

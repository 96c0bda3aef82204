/*
 * Handles taps on the editor's action menu list. Position 0 renders editorLayout into a new bitmap
 * and saves it. Position 1 captures the layout, saves it and opens the live wallpaper picker for
 * Christmas_Photo_Frames_Service. Position 2 renders and watermarks the image, then stores it in
 * the media store and opens a share chooser. Each branch first sets BlurFrametwo.menuState to 2
 * and hides actionMenu with menuHideAnimation, and any other position does nothing. Data passes
 * through static fields of BlurFrametwo, PhotoShare and Christmas_Photo_Frames_Service, and
 * through fields of the owning activity.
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

class ActionItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Activity whose fields and methods every branch reads and writes; it is set once in the
     * constructor.
     */
    final BlurFrametwo frameActivity;

    ActionItemClickListener(BlurFrametwo activity) { frameActivity = activity; }
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // save

        if (position == 0) {
            BlurFrametwo.menuState = 2;
            // activePanel and isSaved are set before the save is attempted; if saving throws,
            // isSaved is cleared again and the user is told.
            BlurFrametwo.activePanel = frameActivity.savedMode;
            frameActivity.isSaved = true;
            BlurFrametwo.actionMenu.setVisibility(View.INVISIBLE);
            BlurFrametwo.actionMenu.startAnimation(BlurFrametwo.menuHideAnimation);
            BlurFrametwo.editorLayout.setDrawingCacheEnabled(true);
            BlurFrametwo.editorLayout.buildDrawingCache();
            // This bitmap belongs to the view's drawing cache, so the steps below draw it into a
            // separate bitmap before destroyDrawingCache releases it.
            Bitmap image = BlurFrametwo.editorLayout.getDrawingCache();
            try {
                // The new bitmap is the same size as the cache: a 720 x 960 layout gives a 720 x
                // 960 ARGB_8888 bitmap of 720 * 960 * 4 = 2,764,800 bytes.
                frameActivity.savedBitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(frameActivity.savedBitmap);
                frameActivity.cacheDrawable = new BitmapDrawable(image);
                frameActivity.cacheDrawable.setBounds(0, 0, image.getWidth(), image.getHeight());
                frameActivity.cacheDrawable.draw(canvas);
                BlurFrametwo.editorLayout.destroyDrawingCache();
                // If anything in this block throws, the catch shows the failure instead of this
                // toast.
                frameActivity.saveImage(frameActivity.savedBitmap);
               
                Toast.makeText(frameActivity.getApplicationContext(),
                        "Image is saved to App Gallery", Toast.LENGTH_SHORT)
                        .show();
            } catch (Exception e) {
                frameActivity.isSaved = false;
                Toast.makeText(frameActivity, R.string.save_failed, Toast.LENGTH_SHORT).show();
            }

        }

        // Wallpaper branch. There is no buildDrawingCache call here, since getDrawingCache builds
        // the cache itself once caching has been enabled.
        if (position == 1) {
            BlurFrametwo.menuState = 2;
            BlurFrametwo.actionMenu.setVisibility(View.INVISIBLE);
            BlurFrametwo.actionMenu.startAnimation(BlurFrametwo.menuHideAnimation);
            try {
				BlurFrametwo.editorLayout.setDrawingCacheEnabled(true);
				BlurFrametwo.capturedBitmap = Bitmap.createBitmap(BlurFrametwo.editorLayout.getDrawingCache());
				BlurFrametwo.editorLayout.setDrawingCacheEnabled(false);
				frameActivity.saveImage(BlurFrametwo.capturedBitmap);
				// The same bitmap object is stored in PhotoShare.sharedBitmap and then in the
				// service's static field before the picker opens.
				PhotoShare.sharedBitmap = BlurFrametwo.capturedBitmap;
				Intent intent = new Intent();
				Christmas_Photo_Frames_Service.wallpaperBitmap = PhotoShare.sharedBitmap;
				// API 16 and up (above ICE_CREAM_SANDWICH_MR1, which is API 15) get
				// ACTION_CHANGE_LIVE_WALLPAPER with this app's service preselected; older versions
				// only get the general live wallpaper chooser.
				if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1){
				intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
				// The component is built from the class's package and canonical name, which match
				// its binary name only while Christmas_Photo_Frames_Service stays a top-level
				// class.
				String packageName = Christmas_Photo_Frames_Service.class.getPackage().getName();
				String canonicalName = Christmas_Photo_Frames_Service.class.getCanonicalName();
				intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
						new ComponentName(packageName, canonicalName));
				}
				else
				{
					intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				}
				frameActivity.startActivityForResult(intent, 0);
			} catch (Exception e) {
				// Any exception from capture, saving or launch lands here, such as
				// ActivityNotFoundException when no app handles the intent; static fields already
				// set stay set.
				Toast.makeText(frameActivity, "Error setting Wallpaper", Toast.LENGTH_SHORT).show();
			}
			
        }

        // share

        if (position == 2) {

            // Share branch. It renders the layout the same way as the save branch, but leaves
            // isSaved and activePanel alone.
            BlurFrametwo.menuState = 2;
            BlurFrametwo.actionMenu.setVisibility(View.INVISIBLE);
            BlurFrametwo.actionMenu.startAnimation(BlurFrametwo.menuHideAnimation);
            BlurFrametwo.editorLayout.setDrawingCacheEnabled(true);
            BlurFrametwo.editorLayout.buildDrawingCache();
            Bitmap image = BlurFrametwo.editorLayout.getDrawingCache();
            try {
                frameActivity.savedBitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(frameActivity.savedBitmap);
                frameActivity.cacheDrawable = new BitmapDrawable(image);
                frameActivity.cacheDrawable.setBounds(0, 0, image.getWidth(), image.getHeight());
                frameActivity.cacheDrawable.draw(canvas);
                BlurFrametwo.editorLayout.destroyDrawingCache();
            } catch (Exception e) {
                // Returning here skips the watermark and the media-store insert when no rendered
                // copy exists.
                Toast.makeText(frameActivity, R.string.share_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            // Watermarks the copy, as the drawing cache is released above.
            frameActivity.watermarkedBitmap = frameActivity.addWatermark(frameActivity.savedBitmap, "Example Studio", frameActivity.watermarkLocation, Color.BLACK, 90,
                    15, true);
            // The watermarked copy is inserted into the shared media store. The content URI it
            // returns is what the share intent carries; null means the store took nothing.
            String path = MediaStore.Images.Media.insertImage(
                    frameActivity.getContentResolver(), frameActivity.watermarkedBitmap, "Pip Photo Frames HD", null);
            if (path == null) {
                Toast.makeText(frameActivity, R.string.share_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            Uri imageUri = Uri.parse(path);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            share.setType("image/png");
            share.putExtra(Intent.EXTRA_SUBJECT,
                    "You will definitely have Good Images");
            // EXTRA_STREAM carries the content URI, so the receiving app reads the image from the
            // media store rather than from this process.
            share.putExtra(Intent.EXTRA_STREAM, imageUri);
            // createChooser shows the app picker on every share instead of using a remembered
            // default.
            frameActivity.startActivity(Intent.createChooser(share, "Send Image via"));
        }
    }
}

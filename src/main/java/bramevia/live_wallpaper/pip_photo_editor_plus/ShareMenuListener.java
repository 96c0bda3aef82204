/*
 * Handles taps on the share menu list. Position 0 saves a snapshot of the editor layout, 1 saves
 * it and opens the live wallpaper picker, and 2 watermarks it and sends it through a share
 * chooser. Every handled tap sets shareState to 2 and hides the list with an animation, and any
 * other position does nothing. The snapshot is passed on through static fields on BlurFrame and on
 * the wallpaper service class.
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

class ShareMenuListener implements AdapterView.OnItemClickListener {
    final BlurFrame frame;

    ShareMenuListener(BlurFrame blurFrame) {
        frame = blurFrame;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position,
            long id) {
        // index steps through 0, 1 and 2, and each block compares it with position, so at most one
        // block runs per tap.
        int index = 0;
        if (index == position) {
            BlurFrame.shareState = 2;
            // Restores menuState from savedMenuState and marks the image as saved up front; the
            // catch below clears imageSaved again if saving fails.
            BlurFrame.menuState = frame.savedMenuState;
            frame.imageSaved = true;
            BlurFrame.shareMenuList.setVisibility(View.INVISIBLE);
            BlurFrame.shareMenuList.startAnimation(BlurFrame.shareMenuHideAnimation);
            BlurFrame.editorLayout.setDrawingCacheEnabled(true);
            BlurFrame.editorLayout.buildDrawingCache();
            // If the drawing cache comes back null, the size read inside the try throws and ends
            // in the failure toast.
            Bitmap bitmap = BlurFrame.editorLayout.getDrawingCache();
            try {
                // Drawing the cache through a BitmapDrawable onto a fresh ARGB_8888 bitmap gives a
                // copy that survives destroyDrawingCache a few lines below.
                BlurFrame.capturedBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                        bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(BlurFrame.capturedBitmap);
                frame.savedDrawable = new BitmapDrawable(bitmap);
                frame.savedDrawable.setBounds(0, 0, bitmap.getWidth(),
                        bitmap.getHeight());
                frame.savedDrawable.draw(canvas);
                BlurFrame.editorLayout.destroyDrawingCache();
                // saveImage runs on the UI thread here, and the success toast shows only if it
                // returns without throwing.
                frame.saveImage(BlurFrame.capturedBitmap);
                Toast.makeText(frame.getApplicationContext(), "Image is saved to My Creations",
                        Toast.LENGTH_SHORT).show();
            } catch (Exception exception) {
                frame.imageSaved = false;
                Toast.makeText(frame, R.string.save_failed, Toast.LENGTH_SHORT).show();
            }
        }
        index = 1;
        if (index == position) {
            BlurFrame.shareState = 2;
            BlurFrame.shareMenuList.setVisibility(View.INVISIBLE);
            BlurFrame.shareMenuList.startAnimation(BlurFrame.shareMenuHideAnimation);
            try {
                BlurFrame.editorLayout.setDrawingCacheEnabled(true);
                // If getDrawingCache returns null here, createBitmap throws and the wallpaper
                // error toast is shown.
                BlurFrame.capturedBitmap = Bitmap
                        .createBitmap(BlurFrame.editorLayout.getDrawingCache());
                BlurFrame.editorLayout.setDrawingCacheEnabled(false);
                frame.saveImage(BlurFrame.capturedBitmap);
                PhotoShare.sharedBitmap = BlurFrame.capturedBitmap;
                Intent intent = new Intent();
                // The bitmap reaches the wallpaper service through a static field, not through the
                // intent.
                Christmas_Photo_Frames_Service.wallpaperBitmap = PhotoShare.sharedBitmap;
                // ACTION_CHANGE_LIVE_WALLPAPER with a component extra exists from API 16, so newer
                // systems open this service's wallpaper directly and older ones fall back to the
                // general live wallpaper chooser.
                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
	                {
	                intent
	                        .setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
	                String packageName = Christmas_Photo_Frames_Service.class
	                        .getPackage().getName();
	                String canonicalName = Christmas_Photo_Frames_Service.class
	                        .getCanonicalName();
	                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
	                        new ComponentName(packageName, canonicalName));
	                }
                else
	                {
	                intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
	                }
                frame.startActivityForResult(intent, 0);
            } catch (Exception exception) {
                // Any exception from the capture, the save or starting the picker ends here,
                // including a missing wallpaper activity.
                Toast.makeText(frame, "Error setting Wallpaper",
                        Toast.LENGTH_SHORT).show();
            }
        }
        index = 2;
        if (index == position) {
            BlurFrame.shareState = 2;
            BlurFrame.shareMenuList.setVisibility(View.INVISIBLE);
            BlurFrame.shareMenuList.startAnimation(BlurFrame.shareMenuHideAnimation);
            BlurFrame.editorLayout.setDrawingCacheEnabled(true);
            BlurFrame.editorLayout.buildDrawingCache();
            Bitmap bitmap = BlurFrame.editorLayout.getDrawingCache();
            try {
                BlurFrame.capturedBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                        bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(BlurFrame.capturedBitmap);
                frame.savedDrawable = new BitmapDrawable(bitmap);
                frame.savedDrawable.setBounds(0, 0, bitmap.getWidth(),
                        bitmap.getHeight());
                frame.savedDrawable.draw(canvas);
                BlurFrame.editorLayout.destroyDrawingCache();
            } catch (Exception exception) {
                // Returning here keeps an earlier capturedBitmap from being watermarked and shared
                // in place of the failed snapshot.
                Toast.makeText(frame, R.string.share_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            // The watermark goes on the copy of the snapshot, as the drawing cache is released
            // above. The watermarked copy is what gets inserted and shared.
            frame.watermarkedBitmap = frame.addWatermark(BlurFrame.capturedBitmap, "ExampleStudio", frame.watermarkPosition,
                    Color.BLACK, 90, 15, true);
            // Inserting into MediaStore gives a content URI that the receiving app can read as
            // EXTRA_STREAM; null means the store took nothing.
            String path = MediaStore.Images.Media.insertImage(
                    frame.getContentResolver(), frame.watermarkedBitmap,
                    "Nature Photo Frames HD", null);
            if (path == null) {
                Toast.makeText(frame, R.string.share_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            Uri uri = Uri.parse(path);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_SUBJECT, "You will definitely have Good Images");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            frame.startActivity(Intent.createChooser(intent, "Send Image via"));
        }
    }
}

/*
 * Captures editorLayout, saves the capture, and places it in PhotoShare.sharedBitmap and
 * Christmas_Photo_Frames_Service.wallpaperBitmap. It then opens the live wallpaper picker for that
 * service. The steps match position 1 of ActionItemClickListener, except that this listener never
 * touches menuState or the action menu.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

class SetWallpaperListener implements View.OnClickListener {
    final BlurFrametwo frameActivity;

    SetWallpaperListener(BlurFrametwo activity) { frameActivity = activity; }
    @Override
    public void onClick(View view) {
        try {
            BlurFrametwo.editorLayout.setDrawingCacheEnabled(true);
            // The capture is stored before caching is turned off again on the next step.
            BlurFrametwo.capturedBitmap = Bitmap.createBitmap(BlurFrametwo.editorLayout.getDrawingCache());
            BlurFrametwo.editorLayout.setDrawingCacheEnabled(false);
            frameActivity.saveImage(BlurFrametwo.capturedBitmap);
            PhotoShare.sharedBitmap = BlurFrametwo.capturedBitmap;
            Intent intent = new Intent();
            Christmas_Photo_Frames_Service.wallpaperBitmap = PhotoShare.sharedBitmap;
			// API 16 and up get ACTION_CHANGE_LIVE_WALLPAPER with the service preselected; older
			// versions only get the general chooser.
			if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1){
            intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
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
            // Any failure in capture, saving or launch shows this toast; static fields already set
            // stay set.
            Toast.makeText(frameActivity, "Error setting Wallpaper", Toast.LENGTH_SHORT).show();
        }
    }
}

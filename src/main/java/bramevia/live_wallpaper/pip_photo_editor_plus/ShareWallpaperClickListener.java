/*
 * Captures the composed picture, saves it, and opens the system live wallpaper screen so it can be
 * used as wallpaper. The bitmap reaches the wallpaper service only through static fields,
 * PhotoShare.sharedBitmap and then Christmas_Photo_Frames_Service.wallpaperBitmap, which are set
 * before the intent starts.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

class ShareWallpaperClickListener implements View.OnClickListener {
    final BlurFrame frame;

    ShareWallpaperClickListener(BlurFrame frame) {
        this.frame = frame;
    }

    public void onClick(View view) {
        try {
            BlurFrame.captureLayout.setDrawingCacheEnabled(true);
            BlurFrame.capturedBitmap = Bitmap.createBitmap(BlurFrame.captureLayout.getDrawingCache());
            BlurFrame.captureLayout.setDrawingCacheEnabled(false);
            this.frame.saveImage(BlurFrame.capturedBitmap);
            PhotoShare.sharedBitmap = BlurFrame.capturedBitmap;
            Intent intent = new Intent();
            Christmas_Photo_Frames_Service.wallpaperBitmap = PhotoShare.sharedBitmap;
            // Above API 15 the intent names this service directly for the live wallpaper preview;
            // on older versions only the general live wallpaper chooser opens.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(Christmas_Photo_Frames_Service.class.getPackage().getName(), Christmas_Photo_Frames_Service.class.getCanonicalName()));
            } else {
                intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
            }
            // Any exception during capture, save or launch skips the rest and shows the error
            // toast instead.
            this.frame.startActivityForResult(intent, 0);
        } catch (Exception e) {
            Toast.makeText(this.frame, "Error setting Wallpaper", Toast.LENGTH_SHORT).show();
        }
    }
}

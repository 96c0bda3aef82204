/*
 * Takes a snapshot of captureView from its drawing cache and saves it. It leaves the snapshot in
 * static fields of PhotoShare and Christmas_Photo_Frames_Service and opens the live-wallpaper
 * picker. Any exception in these steps shows only an error toast.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

class WallpaperSetClickListener implements View.OnClickListener {
    final BlurFrameone frame;

    WallpaperSetClickListener(BlurFrameone blurFrameone) {
        frame = blurFrameone;
    }

    @Override
    public void onClick(View view) {
        try {

            BlurFrameone.captureView.setDrawingCacheEnabled(true);
            // The drawing cache is read only while it is enabled, so the bitmap is taken between
            // the enable and disable calls.
            BlurFrameone.wallpaperBitmap = Bitmap.createBitmap(BlurFrameone.captureView.getDrawingCache());
            BlurFrameone.captureView.setDrawingCacheEnabled(false);
            frame.saveImage(BlurFrameone.wallpaperBitmap);
            PhotoShare.sharedBitmap = BlurFrameone.wallpaperBitmap;
            Intent intent = new Intent();
            // The intent carries no image, so the static field must be set before the picker
            // opens.
            Christmas_Photo_Frames_Service.wallpaperBitmap = PhotoShare.sharedBitmap;
            // Above API 15, the picker opens set to this service by its package and canonical
            // name. Earlier versions get the generic chooser.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                String packageName = Christmas_Photo_Frames_Service.class.getPackage().getName();
                String canonicalName = Christmas_Photo_Frames_Service.class.getCanonicalName();
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(packageName, canonicalName));
            } else {
                intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
            }
            // Started for a result with request code 0.
            frame.startActivityForResult(intent, 0);
        } catch (Exception e) {
            Toast.makeText(frame, "Error setting Wallpaper", Toast.LENGTH_SHORT).show();
        }
    }
}

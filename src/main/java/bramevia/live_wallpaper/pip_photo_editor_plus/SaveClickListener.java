/*
 * Saves what the editor shows. It takes a snapshot of editorLayout through its drawing cache,
 * passes it to saveImage and to PhotoShare's static sharedBitmap, then shows a toast and opens
 * PhotoShare.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

class SaveClickListener implements View.OnClickListener {
    final BlurFrametwo activity;

    SaveClickListener(final BlurFrametwo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Text overlay controls are hidden before the snapshot so their handles do not appear in
        // the saved image.
        if (TextActivityfo.textResult != null) {
            BlurFrametwo.textOverlay.hideAllControls();
        }
        // Any exception during capture or save shows a failure toast instead of the PhotoShare
        // screen.
        try {
            BlurFrametwo.editorLayout.setDrawingCacheEnabled(true);
            // The cache is copied before caching is turned off, because turning it off destroys
            // the cache bitmap. A null cache, as on a view that isn't laid out, makes createBitmap
            // throw and shows the failure toast.
            BlurFrametwo.savedBitmap = Bitmap.createBitmap(BlurFrametwo.editorLayout.getDrawingCache());
            BlurFrametwo.editorLayout.setDrawingCacheEnabled(false);
            activity.saveImage(BlurFrametwo.savedBitmap);
            PhotoShare.sharedBitmap = BlurFrametwo.savedBitmap;
            Toast toast = Toast.makeText(activity.getApplicationContext(), "Image is saved to My Creations", Toast.LENGTH_LONG);
            toast.show();
            Intent intent = new Intent(activity, PhotoShare.class);
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity, R.string.save_failed, Toast.LENGTH_SHORT).show();
        }
    }
}

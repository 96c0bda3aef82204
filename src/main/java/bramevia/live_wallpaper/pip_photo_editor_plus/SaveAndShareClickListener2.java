/*
 * Click handler that snapshots the editor layout, saves it and opens PhotoShare. It hides text
 * sticker controls so they stay out of the capture, copies the layout's drawing cache into
 * savedBitmap, hands that to saveImage and to PhotoShare.sharedBitmap, then starts PhotoShare; any
 * exception shows save_failed instead.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

class SaveAndShareClickListener2 implements View.OnClickListener {
    final BlurFrameone activity;

    SaveAndShareClickListener2(BlurFrameone activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (TextActivityba.currentText != null) {
            BlurFrameone.textSticker.hideAllControls();
        }
        try {
            BlurFrameone.editorLayout.setDrawingCacheEnabled(true);
            // The snapshot is taken while caching is enabled and before it is turned off on the
            // next line, so these three lines must keep this order.
            BlurFrameone.savedBitmap = Bitmap.createBitmap(BlurFrameone.editorLayout.getDrawingCache());
            BlurFrameone.editorLayout.setDrawingCacheEnabled(false);
            this.activity.saveImage(BlurFrameone.savedBitmap);
            PhotoShare.sharedBitmap = BlurFrameone.savedBitmap;
            Toast.makeText(this.activity.getApplicationContext(), "Image is saved to My Creations", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this.activity, PhotoShare.class);
            this.activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this.activity, R.string.save_failed, Toast.LENGTH_SHORT).show();
        }
    }
}

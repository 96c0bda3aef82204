/*
 * Saves the composed picture and opens the share screen: hides the sticker controls so they are
 * not captured, snapshots captureLayout through its drawing cache, saves it with saveImage, hands
 * the bitmap to PhotoShare through a static field, and starts PhotoShare.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

class SaveAndShareClickListener implements View.OnClickListener {
    final BlurFrame frame;

    SaveAndShareClickListener(BlurFrame frame) {
        this.frame = frame;
    }

    public void onClick(View view) {
        if (TextActivity.previewView != null) {
            BlurFrame.textSticker.hideAllControls();
        }
        // Any failure here ends the click with a failure toast and no share screen.
        try {
            // The drawing cache must be on before getDrawingCache gives a snapshot; it is turned
            // off again once the bitmap is made.
            BlurFrame.captureLayout.setDrawingCacheEnabled(true);
            BlurFrame.capturedBitmap = Bitmap.createBitmap(BlurFrame.captureLayout.getDrawingCache());
            BlurFrame.captureLayout.setDrawingCacheEnabled(false);
            this.frame.saveImage(BlurFrame.capturedBitmap);
            // PhotoShare reads the picture from this static field, so it must be set before the
            // activity starts.
            PhotoShare.sharedBitmap = BlurFrame.capturedBitmap;
            Toast.makeText(this.frame.getApplicationContext(), "Image is saved to My Creations", Toast.LENGTH_LONG).show();
            this.frame.startActivity(new Intent(this.frame, PhotoShare.class));
        } catch (Exception e) {
            Toast.makeText(this.frame, R.string.save_failed, Toast.LENGTH_SHORT).show();
        }
    }
}

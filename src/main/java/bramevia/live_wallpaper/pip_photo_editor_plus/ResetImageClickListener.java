/*
 * Restores originalBitmap as the background, clears the built-in background choice, and redraws it
 * blurred and masked behind the current frame.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.BitmapFactory;
import android.view.View;

class ResetImageClickListener implements View.OnClickListener {
    final BlurFrame frame;

    ResetImageClickListener(BlurFrame frame) {
        this.frame = frame;
    }

    public void onClick(View view) {
        this.frame.backgroundIndex = 0;
        this.frame.customBackground = false;
        this.frame.backgroundBitmap = this.frame.originalBitmap;
        // The blur strength is a fixed 3 rather than the seek bar progress, so the shown blur may
        // not match the seek bar position.
        this.frame.blurredBitmap = this.frame.blur(this.frame.backgroundBitmap, 0.3f, 3);
        this.frame.maskedBitmap = this.frame.applyMask(this.frame.blurredBitmap, BitmapFactory.decodeResource(this.frame.getResources(), this.frame.maskIds[this.frame.frameIndex]));
        BlurFrame.frameView.setImageBitmap(BitmapFactory.decodeResource(this.frame.getResources(), this.frame.frameIds[this.frame.frameIndex]));
        BlurFrame.backgroundView.setImageBitmap(this.frame.maskedBitmap);
    }
}

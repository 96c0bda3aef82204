/*
 * Switches the background to the bg6 drawable: decodes it, cuts it with the mask of the current
 * frame, and shows it plain or blurred depending on the blur seek bar. The BlurFrame fields it
 * writes here are read by the other listeners, such as the seek bar listener.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

class Background6ClickListener implements View.OnClickListener {
    final BlurFrame frame;

    Background6ClickListener(BlurFrame frame) {
        this.frame = frame;
    }

    public void onClick(View view) {
        BlurFrame.backgroundView.setBackgroundColor(Color.TRANSPARENT);
        this.frame.customBackground = false;
        this.frame.backgroundIndex = 6;
        this.frame.backgroundBitmap = BitmapFactory.decodeResource(this.frame.getResources(), R.drawable.bg6);
        // The mask comes from maskIds at frameIndex, so frameIndex must be a valid index into
        // maskIds.
        this.frame.maskedBitmap = this.frame.applyMask(this.frame.backgroundBitmap, BitmapFactory.decodeResource(this.frame.getResources(), this.frame.maskIds[this.frame.frameIndex]));
        // At progress 0 only the masked image is shown and blurredBitmap keeps its previous value.
        if (this.frame.blurSeekBar.getProgress() == 0) {
            BlurFrame.backgroundView.setImageBitmap(this.frame.maskedBitmap);
            return;
        }
        // Here the blur runs on the already masked bitmap, with scale 0.3 and the seek bar
        // progress.
        this.frame.blurredBitmap = this.frame.blur(this.frame.maskedBitmap, 0.3f, this.frame.blurSeekBar.getProgress());
        BlurFrame.backgroundView.setImageBitmap(this.frame.blurredBitmap);
    }
}

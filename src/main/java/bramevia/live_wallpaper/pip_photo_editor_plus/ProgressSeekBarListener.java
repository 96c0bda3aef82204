/*
 * Redraws the framed background each time the blur seek bar moves: blurs backgroundBitmap with
 * scale 0.3 and the current progress, masks either the blurred or the plain bitmap with the
 * current frame's mask, and refreshes both the frame and background views. Unlike the background
 * listeners, it blurs before masking.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.BitmapFactory;
import android.widget.SeekBar;

class ProgressSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final BlurFrame frame;

    ProgressSeekBarListener(BlurFrame frame) {
        this.frame = frame;
    }

    /**
     * The progress argument is not used; the value is read again from blurSeekBar.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.frame.customBackground) {
            this.frame.blurredBitmap = this.frame.blur(this.frame.backgroundBitmap, 0.3f, this.frame.blurSeekBar.getProgress());
        } else {
            this.frame.blurredBitmap = this.frame.blur(this.frame.backgroundBitmap, 0.3f, this.frame.blurSeekBar.getProgress());
        }
        // At 0 the mask goes on the unblurred background, so the blurredBitmap computed above is
        // stored but not shown.
        if (this.frame.blurSeekBar.getProgress() == 0) {
            this.frame.maskedBitmap = this.frame.applyMask(this.frame.backgroundBitmap, BitmapFactory.decodeResource(this.frame.getResources(), this.frame.maskIds[this.frame.frameIndex]));
        } else {
            this.frame.maskedBitmap = this.frame.applyMask(this.frame.blurredBitmap, BitmapFactory.decodeResource(this.frame.getResources(), this.frame.maskIds[this.frame.frameIndex]));
        }
        // The frame picture is decoded and set again on every progress change.
        BlurFrame.frameView.setImageBitmap(BitmapFactory.decodeResource(this.frame.getResources(), this.frame.frameIds[this.frame.frameIndex]));
        BlurFrame.backgroundView.setImageBitmap(this.frame.maskedBitmap);
    }

    /**
     * Start and end of a drag need no handling; all work happens per progress change.
     */
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

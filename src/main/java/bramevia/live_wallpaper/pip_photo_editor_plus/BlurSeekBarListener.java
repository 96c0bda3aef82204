/*
 * Seek bar listener that re-renders the preview on every progress change. It blurs
 * backgroundBitmap by the bar's progress into blurredBitmap, masks either the raw background or
 * that blurred bitmap with the current frame's mask, redisplays the frame overlay and shows the
 * result; start and stop of tracking do nothing.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.BitmapFactory;
import android.widget.SeekBar;

class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final BlurFrameone activity;

    BlurSeekBarListener(BlurFrameone activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.activity.isCustomBackground) {
            this.activity.blurredBitmap = this.activity.blurBitmap(this.activity.backgroundBitmap, 0.3f, this.activity.blurSeekBar.getProgress());
        } else {
            this.activity.blurredBitmap = this.activity.blurBitmap(this.activity.backgroundBitmap, 0.3f, this.activity.blurSeekBar.getProgress());
        }
        // At progress 0 the mask is applied to the raw backgroundBitmap, so the preview shows no
        // blur; at any other value the freshly blurred bitmap is masked instead.
        if (this.activity.blurSeekBar.getProgress() == 0) {
            this.activity.framedBitmap = this.activity.applyFrameMask(this.activity.backgroundBitmap, BitmapFactory.decodeResource(this.activity.getResources(), this.activity.frameMaskResIds[this.activity.frameIndex]));
        } else {
            this.activity.framedBitmap = this.activity.applyFrameMask(this.activity.blurredBitmap, BitmapFactory.decodeResource(this.activity.getResources(), this.activity.frameMaskResIds[this.activity.frameIndex]));
        }
        // The overlay is decoded again from frameResIds at frameIndex on each change, so it always
        // matches the current frame index.
        this.activity.frameImageView.setImageBitmap(BitmapFactory.decodeResource(this.activity.getResources(), this.activity.frameResIds[this.activity.frameIndex]));
        this.activity.previewImageView.setImageBitmap(this.activity.framedBitmap);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

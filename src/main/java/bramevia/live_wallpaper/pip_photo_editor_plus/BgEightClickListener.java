/*
 * Click handler that makes the bundled bg8 drawable the editor background. It records choice 8,
 * clears the custom-background flag, mirrors frameIndex into
 * CameraButtonActivitycallba.selectedFrame, and rebuilds the preview by passing the new background
 * and the current frame's mask to applyFrameMask.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

class BgEightClickListener implements View.OnClickListener {
    final BlurFrameone activity;

    BgEightClickListener(BlurFrameone activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.previewImageView.setBackgroundColor(Color.TRANSPARENT);
        this.activity.backgroundNumber = 8;
        this.activity.isCustomBackground = false;
        CameraButtonActivitycallba.selectedFrame = this.activity.frameIndex;
        this.activity.backgroundBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.bg8);
        // frameIndex must be a valid index into frameMaskResIds, or this lookup throws.
        this.activity.framedBitmap = this.activity.applyFrameMask(this.activity.backgroundBitmap, BitmapFactory.decodeResource(this.activity.getResources(), this.activity.frameMaskResIds[this.activity.frameIndex]));
        // At progress 0 the framed bitmap is shown directly; otherwise it is passed to blurBitmap
        // with the bar's progress.
        if (this.activity.blurSeekBar.getProgress() == 0) {
            this.activity.previewImageView.setImageBitmap(this.activity.framedBitmap);
            return;
        }
        this.activity.blurredBitmap = this.activity.blurBitmap(this.activity.framedBitmap, 0.3f, this.activity.blurSeekBar.getProgress());
        this.activity.previewImageView.setImageBitmap(this.activity.blurredBitmap);
    }
}

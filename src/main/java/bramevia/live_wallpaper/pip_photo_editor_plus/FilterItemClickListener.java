/*
 * Thumbnail click handler created by ShowThumbnailsClickListener, one per frame index. It makes
 * that index the current frame, shows its overlay from frameResIds, blurs backgroundBitmap, masks
 * the result with the matching frameMaskResIds entry and shows it in the preview.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

class FilterItemClickListener implements View.OnClickListener {
    final ShowThumbnailsClickListener listener;
    /**
     * Set from the loop counter over frameThumbResIds, so frameResIds and frameMaskResIds need at
     * least as many entries as frameThumbResIds.
     */
    final int filterIndex;

    FilterItemClickListener(ShowThumbnailsClickListener clickListener, int filterIndex) {
        this.listener = clickListener;
        this.filterIndex = filterIndex;
    }

    @Override
    public void onClick(View view) {
        this.listener.activity.frameIndex = this.filterIndex;
        this.listener.activity.frameImageView.setImageBitmap(BitmapFactory.decodeResource(this.listener.activity.getResources(), this.listener.activity.frameResIds[this.filterIndex]));
        // Passes a fixed 2 where the other handlers pass the blur seek bar's progress, so this
        // preview does not follow the bar's current value.
        this.listener.activity.blurredBitmap = this.listener.activity.blurBitmap(this.listener.activity.backgroundBitmap, 0.3f, 2);
        this.listener.activity.framedBitmap = this.listener.activity.applyFrameMask(this.listener.activity.blurredBitmap, BitmapFactory.decodeResource(this.listener.activity.getResources(), this.listener.activity.frameMaskResIds[this.filterIndex]));
        this.listener.activity.previewImageView.setImageBitmap(this.listener.activity.framedBitmap);
        if (this.listener.activity.isCustomBackground) {
            this.listener.activity.frameImageView.setImageBitmap(BitmapFactory.decodeResource(this.listener.activity.getResources(), this.listener.activity.frameResIds[this.filterIndex]));
        } else {
            Bitmap bitmap = this.listener.activity.backgroundBitmaps[this.listener.activity.backgroundNumber];
        }
    }
}

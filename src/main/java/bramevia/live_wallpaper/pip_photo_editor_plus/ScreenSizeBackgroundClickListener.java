/*
 * Click handler that switches the current frame to backgroundIndex without running blur again. It
 * stores the display's pixel height and width on the activity, shows that frame's overlay, and
 * masks the existing blurredBitmap with the frame's mask for the preview.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.View;

class ScreenSizeBackgroundClickListener implements View.OnClickListener {
    final BlurFrameone activity;
    final int backgroundIndex;

    ScreenSizeBackgroundClickListener(BlurFrameone activity, int backgroundIndex) {
        this.activity = activity;
        this.backgroundIndex = backgroundIndex;
    }

    @Override
    public void onClick(View view) {
        DisplayMetrics metrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.activity.screenHeight = metrics.heightPixels;
        this.activity.screenWidth = metrics.widthPixels;
        this.activity.frameIndex = this.backgroundIndex;
        this.activity.frameImageView.setImageBitmap(BitmapFactory.decodeResource(this.activity.getResources(), this.activity.frameResIds[this.backgroundIndex]));
        // Reuses blurredBitmap as last computed by another handler, so the preview keeps whatever
        // blur level was applied before.
        this.activity.framedBitmap = this.activity.applyFrameMask(this.activity.blurredBitmap, BitmapFactory.decodeResource(this.activity.getResources(), this.activity.frameMaskResIds[this.backgroundIndex]));
        this.activity.previewImageView.setImageBitmap(this.activity.framedBitmap);
    }
}

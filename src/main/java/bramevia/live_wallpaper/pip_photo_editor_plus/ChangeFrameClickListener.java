/*
 * Switches to the frame picture at a fixed index: stores the screen size and the index on the
 * shared BlurFrame, shows that frame drawable, and masks the current blurred bitmap with the
 * matching mask.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.View;

class ChangeFrameClickListener implements View.OnClickListener {
    final BlurFrame frame;
    final int index;

    ChangeFrameClickListener(BlurFrame frame, int index) {
        this.frame = frame;
        this.index = index;
    }

    public void onClick(View view) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.frame.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.frame.screenHeight = displayMetrics.heightPixels;
        this.frame.screenWidth = displayMetrics.widthPixels;
        this.frame.frameIndex = this.index;
        BlurFrame.frameView.setImageBitmap(BitmapFactory.decodeResource(this.frame.getResources(), this.frame.frameIds[this.index]));
        // The mask is applied to blurredBitmap, not backgroundBitmap, so the result depends on the
        // last blur; frameIds and maskIds must both hold an entry at index.
        this.frame.maskedBitmap = this.frame.applyMask(this.frame.blurredBitmap, BitmapFactory.decodeResource(this.frame.getResources(), this.frame.maskIds[this.index]));
        BlurFrame.backgroundView.setImageBitmap(this.frame.maskedBitmap);
    }
}

/*
 * Resets the background to the unfiltered photo. It clears the custom-background flags and copies
 * frameIndex into the static selectedFrame. It then blurs originalBitmap, masks it with the
 * current frame's mask, and shows both the frame image and the masked result.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.BitmapFactory;
import android.view.View;

class ResetEffectClickListener implements View.OnClickListener {
    final BlurFrameone frame;

    ResetEffectClickListener(BlurFrameone blurFrameone) {
        frame = blurFrameone;
    }

    @Override
    public void onClick(View view) {
        frame.backgroundNumber = 0;
        frame.isCustomBackground = false;
        CameraButtonActivitycallba.selectedFrame = frame.frameIndex;
        frame.backgroundBitmap = frame.originalBitmap;
        // Uses 3 as the last blur argument, where the blur panel uses 1.
        frame.blurredBitmap = frame.blurBitmap(frame.backgroundBitmap, 0.3f, 3);
        frame.framedBitmap = frame.applyFrameMask(frame.blurredBitmap, BitmapFactory.decodeResource(frame.getResources(), frame.frameMaskResIds[frame.frameIndex]));
        frame.frameImageView.setImageBitmap(BitmapFactory.decodeResource(frame.getResources(), frame.frameResIds[frame.frameIndex]));
        frame.maskedImageView.setImageBitmap(frame.framedBitmap);
    }
}

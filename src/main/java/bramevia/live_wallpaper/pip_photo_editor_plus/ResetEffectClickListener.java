package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.BitmapFactory;
import android.view.View;

/**
 * Resets to originalBitmap and rebuilds the blur and mask for the current frameIndex.
 */
class ResetEffectClickListener implements View.OnClickListener {
    final BlurFrameone frame;

    ResetEffectClickListener(BlurFrameone blurframeone) {
        frame = blurframeone;
    }

    @Override
    public void onClick(View view) {
        frame.seekProgress = 0;
        frame.isEffectApplied = false;
        // The current frameIndex is published to a static field that another class reads.
        CameraButtonActivitycallba.frameCountStatic = frame.frameIndex;
        frame.sourceBitmap = frame.originalBitmap;
        frame.blurredBitmap = frame.blurBitmap(frame.sourceBitmap, 0.3f, 3);
        frame.maskedBitmap = frame.applyMask(frame.blurredBitmap, BitmapFactory.decodeResource(frame.getResources(), frame.maskResIds[frame.frameIndex]));
        // The frame overlay is reloaded as well, so frameIndex must be within frameResIds.
        frame.frameImageView.setImageBitmap(BitmapFactory.decodeResource(frame.getResources(), frame.frameResIds[frame.frameIndex]));
        frame.maskedImageView.setImageBitmap(frame.maskedBitmap);
    }
}

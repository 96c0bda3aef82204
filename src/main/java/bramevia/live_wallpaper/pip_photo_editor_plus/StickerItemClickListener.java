/*
 * Applies the frame at the tapped index. It stores the index in frameIndex, shows the frame image,
 * blurs backgroundBitmap and cuts the blur with the frame's mask, then shows the result in
 * backgroundView.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

class StickerItemClickListener implements View.OnClickListener {
    final StickerPanelClickListener panel;
    final int index;

    StickerItemClickListener(final StickerPanelClickListener _panel, final int _index) {
        panel = _panel;
        index = _index;
    }

    @Override
    public void onClick(View v) {
        panel.activity.frameIndex = index;
        // Frame and mask resources are decoded at full size on every tap, on the UI thread.
        panel.activity.frameView.setImageBitmap(BitmapFactory.decodeResource(panel.activity.getResources(), panel.activity.frameImages[index]));
        // The blur always starts from backgroundBitmap, so picking frames repeatedly does not stack
        // blur.
        panel.activity.blurredBitmap = panel.activity.blur(panel.activity.backgroundBitmap, 0.3f, 2);
        // frameMasks[index] pairs with frameImages[index]; the two arrays must stay in the same order.
        panel.activity.maskedBitmap = panel.activity.applyMask(panel.activity.blurredBitmap, BitmapFactory.decodeResource(panel.activity.getResources(), panel.activity.frameMasks[index]));
        panel.activity.backgroundView.setImageBitmap(panel.activity.maskedBitmap);
        // With frameApplied set, the frame image is decoded and set a second time. Otherwise
        // filterResults is read at effectBitmapIndex, which must be in range or the tap throws.
        if (panel.activity.frameApplied) {
            panel.activity.frameView.setImageBitmap(BitmapFactory.decodeResource(panel.activity.getResources(), panel.activity.frameImages[index]));
        } else {
            Bitmap bmp = panel.activity.filterResults[panel.activity.effectBitmapIndex];
        }
    }
}

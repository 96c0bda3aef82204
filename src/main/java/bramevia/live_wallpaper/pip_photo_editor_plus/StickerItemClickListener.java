package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

/**
 * Applies the frame at index: the frame image, then the blurred source cut by the matching mask.
 */
class StickerItemClickListener implements View.OnClickListener {
    final StickerPanelClickListener panel;
    final int index;

    StickerItemClickListener(final StickerPanelClickListener _panel, final int _index) {
        panel = _panel;
        index = _index;
    }

    @Override
    public void onClick(View v) {
        panel.activity.selectedFrame = index;
        panel.activity.frameImage.setImageBitmap(BitmapFactory.decodeResource(panel.activity.getResources(), panel.activity.frameIds[index]));
        // The blur always starts from sourceBitmap, so picking frames repeatedly does not stack
        // blur.
        panel.activity.blurredBitmap = panel.activity.blur(panel.activity.sourceBitmap, 0.3f, 2);
        // maskIds[index] pairs with frameIds[index]; the two arrays must stay in the same order.
        panel.activity.maskedBitmap = panel.activity.applyMask(panel.activity.blurredBitmap, BitmapFactory.decodeResource(panel.activity.getResources(), panel.activity.maskIds[index]));
        panel.activity.blurImage.setImageBitmap(panel.activity.maskedBitmap);
        if (panel.activity.frameApplied) {
            panel.activity.frameImage.setImageBitmap(BitmapFactory.decodeResource(panel.activity.getResources(), panel.activity.frameIds[index]));
        } else {
            Bitmap bmp = panel.activity.effectBitmaps[panel.activity.effectBitmapIndex];
        }
    }
}

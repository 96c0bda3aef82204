/*
 * Layout built on a BlurFrame context that hides the edit controls of each StickerView in a
 * separate container given at construction.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.Context;
import android.widget.RelativeLayout;

public class BlurFrameLayout extends RelativeLayout {
    private RelativeLayout container;
    private Context context;

    public BlurFrameLayout(BlurFrame blurFrame, RelativeLayout containerLayout) {
        super(blurFrame);
        context = blurFrame;
        container = containerLayout;
    }

    public void hideAllControls() {
        // Only direct children of the container are checked; other child types are skipped.
        for (int idx = 0; idx < container.getChildCount(); idx++) {
            if (container.getChildAt(idx) instanceof StickerView) {
                ((StickerView) container.getChildAt(idx)).hideControls();
            }
        }
    }
}

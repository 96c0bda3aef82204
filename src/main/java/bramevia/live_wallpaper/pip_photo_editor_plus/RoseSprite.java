package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.Bitmap;

/**
 * A rose that falls and tumbles the way the flowers do, and is pushed away from a touch.
 */
public class RoseSprite extends RotatingFlake {

    public RoseSprite(Bitmap rose, int cvHeight, int cvWidth) {
        super(rose, cvHeight, cvWidth);
    }
}

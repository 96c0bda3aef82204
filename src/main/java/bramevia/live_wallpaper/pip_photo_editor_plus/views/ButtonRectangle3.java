/*
 * Same as ButtonRectangle in every way; it declares only the constructor layouts need.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus.views;

import android.content.Context;
import android.util.AttributeSet;

public class ButtonRectangle3 extends ButtonRectangle {

    public ButtonRectangle3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Inherits everything from ButtonRectangle; only the XML-inflation constructor is declared.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus.views;

import android.content.Context;
import android.util.AttributeSet;

public class ButtonRectangle2 extends ButtonRectangle {

    public ButtonRectangle2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

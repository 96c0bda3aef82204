/*
 * Adds no behaviour to Button; the two-argument constructor lets layouts inflate it from XML.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A flat rectangular home-screen button.
 */
public class ButtonRectangle extends Button {

    public ButtonRectangle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Turns touches on the hue strip of a ColorPickerDialog into a hue in the range 0 up to, but not
 * including, 360. The hue is stored on the dialog and passed to the saturation-brightness view.
 * The listener then moves the hue cursor, repaints the new-colour swatch and updates the overlay
 * colour.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.MotionEvent;
import android.view.View;

class HueWheelTouchListener implements View.OnTouchListener {
    final ColorPickerDialog dialog;

    HueWheelTouchListener(ColorPickerDialog colorPickerDialog) {
        dialog = colorPickerDialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled = false;
        // Only DOWN, UP and MOVE are handled. Other actions are not consumed.
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE || motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_UP) {
            float f = motionEvent.getY();
            // A touch above the strip gives hue 0.
            if (f < 0.0F)
            {
                f = 0.0F;
            } else
            {
                // map the touch height to a hue, 360 at the top down to 0 at the bottom
                float f1 = dialog.hueView.getMeasuredHeight();
                float y = f;
                // A touch below the strip is clamped just inside it. With a height of 200, y = 250
                // becomes 199.999, which gives a hue of about 0.0018.
                if (f > f1)
                {
                    f1 = dialog.hueView.getMeasuredHeight();
                    y = f1 - 0.001F;
                }
                f1 = 360F - y * (360F / dialog.hueView.getMeasuredHeight());
                f = f1;
                // Only y = 0 gives exactly 360, which is folded to 0. As an example, y = 50 on a
                // 200-pixel strip gives 360 - 50 * 1.8 = 270.
                if (f1 == 360F)
                    f = 0.0F;
            }
            dialog.setHue(f);
            dialog.satBriView.setHue(dialog.getHue());
            dialog.positionHueCursor();
            dialog.newColorView.setBackgroundColor(dialog.getColor());
            dialog.updateOverlayColor();
            handled = true;
        }
        return handled;
    }
}

/*
 * Turns a vertical touch on the dialog's alpha strip into an opacity, where the top edge gives 255
 * and the bottom gives 0. The value is stored with setAlpha, the cursor is moved, and the alpha is
 * merged into the preview color shown in newColorView.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/** Handles touch events on the alpha slider. */
@SuppressLint("ClickableViewAccessibility")
class AlphaSliderTouchListener implements View.OnTouchListener {
	final ColorPickerDialog dialog;

	AlphaSliderTouchListener(ColorPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();

		if (!(action == MotionEvent.ACTION_MOVE
				|| action == MotionEvent.ACTION_UP
				|| action == MotionEvent.ACTION_DOWN)) {
			return false;
		}

		float y = event.getY();
		if (y < 0.f) {
			y = 0.f;
		}

		if (y > dialog.alphaCheckered.getMeasuredHeight()) {
			y = dialog.alphaCheckered.getMeasuredHeight() - .001f;
		}
		// Example with a 256-px strip: y = 0 gives 255, and y = 128 gives round(255 - 127.5) =
		// 128.
		int alpha = Math.round(0xff - y * (0xff / (float) dialog.alphaCheckered.getMeasuredHeight()));
		dialog.setAlpha(alpha);

		// Position the cursor
		dialog.positionAlphaCursor();

		// Set new color's opacity
		alpha = alpha << 8 * 3;
		int color = dialog.getColor();
		color = color & 0x00ffffff; // truncate previous alpha
		color = color | alpha; // add new alpha
		dialog.newColorView.setBackgroundColor(color);

		return true;
	}
}

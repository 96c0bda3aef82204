/*
 * Turns touches on a colour picker's saturation and brightness area into colour values. The touch
 * point is clamped to the area, x sets saturation and y sets value, then the target marker and the
 * new-colour preview are updated from the owner's colour.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.MotionEvent;
import android.view.View;

class CanvasTouchListener implements View.OnTouchListener {
	final ColorPickerDialog owner;
	CanvasTouchListener(ColorPickerDialog owner) {
		this.owner = owner;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE
					|| event.getAction() == MotionEvent.ACTION_DOWN
					|| event.getAction() == MotionEvent.ACTION_UP) {
				float x = event.getX(); // touch
																// event
																// pos
				float y = event.getY();
				// Clamping keeps both ratios between 0 and 1 when a drag leaves the view.
				if (x < 0) {
					x = 0;
				}
				if (x > owner.satBriView.getMeasuredWidth()) {
					x = owner.satBriView.getMeasuredWidth();
				}
				if (y < 0) {
					y = 0;
				}
				if (y > owner.satBriView.getMeasuredHeight()) {
					y = owner.satBriView.getMeasuredHeight();
				}

				// Example: with width 200, x 50 gives saturation 0.25; with height 100, y 25 gives
				// value 0.75, because the top edge is brightest.
				owner.setSaturation(1 / ((float) owner.satBriView.getMeasuredWidth()) * x);
				owner.setValue(1.0f - (1 / ((float) owner.satBriView.getMeasuredHeight()) * y));

				// The marker and the preview update after both setters, so they reflect the new
				// saturation and value.
				owner.positionSatBriTarget();

				owner.newColorView.setBackgroundColor(owner.getColor());

				return true;
			}
		// Other actions, such as cancel, are not consumed.
		return false;
	}
}

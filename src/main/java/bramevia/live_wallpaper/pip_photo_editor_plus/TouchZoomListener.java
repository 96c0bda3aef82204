/*
 * Turns one-finger drags into pans and two-finger gestures into zoom and rotation of an
 * ImageView's image matrix. Each gesture copies matrix into savedMatrix when it starts, and every
 * move rebuilds matrix from that copy plus the total change, so errors do not build up across
 * events. Every event is consumed.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class TouchZoomListener implements View.OnTouchListener {

	Matrix matrix = new Matrix();
	Matrix savedMatrix = new Matrix();
	/**
	 * 0 means no gesture, and MOVE events in that mode leave the matrix as it is.
	 */
	int mode = 0;

	float oldRotation = 0;
	PointF startPoint = new PointF();
	PointF midPoint = new PointF();
	float oldSpacing = 1f;
	float[] pointerCoords = null;
	float newRotation = 0;

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ImageView view = (ImageView) v;

		logEvent(event);

		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			savedMatrix.set(matrix);
			startPoint.set(event.getX(), event.getY());
			mode = 1; // drag
			pointerCoords = null;
			break;
		// Lifting any one finger ends the gesture, so the finger still down after a pinch does not
		// pan until a new DOWN.
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP:
			mode = 0;
			pointerCoords = null;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			oldSpacing = calculateSpacing(event);
			savedMatrix.set(matrix);
			// The scaling pivot stays at the midpoint where the second finger landed and does not
			// follow the fingers.
			calculateMidPoint(midPoint, event);
			mode = 2; // zoom and rotate
			pointerCoords = new float[4];
			pointerCoords[0] = event.getX(0);
			pointerCoords[1] = event.getX(1);
			pointerCoords[2] = event.getY(0);
			pointerCoords[3] = event.getY(1);

			oldRotation = calculateAngle(event);
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == 1) {
				matrix.set(savedMatrix);
				matrix.postTranslate(event.getX() - startPoint.x,
						event.getY() - startPoint.y);
			} else if (mode == 2 && event.getPointerCount() == 2) {

				// Reached only with exactly two pointers; with three or more, moves change
				// nothing.
				float newSpacing = calculateSpacing(event);
				matrix.set(savedMatrix);
				// A spacing of 10 px or less skips scaling. Example: fingers landing 200 px apart
				// and moving to 300 px give a scale of 1.5 around the saved midpoint.
				if (newSpacing > 10f) {
					float scale = (newSpacing / oldSpacing);
					matrix.postScale(scale, scale, midPoint.x, midPoint.y);
				}

				if (pointerCoords != null) {

					newRotation = calculateAngle(event);
					// Angles come from atan2 in -180..180 degrees, so crossing the boundary, say
					// from 170 to -170, gives -340, which draws the same as +20. The pivot is the
					// view centre, not the fingers.
					float rotation = newRotation - oldRotation;

					matrix.postRotate(rotation, view.getMeasuredWidth() / 2,
							view.getMeasuredHeight() / 2);
				}
			}
			break;
		}

		// ImageView uses this matrix only with the MATRIX scale type.
		view.setImageMatrix(matrix);
		return true;
	}

	// Builds a text description of the event; the result is not used.
	private void logEvent(MotionEvent event) {
		String[] eventNames = { "DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE",
				"POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?" };

		StringBuilder sb = new StringBuilder();
		int rawAction = event.getAction();
		int action = rawAction & MotionEvent.ACTION_MASK;

		sb.append("event ACTION_").append(eventNames[action]);
		if (action == MotionEvent.ACTION_POINTER_DOWN
				|| action == MotionEvent.ACTION_POINTER_UP) {
			sb.append("(pid ").append(rawAction >> MotionEvent.ACTION_POINTER_ID_SHIFT);
			sb.append(")");
		}
		sb.append("[");
		for (int i = 0; i < event.getPointerCount(); i++) {
			sb.append("#").append(i);
			sb.append("(pid ").append(event.getPointerId(i));
			sb.append(")=").append((int) event.getX(i));
			sb.append(",").append((int) event.getY(i));
			if (i + 1 < event.getPointerCount())
				sb.append(";");
		}
		sb.append("]");
	}

	/**
	 * Distance between the first two pointers; for example, offsets of 30 and 40 px give 50. It
	 * needs at least two pointers.
	 */
	@SuppressLint("FloatMath")
	private float calculateSpacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	private void calculateMidPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	private float calculateAngle(MotionEvent event) {
		double deltaX = event.getX(0) - event.getX(1);
		double deltaY = event.getY(0) - event.getY(1);
		double radians = Math.atan2(deltaY, deltaX);
		return (float) Math.toDegrees(radians);
	}
}

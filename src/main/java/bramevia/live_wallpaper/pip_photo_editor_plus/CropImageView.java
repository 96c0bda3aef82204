/*
 * Shows an image that can be panned and zoomed, with a list of crop handles drawn over it and
 * driven by touch. Every pan or zoom of the image is copied into each handle's matrix so the
 * handles stay on the image. In selecting mode (a flag on the CropImage activity, which must be
 * this view's context because onTouchEvent casts it), touches focus the handle under the finger.
 * On lift, that handle becomes the activity's selectedHandle, and the other handles are hidden.
 * Otherwise a touch drags or resizes the first handle hit, and the image is panned so that handle
 * stays visible.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Iterator;

public class CropImageView extends ZoomImageView {

	/**
	 * Kept in draw and hit-test order, so when handles overlap, the earliest one in the list wins
	 * the touch.
	 */
	ArrayList cropHandles = new ArrayList();
	/**
	 * hitTest code of the handle being dragged, captured on ACTION_DOWN and passed to every
	 * handleMotion call of that gesture.
	 */
	int activeHandleType;
	CropHandle activeHandle = null;
	/**
	 * Last pointer position, reset after each move, so handleMotion gets the step since the
	 * previous event, not the total since the touch went down.
	 */
	float touchDownX, touchDownY;
	private Context context;

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	protected void onTranslate(float deltaX, float deltaY) {
		// A pan is applied to each handle's matrix as the same translation, and update() is called
		// after every matrix change.
		super.onTranslate(deltaX, deltaY);
		for (int i = 0; i < cropHandles.size(); i++) {
			CropHandle c = (CropHandle) cropHandles.get(i);
			c.matrix.postTranslate(deltaX, deltaY);
			c.update();
		}
	}

	@Override
	protected void onScale(float scale, float centerX, float centerY) {
		super.onScale(scale, centerX, centerY);
		for (Iterator it = cropHandles.iterator(); it.hasNext();) {
			CropHandle c = (CropHandle) it.next();
			// A scale copies the whole image matrix into each handle rather than scaling it in
			// steps.
			c.matrix.set(getImageMatrix());
			c.update();
		}
	}

	public void addCropHandle(CropHandle handle) {
		cropHandles.add(handle);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (int i = 0; i < cropHandles.size(); i++) {
			CropHandle c = (CropHandle) cropHandles.get(i);
			c.draw(canvas);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Only when a bitmap is shown: handles are resynced to the new image matrix, and a focused
		// handle is zoomed to again so it stays framed after a size change.
		if (displayedBitmap.getBitmap() != null) {
			for (Iterator it = cropHandles.iterator(); it.hasNext();) {
				CropHandle c = (CropHandle) it.next();
				c.matrix.set(getImageMatrix());
				c.update();
				if (c.focused) {
					zoomToCrop(c);
				}
			}
		}
	}

	/**
	 * Two passes: first all focus is cleared, then only the first handle hit is focused, so at
	 * most one handle is focused and none is if the touch misses all.
	 */
	private void updateSelection(MotionEvent event) {
		for (int i = 0; i < cropHandles.size(); i++) {
			CropHandle c = (CropHandle) cropHandles.get(i);
			c.setFocused(false);
			c.update();
		}
		for (int i = 0; i < cropHandles.size(); i++) {
			CropHandle c = (CropHandle) cropHandles.get(i);
			int direction = c.hitTest(event.getX(), event.getY());
			// 1 means the touch missed this handle
			if (direction == 1) {

			} else {
				if (!c.isFocused()) {
					c.setFocused(true);
					c.update();
				}
				break;
			}
		}
		invalidate();
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		CropImage cropImage = (CropImage) context;
		// Returning false leaves the gesture unconsumed while busy.
		if (cropImage.busy) // ignore touches while the activity is busy
			return false;

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (cropImage.selecting) {
				updateSelection(event);
			} else {
				for (int i = 0; i < cropHandles.size(); i++) {
					CropHandle c = (CropHandle) cropHandles.get(i);
					int direction = c.hitTest(event.getX(), event.getY());
					if (direction != 1) {
						activeHandleType = direction;
						activeHandle = c;
						touchDownX = event.getX();
						touchDownY = event.getY();
						// 32 moves the whole handle, any other hit resizes it
						activeHandle
								.setMode(direction == 32 ? CropMode.Move
										: CropMode.Grow);
						break;
					}
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (cropImage.selecting) {
				updateSelection(event);
			} else if (activeHandle != null) {
				// Example: a move from (100,100) to (110,95) passes dx=10, dy=-5.
				activeHandle.handleMotion(activeHandleType,
						event.getX() - touchDownX, event.getY() - touchDownY);
				touchDownX = event.getX();
				touchDownY = event.getY();
				keepInBounds(activeHandle);
			}
			break;
		case MotionEvent.ACTION_UP:
			// If no handle is focused, nothing is selected and the code falls through to clearing
			// activeHandle and recentering. The early return true skips that recentering.
			if (cropImage.selecting) {
				for (int i = 0; i < cropHandles.size(); i++) {
					CropHandle c = (CropHandle) cropHandles.get(i);
					if (c.isFocused()) {
						cropImage.selectedHandle = c;
						for (int k = 0; k < cropHandles.size(); k++) {
							if (k != i) {
								CropHandle c2 = (CropHandle) cropHandles.get(k);
								c2.setHidden(true);
							}
						}
						zoomToCrop(c);
						cropImage.selecting = false;
						return true;
					}
				}
			} else if (activeHandle != null) {
				zoomToCrop(activeHandle);
				activeHandle.setMode(CropMode.None);
			}
			activeHandle = null;
			break;
		}

		// After a move the image is recentered only when unzoomed (scale 1); after a lift it is
		// always recentered.
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			if (this.getScale() == 1f)
				center(true, true);
			break;
		case MotionEvent.ACTION_UP:
			center(true, true);
			break;
		}
		return true;
	}

	// pans the image so that the handle stays inside the view
	private void keepInBounds(CropHandle activeHandle) {
		Rect r = activeHandle.drawRect;
		// Example: with left=0 and r.left=-20, dx is 20. If the rect overflows both left and
		// right, the left correction wins, and the same holds for top over bottom.
		int dx = Math.max(0, left - r.left);
		int dx2 = Math.min(0, right - r.right);
		int dy = Math.max(0, top - r.top);
		int dy2 = Math.min(0, bottom - r.bottom);
		dx = dx == 0 ? dx2 : dx;
		dy = dy == 0 ? dy2 : dy;
		if (dx != 0 || dy != 0)
			panBy(dx, dy);
	}

	/**
	 * The target scale makes the handle's rect fill 60% of the view in its tighter direction,
	 * never below 1. Example: a 1000x800 view with a 200x200 rect at scale 1 gives tw=3, th=2.4,
	 * and target 2.4. The change of 0.58 of the target is over 0.1, so the zoom runs about the
	 * crop centre mapped into view coordinates. Smaller changes are skipped, but keepInBounds
	 * still runs.
	 */
	private void zoomToCrop(CropHandle c) {
		Rect r = c.drawRect;
		float width = r.width();
		float height = r.height();
		float tw = getWidth() / width * .6f;
		float th = getHeight() / height * .6f;
		float z = getScale();
		float targetZ = Math.max(1, Math.min(tw, th) * z);
		float diff = targetZ - z;
		if (Math.abs(diff) / targetZ > .1) {
			float[] mid = new float[] { c.cropRect.centerX(), c.cropRect.centerY() };
			getImageMatrix().mapPoints(mid);
			zoomTo(targetZ, mid[0], mid[1], 300f);
		}
		keepInBounds(c);

	}

}

package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * The crop box. cropRect is in bitmap pixels, drawRect is the same box in view pixels through
 * matrix. The box keeps the aspect it was made with and never leaves the bitmap.
 */
class CropHandle {

	// hitTest codes: 1 misses, 2/4/8/16 are the left/right/top/bottom edges, 32 is inside
	private static final float EDGE_SLOP = 20f;
	private static final float MIN_SIZE = 25f;

	Matrix matrix;
	boolean focused;
	Rect drawRect;
	RectF cropRect;
	private final View view;
	private final RectF imageRect;
	private final float aspect;
	private CropMode mode = CropMode.None;
	private boolean hidden;
	private final Paint outlinePaint = new Paint();
	private final Paint shadePaint = new Paint();

	CropHandle(View view, Matrix matrix, Rect imageRect, RectF cropRect) {
		this.view = view;
		this.matrix = new Matrix(matrix);
		this.imageRect = new RectF(imageRect);
		this.cropRect = cropRect;
		aspect = cropRect.width() / cropRect.height();
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(3f);
		outlinePaint.setColor(0xFFFFFFFF);
		outlinePaint.setAntiAlias(true);
		shadePaint.setColor(0x88000000);
		update();
	}

	void update() {
		RectF r = new RectF(cropRect);
		matrix.mapRect(r);
		drawRect = new Rect(Math.round(r.left), Math.round(r.top),
				Math.round(r.right), Math.round(r.bottom));
	}

	void draw(Canvas canvas) {
		if (hidden)
			return;
		Rect r = drawRect;
		if (focused) {
			// darken all around the box, and mark the middle of each edge as a grip
			int w = view.getWidth(), h = view.getHeight();
			canvas.drawRect(0, 0, w, r.top, shadePaint);
			canvas.drawRect(0, r.bottom, w, h, shadePaint);
			canvas.drawRect(0, r.top, r.left, r.bottom, shadePaint);
			canvas.drawRect(r.right, r.top, w, r.bottom, shadePaint);
			canvas.drawCircle(r.left, r.centerY(), 8f, outlinePaint);
			canvas.drawCircle(r.right, r.centerY(), 8f, outlinePaint);
			canvas.drawCircle(r.centerX(), r.top, 8f, outlinePaint);
			canvas.drawCircle(r.centerX(), r.bottom, 8f, outlinePaint);
		}
		canvas.drawRect(r, outlinePaint);
	}

	void setFocused(boolean f) {
		focused = f;
	}

	boolean isFocused() {
		return focused;
	}

	void setHidden(boolean h) {
		hidden = h;
	}

	void setMode(CropMode m) {
		if (m != mode) {
			mode = m;
			view.invalidate();
		}
	}

	/** Which edges (view point within EDGE_SLOP of them) or the inside the point hits. */
	int hitTest(float x, float y) {
		Rect r = drawRect;
		boolean acrossY = y >= r.top - EDGE_SLOP && y < r.bottom + EDGE_SLOP;
		boolean acrossX = x >= r.left - EDGE_SLOP && x < r.right + EDGE_SLOP;
		int hit = 1;
		if (acrossY && Math.abs(x - r.left) < EDGE_SLOP)
			hit |= 2;
		if (acrossY && Math.abs(x - r.right) < EDGE_SLOP)
			hit |= 4;
		if (acrossX && Math.abs(y - r.top) < EDGE_SLOP)
			hit |= 8;
		if (acrossX && Math.abs(y - r.bottom) < EDGE_SLOP)
			hit |= 16;
		if (hit == 1 && r.contains((int) x, (int) y))
			hit = 32;
		return hit;
	}

	/** Moves (edge 32) or resizes by the given edges for a drag of (dx, dy) view pixels. */
	void handleMotion(int edge, float dx, float dy) {
		if (edge == 1)
			return;
		dx *= cropRect.width() / drawRect.width();
		dy *= cropRect.height() / drawRect.height();
		if (edge == 32)
			moveBy(dx, dy);
		else
			growBy(edge, dx, dy);
		update();
		view.invalidate();
	}

	private void moveBy(float dx, float dy) {
		cropRect.offset(dx, dy);
		keepInImage();
	}

	/**
	 * The dragged edges follow the finger and the opposite edges stay. The other side follows the
	 * aspect, about its middle when no edge of it is dragged.
	 */
	private void growBy(int edge, float dx, float dy) {
		RectF r = cropRect;
		float w = r.width() + ((edge & 2) != 0 ? -dx : (edge & 4) != 0 ? dx : 0);
		float h = r.height() + ((edge & 8) != 0 ? -dy : (edge & 16) != 0 ? dy : 0);
		if ((edge & 6) != 0)
			h = w / aspect;
		else
			w = h * aspect;
		if (w < MIN_SIZE) {
			w = MIN_SIZE;
			h = w / aspect;
		}
		if (w > imageRect.width()) {
			w = imageRect.width();
			h = w / aspect;
		}
		if (h > imageRect.height()) {
			h = imageRect.height();
			w = h * aspect;
		}
		float x = (edge & 2) != 0 ? r.right - w : (edge & 4) != 0 ? r.left : r.centerX() - w / 2;
		float y = (edge & 8) != 0 ? r.bottom - h : (edge & 16) != 0 ? r.top : r.centerY() - h / 2;
		r.set(x, y, x + w, y + h);
		keepInImage();
	}

	private void keepInImage() {
		RectF r = cropRect;
		r.offset(Math.max(0, imageRect.left - r.left), Math.max(0, imageRect.top - r.top));
		r.offset(Math.min(0, imageRect.right - r.right), Math.min(0, imageRect.bottom - r.bottom));
	}
}

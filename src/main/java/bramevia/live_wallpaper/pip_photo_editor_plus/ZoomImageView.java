package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows a bitmap fitted into the view (the base matrix) under the user's zoom and pan (the
 * supplementary matrix). Subclasses follow every pan through onTranslate and every zoom
 * through onScale.
 */
public abstract class ZoomImageView extends ImageView {

	BitmapWrapper displayedBitmap = new BitmapWrapper(null);
	// the view's bounds in its parent, as of the last layout
	int left, top, right, bottom;
	private final Matrix baseMatrix = new Matrix();
	private final Matrix suppMatrix = new Matrix();
	private final Matrix displayMatrix = new Matrix();

	public ZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ImageView.ScaleType.MATRIX);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		// A bitmap set before the first layout is fitted now that the size is known.
		fitBase();
		setImageMatrix(getImageViewMatrix());
	}

	public void setBitmap(Bitmap bitmap, boolean reset) {
		setImage(new BitmapWrapper(bitmap), reset);
	}

	/** Shows the bitmap fitted to the view; reset also drops the user's zoom and pan. */
	public void setImage(BitmapWrapper bitmap, boolean reset) {
		displayedBitmap = bitmap;
		setImageBitmap(bitmap.getBitmap());
		if (reset)
			suppMatrix.reset();
		fitBase();
		setImageMatrix(getImageViewMatrix());
	}

	private void fitBase() {
		Bitmap b = displayedBitmap.getBitmap();
		baseMatrix.reset();
		if (b == null || getWidth() == 0)
			return;
		float scale = Math.min((float) getWidth() / b.getWidth(),
				(float) getHeight() / b.getHeight());
		baseMatrix.postScale(scale, scale);
		baseMatrix.postTranslate((getWidth() - b.getWidth() * scale) / 2,
				(getHeight() - b.getHeight() * scale) / 2);
	}

	private Matrix getImageViewMatrix() {
		displayMatrix.set(baseMatrix);
		displayMatrix.postConcat(suppMatrix);
		return displayMatrix;
	}

	/** The user's zoom: 1 while the bitmap is just fitted. */
	public float getScale() {
		float[] values = new float[9];
		suppMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	/**
	 * Pans so that, on each asked axis, a bitmap smaller than the view is centred and a larger
	 * one leaves no gap at either side.
	 */
	public void center(boolean horizontal, boolean vertical) {
		Bitmap b = displayedBitmap.getBitmap();
		if (b == null)
			return;
		RectF r = new RectF(0, 0, b.getWidth(), b.getHeight());
		getImageViewMatrix().mapRect(r);
		float dx = horizontal ? centerShift(r.left, r.right, getWidth()) : 0;
		float dy = vertical ? centerShift(r.top, r.bottom, getHeight()) : 0;
		if (dx != 0 || dy != 0)
			onTranslate(dx, dy);
	}

	private static float centerShift(float start, float end, int size) {
		if (end - start < size)
			return (size - (end - start)) / 2 - start;
		if (start > 0)
			return -start;
		if (end < size)
			return size - end;
		return 0;
	}

	protected void onTranslate(float deltaX, float deltaY) {
		suppMatrix.postTranslate(deltaX, deltaY);
		setImageMatrix(getImageViewMatrix());
	}

	/** Zooms at once to the given scale about the view point (centerX, centerY). */
	protected void onScale(float scale, float centerX, float centerY) {
		float delta = scale / getScale();
		suppMatrix.postScale(delta, delta, centerX, centerY);
		setImageMatrix(getImageViewMatrix());
		center(true, true);
	}

	/** Zooms to the given scale step by step over durationMs milliseconds. */
	public void zoomTo(final float scale, final float centerX,
			final float centerY, final float durationMs) {
		final float startScale = getScale();
		final long startTime = SystemClock.uptimeMillis();
		post(new Runnable() {
			public void run() {
				float now = Math.min(durationMs, SystemClock.uptimeMillis() - startTime);
				onScale(startScale + (scale - startScale) * now / durationMs, centerX, centerY);
				if (now < durationMs)
					postDelayed(this, 16);
			}
		});
	}

	public void panBy(float deltaX, float deltaY) {
		onTranslate(deltaX, deltaY);
	}
}

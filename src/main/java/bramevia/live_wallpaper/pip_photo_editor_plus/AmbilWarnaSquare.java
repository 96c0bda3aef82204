/*
 * Draws the saturation/value square of a colour picker for the hue held in color[0]. setHue stores
 * a new hue and invalidates, so onDraw rebuilds both gradients at the view's measured size.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The saturation/value square of the colour picker: white to the hue from left to right, darkened
 * to black from top to bottom.
 */
public class AmbilWarnaSquare extends View {
	final Paint paint = new Paint();
	/**
	 * This is the HSV triple given to Color.HSVToColor. setHue changes only the hue, and
	 * saturation and value start at 1, so the gradient's end colour is the pure hue at full
	 * brightness.
	 */
	final float[] color = { 1f, 1f, 1f };

	public AmbilWarnaSquare(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Shader value = new LinearGradient(0f, 0f, 0f, getMeasuredHeight(), 0xffffffff, 0xff000000,
				Shader.TileMode.CLAMP);
		Shader saturation = new LinearGradient(0f, 0f, getMeasuredWidth(), 0f, 0xffffffff,
				Color.HSVToColor(color), Shader.TileMode.CLAMP);
		// MULTIPLY joins the two gradients. The top row shows the white-to-hue ramp unchanged, and
		// each lower row is scaled toward black until the bottom row is black.
		paint.setShader(new ComposeShader(value, saturation, PorterDuff.Mode.MULTIPLY));
		canvas.drawRect(0f, 0f, getMeasuredWidth(), getMeasuredHeight(), paint);
	}

	void setHue(float hue) {
		color[0] = hue;
		invalidate();
	}
}

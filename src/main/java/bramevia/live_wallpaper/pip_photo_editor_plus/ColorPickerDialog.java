package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Holds the color as hue, saturation and value in hsv, with alpha kept separately in alpha (0 to
 * 255).
 */
public class ColorPickerDialog {
	/** Callback of the dialog's caller. **/

	final FrameSelectCallback listener;
	final AmbilWarnaSquare satBriView;
	final Dialog dialog;
	final float[] hsv = new float[3];
	final boolean hasAlpha;
	int alpha;
	final ImageView alphaCursor;
	private Button okButton, cancelButton;
	final View hueView, oldColorView, newColorView, overlay;
	final ImageView hueCursor, alphaCheckered, satBriTarget;
	final ViewGroup container;
	View dialogView;

	@SuppressLint({ "InflateParams", "ClickableViewAccessibility" })
	public ColorPickerDialog(Activity activity, Context context, int color,
			boolean hasAlpha, FrameSelectCallback listener) {
		this.hasAlpha = hasAlpha;
		this.listener = listener;

		// Without an alpha slider the color is forced opaque by setting the top byte to 0xff, so
		// alpha starts at 255.
		if (!hasAlpha) {
			color |= 0xff << 24;
		}

		// colorToHSV ignores alpha, which is why alpha is read out into its own field.
		Color.colorToHSV(color, hsv);
		this.alpha = Color.alpha(color);

		this.dialog = new Dialog(activity, R.style.DialogSlideAnimationTopDown);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialogView = ((LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.ambilwarna_dialog, null);
		dialog.setContentView(dialogView);

		System.out.println("before");

		hueView = dialogView.findViewById(R.id.ambilwarna_viewHue);

		satBriView = dialogView
				.findViewById(R.id.ambilwarna_viewSatBri);
		hueCursor = dialogView.findViewById(R.id.ambilwarna_cursor);
		oldColorView = dialogView.findViewById(R.id.ambilwarna_oldColor);
		newColorView = dialogView.findViewById(R.id.ambilwarna_newColor);

		satBriTarget = dialogView
				.findViewById(R.id.ambilwarna_target);
		container = dialogView
				.findViewById(R.id.ambilwarna_viewContainer);
		overlay = dialogView.findViewById(R.id.ambilwarna_overlay);
		alphaCursor = dialogView
				.findViewById(R.id.ambilwarna_alphaCursor);
		alphaCheckered = dialogView
				.findViewById(R.id.ambilwarna_alphaCheckered);
		okButton = dialogView.findViewById(R.id.button1);
		cancelButton = dialogView.findViewById(R.id.button2);

		// When hasAlpha is false the slider views are hidden, and below they get no touch
		// listener.
		overlay.setVisibility(hasAlpha ? View.VISIBLE : View.GONE);
		alphaCursor.setVisibility(hasAlpha ? View.VISIBLE : View.GONE);
		alphaCheckered.setVisibility(hasAlpha ? View.VISIBLE : View.GONE);
		satBriView.setHue(getHue());

		oldColorView.setBackgroundColor(color);
		newColorView.setBackgroundColor(color);

		okButton.setOnClickListener(new ShareDialogConfirmListener(this));

		cancelButton.setOnClickListener(new DialogDismissListener(this));
		/**
		 * set up on touch listener for HUE wheel.
		 */
		hueView.setOnTouchListener(new HueWheelTouchListener(this));
		/**
		 * set up on touch listener for ALPHA slider.
		 */
		if (hasAlpha) {
			alphaCheckered.setOnTouchListener(new AlphaSliderTouchListener(
					this));
		}
		/**
		 * setup on touch listener for Saturation and brightness.
		 */
		satBriView.setOnTouchListener(new CanvasTouchListener(this));

		positionHueCursor();
		// The measured sizes used by the position methods are only known after layout, which is
		// when this listener is called.
		dialogView.getViewTreeObserver().addOnGlobalLayoutListener(
				new LayoutReadyListener(this));
	}

	void setHue(float hue) {
		hsv[0] = hue;
	}

	void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	final void setSaturation(float saturation) {
		hsv[1] = saturation;
	}

	final void setValue(float value) {
		hsv[2] = value;
	}

	final float getHue() {
		return hsv[0];
	}

	private float getAlpha() {
		return alpha;
	}

	private float getSaturation() {
		return hsv[1];
	}

	private float getValue() {
		return hsv[2];
	}

	/**
	 * The gradient runs from the current opaque color at the top to fully transparent at the
	 * bottom.
	 */
	final void updateOverlayColor() {
		GradientDrawable overlayGradient = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM, new int[] { Color.HSVToColor(hsv),
						0 });
		overlay.setBackgroundDrawable(overlayGradient);
	}

	/** Moves the cursor layout so that it is on the hue bar. */
	protected void positionHueCursor() {
		float cursorY;
		// Hue maps bottom to top: with a bar 360 px high, hue 90 gives y = 270. Hue 0 gives y =
		// 360, which wraps to 0 below, so hue 0 and hue 360 both sit at the top.
		cursorY = hueView.getMeasuredHeight()
				- getHue()
				* hueView.getMeasuredHeight()
				/ 360.0f;
		/**
		 * a cursor that would sit at the bottom end of the bar is drawn at
		 * the top instead.
		 */
		if (cursorY == hueView.getMeasuredHeight()) {
			cursorY = 0;
		}
		/**
		 * 
		 * Set up LayoutParams used to position the cursor layout.
		 */

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) hueCursor
				.getLayoutParams();
		/* Position so that it is in correct x - axis */

		layoutParams.leftMargin = (int) (hueView.getLeft()
				- Math.floor(hueCursor.getMeasuredWidth() / 2)
				- container.getPaddingLeft());

		/* Position so that it is in correct y - axis */

		layoutParams.topMargin = (int) (cursorY + hueView.getTop()
				- Math.floor(hueCursor.getMeasuredHeight() / 2)
				- container.getPaddingTop());

		hueCursor.setLayoutParams(layoutParams);
	}

	/**
	 * Moves the target so that it is at the current saturation and value on
	 * the saturation/brightness square
	 */
	protected void positionSatBriTarget() {
		float sat, val, x, y;
		sat = getSaturation();
		// Saturation 0 to 1 runs left to right, and value runs top (1) to bottom (0). On a 200x200
		// square, s = 0.25 and v = 0.8 give x = 50, y = 40.
		x = sat * satBriView.getMeasuredWidth();
		val = 1 - getValue();
		y = val * satBriView.getMeasuredHeight();
		/**
		 * 
		 * Set up LayoutParams used to position the cursor layout.
		 */
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) satBriTarget
				.getLayoutParams();
		/* position so that it is in cursor left most position */

		layoutParams.leftMargin = (int) (x
				+ satBriView.getLeft()
				- Math.floor(satBriTarget.getMeasuredWidth() / 2) - container
				.getPaddingLeft());

		layoutParams.topMargin = (int) (y
				+ satBriView.getTop()
				- Math.floor(satBriTarget.getMeasuredHeight() / 2) - container
				.getPaddingTop());
		satBriTarget.setLayoutParams(layoutParams);
	}

	/**
	 * Moves the cursor layout onto the alpha slider at the position of the
	 * current alpha
	 */
	protected void positionAlphaCursor() {
		float alpha, y;
		int height;
		height = alphaCheckered.getMeasuredHeight();
		alpha = getAlpha();
		// Alpha 255 sits at the top and 0 at the bottom. With a height of 255, alpha 128 gives y =
		// 127.
		y = height - (height * alpha / 0xff);
		/**
		 * 
		 * Set up LayoutParams used to position the cursor layout.
		 */
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) alphaCursor
				.getLayoutParams();
		/* align cursor to canvas to correct position */

		layoutParams.leftMargin = (int) (alphaCheckered.getLeft()
				- Math.floor(alphaCursor.getMeasuredWidth() / 2) - container
				.getPaddingLeft());
		/* position */

		layoutParams.topMargin = (int) (y + alphaCheckered.getTop()
				- Math.floor(alphaCursor.getMeasuredHeight() / 2) - container
				.getPaddingTop());

		alphaCursor.setLayoutParams(layoutParams);

	}

	/** Returns the selected color with its alpha **/

	int getColor() {

		// HSVToColor returns an opaque color. Its alpha byte is masked off and replaced, since &
		// binds tighter than |. Example: alpha 0x80 gives 0x80RRGGBB.
		return Color.HSVToColor(hsv) & 0x00ffffff | (alpha << 24);
	}

	public void show() {
		dialog.show();
	}

}

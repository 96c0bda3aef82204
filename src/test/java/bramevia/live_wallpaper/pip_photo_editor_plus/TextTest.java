/*
 * Robolectric tests for the three text screens TextActivity, TextActivityba and TextActivityfo,
 * which turn entered text into a StickerView on the editor's sticker container. They also test
 * StickerView's drag, scale, rotate and delete handles, TouchImageView with no picture, and
 * PhotoShare's share, wallpaper and home buttons. One container is placed in the static
 * stickerContainer fields of BlurFrame, BlurFrameone and BlurFrametwo, and each text test also
 * fills the matching static text-sticker field before opening its screen. addSticker walks a
 * screen through text, font, colour, size and OK, then compares the sticker's bitmap pixel by
 * pixel with rendered().
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import java.io.ByteArrayOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextTest {

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void touch(View view, int action, float x, float y) {
		// The event's coordinates are in the target view's own space. It is recycled after
		// dispatch because obtain takes it from a pool.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** The editor's sticker container, laid out at 1000 x 1000 px. */
	private static RelativeLayout container() {
		RelativeLayout container = new RelativeLayout(RuntimeEnvironment.getApplication());
		// A chained assignment, so all three editor classes share the same container.
		BlurFrame.stickerContainer = BlurFrameone.stickerContainer = BlurFrametwo.stickerContainer = container;
		layout(container);
		return container;
	}

	private static void layout(View view) {
		// EXACTLY fixes the size at 1000 px whatever the children want. Re-running layout after
		// margin changes applies the sticker's new position before the next touch.
		int size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
		view.measure(size, size);
		view.layout(0, 0, 1000, 1000);
	}

	/** Opens a text screen as its editor does; its first dialog asks for the text. */
	private static Activity open(Class<? extends Activity> screen, String text) {
		Activity activity = Robolectric.buildActivity(screen,
				new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).setText(text);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		return activity;
	}

	private static void pressOk(Activity activity) {
		View ok = activity.findViewById(R.id.oktextn);
		// OK is driven by raw touch events rather than performClick, so both down and up are sent.
		touch(ok, ACTION_DOWN, 1, 1);
		touch(ok, ACTION_UP, 1, 1);
	}

	/** The text as drawTextSticker renders it: the chosen size 50 in font105, blue. */
	private static Bitmap rendered(String text) {
		Paint paint = new Paint();
		paint.setTextSize(50);
		paint.setTypeface(Typeface.createFromAsset(RuntimeEnvironment.getApplication().getAssets(), "fonts/font105.ttf"));
		paint.setColor(Color.BLUE);
		// The baseline is the ascent rounded to whole pixels. The bitmap is the rounded text width
		// wide and descent plus baseline plus 50 px tall. These figures must match the screen's
		// own drawing exactly for sameAs to pass.
		float baseline = (int) (-paint.ascent() + 0.5f);
		Bitmap bitmap = Bitmap.createBitmap((int) (paint.measureText(text) + 0.5f),
				(int) (paint.descent() + baseline + 50f), Bitmap.Config.ARGB_8888);
		new Canvas(bitmap).drawText(text, 0, baseline, paint);
		return bitmap;
	}

	private static Typeface chosenFont(Activity activity) {
		// Each screen keeps its chosen font in its own field, named fontTypeface or typeface.
		return activity instanceof TextActivity ? ((TextActivity) activity).fontTypeface
				: activity instanceof TextActivityba ? ((TextActivityba) activity).typeface
				: ((TextActivityfo) activity).typeface;
	}

	/** Text, font, colour, size and OK on one text screen; returns the sticker it adds. */
	private static StickerView addSticker(Class<? extends Activity> screen, RelativeLayout container) {
		Activity activity = open(screen, "Hello");
		TextView preview = activity.findViewById(R.id.textalertview);
		assertEquals("Hello", preview.getText().toString());

		activity.findViewById(R.id.stylealert).performClick();
		idle();
		ListView fonts = activity.findViewById(R.id.listview);
		assertEquals(View.VISIBLE, fonts.getVisibility());
		// Row 3 of the font list is font105, the typeface checked a few lines below.
		fonts.getChildAt(3).findViewById(R.id.radiobutton).performClick();
		idle();
		// closing and reopening the list keeps the chosen row checked, and its redraws keep the font
		activity.findViewById(R.id.stylealert).performClick();
		activity.findViewById(R.id.stylealert).performClick();
		idle();
		assertTrue(((RadioButton) fonts.getChildAt(3).findViewById(R.id.radiobutton)).isChecked());
		assertFalse(((RadioButton) fonts.getChildAt(0).findViewById(R.id.radiobutton)).isChecked());
		assertSame(Typeface.createFromAsset(activity.getAssets(), "fonts/font105.ttf"), chosenFont(activity));

		activity.findViewById(R.id.coloralert).performClick();
		idle();
		Dialog picker = ShadowDialog.getLatestDialog();
		View hue = picker.findViewById(R.id.ambilwarna_viewHue);
		touch(hue, ACTION_DOWN, 5, hue.getMeasuredHeight() / 3f); // hue 240
		View square = picker.findViewById(R.id.ambilwarna_viewSatBri);
		touch(square, ACTION_DOWN, square.getMeasuredWidth(), 0); // full saturation and value
		// button1 confirms the colour picker, which must then close.
		picker.findViewById(R.id.button1).performClick();
		assertFalse(picker.isShowing());
		assertEquals(Color.BLUE, preview.getCurrentTextColor());

		activity.findViewById(R.id.sizealert).performClick();
		idle();
		AlertDialog size = ShadowAlertDialog.getLatestAlertDialog();
		((SeekBar) shadowOf(size).getView()).setProgress(50);
		size.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(50f, preview.getTextSize(), 0.5f);
		assertEquals(50, activity.getSharedPreferences("MyPreference", 0).getInt("seek", 0));

		pressOk(activity);
		// OK finishes the screen and adds exactly one sticker to the empty container.
		assertTrue(activity.isFinishing());
		assertEquals(1, container.getChildCount());
		StickerView sticker = (StickerView) container.getChildAt(0);
		ImageView clipart = sticker.findViewById(R.id.clipart);
		assertTrue(((BitmapDrawable) clipart.getDrawable()).getBitmap().sameAs(rendered("Hello")));
		return sticker;
	}

	@Test
	public void textActivityPutsTheStyledTextOnBlurFrame() {
		RelativeLayout container = container();
		// The editor activity is only built, not set up; the layout just needs it as a context
		// alongside the container.
		BlurFrame.textSticker = new BlurFrameLayout(Robolectric.buildActivity(BlurFrame.class).get(), container);
		StickerView sticker = addSticker(TextActivity.class, container);
		// a tap on the sticker hides its handles, as the editor's own taps do
		sticker.performClick();
		assertEquals(View.GONE, sticker.findViewById(R.id.del).getVisibility());
		assertEquals(View.GONE, sticker.findViewById(R.id.sacle).getVisibility());
	}

	@Test
	public void textActivitybaPutsTheStyledTextOnBlurFrameone() {
		RelativeLayout container = container();
		BlurFrameone.textSticker = new BlurFrameLayoutOne(Robolectric.buildActivity(BlurFrameone.class).get(), container);
		StickerView sticker = addSticker(TextActivityba.class, container);
		sticker.performClick();
		assertEquals(View.GONE, sticker.findViewById(R.id.rotate).getVisibility());
	}

	@Test
	public void textActivityfoPutsTheStyledTextOnBlurFrametwo() {
		RelativeLayout container = container();
		BlurFrametwo.textOverlay = new BlurFrameLayoutTwo(Robolectric.buildActivity(BlurFrametwo.class).get(), container);
		StickerView sticker = addSticker(TextActivityfo.class, container);
		// TextActivityfo additionally keeps its result in the static textResult.
		assertTrue(TextActivityfo.textResult != null);
		sticker.performClick();
		assertEquals(View.GONE, sticker.findViewById(R.id.rotate).getVisibility());
	}

	@Test
	public void emptyTextIsRefused() {
		RelativeLayout container = container();
		// Empty text triggers the toast when the text dialog is accepted, on the colour button and
		// on OK. OK then neither finishes the screen nor adds a sticker.
		Activity activity = open(TextActivity.class, "");
		assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		activity.findViewById(R.id.coloralert).performClick();
		assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		pressOk(activity);
		assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		assertEquals(0, container.getChildCount());
	}

	@Test
	public void stickerMovesScalesRotatesAndIsDeleted() {
		RelativeLayout container = container();
		// Added to a RelativeLayout, the sticker gets RelativeLayout params, whose margins and
		// size the handles change in place.
		StickerView sticker = new StickerView(RuntimeEnvironment.getApplication());
		container.addView(sticker);
		layout(container);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sticker.getLayoutParams();

		// A drag from (100, 100) to (150, 180) moves the margins by the delta, from 0 to (50, 80).
		touch(sticker, ACTION_DOWN, 100, 100);
		touch(sticker, ACTION_MOVE, 150, 180);
		assertEquals(50, params.leftMargin);
		assertEquals(80, params.topMargin);
		layout(container);

		View scale = sticker.findViewById(R.id.sacle);
		// A 50 px drag on the scale handle leaves the sticker 500 x 400.
		touch(scale, ACTION_DOWN, 0, 0);
		touch(scale, ACTION_MOVE, 50, 0);
		assertEquals(500, params.width);
		assertEquals(400, params.height);
		assertEquals(0, params.leftMargin); // grown about its centre
		layout(container);

		// from right of the centre to straight above it: a quarter turn anticlockwise
		View rotate = sticker.findViewById(R.id.rotate);
		// Centre is the left and top margins plus half of 500 x 400.
		int centreX = params.leftMargin + 250, centreY = params.topMargin + 200;
		touch(rotate, ACTION_DOWN, centreX + 100, centreY);
		// The handle moves from angle 0 to straight up, and the rotation is stored as 270 rather
		// than -90.
		touch(rotate, ACTION_MOVE, centreX, centreY - 100);
		assertEquals(270f, sticker.getRotation(), 0.01f);
		// turned a quarter, a drag to the right runs along the sticker's height
		touch(scale, ACTION_DOWN, 0, 0);
		touch(scale, ACTION_MOVE, 50, 0);
		assertEquals(500, params.width);
		assertEquals(500, params.height);

		// The del handle removes the sticker from its container.
		sticker.findViewById(R.id.del).performClick();
		assertEquals(0, container.getChildCount());
	}

	@Test
	public void touchImageViewWithoutAPictureDrawsNothing() {
		Bitmap shot = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		// With null attributes and no picture, drawing leaves the pixel at 0, fully transparent.
		new TouchImageView(RuntimeEnvironment.getApplication(), null).draw(new Canvas(shot));
		assertEquals(0, shot.getPixel(5, 5));
	}

	@Test
	public void photoShareShowsTheSavedPictureAndSharesIt() {
		Bitmap picture = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.RED);
		// PhotoShare shows and shares the static sharedBitmap, so it must be set before the
		// activity is built.
		PhotoShare.sharedBitmap = picture;
		PhotoShare share = Robolectric.buildActivity(PhotoShare.class).setup().get();
		ImageView shown = share.findViewById(R.id.shareImage);
		assertSame(picture, ((BitmapDrawable) shown.getDrawable()).getBitmap());

		// Writes to this content Uri are captured in a byte buffer. The share must save the
		// picture there and send the same Uri.
		Uri stored = Uri.parse("content://media/external/images/media/1");
		ByteArrayOutputStream file = new ByteArrayOutputStream();
		shadowOf(share.getContentResolver()).registerOutputStream(stored, file);
		share.findViewById(R.id.shareButton).performClick();
		// The started activity is a chooser wrapping the send intent in EXTRA_INTENT.
		Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(stored, send.getParcelableExtra(Intent.EXTRA_STREAM));
		Bitmap sent = BitmapFactory.decodeByteArray(file.toByteArray(), 0, file.size());
		assertEquals(40, sent.getWidth());
		// The colour check allows a few levels of difference after encoding and decoding.
		assertTrue(Color.red(sent.getPixel(20, 30)) > 250 && Color.green(sent.getPixel(20, 30)) < 5);
	}

	@Test
	public void photoShareSetsTheWallpaperAndGoesHome() {
		Bitmap picture = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.GREEN);
		PhotoShare.sharedBitmap = picture;
		PhotoShare share = Robolectric.buildActivity(PhotoShare.class).setup().get();
		// The wallpaper button hands the picture unchanged to the WallpaperManager.
		share.findViewById(R.id.wallpaperButton).performClick();
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(share)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertTrue(wallpaper.sameAs(picture));

		// Home starts MainActivity1 and finishes the share screen.
		share.findViewById(R.id.homeButton).performClick();
		assertEquals(MainActivity1.class.getName(),
				shadowOf(share).getNextStartedActivity().getComponent().getClassName());
		assertTrue(share.isFinishing());
	}
}

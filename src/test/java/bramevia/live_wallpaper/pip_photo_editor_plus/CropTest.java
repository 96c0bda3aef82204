/*
 * Robolectric tests for the CropImage activity: they write a four-colour 400x300 JPEG to the app's
 * files directory, launch CropImage with the path and a 3:5 aspect as PhotoPickerFragment does,
 * and wait until a crop handle exists. Touch gestures then move and resize the handle, and the
 * tests check its box in picture pixels (cropRect) against the on-screen box (drawRect). Other
 * tests cover rotation, the saved crop, cancelling and a file that holds no picture.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropTest {

	/**
	 * Shared by open, start and the tests, which reread the same file after save or cancel.
	 */
	private File file;

	// a 400x300 JPEG: red, green / blue, yellow quarters
	private CropImage open() throws Exception {
		Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		int[] colors = { Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW };
		for (int i = 0; i < 4; i++) {
			Paint p = new Paint();
			p.setColor(colors[i]);
			// Worked example: i = 2 gives the rectangle (0, 150, 200, 300), blue in the
			// bottom-left; i = 3 gives (200, 150, 400, 300), yellow in the bottom-right.
			c.drawRect(i % 2 * 200, i / 2 * 150, i % 2 * 200 + 200, i / 2 * 150 + 150, p);
		}
		file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "temp_photo.jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// JPEG at quality 95 is lossy, which is why assertColor allows some difference per
			// channel.
			b.compress(Bitmap.CompressFormat.JPEG, 95, out);
		}
		return start();
	}

	// the intent PhotoPickerFragment.startCrop sends
	private CropImage start() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImage.class)
				.putExtra("image-path", file.getPath()).putExtra("scale", true)
				.putExtra("aspectX", 3).putExtra("aspectY", 5);
		CropImage a = Robolectric.buildActivity(CropImage.class, intent).setup().get();
		// Polls up to 500 times with a 10 ms sleep each (about 5 s). Real time passes for work the
		// looper does not drive, and idle runs what it posts back. The loop ends when a handle
		// appears or the activity finishes on a bad file.
		for (int i = 0; i < 500 && a.selectedHandle == null && !a.isFinishing(); i++) {
			Thread.sleep(10);
			shadowOf(getMainLooper()).idle();
		}
		return a;
	}

	private static void drag(CropImage a, float x, float y, float dx, float dy) {
		// Down, one move and up, all at time 0; the move carries the whole offset.
		a.imageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		a.imageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
		a.imageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
		// Idling a full second lets any delayed redraw or settling animation finish before the box
		// is read.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private static void assertAspect(RectF r) {
		// 3/5 = 0.6, so the width-to-height ratio must stay between 0.59 and 0.61.
		assertEquals(3f / 5f, r.width() / r.height(), 0.01f);
	}

	private static void assertColor(int expected, int actual) {
		// A channel may differ by up to 19 to allow for JPEG loss.
		assertTrue(Math.abs(Color.red(expected) - Color.red(actual)) < 20
				&& Math.abs(Color.green(expected) - Color.green(actual)) < 20
				&& Math.abs(Color.blue(expected) - Color.blue(actual)) < 20);
	}

	@Test
	public void boxKeepsAskedAspectInsidePicture() throws Exception {
		RectF r = open().selectedHandle.cropRect;
		assertAspect(r);
		// cropRect is in picture pixels, so it must fit inside 400x300.
		assertTrue(r.left >= 0 && r.top >= 0 && r.right <= 400 && r.bottom <= 300);
	}

	@Test
	public void dragInsideMovesBox() throws Exception {
		CropImage a = open();
		CropHandle h = a.selectedHandle;
		RectF before = new RectF(h.cropRect);
		// Converts screen pixels to picture pixels; a 20-pixel drag should move the box by 20 *
		// perPixel in the picture.
		float perPixel = before.width() / h.drawRect.width();
		drag(a, h.drawRect.centerX(), h.drawRect.centerY(), 20, 10);
		assertEquals(before.left + 20 * perPixel, h.cropRect.left, 1f);
		assertEquals(before.top + 10 * perPixel, h.cropRect.top, 1f);
		assertEquals(before.width(), h.cropRect.width(), 0.01f);
	}

	@Test
	public void dragOnEdgeResizesAndKeepsAspect() throws Exception {
		CropImage a = open();
		CropHandle h = a.selectedHandle;
		RectF before = new RectF(h.cropRect);
		float perPixel = before.width() / h.drawRect.width();
		// Grabbing the right edge halfway down keeps the left edge fixed and widens the box while
		// holding 3:5.
		drag(a, h.drawRect.right, h.drawRect.centerY(), 20, 0);
		assertEquals(before.left, h.cropRect.left, 0.01f);
		assertEquals(before.width() + 20 * perPixel, h.cropRect.width(), 1f);
		assertAspect(h.cropRect);
	}

	@Test
	public void boxStopsAtPictureEdges() throws Exception {
		CropImage a = open();
		CropHandle h = a.selectedHandle;
		float width = h.cropRect.width();
		// A 300-pixel drag to the left pushes the box against the picture's left edge, where it
		// stops at 0 with its size unchanged.
		drag(a, h.drawRect.centerX(), h.drawRect.centerY(), -300, 0);
		assertEquals(0f, h.cropRect.left, 0.01f);
		assertEquals(width, h.cropRect.width(), 0.01f);
		// growing past the picture stops at its height, still at 3:5
		drag(a, h.drawRect.centerX(), h.drawRect.bottom, 0, 400);
		// At the full height of 300 the 3:5 width is 180.
		assertEquals(300f, h.cropRect.height(), 0.01f);
		assertAspect(h.cropRect);
	}

	@Test
	public void rotateTurnsPicture() throws Exception {
		CropImage a = open();
		a.findViewById(R.id.rotateRight).performClick();
		shadowOf(getMainLooper()).idle();
		// A quarter turn swaps the sides: 400x300 becomes 300x400.
		assertEquals(300, CropImage.currentBitmap.getWidth());
		assertEquals(400, CropImage.currentBitmap.getHeight());
		// turned clockwise: the blue bottom-left quarter is now at the top left
		assertColor(Color.BLUE, CropImage.currentBitmap.getPixel(10, 10));
		// After the turn there is still exactly one handle, rebuilt inside the new 300x400 bounds.
		assertEquals(1, ((CropImageView) a.imageView).cropHandles.size());
		assertAspect(a.selectedHandle.cropRect);
		assertTrue(a.selectedHandle.cropRect.bottom <= 400);
		a.findViewById(R.id.rotateLeft).performClick();
		assertEquals(400, CropImage.currentBitmap.getWidth());
		// Turning left undoes the turn, so red is back at the top left and the width is 400 again.
		assertColor(Color.RED, CropImage.currentBitmap.getPixel(10, 10));
	}

	@Test
	public void saveWritesCropOverFileAndReturnsPath() throws Exception {
		CropImage a = open();
		RectF c = a.selectedHandle.cropRect;
		// Save writes the crop over the same file it read from and returns that path.
		a.findViewById(R.id.save).performClick();
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals(file.getPath(), shadowOf(a).getResultIntent().getStringExtra("image-path"));
		Bitmap saved;
		try (FileInputStream in = new FileInputStream(file)) {
			saved = BitmapFactory.decodeStream(in);
		}
		// The saved size is the crop box rounded to whole pixels.
		assertEquals(Math.round(c.width()), saved.getWidth());
		assertEquals(Math.round(c.height()), saved.getHeight());
		// the centred box takes a corner of each quarter
		assertColor(Color.RED, saved.getPixel(3, 3));
		assertColor(Color.YELLOW, saved.getPixel(saved.getWidth() - 4, saved.getHeight() - 4));
	}

	@Test
	public void cancelReturnsZeroAndKeepsFile() throws Exception {
		CropImage a = open();
		long length = file.length();
		// Discard finishes with result 0 (RESULT_CANCELED) and does not touch the file, so its
		// length stays the same.
		a.findViewById(R.id.discard).performClick();
		assertTrue(a.isFinishing());
		assertEquals(0, shadowOf(a).getResultCode());
		assertEquals(length, file.length());
	}

	@Test
	public void fileWithoutPictureClosesWithZero() throws Exception {
		file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "temp_photo.jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Three bytes that no decoder accepts; start's polling loop ends because the activity
			// finishes, not because a handle appears.
			out.write(new byte[] { 1, 2, 3 });
		}
		CropImage a = start();
		assertTrue(a.isFinishing());
		assertEquals(0, shadowOf(a).getResultCode());
	}
}

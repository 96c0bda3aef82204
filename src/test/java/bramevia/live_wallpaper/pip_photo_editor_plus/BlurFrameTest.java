/*
 * Robolectric tests drive the BlurFrame editor with native graphics, starting from a 30x50
 * gradient photo handed over through PhotoPickerFragment's static field, and judge each action by
 * drawing the editor layout to a bitmap and comparing it with the snapshot taken right after
 * opening. AsyncTask work is routed to a paused executor, so filter and effect work runs only when
 * a test calls finishTasks. The activities share state through static fields (BlurFrame's views,
 * PhotoShare.sharedBitmap, the wallpaper service bitmap, the CameraButtonActivity handoffs), which
 * the tests read and also set before building BlurFrameone, BlurFrametwo and PhotoShare.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlurFrameTest {
	/**
	 * Holds queued AsyncTask work until runAll is called, so a test controls when background
	 * results appear.
	 */
	private final PausedExecutorService background = new PausedExecutorService();
	private Bitmap photo;
	private BlurFrame frame;
	private Bitmap opened;

	@Before
	public void startFromTheCroppedPhoto() {
		// Overridden before the activity is built, so any task the editor queues while opening
		// also lands here.
		ShadowPausedAsyncTask.overrideExecutor(background);
		photo = Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < 50; y++) {
			for (int x = 0; x < 30; x++) {
				// Every pixel differs: red is 8x (0 to 232), green is 5y (0 to 245), blue stays
				// 200. For example, (9, 25) is rgb(72, 125, 200), which the effect test inverts.
				photo.setPixel(x, y, Color.rgb(8 * x, 5 * y, 200));
			}
		}
		// What PhotoPickerFragment does after the crop returns.
		PhotoPickerFragment.selectedBitmap = photo;
		// setup() runs create, start and resume; the idle that follows lets layout and posted work
		// finish, so the baseline snapshot has a real size.
		frame = Robolectric.buildActivity(BlurFrame.class).setup().get();
		idle();
		opened = screen();
	}

	private void idle() {
		// Runs everything already posted to the main looper, including redraws triggered by clicks
		// or slider changes.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void click(int id) {
		frame.findViewById(id).performClick();
		idle();
	}

	/** Runs the AsyncTask work queued by a click, then what it posts back. */
	private void finishTasks() {
		idle();
		// The first idle lets the click post its task to the executor; runAll executes it; the
		// second idle delivers what the task posts back to the main thread.
		background.runAll();
		idle();
	}

	private Bitmap screen() {
		View picture = BlurFrame.editorLayout;
		// Needs the layout to have been measured; a zero width or height makes createBitmap throw.
		Bitmap shot = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
		picture.draw(new Canvas(shot));
		return shot;
	}

	private static Bitmap shown(ImageView view) {
		// Assumes the view holds a BitmapDrawable; any other drawable fails the cast.
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	@Test
	public void opensThePhotoInAFrameOverItsBlurredCopyCutByTheMask() {
		assertSame(photo, shown(BlurFrame.previewImage));
		// The static handoff is cleared once it is read, so a later editor does not pick up the
		// same photo.
		assertNull(PhotoPickerFragment.selectedBitmap);
		Bitmap background = shown(BlurFrame.backgroundView);
		// mask27 is opaque over the frame's window and clear around it.
		assertEquals(0, Color.alpha(background.getPixel(30, 50)));
		assertEquals(255, Color.alpha(background.getPixel(12, 50)));
		// Column 2 of the frame bitmap, taken halfway down, must match column 1 of the screen, so
		// the frame is drawn on top at the left edge.
		assertEquals(shown(BlurFrame.frameView).getPixel(2, 50), opened.getPixel(1, opened.getHeight() / 2));
	}

	@Test
	public void theGalleryPathPhotoIsTakenWhenNoCropWasMade() {
		Bitmap picked = Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888);
		// setup already cleared selectedBitmap, so this second editor can only take the gallery
		// bitmap.
		PhotoPickerFragment.decodedBitmap = picked;
		BlurFrame second = Robolectric.buildActivity(BlurFrame.class).setup().get();
		assertSame(picked, second.originalBitmap);
		assertNull(PhotoPickerFragment.decodedBitmap);
	}

	@Test
	public void frameButtonsAndTheStripChangeTheFrameAndCancelPutsItBack() {
		LinearLayout buttons = (LinearLayout) frame.findViewById(R.id.frameButtons);
		int corner = opened.getPixel(1, 1);
		// Index 2 + 1 picks the fourth child of the button row; the top-left pixel changing shows
		// the frame was swapped.
		buttons.getChildAt(2 + 1).performClick();
		assertNotEquals(corner, screen().getPixel(1, 1));
		click(R.id.frameUndo);
		assertEquals(corner, screen().getPixel(1, 1));

		click(R.id.toolFrames);
		assertEquals(View.VISIBLE, frame.panelOne.getVisibility());
		assertEquals(25, frame.buttonContainer.getChildCount());
		frame.buttonContainer.getChildAt(5).performClick();
		assertNotEquals(corner, screen().getPixel(1, 1));
		click(R.id.frameCancel);
		assertEquals(corner, screen().getPixel(1, 1));
		assertEquals(View.VISIBLE, frame.mainMenuLayout.getVisibility());

		click(R.id.toolFrames);
		frame.buttonContainer.getChildAt(5).performClick();
		// After OK, undo leaves the picture unchanged, so undo does not step back past a committed
		// frame.
		click(R.id.frameOk);
		int kept = screen().getPixel(1, 1);
		click(R.id.frameUndo);
		assertEquals(kept, screen().getPixel(1, 1));
	}

	@Test
	public void backgroundsChangeThePictureAndTheOwnPhotoRestoresIt() {
		click(R.id.bg3);
		Bitmap third = screen();
		// Each background differs from the opening picture and from the one before, while ownPhoto
		// returns it pixel for pixel.
		assertFalse(third.sameAs(opened));
		click(R.id.bg10);
		assertFalse(screen().sameAs(third));
		click(R.id.ownPhoto);
		assertTrue(screen().sameAs(opened));
	}

	@Test
	public void blurSliderWorksDownToZero() {
		click(R.id.toolBlur);
		assertEquals(View.VISIBLE, BlurFrame.editToolbar.getVisibility());
		assertEquals(View.INVISIBLE, frame.mainMenuLayout.getVisibility());
		// setProgress fires the listener at once; the idle lets the redraw it posts run before the
		// snapshot.
		frame.blurSeekBar.setProgress(0);
		idle();
		Bitmap sharp = screen();
		assertFalse(sharp.sameAs(opened));
		frame.blurSeekBar.setProgress(3);
		idle();
		// Progress 3 reproduces the opening picture exactly, so it is the blur level the editor
		// starts with.
		assertTrue(screen().sameAs(opened));
		click(R.id.blurDone);
		assertEquals(View.VISIBLE, frame.mainMenuLayout.getVisibility());
	}

	@Test
	public void aPickedFilterIsKeptByOkAndDroppedByCancel() {
		click(R.id.toolFilter);
		finishTasks();
		// The 22 filter thumbnails exist only after the background work has run.
		assertEquals(22, frame.filterRow.getChildCount());
		assertTrue(frame.filterPreview21.getDrawable() != null);
		// Previewing filter 10 and then cancelling must leave the picture as it opened.
		frame.filterPreview10.performClick();
		click(R.id.filterCancel);
		assertTrue(screen().sameAs(opened));

		click(R.id.toolFilter);
		frame.filterPreview10.performClick();
		click(R.id.filterOk);
		Bitmap negative = screen();
		assertFalse(negative.sameAs(opened));
		// Cancel falls back to the filter in use, which OK then applies again.
		click(R.id.toolFilter);
		frame.filterPreview3.performClick();
		click(R.id.filterCancel);
		click(R.id.toolFilter);
		click(R.id.filterOk);
		assertTrue(screen().sameAs(negative));
	}

	@Test
	public void aColourEffectChangesThePhotoRevertRestoresItAndOkKeepsIt() {
		click(R.id.toolEffects);
		assertEquals(View.VISIBLE, BlurFrame.effectPanel.getVisibility());
		assertTrue(((ImageView) frame.findViewById(R.id.colorEffect_22)).getDrawable() != null);
		// Effect 10 (negative): its listener stores the index only after starting the work.
		click(R.id.colorEffect_11);
		finishTasks();
		// Worked example: photo pixel (9, 25) is rgb(72, 125, 200), so the negative must be
		// rgb(183, 130, 55).
		int pixel = photo.getPixel(9, 25);
		assertEquals(Color.rgb(255 - Color.red(pixel), 255 - Color.green(pixel), 255 - Color.blue(pixel)),
				shown(BlurFrame.previewImage).getPixel(9, 25));
		assertFalse(screen().sameAs(opened));
		click(R.id.effectRevert);
		assertTrue(screen().sameAs(opened));

		click(R.id.toolEffects);
		// colorEffect_2 is checked only for greyscale: red, green and blue equal at the same pixel
		// after Keep.
		click(R.id.colorEffect_2);
		finishTasks();
		click(R.id.effectKeep);
		int grey = shown(BlurFrame.previewImage).getPixel(9, 25);
		assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
		assertEquals(View.VISIBLE, frame.mainMenuLayout.getVisibility());
	}

	@Test
	public void saveWritesThePictureToMyCreationsAndOpensPhotoShare() throws Exception {
		click(R.id.toolSave);
		// ShadowMediaScannerConnection records the scanned paths; the first recorded one is the
		// saved PNG.
		File saved = new File(ShadowMediaScannerConnection.getSavedPaths().iterator().next());
		assertEquals("My Creations", saved.getParentFile().getName());
		byte[] png = Files.readAllBytes(saved.toPath());
		// The PNG read back from disk, PhotoShare.sharedBitmap and the current screen must all be
		// the same picture.
		assertTrue(BitmapFactory.decodeByteArray(png, 0, png.length).sameAs(PhotoShare.sharedBitmap));
		assertTrue(PhotoShare.sharedBitmap.sameAs(screen()));
		assertEquals(new ComponentName(frame, PhotoShare.class),
				shadowOf(frame).getNextStartedActivity().getComponent());
	}

	@Test
	public void wallpaperButtonAndShareListHandThePictureOn() {
		click(R.id.toolWallpaper);
		// The wallpaper picker is started for a result, with the live wallpaper service named as
		// its component.
		Intent live = shadowOf(frame).getNextStartedActivityForResult().intent;
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, live.getAction());
		assertEquals(new ComponentName(frame, Christmas_Photo_Frames_Service.class),
				live.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		assertTrue(Christmas_Photo_Frames_Service.wallpaperBitmap.sameAs(screen()));

		click(R.id.toolShare);
		assertEquals(View.VISIBLE, BlurFrame.shareMenuList.getVisibility());
		BlurFrame.shareMenuList.performItemClick(null, 0, 0);
		// Position 0 raises the count of scanned paths to 2 and closes the list.
		assertEquals(2, ShadowMediaScannerConnection.getSavedPaths().size());
		assertEquals(View.INVISIBLE, BlurFrame.shareMenuList.getVisibility());
		// The gallery takes the watermarked copy as MediaStore's first new image.
		shadowOf(frame.getContentResolver()).registerOutputStream(
				Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), new ByteArrayOutputStream());
		BlurFrame.shareMenuList.performItemClick(null, 2, 2);
		// The started activity carries the real ACTION_SEND intent inside EXTRA_INTENT, with a
		// stream Uri attached.
		Intent send = shadowOf(frame).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM) != null);
	}

	@Test
	public void aPickedBackgroundWithNoFilePathKeepsThePicture() {
		Uri picked = Uri.parse("content://picker/images/2");
		RoboCursor noPath = new RoboCursor();
		noPath.setColumnNames(Arrays.asList("_id"));
		// The cursor has only an _id column and no file path, so the picked background cannot be
		// read and the picture stays as opened.
		noPath.setResults(new Object[][] { { 1 } });
		shadowOf(frame.getContentResolver()).setCursor(picked, noPath);
		// onActivityResult is called directly with request code 1 instead of going through a real
		// picker.
		frame.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(picked));
		idle();
		assertTrue(screen().sameAs(opened));
		// a provider that gives no cursor at all
		CameraButtonActivitycallba.sharedBitmap = photo;
		CameraButtonActivitycallba.selectedFrame = 0;
		BlurFrameone one = Robolectric.buildActivity(BlurFrameone.class).setup().get();
		one.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picker/images/3")));
		// No cursor is registered for images/3, so the editor keeps its own background.
		assertFalse(one.isCustomBackground);
	}

	@Test
	public void shareSaysSoWhenTheMediaStoreTakesNoPicture() {
		// The four new images are refused, as without the storage permission, so insertImage
		// returns null.
		for (int id = 1; id <= 4; id++) {
			// Ids 1 to 4 give one refusal to each of the four screens tried below.
			shadowOf(frame.getContentResolver()).registerOutputStreamSupplier(
					Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + id), () -> {
						throw new SecurityException("Permission Denial");
					});
		}
		click(R.id.toolShare);
		BlurFrame.shareMenuList.performItemClick(null, 2, 2);
		// These statics must be set before BlurFrameone, BlurFrametwo and PhotoShare are built,
		// since they read their picture and frame from them.
		CameraButtonActivitycallba.sharedBitmap = CameraButtonActivitycallfo.sharedBitmap = PhotoShare.sharedBitmap = photo;
		CameraButtonActivitycallba.selectedFrame = CameraButtonActivitycallfo.selectedFrame = 0;
		BlurFrameone one = Robolectric.buildActivity(BlurFrameone.class).setup().get();
		((ListView) one.findViewById(R.id.sharemenu)).performItemClick(null, 2, 2);
		BlurFrametwo two = Robolectric.buildActivity(BlurFrametwo.class).setup().get();
		((ListView) two.findViewById(R.id.actionMenu)).performItemClick(null, 2, 2);
		PhotoShare share = Robolectric.buildActivity(PhotoShare.class).setup().get();
		share.findViewById(R.id.shareButton).performClick();
		for (Activity screen : new Activity[] { frame, one, two, share }) {
			assertNull(shadowOf(screen).getNextStartedActivity());
		}
		// Each of the four failed shares shows one toast and starts no activity.
		assertEquals(4, ShadowToast.shownToastCount());
		assertEquals("Error sharing Image", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void textOpensTheTextScreenAndATapOnThePictureHidesTheMenus() {
		PhotoPickerFragment.interstitialAd = new com.google.android.gms.ads.InterstitialAd(frame);
		click(R.id.toolText);
		assertEquals(new ComponentName(frame, TextActivity.class),
				shadowOf(frame).getNextStartedActivity().getComponent());

		TextActivity.previewView = new TextView(frame);
		click(R.id.toolShare);
		long now = SystemClock.uptimeMillis();
		// An ACTION_DOWN at (50, 50) on the picture must hide the share list opened just before.
		BlurFrame.editorLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
		// The static is cleared right after the touch so the TextView does not stay behind for
		// other tests.
		TextActivity.previewView = null;
		assertEquals(View.INVISIBLE, BlurFrame.shareMenuList.getVisibility());
	}

	@Test
	public void backLeavesTheEditor() {
		click(R.id.toolBack);
		// The back button only finishes the activity; the test checks nothing after that.
		assertTrue(frame.isFinishing());
	}
}

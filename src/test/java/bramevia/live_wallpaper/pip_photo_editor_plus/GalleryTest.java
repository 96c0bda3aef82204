/*
 * Robolectric tests of the picture gallery flow. Small single-colour pictures are written into two
 * folders under external storage, and the tests check that New_Gallery lists them and that
 * ImageViewPager opens the tapped picture. They also cover deleting after a confirmation, setting
 * a static or live wallpaper, and flipping a selection in Slide_show. Tests that open the pager
 * build the gallery first, because building it fills the static lists New_Gallery.imagePaths and
 * imageFiles, which later assertions read. Each picture is told apart by its colour, sampled at
 * pixel (5, 5).
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
	/**
	 * Application context, used to address intents and to get the WallpaperManager.
	 */
	private final Context app = RuntimeEnvironment.getApplication();
	private File creations, camera;

	@Before
	public void folders() {
		// Only the File objects are made here. The folders are created on demand by picture(), so
		// a test that writes nothing sees both folders missing.
		creations = new File(Environment.getExternalStorageDirectory(), "My Creations");
		camera = new File(Environment.getExternalStorageDirectory(), "Pip Camera Photos");
	}

	/**
	 * Writes a 40 x 30 bitmap filled with one colour and returns the file. It is always
	 * PNG-encoded, even for a .jpg name, so the gallery is exercised on file names rather than on
	 * the encoding.
	 */
	private File picture(File dir, String name, int color) throws Exception {
		dir.mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		File file = new File(dir, name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the 100 quality argument has no effect and every pixel keeps the
			// exact colour.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/** Red and green saved by an editor, blue from the camera. */
	private File[] threePictures() throws Exception {
		// The array order is the order the gallery is expected to list: the editor folder's files
		// by name, then the camera folder.
		return new File[] { picture(creations, "a.png", Color.RED), picture(creations, "b.jpg", Color.GREEN),
				picture(camera, "Image_20240101_120000.jpg", Color.BLUE) };
	}

	/** Started with the intent GalleryClickListener sends. */
	private New_Gallery gallery() {
		// setup() drives the activity through create, start and resume, so the grid is populated
		// before this returns.
		return Robolectric.buildActivity(New_Gallery.class, new Intent(app, New_Gallery.class)).setup().get();
	}

	private ImageViewPager pager(Intent intent) {
		return Robolectric.buildActivity(ImageViewPager.class, intent).setup().get();
	}

	/**
	 * (5, 5) lies inside the 40 x 30 pictures. The cast requires the view to hold a
	 * BitmapDrawable.
	 */
	private static int pixel(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(5, 5);
	}

	@Test
	public void galleryListsEditorAndCameraPictures() throws Exception {
		File[] files = threePictures();
		// A non-image file sits in the editor folder; the assertions below still expect three
		// entries, so it must be skipped.
		new File(creations, "notes.txt").createNewFile();
		New_Gallery gallery = gallery();
		assertEquals(Arrays.asList(files[0].getPath(), files[1].getPath(), files[2].getPath()), New_Gallery.imagePaths);
		assertEquals(Arrays.asList(files), Arrays.asList(New_Gallery.imageFiles));
		GridView grid = gallery.findViewById(R.id.gridview);
		assertEquals(3, grid.getAdapter().getCount());
		// Adapter position 2 is the camera picture, so its view must show blue.
		assertEquals(Color.BLUE, pixel((ImageView) grid.getAdapter().getView(2, null, grid)));
	}

	@Test
	public void emptyOrMissingFolderGivesEmptyGallery() {
		// The first build runs with no folder at all; the second runs after an empty folder is
		// created. Both must give zero items without failing.
		GridView grid = gallery().findViewById(R.id.gridview);
		assertEquals(0, grid.getAdapter().getCount());
		creations.mkdirs();
		grid = gallery().findViewById(R.id.gridview);
		assertEquals(0, grid.getAdapter().getCount());
		assertTrue(New_Gallery.imagePaths.isEmpty());
	}

	@Test
	public void tapOpensPagerAtThatPictureAndSwipesToTheNext() throws Exception {
		threePictures();
		New_Gallery gallery = gallery();
		GridView grid = gallery.findViewById(R.id.gridview);
		// Position 1 is b.jpg, the green picture, and that position must travel to the pager as
		// the "position" extra.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Intent intent = shadowOf(gallery).getNextStartedActivity();
		assertEquals(ImageViewPager.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("position", -1));

		ImageViewPager activity = pager(intent);
		ViewPager pager = activity.findViewById(R.id.pager);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(Color.GREEN, pixel((ImageView) ((ImagePagerAdapter) pager.getAdapter()).views.get(1)));
		assertEquals("To change frame swipe horizontally", ShadowToast.getTextOfLatestToast());

		// Dragging left by 70% of the pager width passes the paging threshold. Idling the looper
		// lets the settle scroll finish so the current item becomes 2.
		pager.beginFakeDrag();
		pager.fakeDragBy(-pager.getWidth() * 0.7f);
		pager.endFakeDrag();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, pager.getCurrentItem());
	}

	@Test
	public void deleteKeepsTheFileOnNoAndRemovesItOnYes() throws Exception {
		File[] files = threePictures();
		gallery();
		ImageViewPager activity = pager(new Intent(app, ImageViewPager.class).putExtra("position", 1));

		shadowOf(activity).clickMenuItem(R.id.delete);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// In this dialog the positive button is labelled NO and keeps the file, while the negative
		// button deletes it.
		assertEquals("NO", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(files[1].exists());
		assertFalse(activity.isFinishing());

		shadowOf(activity).clickMenuItem(R.id.delete);
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(files[1].exists());
		assertTrue(files[0].exists() && files[2].exists());
		// After deleting, the pager restarts the gallery and finishes itself.
		assertEquals(New_Gallery.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
		// Rebuilding the gallery rescans the folders, so only the two remaining pictures are
		// listed.
		gallery();
		assertEquals(2, New_Gallery.imagePaths.size());
	}

	@Test
	public void setWallHandsTheCurrentPictureToTheWallpaperManager() throws Exception {
		threePictures();
		gallery();
		ImageViewPager activity = pager(new Intent(app, ImageViewPager.class).putExtra("position", 2));
		activity.findViewById(R.id.setwall).performClick();
		// Robolectric's wallpaper shadow keeps the bitmap set for the system flag. A width of 40
		// shows that the picture arrives at its stored size.
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertEquals(40, wallpaper.getWidth());
		assertEquals(Color.BLUE, wallpaper.getPixel(5, 5));
	}

	@Test
	public void liveWallpaperMenuHandsTheCurrentPictureToTheService() throws Exception {
		threePictures();
		gallery();
		ImageViewPager activity = pager(new Intent(app, ImageViewPager.class).putExtra("position", 0));
		// The menu item with id share drives the live-wallpaper path. It puts the current picture
		// into the static Christmas_Photo_Frames_Service.wallpaperBitmap and starts the live
		// wallpaper chooser for that service.
		shadowOf(activity).clickMenuItem(R.id.share);
		assertEquals(Color.RED, Christmas_Photo_Frames_Service.wallpaperBitmap.getPixel(5, 5));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		assertEquals(new ComponentName(app, Christmas_Photo_Frames_Service.class),
				intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
	}

	@Test
	public void backAndHomeReturnToTheGallery() throws Exception {
		threePictures();
		gallery();
		ImageViewPager activity = pager(new Intent(app, ImageViewPager.class).putExtra("position", 0));
		// The toolbar home item and the back key must both restart the gallery and finish the
		// pager.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertEquals(New_Gallery.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());

		activity = pager(new Intent(app, ImageViewPager.class).putExtra("position", 0));
		activity.onBackPressed();
		assertEquals(New_Gallery.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void slideShowFlipsTheSelectedPictures() throws Exception {
		threePictures();
		New_Gallery gallery = gallery();
		GridView grid = gallery.findViewById(R.id.gridview);
		View slideshow = gallery.findViewById(R.id.slideshow);
		// With nothing selected, the slideshow button only shows a hint toast and starts no
		// activity.
		slideshow.performClick();
		assertNull(shadowOf(gallery).getNextStartedActivity());
		assertEquals("Long press pictures to select them", ShadowToast.getTextOfLatestToast());

		// Long presses on 2, 1, 0 and then 1 again: the second press on 1 deselects it, leaving
		// [2, 0] in press order.
		for (int position : new int[] { 2, 1, 0, 1 })
			grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(position), position, position);
		assertEquals(Arrays.asList(2, 0), New_Gallery.selectedPositions);
		slideshow.performClick();
		Intent intent = shadowOf(gallery).getNextStartedActivity();
		assertEquals(Slide_show.class.getName(), intent.getComponent().getClassName());

		// The flipper holds one child per selected picture and starts at the first one selected,
		// which is blue.
		ViewFlipper flipper = Robolectric.buildActivity(Slide_show.class, intent).setup().get().findViewById(R.id.myflipper);
		assertEquals(2, flipper.getChildCount());
		assertEquals(Color.BLUE, pixel((ImageView) flipper.getCurrentView()));
		// Advancing the main looper by 2100 ms must flip to the next selected picture, which is
		// red.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		assertEquals(Color.RED, pixel((ImageView) flipper.getCurrentView()));
	}
}

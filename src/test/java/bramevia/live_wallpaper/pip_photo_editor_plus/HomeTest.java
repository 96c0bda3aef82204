/*
 * Robolectric tests of the home screen MainActivity1 and of the exit screen ExitLayout. They cover
 * the store and share buttons, the picture pick and camera entries, the drawer rows, runtime
 * permission prompts, the promoted-app tiles filled from the static AdsConfig.config JSON, and the
 * home widget. Tests that need no network call offline() before start(), and the home screen then
 * shows its offline layout. Tests with a config call loadConfig first and then poll, sleeping and
 * draining the main looper, because the tiles are filled later than setup. AdsConfig.config is
 * static, so it is cleared after every test to keep one test's apps out of the next.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import bramevia.live_wallpaper.pip_photo_editor_plus.exit.AdsConfig;
import bramevia.live_wallpaper.pip_photo_editor_plus.exit.ExitLayout;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@After
	public void tearDown() {
		// Without this reset, apps loaded by one test would fill the tiles in the next.
		AdsConfig.config = null;
	}

	private static MainActivity1 start() {
		// After setup the looper is drained so tasks posted during creation have run before
		// assertions.
		MainActivity1 activity = Robolectric.buildActivity(MainActivity1.class).setup().get();
		idle();
		return activity;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Clicks the view and returns the data Uri of the activity it started. It throws
	 * NullPointerException if the click started nothing.
	 */
	private static String clickAndGetStarted(MainActivity1 activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	private static void offline() {
		Context context = RuntimeEnvironment.getApplication();
		// A null active network makes the connectivity manager report no connection.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	private static void loadConfig(int apps) throws Exception {
		JSONArray array = new JSONArray();
		for (int i = 0; i < apps; i++) {
			array.put(new JSONObject().put("exit_appname", "App" + i).put("exit_applink", "market://details?id=app" + i)
					.put("exit_appicon", "file:///nonexistent/icon" + i + ".png"));
		}
		AdsConfig.config = new JSONObject().put("exitlayout", array);
	}

	private static void waitForTask(MainActivity1 activity) throws Exception {
		// Polls up to 100 times at 50 ms, about five seconds. It stops once the offline layout
		// parent2 appears or name1 no longer reads "App 1", which no loaded name matches because
		// loaded names have no space.
		for (int i = 0; i < 100 && activity.findViewById(R.id.parent2).getVisibility() == View.GONE
				&& ((TextView) activity.findViewById(R.id.name1)).getText().toString().equals("App 1"); i++) {
			Thread.sleep(50);
			idle();
		}
	}

	@Test
	public void homeButtonsOpenTheirScreensAndLinks() {
		offline();
		MainActivity1 activity = start();
		// Tapping the single photo button reveals the two entries auto_call and smart_call.
		activity.findViewById(R.id.singlephoto).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.auto_call).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.smart_call).getVisibility());
		assertEquals("market://details?id=bramevia.live_wallpaper.pip_photo_editor_plus", clickAndGetStarted(activity, R.id.rate));
		assertEquals("market://search?q=pub:BrameVia&hl=en", clickAndGetStarted(activity, R.id.share));
		assertEquals("market://search?q=pub:BrameVia&hl=en", clickAndGetStarted(activity, R.id.add3));
		activity.findViewById(R.id.auto_call).performClick();
		// The gallery pick is started for a result, so it is read from the result queue, not the
		// plain started queue.
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		activity.findViewById(R.id.smart_call).performClick();
		assertEquals(CameraButtonActivitycallfo.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void loadedConfigFillsTheTilesWhichPageAndOpenTheirLinks() throws Exception {
		loadConfig(8);
		MainActivity1 activity = start();
		waitForTask(activity);
		assertEquals("App0", ((TextView) activity.findViewById(R.id.name1)).getText().toString());
		assertEquals(View.GONE, activity.findViewById(R.id.parent2).getVisibility());
		assertEquals("market://details?id=app2", clickAndGetStarted(activity, R.id.img3));
		assertEquals("market://details?id=app7", clickAndGetStarted(activity, R.id.img8));
		// With eight apps, imgbutn1 pages to the second group, hiding img1 and showing img6;
		// imgbutn2 pages back.
		activity.findViewById(R.id.imgbutn1).performClick();
		assertEquals(View.GONE, activity.findViewById(R.id.img1).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.img6).getVisibility());
		activity.findViewById(R.id.imgbutn2).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.img1).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.img6).getVisibility());
	}

	@Test
	public void tilesWhoseLinksAreNotLoadedOpenNothing() throws Exception {
		// Only two apps are loaded, so tiles 3 and 8 have no link. Clicking them on the home
		// screen or the exit screen must start nothing.
		loadConfig(2);
		MainActivity1 activity = start();
		waitForTask(activity);
		shadowOf(activity).clearNextStartedActivities();
		activity.findViewById(R.id.img3).performClick();
		activity.findViewById(R.id.img8).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());

		ExitLayout exit = Robolectric.buildActivity(ExitLayout.class).setup().get();
		// The exit screen fills its names after setup as well, so its own text is polled.
		for (int i = 0; i < 100 && ((TextView) exit.findViewById(R.id.name2)).getText().length() == 0; i++) {
			Thread.sleep(50);
			idle();
		}
		shadowOf(exit).clearNextStartedActivities();
		exit.findViewById(R.id.img3).performClick();
		assertNull(shadowOf(exit).getNextStartedActivity());
	}

	@Test
	public void storeLinksWithNoStoreAppShowAMessage() throws Exception {
		loadConfig(6);
		MainActivity1 activity = start();
		waitForTask(activity);
		// checkActivities(true) makes starting an activity fail when nothing can handle the
		// intent. Each store link then ends in the no-app toast instead of crashing.
		shadowOf(activity.getApplication()).checkActivities(true);
		for (int id : new int[] { R.id.rate, R.id.share, R.id.add1, R.id.img1 }) {
			activity.findViewById(id).performClick();
		}
		// Drawer position 1 is the rate row, per the expected links in the drawer test.
		activity.onDrawerItemSelected(null, 1);
		ExitLayout exit = Robolectric.buildActivity(ExitLayout.class).setup().get();
		for (int i = 0; i < 100 && ((TextView) exit.findViewById(R.id.name1)).getText().length() == 0; i++) {
			Thread.sleep(50);
			idle();
		}
		exit.findViewById(R.id.img1).performClick();
		// Six toasts in total: rate, share, add1 and img1, the drawer rate row, and the exit
		// screen's first tile.
		assertEquals(6, ShadowToast.shownToastCount());
		assertEquals(activity.getString(R.string.no_app_for_link), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void failedLoadAndNoNetworkShowTheOfflineLayout() throws Exception {
		// Without offline() and without a config, the load fails. The home screen then shows
		// parent2, hides aaaaa and leaves PhotoPickerFragment.appLinks empty.
		MainActivity1 activity = start();
		waitForTask(activity);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.parent2).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.aaaaa).getVisibility());
		assertTrue(PhotoPickerFragment.appLinks.isEmpty());

		offline();
		// Starting while offline shows AppTrendsapps and hides jsontext straight away, with no
		// polling.
		activity = start();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.AppTrendsapps).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.jsontext).getVisibility());
	}

	@Test
	public void permissionsAreRequestedDirectlyOrAfterTheRationale() {
		offline();
		MainActivity1 activity = start();
		// With no rationale needed, start requests three permissions at once, and the camera is
		// the third.
		assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[2]);

		// Once the camera needs a rationale, start shows a dialog instead of requesting. notnow
		// closes it without any request, and continue1 requests all three permissions.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
		activity = start();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(null, shadowOf(activity).getLastRequestedPermission());
		dialog.findViewById(R.id.notnow).performClick();
		assertFalse(dialog.isShowing());

		activity = start();
		ShadowDialog.getLatestDialog().findViewById(R.id.continue1).performClick();
		assertEquals(3, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
	}

	@Test
	public void myCreationsAsksForStorageThenOpensTheGallery() {
		offline();
		// A rationale for storage makes start show a dialog, which is dismissed. newcreations then
		// shows the "To Get Media files" dialog and opens nothing until both storage permissions
		// are granted.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
		MainActivity1 activity = start();
		ShadowDialog.getLatestDialog().dismiss();
		activity.findViewById(R.id.newcreations).performClick();
		assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogtext)).getText().toString()
				.startsWith("To Get Media files"));
		assertEquals(null, shadowOf(activity).getNextStartedActivity());

		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		activity.findViewById(R.id.newcreations).performClick();
		assertEquals(New_Gallery.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void drawerItemsActAsTheirHomeTwinsAndCloseTheDrawer() {
		offline();
		MainActivity1 activity = start();
		RecyclerView list = (RecyclerView) activity.findViewById(R.id.drawerList);
		// Measuring and laying out the list makes the RecyclerView create its row views, so
		// getChildAt finds them.
		list.measure(0, 0);
		list.layout(0, 0, 400, 2000);
		// Expected data for drawer positions 1 to 6. A null entry means the row starts a chooser
		// instead of a link.
		String[] expected = { "market://details?id=bramevia.live_wallpaper.pip_photo_editor_plus", null, null, null,
				"market://search?q=pub:BrameVia&hl=en", "market://search?q=pub:BrameVia&hl=en" };
		DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
		drawer.openDrawer(GravityCompat.START, false);
		// Row 1 is tapped with a real down and up at the same time and place, so the list's own
		// touch handling selects it.
		View rate = list.getChildAt(1);
		long time = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			list.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 10, rate.getTop() + 10, 0));
		}
		// Sixty 16 ms frames, about a second, with computeScroll advancing the drawer's scroller
		// so the close animation can end.
		for (int frame = 0; frame < 60; frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			drawer.computeScroll();
		}
		// peek leaves the intent queued, so the loop's first pass at position 1 consumes and
		// checks it again.
		assertEquals("market://details?id=bramevia.live_wallpaper.pip_photo_editor_plus", shadowOf(activity).peekNextStartedActivity().getDataString());
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));
		for (int position = 1; position <= 6; position++) {
			if (position > 1) {
				activity.onDrawerItemSelected(list.getChildAt(position), position);
			}
			Intent started = shadowOf(activity).getNextStartedActivity();
			if (expected[position - 1] != null) {
				assertEquals(expected[position - 1], started.getDataString());
			} else {
				assertEquals(Intent.ACTION_CHOOSER, started.getAction());
			}
		}
		// Row 11 is Exit, as StartTest checks by its title, and it opens ExitLayout.
		activity.onDrawerItemSelected(list.getChildAt(11), 11);
		assertEquals(ExitLayout.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void exitScreenClosesTheAppOrGoesHome() throws Exception {
		offline();
		MainActivity1 activity = start();
		// Back on the home screen opens the exit screen instead of closing.
		activity.onBackPressed();
		Intent exitIntent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ExitLayout.class.getName(), exitIntent.getComponent().getClassName());

		ExitLayout exit = Robolectric.buildActivity(ExitLayout.class, exitIntent).setup().get();
		assertEquals("Are You Sure To Exit", ((TextView) exit.findViewById(R.id.textdes)).getText().toString());
		// No returns to MainActivity1 and finishes the exit screen.
		exit.findViewById(R.id.btnno).performClick();
		assertEquals(MainActivity1.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
		assertTrue(exit.isFinishing());

		exit = Robolectric.buildActivity(ExitLayout.class, exitIntent).setup().get();
		// Yes finishes the exit screen and, once the looper is drained, the home activity too.
		exit.findViewById(R.id.btnyes).performClick();
		idle();
		assertTrue(exit.isFinishing());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitScreenShowsTheConfiguredApps() throws Exception {
		loadConfig(6);
		// With six apps, the sixth name slot shows App5 and the second tile opens app1.
		ExitLayout exit = Robolectric.buildActivity(ExitLayout.class).setup().get();
		for (int i = 0; i < 100 && ((TextView) exit.findViewById(R.id.name6)).getText().length() == 0; i++) {
			Thread.sleep(50);
			idle();
		}
		assertEquals("App5", ((TextView) exit.findViewById(R.id.name6)).getText().toString());
		exit.findViewById(R.id.img2).performClick();
		assertEquals("market://details?id=app1", shadowOf(exit).getNextStartedActivity().getDataString());
	}

	@Test
	public void interstitialNeverLoadsSoTheAdRuleShowsNothingAndKeepsCooling() {
		offline();
		MainActivity1 activity = start();
		// Two seconds offline leave the interstitial unloaded, so single photo shows no ad.
		// Calling onAdClosed directly is what raises adShowCount to 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertFalse(PhotoPickerFragment.interstitialAd.isLoaded());
		activity.findViewById(R.id.singlephoto).performClick();
		assertEquals(0, PhotoPickerFragment.adShowCount);
		new InterstitialAdListener((PhotoPickerFragment) activity.getSupportFragmentManager()
				.findFragmentById(R.id.container_body)).onAdClosed();
		assertEquals(1, PhotoPickerFragment.adShowCount);
		// After 61 seconds the ad cooling timer has finished. The static counters are reset so
		// later tests start from zero.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertTrue(PhotoPickerFragment.adTimerFinished);
		PhotoPickerFragment.adShowCount = 0;
		PhotoPickerFragment.adTimerFinished = false;
	}

	@Test
	public void widgetTapOpensTheApp() {
		Context context = RuntimeEnvironment.getApplication();
		// Robolectric creates a WatchWidget instance with the widget layout. Tapping its image
		// must start MainActivity1 through the application.
		int id = shadowOf(AppWidgetManager.getInstance(context)).createWidget(WatchWidget.class, R.layout.widget);
		View widget = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id);
		widget.findViewById(R.id.image).performClick();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity1.class.getName(), started.getComponent().getClassName());
	}
}

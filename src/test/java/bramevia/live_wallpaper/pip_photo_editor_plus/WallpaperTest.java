/*
 * Drives the live wallpaper's engine and its settings screen under Robolectric, and checks what
 * they draw and which activities they start. startWallpaper creates the service and puts a Holder
 * in as the engine's surface holder. It then calls the engine's lifecycle in host order, and run
 * advances the main looper so frames land in Holder.frame, which pixels, count, drawable and
 * spriteAt read. Tests share the default shared preferences, the static wallpaperBitmap and the
 * settings activity's static maxCount. openSettings and choose reach the settings the way the
 * wallpaper picker does and change them through their dialogs.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperInfo;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import com.android.internal.view.BaseSurfaceHolder;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Native graphics mode makes Canvas calls really write pixels into bitmaps, which every pixel
 * check here depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
    /**
     * The picture's colour; any pixel not exactly this colour is counted as sprite, so it must not
     * occur in the sprites themselves.
     */
    private static final int GREEN = Color.rgb(0, 200, 0);

    /** The wallpaper host's surface: each lock gives a canvas on one bitmap the test reads. */
    static class Holder extends BaseSurfaceHolder {
        Bitmap frame;
        /** How many locks in a row give no canvas, as during a resize. */
        int failedLocks;
        Holder(int w, int h) { frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888); }
        /**
         * Post-decrement gives one null per remaining failed lock: with failedLocks 1, the first
         * lock returns null and leaves 0, and the next one returns a canvas.
         */
        @Override public Canvas lockCanvas() { return failedLocks-- > 0 ? null : new Canvas(frame); }
        /**
         * The canvas already draws straight into frame, so posting has nothing left to do.
         */
        @Override public void unlockCanvasAndPost(Canvas canvas) {}
        @Override public void onUpdateSurface() {}
        @Override public void onRelayoutContainer() {}
        @Override public boolean onAllowLockCanvas() { return true; }
        @Override public boolean isCreating() { return false; }
        @Override public void setKeepScreenOn(boolean screenOn) {}
    }

    private SharedPreferences prefs;
    private ChristmasWallpaperEngine engine;
    private Holder holder;

    @Before
    public void setUp() {
        // The picture is static and outlives a test, so it is cleared here, or a picture chosen
        // earlier would hide the bglive fallback.
        Christmas_Photo_Frames_Service.wallpaperBitmap = null;
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** What an editor or the gallery does before opening the wallpaper preview. */
    private static void choosePicture() {
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        picture.eraseColor(GREEN);
        Christmas_Photo_Frames_Service.wallpaperBitmap = picture;
    }

    /** Creates the service and its engine as the wallpaper host does, and runs frames. */
    private void startWallpaper(int frames) {
        // Robolectric.setupService also runs the service's onCreate, as a real host would before
        // asking for an engine.
        Christmas_Photo_Frames_Service service = Robolectric.setupService(Christmas_Photo_Frames_Service.class);
        engine = (ChristmasWallpaperEngine) service.onCreateEngine();
        android.util.DisplayMetrics dm = service.getResources().getDisplayMetrics();
        holder = new Holder(dm.widthPixels, dm.heightPixels);
        // The engine reads its holder from this field rather than from the arguments, so without
        // it drawing would not reach holder.frame.
        ReflectionHelpers.setField(engine, "mSurfaceHolder", holder);
        // Same order as the host: create, surface created, size known, then visible, which is what
        // starts the frames.
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, 0, dm.widthPixels, dm.heightPixels);
        engine.onVisibilityChanged(true);
        run(frames);
    }

    private static void run(int frames) {
        // Moves the paused main looper's clock forward by this many milliseconds and runs every
        // task due by then, so frames counts looper milliseconds, not drawn frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(frames));
    }

    private int[] pixels() {
        Bitmap f = holder.frame;
        int[] px = new int[f.getWidth() * f.getHeight()];
        // Copies the whole frame row by row, so pixel (x, y) sits at y * width + x.
        f.getPixels(px, 0, f.getWidth(), 0, 0, f.getWidth(), f.getHeight());
        return px;
    }

    private int count(int colour, boolean equal) {
        int n = 0;
        // With equal false it counts the pixels that differ, e.g. count(GREEN, false) is the
        // number of sprite pixels.
        for (int p : pixels()) if ((p == colour) == equal) n++;
        return n;
    }

    private int drawable(int id) {
        Bitmap b = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), id);
        // The centre pixel stands for the whole image: the tests only ask whether that exact
        // colour occurs in the frame.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** Bounds {left, top} of the pixels that are not the picture. */
    private int[] spriteAt() {
        int w = holder.frame.getWidth(), left = w, top = Integer.MAX_VALUE;
        int[] px = pixels();
        for (int i = 0; i < px.length; i++) {
            // Left and top are minimums taken separately, so they may come from different pixels;
            // with no sprite the result stays {width, Integer.MAX_VALUE}.
            if (px[i] != GREEN) { left = Math.min(left, i % w); top = Math.min(top, i / w); }
        }
        return new int[] {left, top};
    }

    private void touch(float x, float y, long time) {
        engine.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same point, so each call is one tap.
        engine.onTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void drawsThePictureAnEditorSetWithTheChosenSpritesOverIt() {
        choosePicture();
        prefs.edit().putString("Heart_direction", "6").putInt("bubblesize", 4).commit();
        startWallpaper(200);

        int all = holder.frame.getWidth() * holder.frame.getHeight();
        // The picture must cover more than nine tenths of the frame, leaving the rest for sprites.
        assertTrue(count(GREEN, true) > all * 9 / 10);
        assertTrue(count(drawable(R.drawable.heartupp), true) > 0);
    }

    @Test
    public void drawsBgliveWhenNoPictureWasChosenAndNoSpritesWhenEffectsAreOff() {
        prefs.edit().putBoolean("symbolheart", false).commit();
        startWallpaper(20);

        // Every pixel must match bglive's centre colour, so any sprite drawn with symbolheart off
        // would fail this.
        assertEquals(0, count(drawable(R.drawable.bglive), false));
    }

    @Test
    public void eachSpriteFamilyMovesAndIsDrawnOverThePicture() {
        choosePicture();
        startWallpaper(150);
        // Families 0 to 6: after each change, 5 ms must show sprites, and 3 ms more must change
        // the frame.
        for (int family = 0; family <= 6; family++) {
            prefs.edit().putString("Heart_direction", String.valueOf(family)).commit();
            run(5);
            int[] before = pixels();
            assertTrue("family " + family, count(GREEN, false) > 0);
            run(3);
            assertFalse("family " + family, java.util.Arrays.equals(before, pixels()));
        }
    }

    @Test
    public void theAnimationGoesOnAfterALockGaveNoCanvas() {
        choosePicture();
        startWallpaper(50);
        // Only the next lock fails; the check below needs frames drawn after it to keep moving.
        holder.failedLocks = 1;
        run(5);
        int[] before = pixels();
        run(5);
        assertFalse(java.util.Arrays.equals(before, pixels()));
    }

    @Test
    public void aTouchPushesOnlyTheSpritesNearIt() {
        choosePicture();
        prefs.edit().putString("Heart_direction", "6").putInt("bubblesize", 4).commit();
        startWallpaper(0);
        // The first frame has made one heart; no more are made.
        Christmas_Photo_Frames_Settings_Activity.maxCount = 1;
        int[] start = spriteAt();
        // Waits until the one heart is in the frame, clear of the left and top edges. A heart that
        // never gets there is replaced: a new size respawns the hearts.
        for (int i = 1; start[0] < 10 || start[0] >= holder.frame.getWidth() || start[1] < 10
                || start[1] >= holder.frame.getHeight(); i++) {
            // Writes 4, 3, 4 ... at i = 500, 1000, 1500, so the stored size first differs from the
            // 4 set above at i = 1000.
            if (i % 500 == 0) prefs.edit().putInt("bubblesize", 3 + i / 500 % 2).commit();
            run(1);
            start = spriteAt();
        }
        // 150 px to the right counts as far; the sprite may drift at most 3 px in one millisecond.
        touch(start[0] + 150, start[1], 1000);
        run(1);
        int[] far = spriteAt();
        assertTrue(Math.abs(far[0] - start[0]) <= 3);

        // A touch 10 px below and right of the sprite's corner must push it at least 5 px up and
        // left. It comes 4000 ms after the last tap, so it is not a double tap.
        touch(far[0] + 10, far[1] + 10, 5000);
        run(1);
        int[] near = spriteAt();
        assertTrue(near[0] - far[0] <= -5);
        assertTrue(near[1] - far[1] <= -5);
    }

    @Test
    public void aDoubleTapOpensTheAppOnlyWhenSwitchedOn() {
        startWallpaper(1);
        touch(50, 50, 0);
        // Two taps 150 ms and 2 px apart make a double tap. The activity needs
        // FLAG_ACTIVITY_NEW_TASK because it starts from a service context.
        touch(52, 52, 150);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity1.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        prefs.edit().putBoolean("double_tap", false).commit();
        // These taps come 1000 ms after the last pair, so only the switched-off preference can
        // explain why nothing starts.
        touch(50, 50, 1000);
        touch(52, 52, 1150);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private Christmas_Photo_Frames_Settings_Activity openSettings() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Reads the wallpaper description from the first service in the manifest that answers the
        // wallpaper interface; get(0) throws if there is none.
        WallpaperInfo info = new WallpaperInfo(app, app.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0));
        assertEquals(Christmas_Photo_Frames_Service.class.getName(), info.getServiceName());
        // The settings class comes from that description, so a wrong settings name there fails
        // here.
        Class<? extends android.app.Activity> settings = Class.forName(info.getSettingsActivity()).asSubclass(android.app.Activity.class);
        return (Christmas_Photo_Frames_Settings_Activity) Robolectric.buildActivity(settings,
                new Intent().setClassName(app, info.getSettingsActivity())).setup().get();
    }

    /** Taps the preference's row, then the dialog's row at index. */
    private static AlertDialog choose(Christmas_Photo_Frames_Settings_Activity activity, String key, int index) {
        ListView list = activity.getListView();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows are matched by identity with the Preference object, which skips any headers in
            // the adapter.
            if (adapter.getItem(i) == activity.findPreference(key)) list.performItemClick(null, i, i);
        }
        // Idling lets the click open the preference's dialog before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, index, index);
        // The preference closes its dialog, and stores the choice, in a posted task.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void theSettingsOpenFromTheWallpaperAndAChangeChangesWhatIsDrawn() throws Exception {
        choosePicture();
        startWallpaper(150);
        int snow = drawable(R.mipmap.snowflake0);
        assertTrue(count(snow, true) > 0);
        Christmas_Photo_Frames_Settings_Activity activity = openSettings();

        AlertDialog dialog = choose(activity, "Heart_direction", 6);
        ListAdapter rows = dialog.getListView().getAdapter();
        View first = rows.getView(0, null, dialog.getListView());
        // Row 0 must show as checked; the next check confirms that "6" is now what is stored.
        assertTrue(((CheckedTextView) first.findViewById(R.id.choiceText)).isChecked());
        assertNotNull(((ImageView) rows.getView(6, null, dialog.getListView()).findViewById(R.id.choiceImage)).getDrawable());
        assertEquals("6", prefs.getString("Heart_direction", null));
        run(100);
        // After family 6 is chosen, no snowflake colour may remain.
        assertEquals(0, count(snow, true));
        int small = count(GREEN, false);

        choose(activity, "bubblesize", 4);
        // Dialog row 4 stores the size 5.
        assertEquals(5, prefs.getInt("bubblesize", 0));
        run(150);
        // The larger size must more than triple the sprite pixel count measured at the old size.
        assertTrue(count(GREEN, false) > 3 * small);

        choose(activity, "bubblenumber", 0);
        assertEquals(10, Christmas_Photo_Frames_Settings_Activity.maxCount);
    }

    @Test
    public void theSettingsHomeButtonOpensTheAppAndDoneClosesThem() throws Exception {
        Christmas_Photo_Frames_Settings_Activity activity = openSettings();
        activity.findViewById(R.id.home).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity1.class.getName(), started.getComponent().getClassName());
        // Exactly FLAG_ACTIVITY_CLEAR_TOP, with no other flag, and the settings stay open.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.done).performClick();
        // The done button closes the settings only after a posted task, so the looper is idled
        // first.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}

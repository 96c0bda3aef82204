/*
 * Exercises the front camera screen CameraButtonActivitycallfo and its editor BlurFrametwo, and
 * defines the camera shadow the other Robolectric tests also install. The two activities share
 * state through static fields: a capture sets sharedBitmap, the frame strip sets selectedFrame,
 * and openEditor sets both directly before building BlurFrametwo. setUp resets the statics each
 * test depends on, registers two cameras and makes AsyncTask work run inline, so a click's
 * background work has finished when click returns. Views are read back as bitmaps and sampled at
 * fractions of their size, so checks hold for any screen dimensions.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The front camera CameraButtonActivitycallfo and its editor BlurFrametwo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FrontCameraTest.JpegCamera.class)
public class FrontCameraTest {
    /**
     * Robolectric's camera hands the picture callback no bytes; this one hands it {@link #jpeg}.
     * Like a real camera it refuses a preview size it does not support, and cannot be opened
     * while {@link #busy} (held by another app).
     */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        /**
         * Handed to the JPEG callback by every takePicture; tests set it before a capture, and an
         * empty array gives a picture that cannot be decoded.
         */
        static byte[] jpeg;
        /**
         * Static, so a test that sets it must clear it, as the busy-camera test does in a finally
         * block.
         */
        static boolean busy;

        @Implementation
        protected static Camera open() {
            // The no-argument form opens id 0, which setUp registers with facing 0, the back
            // camera constant.
            return open(0);
        }

        @Implementation
        protected static Camera open(int cameraId) {
            // While busy every open throws, as for a camera in use elsewhere, before any camera is
            // created.
            if (busy)
                throw new RuntimeException("Fail to connect to camera service");
            return ShadowCamera.open(cameraId);
        }

        @Implementation
        protected void setParameters(Camera.Parameters params) {
            // A preview size missing from the supported list throws, so the screen must choose one
            // of the sizes the camera reports.
            if (!params.getSupportedPreviewSizes().contains(params.getPreviewSize()))
                throw new RuntimeException("setParameters failed");
            super.setParameters(params);
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                Camera.PictureCallback jpegCallback) {
            // All three callbacks run at once in shutter, raw, JPEG order and none may be null;
            // the raw callback gets no data.
            shutter.onShutter();
            raw.onPictureTaken(null, null);
            jpegCallback.onPictureTaken(jpeg, null);
        }
    }

    static final int RED = Color.RED, BLUE = Color.BLUE;

    @Before
    public void setUp() {
        // AsyncTask work runs on the calling thread, so a capture's save has finished before click
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        for (int facing = 0; facing < 2; facing++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            // Ids 0 and 1 get facing 0 and 1, back and front, and both report a sensor orientation
            // of 270.
            info.orientation = 270;
            ShadowCamera.addCameraInfo(facing, info);
        }
        PhotoPickerFragment.autoCallLayout = new LinearLayout(RuntimeEnvironment.getApplication());
        PhotoPickerFragment.smartCallLayout = new LinearLayout(RuntimeEnvironment.getApplication());
        // The frame choice is static and outlives a test, so each test starts from frame 0.
        CameraButtonActivitycallfo.selectedFrame = 0;
    }

    /** A photo whose left half is red and right half blue. */
    static Bitmap photo(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(BLUE);
        Paint p = new Paint();
        p.setColor(RED);
        // The red rectangle covers x 0 up to w/2; for w 320 the red/blue edge is at x 160.
        c.drawRect(0, 0, w / 2, h, p);
        return b;
    }

    /** The photo as a camera hands it over: a JPEG whose EXIF orientation is "1". */
    static byte[] jpegWithOrientation(Bitmap photo) throws Exception {
        // ExifInterface saves attributes into the file it was opened from, so the JPEG goes
        // through a temp file and is read back as bytes.
        File file = File.createTempFile("capture", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "1");
        exif.saveAttributes();
        return Files.readAllBytes(file.toPath());
    }

    static Bitmap bitmap(ImageView v) {
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    static int at(ImageView v, float fx, float fy) {
        Bitmap b = bitmap(v);
        // Fractions are truncated to pixel indexes, so 0.15 of width 320 is 48; fx and fy must
        // stay below 1 to land inside the bitmap.
        return b.getPixel((int) (fx * b.getWidth()), (int) (fy * b.getHeight()));
    }

    static Bitmap drawable(int id) {
        // Decoded afresh on each call, for sameAs comparisons with what a view shows.
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), id);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static CameraButtonActivitycallfo openCamera() {
        CameraButtonActivitycallfo camera = Robolectric.buildActivity(CameraButtonActivitycallfo.class,
                new Intent(RuntimeEnvironment.getApplication(), CameraButtonActivitycallfo.class)).setup().get();
        SurfaceView preview = camera.findViewById(R.id.camerapreview);
        // Called by hand with the preview's holder before any button is pressed.
        camera.surfaceCreated(preview.getHolder());
        return camera;
    }

    static BlurFrametwo openEditor(int frame) {
        // Both statics are set before setup, since the editor's checks take its photo and frame
        // from them.
        CameraButtonActivitycallfo.sharedBitmap = photo(320, 470);
        CameraButtonActivitycallfo.selectedFrame = frame;
        BlurFrametwo editor = Robolectric.buildActivity(BlurFrametwo.class).setup().get();
        idle();
        return editor;
    }

    @Test
    public void frameStripChangesTheFrameAndMask() {
        CameraButtonActivitycallfo camera = openCamera();
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
        LinearLayout strip = camera.findViewById(R.id.linear1);
        // The strip holds 25 frame thumbnails; tapping child 3 stores index 3 and shows frame 3
        // and mask 3.
        assertEquals(25, strip.getChildCount());
        strip.getChildAt(3).performClick();
        assertEquals(3, CameraButtonActivitycallfo.selectedFrame);
        assertTrue(bitmap(camera.frameImage).sameAs(drawable(CameraButtonActivitycallfo.frameIds[3])));
        assertTrue(camera.maskBitmap.sameAs(drawable(CameraButtonActivitycallfo.maskIds[3])));
    }

    @Test
    public void flashHidesBothButtonsAndSwitchesTheTorch() {
        CameraButtonActivitycallfo camera = openCamera();
        click(camera, R.id.buttonFlashlight1);
        // One tap hides both flash buttons; the torch mode is read back from the static camera's
        // parameters.
        assertEquals(View.INVISIBLE, CameraButtonActivitycallfo.flashlightButton1.getVisibility());
        assertEquals(View.INVISIBLE, CameraButtonActivitycallfo.flashlightButton2.getVisibility());
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, CameraButtonActivitycallfo.camera.getParameters().getFlashMode());
        click(camera, R.id.buttonFlashlight2);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, CameraButtonActivitycallfo.camera.getParameters().getFlashMode());
    }

    @Test
    public void captureSavesThePhotoAndOpensItInBlurFrametwoInTheChosenFrame() throws Exception {
        CameraButtonActivitycallfo camera = openCamera();
        ((LinearLayout) camera.findViewById(R.id.linear1)).getChildAt(4).performClick();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo(40, 60).compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        // A 40×60 capture; the file saved below is still screen-sized, so the photo has been
        // scaled.
        JpegCamera.jpeg = jpeg.toByteArray();
        click(camera, R.id.takepic);

        File[] saved = new File(Environment.getExternalStorageDirectory(), "Pip Camera Photos").listFiles();
        // Exactly one JPEG must be in Pip Camera Photos on external storage.
        assertEquals(1, saved.length);
        byte[] bytes = Files.readAllBytes(saved[0].toPath());
        Bitmap file = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(camera.screenWidth, file.getWidth());
        assertEquals(camera.screenHeight, file.getHeight());
        Intent next = shadowOf(camera).getNextStartedActivity();
        assertEquals(BlurFrametwo.class.getName(), next.getComponent().getClassName());
        assertTrue(camera.isFinishing());

        // The editor is built from the very intent the camera started.
        BlurFrametwo editor = Robolectric.buildActivity(BlurFrametwo.class, next).setup().get();
        assertSame(CameraButtonActivitycallfo.sharedBitmap, bitmap(editor.effectPreview));
        assertTrue(bitmap(editor.frameView).sameAs(drawable(CameraButtonActivitycallfo.frameIds[4])));
        // the mask's window is cut away, the blurred photo shows in the ring around it, turned a
        // quarter back: its red left half below, its blue one above
        assertEquals(0, Color.alpha(at(editor.backgroundView, 0.5f, 0.5f)));
        assertTrue(Color.red(at(editor.backgroundView, 0.15f, 0.8f)) > 200);
        assertTrue(Color.blue(at(editor.backgroundView, 0.15f, 0.2f)) > 200);
    }

    @Test
    public void aPictureThatCannotBeDecodedLeavesTheCameraOpen() {
        CameraButtonActivitycallfo camera = openCamera();
        // Cleared first, so a bitmap left by an earlier test cannot pass for this capture.
        CameraButtonActivitycallfo.sharedBitmap = null;
        JpegCamera.jpeg = new byte[0];
        click(camera, R.id.takepic);
        assertNull(shadowOf(camera).getNextStartedActivity());
        assertFalse(camera.isFinishing());
        // No editor starts and the screen stays open, with only a toast reporting the failure.
        assertEquals("Image creating fail.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void captureTurnsThePhotoByItsExifOrientationAndMirrorsIt() throws Exception {
        CameraButtonActivitycallfo camera = openCamera();
        // red only in the top left quarter
        Bitmap photo = photo(60, 40);
        Paint blue = new Paint();
        blue.setColor(BLUE);
        new Canvas(photo).drawRect(0, 20, 60, 40, blue);
        JpegCamera.jpeg = jpegWithOrientation(photo);
        click(camera, R.id.takepic);
        // a quarter turn back, then mirrored: the red quarter is at the bottom right
        Bitmap shot = CameraButtonActivitycallfo.sharedBitmap;
        // Samples at three quarters: red at the bottom right, blue at the bottom left and the top
        // left.
        assertTrue(Color.red(shot.getPixel(shot.getWidth() * 3 / 4, shot.getHeight() * 3 / 4)) > 200);
        assertTrue(Color.blue(shot.getPixel(shot.getWidth() / 4, shot.getHeight() * 3 / 4)) > 200);
        assertTrue(Color.blue(shot.getPixel(shot.getWidth() / 4, shot.getHeight() / 4)) > 200);
    }

    @Test
    public void aCameraHeldByAnotherAppClosesTheScreenWithAMessage() {
        // Set before the screen opens, so its first camera open throws.
        JpegCamera.busy = true;
        try {
            CameraButtonActivitycallfo camera = openCamera();
            assertEquals(camera.getString(R.string.camera_unavailable), ShadowToast.getTextOfLatestToast());
            assertTrue(camera.isFinishing());
        } finally {
            // Reset in finally, so a failed assertion cannot leave every later open failing.
            JpegCamera.busy = false;
        }
    }

    @Test
    public void swapReleasesTheFrontCameraAndStartsTheBackOneAndBackGoesHome() {
        CameraButtonActivitycallfo camera = openCamera();
        // Back answers a touch ending with ACTION_UP, not a click, and starts the home screen.
        camera.findViewById(R.id.back).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(MainActivity1.class.getName(),
                shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
        // Kept before swap, because swap clears the static field.
        Camera front = CameraButtonActivitycallfo.camera;
        click(camera, R.id.swap);
        assertTrue(shadowOf(front).isReleased());
        assertNull(CameraButtonActivitycallfo.camera);
        assertEquals(CameraButtonActivitycallba.class.getName(),
                shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
        assertTrue(camera.isFinishing());
    }

    @Test
    public void framesFromTheStripAndTheButtonsAreKeptOrUndone() {
        BlurFrametwo editor = openEditor(0);
        click(editor, R.id.frames);
        assertEquals(View.VISIBLE, editor.framesPanel.getVisibility());
        // Child 5 of the thumbnail strip shows frame 5 at once, before anything is stored.
        editor.thumbnailContainer.getChildAt(5).performClick();
        assertTrue(bitmap(editor.frameView).sameAs(drawable(CameraButtonActivitycallfo.frameIds[5])));
        click(editor, R.id.framesClose);
        assertEquals(View.VISIBLE, editor.mainToolbar.getVisibility());
        // Undo goes back to the stored frame, OK stores the shown one
        click(editor, R.id.frameUndo);
        // Undo goes back to the stored 0, not to the previewed 5.
        assertEquals(0, editor.frameIndex);
        assertTrue(bitmap(editor.frameView).sameAs(drawable(CameraButtonActivitycallfo.frameIds[0])));
        ((LinearLayout) editor.findViewById(R.id.frameButtons)).getChildAt(7).performClick();
        click(editor, R.id.frameOk);
        // OK writes the shown frame into the shared static that the camera screen also uses.
        assertEquals(7, CameraButtonActivitycallfo.selectedFrame);
        assertTrue(bitmap(editor.frameView).sameAs(drawable(CameraButtonActivitycallfo.frameIds[7])));
    }

    @Test
    public void backgroundsAndTheOwnPhoto() {
        // Frame 2 is chosen so the check below shows that changing the background leaves the frame
        // choice alone.
        BlurFrametwo editor = openEditor(2);
        click(editor, R.id.blur);
        assertEquals(View.VISIBLE, BlurFrametwo.blurMenu.getVisibility());
        click(editor, R.id.bg3);
        // a background is cut, then blurred: sampled far enough from the window for the blur not to reach it
        assertEquals(drawable(R.drawable.bg3).getPixel(0, 0), at(editor.backgroundView, 0.12f, 0.5f));
        assertEquals(2, CameraButtonActivitycallfo.selectedFrame);
        click(editor, R.id.bgPhoto);
        // The own-photo button brings back the captured photo, whose left half is red.
        assertTrue(Color.red(at(editor.backgroundView, 0.2f, 0.5f)) > 200);
    }

    @Test
    public void blurZeroShowsTheBackgroundSharp() {
        BlurFrametwo editor = openEditor(0);
        SeekBar seekBar = editor.findViewById(R.id.blurSeekBar);
        seekBar.setProgress(0);
        // next to the red/blue edge (in the ring above the window) the colours stay apart at 0 and mix when blurred
        assertEquals(0, Color.blue(at(editor.backgroundView, 0.45f, 0.15f)));
        seekBar.setProgress(10);
        assertTrue(Color.blue(at(editor.backgroundView, 0.45f, 0.15f)) > 40);
    }

    @Test
    public void filterIsAppliedOnlyWhenKept() {
        BlurFrametwo editor = openEditor(0);
        // Sampled in the red left half of the blurred photo's ring.
        int before = at(editor.backgroundView, 0.2f, 0.5f);
        click(editor, R.id.filter);
        assertEquals(View.VISIBLE, editor.secondaryPanel.getVisibility());
        editor.thumbView10.performClick();
        click(editor, R.id.filterCancel);
        // Cancel drops the previewed filter: the sample is unchanged and the main toolbar returns.
        assertEquals(before, at(editor.backgroundView, 0.2f, 0.5f));
        assertEquals(View.VISIBLE, editor.mainToolbar.getVisibility());
        click(editor, R.id.filter);
        editor.thumbView10.performClick();
        click(editor, R.id.filterApply);
        // filter 10 is the negative: red turns cyan
        int after = at(editor.backgroundView, 0.2f, 0.5f);
        assertTrue(Color.red(after) < 60 && Color.green(after) > 200 && Color.blue(after) > 200);
        assertEquals(View.INVISIBLE, editor.secondaryPanel.getVisibility());
        // a later cancel falls back to the filter in use
        click(editor, R.id.filter);
        editor.thumbView3.performClick();
        click(editor, R.id.filterCancel);
        // Picking 3 and cancelling leaves selectedEffect at the applied 10.
        assertEquals(10, editor.selectedEffect);
    }

    @Test
    public void colourEffectIsKeptOrReverted() {
        BlurFrametwo editor = openEditor(0);
        click(editor, R.id.effects);
        assertEquals(View.VISIBLE, editor.colorEffectsPanel.getVisibility());
        click(editor, R.id.colorEffect_2);
        int grey = at(editor.effectPreview, 0.2f, 0.5f);
        // colorEffect_2 turns the preview grey, all three channels equal.
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
        click(editor, R.id.effectsKeep);
        // Keep leaves the grey preview shown and returns to the main toolbar.
        assertEquals(grey, at(editor.effectPreview, 0.2f, 0.5f));
        assertEquals(View.VISIBLE, editor.mainToolbar.getVisibility());
        click(editor, R.id.effects);
        click(editor, R.id.colorEffect_2);
        click(editor, R.id.effectsReset);
        // Reset shows the original bitmap itself again.
        assertSame(editor.originalBitmap, bitmap(editor.effectPreview));
    }

    @Test
    public void saveWritesThePictureAndOpensTheShareScreen() {
        BlurFrametwo editor = openEditor(0);
        click(editor, R.id.save);
        File folder = new File(Environment.getExternalStorageDirectory(), "My Creations");
        assertEquals(1, folder.listFiles().length);
        // The saved bitmap reaches the share screen through a shared static and is as wide as the
        // editor view.
        assertSame(BlurFrametwo.savedBitmap, PhotoShare.sharedBitmap);
        assertEquals(editor.findViewById(R.id.editor).getWidth(), PhotoShare.sharedBitmap.getWidth());
        assertEquals(PhotoShare.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // the share list's Save writes another copy
        click(editor, R.id.share);
        ListView menu = editor.findViewById(R.id.actionMenu);
        menu.performItemClick(null, 0, 0);
        assertEquals(2, folder.listFiles().length);
        // Item 0 of the action list saves again, so the folder then holds two files.
        assertEquals("Image is saved to App Gallery", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wallpaperHandsThePictureToTheLiveWallpaper() {
        BlurFrametwo editor = openEditor(0);
        click(editor, R.id.wallpaper);
        // The live wallpaper service gets the captured bitmap through its static field, and the
        // intent asks the system to switch to that service.
        assertSame(BlurFrametwo.capturedBitmap, Christmas_Photo_Frames_Service.wallpaperBitmap);
        Intent intent = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        assertEquals(Christmas_Photo_Frames_Service.class.getName(), ((ComponentName) intent
                .getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)).getClassName());
    }

    @Test
    public void textOpensTheTextScreenAndRetakeTheFrontCamera() {
        BlurFrametwo editor = openEditor(6);
        click(editor, R.id.text);
        // Text opens TextActivityfo.
        assertEquals(TextActivityfo.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        click(editor, R.id.camera);
        // The camera button resets the frame from 6 to 0, reopens the front camera screen and
        // finishes the editor.
        assertEquals(0, CameraButtonActivitycallfo.selectedFrame);
        assertEquals(CameraButtonActivitycallfo.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }
}

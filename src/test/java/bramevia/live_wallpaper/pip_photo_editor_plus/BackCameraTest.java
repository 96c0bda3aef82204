/*
 * Robolectric tests, run with native graphics so real pixel colours can be read, of the
 * back-camera screen CameraButtonActivitycallba and of the BlurFrameone editor it leads to. setUp
 * registers a back camera and a front camera, sends every AsyncTask to a paused executor and fills
 * PhotoPickerFragment's two static layouts. camera() builds the screen and replays the surface
 * events, while editor() hands a red-and-blue photo and a frame index to the editor through the
 * camera screen's statics. runTasks has to follow any step that starts background work before its
 * result is read. Most checks compare a view's pixel with the same pixel decoded from a frame or
 * background drawable.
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
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The camera shadow comes from FrontCameraTest.JpegCamera: its static jpeg holds the bytes a
 * capture delivers and its busy flag makes the camera unavailable, as the tests below set them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FrontCameraTest.JpegCamera.class)
public class BackCameraTest {

    /**
     * Background work queued here waits until runTasks, so a test controls when it finishes.
     */
    private final PausedExecutorService worker = new PausedExecutorService();
    private ActivityController<BlurFrameone> editorController;

    @Before
    public void setUp() {
        // Every AsyncTask started from now on is queued on worker instead of running on its own.
        ShadowPausedAsyncTask.overrideExecutor(worker);
        // Camera id 0 is registered as back-facing and id 1 as front-facing before any screen is
        // built.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        // the home screen's two options, which the camera screen hides
        PhotoPickerFragment.autoCallLayout = new LinearLayout(RuntimeEnvironment.getApplication());
        PhotoPickerFragment.smartCallLayout = new LinearLayout(RuntimeEnvironment.getApplication());
    }

    private void runTasks() {
        // Background work first, then the main looper, where the results of that work are
        // delivered.
        worker.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Coordinates are in the bitmap's own pixels, not the view's; a view whose drawable is not a
     * BitmapDrawable fails the cast.
     */
    private static int pixel(ImageView view, int x, int y) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(x, y);
    }

    /** The pixel at a fraction of the width and height of the view's picture. */
    private static int pixelAt(ImageView view, float x, float y) {
        // Fractions make the check independent of the bitmap's size: 0.12 across a 320 px wide
        // bitmap reads column 38.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel((int) (x * bitmap.getWidth()), (int) (y * bitmap.getHeight()));
    }

    private static Bitmap file(File file) throws Exception {
        // Decoding the written bytes checks the saved file itself rather than a bitmap still held
        // in memory.
        byte[] bytes = Files.readAllBytes(file.toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static int drawablePixel(Activity activity, int id, int x, int y) {
        // Reference colour read straight from a drawable resource, to compare with what a view
        // shows at the same coordinates.
        return BitmapFactory.decodeResource(activity.getResources(), id).getPixel(x, y);
    }

    /** A photo with a red left half and a blue right half. */
    private static Bitmap photo(int width, int height) {
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            // i % width is the column: in a 320 px wide photo columns 0 to 159 are red and 160 to
            // 319 blue.
            pixels[i] = i % width < width / 2 ? Color.RED : Color.BLUE;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** The back camera screen with its preview surface made, as the system does. */
    private CameraButtonActivitycallba camera() {
        // setup() takes the screen through create, start and resume.
        CameraButtonActivitycallba activity =
                Robolectric.buildActivity(CameraButtonActivitycallba.class).setup().get();
        SurfaceView preview = activity.findViewById(R.id.camerapreview);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // Each callback on the fake holder hears that the surface exists, then a 320x470 NV21 size
        // change is emitted, the same size editor() gives its photo.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        holder.emitSurfaceChanged(ImageFormat.NV21, 320, 470);
        return activity;
    }

    private BlurFrameone editor(int frame) {
        // Set before the editor is built, because the editor reads its photo and frame from these
        // statics.
        CameraButtonActivitycallba.sharedBitmap = photo(320, 470);
        CameraButtonActivitycallba.selectedFrame = frame;
        editorController = Robolectric.buildActivity(BlurFrameone.class).setup();
        // Finishes the background work the editor queued during setup, so its views hold the final
        // pictures.
        runTasks();
        return editorController.get();
    }

    private static void click(Activity activity, int id) {
        // performClick runs the click listener at once, on the test's thread.
        activity.findViewById(id).performClick();
    }

    @Test
    public void frameStripChangesFrameAndMaskOfThePreview() {
        CameraButtonActivitycallba activity = camera();
        LinearLayout strip = activity.findViewById(R.id.linear1);
        // The frame strip holds 25 children, one per selectable frame.
        assertEquals(25, strip.getChildCount());

        strip.getChildAt(5).performClick();

        assertEquals(5, CameraButtonActivitycallba.selectedFrame);
        assertEquals(5, activity.maskIndex);
        // Strip index 5 is drawn with the drawable frame45.
        assertEquals(drawablePixel(activity, R.drawable.frame45, 2, 50), pixel(activity.frameImage, 2, 50));
        // the preview is cut by the chosen mask (YuvImage, which turns preview frames into a
        // picture first, has no native code under Robolectric): clear in the window, kept around it
        Bitmap cut = activity.applyMask(photo(320, 470), activity.maskIndex);
        assertEquals(0, Color.alpha(cut.getPixel(30, 50)));
        assertEquals(Color.RED, cut.getPixel(12, 50));
    }

    @Test
    public void torchButtonsSwitchTheFlashModeOnAndOff() {
        CameraButtonActivitycallba activity = camera();

        // Button 1 turns the torch on and brings button 2 into view; button 2 turns it off and
        // brings button 1 back, and the mode is read back from the camera's parameters.
        CameraButtonActivitycallba.flashlightButton1.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, CameraButtonActivitycallba.camera.getParameters().getFlashMode());
        assertEquals(View.VISIBLE, CameraButtonActivitycallba.flashlightButton2.getVisibility());

        CameraButtonActivitycallba.flashlightButton2.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, CameraButtonActivitycallba.camera.getParameters().getFlashMode());
        assertEquals(View.VISIBLE, CameraButtonActivitycallba.flashlightButton1.getVisibility());
        assertFalse(activity.torchOn);
    }

    @Test
    public void backOpensHomeAndSwapReleasesTheCameraForTheFrontOne() {
        CameraButtonActivitycallba activity = camera();
        // Kept before the swap, since the swap sets the static camera to null.
        Camera camera = CameraButtonActivitycallba.camera;

        // A down and an up event at (5,5) drive the back button through its touch handling.
        CameraButtonActivitycallba.backButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        CameraButtonActivitycallba.backButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(MainActivity1.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.swapView.performClick();
        assertEquals(CameraButtonActivitycallfo.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadowOf(camera).isReleased());
        assertNull(CameraButtonActivitycallba.camera);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void captureSavesThePhotoAndOpensTheEditorWithItInTheChosenFrame() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 40x60 red-and-blue JPEG at quality 100 becomes the bytes the shadow camera delivers on
        // capture.
        photo(40, 60).compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        FrontCameraTest.JpegCamera.jpeg = jpeg.toByteArray();
        CameraButtonActivitycallba activity = camera();
        ((LinearLayout) activity.findViewById(R.id.linear1)).getChildAt(3).performClick();

        // Strip child 3 was chosen first, which the editor later shows as frame35.
        CameraButtonActivitycallba.captureButton.performClick();

        File[] saved = new File(Environment.getExternalStorageDirectory(), "Pip Camera Photos").listFiles();
        assertEquals(1, saved.length);
        Bitmap file = file(saved[0]);
        // The saved picture is scaled to the screen's width; pixel (5,5) is only required to be
        // near red because JPEG shifts colours slightly.
        assertEquals(activity.screenWidth, file.getWidth());
        assertTrue(Color.red(file.getPixel(5, 5)) > 240 && Color.blue(file.getPixel(5, 5)) < 20);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BlurFrameone.class.getName(), intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The editor is built from the very intent the capture started, then its background work
        // is run.
        BlurFrameone editor = Robolectric.buildActivity(BlurFrameone.class, intent).setup().get();
        runTasks();
        // assertSame: the editor shows the captured bitmap object itself.
        assertSame(CameraButtonActivitycallba.sharedBitmap, ((BitmapDrawable) editor.photoImageView.getDrawable()).getBitmap());
        assertEquals(drawablePixel(editor, R.drawable.frame35, 2, 50), pixel(editor.frameImageView, 2, 50));
    }

    @Test
    public void captureWithoutPictureDataOpensNothing() {
        // Empty bytes decode to no picture, so the capture shows the failure toast and neither
        // opens the editor nor finishes.
        FrontCameraTest.JpegCamera.jpeg = new byte[0];
        // Cleared so a bitmap left over from an earlier test cannot be mistaken for a capture
        // result.
        CameraButtonActivitycallba.sharedBitmap = null;
        CameraButtonActivitycallba activity = camera();

        CameraButtonActivitycallba.captureButton.performClick();

        assertEquals("Image creating fail.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void captureTurnsThePhotoByItsExifOrientation() throws Exception {
        // FrontCameraTest.jpegWithOrientation wraps the 60x40 photo in a JPEG that carries an EXIF
        // orientation.
        FrontCameraTest.JpegCamera.jpeg = FrontCameraTest.jpegWithOrientation(photo(60, 40));
        camera();
        CameraButtonActivitycallba.captureButton.performClick();
        // a quarter turn clockwise puts the red left half on top and the blue one below
        Bitmap shot = CameraButtonActivitycallba.sharedBitmap;
        assertTrue(Color.red(shot.getPixel(5, 5)) > 200);
        // Samples sit 5 px in from the top and bottom edges, and the channel limits are loose
        // because of JPEG.
        assertTrue(Color.blue(shot.getPixel(5, shot.getHeight() - 5)) > 200);
    }

    @Test
    public void aCameraHeldByAnotherAppClosesTheScreenWithAMessage() {
        // busy is cleared in finally so a failing assertion cannot leave later tests without a
        // camera.
        FrontCameraTest.JpegCamera.busy = true;
        try {
            CameraButtonActivitycallba activity = camera();
            assertEquals(activity.getString(R.string.camera_unavailable), ShadowToast.getTextOfLatestToast());
            assertTrue(activity.isFinishing());
        } finally {
            FrontCameraTest.JpegCamera.busy = false;
        }
    }

    @Test
    public void aProfileSizeTheCameraLacksLeavesTheMaskedPreviewAndTheTorchWorking() {
        // the low time-lapse profile asks for 176x144, which the camera does not offer
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_TIME_LAPSE_LOW, ShadowCamcorderProfile
                .createProfile(0, CamcorderProfile.QUALITY_TIME_LAPSE_LOW, 0, 0, 0, 30, 176, 144, 0, 0, 0, 0));
        CameraButtonActivitycallba activity = camera();
        // The screen is still registered as the preview callback, so preview frames keep reaching
        // it despite the unusable profile size.
        assertSame(activity, ReflectionHelpers.getField(shadowOf(CameraButtonActivitycallba.camera), "previewCallback"));
        CameraButtonActivitycallba.flashlightButton1.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, CameraButtonActivitycallba.camera.getParameters().getFlashMode());
    }

    @Test
    public void frameButtonsAndFramesPanelChangeTheFrameOkKeepsCancelRestores() {
        // editor(0): frame 0 is drawn with frame27; frame button 2 shows frame26 and thumbnail 7
        // shows frame20.
        BlurFrameone editor = editor(0);
        ((LinearLayout) editor.findViewById(R.id.frameButtons)).getChildAt(2).performClick();
        assertEquals(drawablePixel(editor, R.drawable.frame26, 2, 50), pixel(editor.frameImageView, 2, 50));

        click(editor, R.id.frames);
        assertEquals(View.VISIBLE, editor.framesPanel.getVisibility());
        editor.thumbnailContainer.getChildAt(7).performClick();
        assertEquals(drawablePixel(editor, R.drawable.frame20, 2, 50), pixel(editor.frameImageView, 2, 50));
        // Cancel returns to frame27, the frame of selectedFrame 0, not to frame26, which the frame
        // button showed before the panel opened.
        click(editor, R.id.framecancel);
        assertEquals(drawablePixel(editor, R.drawable.frame27, 2, 50), pixel(editor.frameImageView, 2, 50));
        assertEquals(View.INVISIBLE, editor.framesPanel.getVisibility());

        click(editor, R.id.frames);
        editor.thumbnailContainer.getChildAt(7).performClick();
        click(editor, R.id.frameok);
        // OK keeps the thumbnail's index as the selected frame and brings back the main menu.
        assertEquals(7, CameraButtonActivitycallba.selectedFrame);
        assertEquals(View.VISIBLE, editor.mainMenuPanel.getVisibility());
    }

    @Test
    public void backgroundsAndOwnPhotoFillAroundTheWindow() {
        BlurFrameone editor = editor(0);
        // Column 12 lies outside the window, where the own photo shows; the value is kept for
        // comparison after switching back.
        int photo = pixel(editor.previewImageView, 12, 50);

        click(editor, R.id.bg4);
        // a background is cut, then blurred: sampled far enough from the window for the blur not to reach it
        assertEquals(drawablePixel(editor, R.drawable.bg4, 5, 5), pixelAt(editor.previewImageView, 0.12f, 0.5f));

        click(editor, R.id.ownphoto);
        assertEquals(photo, pixel(editor.previewImageView, 12, 50));
        // Column 30 lies inside the window, which stays fully transparent.
        assertEquals(0, Color.alpha(pixel(editor.previewImageView, 30, 50)));
    }

    @Test
    public void blurSliderBlursTheBackgroundAndZeroLeavesItSharp() {
        BlurFrameone editor = editor(0);
        SeekBar slider = editor.findViewById(R.id.seek);

        slider.setProgress(10);
        // Any blue at (27,15) shows the blur mixed in colour from elsewhere; at 0 the same pixel
        // is pure red again.
        assertNotEquals(0, Color.blue(pixel(editor.previewImageView, 27, 15)));

        slider.setProgress(0);
        assertEquals(Color.RED, pixel(editor.previewImageView, 27, 15));
    }

    @Test
    public void filterIsAppliedOnlyWhenKept() {
        BlurFrameone editor = editor(0);
        // Read before the filter panel opens, as the value cancel must leave unchanged.
        int before = pixel(editor.previewImageView, 10, 50);
        click(editor, R.id.filter);
        assertEquals(View.VISIBLE, editor.optionsLayout.getVisibility());
        // The cyan swatch shows filterBitmaps[7], the filter the preview receives when kept.
        assertSame(editor.filterBitmaps[7], ((BitmapDrawable) editor.cyanFilterView.getDrawable()).getBitmap());

        editor.cyanFilterView.performClick();
        click(editor, R.id.filtercancel);
        assertEquals(before, pixel(editor.previewImageView, 10, 50));
        assertEquals(View.INVISIBLE, editor.optionsLayout.getVisibility());

        click(editor, R.id.filter);
        editor.cyanFilterView.performClick();
        click(editor, R.id.filterok);
        // filter 7 turns red into grey 76 with green and blue raised by 110
        int cyan = pixel(editor.previewImageView, 10, 50);
        // Worked through: green and blue become 76 + 110 = 186, equal and above 150, while red
        // stays at 76.
        assertTrue(Color.green(cyan) > 150 && Color.green(cyan) == Color.blue(cyan));
        assertEquals(View.VISIBLE, editor.mainMenuPanel.getVisibility());
    }

    @Test
    public void colourEffectIsKeptOrReverted() {
        BlurFrameone editor = editor(0);
        click(editor, R.id.effects);
        // Effect thumbnails are bitmaps once the panel is open.
        assertTrue(editor.colorEffect2.getDrawable() instanceof BitmapDrawable);

        click(editor, R.id.colorEffect_2);
        // The colour effect runs in the background, so runTasks is needed before the photo is
        // read.
        runTasks();
        int grey = pixel(editor.photoImageView, 5, 5);
        // Equal red and green below 100: the red photo turned dark grey.
        assertTrue(Color.red(grey) == Color.green(grey) && Color.red(grey) < 100);
        click(editor, R.id.effectkeep);
        assertEquals(grey, pixel(editor.photoImageView, 5, 5));
        assertEquals(View.VISIBLE, editor.bottomBar.getVisibility());

        click(editor, R.id.effects);
        click(editor, R.id.colorEffect_2);
        runTasks();
        click(editor, R.id.effectrevert);
        // Revert gives back pure red, the photo as it was before the effect.
        assertEquals(Color.RED, pixel(editor.photoImageView, 5, 5));
    }

    @Test
    public void saveWritesThePictureAndOpensTheShareScreen() throws Exception {
        BlurFrameone editor = editor(0);

        click(editor, R.id.save);

        File[] saved = new File(Environment.getExternalStorageDirectory(), "My Creations").listFiles();
        assertEquals(1, saved.length);
        Bitmap file = file(saved[0]);
        // The saved picture is exactly as wide as the static editorLayout, and its left edge at
        // mid-height matches frame27.
        assertEquals(BlurFrameone.editorLayout.getWidth(), file.getWidth());
        assertEquals(drawablePixel(editor, R.drawable.frame27, 2, 50), file.getPixel(1, file.getHeight() / 2));
        // PhotoShare receives the same picture that was written to the file.
        assertEquals(file.getPixel(30, 30), PhotoShare.sharedBitmap.getPixel(30, 30));
        assertEquals(PhotoShare.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wallpaperAndShareListHandThePictureOn() {
        BlurFrameone editor = editor(0);

        click(editor, R.id.wallpaper);
        // The wallpaper button hands the picture to the live wallpaper service through a static,
        // then asks the system's live-wallpaper screen for that service.
        assertSame(PhotoShare.sharedBitmap, Christmas_Photo_Frames_Service.wallpaperBitmap);
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", intent.getAction());
        assertEquals(Christmas_Photo_Frames_Service.class.getName(),
                ((ComponentName) intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT")).getClassName());

        click(editor, R.id.sharelist);
        ListView list = editor.findViewById(R.id.sharemenu);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Menu item 0 saves to the app gallery and closes the menu.
        list.performItemClick(null, 0, 0);
        assertEquals("Image is saved to App Gallery", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, list.getVisibility());
        // My Creations now holds two files, after the wallpaper step and this save.
        assertEquals(2, new File(Environment.getExternalStorageDirectory(), "My Creations").listFiles().length);
    }

    @Test
    public void textOpensTheTextScreenAndALongPressedStickerCanBeRemoved() {
        BlurFrameone editor = editor(0);
        click(editor, R.id.text);
        assertEquals(TextActivityba.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        // The sticker goes straight into the static stickerContainer, without any editor button.
        StickerView sticker = new StickerView(editor);
        BlurFrameone.stickerContainer.addView(sticker);
        editorController.pause().resume();
        sticker.performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // No keeps the sticker, which then has editorLayout as its parent; Yes removes it. Idling
        // the looper lets each dialog click finish before the check.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(BlurFrameone.editorLayout, sticker.getParent());
        sticker.performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(sticker.getParent());
    }

    @Test
    public void retakeOpensTheBackCameraAndBackLeaves() {
        // editor(4): both retake and back leave selectedFrame at 0.
        BlurFrameone editor = editor(4);
        click(editor, R.id.camera);
        assertEquals(CameraButtonActivitycallba.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, CameraButtonActivitycallba.selectedFrame);
        assertTrue(editor.isFinishing());

        BlurFrameone other = editor(4);
        click(other, R.id.back);
        // Back closes the editor without starting a camera screen first.
        assertTrue(other.isFinishing());
        assertEquals(0, CameraButtonActivitycallba.selectedFrame);
    }
}

/*
 * Shows a live preview from the back camera and, for each preview frame, turns it into a bitmap,
 * rotates it, cuts it to the shape of the selected mask and shows the result in an overlay image
 * view. onCreate loads three parallel resource-id arrays of 25 designs, measures the screen,
 * registers this activity for surface events, fills a strip with one thumbnail button per design
 * and attaches separate listener classes to the controls. The camera lives in a static field
 * shared by the surface callbacks: surfaceCreated opens it and starts the preview, and
 * surfaceChanged applies the profile, stores cameraParameters and installs this class as the frame
 * callback. onPause and surfaceDestroyed stop and release it. onPreviewFrame reads
 * cameraParameters, so frames must not arrive before surfaceChanged has assigned them, which holds
 * because the callback is installed only after that assignment.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class CameraButtonActivitycallba extends Activity implements
        Camera.PreviewCallback, SurfaceHolder.Callback
{

    /**
     * Request code that onActivityResult matches against; a result with any other code is ignored.
     */
    private static int pickRequestCode = 2;
    static int selectedFrame;
    static int pickedFrame;
    // --- variable decleration for live preview callback ---
    private ByteArrayOutputStream jpegStream;
    // -----------------------------------------------------

    static final int transparentColor = Color.argb(0, 185, 185, 185);
    /**
     * Alpha 200 of 255 makes this dark grey about 78 percent opaque.
     */
    static final int overlayColor = Color.argb(200, 54, 54, 54);

    /**
     * Static, so it is shared by every instance and by the listener classes. Null means no camera
     * is held, and each release path here sets it back to null.
     */
    static Camera camera = null;

    /**
     * Latest output of applyMask: an initial value is set in onCreate, and it is replaced on every
     * handled preview frame.
     */
    Bitmap maskedBitmap;

    private ImageView overlayImage;
    Bitmap composedBitmap;
    /**
     * These eighteen bitmaps are decoded at half size in onCreate and added to frameBitmaps in the
     * same order as frameResIds.
     */
    Bitmap frame26Bitmap;
    Bitmap frame2Bitmap;
    Bitmap frame3Bitmap;
    Bitmap frame4Bitmap;
    Bitmap frame5Bitmap;
    Bitmap frame6Bitmap;
    Bitmap frame7Bitmap;
    Bitmap frame8Bitmap;
    Bitmap frame9Bitmap;
    Bitmap frame10Bitmap;
    Bitmap frame11Bitmap;
    Bitmap frame12Bitmap;
    Bitmap frame13Bitmap;
    Bitmap frame14Bitmap;
    Bitmap frame15Bitmap;
    Bitmap frame16Bitmap;
    Bitmap frame17Bitmap;
    Bitmap frame18Bitmap;

    BitmapDrawable maskDrawable;
    BitmapDrawable photoDrawable;
    /**
     * Copy of the mask for selectedIndex, made in onCreate.
     */
    Bitmap maskBitmap;
    public static Bitmap sharedBitmap;
    int[] frameIds;
    int[] maskIds;
    int[] frameThumbIds;
    /**
     * Read in onCreate before any listener can run, while it still holds 0, so the first entry of
     * frameIds and maskIds is shown at start.
     */
    int selectedIndex;
    int displayWidth;
    int displayHeight;
    /**
     * Index into maskIds that applyMask uses for every preview frame; it starts at 0.
     */
    int maskIndex;
    /**
     * Filled in onCreate with the full display size when getRealSize exists, otherwise with the
     * size the display methods report.
     */
    int screenWidth;
    int screenHeight;
    /**
     * Set to 1 once a picked image comes back through onActivityResult.
     */
    int imagePickedFlag;

    /**
     * Public static, so they can be reached without an instance; each onCreate overwrites them
     * with the views of the newest activity.
     */
    public static ImageButton captureButton;
    public static ImageButton backButton;
    public static ImageButton flashlightButton1;
    public static ImageButton flashlightButton2;
    /**
     * Reassigned for each thumbnail in onCreate's loop, so afterwards it refers to the last button
     * added to the strip.
     */
    public static ImageButton frameButton;
    public static ImageButton nextButton;
    public static ImageButton previousButton;

    private RelativeLayout mainLayout;

    /**
     * Low-quality time-lapse profile whose preview size and frame rate applyProfile offers to the
     * camera.
     */
    private CamcorderProfile camcorderProfile;
    private SurfaceView cameraPreview;
    private SurfaceHolder previewHolder;

    private ImageView blurView;

    /**
     * Frame number padded by frameNumberFormat, rebuilt on each handled frame.
     */
    private String frameCounterText;

    private LayoutInflater layoutInflater;

    /**
     * Assigned in surfaceCreated and again in surfaceChanged. onPreviewFrame reads its preview
     * format and size, so it must be set before frames are delivered.
     */
    Camera.Parameters cameraParameters;

    /**
     * Raw list holding the eighteen half-size frame bitmaps in frameResIds order.
     */
    private ArrayList frameBitmaps = new ArrayList();

    /**
     * Back-facing camera id used when setCameraDisplayOrientation looks up sensor info.
     */
    int cameraId;
    /**
     * Filled from Camera.getNumberOfCameras in onCreate; a value of 1 hides the swap and flash
     * controls.
     */
    private int cameraCount = 0;
    private int defaultRotation = 90;

    LinearLayout frameStrip;

    private boolean isReady = true;
    private boolean isCapturing = false;
    /**
     * Becomes true after startPreview succeeds in surfaceChanged, and false again in
     * surfaceDestroyed.
     */
    private boolean previewStarted = false;
    /**
     * Becomes true once onCreate registers the surface callback, and false when the surface is
     * destroyed.
     */
    private boolean surfaceActive = false;

    /**
     * Pads to five digits, so frame 7 is formatted as "00007" and frame 123 as "00123".
     */
    NumberFormat frameNumberFormat = new DecimalFormat("00000");

    int frameCounter = 0;
    Activity activity;
    ImageView frameImage;
    ImageView swapView;

    /**
     * Eighteen frame drawables, in the same order as the frame26Bitmap to frame18Bitmap fields
     * that fill frameBitmaps.
     */
    Integer[] frameResIds = { R.drawable.frame26, R.drawable.frame2,
            R.drawable.frame3, R.drawable.frame4, R.drawable.frame5,
            R.drawable.frame6, R.drawable.frame7, R.drawable.frame8,
            R.drawable.frame9, R.drawable.frame10, R.drawable.frame11,
            R.drawable.frame12, R.drawable.frame13, R.drawable.frame14,
            R.drawable.frame15, R.drawable.frame16, R.drawable.frame17,
            R.drawable.frame18
    };

    /**
     * Twenty-five labels, the same count as the design arrays built in onCreate.
     */
    String[] bodyNames = { "Body 1", "Body 2", "Body 3", "Body 4", "Body 5",
            "Body 6", "Body 7", "Body 8", "Body 9", "Body 10", "Body 11",
            "Body 12", "Body 13", "Body 14", "Body 15", "Body 16", "Body 17",
            "Body 18", "Body 19", "Body 20", "Body 21", "Body 22", "Body 23",
            "Body 24", "Body 25" };

    /**
     * Puts the profile's preview size and frame rate into parameters, each only if the camera
     * supports it; otherwise the camera keeps its own.
     */
    static void applyProfile(Camera camera, Camera.Parameters parameters, CamcorderProfile profile)
    {
        // Camera.Size compares width and height, so contains matches the profile size by value
        // even though the Size object is new.
        if (parameters.getSupportedPreviewSizes().contains(camera.new Size(
                profile.videoFrameWidth, profile.videoFrameHeight)))
            parameters.setPreviewSize(profile.videoFrameWidth, profile.videoFrameHeight);
        // The supported frame-rate list can be null, so that is checked before contains is called.
        List<Integer> frameRates = parameters.getSupportedPreviewFrameRates();
        if (frameRates != null && frameRates.contains(profile.videoFrameRate))
            parameters.setPreviewFrameRate(profile.videoFrameRate);
    }

    /**
     * Rotates by angle degrees. createBitmap shifts the result so that it fits, so a 90 degree
     * turn of a 400x300 bitmap gives 300x400. Passing false turns off filtering.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle)
    {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                source.getHeight(), matrix, false);
    }

    /**
     * Turns the sensor's mounting angle and the current display rotation into the angle the
     * preview must be turned to look upright on screen.
     */
    private void setCameraDisplayOrientation(Activity activity, int cameraId,
            Camera camera)
    {
        int rotation = 0;
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraId, info);
        switch (activity.getWindowManager().getDefaultDisplay()
                .getRotation())
        {
        case Surface.ROTATION_0:
            rotation = 0;
            break;
        case Surface.ROTATION_90:
            rotation = 90;
            break;
        case Surface.ROTATION_180:
            rotation = 180;
            break;
        case Surface.ROTATION_270:
            rotation = 270;
            break;
        }

        int result;
        // Example for a front camera: sensor 270 with display rotation 0 gives (270+0)%360 = 270,
        // and the mirror step then gives (360-270)%360 = 90.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
        {
            result = (info.orientation + rotation) % 360;
            result = (360 - result) % 360; // compensate the mirror
        } else
        { // back-facing
            // Adding 360 keeps the value non-negative. For example, sensor 90 with display 90
            // gives 0, and sensor 0 with display 270 gives (0-270+360)%360 = 90.
            result = (info.orientation - rotation + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }

    /**
     * Stops the preview, releases the camera and clears the static field. Any Throwable is caught,
     * so the caller always goes on to its next step.
     */
    private void releaseCamera()
    {
        try
        {
            if (camera != null)
            {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        } catch (Throwable ex)
        {

        }
    }

    /**
     * Type 1 flips top to bottom and type 2 flips left to right; any other value returns null, so
     * callers must check. The copy is made with filtering on.
     */
    public static Bitmap mirrorBitmap(Bitmap bitmapOrg, int mirrorType)
    {
        Matrix matrix = new Matrix();

        switch (mirrorType)
        {
        case 1:
            matrix.preScale(1.0f, -1.0f);
            break;

        case 2:
            matrix.preScale(-1.0f, 1.0f);
            break;
        default:
            return null;
        }
        return Bitmap.createBitmap(bitmapOrg, 0, 0,
                bitmapOrg.getWidth(), bitmapOrg.getHeight(), matrix, true);
    }

    // cuts the mask shape out of the source scaled to the mask's size
    public Bitmap applyMask(Bitmap source, int position)
    {
        // The mask is decoded again on every call, which for the preview means once per frame.
        Bitmap mask = BitmapFactory.decodeResource(getResources(),
                maskIds[position]);

        // The source is stretched to exactly the mask's width and height, so its aspect ratio is
        // not kept.
        source = Bitmap.createScaledBitmap(source, mask.getWidth(),
                mask.getHeight(), true);

        Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_OUT keeps the photo only where the mask is transparent. A mask alpha of 255 erases
        // the pixel, 0 keeps it, and 128 leaves it about half opaque.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        canvas.drawBitmap(source, 0, 0, null);
        canvas.drawBitmap(mask, 0, 0, paint);

        // With the transfer mode cleared, the second draw is a plain source-over copy of result
        // into output, which is what gets returned.
        paint.setXfermode(null);

        Bitmap output = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(),
                Bitmap.Config.ARGB_8888);
        canvas = new Canvas(output);
        canvas.drawBitmap(result, 0, 0, paint);

        return output;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the pick request with RESULT_OK and non-null data is handled; the file path is read
        // from the first row of the MediaStore DATA column.
        if (requestCode == pickRequestCode && resultCode == RESULT_OK
                && data != null)
        {
            imagePickedFlag = 1;
            Uri selectedImage = data.getData();
            String[] filePath =
            { MediaStore.Images.Media.DATA };
            Cursor c = getContentResolver()
                    .query(selectedImage, filePath, null, null, null);
            c.moveToFirst();
            int columnIndex = c.getColumnIndex(filePath[0]);
            String picturePath = c.getString(columnIndex);
            c.close();
        }
    }

    public void onBackPressed()
    {
        super.onBackPressed();
    }

    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    boolean torchOn = false;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The content view is launcher; a second layout is layered over it further down.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        params.setMargins(90, 100, 90, 90);

        // frameIds, maskIds and frameThumbIds are parallel arrays of 25 entries, so index i must
        // refer to the same design in all three, and frame button i is bound to index i.
        frameIds = new int[]
        { R.drawable.frame27, R.drawable.frame34, R.drawable.frame26,
                R.drawable.frame35, R.drawable.frame43, R.drawable.frame45,
                R.drawable.frame38, R.drawable.frame20, R.drawable.frame4,
                R.drawable.frame24, R.drawable.frame40, R.drawable.frame6,
                R.drawable.frame8, R.drawable.frame9, R.drawable.frame10,
                R.drawable.frame11, R.drawable.frame12, R.drawable.frame15,
                R.drawable.frame30, R.drawable.frame21, R.drawable.frame23,
                R.drawable.frame36, R.drawable.frame25, R.drawable.frame2,
                R.drawable.frame22 };

        maskIds = new int[]
        { R.drawable.mask27, R.drawable.mask34, R.drawable.mask26,
                R.drawable.mask35, R.drawable.mask43, R.drawable.mask45,
                R.drawable.mask38, R.drawable.mask20, R.drawable.mask4,
                R.drawable.mask24, R.drawable.mask40, R.drawable.mask6,
                R.drawable.mask8, R.drawable.mask9, R.drawable.mask10,
                R.drawable.mask11, R.drawable.mask12, R.drawable.mask15,
                R.drawable.mask30, R.drawable.mask21, R.drawable.mask23,
                R.drawable.mask36, R.drawable.mask25, R.drawable.mask2,
                R.drawable.mask22 };

        frameThumbIds = new int[]
        { R.mipmap.frmic_24, R.mipmap.frmic_30, R.mipmap.frmic_23,
                R.mipmap.frmic_31, R.mipmap.frmic_39, R.mipmap.frmic_40,
                R.mipmap.frmic_34, R.mipmap.frmic_17, R.mipmap.frmic_4,
                R.mipmap.frmic_21, R.mipmap.frmic_36, R.mipmap.frmic_6,
                R.mipmap.frmic_8, R.mipmap.frmic_9, R.mipmap.frmic_10,
                R.mipmap.frmic_11, R.mipmap.frmic_12, R.mipmap.frmic_13,
                R.mipmap.frmic_27, R.mipmap.frmic_18, R.mipmap.frmic_20,
                R.mipmap.frmic_32, R.mipmap.frmic_22, R.mipmap.frmic_2,
                R.mipmap.frmic_19 };

        activity = CameraButtonActivitycallba.this;
        // On API 11 and up, getRealSize is tried because it includes the system bars. If that
        // method is absent, the NoSuchMethodError branch falls back to getWidth and getHeight.
        if (Build.VERSION.SDK_INT >= 11)
        {

            Point size = new Point();
            try
            {
                getWindowManager().getDefaultDisplay().getRealSize(size);
                screenWidth = size.x;
                screenHeight = size.y;

            } catch (NoSuchMethodError e)
            {
                screenHeight = getWindowManager().getDefaultDisplay()
                        .getHeight();
                screenWidth = getWindowManager().getDefaultDisplay().getWidth();
            }
        } else
        {
            // Platforms below API 11 use DisplayMetrics instead.
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
        }

        getWindow().setFormat(PixelFormat.UNKNOWN);

        camcorderProfile = CamcorderProfile
                .get(CamcorderProfile.QUALITY_TIME_LAPSE_LOW);
        cameraPreview = findViewById(R.id.camerapreview);
        overlayImage = findViewById(R.id.surface2);
        previewHolder = cameraPreview.getHolder();
        // From here on, the surface events drive the camera: created opens it, changed configures
        // it and starts frames, and destroyed releases it.
        previewHolder.addCallback(this);
        // Push-buffer surfaces are needed for camera preview on old platforms; newer ones ignore
        // this setting.
        previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceActive = true;
        layoutInflater = LayoutInflater.from(getBaseContext());
        // The control layout is inflated and added over the preview as a second full-size content
        // view.
        View viewControl = layoutInflater.inflate(R.layout.activity_main1, null);
        ViewGroup.LayoutParams layoutParamsControl = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;

        // The findViewById calls below run after this, so views from either layout can be found.
        this.addContentView(viewControl, layoutParamsControl);
        cameraCount = Camera.getNumberOfCameras();
        mainLayout = findViewById(R.id.relative_main);
        backButton = findViewById(R.id.back);
        captureButton = findViewById(R.id.takepic);
        blurView = findViewById(R.id.blur);
        frameImage = findViewById(R.id.imageView1);
        swapView = findViewById(R.id.swap);
        frameStrip = findViewById(R.id.linear1);
        nextButton = findViewById(R.id.next);
        previousButton = findViewById(R.id.pre);
        swapView = findViewById(R.id.swap);
        flashlightButton1 = findViewById(R.id.buttonFlashlight1);
        flashlightButton2 = findViewById(R.id.buttonFlashlight2);

        // At this point selectedIndex and maskIndex are both 0, so design 0 is shown.
        frameImage.setImageBitmap(BitmapFactory.decodeResource(getResources(),
                frameIds[selectedIndex]));
        maskBitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(
                getResources(), maskIds[selectedIndex]));
        // The mask is run through applyMask so that maskedBitmap has a value before the first
        // frame. Self-masking leaves alpha a*(1-a), which is 0 for fully opaque or fully clear
        // pixels.
        maskedBitmap = applyMask(maskBitmap, maskIndex);

        // These static views of PhotoPickerFragment must already be assigned before this activity
        // is created, or this line throws.
        PhotoPickerFragment.autoCallLayout.setVisibility(View.INVISIBLE);
        PhotoPickerFragment.smartCallLayout.setVisibility(View.INVISIBLE);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize 2 halves each dimension, so a 1000x800 drawable decodes to 500x400, a
        // quarter of the pixels.
        options.inSampleSize = 2;

        frame26Bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.frame26, options);
        frame2Bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.frame2, options);
        frame3Bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.frame3, options);
        frame4Bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.frame4, options);
        frame5Bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.frame5, options);
        frame6Bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.frame6, options);
        frame7Bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.frame7, options);
        frame8Bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.frame8, options);
        frame9Bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.frame9, options);
        frame10Bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.frame10, options);
        frame11Bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.frame11, options);
        frame12Bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.frame12, options);
        frame13Bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.frame13, options);
        frame14Bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.frame14, options);
        frame15Bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.frame15, options);
        frame16Bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.frame16, options);
        frame17Bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.frame17, options);
        frame18Bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.frame18, options);

        frameBitmaps.add(frame26Bitmap);
        frameBitmaps.add(frame2Bitmap);
        frameBitmaps.add(frame3Bitmap);
        frameBitmaps.add(frame4Bitmap);
        frameBitmaps.add(frame5Bitmap);
        frameBitmaps.add(frame6Bitmap);
        frameBitmaps.add(frame7Bitmap);
        frameBitmaps.add(frame8Bitmap);
        frameBitmaps.add(frame9Bitmap);
        frameBitmaps.add(frame10Bitmap);
        frameBitmaps.add(frame11Bitmap);
        frameBitmaps.add(frame12Bitmap);
        frameBitmaps.add(frame13Bitmap);
        frameBitmaps.add(frame14Bitmap);
        frameBitmaps.add(frame15Bitmap);
        frameBitmaps.add(frame16Bitmap);
        frameBitmaps.add(frame17Bitmap);
        frameBitmaps.add(frame18Bitmap);

        // The strip is emptied first, so it ends up with exactly one button per entry in
        // frameThumbIds.
        frameStrip.removeAllViews();
        for (int i = 0; i < frameThumbIds.length; i++)
        {
            frameButton = new ImageButton(getApplicationContext());
            frameButton.setImageResource(frameThumbIds[i]);
            frameButton.setPadding(7, 7, 7, 7);
            // Each frame button is a fixed 140x140 pixels with 7 pixel padding.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    140, 140);
            frameButton.setLayoutParams(layoutParams);
            frameButton.setAdjustViewBounds(true);
            frameStrip.addView(frameButton);
            frameButton
                    .setOnClickListener(new CameraSizeClickListener(this, i));
        }

        flashlightButton1
                .setOnClickListener(new FlashToggleListener(this));
        flashlightButton2.setOnClickListener(
                new PreviewFlashToggleListener(this));
        captureButton.setOnTouchListener(
                new PreviewButtonTouchListener(this));
        captureButton.setOnClickListener(
                new PreviewCaptureListener(this));
        // With a single camera, the swap and flash controls are hidden and the capture button
        // moves to the right edge with a 200 pixel right margin.
        if (cameraCount == 1)
        {
            swapView.setVisibility(View.INVISIBLE);
            flashlightButton1.setVisibility(View.INVISIBLE);
            flashlightButton2.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) captureButton
                    .getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.setMargins(0, 0, 200, 0);
            captureButton.setLayoutParams(layoutParams);
        }
        swapView.setOnTouchListener(
                new PreviewTouchFilterListener(this));
        swapView.setOnClickListener(
                new PreviewToCaptureListener(this));
        backButton.setOnTouchListener(
                new PreviewToMainListener(this));
    }

    protected void onPause()
    {
        System.out.println("onnn pausee");
        // The frame callback is cleared before release, so onPreviewFrame is not called with a
        // released camera. The field is then set to null so later code sees that no camera is
        // held.
        if (camera != null)
        {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    // converts each NV21 preview frame to a bitmap and shows it masked over the preview
    @Override
    public void onPreviewFrame(byte[] frame, Camera cam)
    {

        // Only NV21 frames are processed; frames in any other format pass through with no effect.
        if (cameraParameters.getPreviewFormat() == ImageFormat.NV21)
        {

            {
                Log.v("MJPEG_FFMPEG", "Started Writing Frame");

                frameCounterText = frameNumberFormat.format(frameCounter);

                // A new stream is made for each frame, so no JPEG bytes carry over from the
                // previous one.
                jpegStream = new ByteArrayOutputStream();
                YuvImage yuvImage = new YuvImage(frame, ImageFormat.NV21,
                        cameraParameters.getPreviewSize().width,
                        cameraParameters.getPreviewSize().height, null);
                // NV21 cannot be decoded by BitmapFactory directly, so the frame is compressed to
                // JPEG at quality 50 and then decoded.
                yuvImage.compressToJpeg(
                        new Rect(0, 0, cameraParameters.getPreviewSize().width,
                                cameraParameters.getPreviewSize().height),
                        50, jpegStream);
                byte[] array = jpegStream.toByteArray();
                Bitmap previewBitmap = BitmapFactory.decodeByteArray(array, 0,
                        array.length);

                Bitmap scaled;
                try
                {
                    // The frame is stretched to the preview view's size and then turned 90
                    // degrees, which swaps the sides: a 1080x1920 view gives 1920x1080. applyMask
                    // then rescales it to the mask size anyway.
                    scaled = Bitmap.createScaledBitmap(previewBitmap,
                            cameraPreview.getWidth(), cameraPreview.getHeight(),
                            true);

                    Matrix m = new Matrix();
                    m.postRotate(90);

                    Bitmap rotatedBitmap = Bitmap.createBitmap(scaled, 0, 0,
                            scaled.getWidth(), scaled.getHeight(), m, true);

                    maskedBitmap = applyMask(rotatedBitmap, maskIndex);

                    overlayImage.setImageBitmap(maskedBitmap);

                } catch (Exception e)
                {
                    e.printStackTrace();
                }

                Log.v("MJPEG_FFMPEG", "Finished Writing Frame");
            }
        }
    }

    @Override
    public void onResume()
    {
        // Any camera still held is released before the surface callbacks open a new one.
        if (camera != null)
        {
            camera.release();
            camera = null;
        }
        super.onResume();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h)
    {
        if (previewHolder.getSurface() == null)
        {
        }

        // The preview is stopped before parameters change. If the camera is null, this block and
        // the next both catch the NullPointerException, and the null check below skips the rest.
        try
        {
            camera.stopPreview();
        } catch (Exception e)
        {
        }

        try
        {
            // cameraParameters is assigned before setPreviewCallback installs this class, so
            // onPreviewFrame finds it set on the first frame.
            cameraParameters = camera.getParameters();
            applyProfile(camera, cameraParameters, camcorderProfile);
            cameraParameters.set("orientation", "landscape");
            camera.setParameters(cameraParameters);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            Log.v("MJPEG_FFMPEG", "startPreview");
            camera.startPreview();
            previewStarted = true;
        } catch (Exception e)
        {
            Log.d("TAG",
                    "Error starting mCamera preview: " + e.getMessage());
        }

        // On API 14 and up, the orientation is recomputed from the display rotation and sensor
        // angle, overriding the value set in surfaceCreated, and the preview is started again.
        if (camera != null)
        {
            if (Build.VERSION.SDK_INT >= 14)
            {
                setCameraDisplayOrientation(CameraButtonActivitycallba.this, cameraId,
                        camera);
            }
            camera.startPreview();
        }

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        try
        {
            // Camera.open with no argument opens the first back-facing camera and returns null if
            // there is none. In that case getParameters throws a NullPointerException, which the
            // RuntimeException handler below catches.
            camera = Camera.open(); // default camera

            cameraParameters = camera.getParameters();
            cameraParameters.set("orientation", "landscape");

            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
            // Portrait uses a 90 degree display orientation. API 7 has no setDisplayOrientation,
            // so there the rotation goes into the parameters instead.
            if (getResources()
                    .getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            {
                if (currentapiVersion != 7)
                {
                    camera.setDisplayOrientation(90);
                } else
                {
                    Log.d("System out", "Portrait " + currentapiVersion);
                    cameraParameters.setRotation(90);
                    camera.setParameters(cameraParameters);

                }
            }
            // Landscape uses display orientation 0, again with a parameters-only fallback on API
            // 7.
            if (getResources()
                    .getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            {
                if (currentapiVersion != 7)
                {
                    camera.setDisplayOrientation(0);
                } else
                {
                    Log.d("System out", "Landscape " + currentapiVersion);
                    cameraParameters.set("orientation", "landscape");
                    cameraParameters.set("rotation", 90);
                    camera.setParameters(cameraParameters);
                }
            }

            System.out.println("main cam starts setPreviewDisplay & preview ");

            camera.setPreviewDisplay(holder);
            camera.startPreview();
            System.out.println("main cam end setPreviewDisplay & preview");
        }
        catch (IOException e)
        {
            // setPreviewDisplay can throw IOException; it is only logged, and the activity stays
            // open.
            Log.d("CAMERA", e.getMessage());
        } catch (RuntimeException e)
        {
            // Another app holds the camera: the screen closes with a message.
            Toast.makeText(getApplicationContext(), R.string.camera_unavailable,
                    Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        Log.v("MJPEG_FFMPEG", "surfaceDestroyed");
        // Both flags are cleared before release, so they already read false while teardown runs.
        surfaceActive = false;
        previewStarted = false;
        try
        {
            if (camera != null)
                camera.setPreviewCallback(null);
            releaseCamera();

        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // The activity finishes whenever its surface goes away, so the screen does not come back
        // with a stale camera.
        finish();
    }

    /**
     * These three callbacks are built during field initialisation, before onCreate, each holding a
     * reference to this activity.
     */
    Camera.ShutterCallback shutterCallback = new PreviewShutterListener(this);

    Camera.PictureCallback rawCallback = new RawPictureCallback(this);

    Camera.PictureCallback jpegCallback = new JpegPictureCallback(this);
}

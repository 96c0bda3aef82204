/*
 * Runs the front-camera screen with its frame strip: onCreate shows the stored frame, builds one
 * button per thumbnail and wires the Capture* listeners; surfaceCreated opens the camera,
 * surfaceChanged sets parameters through callba's applyProfile and registers this activity for
 * preview frames, and onPreviewFrame turns each NV21 frame into a rotated, mirrored bitmap cut by
 * the current mask and drawn on overlayImage. The Camera lives in a static field that onPause and
 * surfaceDestroyed release and null. The static frame index, the shared bitmap and the three frame
 * arrays are how this screen and BlurFrametwo agree on a frame.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Front-camera twin of CameraButtonActivitycallba, on the same layouts and the same 25 frames: a
 * live preview cut out by the chosen frame's mask, the frame strip, switch camera, back, and a
 * capture that is saved and opened in BlurFrametwo. The Capture* listeners do the work.
 */
public class CameraButtonActivitycallfo extends Activity implements
        Camera.PreviewCallback, SurfaceHolder.Callback
{
    /**
     * Selected frame index; BlurFrametwo starts from it and its listeners write it back.
     */
    static int selectedFrame;
    static int pickedFrame;

    static final int transparentColor = Color.argb(0, 185, 185, 185);
    static final int dimColor = Color.argb(200, 54, 54, 54);

    /**
     * null whenever no camera is held; onPause and surfaceDestroyed test it, so whichever runs
     * second does nothing to the camera.
     */
    static Camera camera = null;
    /**
     * BlurFrametwo's onCreate takes this as its photo, so it must be set before that activity
     * starts.
     */
    public static Bitmap sharedBitmap;

    /**
     * Public and static so other classes can reach these buttons without this activity; each
     * onCreate replaces them.
     */
    public static ImageButton takePicButton;
    public static ImageButton backButton;
    public static ImageButton flashlightButton1;
    public static ImageButton flashlightButton2;

    /**
     * Parallel arrays of 25 entries in callba's order; BlurFrametwo indexes the same arrays with
     * selectedFrame.
     */
    static final int[] frameIds =
    { R.drawable.frame27, R.drawable.frame34, R.drawable.frame26,
            R.drawable.frame35, R.drawable.frame43, R.drawable.frame45,
            R.drawable.frame38, R.drawable.frame20, R.drawable.frame4,
            R.drawable.frame24, R.drawable.frame40, R.drawable.frame6,
            R.drawable.frame8, R.drawable.frame9, R.drawable.frame10,
            R.drawable.frame11, R.drawable.frame12, R.drawable.frame15,
            R.drawable.frame30, R.drawable.frame21, R.drawable.frame23,
            R.drawable.frame36, R.drawable.frame25, R.drawable.frame2,
            R.drawable.frame22 };

    /**
     * maskIds[i] must be the mask of frameIds[i], and both arrays, like frameThumbIds, must keep
     * 25 entries, since one index picks from all three.
     */
    static final int[] maskIds =
    { R.drawable.mask27, R.drawable.mask34, R.drawable.mask26,
            R.drawable.mask35, R.drawable.mask43, R.drawable.mask45,
            R.drawable.mask38, R.drawable.mask20, R.drawable.mask4,
            R.drawable.mask24, R.drawable.mask40, R.drawable.mask6,
            R.drawable.mask8, R.drawable.mask9, R.drawable.mask10,
            R.drawable.mask11, R.drawable.mask12, R.drawable.mask15,
            R.drawable.mask30, R.drawable.mask21, R.drawable.mask23,
            R.drawable.mask36, R.drawable.mask25, R.drawable.mask2,
            R.drawable.mask22 };

    static final int[] frameThumbIds =
    { R.mipmap.frmic_24, R.mipmap.frmic_30, R.mipmap.frmic_23,
            R.mipmap.frmic_31, R.mipmap.frmic_39, R.mipmap.frmic_40,
            R.mipmap.frmic_34, R.mipmap.frmic_17, R.mipmap.frmic_4,
            R.mipmap.frmic_21, R.mipmap.frmic_36, R.mipmap.frmic_6,
            R.mipmap.frmic_8, R.mipmap.frmic_9, R.mipmap.frmic_10,
            R.mipmap.frmic_11, R.mipmap.frmic_12, R.mipmap.frmic_13,
            R.mipmap.frmic_27, R.mipmap.frmic_18, R.mipmap.frmic_20,
            R.mipmap.frmic_32, R.mipmap.frmic_22, R.mipmap.frmic_2,
            R.mipmap.frmic_19 };

    /**
     * null until surfaceCreated runs; surfaceChanged refreshes it and onPreviewFrame reads the
     * preview format and size from it.
     */
    Camera.Parameters cameraParameters;
    boolean torchOn = false;
    int selectedIndex;
    /**
     * selectedIndex picks the frame image shown; maskIndex picks the mask onPreviewFrame cuts each
     * frame with.
     */
    int maskIndex;
    int displayWidth;
    int displayHeight;
    int cameraId;
    int screenWidth;
    int screenHeight;
    Bitmap maskBitmap;
    Bitmap maskedBitmap;
    Bitmap composedBitmap;
    Bitmap frame26Bitmap;
    BitmapDrawable photoDrawable;
    BitmapDrawable maskDrawable;
    ImageView frameImage;
    ImageView swapButton;

    private ImageView overlayImage;
    private SurfaceView cameraPreview;
    private CamcorderProfile camcorderProfile;

    Camera.ShutterCallback shutterCallback = new CaptureShutterListener(this);
    // takePicture's raw slot
    Camera.PictureCallback rawCallback = new CaptureEmptyPictureListener(this);
    // takePicture's jpeg slot
    Camera.PictureCallback jpegCallback = new CapturePictureSaveListener(this);

    public static Bitmap rotateBitmap(Bitmap source, float angle)
    {
        return CameraButtonActivitycallba.rotateBitmap(source, angle);
    }

    /**
     * flipType 1 flips vertically and 2 horizontally; any other value returns null.
     */
    public Bitmap flipBitmap(Bitmap source, int flipType)
    {
        return CameraButtonActivitycallba.mirrorBitmap(source, flipType);
    }

    // cuts the mask shape out of the source scaled to the mask's size
    public Bitmap applyMask(Bitmap source, int position)
    {
        // Each call decodes the mask resource again, which onPreviewFrame does once per frame.
        return BlurFrame.applyMask(source, BitmapFactory.decodeResource(getResources(), maskIds[position]));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher);
        Point size = new Point();
        // getRealSize includes the system bars, so these are the full display size in pixels.
        getWindowManager().getDefaultDisplay().getRealSize(size);
        screenWidth = size.x;
        screenHeight = size.y;

        // Used later in surfaceChanged, where it is handed to applyProfile with the camera
        // parameters.
        camcorderProfile = CamcorderProfile
                .get(CamcorderProfile.QUALITY_TIME_LAPSE_LOW);
        cameraPreview = findViewById(R.id.camerapreview);
        overlayImage = findViewById(R.id.surface2);
        // Registering the callback lets the surface's create, change and destroy events open,
        // configure and release the camera.
        cameraPreview.getHolder().addCallback(this);
        // The control layout is added over the launcher layout, so the buttons sit on top of the
        // preview surface.
        View viewControl = LayoutInflater.from(getBaseContext()).inflate(R.layout.activity_main1, null);
        addContentView(viewControl, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;

        backButton = findViewById(R.id.back);
        takePicButton = findViewById(R.id.takepic);
        frameImage = findViewById(R.id.imageView1);
        swapButton = findViewById(R.id.swap);
        flashlightButton1 = findViewById(R.id.buttonFlashlight1);
        flashlightButton2 = findViewById(R.id.buttonFlashlight2);
        LinearLayout frameStrip = findViewById(R.id.linear1);

        // The strip's last choice is shown, so a capture opens in the frame that is on screen.
        selectedIndex = maskIndex = selectedFrame;
        frameImage.setImageBitmap(BitmapFactory.decodeResource(getResources(),
                frameIds[selectedIndex]));
        maskBitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(
                getResources(), maskIds[selectedIndex]));
        // Until the first preview frame arrives, maskedBitmap is the mask image cut by itself.
        maskedBitmap = applyMask(maskBitmap, maskIndex);

        // These are static views of PhotoPickerFragment; they must already exist.
        PhotoPickerFragment.autoCallLayout.setVisibility(View.INVISIBLE);
        PhotoPickerFragment.smartCallLayout.setVisibility(View.INVISIBLE);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at half width and height, a quarter of the pixels: a 1080 by 1920 image comes
        // out 540 by 960.
        options.inSampleSize = 2;
        frame26Bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.frame26, options);

        // Drops any children the layout placed in the strip, so it holds just the 25 buttons built
        // below.
        frameStrip.removeAllViews();
        for (int i = 0; i < frameThumbIds.length; i++)
        {
            ImageButton frameButton = new ImageButton(getApplicationContext());
            frameButton.setImageResource(frameThumbIds[i]);
            frameButton.setPadding(7, 7, 7, 7);
            frameButton.setLayoutParams(new LinearLayout.LayoutParams(140, 140));
            frameButton.setAdjustViewBounds(true);
            frameStrip.addView(frameButton);
            // The listener receives the button's index, the same i as in frameThumbIds and the
            // parallel arrays.
            frameButton.setOnClickListener(new CaptureFrameSelectListener(this, i));
        }

        flashlightButton1.setOnClickListener(new CaptureTorchOffListener(this));
        flashlightButton2.setOnClickListener(new CaptureFlashToggleListener(this));
        // A touch goes to the touch listener before click handling; if CaptureTouchFilterListener
        // returns true from onTouch, the click listener never runs.
        takePicButton.setOnTouchListener(new CaptureTouchFilterListener(this));
        takePicButton.setOnClickListener(new CaptureShutterClickListener(this));
        // With a single camera there is nothing to switch to.
        if (Camera.getNumberOfCameras() == 1)
        {
            swapButton.setVisibility(View.INVISIBLE);
        }
        swapButton.setOnTouchListener(new CaptureButtonTouchListener(this));
        swapButton.setOnClickListener(new CaptureToPreviewListener(this));
        // The back button has only a touch listener, so it sees each touch event, down and up
        // alike.
        backButton.setOnTouchListener(new CaptureToMainListener(this));
    }

    @Override
    protected void onPause()
    {
        if (camera != null)
        {
            // The callback is cleared before release so no further onPreviewFrame calls reach a
            // released camera; nulling the field lets surfaceDestroyed skip the same steps.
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
        // Frames in any other format are dropped, and the overlay keeps its last image.
        if (cameraParameters.getPreviewFormat() != ImageFormat.NV21)
            return;
        Camera.Size previewSize = cameraParameters.getPreviewSize();
        ByteArrayOutputStream jpegStream = new ByteArrayOutputStream();
        // The NV21 bytes go through a quality-50 JPEG because BitmapFactory decodes JPEG but not
        // raw NV21.
        new YuvImage(frame, ImageFormat.NV21, previewSize.width,
                previewSize.height, null).compressToJpeg(
                new Rect(0, 0, previewSize.width, previewSize.height), 50,
                jpegStream);
        byte[] array = jpegStream.toByteArray();
        try
        {
            // Scaled to the preview view first; the -90 rotation then swaps the sides, so a 1080
            // by 1776 view gives a 1776 by 1080 bitmap, which applyMask then scales to the mask's
            // size.
            Bitmap scaled = Bitmap.createScaledBitmap(
                    BitmapFactory.decodeByteArray(array, 0, array.length),
                    cameraPreview.getWidth(), cameraPreview.getHeight(), true);
            // the front camera's picture turns the other way and is mirrored
            Matrix m = new Matrix();
            // postRotate then postScale: the frame is turned first and mirrored left to right
            // afterwards.
            m.postRotate(-90);
            m.postScale(-1, 1);
            maskedBitmap = applyMask(Bitmap.createBitmap(scaled, 0, 0,
                    scaled.getWidth(), scaled.getHeight(), m, true), maskIndex);
            overlayImage.setImageBitmap(maskedBitmap);
        } catch (Exception e)
        {
            // Any failure with a frame is printed and that frame skipped; the next frame tries
            // again.
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        try
        {
            camera = Camera.open(cameraId);
            cameraParameters = camera.getParameters();
            // In portrait the preview is turned 90 degrees at once; setCameraDisplayOrientation in
            // surfaceChanged later replaces this value.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e)
        {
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
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h)
    {
        try
        {
            // The preview must stop before parameters change. If camera is still null here, as
            // when Camera.open failed, the NullPointerException lands in the catch below.
            camera.stopPreview();
            cameraParameters = camera.getParameters();
            // setParameters below is what pushes the values applyProfile leaves in
            // cameraParameters to the camera.
            CameraButtonActivitycallba.applyProfile(camera, cameraParameters, camcorderProfile);
            camera.setParameters(cameraParameters);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            setCameraDisplayOrientation();
            camera.startPreview();
        } catch (Exception e)
        {
            Log.d("TAG", "Error starting mCamera preview: " + e.getMessage());
        }
    }

    /**
     * The front camera shows a mirrored image, so the display rotation is added to the sensor's
     * mounting angle and the sum negated.
     */
    private void setCameraDisplayOrientation()
    {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int[] degrees = { 0, 90, 180, 270 };
        int rotation = degrees[getWindowManager().getDefaultDisplay().getRotation()];
        // getRotation gives 0 to 3, mapped to degrees above. With a sensor at 270 and display
        // rotation 0: (270 + 0) % 360 = 270, 360 - 270 = 90. With rotation 90: (270 + 90) % 360 =
        // 0, 360 - 0 = 360, and the outer % 360 turns it into 0.
        camera.setDisplayOrientation((360 - (info.orientation + rotation) % 360) % 360);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        if (camera != null)
        {
            // Here the callback is cleared before stopPreview, the reverse of onPause; either way
            // no frame is delivered after release.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // As in callba, the screen ends with its preview surface.
        finish();
    }
}

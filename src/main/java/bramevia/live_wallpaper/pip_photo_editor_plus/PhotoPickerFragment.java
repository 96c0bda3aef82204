/*
 * Runs the home screen: it inflates the layout, prepares an interstitial ad with a 60-second
 * cooldown timer, asks for storage and camera permissions when missing, fills two static lists
 * with eight tiles and labels, and wires each button to a small listener class that reads this
 * fragment's static fields. Photo results arrive in onActivityResult. Code 2 copies picked content
 * to tempPhotoFile and starts the cropper, code 3 decodes the crop into selectedBitmap, and code 4
 * decodes a MediaStore path, downsamples it and applies EXIF rotation into decodedBitmap; codes 3
 * and 4 then open BlurFrame. onCreateView must run before any listener fires.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bramevia.live_wallpaper.pip_photo_editor_plus.views.ButtonRectangle;
import bramevia.live_wallpaper.pip_photo_editor_plus.views.ButtonRectangle2;
import bramevia.live_wallpaper.pip_photo_editor_plus.views.ButtonRectangle3;
import bramevia.live_wallpaper.pip_photo_editor_plus.views.ButtonRectangle4;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

@SuppressLint("InlinedApi")
public class PhotoPickerFragment extends Fragment {

    ImageView buttonImage1;
    ImageView buttonImage2;
    /**
     * These are img1 to img8. onCreateView shows the first four, hides the last four and stores
     * all eight in imageViews in this order, so list index 6 is imageView7.
     */
    ImageView imageView1;
    ImageView imageView2;
    ImageView imageView3;
    ImageView imageView4;
    ImageView imageView5;
    ImageView imageView6;
    ImageView imageView7;
    ImageView imageView8;
    /**
     * Set from the cropped temp file. BlurFrame is started from the crop result only when this is non-null.
     */
    public static Bitmap selectedBitmap = null;
    ButtonRectangle2 newCreationsButton;
    ButtonRectangle3 rateButton;
     ButtonRectangle4 shareButton;
     /**
      * These are add1 to add4, and onCreateView gives each its own listener class.
      */
     Button addButton1;
     Button addButton2;
     Button addButton3;
     Button addButton4;
    /**
     * Static so InterstitialAdListener can start it after an ad is closed. Every onCreateView
     * replaces it with a new 60 000 ms timer ticking every 50 ms, created but not started.
     */
    public static CountDownTimer cooldownTimer;
    /**
     * Opened under preferenceName in the crop-result branch to read the show_dialog1 flag.
     */
    SharedPreferences preferences;
     /**
      * Created only in requestStoragePermissions when a rationale is due; its two buttons get
      * listeners that hold this fragment.
      */
     Dialog permissionDialog;
    public final String preferenceName = "MyPreference";
    ButtonRectangle singlePhotoButton;
    TextView offlineTitle;
    /**
     * One fixed path shared by the copy in request code 2, the cropper in startCrop and the decode
     * in the crop result. It is set in onCreateView, so these results need the view to have been
     * created.
     */
    private File tempPhotoFile;
    /**
     * Display size in pixels from onCreateView; request code 4 uses both values to choose the
     * downsampling target.
     */
    private int screenHeight;
    private int screenWidth;
    /**
     * ShowMenuClickListener sets this to modeSingle; modeSingle is 1 and modeMulti is 2.
     */
    public static int mode = 0;
    public static int modeMulti = 2;
    public static int modeSingle = 1;
    /**
     * Number of interstitials closed, incremented in InterstitialAdListener.onAdClosed. At zero,
     * the ad gate lets a first ad through before any cooldown has run.
     */
    public static int adShowCount = 0;
    TextView nameText1;
    TextView nameText2;
    TextView nameText3;
    TextView nameText4;
    TextView nameText5;
    TextView nameText6;
    TextView nameText7;
    TextView nameText8;
    /**
     * Loaded from resources in onCreateView; they are static, so each new view replaces them.
     */
    static Animation rightAnimation;
    static Animation leftAnimation;
    /**
     * Rebuilt in onCreateView with exactly eight entries each, imageView1 to imageView8 and
     * nameText1 to nameText8, in the same order.
     */
    public static ArrayList imageViews = new ArrayList();
    public static ArrayList nameViews = new ArrayList();
    public static ArrayList pendingItems = new ArrayList();
    /**
     * AppLinkClickListener reads index 6 and SecondAppLinkClickListener reads index 7, matching
     * imageView7 and imageView8.
     */
    public static ArrayList appLinks = new ArrayList();
     public static ArrayList cachedItems = new ArrayList();
    /**
     * Starts false and is changed only by AdCooldownTimer, which sets it false on every tick and
     * true when the countdown ends.
     */
    public static boolean adTimerFinished = false;
    /**
     * Static so ShowMenuClickListener can reveal and animate them; assigned in onCreateView.
     */
    static LinearLayout autoCallLayout;
    static LinearLayout smartCallLayout;
    static LinearLayout linearLayout;
    /**
     * The request code startCrop passes and onActivityResult handles for the crop result.
     */
    final int cropRequestCode = 3;
     /**
      * Static and created anew in onCreateView. The gallery and menu listeners call isLoaded
      * before show, and InterstitialAdListener reloads it.
      */
     public static InterstitialAd interstitialAd;
    /**
     * Shown only when isNetworkAvailable is true at view creation.
     */
    RelativeLayout adContainer;
     LinearLayout offlineLayout;
     static RelativeLayout parentLayout;
    TextView jsonText;
     /**
      * Result of request code 4 after downsampling and EXIF rotation; static, and reassigned on
      * each such result.
      */
     static Bitmap decodedBitmap;
     Bitmap resultBitmap;
     /**
      * Built in onCreateView and rebuilt by InterstitialAdListener before each reload.
      */
     AdRequest adRequest;
       /**
        * Value of show_dialog1, which defaults to true when it was never stored.
        */
       boolean showDialog;

    String imagePath = "";
    int counter = 0;
    /**
     * 0 by default, which gives the media-and-torch wording in the rationale dialog;
     * GalleryClickListener sets 1 for the gallery wording. Nothing in this class resets it, so it
     * stays 1 after a gallery tap.
     */
    int permissionMode = 0;

    public PhotoPickerFragment() {
    }




    /**
     * If Android reports that a rationale is due for any of the three permissions, a title-less
     * custom dialog explains the request and leaves the next step to its two click listeners.
     * Otherwise all three permissions are requested at once with request code 0. Below API 23 the
     * rationale branch is never taken.
     */
    final void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= 23 && (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA))) {
            permissionDialog = new Dialog(getActivity());
            // The feature has to be requested before setContentView.
            permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            permissionDialog.setContentView(R.layout.n_permissions_dialog);
            TextView notNowText = permissionDialog.findViewById(R.id.notnow);
            TextView dialogText = permissionDialog.findViewById(R.id.dialogtext);
            if (permissionMode == 0) {
                dialogText.setText("To Save Media files for torch on your device, allow PIP Photo Editor  to Access Media files and Torch");
            } else {
                dialogText.setText("To Get Media files from your device, allow PIP Photo Editor   to Access Media files");
            }
            TextView continueText = permissionDialog.findViewById(R.id.continue1);
            notNowText.setOnClickListener(new PermissionNotNowClickListener(this));
            continueText.setOnClickListener(new PermissionContinueClickListener(this));
            permissionDialog.show();
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA}, 0);
        }
    }





    /**
     * Starts one parent width to the right and moves to x offset 0 over 500 ms, speeding up as it
     * goes; y stays 0. Each call returns a new instance, so the two layouts never share one
     * animation.
     */
    final Animation slideInFromRight() {
        Animation slideInFromRight = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        slideInFromRight.setDuration(500);
        slideInFromRight.setInterpolator(new AccelerateInterpolator());
        return slideInFromRight;
    }

    /**
     * Mirror of slideInFromRight: it starts one parent width to the left, with the same 500 ms and
     * accelerate interpolator.
     */
    final Animation slideInFromLeft() {
        Animation slideInFromLeft = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        slideInFromLeft.setDuration(500);
        slideInFromLeft.setInterpolator(new AccelerateInterpolator());
        return slideInFromLeft;
    }

     /**
      * Order matters. The ad and its listener, the cooldown timer and the static layouts must all
      * exist before the user can tap, since the listener classes use them directly as statics.
      */
     @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.newlayout, container, false);
        // This is the first request and load; InterstitialAdListener builds later requests the
        // same way.
        adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new InterstitialAdListener(PhotoPickerFragment.this));

        // Asks when storage read or write is missing on API 23 and up, or when the camera
        // permission is not granted.
        if (Build.VERSION.SDK_INT >= 23 && (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermissions();
        }

        imageView1 = view.findViewById(R.id.img1);
        imageView2 = view.findViewById(R.id.img2);
        imageView3 = view.findViewById(R.id.img3);
        imageView4 = view.findViewById(R.id.img4);
        imageView5 = view.findViewById(R.id.img5);
        imageView6 = view.findViewById(R.id.img6);
        imageView7 = view.findViewById(R.id.img7);
        imageView8 = view.findViewById(R.id.img8);
        nameText1 = view.findViewById(R.id.name1);
        nameText2 = view.findViewById(R.id.name2);
        nameText3 = view.findViewById(R.id.name3);
        nameText4 = view.findViewById(R.id.name4);
        nameText5 = view.findViewById(R.id.name5);
        nameText6 = view.findViewById(R.id.name6);
        nameText7 = view.findViewById(R.id.name7);
        nameText8 = view.findViewById(R.id.name8);
        buttonImage1 = view.findViewById(R.id.imgbutn1);
        buttonImage2 = view.findViewById(R.id.imgbutn2);
        rightAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.rightscale);
        leftAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.leftscale);

        imageView1.setVisibility(View.VISIBLE);
        imageView2.setVisibility(View.VISIBLE);
        imageView3.setVisibility(View.VISIBLE);
        imageView4.setVisibility(View.VISIBLE);
        imageView5.setVisibility(View.GONE);
        imageView6.setVisibility(View.GONE);
        imageView7.setVisibility(View.GONE);
        imageView8.setVisibility(View.GONE);

        nameText1.setVisibility(View.VISIBLE);
        nameText2.setVisibility(View.VISIBLE);
        nameText3.setVisibility(View.VISIBLE);
        nameText4.setVisibility(View.VISIBLE);
        nameText5.setVisibility(View.GONE);
        nameText6.setVisibility(View.GONE);
        nameText7.setVisibility(View.GONE);
        nameText8.setVisibility(View.GONE);


        // The lists are static and outlive the view, so they are emptied first. Without this, a
        // second onCreateView would append eight more entries and index 6 would no longer be
        // imageView7.
        imageViews.removeAll(imageViews);
        imageViews.clear();
        nameViews.removeAll(nameViews);
        nameViews.clear();
        imageViews.add(imageView1);
        imageViews.add(imageView2);
        imageViews.add(imageView3);
        imageViews.add(imageView4);
        imageViews.add(imageView5);
        imageViews.add(imageView6);
        imageViews.add(imageView7);
        imageViews.add(imageView8);
        nameViews.add(nameText1);
        nameViews.add(nameText2);
        nameViews.add(nameText3);
        nameViews.add(nameText4);
        nameViews.add(nameText5);
        nameViews.add(nameText6);
        nameViews.add(nameText7);
        nameViews.add(nameText8);

        adContainer = view.findViewById(R.id.aaaaa);
        offlineLayout = view.findViewById(R.id.parent2);
        offlineTitle = view.findViewById(R.id.AppTrendsapps);
        jsonText = view.findViewById(R.id.jsontext);
        // When online, the ad container shows and AppsLoaderTask runs with this fragment. When
        // offline, the offline layout and title show instead and jsonText is hidden.
        if (isNetworkAvailable()) {

            adContainer.setVisibility(View.VISIBLE);
            new AppsLoaderTask(PhotoPickerFragment.this, getActivity()).execute();
            offlineLayout.setVisibility(View.GONE);
            offlineTitle.setVisibility(View.GONE);
        } else {

            adContainer.setVisibility(View.GONE);
            offlineLayout.setVisibility(View.VISIBLE);
            offlineTitle.setVisibility(View.VISIBLE);
            jsonText.setVisibility(View.GONE);


        }

        buttonImage1.setOnClickListener(new ButtonImage1ClickListener(PhotoPickerFragment.this));
        buttonImage2.setOnClickListener(new ButtonImage2ClickListener(PhotoPickerFragment.this));
        imageView1.setOnClickListener(new Image1ClickListener(PhotoPickerFragment.this));
        imageView2.setOnClickListener(new Image2ClickListener(PhotoPickerFragment.this));
        imageView3.setOnClickListener(new Image3ClickListener(PhotoPickerFragment.this));
        imageView4.setOnClickListener(new Image4ClickListener(PhotoPickerFragment.this));
        imageView5.setOnClickListener(new Image5ClickListener(PhotoPickerFragment.this));
        imageView6.setOnClickListener(new Image6ClickListener(PhotoPickerFragment.this));
        imageView7.setOnClickListener(new AppLinkClickListener(PhotoPickerFragment.this));
        imageView8.setOnClickListener(new SecondAppLinkClickListener(PhotoPickerFragment.this));

        // 60 000 ms total with 50 ms ticks gives about 1 200 onTick calls, each keeping
        // adTimerFinished false until onFinish sets it true.
        cooldownTimer = (new AdCooldownTimer(PhotoPickerFragment.this, 60000, 50));

        singlePhotoButton = view.findViewById(R.id.singlephoto);
        shareButton = view.findViewById(R.id.share);
        newCreationsButton = view.findViewById(R.id.newcreations);
        rateButton = view.findViewById(R.id.rate);
        smartCallLayout = view.findViewById(R.id.smart_call);
        autoCallLayout = view.findViewById(R.id.auto_call);
        offlineLayout = view.findViewById(R.id.parent2);
        linearLayout = view.findViewById(R.id.linear);
        parentLayout = view.findViewById(R.id.parent1);
        addButton1 = view.findViewById(R.id.add1);
        addButton2 = view.findViewById(R.id.add2);
        addButton3 = view.findViewById(R.id.add3);
        addButton4 = view.findViewById(R.id.add4);




        // Pixel size of the default display, stored for the 320x480 check in request code 4.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        // If storage is not mounted, the app's private files directory is used. Every photo reuses
        // the same file name, so each one overwrites the last.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            tempPhotoFile = new File(getActivity().getFilesDir(), "temp_photo.jpg");
        }

        // The single-photo button opens the two option layouts; newCreationsButton leads to the
        // gallery flow and shareButton to the market search.
        singlePhotoButton.setOnClickListener(new ShowMenuClickListener(PhotoPickerFragment.this));
        autoCallLayout.setOnClickListener(new AutoCallClickListener(PhotoPickerFragment.this));
        smartCallLayout.setOnClickListener(new CameraClickListener(PhotoPickerFragment.this));
        rateButton.setOnClickListener(new RateAppClickListener(PhotoPickerFragment.this));
        shareButton.setOnClickListener(new MoreAppsClickListener(PhotoPickerFragment.this));
        newCreationsButton.setOnClickListener(new GalleryClickListener(PhotoPickerFragment.this));
        addButton1.setOnClickListener(new AddButton1ClickListener(PhotoPickerFragment.this));
        addButton2.setOnClickListener(new AddButton2ClickListener(PhotoPickerFragment.this));
        addButton3.setOnClickListener(new AddButton3ClickListener(PhotoPickerFragment.this));
        addButton4.setOnClickListener(new AddButton4ClickListener(PhotoPickerFragment.this));



        return view;
    }




    /**
     * Dispatches on request code only; codes other than 2, 3 and 4 are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        switch (requestCode) {
            case 2:
                if (requestCode == 2) {
                    resultBitmap = null;
                    try {
                        // The content is copied and both streams are closed, also when the copy
                        // fails, before cropping. Any exception is swallowed, so a failed copy
                        // simply starts no crop.
                        InputStream is = getActivity().getContentResolver()
                                .openInputStream(intent.getData());
                        try {
                            FileOutputStream fos = new FileOutputStream(tempPhotoFile);
                            try {
                                copyStream(is, fos);
                            } finally {
                                fos.close();
                            }
                        } finally {
                            is.close();
                        }
                        // Runs only after both streams are closed, so the cropper gets the
                        // complete file.
                        startCrop();
                    } catch (Exception e) {

                    }
                }
                break;
            case cropRequestCode:
                // The cropper must also return an image-path extra.
                if (resultCode == Activity.RESULT_OK && intent.getStringExtra("image-path") != null) {
                    // Decodes the fixed tempPhotoFile path; the returned image-path extra is only
                    // checked for being non-null.
                    imagePath = tempPhotoFile.getPath();
                    if (imagePath != null) {
                        try {
                            // decodeFile returns null for a file it cannot decode, and then the
                            // check below opens nothing.
                            selectedBitmap = BitmapFactory.decodeFile(imagePath);

                            //For not showing dialog
                            preferences = getActivity().getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
                            showDialog = preferences.getBoolean("show_dialog1", true);
                            if (showDialog) {
                                LinearLayout linearLayout = new LinearLayout(getActivity());
                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                linearLayout.setLayoutParams(lp);
                                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                CheckBox checkBox = new CheckBox(getActivity());
                                lp.weight = 2.0f;
                                checkBox.setLayoutParams(lp);
                                checkBox.setButtonDrawable(R.drawable.c1);
                                checkBox.setOnCheckedChangeListener(new DontShowAgainCheckedChangeListener(PhotoPickerFragment.this, checkBox));
                                TextView textView = new TextView(getActivity());
                                lp.weight = 8.0f;
                                textView.setLayoutParams(lp);
                                textView.setTextColor(Color.WHITE);
                                textView.setText("Don't show this again");
                                linearLayout.addView(checkBox);

                            }
                        } catch (OutOfMemoryError e) {

                        }
                        if (selectedBitmap != null) {
                            startActivity(new Intent(getActivity(), BlurFrame.class));
                        }
                    }
                }
                break;
            case 4:
                if ((requestCode == 4) && (resultCode == Activity.RESULT_OK) && (intent != null)) {
                    Uri selectedImage = intent.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    // A provider may give no cursor, no row or no DATA column; then nothing opens.
                    Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    if (cursor == null) {
                        break;
                    }
                    boolean hasRow = cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String picturePath = hasRow && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                    cursor.close();
                    if (picturePath == null) {
                        break;
                    }
                    // The first pass decodes bounds only. It fills outWidth and outHeight without
                    // allocating pixels, which is what calculateInSampleSize reads.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(picturePath, options);
                    // A 320x480 screen downsamples toward 400 px and any other screen toward 1000.
                    // For a 2000x1500 photo, the small screen gets round(5.0) = 5, which the
                    // decoder rounds down to 4; other screens get round(2.0) = 2.
                    if (screenWidth == 320 && screenHeight == 480) {
                        options.inSampleSize = calculateInSampleSize(options, 400);
                    } else {
                        options.inSampleSize = calculateInSampleSize(options, 1000);
                    }
                    // The second pass decodes the pixels at the chosen sample size and returns
                    // null if it cannot decode.
                    options.inJustDecodeBounds = false;
                    decodedBitmap = BitmapFactory.decodeFile(picturePath, options);
                    try {
                        ExifInterface ei = new ExifInterface(picturePath);
                        // A missing tag reads as ORIENTATION_NORMAL and falls to the default case.
                        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                        Matrix matrix = new Matrix();
                        // EXIF orientations 3, 6 and 8 are the 180, 90 and 270 degree rotations;
                        // each case builds a rotated, filtered copy.
                        switch (orientation) {
                            case 3:
                                matrix.postRotate(180);
                                decodedBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight(), matrix, true);
                                break;
                            case 6:
                                matrix.postRotate(90);
                                decodedBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight(), matrix, true);
                                break;
                            case 8:
                                matrix.postRotate(270);
                                decodedBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight(), matrix, true);
                                break;
                            // Normal and all other orientations, mirrored ones included, still go
                            // through createBitmap with an identity matrix.
                            default:
                                decodedBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight(), matrix, true);
                                break;
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                    if (decodedBitmap != null) {
                        startActivity(new Intent(getActivity(), BlurFrame.class));
                    }
                }
                break;
        }
    }

    /**
     * Sends the shared temp path and a 3:5 aspect to CropImage. The result comes back as request
     * code cropRequestCode.
     */
    private void startCrop() {
        Intent cropperIntent = new Intent(getActivity(), CropImage.class);
        cropperIntent.putExtra("image-path", tempPhotoFile.getPath());
        cropperIntent.putExtra("scale", true);
        cropperIntent.putExtra("aspectX", 3);
        cropperIntent.putExtra("aspectY", 5);
        startActivityForResult(cropperIntent, cropRequestCode);
    }

    /**
     * Divides the longer side by targetSize and rounds. For example, 4000x3000 with 1000 gives
     * round(4.0) = 4, while 1500x1000 with 1000 gives round(1.5) = 2.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int targetSize) {
        // Uses the bounds from a decode with inJustDecodeBounds. Images under half the target
        // round to 0, as 400x300 with 1000 gives round(0.4) = 0, which BitmapFactory treats as 1.
        // The decoder rounds values that are not powers of two, like 3, down to 2.
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (width >= height) {
            inSampleSize = Math.round(((float) width) / ((float) targetSize));
        } else {
            inSampleSize = Math.round(((float) height) / ((float) targetSize));
        }
        return inSampleSize;
    }

    /**
     * A network that is still connecting counts as available; no active network gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null || !ni.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, and an empty input writes nothing. It does
     * not close either stream; the caller in request code 2 closes both.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        while (true) {
            int bytesRead = input.read(buffer);
            if (bytesRead != -1) {
                output.write(buffer, 0, bytesRead);
            } else {
                return;
            }
        }
    }


}

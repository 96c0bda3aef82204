/*
 * Runs the editor for a photo taken with the camera. onCreate takes the photo and frame number
 * left by the camera screen, shows the photo in that frame over a blurred copy cut by the frame's
 * mask, and wires the backgrounds, frame strip, filters, colour effects, text, save, wallpaper and
 * share controls to their listeners. The background path is backgroundBitmap, then blurBitmap at
 * 0.3 scale with the seek bar's radius, then applyFrameMask, then previewImageView; it is redone
 * when a gallery image is picked. Filter thumbnails come from a 150-pixel-wide copy on
 * ImageFilterTask2, and colour effects run through ProcessingTask, which calls applyFilter off the
 * UI thread. picturePath and decodeBitmapFromPath are static, and BlurFrame uses them too.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Editor for a photo from the back camera: CameraButtonActivitycallba.sharedBitmap shows in the
 * frame chosen there (selectedFrame), with a blurred background cut by the frame's mask. The
 * listeners reach most views under more than one name; each name holds the same view.
 */
public class BlurFrameone extends Activity {

    // The cameras' 25 frames in their order, since frameIndex comes from there.
    int[] frameResIds = CameraButtonActivitycallfo.frameIds;
    /**
     * frameResIds, frameMaskResIds and frameThumbResIds are parallel: index i of each is the same
     * frame. frameIndex indexes the first two, and a thumbnail's position indexes the third.
     */
    int[] frameMaskResIds = CameraButtonActivitycallfo.maskIds;
    int[] frameThumbResIds = CameraButtonActivitycallfo.frameThumbIds;
    int[] activeIds;

    /**
     * These are statics that each onCreate reassigns, so they point at the latest editor's views.
     */
    static RelativeLayout editorLayout, captureView, stickerContainer;
    static BlurFrameLayoutOne textSticker;
    static ListView shareMenu;
    static View overlayLayer, toolBar, tabOneView, photoBar, tabTwoView, colorEffectBar,
            optionsPanel, framesScrollView, menuScrollView, backgroundsScrollView, bottomScrollView;
    static Animation slideUpAnimation, slideDownAnimation, slideInAnimation, slideOutAnimation,
            hideAnimation, menuHideAnimation;
    static int menuState, effectMode, panelState, activeTab;
    static Bitmap savedBitmap, wallpaperBitmap, selectedBitmap;

    ImageView previewImageView, maskedImageView, resultImage, frameImageView, previewImage,
            photoImageView, photoView;
    View previewLayout, photoContainer, mainMenuPanel, mainPanel, blurLayout, bottomBar,
            backgroundsPanel, seekBarPanel, textPanel, framesPanel, menuLayout, panelOne,
            optionsLayout, headerLayout, panelFour, footerLayout, panelTwo, closeView,
            colorEffectLayout, panelFive, toolLayout, sideLayout, panelThree;
    SeekBar blurSeekBar;
    LinearLayout thumbnailContainer;
    ImageButton thumbnailButton;
    ImageView colorEffect1, colorEffect2, colorEffect3, colorEffect4, colorEffect5, colorEffect6,
            colorEffect7, colorEffect8, colorEffect9, colorEffect10, colorEffect11, colorEffect12,
            colorEffect13, colorEffect14, colorEffect15, colorEffect16, colorEffect17,
            colorEffect18, colorEffect19, colorEffect20, colorEffect21, colorEffect22;
    ImageView originalFilterView, hueFilterView, redFilterView, greenFilterView, blurFilterView,
            greyFilterView, blueFilterView, cyanFilterView, magentaFilterView, greenTintFilterView,
            negativeFilterView, warmGrayFilterView, blackWhiteFilterView, embossFilterView,
            gammaFilterView, convolutionFilterView, depthFilterView, chromeFilterView,
            gloomFilterView, colorFilterView, chromaticFilterView, cyberFilterView;
    Animation layoutUpAnimation, doneLayoutUpAnimation, layoutDownAnimation;
    Dialog progressDialog;

    Bitmap originalBitmap, backgroundBitmap, blurredBitmap, framedBitmap, thumbnailBitmap,
            filterSource, shareBitmap;
    Bitmap[] filterBitmaps;
    // Background 0 is the own photo, 1 to 10 the bundled ones.
    Bitmap[] backgroundBitmaps = new Bitmap[11];
    BitmapDrawable savedDrawable;
    Point watermarkLocation = new Point(20, 40);
    /**
     * blurSourceIndex holds the last tapped filter thumbnail, colorEffectIndex holds the effect
     * applyFilter draws, and frameIndex holds the frame taken from the camera screen.
     */
    int frameIndex, backgroundNumber, blurSourceIndex, colorEffectIndex, screenWidth, screenHeight;
    int pixelX, pixelY, pixelColor, pixelAlpha, pixelRed, pixelGreen, pixelBlue;
    boolean isCustomBackground, isSaved;
    int stateClosed = 0, defaultTabId = 0, stateBlurOpen = 2, targetTabId = 2, stateSaved = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blurframeone);
        // One layout serves as editor, capture root and sticker layer, so stickers added to
        // stickerContainer are direct children of editorLayout.
        editorLayout = captureView = stickerContainer = findViewById(R.id.editor);
        // textSticker is created after stickerContainer is found, because its constructor takes
        // that view.
        textSticker = new BlurFrameLayoutOne(this, stickerContainer);
        previewImageView = maskedImageView = resultImage = findViewById(R.id.background);
        frameImageView = previewImage = findViewById(R.id.frame);
        photoImageView = photoView = findViewById(R.id.photo);
        previewLayout = photoContainer = findViewById(R.id.photo_container);
        blurSeekBar = findViewById(R.id.seek);
        thumbnailContainer = findViewById(R.id.thumbs);
        mainMenuPanel = mainPanel = blurLayout = bottomBar = backgroundsPanel = seekBarPanel
                = textPanel = backgroundsScrollView = bottomScrollView = findViewById(R.id.main);
        framesPanel = menuLayout = panelOne = findViewById(R.id.framesPanel);
        framesScrollView = menuScrollView = findViewById(R.id.framesStrip);
        photoBar = tabTwoView = optionsLayout = findViewById(R.id.filters);
        headerLayout = panelFour = footerLayout = panelTwo = closeView = findViewById(R.id.filterbar);
        colorEffectBar = optionsPanel = findViewById(R.id.effects_list);
        colorEffectLayout = panelFive = toolLayout = findViewById(R.id.effectbar);
        toolBar = tabOneView = sideLayout = panelThree = findViewById(R.id.spare);
        shareMenu = findViewById(R.id.sharemenu);
        // The share list is also overlayLayer, so hiding the overlay hides the share menu.
        overlayLayer = shareMenu;

        slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.layout_up);
        slideDownAnimation = hideAnimation = AnimationUtils.loadAnimation(this, R.anim.layout_down);
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
        slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_out);
        menuHideAnimation = AnimationUtils.loadAnimation(this, R.anim.top_out);

        // A tap on a filter thumbnail picks it; BlurEffectClickListener applies it.
        ViewGroup filterList = (ViewGroup) ((ViewGroup) optionsLayout).getChildAt(0);
        // The first child of the filters layout must hold at least 22 ImageViews in order, or the
        // cast or the click setup below fails.
        ImageView[] filterViews = new ImageView[22];
        for (int i = 0; i < filterViews.length; i++) {
            // index is copied into a final local so that each anonymous listener keeps its own
            // position. A tap only records that position in blurSourceIndex.
            final int index = i;
            filterViews[i] = (ImageView) filterList.getChildAt(i);
            filterViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    blurSourceIndex = index;
                }
            });
        }
        originalFilterView = filterViews[0]; hueFilterView = filterViews[1];
        redFilterView = filterViews[2]; greenFilterView = filterViews[3];
        blurFilterView = filterViews[4]; greyFilterView = filterViews[5];
        blueFilterView = filterViews[6]; cyanFilterView = filterViews[7];
        magentaFilterView = filterViews[8]; greenTintFilterView = filterViews[9];
        negativeFilterView = filterViews[10]; warmGrayFilterView = filterViews[11];
        blackWhiteFilterView = filterViews[12]; embossFilterView = filterViews[13];
        gammaFilterView = filterViews[14]; convolutionFilterView = filterViews[15];
        depthFilterView = filterViews[16]; chromeFilterView = filterViews[17];
        gloomFilterView = filterViews[18]; colorFilterView = filterViews[19];
        chromaticFilterView = filterViews[20]; cyberFilterView = filterViews[21];

        // The fixed frame buttons, one per frame.
        LinearLayout frameButtons = findViewById(R.id.frameButtons);
        // One button is made per thumbnail, and its position goes to
        // ScreenSizeBackgroundClickListener as the frame number.
        for (int i = 0; i < frameThumbResIds.length; i++) {
            ImageButton frameButton = new ImageButton(this);
            frameButton.setImageResource(frameThumbResIds[i]);
            // The size is a fixed 100 by 100 pixels, because LayoutParams takes raw pixels with no
            // density scaling.
            frameButtons.addView(frameButton, new LinearLayout.LayoutParams(100, 100));
            frameButton.setOnClickListener(new ScreenSizeBackgroundClickListener(this, i));
        }

        findViewById(R.id.bg1).setOnClickListener(new BgOneClickListener(this));
        findViewById(R.id.bg2).setOnClickListener(new BgTwoClickListener(this));
        findViewById(R.id.bg3).setOnClickListener(new BgThreeClickListener(this));
        findViewById(R.id.bg4).setOnClickListener(new BgFourClickListener(this));
        findViewById(R.id.bg5).setOnClickListener(new BgFiveClickListener(this));
        findViewById(R.id.bg6).setOnClickListener(new BgSixClickListener(this));
        findViewById(R.id.bg7).setOnClickListener(new BgSevenClickListener(this));
        findViewById(R.id.bg8).setOnClickListener(new BgEightClickListener(this));
        findViewById(R.id.bg9).setOnClickListener(new BgNineClickListener(this));
        findViewById(R.id.bg10).setOnClickListener(new BgTenClickListener(this));
        findViewById(R.id.ownphoto).setOnClickListener(new ResetEffectClickListener(this));
        blurSeekBar.setOnSeekBarChangeListener(new BlurSeekBarListener(this));
        findViewById(R.id.frames).setOnClickListener(new ShowThumbnailsClickListener(this));
        findViewById(R.id.frameok).setOnClickListener(new ShowTabListener(this));
        findViewById(R.id.framecancel).setOnClickListener(new ApplyPresetListener(this));
        findViewById(R.id.frameclose).setOnClickListener(new ShowPanelClickListener(this));
        findViewById(R.id.filter).setOnClickListener(new PhotoPanelToggleListener(this));
        findViewById(R.id.filterok).setOnClickListener(new BlurEffectClickListener(this));
        findViewById(R.id.filtercancel).setOnClickListener(new SelectTabListener(this));
        findViewById(R.id.effects).setOnClickListener(new ColorEffectsClickListener(this));
        findViewById(R.id.effectkeep).setOnClickListener(new HideOverlayListener2(this));
        findViewById(R.id.effectrevert).setOnClickListener(new ResetImageListener(this));
        findViewById(R.id.text).setOnClickListener(new OpenTextEditorClickListener(this));
        findViewById(R.id.back).setOnClickListener(new BackPressListener2(this));
        findViewById(R.id.camera).setOnClickListener(new CameraReturnListener(this));
        findViewById(R.id.save).setOnClickListener(new SaveAndShareClickListener2(this));
        findViewById(R.id.wallpaper).setOnClickListener(new WallpaperSetClickListener(this));
        shareMenu.setOnItemClickListener(new BlurMenuItemClickListener(this));
        findViewById(R.id.sharelist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareMenu.setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 is the one onActivityResult checks for.
                startActivityForResult(new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
            }
        });
        editorLayout.setOnTouchListener(new TouchDismissListener(this));

        // The camera screen must set the photo and the frame before this screen starts. frameIndex
        // must be within the frame arrays' length.
        originalBitmap = CameraButtonActivitycallba.sharedBitmap;
        frameIndex = CameraButtonActivitycallba.selectedFrame;
        // The photo is its own background at first. A gallery pick later replaces
        // backgroundBitmap, while originalBitmap stays as the framed photo and the starting point
        // for effects.
        backgroundBitmap = originalBitmap;
        photoImageView.setImageBitmap(originalBitmap);
        // The frame overlay and the mask below use the same index, so the frame and the cut-out of
        // the background line up.
        frameImageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), frameResIds[frameIndex]));
        // The blur runs on the UI thread. For example, a 1200×1600 photo is blurred as a 360×480
        // copy and returned at 1200×1600.
        blurredBitmap = blurBitmap(backgroundBitmap, 0.3f, blurSeekBar.getProgress());
        framedBitmap = applyFrameMask(blurredBitmap, BitmapFactory.decodeResource(getResources(), frameMaskResIds[frameIndex]));
        previewImageView.setImageBitmap(framedBitmap);

        // The filter thumbnails are worked out from a small copy of the photo.
        filterSource = Bitmap.createScaledBitmap(originalBitmap, 150,
                150 * originalBitmap.getHeight() / originalBitmap.getWidth(), true);
        new ImageFilterTask2(this, filterSource).execute(new String[0]);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Text stickers are added by TextActivityba while this screen is paused.
        for (int i = 0; i < stickerContainer.getChildCount(); i++) {
            // Only StickerView children get the listener; other children of the layout are left as
            // they are.
            if (stickerContainer.getChildAt(i) instanceof StickerView) {
                stickerContainer.getChildAt(i).setOnLongClickListener(new ViewDragListener(this));
            }
        }
    }

    // A picked image becomes the background, as ImageSaveRunnable2 leaves it in selectedBitmap.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // run() is called directly, so the decode finishes on this thread before
            // selectedBitmap is read below.
            new ImageSaveRunnable2(this, picturePath(this, data.getData())).run();
            // an image with no readable file keeps the background
            if (selectedBitmap == null)
                return;
            isCustomBackground = true;
            // Only backgroundBitmap changes; originalBitmap, the photo in the frame, stays as it
            // was.
            backgroundBitmap = selectedBitmap;
            blurredBitmap = blurBitmap(backgroundBitmap, 0.3f, blurSeekBar.getProgress());
            // The new background is cut by the current frame's mask, so the frame chosen on the
            // camera screen stays.
            framedBitmap = applyFrameMask(blurredBitmap, BitmapFactory.decodeResource(getResources(), frameMaskResIds[frameIndex]));
            previewImageView.setImageBitmap(framedBitmap);
        }
    }

    // cuts the mask's opaque part out of the source scaled to the mask's size
    Bitmap applyFrameMask(Bitmap source, Bitmap mask) {
        return BlurFrame.applyMask(source, mask);
    }

    // box-blurs the bitmap radius pixels each way at scale, as BlurFrame blurs; radius 0 only scales
    Bitmap blurBitmap(Bitmap bitmap, float scale, int radius) {
        return BlurFrame.blur(bitmap, scale, radius);
    }
    /**
     * This fills the 22 colour-effect thumbnails in order: colorEffect1 gets effect 0 and so on up
     * to colorEffect22, which gets effect 21.
     */
    void setColorEffectThumbnails(Bitmap bitmap) {
        ImageView[] views = { colorEffect1, colorEffect2, colorEffect3, colorEffect4, colorEffect5,
                colorEffect6, colorEffect7, colorEffect8, colorEffect9, colorEffect10, colorEffect11,
                colorEffect12, colorEffect13, colorEffect14, colorEffect15, colorEffect16,
                colorEffect17, colorEffect18, colorEffect19, colorEffect20, colorEffect21,
                colorEffect22 };
        for (int i = 0; i < views.length; i++) {
            views[i].setImageBitmap(PhotoEffects.applyEffect(i, bitmap));
        }
    }

    /**
     * colorEffectIndex is read on the task's worker thread, not here, so it must hold the chosen
     * effect by the time the task runs.
     */
    void applyColorEffect() {
        new ProcessingTask(this).execute(new String[0]);
    }

    // runs on ProcessingTask's worker thread; the photo view is set on the UI thread
    void applyFilter() {
        // Each effect starts from originalBitmap, so effects replace one another instead of
        // stacking. The final local lets the UI runnable read the result.
        final Bitmap effect = PhotoEffects.applyEffect(colorEffectIndex, originalBitmap);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                photoImageView.setImageBitmap(effect);
            }
        });
    }

    // writes the picture to My Creations and has the media scanner index it; a failed write
    // throws to the caller, which tells the user
    void saveImage(Bitmap bitmap) throws IOException {
        // This is the same My Creations folder at the top of external storage that
        // BlurFrame.saveImage writes to.
        File dir = new File(Environment.getExternalStorageDirectory() + "/My Creations");
        dir.mkdirs();
        File file = new File(dir, "Image_" + System.currentTimeMillis() + ".png");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // scanFile returns at once, and MediaScanCompletedListener is called when the scan is
        // done.
        MediaScannerConnection.scanFile(this, new String[] { file.getPath() }, null,
                new MediaScanCompletedListener(this));
    }

    Bitmap addWatermark(Bitmap src, String text, Point location, int color, int alpha, int size,
            boolean underline) {
        return BlurFrame.addWatermark(src, text, location, color, alpha, size, underline);
    }

    // the file path of a picked image, from the media store's DATA column; null when the provider
    // gives no cursor, no row or no such column
    static String picturePath(Activity activity, Uri uri) {
        String[] filePath = { MediaStore.Images.Media.DATA };
        Cursor c = activity.getContentResolver().query(uri, filePath, null, null, null);
        if (c == null)
            return null;
        int column = c.getColumnIndex(filePath[0]);
        String path = c.moveToFirst() && column >= 0 ? c.getString(column) : null;
        c.close();
        return path;
    }

    // decodes at a power-of-two sample size that keeps the longer side near 1000 pixels
    static Bitmap decodeBitmapFromPath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight and allocates no pixels. For an
        // unreadable file both stay -1, so the loop stops at 1 and the second decode returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // The sample size doubles while one more halving would still leave the longer side at 1000
        // or more. For 4000×3000: 2000 ≥ 1000 gives 2, 1000 ≥ 1000 gives 4, and 500 stops the
        // loop, so the image decodes at 1000×750. Images whose longer side is under 2000 decode at
        // full size.
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= 1000) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}

/*
 * Runs the gallery-photo editor screen. onCreate takes the photo the home screen left in
 * PhotoPickerFragment, binds the layout's views under their shared names, builds the frame buttons
 * and the 22 filter previews, wires each control to its listener, and then opens with the
 * own-photo background. A background is made by blurring at 0.3 scale with the seek bar's radius
 * and then applying applyMask with the current frame's mask, as onActivityResult does for a picked
 * image; blur, applyMask and addWatermark are static, so BlurFrameone reuses them. A colour effect
 * goes from applyColorEffect through LoadingTask to processImage, which computes off the UI thread
 * and posts the result to the photo view.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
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
 * Editor for a photo picked in the gallery and cropped: the photo inside a frame over its own
 * blurred copy cut by the frame's mask, with frames, backgrounds, blur, filters, colour effects,
 * text stickers, save, share and wallpaper. The listeners reach most views under several names;
 * each name below holds the same view as the others on its line.
 */
public class BlurFrame extends Activity implements View.OnClickListener {

	/**
	 * These are statics that each onCreate reassigns to the views it has just inflated, so between
	 * two screens they point at the latest screen's views.
	 */
	static ImageView backgroundView, maskedImageView, resultImage, frameView, frameImageView, previewImage;
	static RelativeLayout editorLayout, captureLayout, stickerContainer;
	static ListView shareMenuList;
	static View bottomBar, controlPanel, overlayView, bottomToolbar, tabTwoView, tabThreeView, tabOneView, topBar,
			mainToolbar, editToolbar, effectPanel, effectPanelInner, overlayLayer, blurPanel;
	static Animation fadeAnimation, fadeInAnimation, fadeOutAnimation, menuHideAnimation, shareMenuHideAnimation,
			slideAnimation, slideInAnimation, slideOut, slideOutAnimation;
	static BlurFrameLayout textSticker;
	static Bitmap capturedBitmap;
	static Bitmap workingBitmap;
	/**
	 * menuState is static, so onCreate resets it; otherwise a panel left open on an earlier screen
	 * would carry over.
	 */
	static int menuState, shareState, effectState, activeTool;

	View mainMenuLayout, panelFour, toolbarLayer, framesLayout, backgroundsLayout, textLayout, colorLayout,
			blurMenuLayout, toolPanel, toolsLayer, seekBarLayout, blurLayout, frameMenuLayout, panelOne, mainMenu,
			topToolbar, filterListLayout, shapeMenuLayout, mainPanel, effectsHeader, effectMenuLayout, panelTwo,
			sliderLayer, textMenuLayout, panelThree, optionsLayer, controls, canvasView;
	SeekBar blurSeekBar;
	LinearLayout buttonContainer, filterRow;
	ImageButton optionButton;
	ImageView effectView1, effectView2, effectView3, effectView4, effectView5, effectView6, effectView7,
			effectView8, effectView9, effectView10, effectView11, effectView12, effectView13, effectView14,
			effectView15, effectView16, effectView17, effectView18, effectView19, effectView20, effectView21,
			effectView22;
	ImageView overlayView0, overlayView1, overlayView2, overlayView3, overlayView4, overlayView5, overlayView6,
			overlayView7, overlayView8, overlayView9, overlayView10, overlayView11, overlayView12, overlayView13,
			overlayView14, overlayView15, overlayView16, overlayView17, overlayView18, overlayView19,
			overlayView20, overlayView21;
	ImageView filterPreview0, filterPreview1, filterPreview2, filterPreview3, filterPreview4, filterPreview5,
			filterPreview6, filterPreview7, filterPreview8, filterPreview9, filterPreview10, filterPreview11,
			filterPreview12, filterPreview13, filterPreview14, filterPreview15, filterPreview16, filterPreview17,
			filterPreview18, filterPreview19, filterPreview20, filterPreview21;
	Animation toolbarHideAnimation, layoutUpAnimation, doneLayoutUpAnimation, layoutDownAnimation;
	Dialog progressDialog;

	/** The photo as picked; sourceBitmap is the photo the colour effects start from. */
	Bitmap originalBitmap, sourceBitmap, backgroundBitmap, blurredBitmap, maskedBitmap, filterBitmap,
			scaledBitmap, watermarkedBitmap, effectBitmap;
	/**
	 * A null value here means the filter previews are not built yet. onClick starts
	 * ImageFilterTask only while it is still null.
	 */
	Bitmap[] filterBitmaps;
	/** Read by ThumbnailClickListener while showOriginal is false; nothing else uses it. */
	Bitmap[] thumbnails = new Bitmap[1];
	BitmapDrawable savedDrawable;
	Point watermarkPosition = new Point(10, 30);
	int pixelX, pixelY, pixelColor, alpha, red, green, blue;
	/**
	 * frameIndex selects the mask entry in onActivityResult. It starts at 0, the first frame of
	 * the arrays below.
	 */
	int backgroundIndex, frameIndex, selectedFrameIndex, filterIndex, selectedFilterIndex, level, thumbnailIndex,
			screenWidth, screenHeight;
	boolean customBackground, imageSaved, showOriginal;
	/** Values of menuState: no panel open, and the effect menu; 1 is the frames strip. */
	int closedMenuState = 0, effectMenuState = 2, savedMenuState = 0;
	int blurTool = 1;

	/**
	 * frameIds, maskIds and iconResIds are parallel: index i of each is the same frame. A button's
	 * index therefore picks its icon, its frame and its mask together, so all three arrays must
	 * keep their 25 entries in the same order.
	 */
	int[] frameIds = { R.drawable.frame27, R.drawable.frame34, R.drawable.frame26, R.drawable.frame35,
			R.drawable.frame43, R.drawable.frame45, R.drawable.frame38, R.drawable.frame20, R.drawable.frame4,
			R.drawable.frame24, R.drawable.frame40, R.drawable.frame6, R.drawable.frame8, R.drawable.frame9,
			R.drawable.frame10, R.drawable.frame11, R.drawable.frame12, R.drawable.frame15, R.drawable.frame30,
			R.drawable.frame21, R.drawable.frame23, R.drawable.frame36, R.drawable.frame25, R.drawable.frame2,
			R.drawable.frame22 };
	int[] maskIds = { R.drawable.mask27, R.drawable.mask34, R.drawable.mask26, R.drawable.mask35,
			R.drawable.mask43, R.drawable.mask45, R.drawable.mask38, R.drawable.mask20, R.drawable.mask4,
			R.drawable.mask24, R.drawable.mask40, R.drawable.mask6, R.drawable.mask8, R.drawable.mask9,
			R.drawable.mask10, R.drawable.mask11, R.drawable.mask12, R.drawable.mask15, R.drawable.mask30,
			R.drawable.mask21, R.drawable.mask23, R.drawable.mask36, R.drawable.mask25, R.drawable.mask2,
			R.drawable.mask22 };
	int[] iconResIds = { R.mipmap.frmic_24, R.mipmap.frmic_30, R.mipmap.frmic_23, R.mipmap.frmic_31,
			R.mipmap.frmic_39, R.mipmap.frmic_40, R.mipmap.frmic_34, R.mipmap.frmic_17, R.mipmap.frmic_4,
			R.mipmap.frmic_21, R.mipmap.frmic_36, R.mipmap.frmic_6, R.mipmap.frmic_8, R.mipmap.frmic_9,
			R.mipmap.frmic_10, R.mipmap.frmic_11, R.mipmap.frmic_12, R.mipmap.frmic_13, R.mipmap.frmic_27,
			R.mipmap.frmic_18, R.mipmap.frmic_20, R.mipmap.frmic_32, R.mipmap.frmic_22, R.mipmap.frmic_2,
			R.mipmap.frmic_19 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_blur_frame);
		// The home screen hands over the cropped photo or, on its other path, the decoded one; both
		// are cleared here so the next start finds only the fresh one.
		originalBitmap = sourceBitmap = PhotoPickerFragment.selectedBitmap != null
				? PhotoPickerFragment.selectedBitmap : PhotoPickerFragment.decodedBitmap;
		PhotoPickerFragment.selectedBitmap = PhotoPickerFragment.decodedBitmap = null;
		// menuState is static, so a panel left open on an earlier screen would otherwise still be
		// marked open here.
		menuState = closedMenuState;

		editorLayout = captureLayout = findViewById(R.id.editor);
		backgroundView = maskedImageView = resultImage = findViewById(R.id.background);
		frameView = frameImageView = findViewById(R.id.frame);
		previewImage = findViewById(R.id.photo);
		canvasView = findViewById(R.id.canvas);
		stickerContainer = findViewById(R.id.stickers);
		mainMenuLayout = panelFour = toolbarLayer = mainToolbar = framesLayout = backgroundsLayout = textLayout =
				colorLayout = findViewById(R.id.mainMenu);
		editToolbar = blurMenuLayout = toolPanel = toolsLayer = seekBarLayout = blurLayout =
				findViewById(R.id.blurMenu);
		panelOne = frameMenuLayout = mainMenu = findViewById(R.id.framePanel);
		topToolbar = tabOneView = topBar = findViewById(R.id.frameBar);
		filterListLayout = shapeMenuLayout = mainPanel = effectsHeader = findViewById(R.id.filterPanel);
		effectPanel = effectPanelInner = overlayLayer = blurPanel = effectMenuLayout = panelTwo = sliderLayer =
				textMenuLayout = panelThree = optionsLayer = controls = findViewById(R.id.effectPanel);
		shareMenuList = findViewById(R.id.shareMenu);
		// Every name in this group points at the share list, so showing or hiding any of them acts
		// on the share menu.
		bottomBar = controlPanel = overlayView = bottomToolbar = tabTwoView = tabThreeView = shareMenuList;
		blurSeekBar = findViewById(R.id.blurSeekBar);
		buttonContainer = findViewById(R.id.frameStrip);
		// filterRow must be found before the newFilterPreview calls below, because each of them
		// adds a child to it.
		filterRow = findViewById(R.id.filterRow);
		overlayView0 = findViewById(R.id.colorEffect_1);
		overlayView1 = findViewById(R.id.colorEffect_2);
		overlayView2 = findViewById(R.id.colorEffect_3);
		overlayView3 = findViewById(R.id.colorEffect_4);
		overlayView4 = findViewById(R.id.colorEffect_5);
		overlayView5 = findViewById(R.id.colorEffect_6);
		overlayView6 = findViewById(R.id.colorEffect_7);
		overlayView7 = findViewById(R.id.colorEffect_8);
		overlayView8 = findViewById(R.id.colorEffect_9);
		overlayView9 = findViewById(R.id.colorEffect_10);
		overlayView10 = findViewById(R.id.colorEffect_11);
		overlayView11 = findViewById(R.id.colorEffect_12);
		overlayView12 = findViewById(R.id.colorEffect_13);
		overlayView13 = findViewById(R.id.colorEffect_14);
		overlayView14 = findViewById(R.id.colorEffect_15);
		overlayView15 = findViewById(R.id.colorEffect_16);
		overlayView16 = findViewById(R.id.colorEffect_17);
		overlayView17 = findViewById(R.id.colorEffect_18);
		overlayView18 = findViewById(R.id.colorEffect_19);
		overlayView19 = findViewById(R.id.colorEffect_20);
		overlayView20 = findViewById(R.id.colorEffect_21);
		overlayView21 = findViewById(R.id.colorEffect_22);
		// Each preview is appended to filterRow in turn, so its child index (0 to 21) is the
		// filter index that onClick reads back.
		filterPreview0 = newFilterPreview();
		filterPreview1 = newFilterPreview();
		filterPreview2 = newFilterPreview();
		filterPreview3 = newFilterPreview();
		filterPreview4 = newFilterPreview();
		filterPreview5 = newFilterPreview();
		filterPreview6 = newFilterPreview();
		filterPreview7 = newFilterPreview();
		filterPreview8 = newFilterPreview();
		filterPreview9 = newFilterPreview();
		filterPreview10 = newFilterPreview();
		filterPreview11 = newFilterPreview();
		filterPreview12 = newFilterPreview();
		filterPreview13 = newFilterPreview();
		filterPreview14 = newFilterPreview();
		filterPreview15 = newFilterPreview();
		filterPreview16 = newFilterPreview();
		filterPreview17 = newFilterPreview();
		filterPreview18 = newFilterPreview();
		filterPreview19 = newFilterPreview();
		filterPreview20 = newFilterPreview();
		filterPreview21 = newFilterPreview();

		// Each line loads a single Animation instance. For example, fadeInAnimation and
		// menuHideAnimation are the same layout_down object.
		fadeInAnimation = menuHideAnimation = AnimationUtils.loadAnimation(this, R.anim.layout_down);
		fadeOutAnimation = toolbarHideAnimation = shareMenuHideAnimation = slideOut =
				AnimationUtils.loadAnimation(this, R.anim.bottom_out);
		slideInAnimation = slideAnimation = fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.layout_up);
		slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.top_in);

		// textSticker is created only after stickerContainer is found, because its constructor
		// takes that view.
		textSticker = new BlurFrameLayout(this, stickerContainer);
		LinearLayout frameButtons = findViewById(R.id.frameButtons);
		// One button is made per entry of iconResIds. Its index goes to ChangeFrameClickListener,
		// and the same index selects the matching frameIds and maskIds entries.
		for (int index = 0; index < iconResIds.length; index++) {
			ImageView button = new ImageView(this);
			button.setImageResource(iconResIds[index]);
			button.setOnClickListener(new ChangeFrameClickListener(this, index));
			frameButtons.addView(button);
		}
		findViewById(R.id.frameKeep).setOnClickListener(new ModeClickListener(this));
		findViewById(R.id.frameUndo).setOnClickListener(new FrameClickListener(this));
		findViewById(R.id.blurDone).setOnClickListener(new ModeClickListener(this));
		findViewById(R.id.frameOk).setOnClickListener(new RestoreSelectionListener(this));
		findViewById(R.id.frameCancel).setOnClickListener(new ApplyFilterListener(this));
		findViewById(R.id.bg1).setOnClickListener(new Background1ClickListener(this));
		findViewById(R.id.bg2).setOnClickListener(new Background2ClickListener(this));
		findViewById(R.id.bg3).setOnClickListener(new Background3ClickListener(this));
		findViewById(R.id.bg4).setOnClickListener(new Background4ClickListener(this));
		findViewById(R.id.bg5).setOnClickListener(new Background5ClickListener(this));
		findViewById(R.id.bg6).setOnClickListener(new Background6ClickListener(this));
		findViewById(R.id.bg7).setOnClickListener(new Background7ClickListener(this));
		findViewById(R.id.bg8).setOnClickListener(new Background8ClickListener(this));
		findViewById(R.id.bg9).setOnClickListener(new Background9ClickListener(this));
		findViewById(R.id.bg10).setOnClickListener(new Background10ClickListener(this));
		findViewById(R.id.toolFrames).setOnClickListener(new FilterTabListener(this));
		findViewById(R.id.toolBlur).setOnClickListener(new ResetViewsClickListener(this));
		// toolFilter, toolShare, toolPhoto and every filter preview share this activity's onClick,
		// which tells them apart by id.
		findViewById(R.id.toolFilter).setOnClickListener(this);
		findViewById(R.id.toolEffects).setOnClickListener(new EffectPanelListener(this));
		findViewById(R.id.toolText).setOnClickListener(new OpenTextEditorListener(this));
		findViewById(R.id.toolSave).setOnClickListener(new SaveAndShareClickListener(this));
		findViewById(R.id.toolWallpaper).setOnClickListener(new ShareWallpaperClickListener(this));
		findViewById(R.id.toolShare).setOnClickListener(this);
		findViewById(R.id.toolPhoto).setOnClickListener(this);
		findViewById(R.id.toolBack).setOnClickListener(new BackPressListener(this));
		findViewById(R.id.filterOk).setOnClickListener(new FilterClickListener(this));
		findViewById(R.id.filterCancel).setOnClickListener(new AltModeClickListener(this));
		findViewById(R.id.effectKeep).setOnClickListener(new HideOverlayListener(this));
		findViewById(R.id.effectRevert).setOnClickListener(new BlurFrameHideListener(this));
		blurSeekBar.setOnSeekBarChangeListener(new ProgressSeekBarListener(this));
		shareMenuList.setOnItemClickListener(new ShareMenuListener(this));
		stickerContainer.setOnTouchListener(new BlurFrameTouchListener(this));
		editorLayout.setOnTouchListener(new HideTouchListener(this));

		ImageView ownPhoto = findViewById(R.id.ownPhoto);
		ownPhoto.setImageBitmap(originalBitmap);
		// The same listener instance handles later taps on the thumbnail and the direct call that
		// opens the screen.
		ResetImageClickListener ownBackground = new ResetImageClickListener(this);
		ownPhoto.setOnClickListener(ownBackground);
		// The screen opens as the own-photo background button leaves it.
		ownBackground.onClick(ownPhoto);
		// The photo view shows the untouched original until processImage replaces it with an
		// effect.
		previewImage.setImageBitmap(originalBitmap);
	}

	private ImageView newFilterPreview() {
		ImageView preview = new ImageView(this);
		preview.setOnClickListener(this);
		// The size is a fixed 120 by 120 pixels, because LayoutParams takes raw pixels with no
		// density scaling.
		filterRow.addView(preview, new LinearLayout.LayoutParams(120, 120));
		return preview;
	}

	/**
	 * The Filter button opens the filter list (its previews are made once), the Share button the
	 * share list, and a filter preview picks its filter for FilterClickListener.
	 */
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.toolFilter) {
			mainMenuLayout.setVisibility(View.INVISIBLE);
			filterListLayout.setVisibility(View.VISIBLE);
			// The previews are computed from the full-size original on ImageFilterTask's thread.
			if (filterBitmaps == null) {
				new ImageFilterTask(this, originalBitmap).execute();
			}
		} else if (view.getId() == R.id.toolShare) {
			shareMenuList.setVisibility(View.VISIBLE);
		} else if (view.getId() == R.id.toolPhoto) {
			// Request code 1 is the one onActivityResult handles: it brings the picked image back
			// as a custom background.
			startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
		} else {
			// Any other view that sends clicks here is a filter preview. Its position in filterRow
			// is the filter index, and indexOfChild gives -1 for a view that is not in the row.
			selectedFilterIndex = filterRow.indexOfChild(view);
		}
	}

	/** A picked image becomes the background, as ImageSaveRunnable leaves it in workingBitmap. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks and other request codes are ignored, and a null Intent means no URI came
		// back.
		if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
			// run() is called directly, so the path lookup and decode finish on the UI thread
			// before workingBitmap is read below.
			new ImageSaveRunnable(this, BlurFrameone.picturePath(this, data.getData())).run();
			// an image with no readable file keeps the background
			if (workingBitmap == null)
				return;
			// customBackground is set only after a usable image, so a failed pick leaves it
			// unchanged.
			customBackground = true;
			backgroundBitmap = workingBitmap;
			// For example, a 1000×800 picked image is blurred as a 300×240 copy and returned at
			// 1000×800, then cut by the current frame's mask, which is decoded from resources on
			// each pick.
			blurredBitmap = blur(backgroundBitmap, 0.3f, blurSeekBar.getProgress());
			maskedBitmap = applyMask(blurredBitmap, BitmapFactory.decodeResource(getResources(), maskIds[frameIndex]));
			backgroundView.setImageBitmap(maskedBitmap);
		}
	}

	Bitmap decodeImage(String path) {
		return BlurFrameone.decodeBitmapFromPath(path);
	}

	/** Returns src stretched to the mask's size, cut away wherever the mask is opaque. */
	static Bitmap applyMask(Bitmap src, Bitmap mask) {
		// The result takes the mask's size, not the source's. A 1080×1920 photo with a 500×500
		// mask gives a 500×500 bitmap with the photo squeezed to fit.
		Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// DST_OUT removes the destination in proportion to the mask's alpha: alpha 255 clears a
		// pixel, alpha 128 roughly halves its opacity, and alpha 0 leaves it as it is.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		// The null paint draws the scaled photo plainly. Only the mask drawn next uses DST_OUT.
		canvas.drawBitmap(Bitmap.createScaledBitmap(src, mask.getWidth(), mask.getHeight(), true), 0, 0, null);
		canvas.drawBitmap(mask, 0, 0, paint);
		return result;
	}

	/**
	 * Blurs a copy shrunk by scale with a box of the given radius in each direction (0 leaves it
	 * unblurred) and returns it at the size of image.
	 */
	static Bitmap blur(Bitmap image, float scale, int radius) {
		// Math.max keeps tiny images at least 1 pixel wide and high. For example, a 2×2 image at
		// scale 0.3 gives round(0.6) = 1, not 0.
		int width = Math.max(1, Math.round(image.getWidth() * scale));
		int height = Math.max(1, Math.round(image.getHeight() * scale));
		int[] pixels = new int[width * height];
		Bitmap.createScaledBitmap(image, width, height, true).getPixels(pixels, 0, width, 0, 0, width, height);
		pixels = boxBlur(boxBlur(pixels, width, height, radius, 1, width), height, width, radius, width, 1);
		// Scaling back to the input size with filtering also smooths the shrunk result, so a
		// stronger blur comes from a smaller scale as well as a larger radius.
		return Bitmap.createScaledBitmap(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888),
				image.getWidth(), image.getHeight(), true);
	}

	/** Averages each pixel with radius pixels either side along its line (clamped at the ends). */
	private static int[] boxBlur(int[] in, int length, int lines, int radius, int step, int lineStep) {
		int[] out = new int[in.length];
		// The index line * lineStep + i * step addresses pixel i of a line in either pass: pixel
		// (i, line) in the row pass and pixel (line, i) in the column pass.
		for (int line = 0; line < lines; line++) {
			for (int i = 0; i < length; i++) {
				int a = 0, r = 0, g = 0, b = 0;
				for (int k = i - radius; k <= i + radius; k++) {
					// Indices past either end are clamped, so edge pixels repeat. With radius 2 at
					// i = 0 the window reads pixels 0, 0, 0, 1 and 2.
					int color = in[line * lineStep + Math.min(length - 1, Math.max(0, k)) * step];
					// The unsigned shift >>> keeps alpha in 0 to 255; the signed shift >> with &
					// 0xFF extracts each of the other channels.
					a += color >>> 24;
					r += (color >> 16) & 0xFF;
					g += (color >> 8) & 0xFF;
					b += color & 0xFF;
				}
				// The sum is divided by the full window count, which matches the number of reads
				// because clamped positions still count. Integer division rounds down: a red sum
				// of 1279 with n = 5 gives 255, and radius 0 copies each pixel.
				int n = 2 * radius + 1;
				out[line * lineStep + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
			}
		}
		return out;
	}

	static Bitmap addWatermark(Bitmap src, String watermark, Point location, int color, int alpha, int size,
			boolean underline) {
		// The text is drawn on a mutable ARGB_8888 copy, so src stays unchanged.
		Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(color);
		// setAlpha after setColor replaces the colour's own alpha, so the alpha argument (0 to
		// 255) alone decides the text's opacity.
		paint.setAlpha(alpha);
		paint.setTextSize(size);
		paint.setUnderlineText(underline);
		// location.y is the text baseline, so a y of 30 puts the glyphs mostly above that line.
		new Canvas(result).drawText(watermark, location.x, location.y, paint);
		return result;
	}

	/**
	 * Writes the picture as a PNG into the My Creations folder and has the media scanner list it; a
	 * failed write throws to the caller, which tells the user.
	 */
	void saveImage(Bitmap bitmap) throws IOException {
		File folder = new File(Environment.getExternalStorageDirectory(), "My Creations");
		// mkdirs returns false when the folder already exists, which is the usual case on later
		// saves, so its result is not checked.
		folder.mkdirs();
		File file = new File(folder, "Image_" + System.currentTimeMillis() + ".png");
		FileOutputStream out = new FileOutputStream(file);
		// PNG is lossless, so the quality value of 100 is ignored.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// The scan runs asynchronously, and MediaScanListener is called when it ends.
		MediaScannerConnection.scanFile(this, new String[] { file.getPath() }, null,
				new MediaScanListener(this));
	}

	/** Fills the 22 effect thumbnails with the effects applied to the small copy of the photo. */
	static void applyScaledEffects(BlurFrame frame, Bitmap thumbnail) {
		// The array order fixes the effect number: effectView1 gets effect 0 and so on up to
		// effectView22, which gets effect 21.
		ImageView[] views = { frame.effectView1, frame.effectView2, frame.effectView3, frame.effectView4,
				frame.effectView5, frame.effectView6, frame.effectView7, frame.effectView8, frame.effectView9,
				frame.effectView10, frame.effectView11, frame.effectView12, frame.effectView13,
				frame.effectView14, frame.effectView15, frame.effectView16, frame.effectView17,
				frame.effectView18, frame.effectView19, frame.effectView20, frame.effectView21,
				frame.effectView22 };
		for (int index = 0; index < views.length; index++) {
			views[index].setImageBitmap(PhotoEffects.applyEffect(index, thumbnail));
		}
	}

	/**
	 * Starts the colour effect the option listeners store in level; most of them store it just
	 * after this call, so the task starts once the click is over.
	 */
	void applyColorEffect() {
		previewImage.post(new Runnable() {
			@Override
			public void run() {
				new LoadingTask(BlurFrame.this).execute();
			}
		});
	}

	/** On LoadingTask's worker thread: applies the effect and shows it on the photo. */
	void processImage() {
		// Each effect starts from sourceBitmap rather than from the last result, so choosing a
		// second effect replaces the first instead of stacking on it. effectBitmap is a field so
		// that the UI runnable below can read it.
		effectBitmap = PhotoEffects.applyEffect(level, sourceBitmap);
		// An ImageView may be changed only on the UI thread, so the result is handed over through
		// runOnUiThread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				previewImage.setImageBitmap(effectBitmap);
			}
		});
	}
}

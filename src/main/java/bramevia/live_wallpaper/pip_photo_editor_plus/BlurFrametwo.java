/*
 * Builds the editor for the front-camera capture: onCreate takes the bitmap and frame index that
 * CameraButtonActivitycallfo left in its statics, blurs a copy, cuts the copy with that frame's
 * mask for the background layer, puts the photo and frame image on their own layers, then hands
 * this activity to a series of listener objects that read and change its fields. Views and
 * animations are static, so other classes reach them without an instance, and each onCreate
 * replaces them. Filter thumbnails are built before PhotoFilterTask starts on a small copy, and
 * colour effects go from applyColorEffect through ProgressTask to processImage, whose result is
 * set on the UI thread.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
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
 * Editor for the front camera's photo (CameraButtonActivitycallfo.sharedBitmap): the photo under
 * its blurred copy, cut out by the frame's mask, with the frame on top. Frames, backgrounds, blur,
 * filters, colour effects, text, save, share and wallpaper are done by its listeners, which read
 * the fields below.
 */
public class BlurFrametwo extends Activity {
	/**
	 * Static so the listener classes reach it by class name; it points at the layout of the most
	 * recently created editor and also serves as effectContainer and as the touch target.
	 */
	static RelativeLayout editorLayout;
	// the text screen adds its stickers here
	static RelativeLayout stickerContainer;
	/**
	 * Built in onCreate on stickerContainer, so it exists only after that view has been found.
	 */
	static BlurFrameLayoutTwo textOverlay;
	static ListView actionMenu;
	static View upperBar, lowerBar, effectsBar, framesBar, toolsBar, textBar, adjustBar, frameMenu, blurMenu;
	static Animation slideAnimation, closeAnimation, menuAnimation, menuHideAnimation, slideInAnimation,
			slideOutAnimation;
	/**
	 * activePanel starts at noPanelMode (0) in each onCreate and becomes secondaryPanelMode (2)
	 * when the filter list opens; being static, it would otherwise keep the value of an earlier
	 * editor.
	 */
	static int activePanel, menuState, editMode;
	static Bitmap capturedBitmap, savedBitmap;

	View mainToolbar, primaryPanel, toolsPanel, extraPanel, secondaryPanel, colorEffectsPanel, effectsLayout,
			framesPanel, extraLayout, toolsLayout, optionsPanel, blurPanel, framePanel, effectPanel, blurLabel,
			frameLabel, effectLabel, effectContainer;
	// activePanel values: 1 is the primary panel
	int noPanelMode = 0, secondaryPanelMode = 2, savedMode = 0;
	ImageView backgroundView, frameView, effectPreview;
	ImageView colorEffect1, colorEffect2, colorEffect3, colorEffect4, colorEffect5, colorEffect6, colorEffect7,
			colorEffect8, colorEffect9, colorEffect10, colorEffect11, colorEffect12, colorEffect13, colorEffect14,
			colorEffect15, colorEffect16, colorEffect17, colorEffect18, colorEffect19, colorEffect20, colorEffect21,
			colorEffect22;
	ImageView thumbView0, thumbView1, thumbView2, thumbView3, thumbView4, thumbView5, thumbView6, thumbView7,
			thumbView8, thumbView9, thumbView10, thumbView11, thumbView12, thumbView13, thumbView14, thumbView15,
			thumbView16, thumbView17, thumbView18, thumbView19, thumbView20, thumbView21;
	SeekBar blurSeekBar;
	LinearLayout thumbnailContainer;
	ImageButton thumbButton;
	Dialog progressDialog;
	// the camera's arrays, so that selectedFrame means the same frame here
	int[] frameImages = CameraButtonActivitycallfo.frameIds;
	/**
	 * These arrays are read when the activity object is built, before onCreate, and frameIndex
	 * must pick entries of the same frame in frameImages and frameMasks.
	 */
	int[] frameMasks = CameraButtonActivitycallfo.maskIds;
	int[] frameThumbIds = CameraButtonActivitycallfo.frameThumbIds;
	/**
	 * selectedEffect holds the index of the last tapped filter thumbnail, 0 to 21; mode is the
	 * colour effect number processImage passes to PhotoEffects.applyEffect.
	 */
	int frameIndex, backgroundIndex, screenWidth, screenHeight, selectedEffect, appliedEffect, mode,
			effectBitmapIndex;
	boolean customBackground, frameApplied, isSaved;
	// originalBitmap and currentBitmap are the photo; backgroundBitmap is what the background is made of
	Bitmap originalBitmap, currentBitmap, backgroundBitmap, blurredBitmap, maskedBitmap, effectThumbnail,
			watermarkedBitmap;
	// the small copy of the photo that PhotoFilterTask filters into filterResults
	Bitmap image;
	Bitmap[] filterResults;
	BitmapDrawable cacheDrawable;
	Point watermarkLocation = new Point(20, 40);
	Animation slideUpAnim, doneSlideUpAnim, slideDownAnim;
	// PhotoFilterTask's pixel loop
	int x, y, pixel, alpha, red, green, blue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before any findViewById below, or each lookup returns null.
		setContentView(R.layout.blur_frame_two);
		editorLayout = findViewById(R.id.editor);
		effectContainer = editorLayout;
		stickerContainer = findViewById(R.id.stickers);
		textOverlay = new BlurFrameLayoutTwo(this, stickerContainer);
		effectPreview = findViewById(R.id.photo);
		backgroundView = findViewById(R.id.backgroundView);
		frameView = findViewById(R.id.frameView);
		mainToolbar = findViewById(R.id.mainToolbar);
		frameMenu = findViewById(R.id.frameMenu);
		frameLabel = findViewById(R.id.frameLabel);
		framePanel = findViewById(R.id.framePanel);
		blurMenu = findViewById(R.id.blurMenu);
		blurLabel = findViewById(R.id.blurLabel);
		blurPanel = findViewById(R.id.blurPanel);
		blurSeekBar = findViewById(R.id.blurSeekBar);
		secondaryPanel = findViewById(R.id.secondaryPanel);
		effectsLayout = findViewById(R.id.effectsLayout);
		colorEffectsPanel = findViewById(R.id.colorEffectsPanel);
		effectsBar = findViewById(R.id.effectsBar);
		framesPanel = findViewById(R.id.framesPanel);
		framesBar = findViewById(R.id.framesBar);
		thumbnailContainer = findViewById(R.id.thumbnailContainer);
		actionMenu = findViewById(R.id.actionMenu);
		primaryPanel = findViewById(R.id.primaryPanel);
		toolsPanel = findViewById(R.id.toolsPanel);
		extraPanel = findViewById(R.id.extraPanel);
		upperBar = findViewById(R.id.upperBar);
		lowerBar = findViewById(R.id.lowerBar);
		adjustBar = findViewById(R.id.adjustBar);
		toolsBar = findViewById(R.id.toolsBar);
		textBar = findViewById(R.id.textBar);
		extraLayout = findViewById(R.id.extraLayout);
		toolsLayout = findViewById(R.id.toolsLayout);
		optionsPanel = findViewById(R.id.optionsPanel);
		effectPanel = findViewById(R.id.effectPanel);
		effectLabel = findViewById(R.id.effectLabel);
		// Each loadAnimation call returns its own Animation object, so slideAnimation and
		// slideOutAnimation come from the same resource yet can run on different views
		// independently.
		slideAnimation = AnimationUtils.loadAnimation(this, R.anim.layout_down);
		closeAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_out);
		menuAnimation = AnimationUtils.loadAnimation(this, R.anim.layout_up);
		menuHideAnimation = AnimationUtils.loadAnimation(this, R.anim.top_out);
		slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
		slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.layout_down);
		activePanel = noPanelMode;

		// the captured photo in the frame chosen on the camera
		originalBitmap = currentBitmap = backgroundBitmap = CameraButtonActivitycallfo.sharedBitmap;
		// Must lie in 0 to 24, the range of the camera's 25-entry frame arrays.
		frameIndex = CameraButtonActivitycallfo.selectedFrame;
		// blurSeekBar was found above; its starting progress from the layout is the first blur
		// radius, so a layout progress of 0 shows the background unblurred until the bar moves.
		blurredBitmap = blur(backgroundBitmap, 0.3f, blurSeekBar.getProgress());
		// The mask is decoded from resources here, and the result takes the mask's size, not the
		// photo's.
		maskedBitmap = applyMask(blurredBitmap, BitmapFactory.decodeResource(getResources(), frameMasks[frameIndex]));
		effectPreview.setImageBitmap(currentBitmap);
		backgroundView.setImageBitmap(maskedBitmap);
		frameView.setImageBitmap(BitmapFactory.decodeResource(getResources(), frameImages[frameIndex]));

		findViewById(R.id.bg1).setOnClickListener(new Background1ClickListener2(this));
		findViewById(R.id.bg2).setOnClickListener(new Background2ClickListener2(this));
		findViewById(R.id.bg3).setOnClickListener(new Background3ClickListener2(this));
		findViewById(R.id.bg4).setOnClickListener(new Background4ClickListener2(this));
		findViewById(R.id.bg5).setOnClickListener(new Background5ClickListener2(this));
		findViewById(R.id.bg6).setOnClickListener(new Background6ClickListener2(this));
		findViewById(R.id.bg7).setOnClickListener(new Background7ClickListener2(this));
		findViewById(R.id.bg8).setOnClickListener(new Background8ClickListener2(this));
		findViewById(R.id.bg9).setOnClickListener(new Background9ClickListener2(this));
		findViewById(R.id.bg10).setOnClickListener(new Background10ClickListener2(this));
		findViewById(R.id.bgPhoto).setOnClickListener(new ApplyCurrentFilterListener(this));
		blurSeekBar.setOnSeekBarChangeListener(new FilterSeekBarListener(this));
		LinearLayout frameButtons = findViewById(R.id.frameButtons);
		// One 140 by 140 pixel button per frame thumbnail; the loop index i goes to
		// SelectBackdropClickListener, so button i stands for entry i of the frame arrays.
		for (int i = 0; i < frameThumbIds.length; i++) {
			ImageButton button = new ImageButton(this);
			button.setImageResource(frameThumbIds[i]);
			button.setLayoutParams(new LinearLayout.LayoutParams(140, 140));
			button.setOnClickListener(new SelectBackdropClickListener(this, i));
			frameButtons.addView(button);
		}
		findViewById(R.id.frameUndo).setOnClickListener(new FrameSelectListener(this));
		findViewById(R.id.frameOk).setOnClickListener(new ModeSwitchListener(this));
		findViewById(R.id.frames).setOnClickListener(new StickerPanelClickListener(this));
		findViewById(R.id.framesClose).setOnClickListener(new ShowPanelListener(this));
		findViewById(R.id.blur).setOnClickListener(new PanelSwitchClickListener(this));
		findViewById(R.id.filter).setOnClickListener(new View.OnClickListener() {
			// opens the filter list; ApplyEffectListener and EffectSelectListener close it
			public void onClick(View v) {
				mainToolbar.setVisibility(View.INVISIBLE);
				secondaryPanel.setVisibility(View.VISIBLE);
				effectsLayout.setVisibility(View.VISIBLE);
				// Records that the filter list is open, for code that checks activePanel.
				activePanel = secondaryPanelMode;
			}
		});
		findViewById(R.id.filterApply).setOnClickListener(new ApplyEffectListener(this));
		findViewById(R.id.filterCancel).setOnClickListener(new EffectSelectListener(this));
		findViewById(R.id.effects).setOnClickListener(new ColorEffectsClickListener2(this));
		findViewById(R.id.effectsKeep).setOnClickListener(new HideOverlayListener3(this));
		findViewById(R.id.effectsReset).setOnClickListener(new HideOverlayResetListener(this));
		findViewById(R.id.text).setOnClickListener(new TextEditorOpenListener(this));
		findViewById(R.id.save).setOnClickListener(new SaveClickListener(this));
		findViewById(R.id.wallpaper).setOnClickListener(new SetWallpaperListener(this));
		findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				actionMenu.setVisibility(View.VISIBLE);
			}
		});
		// The list's positions 0, 1 and 2 are Save, Set as Wallpaper and Share, in this order;
		// ActionItemClickListener receives the tapped position.
		actionMenu.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				new String[] { "Save", "Set as Wallpaper", "Share" }));
		actionMenu.setOnItemClickListener(new ActionItemClickListener(this));
		findViewById(R.id.camera).setOnClickListener(new RestartCameraListener(this));
		findViewById(R.id.back).setOnClickListener(new BackPressListener3(this));
		editorLayout.setOnTouchListener(new TouchDismissListener2(this));

		// a tap on a filter thumbnail picks it for ApplyEffectListener
		thumbView0 = filterThumb(0); thumbView1 = filterThumb(1); thumbView2 = filterThumb(2);
		thumbView3 = filterThumb(3); thumbView4 = filterThumb(4); thumbView5 = filterThumb(5);
		thumbView6 = filterThumb(6); thumbView7 = filterThumb(7); thumbView8 = filterThumb(8);
		thumbView9 = filterThumb(9); thumbView10 = filterThumb(10); thumbView11 = filterThumb(11);
		thumbView12 = filterThumb(12); thumbView13 = filterThumb(13); thumbView14 = filterThumb(14);
		thumbView15 = filterThumb(15); thumbView16 = filterThumb(16); thumbView17 = filterThumb(17);
		thumbView18 = filterThumb(18); thumbView19 = filterThumb(19); thumbView20 = filterThumb(20);
		thumbView21 = filterThumb(21);
		// 72 by 120 pixels whatever the photo's aspect ratio, with filtering on for smoother
		// scaling; every filter preview is computed on this copy, not on the full photo.
		image = Bitmap.createScaledBitmap(originalBitmap, 72, 120, true);
		// Started last, after all 22 thumbnail views exist in the strip.
		new PhotoFilterTask(this, image).execute();
	}

	/**
	 * Adds an empty 84 by 140 view to the filterThumbs strip, so the call order sets each
	 * thumbnail's child position; the click listener keeps its own copy of index.
	 */
	private ImageView filterThumb(final int index) {
		ImageView thumb = new ImageView(this);
		thumb.setLayoutParams(new LinearLayout.LayoutParams(84, 140));
		thumb.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Only records the choice; nothing on screen changes here.
				selectedEffect = index;
			}
		});
		((LinearLayout) findViewById(R.id.filterThumbs)).addView(thumb);
		return thumb;
	}

	/**
	 * Returns source box-blurred by radius at scale (0 leaves it unblurred), as BlurFrame blurs.
	 */
	Bitmap blur(Bitmap source, float scale, int radius) {
		return BlurFrame.blur(source, scale, radius);
	}

	/**
	 * Returns source scaled to the mask's size with the mask's opaque part cut away.
	 */
	Bitmap applyMask(Bitmap source, Bitmap mask) {
		return BlurFrame.applyMask(source, mask);
	}

	// fills colorEffect_1..22 with effects 0..21 of the thumbnail
	void createEffectThumbnails(Bitmap thumbnail) {
		// The strip is colorEffect1's parent, so colorEffect1 must be set before this runs; every
		// child of that strip is cast to ImageView and child i gets effect i, so the number of
		// effects follows the child count.
		ViewGroup strip = (ViewGroup) colorEffect1.getParent();
		for (int i = 0; i < strip.getChildCount(); i++) {
			((ImageView) strip.getChildAt(i)).setImageBitmap(PhotoEffects.applyEffect(i, thumbnail));
		}
	}

	/**
	 * Starts the colour effect task. Most option listeners store mode after calling this, so the
	 * task starts once the click is over.
	 */
	void applyColorEffect() {
		editorLayout.post(new Runnable() {
			public void run() {
				new ProgressTask(BlurFrametwo.this).execute();
			}
		});
	}

	// ProgressTask's background work: colour effect mode on the photo, shown on the UI thread
	void processImage() {
		// Starts from currentBitmap each time, not from what is on screen, so effects do not
		// stack: choosing effect 3 after effect 5 shows only effect 3. mode is read when this
		// runs, so the value stored after applyColorEffect is the one used.
		final Bitmap result = PhotoEffects.applyEffect(mode, currentBitmap);
		// An ImageView may only be changed on the UI thread, so the result is handed over there.
		runOnUiThread(new Runnable() {
			public void run() {
				effectPreview.setImageBitmap(result);
			}
		});
	}

	/**
	 * Writes the picture to the My Creations folder and has it scanned into the media store.
	 */
	void saveImage(Bitmap bitmap) throws IOException {
		// If the folder cannot be made, the FileOutputStream below throws FileNotFoundException,
		// an IOException the caller gets.
		File folder = new File(Environment.getExternalStorageDirectory(), "My Creations");
		folder.mkdirs();
		// The name carries the current time in milliseconds, so saves made at different
		// milliseconds never share a name.
		File file = new File(folder, "Image_" + System.currentTimeMillis() + ".jpg");
		FileOutputStream out = new FileOutputStream(file);
		// Quality 100 is the highest JPEG setting; JPEG keeps no alpha channel, so transparent
		// pixels are flattened.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		out.close();
		// The scan adds the file to the media store so galleries list it; MediaScanListener2 is
		// called when the scan completes.
		MediaScannerConnection.scanFile(this, new String[] { file.getPath() }, null, new MediaScanListener2(this));
	}

	Bitmap addWatermark(Bitmap source, String watermark, Point location, int color, int alpha, int size,
			boolean underline) {
		return BlurFrame.addWatermark(source, watermark, location, color, alpha, size, underline);
	}
}

package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The crop screen. Shows the picture at "image-path" with a crop box of aspect "aspectX" :
 * "aspectY" that can be moved, resized and rotated with the picture. Save writes the crop over
 * the same file and returns RESULT_OK with "image-path"; cancel returns RESULT_CANCELED.
 */
public class CropImage extends LifecycleActivity {

	static Bitmap currentBitmap;
	ZoomImageView imageView;
	final Handler handler = new Handler();
	boolean busy;
	boolean selecting;
	CropHandle selectedHandle;
	private String imagePath;
	private int aspectX, aspectY;

	/** Puts a new crop box on the current bitmap; may run off the UI thread, so it posts. */
	final Runnable updateRunnable = new Runnable() {
		public void run() {
			handler.post(new Runnable() {
				public void run() {
					addDefaultHandle();
				}
			});
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cropimage);
		imageView = findViewById(R.id.image);
		Bundle extras = getIntent().getExtras();
		imagePath = extras.getString("image-path");
		aspectX = extras.getInt("aspectX");
		aspectY = extras.getInt("aspectY");
		currentBitmap = loadBitmap(imagePath);
		if (currentBitmap == null) {
			finish();
			return;
		}
		findViewById(R.id.discard).setOnClickListener(new CancelClickListener(this));
		findViewById(R.id.save).setOnClickListener(new ApplyClickListener(this));
		findViewById(R.id.rotateLeft).setOnClickListener(new RotateLeftClickListener(this));
		findViewById(R.id.rotateRight).setOnClickListener(new RotateRightClickListener(this));
		imageView.setBitmap(currentBitmap, true);
		ImageUtils.runWithProgress(this, null, "Please wait\u2026",
				new SyncBitmapRunnable(this), handler);
	}

	// decodes with a power-of-two sample size that keeps the longer side within 1024 pixels
	private static Bitmap loadBitmap(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		decode(path, options);
		options.inSampleSize = 1;
		while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1024)
			options.inSampleSize *= 2;
		options.inJustDecodeBounds = false;
		return decode(path, options);
	}

	private static Bitmap decode(String path, BitmapFactory.Options options) {
		FileInputStream in = null;
		try {
			in = new FileInputStream(path);
			return BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			return null;
		} finally {
			ImageUtils.closeQuietly(in);
		}
	}

	// the largest box of the asked aspect within 4/5 of the bitmap, in its middle
	private void addDefaultHandle() {
		CropImageView view = (CropImageView) imageView;
		view.cropHandles.clear();
		int width = currentBitmap.getWidth();
		int height = currentBitmap.getHeight();
		float cropWidth = width * 4 / 5f;
		float cropHeight = height * 4 / 5f;
		if (cropWidth * aspectY > cropHeight * aspectX)
			cropWidth = cropHeight * aspectX / aspectY;
		else
			cropHeight = cropWidth * aspectY / aspectX;
		RectF cropRect = new RectF((width - cropWidth) / 2, (height - cropHeight) / 2,
				(width + cropWidth) / 2, (height + cropHeight) / 2);
		CropHandle handle = new CropHandle(view, view.getImageMatrix(),
				new Rect(0, 0, width, height), cropRect);
		handle.setFocused(true);
		view.addCropHandle(handle);
		selectedHandle = handle;
		selecting = false;
	}

	void applyCrop() throws Exception {
		if (busy || selectedHandle == null)
			return;
		busy = true;
		RectF c = selectedHandle.cropRect;
		Rect r = new Rect(Math.round(c.left), Math.round(c.top),
				Math.round(c.right), Math.round(c.bottom));
		Bitmap cropped = Bitmap.createBitmap(currentBitmap, r.left, r.top,
				r.width(), r.height());
		FileOutputStream out = new FileOutputStream(imagePath);
		try {
			cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} finally {
			ImageUtils.closeQuietly(out);
		}
		setResult(RESULT_OK, new Intent().putExtra("image-path", imagePath));
		finish();
	}
}

/*
 * Builds preview thumbnails of one photo: the unfiltered photo and 21 filtered versions, each with
 * a white border, and hands them to the editing screen's thumbnail views. As an AsyncTask,
 * onPreExecute loads three animations and shows a non-cancelable progress dialog on the UI thread.
 * doInBackground runs applyFilters on a worker thread to fill activity.filterBitmaps, and
 * onPostExecute calls showResults to put each bitmap in its view and dismiss the dialog. Most
 * indices read activity.filterSource, while the per-pass copy and the border size come from
 * origbitmap. The per-pixel loops use the activity's pixelX, pixelY and color fields as counters,
 * so those fields change while the task runs.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.jabistudio.androidjhlabs.filter.ChannelMixFilter;
import com.jabistudio.androidjhlabs.filter.DiffuseFilter;
import com.jabistudio.androidjhlabs.filter.DoGFilter;
import com.jabistudio.androidjhlabs.filter.EmbossFilter;
import com.jabistudio.androidjhlabs.filter.GaussianFilter;
import com.jabistudio.androidjhlabs.filter.GlowFilter;
import com.jabistudio.androidjhlabs.filter.GrayscaleFilter;
import com.jabistudio.androidjhlabs.filter.OilFilter;
import com.jabistudio.androidjhlabs.filter.PosterizeFilter;
import com.jabistudio.androidjhlabs.filter.SmearFilter;
import com.jabistudio.androidjhlabs.filter.UnsharpFilter;
import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

// Renders the filter preview thumbnails in the background and shows them when done.
class ImageFilterTask2 extends AsyncTask {
	/**
	 * Photo every index starts from: each loop pass copies it, index 4 blurs it directly, and its
	 * width and height size the border of every thumbnail.
	 */
	final Bitmap origbitmap;
	/**
	 * Screen that owns the source bitmap, the result array, the thumbnail views, the progress
	 * dialog and the pixel fields used as loop counters.
	 */
	final BlurFrameone activity;

	ImageFilterTask2(BlurFrameone activity, Bitmap origPhoto) {
		this.activity = activity;
		this.origbitmap = origPhoto;
	}

	/**
	 * Runs on the worker thread. Each pass of the loop handles one index from 0 to 21 and stores
	 * one bitmap at that index of activity.filterBitmaps. showResults reads the same indices, so
	 * an index here and its view there must change together. The arguments are not read, and
	 * action is never reassigned, so the method returns null.
	 */
	protected String applyFilters(String... args) {
		String action = null;

		// The array has 23 entries while the loop fills indices 0 through 21, and a new array
		// replaces any earlier one on each run.
		activity.filterBitmaps = new Bitmap[23];
		for (int i = 0; i < 22; i++) {
			// A mutable ARGB_8888 copy is made on every pass, since both Canvas and setPixel need
			// a mutable bitmap.
			Bitmap bitmap = origbitmap.copy(Config.ARGB_8888, true);

			// Index 0 is the photo without any filter, with only the border added.
			if (i == 0) {
				Canvas c = new Canvas(bitmap);

				Paint p = new Paint();
				p.setStyle(Paint.Style.STROKE);
				p.setStrokeWidth(2);
				p.setColor(Color.WHITE);
				// The 2-pixel stroke is centered on the bitmap's outer edges, so about one pixel
				// of white shows inside each side; every index draws this same border as its last
				// step.
				c.drawRect(0, 0, origbitmap.getWidth(), origbitmap.getHeight(),
						p);

				activity.filterBitmaps[i] = bitmap;
			}
			if (i == 1) {

				// Index 1 maps each pixel through the grayscale filter's per-pixel call and writes
				// the result into the copy at the same coordinates.
				GrayscaleFilter Fhue = new GrayscaleFilter();
				activity.pixelY = 0;
				// Rows are the outer loop and columns the inner one. The bounds come from
				// filterSource but the writes go to the copy of origbitmap, so origbitmap must be
				// at least as large as filterSource or setPixel throws for out-of-range
				// coordinates.
				while (activity.pixelY < activity.filterSource.getHeight()) {
					activity.pixelX = 0;
					while (activity.pixelX < activity.filterSource.getWidth()) {
						bitmap.setPixel(activity.pixelX, activity.pixelY, Fhue.filterRGB(
								activity.pixelX, activity.pixelY,
								activity.filterSource.getPixel(activity.pixelX, activity.pixelY)));
						activity.pixelX++;
					}
					activity.pixelY++;
				}

				Canvas c = new Canvas(bitmap);

				Paint p = new Paint();
				p.setStyle(Paint.Style.STROKE);
				p.setStrokeWidth(2);
				p.setColor(Color.WHITE);
				c.drawRect(0, 0, origbitmap.getWidth(), origbitmap.getHeight(),
						p);

				activity.filterBitmaps[i] = bitmap;
			}
			if (i == 2) {

				ChannelMixFilter Fcona = new ChannelMixFilter();

				// Only the first setter gets 127 here. Cases 3 and 6 move the 127 to setIntoG and then setIntoB,
				// and all other values stay 0.
				Fcona.setIntoR(127);

				Fcona.setIntoG(0);

				Fcona.setIntoB(0);
				Fcona.setBlueGreen(0);
				Fcona.setGreenRed(0);
				Fcona.setRedBlue(0);

				// Same row-by-row pass as index 1, with the channel mixer's per-pixel call in
				// place of the grayscale one.
				activity.pixelY = 0;
				while (activity.pixelY < activity.filterSource.getHeight()) {
					activity.pixelX = 0;
					while (activity.pixelX < activity.filterSource.getWidth()) {
						bitmap.setPixel(
								activity.pixelX,
								activity.pixelY,
								Fcona.filterRGB(activity.pixelX, activity.pixelY,
										activity.filterSource.getPixel(activity.pixelX,
												activity.pixelY)));
						activity.pixelX++;
					}
					activity.pixelY++;
				}

				Canvas c = new Canvas(bitmap);

				Paint p = new Paint();
				p.setStyle(Paint.Style.STROKE);
				p.setStrokeWidth(2);
				p.setColor(Color.WHITE);
				c.drawRect(0, 0, origbitmap.getWidth(), origbitmap.getHeight(),
						p);

				activity.filterBitmaps[i] = bitmap;

			}
			if (i == 3) {

				ChannelMixFilter Fcona = new ChannelMixFilter();

				Fcona.setIntoR(0);

				Fcona.setIntoG(127);

				Fcona.setIntoB(0);
				Fcona.setBlueGreen(0);
				Fcona.setGreenRed(0);
				Fcona.setRedBlue(0);

				activity.pixelY = 0;
				while (activity.pixelY < activity.filterSource.getHeight()) {
					activity.pixelX = 0;
					while (activity.pixelX < activity.filterSource.getWidth()) {
						bitmap.setPixel(
								activity.pixelX,
								activity.pixelY,
								Fcona.filterRGB(activity.pixelX, activity.pixelY,
										activity.filterSource.getPixel(activity.pixelX,
												activity.pixelY)));
						activity.pixelX++;
					}
					activity.pixelY++;
				}

				Canvas c = new Canvas(bitmap);

				Paint p = new Paint();
				p.setStyle(Paint.Style.STROKE);
				p.setStrokeWidth(2);
				p.setColor(Color.WHITE);
				c.drawRect(0, 0, origbitmap.getWidth(), origbitmap.getHeight(),
						p);

				activity.filterBitmaps[i] = bitmap;

			}

			// Index 4 blurs origbitmap rather than filterSource, and works on a whole int array
			// instead of per-pixel calls.
			if (i == 4) {
				GaussianFilter gblur;
				int[] pixels = AndroidUtils.bitmapToIntArray(origbitmap);
				Bitmap blurbitmap;

				gblur = new GaussianFilter();
				// The filter is applied three times in a row.
				for (int k = 0; k < 3; k++) {
					// Each call receives the array the previous call returned, so the three blurs
					// stack on one another.
					pixels = gblur.filter(pixels, origbitmap.getWidth(),
							origbitmap.getHeight());
				}
				// createBitmap from an int array gives an immutable bitmap, which a Canvas cannot
				// draw on; that is why the mutable copy below is needed before the border.
				blurbitmap = Bitmap.createBitmap(pixels,
						origbitmap.getWidth(), origbitmap.getHeight(),
						Config.ARGB_8888);

				Bitmap workingBitmap = blurbitmap.copy(Bitmap.Config.ARGB_8888,
						true);
				Canvas c = new Canvas(workingBitmap);

				Paint p = new Paint();
				p.setStyle(Paint.Style.STROKE);
				p.setStrokeWidth(2);
				p.setColor(Color.WHITE);

				c.drawRect(0, 0, origbitmap.getWidth(), origbitmap.getHeight(),
						p);

				activity.filterBitmaps[i] = workingBitmap;
			}
			// Index 5 runs the emboss filter over filterSource as a whole array, then needs the
			// same mutable copy as index 4 before the border can be drawn.
			if (i == 5) {
				EmbossFilter filter = new EmbossFilter();
				int[] pixels = AndroidUtils.bitmapToIntArray( activity.filterSource);
				pixels = filter.filter(pixels, activity.filterSource.getWidth(),
						activity.filterSource.getHeight());

				Bitmap filteredBitmap = Bitmap.createBitmap(pixels,
						activity.filterSource.getWidth(), activity.filterSource.getHeight(),
						Config.ARGB_8888);

				Bitmap workingBitmap = filteredBitmap.copy(Bitmap.Config.ARGB_8888,
						true);
				Canvas c = new Canvas(workingBitmap);

				Paint p = new Paint();
				p.setStyle(Paint.Style.STROKE);
				p.setStrokeWidth(2);
				p.setColor(Color.WHITE);
				c.drawRect(0, 0, origbitmap.getWidth(), origbitmap.getHeight(),
						p);

				activity.filterBitmaps[i] = workingBitmap;
			}

			if (i == 6) {

				ChannelMixFilter Fcona = new ChannelMixFilter();

				Fcona.setIntoR(0);

				Fcona.setIntoG(0);

				Fcona.setIntoB(127);
				Fcona.setBlueGreen(0);
				Fcona.setGreenRed(0);
				Fcona.setRedBlue(0);

				activity.pixelY = 0;
				while (activity.pixelY < activity.filterSource.getHeight()) {
					activity.pixelX = 0;
					while (activity.pixelX < activity.filterSource.getWidth()) {
						bitmap.setPixel(
								activity.pixelX,
								activity.pixelY,
								Fcona.filterRGB(activity.pixelX, activity.pixelY,
										activity.filterSource.getPixel(activity.pixelX,
												activity.pixelY)));
						activity.pixelX++;
					}
					activity.pixelY++;
				}

				Canvas c = new Canvas(bitmap);

				Paint p = new Paint();
				p.setStyle(Paint.Style.STROKE);
				p.setStrokeWidth(2);
				p.setColor(Color.WHITE);
				c.drawRect(0, 0, origbitmap.getWidth(), origbitmap.getHeight(),
						p);

				activity.filterBitmaps[i] = bitmap;

			}
			// Index 7 tints toward cyan: each pixel becomes gray, then gets 110 added to green and
			// blue with a cap at 255. Columns are the outer loop here, unlike indices 1 to 6,
			// which gives the same result because each pixel is handled on its own.
			if (i == 7) {

				activity.pixelX = 0;
				while (activity.pixelX < activity.filterSource.getWidth()) {
					activity.pixelY = 0;
					while (activity.pixelY < activity.filterSource.getHeight()) {
						activity.pixelColor = activity.filterSource.getPixel(activity.pixelX, activity.pixelY);
						activity.pixelAlpha = Color.alpha(activity.pixelColor);
						activity.pixelRed = Color.red(activity.pixelColor);
						activity.pixelGreen = Color.green(activity.pixelColor);
						activity.pixelBlue = Color.blue(activity.pixelColor);

						// Calculate the "gray" intensity value

						activity.pixelRed = activity.pixelGreen = activity.pixelBlue = (int) (.30 * activity.pixelRed
								+ .59 * activity.pixelGreen + .11 * activity.pixelBlue);

						// b is 0, so (int) b adds nothing and (int) (b + 110) adds 110. The
						// weights .30, .59 and .11 sum to 1, so gray stays within 0..255. For
						// (200, 100, 50) gray is 60 + 59 + 5.5 = 124.5, cut to 124, and the final
						// pixel is (124, 234, 234).
						float b = 0;
						activity.pixelRed = activity.pixelRed + (int) b;
						if (activity.pixelRed > 255)
							activity.pixelRed = 255;

						activity.pixelGreen = activity.pixelGreen + (int) (b + 110);
						// A gray above 145 pushes green past 255, so it is capped; gray 200 gives
						// (200, 255, 255).
						if (activity.pixelGreen > 255)
							activity.pixelGreen = 255;

						activity.pixelBlue = activity.pixelBlue + (int) (b + 110);
						if (activity.pixelBlue > 255)
							activity.pixelBlue = 255;

						bitmap.setPixel(activity.pixelX, activity.pixelY, Color.argb(
								activity.pixelAlpha, activity.pixelRed, activity.pixelGreen, activity.pixelBlue));

						activity.pixelY++;
					}
					activity.pixelX++;
				}

				Canvas c = new Canvas(bitmap);

				Paint p = new Paint();
				p.setStyle(Paint.Style.STROKE);
				p.setStrokeWidth(2);
				p.setColor(Color.WHITE);
				c.drawRect(0, 0, origbitmap.getWidth(), origbitmap.getHeight(),
						p);

				activity.filterBitmaps[i] = bitmap;
			}
			if (i == 8) {

				activity.pixelX = 0;
				while (activity.pixelX < activity.filterSource.getWidth()) {
					activity.pixelY = 0;
					while (activity.pixelY < activity.filterSource.getHeight()) {
						activity.pixelColor = activity.filterSource.getPixel(activity.pixelX, activity.pixelY);
						activity.pixelAlpha = Color.alpha(activity.pixelColor);
						activity.pixelRed = Color.red(activity.pixelColor);
						activity.pixelGreen = Color.green(activity.pixelColor);
						activity.pixelBlue = Color.blue(activity.pixelColor);

						// Calculate the "gray" intensity value

						activity.pixelRed = activity.pixelGreen = activity.pixelBlue = (int) (.30 * activity.pixelRed
								+ .59 * activity.pixelGreen + .11 * activity.pixelBlue);

						float b = 0;
						// Index 8 adds the 110 to red and blue instead, a magenta tint; gray 124
						// gives (234, 124, 234).
						activity.pixelRed = activity.pixelRed + (int) (b + 110);
						if (activity.pixelRed > 255)
							activity.pixelRed = 255;

						activity.pixelGreen = activity.pixelGreen + (int) b;
						if (activity.pixelGreen > 255)
							activity.pixelGreen = 255;

						activity.pixelBlue = activity.pixelBlue + (int) (b + 110);
						if (activity.pixelBlue > 255)
							activity.pixelBlue = 255;

						bitmap.setPixel(activity.pixelX, activity.pixelY, Color.argb(
								activity.pixelAlpha, activity.pixelRed, activity.pixelGreen, activity.pixelBlue));

						activity.pixelY++;
					}
					activity.pixelX++;
				}

				Canvas c = new Canvas(bitmap);

				Paint p = new Paint();
				p.setStyle(Paint.Style.STROKE);
				p.setStrokeWidth(2);
				p.setColor(Color.WHITE);
				c.drawRect(0, 0, origbitmap.getWidth(), origbitmap.getHeight(),
						p);

				activity.filterBitmaps[i] = bitmap;
			}
			if (i == 9) {

				activity.pixelX = 0;
				while (activity.pixelX < activity.filterSource.getWidth()) {
					activity.pixelY = 0;
					while (activity.pixelY < activity.filterSource.getHeight()) {
						activity.pixelColor = activity.filterSource.getPixel(activity.pixelX, activity.pixelY);
						activity.pixelAlpha = Color.alpha(activity.pixelColor);
						activity.pixelRed = Color.red(activity.pixelColor);
						activity.pixelGreen = Color.green(activity.pixelColor);
						activity.pixelBlue = Color.blue(activity.pixelColor);

						// Calculate the "gray" intensity value

						activity.pixelRed = activity.pixelGreen = activity.pixelBlue = (int) (.30 * activity.pixelRed
								+ .59 * activity.pixelGreen + .11 * activity.pixelBlue);

						float b = 0;
						activity.pixelRed = activity.pixelRed + (int) b;
						if (activity.pixelRed > 255)
							activity.pixelRed = 255;

						// Index 9 adds 50 to green only; gray 124 gives (124, 174, 124), and green
						// is capped once gray passes 205.
						activity.pixelGreen = activity.pixelGreen + (int) (b + 50);
						if (activity.pixelGreen > 255)
							activity.pixelGreen = 255;

						activity.pixelBlue = activity.pixelBlue + (int) b;
						if (activity.pixelBlue > 255)
							activity.pixelBlue = 255;

						bitmap.setPixel(activity.pixelX, activity.pixelY, Color.argb(
								activity.pixelAlpha, activity.pixelRed, activity.pixelGreen, activity.pixelBlue));

						activity.pixelY++;
					}
					activity.pixelX++;
				}

				Canvas c = new Canvas(bitmap);

				Paint p = new Paint();
				p.setStyle(Paint.Style.STROKE);
				p.setStrokeWidth(2);
				p.setColor(Color.WHITE);
				c.drawRect(0, 0, origbitmap.getWidth(), origbitmap.getHeight(),
						p);

				activity.filterBitmaps[i] = bitmap;
			}
			// Index 10 inverts each color channel and keeps alpha, so (10, 200, 255) becomes (245,
			// 55, 0).
			if (i == 10) {

				activity.pixelX = 0;
				while (activity.pixelX < activity.filterSource.getWidth()) {
					activity.pixelY = 0;
					while (activity.pixelY < activity.filterSource.getHeight()) {

						activity.pixelColor = activity.filterSource.getPixel(activity.pixelX, activity.pixelY);
						// Get the R,G,B values of this pixel
						activity.pixelRed = Color.red(activity.pixelColor);
						activity.pixelGreen = Color.green(activity.pixelColor);
						activity.pixelBlue = Color.blue(activity.pixelColor);
						activity.pixelAlpha = Color.alpha(activity.pixelColor);
						// For negative image set new pixel
						// value=255-current pixel value
						// Set the new pixel color in the image

						bitmap.setPixel(activity.pixelX, activity.pixelY, Color.argb(
								activity.pixelAlpha, 255 - activity.pixelRed, 255 - activity.pixelGreen,
								255 - activity.pixelBlue));

						activity.pixelY++;
					}
					activity.pixelX++;
				}

				Canvas c = new Canvas(bitmap);

				Paint p = new Paint();
				p.setStyle(Paint.Style.STROKE);
				p.setStrokeWidth(2);
				p.setColor(Color.WHITE);
				c.drawRect(0, 0, origbitmap.getWidth(), origbitmap.getHeight(),
						p);

				activity.filterBitmaps[i] = bitmap;
			}
			// Index 11 first writes gray pixels, then redraws the bitmap onto itself through a
			// color matrix.
			if (i == 11) {

				activity.pixelX = 0;
				while (activity.pixelX < activity.filterSource.getWidth()) {
					activity.pixelY = 0;
					while (activity.pixelY < activity.filterSource.getHeight()) {
						activity.pixelColor = activity.filterSource.getPixel(activity.pixelX, activity.pixelY);
						activity.pixelAlpha = Color.alpha(activity.pixelColor);
						activity.pixelRed = Color.red(activity.pixelColor);
						activity.pixelGreen = Color.green(activity.pixelColor);
						activity.pixelBlue = Color.blue(activity.pixelColor);

						// Calculate the "gray" intensity value

						activity.pixelRed = activity.pixelGreen = activity.pixelBlue = (int) (.30 * activity.pixelRed
								+ .59 * activity.pixelGreen + .11 * activity.pixelBlue);

						bitmap.setPixel(activity.pixelX, activity.pixelY, Color.argb(
								activity.pixelAlpha, activity.pixelRed, activity.pixelGreen, activity.pixelBlue));

						activity.pixelY++;
					}
					activity.pixelX++;
				}

				Canvas c = new Canvas(bitmap);
				ColorMatrix cm = new ColorMatrix();
				// setSaturation(0) turns the matrix into a gray conversion, and postConcat applies
				// the given matrix after it. That matrix keeps red, green and alpha and scales
				// blue by 0.8, so gray 200 becomes (200, 200, 160), a warm gray.
				cm.setSaturation(0);
				cm.postConcat(new ColorMatrix(new float[] { 1, 0, 0, 0, 0, 0, 1,
						0, 0, 0, 0, 0, 0.8f, 0, 0, 0, 0, 0, 1, 0 }));
				ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
				Paint paint = new Paint();
				paint.setAntiAlias(true);
				paint.setColorFilter(f);

				// The bitmap is drawn over itself through the filter, so the filtered output
				// replaces the gray pixels written above, and the border goes on top afterwards.
				c.drawBitmap(bitmap, 0, 0, paint);
				Paint p = new Paint();
				p.setStyle(Paint.Style.STROKE);
				p.setStrokeWidth(2);
				p.setColor(Color.WHITE);
				c.drawRect(0, 0, origbitmap.getWidth(), origbitmap.getHeight(),
						p);

				activity.filterBitmaps[i] = bitmap;
			}
			// Index 12 also starts from gray pixels, then thresholds them to black or white
			// through a color matrix.
			if (i == 12) {

				activity.pixelX = 0;
				while (activity.pixelX < activity.filterSource.getWidth()) {
					activity.pixelY = 0;
					while (activity.pixelY < activity.filterSource.getHeight()) {
						activity.pixelColor = activity.filterSource.getPixel(activity.pixelX, activity.pixelY);
						activity.pixelAlpha = Color.alpha(activity.pixelColor);

						activity.pixelRed = Color.red(activity.pixelColor);
						activity.pixelGreen = Color.green(activity.pixelColor);
						activity.pixelBlue = Color.blue(activity.pixelColor);

						// Calculate the "gray" intensity value

						activity.pixelRed = activity.pixelGreen = activity.pixelBlue = (int) (.30 * activity.pixelRed
								+ .59 * activity.pixelGreen + .11 * activity.pixelBlue);

						bitmap.setPixel(activity.pixelX, activity.pixelY, Color.argb(
								activity.pixelAlpha, activity.pixelRed, activity.pixelGreen, activity.pixelBlue));

						activity.pixelY++;
					}
					activity.pixelX++;
				}
				Canvas c = new Canvas(bitmap);
				ColorMatrix cm = new ColorMatrix();
				cm.setSaturation(0);
				// Each color row computes 255 * gray + alpha - 32640, and 32640 is 255 * 128. With
				// alpha 255 this is 255 * (gray - 127), which the color filter clamps to 0..255:
				// gray 128 or more gives 255, and gray 127 or less gives 0.
				cm.postConcat(new ColorMatrix(new float[] { 255, 0, 0, 1, -32640,
						0, 255, 0, 1, -32640, 0, 0, 255, 1, -32640, 0, 0, 0, 1, 0 }));
				ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
				Paint paint = new Paint();
				paint.setAntiAlias(true);
				paint.setColorFilter(f);
				// The border paint is set up before drawBitmap but used after it, so the border
				// still lands on top of the thresholded image.
				Paint p = new Paint();
				p.setStyle(Paint.Style.STROKE);
				p.setStrokeWidth(2);
				p.setColor(Color.WHITE);
				c.drawBitmap(bitmap, 0, 0, paint);
				c.drawRect(0, 0, origbitmap.getWidth(), origbitmap.getHeight(),
						p);

				activity.filterBitmaps[i] = bitmap;
			}
			// Index 13 chains the grayscale filter into the DoGFilter, each in whole-array form.
			if (i == 13) {
				// greyBitmap only needs filterSource's size and a mutable config, because the
				// grayscale output overwrites its full area.
				Bitmap greyBitmap = activity.filterSource.copy(Config.ARGB_8888, true);

				int imgWidth = activity.filterSource.getWidth();
				int imgHeight = activity.filterSource.getHeight();

				GrayscaleFilter FCartoon = new GrayscaleFilter();
				// Pixels are read row by row with a stride equal to the width, so the array holds
				// width * height entries.
				int[] pixels = new int[imgWidth * imgHeight];
				activity.filterSource.getPixels(pixels, 0, imgWidth, 0, 0, imgWidth,
						imgHeight);
				// Two stages: the grayscale output is written into greyBitmap, and greyBitmap's pixels
				// then feed the DoGFilter below.
				greyBitmap.setPixels(
						FCartoon.filter(pixels, imgWidth, imgHeight), 0,
						imgWidth, 0, 0, imgWidth, imgHeight);

				// emboss receives the DoGFilter output and is the bitmap stored as this index's
				// thumbnail.
				Bitmap emboss = greyBitmap.copy(Config.ARGB_8888, true);

				DoGFilter emb = new DoGFilter();

				// The DoGFilter is configured before its pixel call, so these setters must stay ahead of
				// emb.filter(pixels2, ...).
				emb.setNormalize(false);
				emb.setInvert(true);
				emb.setRadius1(.5F);
				emb.setRadius2(4.5F);
				int[] pixels2 = new int[imgWidth * imgHeight];
				// Reads back from greyBitmap so that the DoGFilter receives the output of the first stage, not
				// the source photo.
				greyBitmap.getPixels(pixels2, 0, imgWidth, 0, 0, imgWidth,
						imgHeight);

				emboss.setPixels(emb.filter(pixels2, imgWidth, imgHeight),
						0, imgWidth, 0, 0, imgWidth, imgHeight);
				Canvas c = new Canvas(emboss);

				Paint p = new Paint();
				p.setStyle(Paint.Style.STROKE);
				p.setStrokeWidth(2);
				p.setColor(Color.WHITE);
				c.drawRect(0, 0, origbitmap.getWidth(), origbitmap.getHeight(),
						p);

				activity.filterBitmaps[i] = emboss;

			}
			// Index 14 builds a lookup table once and maps every channel through it, which avoids
			// calling pow for each pixel.
			if (i == 14) {
				double gamma = .6;

				int width = activity.filterSource.getWidth();
				int height = activity.filterSource.getHeight();
				int[] red = new int[256];
				int[] green = new int[256];
				int[] blue = new int[256];

				// Compute gamma correction table.
				double exponent = 1.0 / gamma;
				// exponent = 1/0.6, about 1.667, so mid-tones get darker and both ends stay fixed. j =
				// 128 gives 255 * (128/255)^1.667, about 80.8, which rounds to 81. j = 0 stays 0
				// and j = 255 stays 255. All three tables are identical, so every channel gets the
				// same curve.
				for (int j = 0; j < 256; j++) {
					// Adding 0.5 before the int cast rounds to the nearest integer instead of
					// truncating.
					red[j] = Math.min(
							255,
							(int) ((255.0 * Math.pow(j / 255.0, exponent)) + 0.5));
					green[j] = Math.min(
							255,
							(int) ((255.0 * Math.pow(j / 255.0, exponent)) + 0.5));
					blue[j] = Math.min(
							255,
							(int) ((255.0 * Math.pow(j / 255.0, exponent)) + 0.5));
				}

				// Apply gamma correction.

				for (int x = 0; x < width; x++)
					for (int y = 0; y < height; y++) {
						// Alpha passes through unchanged, and each color channel is replaced by
						// its table entry, so red 128 becomes 81.
						int pixel = activity.filterSource.getPixel(x, y);
						bitmap.setPixel(
								x,
								y,
								Color.argb(Color.alpha(pixel),
										red[Color.red(pixel)],
										green[Color.green(pixel)],
										blue[Color.blue(pixel)]));
					}

				Canvas c = new Canvas(bitmap);

				Paint p = new Paint();
				p.setStyle(Paint.Style.STROKE);
				p.setStrokeWidth(2);
				p.setColor(Color.WHITE);
				c.drawRect(0, 0, origbitmap.getWidth(), origbitmap.getHeight(),
						p);
				activity.filterBitmaps[i] = bitmap;

			}
			// Index 15 fills a 3 by 3 kernel with zeros, then sets -2 at the top-left and 2 at the
			// center, with divisor 1 and offset 95.
			if (i == 15) {
				ConvolutionFilter filter = new ConvolutionFilter(3);
				filter.fillKernel(0);
				filter.kernel[0][0] = -2;
				filter.kernel[1][1] = 2;
				filter.divisor = 1;
				filter.offset = 95;
				// The result is not taken from a return value. It is read afterwards from the
				// static field ConvolutionFilter.resultBitmap, and both the border drawing and the
				// stored entry use that field.
				ConvolutionFilter.convolve(activity.filterSource, filter);

				Canvas c = new Canvas(ConvolutionFilter.resultBitmap);

				Paint p = new Paint();
				p.setStyle(Paint.Style.STROKE);
				p.setStrokeWidth(2);
				p.setColor(Color.WHITE);
				c.drawRect(0, 0, origbitmap.getWidth(), origbitmap.getHeight(),
						p);

				activity.filterBitmaps[i] = ConvolutionFilter.resultBitmap;
			}

			// Indices 16 to 21 share one shape: read filterSource into a row-major int array, run
			// one whole-array filter, write the returned array into the copy, then draw the
			// border. The Canvas is made before setPixels but draws only after it, so the border
			// sits on the filtered pixels.
			if (i == 16) {

				// PosterizeFilter is used with no setter calls, so only its defaults apply.
				PosterizeFilter FDepth = new PosterizeFilter();

				Canvas c = new Canvas(bitmap);

				int imgWidth = activity.filterSource.getWidth();
				int imgHeight = activity.filterSource.getHeight();
				int[] pixels = new int[imgWidth * imgHeight];
				activity.filterSource.getPixels(pixels, 0, imgWidth, 0, 0,
						imgWidth, imgHeight);

				bitmap.setPixels(
						FDepth.filter(pixels, imgWidth, imgHeight), 0, imgWidth,
						0, 0, imgWidth, imgHeight);

				Paint p = new Paint();

				p.setStyle(Paint.Style.STROKE);
				p.setStrokeWidth(2);
				p.setColor(Color.WHITE);
				c.drawRect(0, 0, origbitmap.getWidth(), origbitmap.getHeight(),
						p);

				activity.filterBitmaps[i] = bitmap;

			}

			if (i == 17) {

				GlowFilter FChrome = new GlowFilter();

				Canvas c = new Canvas(bitmap);

				FChrome.setAmount(.20F);

				int imgWidth = activity.filterSource.getWidth();
				int imgHeight = activity.filterSource.getHeight();
				int[] pixels = new int[imgWidth * imgHeight];
				activity.filterSource.getPixels(pixels, 0, imgWidth, 0, 0,
						imgWidth, imgHeight);

				bitmap.setPixels(
						FChrome.filter(pixels, imgWidth, imgHeight), 0,
						imgWidth, 0, 0, imgWidth, imgHeight);

				Paint p = new Paint();

				p.setStyle(Paint.Style.STROKE);
				p.setStrokeWidth(2);
				p.setColor(Color.WHITE);
				c.drawRect(0, 0, origbitmap.getWidth(), origbitmap.getHeight(),
						p);

				activity.filterBitmaps[i] = bitmap;

			}

			if (i == 18) {
				// UnsharpFilter is also used without any setter calls.
				UnsharpFilter FGloom = new UnsharpFilter();
				Canvas c = new Canvas(bitmap);
				int imgWidth = activity.filterSource.getWidth();
				int imgHeight = activity.filterSource.getHeight();
				int[] pixels = new int[imgWidth * imgHeight];
				activity.filterSource.getPixels(pixels, 0, imgWidth, 0, 0,
						imgWidth, imgHeight);

				bitmap.setPixels(
						FGloom.filter(pixels, imgWidth, imgHeight), 0,
						imgWidth, 0, 0, imgWidth, imgHeight);

				Paint p = new Paint();

				p.setStyle(Paint.Style.STROKE);
				p.setStrokeWidth(2);
				p.setColor(Color.WHITE);
				c.drawRect(0, 0, origbitmap.getWidth(), origbitmap.getHeight(),
						p);

				activity.filterBitmaps[i] = bitmap;

			}

			if (i == 19) {
				OilFilter FColor = new OilFilter();
				Canvas c = new Canvas(bitmap);

				FColor.setRange(2);

				int imgWidth = activity.filterSource.getWidth();
				int imgHeight = activity.filterSource.getHeight();
				int[] pixels = new int[imgWidth * imgHeight];
				activity.filterSource.getPixels(pixels, 0, imgWidth, 0, 0,
						imgWidth, imgHeight);

				bitmap.setPixels(
						FColor.filter(pixels, imgWidth, imgHeight), 0,
						imgWidth, 0, 0, imgWidth, imgHeight);

				Paint p = new Paint();
				p.setStyle(Paint.Style.STROKE);
				p.setStrokeWidth(2);
				p.setColor(Color.WHITE);
				c.drawRect(0, 0, origbitmap.getWidth(), origbitmap.getHeight(),
						p);
				activity.filterBitmaps[i] = bitmap;
			}

			if (i == 20) {
				SmearFilter FChromatic = new SmearFilter();

				Canvas c = new Canvas(bitmap);

				FChromatic.setDensity(.20F);

				int imgWidth = activity.filterSource.getWidth();
				int imgHeight = activity.filterSource.getHeight();
				int[] pixels = new int[imgWidth * imgHeight];
				activity.filterSource.getPixels(pixels, 0, imgWidth, 0, 0,
						imgWidth, imgHeight);

				bitmap.setPixels(
						FChromatic.filter(pixels, imgWidth, imgHeight), 0,
						imgWidth, 0, 0, imgWidth, imgHeight);

				Paint p = new Paint();
				p.setStyle(Paint.Style.STROKE);
				p.setStrokeWidth(2);
				p.setColor(Color.WHITE);
				c.drawRect(0, 0, origbitmap.getWidth(), origbitmap.getHeight(),
						p);
				activity.filterBitmaps[i] = bitmap;
			}

			if (i == 21) {

				DiffuseFilter FCyber = new DiffuseFilter();

				Canvas c = new Canvas(bitmap);

				FCyber.setScale(200.0F);

				int imgWidth = activity.filterSource.getWidth();
				int imgHeight = activity.filterSource.getHeight();
				int[] pixels = new int[imgWidth * imgHeight];
				activity.filterSource.getPixels(pixels, 0, imgWidth, 0, 0,
						imgWidth, imgHeight);

				bitmap.setPixels(
						FCyber.filter(pixels, imgWidth, imgHeight), 0,
						imgWidth, 0, 0, imgWidth, imgHeight);

				Paint p = new Paint();
				p.setStyle(Paint.Style.STROKE);
				p.setStrokeWidth(2);
				p.setColor(Color.WHITE);
				c.drawRect(0, 0, origbitmap.getWidth(), origbitmap.getHeight(),
						p);

				activity.filterBitmaps[i] = bitmap;
			}

		}

		return action;
	}

	/**
	 * Runs on the UI thread after applyFilters and does not read its argument. Each index goes to
	 * one fixed view, so this mapping must stay in step with the indices in applyFilters. The
	 * dialog is dismissed last, so it stays up until every view has its bitmap.
	 */
	protected void showResults(String action) {

		// One if per index inside the loop gives the same effect as 22 direct calls made in order
		// from 0 to 21.
		for (int i = 0; i < 22; i++) {
			if (i == 0)
				activity.originalFilterView.setImageBitmap(activity.filterBitmaps[i]);

			if (i == 1)
				activity.hueFilterView.setImageBitmap(activity.filterBitmaps[i]);
			if (i == 2)
				activity.redFilterView.setImageBitmap(activity.filterBitmaps[i]);
			if (i == 3)
				activity.greenFilterView.setImageBitmap(activity.filterBitmaps[i]);
			if (i == 4)
				activity.blurFilterView.setImageBitmap(activity.filterBitmaps[i]);
			if (i == 5)
				activity.greyFilterView.setImageBitmap(activity.filterBitmaps[i]);

			if (i == 6)
				activity.blueFilterView.setImageBitmap(activity.filterBitmaps[i]);
			if (i == 7)
				activity.cyanFilterView.setImageBitmap(activity.filterBitmaps[i]);
			if (i == 8)
				activity.magentaFilterView.setImageBitmap(activity.filterBitmaps[i]);
			if (i == 9)
				activity.greenTintFilterView.setImageBitmap(activity.filterBitmaps[i]);
			if (i == 10)
				activity.negativeFilterView.setImageBitmap(activity.filterBitmaps[i]);
			if (i == 11)
				activity.warmGrayFilterView.setImageBitmap(activity.filterBitmaps[i]);

			if (i == 12)
				activity.blackWhiteFilterView.setImageBitmap(activity.filterBitmaps[i]);
			if (i == 13)
				activity.embossFilterView.setImageBitmap(activity.filterBitmaps[i]);
			if (i == 14)
				activity.gammaFilterView.setImageBitmap(activity.filterBitmaps[i]);
			if (i == 15)
				activity.convolutionFilterView.setImageBitmap(activity.filterBitmaps[i]);
			if (i == 16)
				activity.depthFilterView.setImageBitmap(activity.filterBitmaps[i]);
			if (i == 17)
				activity.chromeFilterView.setImageBitmap(activity.filterBitmaps[i]);
			if (i == 18)
				activity.gloomFilterView.setImageBitmap(activity.filterBitmaps[i]);
			if (i == 19)
				activity.colorFilterView.setImageBitmap(activity.filterBitmaps[i]);
			if (i == 20)
				activity.chromaticFilterView.setImageBitmap(activity.filterBitmaps[i]);
			if (i == 21)
				activity.cyberFilterView.setImageBitmap(activity.filterBitmaps[i]);

		}

		// Closes the dialog that onPreExecute showed; because that dialog is non-cancelable, the
		// user cannot close it before this point.
		activity.progressDialog.dismiss();

	}

	@Override
	protected Object doInBackground(Object[] args) {

		// The cast needs the array passed to execute to be a String[] at runtime, otherwise it
		// throws ClassCastException.
		return applyFilters((String[]) args);
	}

	@Override
	protected void onPostExecute(Object action) {
		// Receives the value from doInBackground on the UI thread, which is null because
		// applyFilters returns null.
		showResults((String) action);
	}

	@Override
	protected void onPreExecute() {
		// Runs on the UI thread before doInBackground. The three animations are only loaded and
		// stored on the activity here, not started.
		activity.layoutUpAnimation = AnimationUtils.loadAnimation(
				activity.getApplicationContext(), R.anim.layout_up);
		activity.doneLayoutUpAnimation = AnimationUtils.loadAnimation(
				activity.getApplicationContext(), R.anim.done_layout_up);
		activity.layoutDownAnimation = AnimationUtils.loadAnimation(
				activity.getApplicationContext(), R.anim.layout_down);

		activity.progressDialog = new Dialog(activity);
		activity.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		activity.progressDialog.setContentView(((LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.custom_progressbar, null));
		// Width and height are set in pixels on the window's layout attributes, after the content
		// view is in place.
		activity.progressDialog.getWindow().getAttributes().width = 300;
		activity.progressDialog.getWindow().getAttributes().height = 300;

		activity.progressDialog.getWindow().setGravity(Gravity.CENTER);

		activity.progressDialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);

		// Neither back nor an outside touch closes the dialog, so it stays until dismiss is
		// called, as showResults does.
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.setCanceledOnTouchOutside(false);

		// The lookup must come after setContentView, because before that the dialog holds none of
		// the custom_progressbar views and the result would be null.
		final TextView textView1 = (TextView) activity.progressDialog
				.findViewById(R.id.textView1);
		textView1.setTypeface(null, Typeface.BOLD);
		textView1.setText(" Processing... ");

		// Shown last, once the content, size, background and text are all set.
		activity.progressDialog.show();

	}
}

/*
 * Builds a set of filter preview thumbnails off the UI thread and hands them to the owning
 * BlurFrame. onPreExecute shows a blocking progress dialog. doInBackground runs applyFilters,
 * which fills frame.filterBitmaps with one bitmap for each index from 0 to 21. onPostExecute then
 * runs displayFilteredImages, which puts each bitmap into its matching preview view and dismisses
 * the dialog. Most indices start from a mutable ARGB_8888 copy of source, write filtered pixels
 * taken from frame.originalBitmap, and finish by stroking a white frame around the edge; all
 * output and the dialog live in fields of the shared frame.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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

/**
 * The String type parameters carry no data here: the shown code never reads params, never
 * publishes progress, and always returns null as the result.
 */
class ImageFilterTask extends AsyncTask<String, String, String> {
	/**
	 * Runs on the AsyncTask worker thread. The if chain picks exactly one branch for each pass x,
	 * so the order of the branches does not matter. Each branch must store its output at
	 * frame.filterBitmaps[x], because that index decides which preview view shows it in
	 * displayFilteredImages.
	 */
	protected String applyFilters(final String... filterNames) {
		// A fresh array replaces any earlier one on each run, so displayFilteredImages must read
		// it only after this method returns; AsyncTask ensures this by calling onPostExecute after
		// doInBackground.
		frame.filterBitmaps = new Bitmap[23];
		for (int x = 0; x < 22; x++) {
			// Each index gets its own mutable copy, so no filter alters source or another index's
			// bitmap. Branches 4, 5 and 13 reassign s to a bitmap built from a filtered pixel
			// array.
			Bitmap s = source.copy(Bitmap.Config.ARGB_8888, true);
			// Index 0 is the unfiltered copy, changed only by the frame stroke.
			if (x == 0) {
				Canvas can = new Canvas(s);
				Paint paint = new Paint();
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(2);
				paint.setColor(Color.WHITE);
				// The frame is a 2 px white stroke along the bitmap edges. A stroke straddles its
				// path, so about half its width falls outside the bitmap and roughly 1 px shows on
				// each side. Every branch draws it last, so it sits on top of the filtered pixels.
				can.drawRect(0, 0, source.getWidth(), source.getHeight(), paint);
				frame.filterBitmaps[x] = s;
			}
			if (x == 1)
			{
				GrayscaleFilter grayscaleFilter = new GrayscaleFilter();
				// These loops walk the size of frame.originalBitmap but write into s, a copy of
				// source. originalBitmap must therefore be no larger than source in either
				// dimension, or setPixel throws IllegalArgumentException. The counters are fields
				// of frame, so when the loops end they hold the height and width, not a valid
				// coordinate.
				for (frame.pixelY = 0; frame.pixelY < frame.originalBitmap.getHeight(); frame.pixelY++) {
					for (frame.pixelX = 0; frame.pixelX < frame.originalBitmap.getWidth(); frame.pixelX++) {
						// GrayscaleFilter.filterRGB takes the x, y position and the packed ARGB
						// value and returns the new packed value for that one pixel.
						s.setPixel(frame.pixelX, frame.pixelY, grayscaleFilter.filterRGB(frame.pixelX, frame.pixelY, frame.originalBitmap.getPixel(frame.pixelX, frame.pixelY)));
					}
				}
				Canvas can = new Canvas(s);
				Paint paint = new Paint();
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(2);
				paint.setColor(Color.WHITE);
				can.drawRect(0, 0, source.getWidth(), source.getHeight(), paint);
				frame.filterBitmaps[x] = s;
			}
			if (x == 2)
			{
				// The mixer is set with intoR at 127 and intoG, intoB and the three cross-channel
				// mixes at 0. Indices 3 and 6 use the same setup with the 127 moved to intoG and
				// intoB.
				ChannelMixFilter redfilter = new ChannelMixFilter();
				redfilter.setIntoR(127);
				redfilter.setIntoG(0);
				redfilter.setIntoB(0);
				redfilter.setBlueGreen(0);
				redfilter.setGreenRed(0);
				redfilter.setRedBlue(0);
				for (frame.pixelY = 0; frame.pixelY < frame.originalBitmap.getHeight(); frame.pixelY++) {
					for (frame.pixelX = 0; frame.pixelX < frame.originalBitmap.getWidth(); frame.pixelX++) {
						s.setPixel(frame.pixelX, frame.pixelY, redfilter.filterRGB(frame.pixelX, frame.pixelY, frame.originalBitmap.getPixel(frame.pixelX, frame.pixelY)));
					}
				}
				Canvas can = new Canvas(s);
				Paint paint = new Paint();
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(2);
				paint.setColor(Color.WHITE);
				can.drawRect(0, 0, source.getWidth(), source.getHeight(), paint);
				frame.filterBitmaps[x] = s;
			}
			if (x == 3)
			{
				ChannelMixFilter greenfilter = new ChannelMixFilter();
				greenfilter.setIntoR(0);
				greenfilter.setIntoG(127);
				greenfilter.setIntoB(0);
				greenfilter.setBlueGreen(0);
				greenfilter.setGreenRed(0);
				greenfilter.setRedBlue(0);
				for (frame.pixelY = 0; frame.pixelY < frame.originalBitmap.getHeight(); frame.pixelY++) {
					for (frame.pixelX = 0; frame.pixelX < frame.originalBitmap.getWidth(); frame.pixelX++) {
						s.setPixel(frame.pixelX, frame.pixelY, greenfilter.filterRGB(frame.pixelX, frame.pixelY, frame.originalBitmap.getPixel(frame.pixelX, frame.pixelY)));
					}
				}
				Canvas can = new Canvas(s);
				Paint paint = new Paint();
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(2);
				paint.setColor(Color.WHITE);
				can.drawRect(0, 0, source.getWidth(), source.getHeight(), paint);
				frame.filterBitmaps[x] = s;
			}
			// Index 4 works on a whole int array instead of per-pixel calls, and it reads from
			// source with source's width and height rather than from frame.originalBitmap.
			if (x == 4)
			{
				GaussianFilter gaussianFilter = new GaussianFilter();
				int[] orig = AndroidUtils.bitmapToIntArray(source);
				int width = source.getWidth();
				int height = source.getHeight();
				// Each pass blurs the previous pass's output, so the blur builds up three times;
				// with passes at 1 there would be a single GaussianFilter run.
				int passes = 3;
				int[] result = orig;
				for (int i = 0; i < passes; i++) {
					result = gaussianFilter.filter(result, width, height);
				}
				// Bitmap.createBitmap from an int array returns an immutable bitmap, and a Canvas
				// needs a mutable one, so the next line copies it before the frame is drawn.
				s = Bitmap.createBitmap(result, width, height, Bitmap.Config.ARGB_8888);
				Bitmap bmOut = s.copy(Bitmap.Config.ARGB_8888, true);
				Canvas can = new Canvas(bmOut);
				Paint paint = new Paint();
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(2);
				paint.setColor(Color.WHITE);
				can.drawRect(0, 0, source.getWidth(), source.getHeight(), paint);
				frame.filterBitmaps[x] = bmOut;
			}
			// Index 5 embosses the pixel array of frame.originalBitmap at that bitmap's own size,
			// while the frame rectangle still takes source's width and height.
			if (x == 5)
			{
				Bitmap imgRGB = frame.originalBitmap;
				int w = imgRGB.getWidth(),
				h = imgRGB.getHeight();
				// AndroidUtils.bitmapToIntArray gives the packed pixels that EmbossFilter.filter
				// reads as a w by h image.
				int[] orig = AndroidUtils.bitmapToIntArray(imgRGB);
				EmbossFilter emboss = new EmbossFilter();
				int[] result = emboss.filter(orig, w, h);
				s = Bitmap.createBitmap(result, w, h, Bitmap.Config.ARGB_8888);
				Bitmap bmOut = s.copy(Bitmap.Config.ARGB_8888, true);
				Canvas can = new Canvas(bmOut);
				Paint paint = new Paint();
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(2);
				paint.setColor(Color.WHITE);
				can.drawRect(0, 0, source.getWidth(), source.getHeight(), paint);
				frame.filterBitmaps[x] = bmOut;
			}
			// This is the same per-pixel ChannelMixFilter pattern as index 2, with the 127 on
			// intoB.
			if (x == 6)
			{
				ChannelMixFilter bluefilter = new ChannelMixFilter();
				bluefilter.setIntoR(0);
				bluefilter.setIntoG(0);
				bluefilter.setIntoB(127);
				bluefilter.setBlueGreen(0);
				bluefilter.setGreenRed(0);
				bluefilter.setRedBlue(0);
				for (frame.pixelY = 0; frame.pixelY < frame.originalBitmap.getHeight(); frame.pixelY++) {
					for (frame.pixelX = 0; frame.pixelX < frame.originalBitmap.getWidth(); frame.pixelX++) {
						s.setPixel(frame.pixelX, frame.pixelY, bluefilter.filterRGB(frame.pixelX, frame.pixelY, frame.originalBitmap.getPixel(frame.pixelX, frame.pixelY)));
					}
				}
				Canvas can = new Canvas(s);
				Paint paint = new Paint();
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(2);
				paint.setColor(Color.WHITE);
				can.drawRect(0, 0, source.getWidth(), source.getHeight(), paint);
				frame.filterBitmaps[x] = s;
			}
			if (x == 7)//gray with cyan tint
			{
				// Here the outer loop runs over x and the inner over y, the reverse of indices 1
				// to 6; the result is the same because each pixel is written exactly once.
				for (frame.pixelX = 0; frame.pixelX < frame.originalBitmap.getWidth(); frame.pixelX++) {
					for (frame.pixelY = 0; frame.pixelY < frame.originalBitmap.getHeight(); frame.pixelY++) {
						frame.pixelColor = frame.originalBitmap.getPixel(frame.pixelX, frame.pixelY);
						// Alpha is carried over from the original pixel unchanged; only the color
						// channels are remapped.
						frame.alpha = Color.alpha(frame.pixelColor);
						frame.red = Color.red(frame.pixelColor);
						frame.green = Color.green(frame.pixelColor);
						frame.blue = Color.blue(frame.pixelColor);

						// gray
						frame.red = frame.green = frame.blue = (int) (.3 * frame.red + .59 * frame.green + .11 * frame.blue);

						// The gray value above is 0.3 R + 0.59 G + 0.11 B, truncated to int. Red
						// gets nothing added, while green and blue each get 110 and are clamped at
						// 255. Example: (100, 150, 50) gives 30 + 88.5 + 5.5 = 124, so the pixel
						// becomes (124, 234, 234). Any gray of 145 or more ends with green and
						// blue at 255.
						frame.red += 0;
						if (frame.red > 255) {
							frame.red = 255;
						}

						frame.green += 110;
						if (frame.green > 255) {

							frame.green = 255;
						}
						frame.blue += 110;
						if (frame.blue > 255) {
							frame.blue = 255;
						}
						s.setPixel(frame.pixelX, frame.pixelY, Color.argb(frame.alpha, frame.red, frame.green, frame.blue));
					}
				}
				Canvas can = new Canvas(s);
				Paint paint = new Paint();
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(2);
				paint.setColor(Color.WHITE);
				can.drawRect(0, 0, source.getWidth(), source.getHeight(), paint);
				frame.filterBitmaps[x] = s;
			}
			if (x == 8)//gray with magenta tint
			{
				for (frame.pixelX = 0; frame.pixelX < frame.originalBitmap.getWidth(); frame.pixelX++) {
					for (frame.pixelY = 0; frame.pixelY < frame.originalBitmap.getHeight(); frame.pixelY++) {
						frame.pixelColor = frame.originalBitmap.getPixel(frame.pixelX, frame.pixelY);
						frame.alpha = Color.alpha(frame.pixelColor);
						frame.red = Color.red(frame.pixelColor);
						frame.green = Color.green(frame.pixelColor);
						frame.blue = Color.blue(frame.pixelColor);
						frame.red = frame.green = frame.blue = (int) (.3 * frame.red + .59 * frame.green + .11 * frame.blue);
						// This is the same gray step as index 7, but the 110 goes to red and blue,
						// and green stays at the gray value; for example, gray 124 becomes (234,
						// 124, 234).
						frame.red += 110;
						if (frame.red > 255) {
							frame.red = 255;
						}
						frame.green += 0;
						if (frame.green > 255) {

							frame.green = 255;
						}
						frame.blue += 110;
						if (frame.blue > 255) {
							frame.blue = 255;
						}
						s.setPixel(frame.pixelX, frame.pixelY, Color.argb(frame.alpha, frame.red, frame.green, frame.blue));
					}
				}
				Canvas can = new Canvas(s);
				Paint paint = new Paint();
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(2);
				paint.setColor(Color.WHITE);
				can.drawRect(0, 0, source.getWidth(), source.getHeight(), paint);
				frame.filterBitmaps[x] = s;
			}
			if (x == 9)//gray with green tint
			{
				for (frame.pixelX = 0; frame.pixelX < frame.originalBitmap.getWidth(); frame.pixelX++) {
					for (frame.pixelY = 0; frame.pixelY < frame.originalBitmap.getHeight(); frame.pixelY++) {
						frame.pixelColor = frame.originalBitmap.getPixel(frame.pixelX, frame.pixelY);
						frame.alpha = Color.alpha(frame.pixelColor);
						frame.red = Color.red(frame.pixelColor);
						frame.green = Color.green(frame.pixelColor);
						frame.blue = Color.blue(frame.pixelColor);
						frame.red = frame.green = frame.blue = (int) (.3 * frame.red + .59 * frame.green + .11 * frame.blue);
						frame.red += 0;
						if (frame.red > 255) {
							frame.red = 255;
						}
						// Only green is raised, by 50, so gray 124 becomes (124, 174, 124); any
						// gray of 205 or more clamps green at 255.
						frame.green += 50;
						if (frame.green > 255) {
							frame.green = 255;
						}
						frame.blue += 0;
						if (frame.blue > 255) {
							frame.blue = 255;
						}
						s.setPixel(frame.pixelX, frame.pixelY, Color.argb(frame.alpha, frame.red, frame.green, frame.blue));
					}
				}
				Canvas can = new Canvas(s);
				Paint paint = new Paint();
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(2);
				paint.setColor(Color.WHITE);
				can.drawRect(0, 0, source.getWidth(), source.getHeight(), paint);
				frame.filterBitmaps[x] = s;
			}
			if (x == 10)//negative
			{
				for (frame.pixelX = 0; frame.pixelX < frame.originalBitmap.getWidth(); frame.pixelX++) {
					for (frame.pixelY = 0; frame.pixelY < frame.originalBitmap.getHeight(); frame.pixelY++) {
						frame.pixelColor = frame.originalBitmap.getPixel(frame.pixelX, frame.pixelY);
						frame.red = Color.red(frame.pixelColor);
						frame.green = Color.green(frame.pixelColor);
						frame.blue = Color.blue(frame.pixelColor);
						frame.alpha = Color.alpha(frame.pixelColor);
						// Each color channel is flipped to 255 minus its value, and alpha is kept;
						// for example, (10, 200, 255) becomes (245, 55, 0). No clamp is needed
						// because the inputs already lie in 0 to 255.
						s.setPixel(frame.pixelX, frame.pixelY, Color.argb(frame.alpha, 255 - frame.red, 255 - frame.green, 255 - frame.blue));
					}
				}

				Canvas can = new Canvas(s);
				Paint paint = new Paint();
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(2);
				paint.setColor(Color.WHITE);
				can.drawRect(0, 0, source.getWidth(), source.getHeight(), paint);
				frame.filterBitmaps[x] = s;
			}
			// Index 11 first writes plain gray pixels into s, then redraws s onto itself through a
			// color matrix.
			if (x == 11)
			{
				for (frame.pixelX = 0; frame.pixelX < frame.originalBitmap.getWidth(); frame.pixelX++) {
					for (frame.pixelY = 0; frame.pixelY < frame.originalBitmap.getHeight(); frame.pixelY++) {
						frame.pixelColor = frame.originalBitmap.getPixel(frame.pixelX, frame.pixelY);
						frame.alpha = Color.alpha(frame.pixelColor);
						frame.red = Color.red(frame.pixelColor);
						frame.green = Color.green(frame.pixelColor);
						frame.blue = Color.blue(frame.pixelColor);
						frame.red = frame.green = frame.blue = (int) (.3 * frame.red + .59 * frame.green + .11 * frame.blue);
						s.setPixel(frame.pixelX, frame.pixelY, Color.argb(frame.alpha, frame.red, frame.green, frame.blue));
					}
				}
				Canvas tempCanvas = new Canvas(s);
				ColorMatrix cm = new ColorMatrix();

				float saturation = 0;
				// setSaturation(0) maps colors to gray, and its luminance weights sum to 1, so
				// pixels that are already gray pass through it unchanged.
				cm.setSaturation(saturation);

				// With redScale at 1, every (1 - redScale) term is 0. The concatenated matrix
				// therefore leaves red, green and alpha as they are and multiplies blue by 0.8;
				// for example, gray 200 becomes (200, 200, 160).
				float redScale = 1;

				// blue channel scaled to 0.8
				cm.postConcat(new ColorMatrix(new float[] {
					0.3f* (1.0f - redScale) + redScale,
					0.59f* (1.0f - redScale),
					0.11f* (1.0f - redScale),
					0,
					0,
					0.3f* (1.0f - redScale),
					0.59f* (1.0f - redScale) + redScale,
					0.11f* (1.0f - redScale),
					0,
					0,
					0,
					0,
					0.8f,
					0,
					0,
					0,
					0,
					0,
					1,
					0
				}));

				ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);

				Paint paint = new Paint();
				paint.setAntiAlias(true);
				paint.setColorFilter(f);
				// Drawing s onto a canvas backed by s itself applies the color filter in place, so
				// no second bitmap is needed.
				tempCanvas.drawBitmap(s, 0, 0, paint);
				Paint paint2 = new Paint();
				paint2.setStyle(Paint.Style.STROKE);
				paint2.setStrokeWidth(2);
				paint2.setColor(Color.WHITE);
				tempCanvas.drawRect(0, 0, source.getWidth(), source.getHeight(), paint2);
				frame.filterBitmaps[x] = s;
			}
			// Index 12 grays the pixels the same way, then uses a color matrix to push every pixel
			// to pure black or pure white.
			if (x == 12)
			{
				for (frame.pixelX = 0; frame.pixelX < frame.originalBitmap.getWidth(); frame.pixelX++) {
					for (frame.pixelY = 0; frame.pixelY < frame.originalBitmap.getHeight(); frame.pixelY++) {
						frame.pixelColor = frame.originalBitmap.getPixel(frame.pixelX, frame.pixelY);
						frame.alpha = Color.alpha(frame.pixelColor);
						frame.red = Color.red(frame.pixelColor);
						frame.green = Color.green(frame.pixelColor);
						frame.blue = Color.blue(frame.pixelColor);
						frame.red = frame.green = frame.blue = (int) (.3 * frame.red + .59 * frame.green + .11 * frame.blue);
						s.setPixel(frame.pixelX, frame.pixelY, Color.argb(frame.alpha, frame.red, frame.green, frame.blue));
					}
				}
				Canvas tempCanvas = new Canvas(s);
				ColorMatrix cm = new ColorMatrix();

				float saturation = 0;
				cm.setSaturation(saturation);

				// Android's ColorMatrix computes each output channel as a*R + b*G + c*B + d*A + e
				// and clamps it to 0..255. Each color row here is 255 times its own channel, plus
				// alpha, plus rBias of -32640. For an opaque pixel, gray 127 gives 32385 + 255 -
				// 32640 = 0 and gray 128 gives 32640 + 255 - 32640 = 255. A lower alpha moves that
				// step upward.
				float redScale = 255;
				float rBias = -128f* 255;

				cm.postConcat(new ColorMatrix(new float[] {
					redScale,
					0,
					0,
					1,
					rBias,
					0,
					redScale,
					0,
					1,
					rBias,
					0,
					0,
					redScale,
					1,
					rBias,
					0,
					0,
					0,
					1,
					0
				}));

				ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);

				Paint paint = new Paint();
				paint.setAntiAlias(true);
				paint.setColorFilter(f);
				Paint paint2 = new Paint();
				paint2.setStyle(Paint.Style.STROKE);
				paint2.setStrokeWidth(2);
				paint2.setColor(Color.WHITE);
				// The frame is drawn after the filtered bitmap with a separate paint, so it does
				// not pass through the threshold matrix.
				tempCanvas.drawBitmap(s, 0, 0, paint);
				tempCanvas.drawRect(0, 0, source.getWidth(), source.getHeight(), paint2);
				frame.filterBitmaps[x] = s;
			}
			// Index 13 chains two filters: GrayscaleFilter on the original pixels, then DoGFilter
			// on that gray image.
			if (x == 13)
			{
				int w = frame.originalBitmap.getWidth();
				int h = frame.originalBitmap.getHeight();
				// inPlace is a mutable copy that receives the gray pixels from the whole-array
				// GrayscaleFilter call below.
				Bitmap inPlace = frame.originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
				GrayscaleFilter grayscaleFilter = new GrayscaleFilter();
				int[] data = new int[w * h];
				frame.originalBitmap.getPixels(data, 0, w, 0, 0, w, h);
				int[] finalImage = grayscaleFilter.filter(data, w, h);
				inPlace.setPixels(finalImage, 0, w, 0, 0, w, h);
				// s copies the gray image only to get a mutable bitmap of the right size; all of
				// its pixels are then overwritten with the DoG output.
				s = inPlace.copy(Bitmap.Config.ARGB_8888, true);

				// DoGFilter runs with normalize off, invert on and blur radii 0.5 and 4.5. It is
				// fed the gray pixels read back from inPlace, not the colored original.
				DoGFilter dogFilter = new DoGFilter();
				dogFilter.setNormalize(false);
				dogFilter.setInvert(true);
				dogFilter.setRadius1(0.5f);
				dogFilter.setRadius2(4.5f);
				data = new int[w * h];
				inPlace.getPixels(data, 0, w, 0, 0, w, h);
				finalImage = dogFilter.filter(data, w, h);
				s.setPixels(finalImage, 0, w, 0, 0, w, h);
				Canvas can = new Canvas(s);
				Paint paint = new Paint();
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(2);
				paint.setColor(Color.WHITE);
				can.drawRect(0, 0, source.getWidth(), source.getHeight(), paint);
				frame.filterBitmaps[x] = s;
			}
			if (x == 14)//gamma
			{
				int w = frame.originalBitmap.getWidth(),
				h = frame.originalBitmap.getHeight();
				// Each lookup table maps a value i in 0..255 to 255 * (i / 255)^(1 / 0.6), rounded
				// by adding 0.5 before truncation and capped at 255. The exponent is about 1.667,
				// so mid tones darken: 128 maps to about 81, while 0 and 255 stay the same. All
				// three tables hold identical values.
				double gamma = 0.6;
				int[] gammaRed = new int[256];
				int[] gammaGreen = new int[256];
				int[] gammaBlue = new int[256];
				for (int i = 0; i < 256; ++i) {
					gammaRed[i] = Math.min(255, (int) ((255.0 * Math.pow(i / 255.0, 1.0 / gamma)) + 0.5));
					gammaGreen[i] = Math.min(255, (int) ((255.0 * Math.pow(i / 255.0, 1.0 / gamma)) + 0.5));
					gammaBlue[i] = Math.min(255, (int) ((255.0 * Math.pow(i / 255.0, 1.0 / gamma)) + 0.5));
				}
				// Local j and k counters are used here instead of the frame fields; alpha is kept,
				// and each color channel is replaced by its table entry.
				for (int j = 0; j < w; j++) {
					for (int k = 0; k < h; k++) {
						int p = frame.originalBitmap.getPixel(j, k);
						int A = Color.alpha(p);
						int R = gammaRed[Color.red(p)];
						int G = gammaGreen[Color.green(p)];
						int B = gammaBlue[Color.blue(p)];
						s.setPixel(j, k, Color.argb(A, R, G, B));
					}
				}
				Canvas can = new Canvas(s);
				Paint paint = new Paint();
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(2);
				paint.setColor(Color.WHITE);
				can.drawRect(0, 0, source.getWidth(), source.getHeight(), paint);
				frame.filterBitmaps[x] = s;
			}
			// Index 15 uses ConvolutionFilter from this package. It sets a 3 by 3 kernel cleared
			// by fillKernel(0), with -2 at kernel[0][0] and 2 at kernel[1][1], divisor 1 and
			// offset 95.
			if (x == 15)
			{
				ConvolutionFilter filter = new ConvolutionFilter(3);
				filter.fillKernel(0);
				filter.kernel[0][0] = -2;
				filter.kernel[1][1] = 2;
				filter.divisor = 1;
				filter.offset = 95;
				ConvolutionFilter.convolve(frame.originalBitmap, filter);
				// The output is read from the static ConvolutionFilter.resultBitmap rather than a
				// return value. The frame is drawn onto that shared bitmap, and the slot stores
				// that same reference.
				Canvas can = new Canvas(ConvolutionFilter.resultBitmap);
				Paint paint = new Paint();
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(2);
				paint.setColor(Color.WHITE);
				can.drawRect(0, 0, source.getWidth(), source.getHeight(), paint);
				frame.filterBitmaps[x] = ConvolutionFilter.resultBitmap;
			}
			// Indices 16 to 21 share one bulk pattern. All of originalBitmap is read into an int
			// array with getPixels, using its width as the stride. A jhlabs filter runs over the
			// array, and the result goes back into s with setPixels. Here PosterizeFilter runs
			// with its default settings.
			if (x == 16) {
				PosterizeFilter posterizeFilter = new PosterizeFilter();
				Canvas can = new Canvas(s);
				// The array holds exactly width times height ints. setPixels then writes that
				// whole area into s, which again requires s to be at least as large as
				// originalBitmap in each dimension.
				int[] data = new int[frame.originalBitmap.getWidth() * frame.originalBitmap.getHeight()];
				frame.originalBitmap.getPixels(data, 0, frame.originalBitmap.getWidth(), 0, 0, frame.originalBitmap.getWidth(), frame.originalBitmap.getHeight());
				int[] finalImage = posterizeFilter.filter(data, frame.originalBitmap.getWidth(), frame.originalBitmap.getHeight());
				s.setPixels(finalImage, 0, frame.originalBitmap.getWidth(), 0, 0, frame.originalBitmap.getWidth(), frame.originalBitmap.getHeight());
				Paint paint = new Paint();
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(2);
				paint.setColor(Color.WHITE);
				can.drawRect(0, 0, source.getWidth(), source.getHeight(), paint);
				frame.filterBitmaps[x] = s;
			}
			// GlowFilter is set with amount 0.2; otherwise it follows the same bulk read, filter
			// and write steps as index 16.
			if (x == 17) {
				GlowFilter filter = new GlowFilter();
				Canvas can = new Canvas(s);
				filter.setAmount(0.2F);
				int[] data = new int[frame.originalBitmap.getWidth() * frame.originalBitmap.getHeight()];
				frame.originalBitmap.getPixels(data, 0, frame.originalBitmap.getWidth(), 0, 0, frame.originalBitmap.getWidth(), frame.originalBitmap.getHeight());
				int[] finalImage = filter.filter(data, frame.originalBitmap.getWidth(), frame.originalBitmap.getHeight());
				s.setPixels(finalImage, 0, frame.originalBitmap.getWidth(), 0, 0, frame.originalBitmap.getWidth(), frame.originalBitmap.getHeight());
				Paint paint = new Paint();
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(2);
				paint.setColor(Color.WHITE);
				can.drawRect(0, 0, source.getWidth(), source.getHeight(), paint);
				frame.filterBitmaps[x] = s;
			}
			// UnsharpFilter runs with its default settings through the same array round trip.
			if (x == 18) {
				UnsharpFilter filter = new UnsharpFilter();
				Canvas can = new Canvas(s);
				int[] data = new int[frame.originalBitmap.getWidth() * frame.originalBitmap.getHeight()];
				frame.originalBitmap.getPixels(data, 0, frame.originalBitmap.getWidth(), 0, 0, frame.originalBitmap.getWidth(), frame.originalBitmap.getHeight());
				int[] finalImage = filter.filter(data, frame.originalBitmap.getWidth(), frame.originalBitmap.getHeight());
				s.setPixels(finalImage, 0, frame.originalBitmap.getWidth(), 0, 0, frame.originalBitmap.getWidth(), frame.originalBitmap.getHeight());
				Paint paint = new Paint();
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(2);
				paint.setColor(Color.WHITE);
				can.drawRect(0, 0, source.getWidth(), source.getHeight(), paint);
				frame.filterBitmaps[x] = s;
			}
			// OilFilter is set with range 2 before filtering the full pixel array.
			if (x == 19) {
				OilFilter filter = new OilFilter();
				Canvas can = new Canvas(s);
				filter.setRange(2);
				int[] data = new int[frame.originalBitmap.getWidth() * frame.originalBitmap.getHeight()];
				frame.originalBitmap.getPixels(data, 0, frame.originalBitmap.getWidth(), 0, 0, frame.originalBitmap.getWidth(), frame.originalBitmap.getHeight());
				int[] finalImage = filter.filter(data, frame.originalBitmap.getWidth(), frame.originalBitmap.getHeight());
				s.setPixels(finalImage, 0, frame.originalBitmap.getWidth(), 0, 0, frame.originalBitmap.getWidth(), frame.originalBitmap.getHeight());
				Paint paint = new Paint();
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(2);
				paint.setColor(Color.WHITE);
				can.drawRect(0, 0, source.getWidth(), source.getHeight(), paint);
				frame.filterBitmaps[x] = s;
			}
			// SmearFilter is set with density 0.2; it writes its result into s like the branches
			// above.
			if (x == 20) {
				SmearFilter filter = new SmearFilter();
				Canvas can = new Canvas(s);
				filter.setDensity(0.2F);
				int[] data = new int[frame.originalBitmap.getWidth() * frame.originalBitmap.getHeight()];
				frame.originalBitmap.getPixels(data, 0, frame.originalBitmap.getWidth(), 0, 0, frame.originalBitmap.getWidth(), frame.originalBitmap.getHeight());
				int[] finalImage = filter.filter(data, frame.originalBitmap.getWidth(), frame.originalBitmap.getHeight());
				s.setPixels(finalImage, 0, frame.originalBitmap.getWidth(), 0, 0, frame.originalBitmap.getWidth(), frame.originalBitmap.getHeight());
				Paint paint = new Paint();
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(2);
				paint.setColor(Color.WHITE);
				can.drawRect(0, 0, source.getWidth(), source.getHeight(), paint);
				frame.filterBitmaps[x] = s;
			}
			// DiffuseFilter is set with scale 200 and follows the same bulk pattern.
			if (x == 21) {
				DiffuseFilter filter = new DiffuseFilter();
				Canvas can = new Canvas(s);
				filter.setScale(200F);
				int[] data = new int[frame.originalBitmap.getWidth() * frame.originalBitmap.getHeight()];
				frame.originalBitmap.getPixels(data, 0, frame.originalBitmap.getWidth(), 0, 0, frame.originalBitmap.getWidth(), frame.originalBitmap.getHeight());
				int[] finalImage = filter.filter(data, frame.originalBitmap.getWidth(), frame.originalBitmap.getHeight());
				s.setPixels(finalImage, 0, frame.originalBitmap.getWidth(), 0, 0, frame.originalBitmap.getWidth(), frame.originalBitmap.getHeight());
				Paint paint = new Paint();
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(2);
				paint.setColor(Color.WHITE);
				can.drawRect(0, 0, source.getWidth(), source.getHeight(), paint);
				frame.filterBitmaps[x] = s;
			}
		}
		// displayFilteredImages never reads this value; the results travel only through
		// frame.filterBitmaps.
		return null;
	}

	/**
	 * Runs on the UI thread through onPostExecute, which is the thread the ImageView setters need.
	 * The result argument is not read.
	 */
	protected void displayFilteredImages(final String result) {
		for (int x = 0; x < 22; x++) {
			// Index x goes to filterPreviewx. A new filter therefore needs both a branch in
			// applyFilters and a matching branch here with the same index.
			if (x == 0) {
				frame.filterPreview0.setImageBitmap(frame.filterBitmaps[x]);
			}
			if (x == 1) {
				frame.filterPreview1.setImageBitmap(frame.filterBitmaps[x]);
			}
			if (x == 2) {
				frame.filterPreview2.setImageBitmap(frame.filterBitmaps[x]);
			}
			if (x == 3) {
				frame.filterPreview3.setImageBitmap(frame.filterBitmaps[x]);
			}
			if (x == 4) {
				frame.filterPreview4.setImageBitmap(frame.filterBitmaps[x]);
			}
			if (x == 5) {
				frame.filterPreview5.setImageBitmap(frame.filterBitmaps[x]);
			}
			if (x == 6) {
				frame.filterPreview6.setImageBitmap(frame.filterBitmaps[x]);
			}
			if (x == 7) {
				frame.filterPreview7.setImageBitmap(frame.filterBitmaps[x]);
			}
			if (x == 8) {
				frame.filterPreview8.setImageBitmap(frame.filterBitmaps[x]);
			}
			if (x == 9) {
				frame.filterPreview9.setImageBitmap(frame.filterBitmaps[x]);
			}
			if (x == 10) {
				frame.filterPreview10.setImageBitmap(frame.filterBitmaps[x]);
			}
			if (x == 11) {
				frame.filterPreview11.setImageBitmap(frame.filterBitmaps[x]);
			}
			if (x == 12) {
				frame.filterPreview12.setImageBitmap(frame.filterBitmaps[x]);
			}
			if (x == 13) {
				frame.filterPreview13.setImageBitmap(frame.filterBitmaps[x]);
			}
			if (x == 14) {
				frame.filterPreview14.setImageBitmap(frame.filterBitmaps[x]);
			}
			if (x == 15) {
				frame.filterPreview15.setImageBitmap(frame.filterBitmaps[x]);
			}
			if (x == 16) {
				frame.filterPreview16.setImageBitmap(frame.filterBitmaps[x]);
			}
			if (x == 17) {
				frame.filterPreview17.setImageBitmap(frame.filterBitmaps[x]);
			}
			if (x == 18) {
				frame.filterPreview18.setImageBitmap(frame.filterBitmaps[x]);
			}
			if (x == 19) {
				frame.filterPreview19.setImageBitmap(frame.filterBitmaps[x]);
			}
			if (x == 20) {
				frame.filterPreview20.setImageBitmap(frame.filterBitmaps[x]);
			}
			if (x == 21) {
				frame.filterPreview21.setImageBitmap(frame.filterBitmaps[x]);
			}
		}
		// Closes the dialog shown in onPreExecute. That dialog cannot be cancelled by the user, so
		// it stays up until this line runs.
		frame.progressDialog.dismiss();
	}

	/**
	 * The context that supplies originalBitmap and receives filterBitmaps, the animations, the
	 * progress dialog and the preview views.
	 */
	final BlurFrame frame;
	/**
	 * Base bitmap for the per-index copies and for the size of the frame stroke; this class only
	 * reads it.
	 */
	final Bitmap source;
	/**
	 * Stores both references only; the work starts when execute is called, and an AsyncTask
	 * instance can be executed only once.
	 */
	ImageFilterTask(final BlurFrame frame, Bitmap source) {
		this.frame = frame;
		this.source = source;
	}

	/**
	 * Runs on a worker thread and passes params straight through, although applyFilters does not
	 * read them.
	 */
	@Override
	protected String doInBackground(final String... params) {
		return applyFilters(params);
	}

	/**
	 * Called on the UI thread after doInBackground returns, with its return value.
	 */
	@Override
	protected void onPostExecute(final String result) {
		displayFilteredImages(result);
	}

	@Override
	protected void onPreExecute() {
		// The three animations are only loaded here and stored on frame; this class does not start
		// them.
		frame.layoutUpAnimation = AnimationUtils.loadAnimation(frame.getApplicationContext(), R.anim.layout_up);
		frame.doneLayoutUpAnimation = AnimationUtils.loadAnimation(frame.getApplicationContext(), R.anim.done_layout_up);
		frame.layoutDownAnimation = AnimationUtils.loadAnimation(frame.getApplicationContext(), R.anim.layout_down);
		// Builds a dialog without a title, using the custom_progressbar layout and a transparent
		// background, centered on screen.
		frame.progressDialog = new Dialog(frame);
		frame.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater)frame.getSystemService(frame.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.custom_progressbar, null);
		frame.progressDialog.setContentView(layout);
		// Width and height of 300 are written into the window's attribute object before show is
		// called.
		frame.progressDialog.getWindow().getAttributes().width = 300;
		frame.progressDialog.getWindow().getAttributes().height = 300;
		frame.progressDialog.getWindow().setGravity(Gravity.CENTER);
		frame.progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		// Neither the back key nor a touch outside closes the dialog, so it blocks input until
		// displayFilteredImages dismisses it.
		frame.progressDialog.setCancelable(false);
		frame.progressDialog.setCanceledOnTouchOutside(false);
		// findViewById works here only because setContentView ran above. The layout must contain
		// textView1, or tv is null and setTypeface throws.
		TextView tv = frame.progressDialog.findViewById(R.id.textView1);
		tv.setTypeface(null, Typeface.BOLD);
		tv.setText(" Processing... ");
		// Shown on the UI thread before doInBackground starts, so the user sees it for the whole
		// run of applyFilters.
		frame.progressDialog.show();
	}
}

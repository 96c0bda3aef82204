/*
 * Builds 22 filtered preview bitmaps of a picture on a background thread and shows each one in its
 * own thumbnail view. onPreExecute shows a modal progress dialog on the UI thread. doInBackground
 * then runs applyFilters, which stores one framed bitmap per index in the activity's filterResults
 * array. onPostExecute passes control to showResults, which sets each index into the matching
 * thumbnail and dismisses the dialog. Two images are read: sourceBitmap, which is copied for each
 * slot and sets the frame size, and the activity's image field, which feeds most filters.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Paint.Style;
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
 * An AsyncTask whose result is always null. All output, the dialog, the bitmaps and the thumbnail
 * images, is written to fields of the activity instead of being returned.
 */
class PhotoFilterTask extends
        AsyncTask<String, Void, String>
{
	/**
	 * The activity that owns the image, the thumbnail views, the progress dialog, the
	 * filterResults array and the scratch fields used as pixel counters. Every phase of the task
	 * reads or writes it.
	 */
	final BlurFrametwo blurFrame;
	/**
	 * Each pass of the filter loop starts from a mutable ARGB_8888 copy of this bitmap. Its width
	 * and height set the white frame drawn on every result, even where the filtered pixels come
	 * from image.
	 */
	final  Bitmap sourceBitmap;
	
	/**
	 * blurFrame supplies the input image, the thumbnail views and the fields the results are
	 * written to. bitmap is the source copied for each filter and sets the border size.
	 */
	PhotoFilterTask(BlurFrametwo blurFrame, Bitmap bitmap){
		this.blurFrame = blurFrame;
		sourceBitmap = bitmap;
	}
	
	/**
	 * Runs on the background thread after onPreExecute has shown the dialog. All the filtering
	 * work is delegated to applyFilters.
	 */
	@Override
	protected String doInBackground(String... params)
	{

		return applyFilters(params);
	}

	/**
	 * Runs on the UI thread after applyFilters returns. The thumbnail views are safe to touch
	 * here, but not from inside the filter loop.
	 */
	@Override
	protected void onPostExecute(String result)
	{
		showResults(result);
	}

	/**
	 * Runs on the UI thread before the background work starts, so the dialog is already visible
	 * when the first filter begins.
	 */
	@Override
	protected void onPreExecute()
	{
		// The three animations are only loaded and stored on the activity here; nothing in this
		// task plays them.
		blurFrame.slideUpAnim = AnimationUtils.loadAnimation(
                blurFrame.getApplicationContext(), R.anim.layout_up);
        blurFrame.doneSlideUpAnim = AnimationUtils.loadAnimation(
                blurFrame.getApplicationContext(), R.anim.done_layout_up);
        blurFrame.slideDownAnim = AnimationUtils.loadAnimation(
                blurFrame.getApplicationContext(), R.anim.layout_down);
        
        // The dialog is kept in an activity field so that showResults can dismiss this same
        // instance after the last thumbnail is set.
        blurFrame.progressDialog = new Dialog(blurFrame);
        blurFrame.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) blurFrame.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vi = inflater.inflate(R.layout.custom_progressbar,
                   null);
       blurFrame.progressDialog.setContentView(vi);
       // The 300 by 300 size is written straight into the window's layout attributes after
       // setContentView has attached the inflated layout.
       blurFrame.progressDialog.getWindow().getAttributes().width = 300;
       blurFrame.progressDialog.getWindow().getAttributes().height = 300;
       blurFrame.progressDialog.getWindow().setGravity(Gravity.CENTER);
       blurFrame.progressDialog.getWindow().setBackgroundDrawableResource(
               android.R.color.transparent);
       // Neither the back key nor a tap outside can close the dialog, so it stays up until
       // showResults dismisses it.
       blurFrame.progressDialog.setCancelable(false);
       blurFrame.progressDialog.setCanceledOnTouchOutside(false);
       // textView1 is looked up through the dialog, which works because the inflated
       // custom_progressbar view is now its content.
       TextView text = (TextView) blurFrame.progressDialog
               .findViewById(R.id.textView1);
       text.setTypeface(null, Typeface.BOLD);
       text.setText(" Processing... ");

       blurFrame.progressDialog.show();
	}

	/**
	 * Builds every preview in one loop over k from 0 to 21. Each pass makes a fresh mutable copy
	 * of sourceBitmap, and exactly one if block below matches k. That block filters, draws the
	 * frame and stores the bitmap at filterResults[k]. Most blocks read the activity's image but
	 * write into the copy of sourceBitmap. So image must be no wider and no taller than
	 * sourceBitmap, or setPixel and setPixels throw. Always returns null.
	 */
	protected String applyFilters(String... params)
	{
		 // Filters applied in Background Thread
        blurFrame.filterResults = new Bitmap[23];
        for (int k = 0; k < 22; k++) {
            // setPixel and Canvas both need a mutable bitmap. copy with true gives one however
            // sourceBitmap was created, and it keeps each filter's output out of the next pass.
            Bitmap retBitmap = sourceBitmap.copy(
                    Bitmap.Config.ARGB_8888, true);

            // Slot 0 is the unfiltered copy of sourceBitmap with only the frame added.
            if (k == 0) {
                // Drawing border to the image
                Canvas canvas = new Canvas(retBitmap);
                Paint paint = new Paint();
                // A stroke of width 2 is centred on the rectangle's edges. About one pixel of
                // white therefore falls inside the bitmap on each side, and the rest lies outside
                // it.
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(2);
                paint.setColor(Color.WHITE);
               canvas.drawRect(0, 0, sourceBitmap.getWidth(),
                        sourceBitmap.getHeight(), paint);
                blurFrame.filterResults[k] = retBitmap;
            }
            // Red Filter
            if (k == 1) {
                // Recalculating the pixel
                GrayscaleFilter grayscaleFilter = new GrayscaleFilter();
                // GrayscaleFilter.filterRGB is called once per pixel rather than on a whole array.
                // The loops use the activity's x and y fields as counters, so when they finish
                // those fields hold image's width and height.
                for (blurFrame.y = 0; blurFrame.y < blurFrame.image.getHeight(); blurFrame.y++) {
                    for (blurFrame.x = 0; blurFrame.x < blurFrame.image.getWidth(); blurFrame.x++) {
                        // Each output pixel depends only on the input pixel at the same position,
                        // so the visiting order does not change the result.
                        retBitmap.setPixel(blurFrame.x, blurFrame.y,
                                grayscaleFilter.filterRGB(blurFrame.x, blurFrame.y, blurFrame.image
                                        .getPixel(blurFrame.x, blurFrame.y)));
                    }
                }
                // Drawing border to the image
                Canvas canvas = new Canvas(retBitmap);
                Paint paint = new Paint();
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(2);
                paint.setColor(Color.WHITE);
                canvas.drawRect(0, 0, sourceBitmap.getWidth(),
                        sourceBitmap.getHeight(), paint);
                blurFrame.filterResults[k] = retBitmap;
            }
            // Magenta Filter
            if (k == 2) {
                // Recalculating the pixel
                ChannelMixFilter magenta = new ChannelMixFilter();
                // Across the ChannelMixFilter setups for k 2, 3 and 6, only which of setIntoR, setIntoG
                // and setIntoB gets the 127 differs; the three mixes stay 0 in each.
                magenta.setIntoR(127);
                magenta.setIntoG(0);
                magenta.setIntoB(0);

                // All three cross-channel settings are set to 0 explicitly before the per-pixel
                // pass below.
                magenta.setBlueGreen(0);
                magenta.setGreenRed(0);
                magenta.setRedBlue(0);

                // The same per-pixel pattern as slot 1, with the channel mixer in place of the
                // grayscale filter.
                for (blurFrame.y = 0; blurFrame.y < blurFrame.image.getHeight(); blurFrame.y++) {
                    for (blurFrame.x = 0; blurFrame.x < blurFrame.image.getWidth(); blurFrame.x++) {
                        retBitmap.setPixel(blurFrame.x, blurFrame.y,
                                magenta.filterRGB(blurFrame.x, blurFrame.y, blurFrame.image
                                        .getPixel(blurFrame.x, blurFrame.y)));
                    }
                }
                // Drawing border to the image
                Canvas canvas = new Canvas(retBitmap);
                Paint paint = new Paint();
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(2);
                paint.setColor(Color.WHITE);
                canvas.drawRect(0, 0, sourceBitmap.getWidth(),
                        sourceBitmap.getHeight(), paint);
                blurFrame.filterResults[k] = retBitmap;
            }
            // Green Filter
            if (k == 3) {
                // Recalculating the pixel
                ChannelMixFilter green = new ChannelMixFilter();
                green.setIntoR(0);
                green.setIntoG(127);
                green.setIntoB(0);

                green.setBlueGreen(0);
                green.setGreenRed(0);
                green.setRedBlue(0);

                // The same loop as slot 2; only the mixer's settings differ.
                for (blurFrame.y = 0; blurFrame.y < blurFrame.image.getHeight(); blurFrame.y++) {
                    for (blurFrame.x = 0; blurFrame.x < blurFrame.image.getWidth(); blurFrame.x++) {
                        retBitmap.setPixel(blurFrame.x, blurFrame.y,
                                green.filterRGB(blurFrame.x, blurFrame.y, blurFrame.image
                                        .getPixel(blurFrame.x, blurFrame.y)));
                    }
                }
                // Drawing border to the image
                Canvas canvas = new Canvas(retBitmap);
                Paint paint = new Paint();
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(2);
                paint.setColor(Color.WHITE);
                canvas.drawRect(0, 0, sourceBitmap.getWidth(),
                        sourceBitmap.getHeight(), paint);
                blurFrame.filterResults[k] = retBitmap;
            }
            // Blur Filter
            if (k == 4) {
                // Blurring the image
                GaussianFilter blurfilter = new GaussianFilter();
                // The blur input is sourceBitmap rather than image, so this slot never reads image
                // and does not depend on its size.
                int[] inPixels = AndroidUtils.bitmapToIntArray(sourceBitmap);
                // Three passes of the same Gaussian filter, each fed the previous output, spread
                // the blur wider than a single pass would.
                for (int i = 0; i < 3; i++) {
                    inPixels = blurfilter.filter(inPixels,
                            sourceBitmap.getWidth(),
                            sourceBitmap.getHeight());
                }
                // createBitmap from an int array returns an immutable bitmap, and Canvas rejects
                // immutable bitmaps. That is why the mutable copy on the next line is needed
                // before the frame can be drawn.
                retBitmap = Bitmap
                        .createBitmap(inPixels, sourceBitmap.getWidth(),
                                sourceBitmap.getHeight(),
                                Bitmap.Config.ARGB_8888);
                retBitmap = retBitmap.copy(Bitmap.Config.ARGB_8888, true);
                // Drawing border to the image
                Canvas canvas = new Canvas(retBitmap);
                Paint paint = new Paint();
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(2);
                paint.setColor(Color.WHITE);
                canvas.drawRect(0, 0, sourceBitmap.getWidth(),
                        sourceBitmap.getHeight(), paint);
                blurFrame.filterResults[k] = retBitmap;
            }
            // Smoothen filter
            if (k == 5) {
                // Smoothing the image
                EmbossFilter embossFilter = new EmbossFilter();
                // Unlike slot 4, this reads image and sizes the result from image. retBitmap
                // therefore matches image's dimensions here, while the frame still uses
                // sourceBitmap's.
                int[] inpixels = AndroidUtils.bitmapToIntArray(blurFrame.image);
                inpixels = embossFilter.filter(inpixels, blurFrame.image.getWidth(),
                        blurFrame.image.getHeight());
                retBitmap = Bitmap.createBitmap(inpixels,
                        blurFrame.image.getWidth(), blurFrame.image.getHeight(),
                        Bitmap.Config.ARGB_8888);
                // The same immutable-to-mutable copy as in slot 4, needed for the Canvas below.
                retBitmap = retBitmap.copy(Bitmap.Config.ARGB_8888, true);
                // Drawing border to the image
                Canvas canvas = new Canvas(retBitmap);
                Paint paint = new Paint();
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(2);
                paint.setColor(Color.WHITE);
                canvas.drawRect(0, 0, sourceBitmap.getWidth(),
                        sourceBitmap.getHeight(), paint);
                blurFrame.filterResults[k] = retBitmap;
            }
            // Blue Filter
            if (k == 6) {
                // Recalculating the pixel
                ChannelMixFilter blue = new ChannelMixFilter();
                blue.setIntoR(0);
                blue.setIntoG(0);
                blue.setIntoB(127);

                blue.setBlueGreen(0);
                blue.setGreenRed(0);
                blue.setRedBlue(0);

                // The same per-pixel channel-mix pass as slots 2 and 3.
                for (blurFrame.y = 0; blurFrame.y < blurFrame.image.getHeight(); blurFrame.y++) {
                    for (blurFrame.x = 0; blurFrame.x < blurFrame.image.getWidth(); blurFrame.x++) {
                        retBitmap.setPixel(blurFrame.x, blurFrame.y,
                                blue.filterRGB(blurFrame.x, blurFrame.y, blurFrame.image
                                        .getPixel(blurFrame.x, blurFrame.y)));
                    }
                }
                // Drawing border to the image
                Canvas canvas = new Canvas(retBitmap);
                Paint paint = new Paint();
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(2);
                paint.setColor(Color.WHITE);
                canvas.drawRect(0, 0, sourceBitmap.getWidth(),
                        sourceBitmap.getHeight(), paint);
                blurFrame.filterResults[k] = retBitmap;
            }
            // Grayscale tinted towards cyan
            if (k == 7) {
                // Recalculating the pixel
                for (blurFrame.x = 0; blurFrame.x < blurFrame.image
                        .getWidth(); blurFrame.x++) {
                    for (blurFrame.y = 0; blurFrame.y < blurFrame.image
                            .getHeight(); blurFrame.y++) {
                        // pixel, alpha, red, green and blue are activity fields reused as scratch
                        // values for every pixel, here and in slots 8 to 12.
                        blurFrame.pixel = blurFrame.image
                                .getPixel(blurFrame.x, blurFrame.y);
                        blurFrame.alpha = Color
                                .alpha(blurFrame.pixel);
                        blurFrame.red = Color.red(blurFrame.pixel);
                        blurFrame.green = Color
                                .green(blurFrame.pixel);
                        blurFrame.blue = Color.blue(blurFrame.pixel);
                        // The weighted sum is cast to int, which truncates. For (100, 150, 200) it
                        // gives 30 + 88.5 + 22 = 140.5, so all three channels become 140.
                        blurFrame.red = blurFrame.green = blurFrame.blue = (int) (0.3
                                * blurFrame.red + 0.59 * blurFrame.green + 0.11 * blurFrame.blue);
                        blurFrame.red = blurFrame.red + 0;
                        if (blurFrame.red > 255) {
                            blurFrame.red = 255;
                        }
                        // Adding 110.00000000000001 and truncating adds 110 to a whole number.
                        // Gray 140 becomes 250 in green and blue while red stays 140, a cyan cast.
                        // Only the upper bound needs clamping because the gray value is never
                        // negative.
                        blurFrame.green = (int) (blurFrame.green + 110.00000000000001);
                        if (blurFrame.green > 255) {
                            blurFrame.green = 255;
                        }
                        blurFrame.blue = (int) (blurFrame.blue + 110.00000000000001);
                        if (blurFrame.blue > 255) {
                            blurFrame.blue = 255;
                        }
                        // Alpha is taken from the source pixel, so transparency is kept while the
                        // colour is replaced.
                        retBitmap.setPixel(blurFrame.x, blurFrame.y,
                                Color.argb(blurFrame.alpha,
                                blurFrame.red, blurFrame.green,
                                blurFrame.blue));
                    }
                }
                // Drawing border to the image
                Canvas canvas = new Canvas(retBitmap);
                Paint paint = new Paint();
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(2);
                paint.setColor(Color.WHITE);
                canvas.drawRect(0, 0, sourceBitmap.getWidth(),
                        sourceBitmap.getHeight(), paint);
                blurFrame.filterResults[k] = retBitmap;
            }
            // Grayscale tinted towards magenta
            if (k == 8) {
                // Recalculating the pixel
                for (blurFrame.x = 0; blurFrame.x < blurFrame.image
                        .getWidth(); blurFrame.x++) {
                    for (blurFrame.y = 0; blurFrame.y < blurFrame.image
                            .getHeight(); blurFrame.y++) {
                        blurFrame.pixel = blurFrame.image
                                .getPixel(blurFrame.x, blurFrame.y);
                        blurFrame.alpha = Color
                                .alpha(blurFrame.pixel);
                        blurFrame.red = Color.red(blurFrame.pixel);
                        blurFrame.green = Color
                                .green(blurFrame.pixel);
                        blurFrame.blue = Color.blue(blurFrame.pixel);
                        blurFrame.red = blurFrame.green = blurFrame.blue = (int) (0.3
                                * blurFrame.red + 0.59 * blurFrame.green + 0.11 * blurFrame.blue);
                        // Here red and blue get the +110 and green keeps the gray value. Gray 200
                        // becomes (255, 200, 255), because 310 is clamped to 255.
                        blurFrame.red = (int) (blurFrame.red + 110.00000000000001);
                        if (blurFrame.red > 255) {
                            blurFrame.red = 255;
                        }
                        blurFrame.green = blurFrame.green + 0;
                        if (blurFrame.green > 255) {
                            blurFrame.green = 255;
                        }
                        blurFrame.blue = (int) (blurFrame.blue + 110.00000000000001);
                        if (blurFrame.blue > 255) {
                            blurFrame.blue = 255;
                        }
                        retBitmap.setPixel(blurFrame.x, blurFrame.y,
                                Color.argb(blurFrame.alpha,
                                blurFrame.red, blurFrame.green,
                                blurFrame.blue));
                    }
                }
                // Drawing border to the image
                Canvas canvas = new Canvas(retBitmap);
                Paint paint = new Paint();
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(2);
                paint.setColor(Color.WHITE);
                canvas.drawRect(0, 0, sourceBitmap.getWidth(),
                        sourceBitmap.getHeight(), paint);
                blurFrame.filterResults[k] = retBitmap;
            }
            // Grayscale tinted towards green
            if (k == 9) {
                // Recalculating the pixel
                for (blurFrame.x = 0; blurFrame.x < blurFrame.image
                        .getWidth(); blurFrame.x++) {
                    for (blurFrame.y = 0; blurFrame.y < blurFrame.image
                            .getHeight(); blurFrame.y++) {
                        blurFrame.pixel = blurFrame.image
                                .getPixel(blurFrame.x, blurFrame.y);
                        blurFrame.alpha = Color
                                .alpha(blurFrame.pixel);
                        blurFrame.red = Color.red(blurFrame.pixel);
                        blurFrame.green = Color
                                .green(blurFrame.pixel);
                        blurFrame.blue = Color.blue(blurFrame.pixel);
                        blurFrame.red = blurFrame.green = blurFrame.blue = (int) (0.3
                                * blurFrame.red + 0.59 * blurFrame.green + 0.11 * blurFrame.blue);
                        blurFrame.red = blurFrame.red + 0;
                        if (blurFrame.red > 255) {
                            blurFrame.red = 255;
                        }
                        // Only green is raised, by 50. Gray 220 gives 270, which is clamped to
                        // 255, so the pixel becomes (220, 255, 220).
                        blurFrame.green = blurFrame.green + 50;
                        if (blurFrame.green > 255) {
                            blurFrame.green = 255;
                        }
                        blurFrame.blue = blurFrame.blue + 0;
                        if (blurFrame.blue > 255) {
                            blurFrame.blue = 255;
                        }
                        retBitmap.setPixel(blurFrame.x, blurFrame.y,
                                Color.argb(blurFrame.alpha,
                                blurFrame.red, blurFrame.green,
                                blurFrame.blue));
                    }
                }
                // Drawing border to the image
                Canvas canvas = new Canvas(retBitmap);
                Paint paint = new Paint();
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(2);
                paint.setColor(Color.WHITE);
                canvas.drawRect(0, 0, sourceBitmap.getWidth(),
                        sourceBitmap.getHeight(), paint);
                blurFrame.filterResults[k] = retBitmap;
            }
            // Inverted Filter
            if (k == 10) {
                // Recalculating the pixel
                for (blurFrame.x = 0; blurFrame.x < blurFrame.image
                        .getWidth(); blurFrame.x++) {
                    for (blurFrame.y = 0; blurFrame.y < blurFrame.image
                            .getHeight(); blurFrame.y++) {
                        blurFrame.pixel = blurFrame.image
                                .getPixel(blurFrame.x, blurFrame.y);
                        blurFrame.red = Color.red(blurFrame.pixel);
                        blurFrame.green = Color
                                .green(blurFrame.pixel);
                        blurFrame.blue = Color.blue(blurFrame.pixel);
                        blurFrame.alpha = Color
                                .alpha(blurFrame.pixel);
                        // XOR with 0xff flips the low eight bits. For a channel from 0 to 255 this
                        // equals 255 minus the value, so 100 becomes 155. Alpha is copied
                        // unchanged.
                        retBitmap.setPixel(blurFrame.x, blurFrame.y,
                                Color.argb(blurFrame.alpha,
                                blurFrame.red ^ 0xff,
                                blurFrame.green ^ 0xff, blurFrame.blue
                                        ^ 0xff));
                    }
                }
                // Drawing border to the image
                Canvas canvas = new Canvas(retBitmap);
                Paint paint = new Paint();
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(2);
                paint.setColor(Color.WHITE);
                canvas.drawRect(0, 0, sourceBitmap.getWidth(),
                        sourceBitmap.getHeight(), paint);
                blurFrame.filterResults[k] = retBitmap;
            }
            // Grayscale Filter
            if (k == 11) {
                // Recalculating the pixel
                for (blurFrame.x = 0; blurFrame.x < blurFrame.image
                        .getWidth(); blurFrame.x++) {
                    for (blurFrame.y = 0; blurFrame.y < blurFrame.image
                            .getHeight(); blurFrame.y++) {
                        blurFrame.pixel = blurFrame.image
                                .getPixel(blurFrame.x, blurFrame.y);
                        blurFrame.alpha = Color
                                .alpha(blurFrame.pixel);
                        blurFrame.red = Color.red(blurFrame.pixel);
                        blurFrame.green = Color
                                .green(blurFrame.pixel);
                        blurFrame.blue = Color.blue(blurFrame.pixel);
                        // The same truncated gray value is written to all three channels, as in
                        // slots 7 to 9 but without any offset.
                        blurFrame.red = blurFrame.green = blurFrame.blue = (int) (0.3
                                * blurFrame.red + 0.59 * blurFrame.green + 0.11 * blurFrame.blue);
                        retBitmap.setPixel(blurFrame.x, blurFrame.y,
                                Color.argb(blurFrame.alpha,
                                blurFrame.red, blurFrame.green,
                                blurFrame.blue));
                    }
                }
                // Grayscale
                Canvas canvas = new Canvas(retBitmap);
                // setSaturation(0) keeps the already gray pixels gray. postConcat applies m2 after
                // cm. m2 keeps red, green and alpha and scales blue by 0.8, so gray 200 becomes
                // (200, 200, 160), a warm tint.
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);

                ColorMatrix m2 = new ColorMatrix(new float[] { 1, 0, 0, 0,
                        0, 0, 1, 0, 0, 0, 0, 0, 0.8f, 0, 0, 0, 0, 0, 1, 0 });
                cm.postConcat(m2);

                ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColorFilter(f);
                // retBitmap is drawn through the colour filter onto the canvas that wraps
                // retBitmap itself. This writes the tinted pixels back over the gray ones before
                // the frame is added.
                canvas.drawBitmap(retBitmap, 0, 0, paint);
                // Drawing border to the image
                paint = new Paint();
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(2);
                paint.setColor(Color.WHITE);
                canvas.drawRect(0, 0, sourceBitmap.getWidth(),
                        sourceBitmap.getHeight(), paint);
                blurFrame.filterResults[k] = retBitmap;
            }
            // Thresholded grayscale
            if (k == 12) {
                // Recalculating the pixel
                for (blurFrame.x = 0; blurFrame.x < blurFrame.image
                        .getWidth(); blurFrame.x++) {
                    for (blurFrame.y = 0; blurFrame.y < blurFrame.image
                            .getHeight(); blurFrame.y++) {
                        blurFrame.pixel = blurFrame.image
                                .getPixel(blurFrame.x, blurFrame.y);
                        blurFrame.alpha = Color
                                .alpha(blurFrame.pixel);
                        blurFrame.red = Color.red(blurFrame.pixel);
                        blurFrame.green = Color
                                .green(blurFrame.pixel);
                        blurFrame.blue = Color.blue(blurFrame.pixel);
                        blurFrame.red = blurFrame.green = blurFrame.blue = (int) (0.3
                                * blurFrame.red + 0.59 * blurFrame.green + 0.11 * blurFrame.blue);
                        retBitmap.setPixel(blurFrame.x, blurFrame.y,
                                Color.argb(blurFrame.alpha,
                                blurFrame.red, blurFrame.green,
                                blurFrame.blue));
                    }
                }
                // The gray pass above runs first, so the matrix below sees pixels whose three
                // channels are already equal.
                Canvas canvas = new Canvas(retBitmap);
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);

                // Each colour channel becomes 255 times its input plus alpha minus 32640, and
                // Android clamps the result to 0 to 255. For an opaque gray g this is 255 * (g -
                // 127). So g = 127 gives 0 and g = 128 gives 255, and every opaque pixel ends up
                // black or white. Alpha passes through unchanged.
                ColorMatrix m2 = new ColorMatrix(new float[] { 255,
                        0,
                        0,
                        1,
                        -32640,
                        0,
                        255,
                        0,
                        1,
                        -32640,
                        0,
                        0,
                        255,
                        1,
                        -32640,
                        0,
                        0,
                        0,
                        1,
                        0
                                });
                cm.postConcat(m2);

                ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColorFilter(f);

                // Drawing border to the image
                Paint paint2 = new Paint();
                paint2.setStyle(Style.STROKE);
                paint2.setStrokeWidth(2);
                paint2.setColor(Color.WHITE);

                // The same in-place redraw through the filter as slot 11. The frame is drawn only
                // after it, with the unfiltered paint2.
                canvas.drawBitmap(retBitmap, 0, 0, paint);
                canvas.drawRect(0, 0, sourceBitmap.getWidth(),
                        sourceBitmap.getHeight(), paint2);
                blurFrame.filterResults[k] = retBitmap;
            }
            // Pencil Filter
            if (k == 13) {
                // Sizes come from image, and retBitmap is replaced below by a copy of a grayscale
                // bitmap. This slot's result therefore matches image's size, not sourceBitmap's.
                final int width = blurFrame.image.getWidth();
                final int height = blurFrame.image.getHeight();
                final Bitmap bitmap = blurFrame.image.copy(Bitmap.Config.ARGB_8888, true);
                GrayscaleFilter filter = new GrayscaleFilter();
                final int[] inPixels = new int[width * height];

                // getPixels with a stride equal to width packs the rows back to back. That is the
                // flat layout the filter methods take along with width and height.
                blurFrame.image.getPixels(inPixels, 0, width, 0, 0, width, height);
                bitmap.setPixels(filter.filter(inPixels, width, height), 0, width, 0, 0, width, height);

                // retBitmap now holds the grayscale image, which also serves as the destination
                // for the DoG output below.
                retBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

                // apply xDoG effect
                DoGFilter xdogfilter = new DoGFilter();
                xdogfilter.setNormalize(false);
                xdogfilter.setInvert(true);
                xdogfilter.setRadius1(0.5f);
                xdogfilter.setRadius2(4.5f);

                final int[] inPixels2 = new int[width * height];
                // The DoG input is read back from the grayscale bitmap, so only gray pixels, not
                // the original colours, reach this step.
                bitmap.getPixels(inPixels2, 0, width, 0, 0, width, height);
                // setPixels covers the whole width by height area, so every grayscale pixel in
                // retBitmap is overwritten with the DoG result.
                retBitmap.setPixels(xdogfilter.filter(inPixels2, width, height), 0, width, 0, 0,
                        width, height);
                // Drawing border to the image
                Canvas canvas = new Canvas(retBitmap);
                Paint paint = new Paint();
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(2);
                paint.setColor(Color.WHITE);
                canvas.drawRect(0, 0, sourceBitmap.getWidth(),
                        sourceBitmap.getHeight(), paint);
                // Saving filtered image to the results array
                blurFrame.filterResults[k] = retBitmap;
            }
            // Gamma Filter
            if (k == 14) {
                final int width = blurFrame.image.getWidth();
                final int height = blurFrame.image.getHeight();
                // There is one entry for every possible 8-bit channel value, so Color.red, green
                // and blue can index the tables directly.
                final int LOOKUP_SIZE = 256;
                double gamma = 0.6;
                final int[] redLookup = new int[LOOKUP_SIZE];
                final int[] blueLookup = new int[LOOKUP_SIZE];
                final int[] greenLookup = new int[LOOKUP_SIZE];

                for (int i = 0; i < LOOKUP_SIZE; i++) {
                    // Each table maps a channel value i to round(255 * (i / 255)^(1 / 0.6)). With
                    // an exponent near 1.67, midtones darken while 0 and 255 stay fixed; 128 maps
                    // to 81. Math.min keeps the result at 255 or below, and the three tables hold
                    // the same values.
                    redLookup[i] = Math.min(LOOKUP_SIZE - 1, (int) (255.0 * Math.pow(i / 255.0, 1.0 / gamma) + 0.5));
                    greenLookup[i] = Math.min(LOOKUP_SIZE - 1, (int) (255.0 * Math.pow(i / 255.0, 1.0 / gamma) + 0.5));
                    blueLookup[i] = Math.min(LOOKUP_SIZE - 1, (int) (255.0 * Math.pow(i / 255.0, 1.0 / gamma) + 0.5));
                }

                // These loops use local x and y rather than the activity's shared fields, and they
                // walk column by column, which does not affect the result.
                for (int x = 0; x < width; ++x) {
                    for (int y = 0; y < height; ++y) {
                        final int pixel = blurFrame.image.getPixel(x, y);

                        retBitmap.setPixel(
                                x,
                                y,
                                Color.argb(Color.alpha(pixel), redLookup[Color.red(pixel)],
                                        greenLookup[Color.green(pixel)],
                                        blueLookup[Color.blue(pixel)]));
                    }
                }
                // Drawing border to the image
                Canvas canvas = new Canvas(retBitmap);
                Paint paint = new Paint();
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(2);
                paint.setColor(Color.WHITE);
                canvas.drawRect(0, 0, sourceBitmap.getWidth(),
                        sourceBitmap.getHeight(), paint);
                blurFrame.filterResults[k] = retBitmap;
            }
            // Edge Detection
            if (k == 15) {
                // The kernel, divisor and offset fields are written directly. The 3 by 3 kernel is
                // all zeros except -2 in the top-left cell and 2 in the centre, so its two
                // non-zero weights sum to 0.
                ConvolutionFilter edgefilter = new ConvolutionFilter(3);
                edgefilter.fillKernel(0.0);
                edgefilter.kernel[0][0] = -2;
                edgefilter.kernel[1][1] = 2;
                edgefilter.divisor = 1;
                edgefilter.offset = 95;
                // Nothing is returned from the call. This slot then reads the static field
                // ConvolutionFilter.resultBitmap for both the frame and the stored result, so the
                // call must finish before the Canvas is built on that field.
                ConvolutionFilter.convolve(blurFrame.image, edgefilter);
                // Drawing border to the image
                Canvas canvas = new Canvas(ConvolutionFilter.resultBitmap);
                Paint paint = new Paint();
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(2);
                paint.setColor(Color.WHITE);
                canvas.drawRect(0, 0, sourceBitmap.getWidth(),
                        sourceBitmap.getHeight(), paint);
                blurFrame.filterResults[k] = ConvolutionFilter.resultBitmap;
            }
            // Emboss filter
            if (k == 16) {
                // Posterize runs with its default settings. Slots 16 to 21 share one pattern: read
                // image into an int array, filter it, and write the result into retBitmap using
                // image's width and height. image must therefore fit inside the copy of
                // sourceBitmap.
                final PosterizeFilter posterizeFilter = new PosterizeFilter();

                // The Canvas is built before setPixels, but it wraps the same bitmap. The frame
                // drawn later therefore lands on top of the filtered pixels.
                Canvas canvas = new Canvas(retBitmap);

                final int[] inPixels = new int[blurFrame.image.getWidth() * blurFrame.image.getHeight()];

                blurFrame.image.getPixels(inPixels, 0, blurFrame.image.getWidth(), 0, 0, blurFrame.image.getWidth(),
                        blurFrame.image.getHeight());
                retBitmap.setPixels(posterizeFilter.filter(inPixels, blurFrame.image.getWidth(),
                        blurFrame.image.getHeight()), 0, blurFrame.image.getWidth(), 0, 0, blurFrame.image.getWidth(),
                        blurFrame.image.getHeight());

                // Drawing border to the image
                Paint paint = new Paint();
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(2);
                paint.setColor(Color.WHITE);
                canvas.drawRect(0, 0, sourceBitmap.getWidth(),
                        sourceBitmap.getHeight(), paint);
                blurFrame.filterResults[k] = retBitmap;
            }
            // Chrome filter
            if (k == 17) {
                final GlowFilter glowFilter = new GlowFilter();
                Canvas canvas = new Canvas(retBitmap);
                // The glow amount is set before filter is called, since the filter reads its
                // settings during that call.
                glowFilter.setAmount(0.2f);

                final int[] inPixels = new int[blurFrame.image.getWidth() * blurFrame.image.getHeight()];

                blurFrame.image.getPixels(inPixels, 0, blurFrame.image.getWidth(), 0, 0, blurFrame.image.getWidth(),
                        blurFrame.image.getHeight());
                retBitmap.setPixels(glowFilter.filter(inPixels, blurFrame.image.getWidth(),
                        blurFrame.image.getHeight()), 0, blurFrame.image.getWidth(), 0, 0, blurFrame.image.getWidth(),
                        blurFrame.image.getHeight());

                // Drawing border to the image
                Paint paint = new Paint();
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(2);
                paint.setColor(Color.WHITE);
                canvas.drawRect(0, 0, sourceBitmap.getWidth(),
                        sourceBitmap.getHeight(), paint);
                blurFrame.filterResults[k] = retBitmap;
            }
            // Cut Out filter
            if (k == 18) {
                final UnsharpFilter unsharpFilter = new UnsharpFilter();

                Canvas canvas = new Canvas(retBitmap);

                final int[] inPixels = new int[blurFrame.image.getWidth() * blurFrame.image.getHeight()];
                // The unsharp filter runs with its default settings on the full image array.
                blurFrame.image.getPixels(inPixels, 0, blurFrame.image.getWidth(), 0, 0, blurFrame.image.getWidth(),
                        blurFrame.image.getHeight());
                retBitmap.setPixels(unsharpFilter.filter(inPixels, blurFrame.image.getWidth(),
                        blurFrame.image.getHeight()), 0, blurFrame.image.getWidth(), 0, 0, blurFrame.image.getWidth(),
                        blurFrame.image.getHeight());

                // Drawing border to the image
                Paint paint = new Paint();
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(2);
                paint.setColor(Color.WHITE);
                canvas.drawRect(0, 0, sourceBitmap.getWidth(),
                        sourceBitmap.getHeight(), paint);
                blurFrame.filterResults[k] = retBitmap;
            }
            // Motion Blur
            if (k == 19) {
                final OilFilter oilFilter = new OilFilter();
                Canvas canvas = new Canvas(retBitmap);
                // A range of 2 is set before filtering; the array handling matches slot 16.
                oilFilter.setRange(2);
                final int[] inPixels = new int[blurFrame.image.getWidth() * blurFrame.image.getHeight()];

                blurFrame.image.getPixels(inPixels, 0, blurFrame.image.getWidth(), 0, 0, blurFrame.image.getWidth(),
                        blurFrame.image.getHeight());
                retBitmap.setPixels(
                        oilFilter.filter(inPixels, blurFrame.image.getWidth(), blurFrame.image
                                .getHeight()), 0, blurFrame.image.getWidth(), 0, 0,
                        blurFrame.image.getWidth(), blurFrame.image.getHeight());

                // Drawing border to the image
                Paint paint = new Paint();
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(2);
                paint.setColor(Color.WHITE);
                canvas.drawRect(0, 0, sourceBitmap.getWidth(),
                        sourceBitmap.getHeight(), paint);
                blurFrame.filterResults[k] = retBitmap;
            }
            // Stripes Vertical Filter
            if (k == 20) {
                final SmearFilter smearFilter = new SmearFilter();
                Canvas canvas = new Canvas(retBitmap);
                // A density of 0.2 is set before filtering; the array handling matches slot 16.
                smearFilter.setDensity(0.2f);
                final int[] inPixels = new int[blurFrame.image.getWidth() * blurFrame.image.getHeight()];

                blurFrame.image.getPixels(inPixels, 0, blurFrame.image.getWidth(), 0, 0, blurFrame.image.getWidth(),
                        blurFrame.image.getHeight());
                retBitmap.setPixels(smearFilter.filter(inPixels, blurFrame.image.getWidth(),
                        blurFrame.image.getHeight()), 0, blurFrame.image.getWidth(), 0, 0,
                        blurFrame.image.getWidth(), blurFrame.image.getHeight());

                // Drawing border to the image
                Paint paint = new Paint();
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(2);
                paint.setColor(Color.WHITE);
                canvas.drawRect(0, 0, sourceBitmap.getWidth(),
                        sourceBitmap.getHeight(), paint);
                blurFrame.filterResults[k] = retBitmap;
            }
            // Mosaic Filter
            if (k == 21) {
                final DiffuseFilter diffuseFilter = new DiffuseFilter();
                Canvas canvas = new Canvas(retBitmap);
                // A scale of 200 is set before filtering; the array handling matches slot 16.
                diffuseFilter.setScale(200.0f);
                final int[] inPixels = new int[blurFrame.image.getWidth() * blurFrame.image.getHeight()];

                blurFrame.image.getPixels(inPixels, 0, blurFrame.image.getWidth(), 0, 0, blurFrame.image.getWidth(),
                        blurFrame.image.getHeight());
                retBitmap.setPixels(diffuseFilter.filter(inPixels, blurFrame.image.getWidth(), blurFrame.image
                        .getHeight()), 0, blurFrame.image.getWidth(), 0, 0, blurFrame.image
                        .getWidth(), blurFrame.image.getHeight());

                // Drawing border to the image
                Paint paint = new Paint();
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(2);
                paint.setColor(Color.WHITE);
                canvas.drawRect(0, 0, sourceBitmap.getWidth(),
                        sourceBitmap.getHeight(), paint);
                blurFrame.filterResults[k] = retBitmap;
            }
        }
		// The null reaches onPostExecute as result. The previews travel through filterResults
		// instead.
		return null;
	}
	
	/**
	 * Sets filterResults[l] into the thumbnail view of the same number for l from 0 to 21, then
	 * closes the progress dialog. It must run on the UI thread, which onPostExecute provides, and
	 * only after applyFilters has filled the array.
	 */
	protected void showResults(String result){
		// Rendering Images to the ImageViews
        for (int l = 0; l < 22; l++) {
            
            // Exactly one if block matches each l, so each thumbnail is set once. Reordering the
            // slots in applyFilters changes which view shows which filter.
            if (l == 0) {
                blurFrame.thumbView0.setImageBitmap(blurFrame.filterResults[l]);

            }
            if (l == 1) {
                blurFrame.thumbView1.setImageBitmap(blurFrame.filterResults[l]);

            }
            if (l == 2) {
                blurFrame.thumbView2.setImageBitmap(blurFrame.filterResults[l]);

            }
            if (l == 3) {
                blurFrame.thumbView3.setImageBitmap(blurFrame.filterResults[l]);

            }
            if (l == 4) {
                blurFrame.thumbView4.setImageBitmap(blurFrame.filterResults[l]);

            }
            if (l == 5) {

                blurFrame.thumbView5.setImageBitmap(blurFrame.filterResults[l]);

            }
            if (l == 6) {
                blurFrame.thumbView6.setImageBitmap(blurFrame.filterResults[l]);

            }
            if (l == 7) {
                blurFrame.thumbView7.setImageBitmap(blurFrame.filterResults[l]);

            }
            if (l == 8) {

                blurFrame.thumbView8.setImageBitmap(blurFrame.filterResults[l]);

            }
            if (l == 9) {

                blurFrame.thumbView9.setImageBitmap(blurFrame.filterResults[l]);

            }
            if (l == 10) {
                blurFrame.thumbView10.setImageBitmap(blurFrame.filterResults[l]);

            }
            if (l == 11) {
                blurFrame.thumbView11.setImageBitmap(blurFrame.filterResults[l]);

            }
            if (l == 12) {
                blurFrame.thumbView12.setImageBitmap(blurFrame.filterResults[l]);

            }
            if (l == 13) {
                blurFrame.thumbView13.setImageBitmap(blurFrame.filterResults[l]);

            }
            if (l == 14) {
                blurFrame.thumbView14.setImageBitmap(blurFrame.filterResults[l]);

            }
            if (l == 15) {
                blurFrame.thumbView15.setImageBitmap(blurFrame.filterResults[l]);

            }
            if (l == 16) {
                blurFrame.thumbView16.setImageBitmap(blurFrame.filterResults[l]);

            }
            if (l == 17) {
                blurFrame.thumbView17.setImageBitmap(blurFrame.filterResults[l]);

            }
            if (l == 18) {
                blurFrame.thumbView18.setImageBitmap(blurFrame.filterResults[l]);

            }
            if (l == 19) {
                blurFrame.thumbView19.setImageBitmap(blurFrame.filterResults[l]);

            }
            if (l == 20) {
                blurFrame.thumbView20.setImageBitmap(blurFrame.filterResults[l]);

            }
            if (l == 21) {
                blurFrame.thumbView21.setImageBitmap(blurFrame.filterResults[l]);

            }
        }
        // The dialog is dismissed only after all 22 thumbnails are set, so the non-cancelable
        // dialog covers the whole filter run and the binding.
        blurFrame.progressDialog.dismiss();
	}
	
}

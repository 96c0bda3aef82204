/*
 * Turns an effect index into a filtered bitmap. applyEffect switches on option 0 to 21, and each
 * case reads originalBitmap and builds its result in a separate bitmap. Option 0 hands back the
 * same instance, and every other handled case returns a newly allocated bitmap. Cases use
 * per-pixel getPixel/setPixel loops, Android ColorMatrix drawing through a Canvas, or jhlabs
 * filters run over an int array of ARGB pixels. Case 15 goes through ConvolutionFilter and reads
 * its static result.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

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

public class PhotoEffects {
	
	private static Bitmap scratchBitmap = null;
	
    public static Bitmap applyEffect(int option, Bitmap originalBitmap) {

		Bitmap filteredBitmap = null;

        // All cases share one block scope. Locals such as pixels, resultBitmap and outPixels are
        // declared in one case and reused by later ones, so a later case must assign them before
        // reading, because the declaring case did not run.
        switch (option) {
        	// This is the only case whose result is the input object itself, not a new bitmap.
        	case 0: // Original
				filteredBitmap = originalBitmap;
        		break;
        	case 1: // Grayscale
        	    
        		// Each of R, G and B becomes 0.213R + 0.715G + 0.072B, and the fourth row passes
        		// alpha through. Pure red (255, 0, 0) maps to about 54 on every channel.
        		float[] array = {0.213f, 0.715f, 0.072f, 0f, 0f,  0.213f, 0.715f, 0.072f, 0f, 0f,  0.213f, 0.715f, 0.072f, 0f, 0f,  0f, 0f, 0f, 1f, 0f};
                ColorMatrix grayMatrix = new ColorMatrix(array);

                // The output is ARGB_8888 whatever the source config, and this case returns at
                // once instead of breaking.
                Bitmap grayBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888); 
                Canvas grayCanvas = new Canvas(grayBitmap);

                Paint grayPaint = new Paint();
                grayPaint.setColorFilter(new ColorMatrixColorFilter(grayMatrix)); 
                grayCanvas.drawBitmap(originalBitmap, 0, 0, grayPaint); 
                return grayBitmap;

        	case 2: // Conv 3x3

        		// ChannelMixFilter is used only through filterRGB, one pixel at a time. Cases 2, 3
        		// and 6 differ in which of intoR, intoG and intoB is 127. This case also starts
        		// from a blank bitmap with the source config, while cases 3 and 6 start from an
        		// ARGB_8888 copy.
        		Bitmap filteredBitmap_3x3 = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
        		ChannelMixFilter filter_3x3 = new ChannelMixFilter();
        		filter_3x3.setIntoR(127);
        		filter_3x3.setIntoG(0);
        		filter_3x3.setIntoB(0);
        		filter_3x3.setBlueGreen(0);
        		filter_3x3.setGreenRed(0);
        		filter_3x3.setRedBlue(0);
        		// The outer loop is over rows, so h is the y coordinate and w the x coordinate
        		// passed to getPixel, setPixel and filterRGB.
        		for (int h = 0; h < originalBitmap.getHeight(); h++)
        		{
        			for (int w = 0; w < originalBitmap.getWidth(); w++)
        			{
        				int pixel = originalBitmap.getPixel(w, h);
        				filteredBitmap_3x3.setPixel(w, h, filter_3x3.filterRGB(w, h, pixel));
        			}
        		}
        		filteredBitmap = filteredBitmap_3x3;
        		break;

        	case 3: // Conv 3x3 D
        	    
        		// Every pixel is overwritten below, so the copy only supplies a mutable ARGB_8888
        		// bitmap of the right size.
        		Bitmap filteredBitmap_3x3_D = originalBitmap.copy(Bitmap.Config.ARGB_8888,true);
				ChannelMixFilter filter_3x3_D = new ChannelMixFilter();
				filter_3x3_D.setIntoR(0);
                filter_3x3_D.setIntoG(127);
                filter_3x3_D.setIntoB(0);
                filter_3x3_D.setBlueGreen(0);
                filter_3x3_D.setGreenRed(0);
                filter_3x3_D.setRedBlue(0);
				for (int h = 0; h < originalBitmap.getHeight(); h++) 
		        {
		            for (int w = 0; w < originalBitmap.getWidth(); w++) 
		            {
		            	int pixel = originalBitmap.getPixel(w, h); 
		            	filteredBitmap_3x3_D.setPixel(w, h, filter_3x3_D.filterRGB(w, h, pixel));
		            }
		        }
				filteredBitmap = filteredBitmap_3x3_D;
        		break;
        	case 4: // Blur
				// GaussianFilter runs with its default settings. Each pass filters the previous
				// pass's output, so the three passes compound the blur.
				GaussianFilter filter = new GaussianFilter();
				// The filter's returned array replaces pixels after each pass, so the code never
				// relies on the input array being changed in place.
				int[] pixels = AndroidUtils.bitmapToIntArray(originalBitmap);
				for (int i = 0; i < 3; i++) // 3-pass blur
					pixels = filter.filter(pixels, originalBitmap.getWidth(), originalBitmap.getHeight());
                // This createBitmap overload builds the bitmap from the pixel array and yields an
                // immutable bitmap, so nothing later can draw on it or setPixel into it.
                Bitmap resultBitmap = Bitmap.createBitmap(pixels, originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
				filteredBitmap = resultBitmap;
        		break;
        	case 5: // Mozaik
				// EmbossFilter runs once with its defaults. pixels and resultBitmap come from case
				// 4's declarations and are assigned here before use.
				EmbossFilter embossFilter = new EmbossFilter();
                pixels = AndroidUtils.bitmapToIntArray(originalBitmap);
				pixels = embossFilter.filter(pixels, originalBitmap.getWidth(), originalBitmap.getHeight());
                resultBitmap = Bitmap.createBitmap(pixels, originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
				filteredBitmap = resultBitmap;
        		break;
        	case 6: // Conv 5x5
        	    
        		// As in case 3, the copy serves only as a mutable target. Here intoB is the
        		// channel set to 127.
        		Bitmap filteredBitmap_5x5 = originalBitmap.copy(Bitmap.Config.ARGB_8888,true);
				ChannelMixFilter filter_5x5 = new ChannelMixFilter();
				filter_5x5.setIntoR(0);
                filter_5x5.setIntoG(0);
                filter_5x5.setIntoB(127);
                filter_5x5.setBlueGreen(0);
                filter_5x5.setGreenRed(0);
                filter_5x5.setRedBlue(0);
				for (int h = 0; h < originalBitmap.getHeight(); h++) 
		        {
		            for (int w = 0; w < originalBitmap.getWidth(); w++) 
		            {
		            	int pixel = originalBitmap.getPixel(w, h); 
		            	filteredBitmap_5x5.setPixel(w, h, filter_5x5.filterRGB(w, h, pixel));
		            }
		        }
        		filteredBitmap = filteredBitmap_5x5;
				break;
        	case 7: // VintageItyl
        	    
        		Bitmap filteredBitmap_VintageItyl = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
                // This loop runs over x first, unlike cases 2 to 6. The order does not change the
                // result, because each output pixel depends only on its own source pixel.
                for (int x = 0; x < originalBitmap.getWidth(); x++) {
                    for (int y = 0; y < originalBitmap.getHeight(); y++) {
                        int p = originalBitmap.getPixel(x, y);
                        int a = Color.alpha(p);
                        int r = Color.red(p);
                        int g = Color.green(p); 
                        int b = Color.blue(p);
                        
                        // This is weighted luminance truncated to int. The weights sum to 1, so
                        // avg stays within 0..255. Pure red (255, 0, 0) gives 0.3 * 255 = 76.5,
                        // truncated to 76.
                        int avg = (int) (r*0.3 + g*0.59 + b*0.11); 
                        // Cases 7, 8 and 9 share this loop and differ only in these offsets. Here
                        // pure red ends as (76, 186, 186).
                        r= avg +0; 
                        g= avg+110; 
                        b= avg+110;
                        
                        // The offsets are not negative and avg is at least 0, so only the upper
                        // bound needs clamping. An avg of 200 gives 310 on green and blue, clamped
                        // to 255.
                        if(r > 255) r = 255; 
                        if(g > 255) g = 255;
                        if(b > 255) b = 255;

                        int grayPixel = Color.argb(a, r, g, b);
                        filteredBitmap_VintageItyl.setPixel(x, y, grayPixel);
                    }
                }
                filteredBitmap = filteredBitmap_VintageItyl;
        		break;
        	case 8: // Sepiatone
        	    
        		Bitmap filteredBitmap_Sepiatone = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
                for (int x = 0; x < originalBitmap.getWidth(); x++) {
                    for (int y = 0; y < originalBitmap.getHeight(); y++) {
                        int p = originalBitmap.getPixel(x, y);
                        int a = Color.alpha(p);
                        int r = Color.red(p);
                        int g = Color.green(p); 
                        int b = Color.blue(p);
                        
                        int avg = (int) (r*0.3 + g*0.59 + b*0.11); 
                        // This is the formula of case 7 with the 110 offset moved from green to
                        // red. Pure red becomes (186, 76, 186).
                        r= avg +110; 
                        g= avg+0; 
                        b= avg+110;
                        
                        if(r > 255) r = 255; 
                        if(g > 255) g = 255;
                        if(b > 255) b = 255;

                        int grayPixel = Color.argb(a, r, g, b);
                        filteredBitmap_Sepiatone.setPixel(x, y, grayPixel);
                    }
                }
                filteredBitmap = filteredBitmap_Sepiatone;
        		break;
        	case 9: // Sepia
        	    
        		Bitmap filteredBitmap_Sepia = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
                for (int x = 0; x < originalBitmap.getWidth(); x++) {
                    for (int y = 0; y < originalBitmap.getHeight(); y++) {
                        int p = originalBitmap.getPixel(x, y);
                        int a = Color.alpha(p);
                        int r = Color.red(p);
                        int g = Color.green(p); 
                        int b = Color.blue(p);
                        
                        int avg = (int) (r*0.3 + g*0.59 + b*0.11); 
                        // Only green is lifted, by 50. Pure red becomes (76, 126, 76).
                        r= avg +0; 
                        g= avg+50; 
                        b= avg+0;
                        
                        if(r > 255) r = 255; 
                        if(g > 255) g = 255;
                        if(b > 255) b = 255;

                        int grayPixel = Color.argb(a, r, g, b);
                        filteredBitmap_Sepia.setPixel(x, y, grayPixel);
                    }
                }
                filteredBitmap = filteredBitmap_Sepia;
        		break;
        	case 10: // Negative
        	    
        		// Each colour channel becomes 255 minus its value and alpha is kept, so (10, 200,
        		// 255) becomes (245, 55, 0).
        		Bitmap filteredBitmap_Negative = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
	            for (int x = 0; x < originalBitmap.getWidth(); x++) {
	                for (int y = 0; y < originalBitmap.getHeight(); y++) {

	                    // get one pixel color
	                    int pixel = originalBitmap.getPixel(x, y);
	                    // retrieve color of all channels
	                    int R = Color.red(pixel);
	                    int G = Color.green(pixel);
	                    int B = Color.blue(pixel);
	                    // keep the alpha channel
	                    int A = Color.alpha(pixel);

	                    // set pixel color to negative
	                    filteredBitmap_Negative.setPixel(x, y, Color.argb(A, 255 - R, 255 - G, 255 - B));
	                }
	            }
                filteredBitmap = filteredBitmap_Negative;
        		break;
        	case 11: { // MB
        	    
        		Bitmap filteredBitmap_MB = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
                for (int x = 0; x < originalBitmap.getWidth(); x++) {
                    for (int y = 0; y < originalBitmap.getHeight(); y++) {
                        int p = originalBitmap.getPixel(x, y);
                        int a = Color.alpha(p);
                        int r = Color.red(p);
                        int g = Color.green(p); 
                        int b = Color.blue(p);
                        
                        // The first pass writes the same luminance gray as cases 7 to 9, with no
                        // offsets, so it needs no clamp.
                        int avg = (int) (r*0.3 + g*0.59 + b*0.11); 
                        r= avg;
                        g= avg; 
                        b= avg;
                        
                        int grayPixel = Color.argb(a, r, g, b);
                        filteredBitmap_MB.setPixel(x, y, grayPixel);
                    }
                }
                
                // Tint: gray with reduced blue, drawn over itself
                ColorMatrix colorMatrix = new ColorMatrix();
                // setSaturation(0) comes first and postConcat applies the blue-scaling matrix
                // after it. A gray g becomes (g, g, 0.8g), so an avg of 100 gives (100, 100, 80).
                colorMatrix.setSaturation(0);
                colorMatrix.postConcat(new ColorMatrix(new float[] {
                	1, 0, 0, 0, 0,
                	0, 1, 0, 0, 0,
                	0, 0, 0.8f, 0, 0,
                	0, 0, 0, 1, 0,
                }));
                
                // The canvas draws the bitmap onto itself through the colour filter. Canvas needs
                // a mutable bitmap, which createBitmap(width, height, config) provides.
                Canvas canvas = new Canvas(filteredBitmap_MB);
                ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
                Paint paint = new Paint(); 
                paint.setAntiAlias(true); 
                paint.setColorFilter(colorFilter); 
                canvas.drawBitmap(filteredBitmap_MB, 0, 0, paint); 
                
                filteredBitmap = filteredBitmap_MB;
        		break;
        	}
        	case 12: { // MB_Contrast
        	    
        		Bitmap filteredBitmap_MB_Contrast = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
                for (int x = 0; x < originalBitmap.getWidth(); x++) {
                    for (int y = 0; y < originalBitmap.getHeight(); y++) {
                        int p = originalBitmap.getPixel(x, y);
                        int a = Color.alpha(p);
                        int r = Color.red(p);
                        int g = Color.green(p); 
                        int b = Color.blue(p);
                        
                        int avg = (int) (r*0.3 + g*0.59 + b*0.11); 
                        r= avg;
                        g= avg; 
                        b= avg;
                        
                        int grayPixel = Color.argb(a, r, g, b);
                        filteredBitmap_MB_Contrast.setPixel(x, y, grayPixel);
                    }
                }
                
                // Contrast, drawn over itself
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(0);
                // Android applies these rows to 0..255 values as R' = 255R + A - 32640 and clamps
                // the result. For an opaque pixel (A = 255) that is 255(R - 127), so a gray up to
                // 127 becomes 0 and one from 128 up becomes 255. The result is a black-and-white
                // threshold at 128, and the last row keeps alpha.
                colorMatrix.postConcat(new ColorMatrix(new float[] {
            		255, 0, 0, 1, -32640,
            		0, 255, 0, 1, -32640,
            		0, 0, 255, 1, -32640,
            		0, 0, 0, 1, 0,
                }));
                
                Canvas canvas = new Canvas(filteredBitmap_MB_Contrast);
                ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
                Paint paint = new Paint(); 
                paint.setAntiAlias(true); 
                paint.setColorFilter(colorFilter); 
                canvas.drawBitmap(filteredBitmap_MB_Contrast, 0, 0, paint); 
                
                filteredBitmap = filteredBitmap_MB_Contrast;
        		break;
        	}
        	case 13: // Hi-Pass by Blurring
        	    
        		// There are two stages. GrayscaleFilter writes gray pixels into srcBitmap, then
        		// DoGFilter reads those gray pixels and writes its output into resultBitmap, a
        		// separate copy.
        		int w = originalBitmap.getWidth(); 
                int h = originalBitmap.getHeight();
                Bitmap srcBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888,true);
                
                GrayscaleFilter filter_Gray = new GrayscaleFilter();
                // getPixels with offset 0 and stride w fills the array row by row, so it needs w*h
                // entries.
                int[] resultPixels = new int[ w*h ]; 
                originalBitmap.getPixels(resultPixels, 0, w, 0, 0, w, h); 
                resultPixels = filter_Gray.filter(resultPixels, w, h); 
                srcBitmap.setPixels(resultPixels, 0, w, 0, 0, w, h);
                // resultBitmap uses case 4's declaration. It is assigned here as a mutable
                // ARGB_8888 copy of the gray image, so setPixels can write into it below.
                resultBitmap = srcBitmap.copy(Bitmap.Config.ARGB_8888,true);
                
                DoGFilter filter_Highpass = new DoGFilter();
                filter_Highpass.setNormalize(false);
                filter_Highpass.setInvert(true);
                filter_Highpass.setRadius1(0.5f);
                filter_Highpass.setRadius2(4.5f);
                // A fresh array is read from srcBitmap, so the DoG stage works on the gray pixels
                // rather than the original colours.
                resultPixels = new int[ w*h ]; 
                srcBitmap.getPixels(resultPixels, 0, w, 0, 0, w, h); 
                resultPixels = filter_Highpass.filter(resultPixels, w, h); 
                resultBitmap.setPixels(resultPixels, 0, w, 0, 0, w, h);
                
                filteredBitmap = resultBitmap;
        		break;
        	case 14: // Crossprocessing
        	    
        		Bitmap filteredBitmap_Crossprocessing = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
        		
        		int width = originalBitmap.getWidth(); 
        		int height = originalBitmap.getHeight(); 
        		final double GAMMA = 0.6;
        		
                int A, R, G, B;
                int curveR; 
                int curveG; 
                int curveB;
				final int MAX_SIZE = 256;
				final double MAX_VALUE_DBL = 255.0;
				final int MAX_VALUE_INT = 255;
				final double REVERSE = 1.0; 
				double newValue; 
				
				final int[] mGammaR = new int[MAX_SIZE]; 
				final int[] mGammaG = new int[MAX_SIZE]; 
				final int[] mGammaB = new int[MAX_SIZE]; 

                // This builds a 256-entry lookup table where entry k is 255 * (k/255)^(1/0.6),
                // rounded. The endpoints stay 0 and 255 and midtones darken: k = 128 gives 255 *
                // 0.317 = 80.8, stored as 81. All three channel tables get identical values.
                for (int k = 0; k < MAX_SIZE; ++k) {

                    newValue = MAX_VALUE_DBL * Math.pow(k / MAX_VALUE_DBL, REVERSE / GAMMA);
                    // Adding 0.5 before the int cast rounds to nearest, and Math.min keeps an
                    // entry from going above 255.
                    mGammaR[k] = Math.min(MAX_VALUE_INT, (int) (newValue + 0.5));
                    mGammaG[k] = Math.min(MAX_VALUE_INT, (int) (newValue + 0.5));
                    mGammaB[k] = Math.min(MAX_VALUE_INT, (int) (newValue + 0.5));
				}
                for (int x = 0; x < width; ++x) {
                    for (int y = 0; y < height; ++y) {

                        int colors = originalBitmap.getPixel(x, y);

                        A = Color.alpha(colors);
                        R = Color.red(colors); 
                        G = Color.green(colors); 
                        B = Color.blue(colors);

                        // Color returns channels in 0..255, so each is a valid index into the
                        // 256-entry tables.
                        curveR = mGammaR[R];
                        curveG = mGammaG[G];
                        curveB = mGammaB[B];

                        filteredBitmap_Crossprocessing.setPixel(x, y, Color.argb(A, curveR, curveG, curveB));
                    }
                }
                filteredBitmap = filteredBitmap_Crossprocessing;
        		break;
        	case 15: // Edge Sharpening
        	    
				Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
				// kernel[0][0] weights the pixel at (x, y), and convolve writes back to (x+1,
				// y+1). Each channel therefore becomes 2 x centre - 2 x upper-left neighbour + 95.
				// A flat area gives 95, and a centre of 150 with a neighbour of 100 gives 195.
				// Results are clamped to 0..255.
				ConvolutionFilter theEdgeSharpeningKernel = new ConvolutionFilter(3);
				theEdgeSharpeningKernel.fillKernel(0);
				theEdgeSharpeningKernel.kernel[0][0] = -2;
				theEdgeSharpeningKernel.kernel[1][1] = 2;
				theEdgeSharpeningKernel.divisor = 1;
				theEdgeSharpeningKernel.offset = 95;
				// The result is taken from the static ConvolutionFilter.resultBitmap, which
				// convolve sets to the bitmap it returns. Its outer one-pixel frame is not written
				// by convolve.
				ConvolutionFilter.convolve(originalBitmap, theEdgeSharpeningKernel);
				filteredBitmap = ConvolutionFilter.resultBitmap;
				
        		break;
        	case 16: // Noise - WhiteNoise
				// Cases 16 to 21 share one pattern. Each takes a mutable ARGB_8888 copy, reads all
				// pixels row by row into an array of width*height, runs one jhlabs filter and
				// writes the returned array back over the copy. Here PosterizeFilter keeps its
				// defaults.
				PosterizeFilter posterizeFilter = new PosterizeFilter();
                // setPixels below replaces every pixel, so the copy only provides a mutable target
                // of matching size.
                resultBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888,true);
                // outPixels is declared here and reused by cases 17 to 21, and each assigns a new
                // array before reading it.
                int outPixels[] = new int[originalBitmap.getWidth() * originalBitmap.getHeight()];
				originalBitmap.getPixels(outPixels, 0, originalBitmap.getWidth(), 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
				// The returned array is the one written back, so the code does not depend on the
				// filter changing outPixels in place.
				outPixels = posterizeFilter.filter(outPixels, originalBitmap.getWidth(), originalBitmap.getHeight());
				resultBitmap.setPixels(outPixels, 0, originalBitmap.getWidth(), 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
				filteredBitmap = resultBitmap;
				break;
        	case 17: // Noise - ErodeDilateAvarage
				GlowFilter glowFilter = new GlowFilter();
				resultBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888,true);
                // Only the amount differs from GlowFilter's defaults.
                glowFilter.setAmount(0.2f);
                outPixels = new int[originalBitmap.getWidth() * originalBitmap.getHeight()];
                originalBitmap.getPixels(outPixels, 0, originalBitmap.getWidth(), 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
                outPixels = glowFilter.filter(outPixels, originalBitmap.getWidth(), originalBitmap.getHeight());
                resultBitmap.setPixels(outPixels, 0, originalBitmap.getWidth(), 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
				filteredBitmap = resultBitmap;
				break;
			case 18: // Noise - UnsharpMask
			    
			    // UnsharpFilter runs with every setting left at its default.
			    UnsharpFilter unsharpMask = new UnsharpFilter();
			    resultBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888,true);
			    outPixels = new int[originalBitmap.getWidth() * originalBitmap.getHeight()];
			    originalBitmap.getPixels(outPixels, 0, originalBitmap.getWidth(), 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
			    outPixels = unsharpMask.filter(outPixels, originalBitmap.getWidth(), originalBitmap.getHeight());
			    resultBitmap.setPixels(outPixels, 0, originalBitmap.getWidth(), 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
			    filteredBitmap = resultBitmap;
			    
				break;
			case 19: // Noise - Dilate
			    OilFilter oilFilter = new OilFilter(); 
			    // The range is the only setting changed on OilFilter.
			    oilFilter.setRange(2);
			    resultBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888,true);
			    outPixels = new int[originalBitmap.getWidth() * originalBitmap.getHeight()];
			    originalBitmap.getPixels(outPixels, 0, originalBitmap.getWidth(), 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
			    outPixels = oilFilter.filter(outPixels, originalBitmap.getWidth(), originalBitmap.getHeight());
			    resultBitmap.setPixels(outPixels, 0, originalBitmap.getWidth(), 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
			    filteredBitmap = resultBitmap;
			    
				break;
			case 20: // Noise - ErodeDilateAvarage2
			    SmearFilter smearFilter = new SmearFilter();
			    // The density is the only setting changed on SmearFilter.
			    smearFilter.setDensity(0.2f);
			    resultBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888,true);
			    outPixels = new int[originalBitmap.getWidth() * originalBitmap.getHeight()];
			    originalBitmap.getPixels(outPixels, 0, originalBitmap.getWidth(), 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
			    outPixels = smearFilter.filter(outPixels, originalBitmap.getWidth(), originalBitmap.getHeight());
			    resultBitmap.setPixels(outPixels, 0, originalBitmap.getWidth(), 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
			    filteredBitmap = resultBitmap;
			    
				break;
			case 21: // Noise - Diffuse
			    DiffuseFilter diffuse = new DiffuseFilter();
			    // The scale is the only setting changed on DiffuseFilter.
			    diffuse.setScale(200.0f);
			    resultBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888,true);
			    outPixels = new int[originalBitmap.getWidth() * originalBitmap.getHeight()];
			    originalBitmap.getPixels(outPixels, 0, originalBitmap.getWidth(), 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
			    outPixels = diffuse.filter(outPixels, originalBitmap.getWidth(), originalBitmap.getHeight());
			    resultBitmap.setPixels(outPixels, 0, originalBitmap.getWidth(), 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
			    filteredBitmap = resultBitmap;
			    
				break;
		}	        	

		// An option outside 0..21 matches no case, so filteredBitmap is still null here and the
		// caller receives null.
		return filteredBitmap;
	}

}

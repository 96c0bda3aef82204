/*
 * Convolves a bitmap's RGB channels with a 3x3 kernel. Callers set kernel, divisor and offset,
 * then call convolve, which sums each weighted 3x3 neighbourhood, scales, offsets and clamps it,
 * and writes the centre pixel with its alpha kept. The output is also stored in the static
 * resultBitmap, which each call replaces.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.Bitmap;
import android.graphics.Color;

public class ConvolutionFilter
{
    public double[][] kernel;
    public double divisor = 1;
    public double offset = 1;
    public static Bitmap resultBitmap;

    // create filter.
        public ConvolutionFilter(int matrixSize)
        {
        kernel = new double [matrixSize][matrixSize];
        }

    // setting all coefficients to a certain value
        public void fillKernel(double theValue)
        {
              // Only the top-left 3x3 cells are set, whatever matrixSize was, to match the fixed
              // 3x3 window that convolve uses.
              for (int row = 0; row < 3; ++row)
              {
              for (int col = 0; col < 3; ++col)
              {
              kernel[row][col] = theValue;
              }
              }
        }

        public static Bitmap convolve(Bitmap originalImage, ConvolutionFilter filter)
        {
          int alpha, red, green, blue;
          int colors[][] = new int[3][3];
          int w = originalImage.getWidth();
          int h = originalImage.getHeight();

          resultBitmap = Bitmap.createBitmap(w, h, originalImage.getConfig());

          int newRed, newGreen, newBlue;

          // The loops stop two short of each edge and write at (x+1, y+1), so the outer one-pixel
          // frame keeps the new bitmap's initial pixels.
          for (int x = 0; x < w - (3 - 1); ++x)
          {
          for (int y = 0; y < h - (3 - 1); ++y)
          {
              for (int row = 0; row < 3; ++row)
              {
                  for (int col = 0; col < 3; ++col)
                  {
                      // kernel[row][col] weights the pixel at (x+row, y+col), so the first index
                      // runs along x.
                      colors[row][col] = originalImage.getPixel(x + row, y + col);
                  }
              }

              alpha = Color.alpha(colors[1][1]);
              newRed = newGreen = newBlue = 0;
                for (int row = 0; row < 3; ++row)
              {
                  for (int col = 0; col < 3; ++col)
                  {
                      // Compound assignment casts each running sum back to int, truncating after
                      // every added term.
                      newRed += Color.red(colors[row][col]) * filter.kernel[row][col];
                      newGreen += Color.green(colors[row][col]) * filter.kernel[row][col];
                      newBlue += Color.blue(colors[row][col]) * filter.kernel[row][col];
                  }
              }

                // With divisor 1, offset 95 and a sum of 30, the result is 30 + 95 = 125. Anything
                // outside 0..255 is clamped.
                newRed = (int)((newRed / filter.divisor) + filter.offset);
                if (newRed < 0) newRed = 0;
                else if (newRed > 255) newRed = 255;

                newGreen = (int)((newGreen / filter.divisor) + filter.offset);
                if (newGreen < 0) newGreen = 0;
                else if (newGreen > 255) newGreen = 255;

                newBlue = (int)((newBlue / filter.divisor) + filter.offset);
                if (newBlue < 0) newBlue = 0;
                else if (newBlue > 255) newBlue = 255;

                resultBitmap.setPixel(x + 1, y + 1, Color.argb(alpha, newRed, newGreen, newBlue));
          }
          }

          return resultBitmap;
        }
}

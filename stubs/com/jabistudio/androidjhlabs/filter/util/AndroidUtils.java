/*
 * Stand-in for the AndroidJhlabs image-filter library, which no registry serves, written from its
 * callers: bitmapToIntArray gives the bitmap's pixels as packed ARGB ints, row after row (stride =
 * width).
 */
package com.jabistudio.androidjhlabs.filter.util;

import android.graphics.Bitmap;

public class AndroidUtils {

	public static int[] bitmapToIntArray(Bitmap bitmap) {
		int width = bitmap.getWidth(), height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		return pixels;
	}
}

/*
 * Stand-in for the obfuscated image-filter library (com.a.a.a), written from its callers:
 * a(Bitmap) gives the bitmap's pixels as packed ARGB ints, row after row (stride = width).
 */
package com.a.a.a.b;

import android.graphics.Bitmap;

public class a {

	public static int[] a(Bitmap bitmap) {
		int width = bitmap.getWidth(), height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		return pixels;
	}
}

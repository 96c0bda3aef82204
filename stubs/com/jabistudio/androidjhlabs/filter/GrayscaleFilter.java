/*
 * Stand-in for the AndroidJhlabs image-filter library, which no registry serves, written from its
 * callers: greyscale by luminance (0.30 R + 0.59 G + 0.11 B), alpha kept.
 */
package com.jabistudio.androidjhlabs.filter;

public class GrayscaleFilter {

	public int filterRGB(int x, int y, int argb) {
		int lum = (77 * ((argb >> 16) & 0xff) + 151 * ((argb >> 8) & 0xff) + 28 * (argb & 0xff)) >> 8;
		return (argb & 0xff000000) | (lum << 16) | (lum << 8) | lum;
	}

	public int[] filter(int[] in, int width, int height) {
		int[] out = new int[width * height];
		for (int i = 0; i < out.length; i++)
			out[i] = filterRGB(i % width, i / width, in[i]);
		return out;
	}
}

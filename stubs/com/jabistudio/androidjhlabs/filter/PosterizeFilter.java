/*
 * Stand-in for the AndroidJhlabs image-filter library, which no registry serves, written from its
 * callers: posterize, each of R, G and B rounded to one of 6 levels (0, 51, ... 255). Alpha kept.
 */
package com.jabistudio.androidjhlabs.filter;

public class PosterizeFilter {

	public int[] filter(int[] in, int width, int height) {
		int[] out = new int[width * height];
		for (int i = 0; i < out.length; i++) {
			out[i] = in[i] & 0xff000000;
			for (int shift = 0; shift < 24; shift += 8)
				out[i] |= (((in[i] >> shift) & 0xff) * 5 + 127) / 255 * 51 << shift;
		}
		return out;
	}
}

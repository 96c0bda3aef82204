/*
 * Stand-in for the AndroidJhlabs image-filter library, which no registry serves, written from its
 * callers: an unsharp mask. Each channel moves away from its blurred value by half the difference,
 * which steepens edges and leaves flat areas as they are. Alpha kept.
 */
package com.jabistudio.androidjhlabs.filter;

public class UnsharpFilter {

	public int[] filter(int[] in, int width, int height) {
		int[] blurred = GaussianFilter.blur(in, width, height, 6f);
		int[] out = new int[width * height];
		for (int i = 0; i < out.length; i++) {
			out[i] = in[i] & 0xff000000;
			for (int shift = 0; shift < 24; shift += 8) {
				int c = (in[i] >> shift) & 0xff;
				out[i] |= Math.min(255, Math.max(0, c + (c - ((blurred[i] >> shift) & 0xff)) / 2)) << shift;
			}
		}
		return out;
	}
}

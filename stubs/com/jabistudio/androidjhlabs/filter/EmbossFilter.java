/*
 * Stand-in for the AndroidJhlabs image-filter library, which no registry serves, written from its
 * callers: a grey emboss lit from the upper left. Flat areas become mid grey, edges lighter or
 * darker. Alpha kept.
 */
package com.jabistudio.androidjhlabs.filter;

public class EmbossFilter {

	public int[] filter(int[] in, int width, int height) {
		int[] out = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int v = 128 + lum(in, width, height, x - 1, y - 1) - lum(in, width, height, x + 1, y + 1);
				v = Math.min(255, Math.max(0, v));
				out[y * width + x] = (in[y * width + x] & 0xff000000) | (v << 16) | (v << 8) | v;
			}
		}
		return out;
	}

	private static int lum(int[] in, int width, int height, int x, int y) {
		int p = in[Math.min(height - 1, Math.max(0, y)) * width + Math.min(width - 1, Math.max(0, x))];
		return (77 * ((p >> 16) & 0xff) + 151 * ((p >> 8) & 0xff) + 28 * (p & 0xff)) >> 8;
	}
}

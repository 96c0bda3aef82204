/*
 * Stand-in for the AndroidJhlabs image-filter library, which no registry serves, written from its
 * callers: smear. setDensity is the density: density x width x height strokes, each a 9-pixel
 * horizontal line in the colour at its random centre, mixed half and half into the picture. Alpha
 * kept.
 */
package com.jabistudio.androidjhlabs.filter;

import java.util.Random;

public class SmearFilter {

	private float density = 0.5f;

	public void setDensity(float value) { density = value; }

	public int[] filter(int[] in, int width, int height) {
		int[] out = in.clone();
		Random random = new Random(1);
		int strokes = (int) (density * width * height);
		for (int n = 0; n < strokes; n++) {
			int x = random.nextInt(width), y = random.nextInt(height), color = in[y * width + x];
			for (int sx = Math.max(0, x - 4); sx <= Math.min(width - 1, x + 4); sx++) {
				int i = y * width + sx;
				out[i] = (out[i] & 0xff000000) | (((out[i] & 0xfefefe) + (color & 0xfefefe)) >> 1);
			}
		}
		return out;
	}
}

/*
 * Stand-in for the obfuscated image-filter library (com.a.a.a), written from its callers: smear.
 * a(float) is the density: density x width x height strokes, each a 9-pixel horizontal line in the
 * colour at its random centre, mixed half and half into the picture. Alpha kept.
 */
package com.a.a.a;

import java.util.Random;

public class p {

	private float density = 0.5f;

	public void a(float value) { density = value; }

	public int[] a(int[] in, int width, int height) {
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

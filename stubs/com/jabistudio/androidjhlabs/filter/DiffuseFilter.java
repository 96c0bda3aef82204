/*
 * Stand-in for the AndroidJhlabs image-filter library, which no registry serves, written from its
 * callers: diffuse. setScale is the scale: each pixel takes the colour of a random pixel up to
 * that many pixels away across and down (held inside the picture), a grainy scatter.
 */
package com.jabistudio.androidjhlabs.filter;

import java.util.Random;

public class DiffuseFilter {

	private float scale = 4;

	public void setScale(float value) { scale = value; }

	public int[] filter(int[] in, int width, int height) {
		int[] out = new int[width * height];
		Random random = new Random(1);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int sx = x + Math.round((random.nextFloat() * 2 - 1) * scale);
				int sy = y + Math.round((random.nextFloat() * 2 - 1) * scale);
				out[y * width + x] = in[Math.min(height - 1, Math.max(0, sy)) * width + Math.min(width - 1, Math.max(0, sx))];
			}
		}
		return out;
	}
}

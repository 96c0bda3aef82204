/*
 * Stand-in for the AndroidJhlabs image-filter library, which no registry serves, written from its
 * callers: oil paint. setRange is the range: each pixel takes the mean colour of the most common
 * brightness level in the square of that radius around it, which wipes out specks and flattens
 * areas.
 */
package com.jabistudio.androidjhlabs.filter;

public class OilFilter {

	private static final int LEVELS = 32;
	private int range = 3;

	public void setRange(int value) { range = value; }

	public int[] filter(int[] in, int width, int height) {
		int[] out = new int[width * height];
		int[] count = new int[LEVELS], red = new int[LEVELS], green = new int[LEVELS], blue = new int[LEVELS];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				java.util.Arrays.fill(count, 0);
				java.util.Arrays.fill(red, 0);
				java.util.Arrays.fill(green, 0);
				java.util.Arrays.fill(blue, 0);
				int best = 0;
				for (int sy = Math.max(0, y - range); sy <= Math.min(height - 1, y + range); sy++) {
					for (int sx = Math.max(0, x - range); sx <= Math.min(width - 1, x + range); sx++) {
						int p = in[sy * width + sx], r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
						int level = (r + g + b) * LEVELS / 768;
						count[level]++;
						red[level] += r;
						green[level] += g;
						blue[level] += b;
						if (count[level] > count[best])
							best = level;
					}
				}
				out[y * width + x] = (in[y * width + x] & 0xff000000) | (red[best] / count[best] << 16)
						| (green[best] / count[best] << 8) | blue[best] / count[best];
			}
		}
		return out;
	}
}

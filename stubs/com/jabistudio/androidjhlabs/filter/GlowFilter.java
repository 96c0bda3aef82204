/*
 * Stand-in for the AndroidJhlabs image-filter library, which no registry serves, written from its
 * callers: a glow. setAmount is the amount of a blurred copy added onto the picture, which
 * brightens it and spreads light over its edges. Alpha kept.
 */
package com.jabistudio.androidjhlabs.filter;

public class GlowFilter {

	private float amount = 0.5f;

	public void setAmount(float value) { amount = value; }

	public int[] filter(int[] in, int width, int height) {
		int[] blurred = GaussianFilter.blur(in, width, height, 4f);
		int[] out = new int[width * height];
		for (int i = 0; i < out.length; i++) {
			out[i] = in[i] & 0xff000000;
			for (int shift = 0; shift < 24; shift += 8)
				out[i] |= Math.min(255, ((in[i] >> shift) & 0xff) + (int) (amount * ((blurred[i] >> shift) & 0xff))) << shift;
		}
		return out;
	}
}

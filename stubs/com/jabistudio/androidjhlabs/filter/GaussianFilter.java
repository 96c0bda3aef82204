/*
 * Stand-in for the AndroidJhlabs image-filter library, which no registry serves, written from its
 * callers: a Gaussian blur (radius 5). blur() is shared with the filters that build on a blur
 * (DoGFilter, GlowFilter, UnsharpFilter).
 */
package com.jabistudio.androidjhlabs.filter;

public class GaussianFilter {

	public int[] filter(int[] in, int width, int height) {
		return blur(in, width, height, 5f);
	}

	/** Blurs all four channels with a Gaussian of sigma radius/3; pixels past the edges repeat the edge. */
	static int[] blur(int[] in, int width, int height, float radius) {
		int r = (int) Math.ceil(radius);
		float sigma = radius / 3f, sum = 0;
		float[] kernel = new float[2 * r + 1];
		for (int i = -r; i <= r; i++)
			sum += kernel[i + r] = (float) Math.exp(-i * i / (2 * sigma * sigma));
		for (int i = 0; i < kernel.length; i++)
			kernel[i] /= sum;
		return pass(pass(in, width, height, kernel, true), width, height, kernel, false);
	}

	private static int[] pass(int[] in, int width, int height, float[] kernel, boolean across) {
		int r = kernel.length / 2;
		int[] out = new int[width * height];
		float[] c = new float[4];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				java.util.Arrays.fill(c, 0);
				for (int i = -r; i <= r; i++) {
					int sx = across ? Math.min(width - 1, Math.max(0, x + i)) : x;
					int sy = across ? y : Math.min(height - 1, Math.max(0, y + i));
					int p = in[sy * width + sx];
					for (int s = 0; s < 4; s++)
						c[s] += kernel[i + r] * ((p >>> (24 - 8 * s)) & 0xff);
				}
				int argb = 0;
				for (int s = 0; s < 4; s++)
					argb |= Math.min(255, (int) (c[s] + 0.5f)) << (24 - 8 * s);
				out[y * width + x] = argb;
			}
		}
		return out;
	}
}

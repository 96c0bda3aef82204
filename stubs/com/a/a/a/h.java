/*
 * Stand-in for the obfuscated image-filter library (com.a.a.a), written from its callers:
 * greyscale by luminance (0.30 R + 0.59 G + 0.11 B), alpha kept.
 */
package com.a.a.a;

public class h {

	public int a(int x, int y, int argb) {
		int lum = (77 * ((argb >> 16) & 0xff) + 151 * ((argb >> 8) & 0xff) + 28 * (argb & 0xff)) >> 8;
		return (argb & 0xff000000) | (lum << 16) | (lum << 8) | lum;
	}

	public int[] a(int[] in, int width, int height) {
		int[] out = new int[width * height];
		for (int i = 0; i < out.length; i++)
			out[i] = a(i % width, i / width, in[i]);
		return out;
	}
}

/*
 * Stand-in for the obfuscated image-filter library (com.a.a.a), written from its callers:
 * posterize, each of R, G and B rounded to one of 6 levels (0, 51, ... 255). Alpha kept.
 */
package com.a.a.a;

public class n {

	public int[] a(int[] in, int width, int height) {
		int[] out = new int[width * height];
		for (int i = 0; i < out.length; i++) {
			out[i] = in[i] & 0xff000000;
			for (int shift = 0; shift < 24; shift += 8)
				out[i] |= (((in[i] >> shift) & 0xff) * 5 + 127) / 255 * 51 << shift;
		}
		return out;
	}
}

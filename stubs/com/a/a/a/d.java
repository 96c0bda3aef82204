/*
 * Stand-in for the obfuscated image-filter library (com.a.a.a), written from its callers: a
 * difference of Gaussians. Each channel becomes blur(radius1) - blur(radius2) (negatives give 0);
 * a(boolean) stretches the result so its brightest value is 255, b(boolean) inverts it, so on a
 * grey picture it draws dark edges on white paper. Alpha kept.
 */
package com.a.a.a;

public class d {

	private boolean normalize, invert;
	private float radius1 = 2, radius2 = 4;

	public void a(boolean value) { normalize = value; }
	public void b(boolean value) { invert = value; }
	public void a(float value) { radius1 = value; }
	public void b(float value) { radius2 = value; }

	public int[] a(int[] in, int width, int height) {
		int[] fine = o.blur(in, width, height, radius1), coarse = o.blur(in, width, height, radius2);
		int[] out = new int[width * height];
		int max = 1;
		for (int i = 0; i < out.length; i++)
			for (int shift = 0; shift < 24; shift += 8)
				max = Math.max(max, ((fine[i] >> shift) & 0xff) - ((coarse[i] >> shift) & 0xff));
		for (int i = 0; i < out.length; i++) {
			out[i] = in[i] & 0xff000000;
			for (int shift = 0; shift < 24; shift += 8) {
				int v = Math.max(0, ((fine[i] >> shift) & 0xff) - ((coarse[i] >> shift) & 0xff));
				if (normalize)
					v = v * 255 / max;
				if (invert)
					v = 255 - v;
				out[i] |= v << shift;
			}
		}
		return out;
	}
}

/*
 * Stand-in for the AndroidJhlabs image-filter library, which no registry serves, written from its
 * callers: a difference of Gaussians. Each channel becomes blur(radius1) - blur(radius2)
 * (negatives give 0); setNormalize stretches the result so its brightest value is 255, setInvert
 * inverts it, so on a grey picture it draws dark edges on white paper. Alpha kept.
 */
package com.jabistudio.androidjhlabs.filter;

public class DoGFilter {

	private boolean normalize, invert;
	private float radius1 = 2, radius2 = 4;

	public void setNormalize(boolean value) { normalize = value; }
	public void setInvert(boolean value) { invert = value; }
	public void setRadius1(float value) { radius1 = value; }
	public void setRadius2(float value) { radius2 = value; }

	public int[] filter(int[] in, int width, int height) {
		int[] fine = GaussianFilter.blur(in, width, height, radius1), coarse = GaussianFilter.blur(in, width, height, radius2);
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

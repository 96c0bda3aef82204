/*
 * Stand-in for the obfuscated image-filter library (com.a.a.a), written from its callers: a
 * channel mixer. a, b, c set the mixes blue/green, red/blue and green/red (0 takes all of the
 * second); d, e, f set how much of its mix (0..255) goes into red, green and blue.
 */
package com.a.a.a;

public class b_2 {

	private int blueGreen, redBlue, greenRed, intoR, intoG, intoB;

	public void a(int value) { blueGreen = value; }
	public void b(int value) { redBlue = value; }
	public void c(int value) { greenRed = value; }
	public void d(int value) { intoR = value; }
	public void e(int value) { intoG = value; }
	public void f(int value) { intoB = value; }

	public int a(int x, int y, int argb) {
		int r = (argb >> 16) & 0xff, g = (argb >> 8) & 0xff, b = argb & 0xff;
		int nr = (intoR * ((blueGreen * g + (255 - blueGreen) * b) / 255) + (255 - intoR) * r) / 255;
		int ng = (intoG * ((redBlue * b + (255 - redBlue) * r) / 255) + (255 - intoG) * g) / 255;
		int nb = (intoB * ((greenRed * r + (255 - greenRed) * g) / 255) + (255 - intoB) * b) / 255;
		return (argb & 0xff000000) | (nr << 16) | (ng << 8) | nb;
	}
}

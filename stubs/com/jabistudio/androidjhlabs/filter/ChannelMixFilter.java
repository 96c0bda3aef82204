/*
 * Stand-in for the AndroidJhlabs image-filter library, which no registry serves, written from its
 * callers: a channel mixer. setBlueGreen, setRedBlue and setGreenRed set the mixes blue/green,
 * red/blue and green/red (0 takes all of the second); setIntoR, setIntoG and setIntoB set how much
 * of its mix (0..255) goes into red, green and blue.
 */
package com.jabistudio.androidjhlabs.filter;

public class ChannelMixFilter {

	private int blueGreen, redBlue, greenRed, intoR, intoG, intoB;

	public void setBlueGreen(int value) { blueGreen = value; }
	public void setRedBlue(int value) { redBlue = value; }
	public void setGreenRed(int value) { greenRed = value; }
	public void setIntoR(int value) { intoR = value; }
	public void setIntoG(int value) { intoG = value; }
	public void setIntoB(int value) { intoB = value; }

	public int filterRGB(int x, int y, int argb) {
		int r = (argb >> 16) & 0xff, g = (argb >> 8) & 0xff, b = argb & 0xff;
		int nr = (intoR * ((blueGreen * g + (255 - blueGreen) * b) / 255) + (255 - intoR) * r) / 255;
		int ng = (intoG * ((redBlue * b + (255 - redBlue) * r) / 255) + (255 - intoG) * g) / 255;
		int nb = (intoB * ((greenRed * r + (255 - greenRed) * g) / 255) + (255 - intoB) * b) / 255;
		return (argb & 0xff000000) | (nr << 16) | (ng << 8) | nb;
	}
}

/*
 * Checks PhotoEffects.applyEffect option by option against a small two-colour picture built in
 * memory. picture draws the input, effect runs one option on a freshly built ARGB_8888 input and
 * asserts the size is kept, and assertRgb compares a pixel as hex strings so a failure prints both
 * colours readably. Most checks sample (0, 8), inside the flat A half and off the speck's row, or
 * x 9 and 10, the two sides of the edge.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** PhotoEffects.applyEffect's 22 cases, one test per filter family, on a picture made here. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FiltersTest {

	static final int W = 20, H = 12, A = Color.rgb(220, 120, 40), B = Color.rgb(30, 90, 200);

	/** Left half A, right half B (an edge between x 9 and 10), one white speck at (2, 1). */
	static Bitmap picture(Bitmap.Config config) {
		Bitmap bitmap = Bitmap.createBitmap(W, H, config);
		for (int y = 0; y < H; y++)
			for (int x = 0; x < W; x++)
				bitmap.setPixel(x, y, x < W / 2 ? A : B);
		bitmap.setPixel(2, 1, Color.WHITE);
		return bitmap;
	}

	static Bitmap effect(int option) {
		// The input is rebuilt on every call because an option may hand back the input bitmap
		// itself, as option 0 does.
		Bitmap out = PhotoEffects.applyEffect(option, picture(Bitmap.Config.ARGB_8888));
		assertEquals(W, out.getWidth());
		assertEquals(H, out.getHeight());
		return out;
	}

	static void assertRgb(int r, int g, int b, int pixel) {
		assertEquals(Integer.toHexString(Color.rgb(r, g, b)), Integer.toHexString(pixel));
	}

	@Test
	public void colourToneCases() {
		Bitmap in = picture(Bitmap.Config.ARGB_8888);
		// Option 0 returns the very same bitmap, not a copy.
		assertSame(in, PhotoEffects.applyEffect(0, in));
		// Worked for A: 0.213·220 + 0.715·120 + 0.072·40 = 46.9 + 85.8 + 2.9 ≈ 135.5, hence the
		// tolerance of 1.
		int grey = effect(1).getPixel(0, 8); // 0.213R + 0.715G + 0.072B
		assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
		assertEquals(135.5, Color.red(grey), 1);
		// A's grey (0.3R + 0.59G + 0.11B) is 141; B's is 84.
		assertRgb(141, 251, 251, effect(7).getPixel(0, 8));
		assertRgb(251, 141, 251, effect(8).getPixel(0, 8));
		assertRgb(141, 191, 141, effect(9).getPixel(0, 8));
		// Option 10 is the negative: 255 − 220 = 35, 255 − 120 = 135, 255 − 40 = 215.
		assertRgb(35, 135, 215, effect(10).getPixel(0, 8));
		int tint = effect(11).getPixel(0, 8);
		assertEquals(141, Color.red(tint), 1);
		assertEquals(Color.red(tint), Color.green(tint));
		assertEquals(0.8 * Color.green(tint), Color.blue(tint), 1);
		Bitmap contrast = effect(12);
		// Option 12 pushes the brighter A to white and the darker B to black.
		assertRgb(255, 255, 255, contrast.getPixel(0, 8));
		assertRgb(0, 0, 0, contrast.getPixel(15, 8));
		// Worked: (220/255)^(1/0.6) ≈ 0.782, times 255 ≈ 199; green 120 gives 73 and blue 40 gives
		// 12.
		assertRgb(199, 73, 12, effect(14).getPixel(0, 8)); // 255 (c / 255)^(1 / 0.6)
	}

	@Test
	public void channelMixCases() {
		// 127 of 255 of red, green or blue moves toward blue, red or green.
		assertRgb(130, 120, 40, effect(2).getPixel(0, 8));
		// Option 3: 120 + 100·127/255 ≈ 169.8 → 169; option 6 moves blue toward green: 40 +
		// 80·127/255 ≈ 79.8 → 79.
		assertRgb(220, 169, 40, effect(3).getPixel(0, 8));
		assertRgb(220, 120, 79, effect(6).getPixel(0, 8));
	}

	@Test
	public void blurCases() {
		Bitmap blur = effect(4);
		// Blur mixes across the edge: A's red 220 drops below 200 at x 9 and B's red 30 rises
		// above 50 at x 10.
		assertTrue(Color.red(blur.getPixel(9, 8)) < 200 && Color.red(blur.getPixel(10, 8)) > 50);
		Bitmap glow = effect(17);
		assertRgb(255, 144, 48, glow.getPixel(0, 8));
		assertTrue(Color.red(glow.getPixel(10, 8)) > 30 + 6); // light spreads over the edge
		Bitmap unsharp = effect(18);
		assertEquals(A, unsharp.getPixel(0, 8));
		// Flat A is left untouched, while the edge overshoots: x 9 goes above A's red 220 and x 10
		// below B's red 30.
		assertTrue(Color.red(unsharp.getPixel(9, 8)) > 220 && Color.red(unsharp.getPixel(10, 8)) < 30);
	}

	@Test
	public void reliefCases() {
		Bitmap emboss = effect(5); // grey, lit from the upper left
		// A flat area has no slope, so it comes out mid grey; x 9, the last A column before the
		// edge, comes out lighter.
		assertRgb(128, 128, 128, emboss.getPixel(0, 8));
		assertRgb(186, 186, 186, emboss.getPixel(9, 8));
		Bitmap pencil = effect(13); // white paper, dark lines on the bright side of an edge
		assertEquals(Color.WHITE, pencil.getPixel(0, 8));
		assertEquals(Color.WHITE, pencil.getPixel(15, 8));
		assertTrue(Color.red(pencil.getPixel(9, 8)) < 240);
		Bitmap edge = effect(15);
		assertRgb(95, 95, 95, edge.getPixel(5, 8));
		assertRgb(0, 35, 255, edge.getPixel(10, 8));
		assertEquals(Color.TRANSPARENT, edge.getPixel(0, 0)); // the border is never written
	}

	@Test
	public void stylizeCases() {
		Bitmap posterize = effect(16);
		// Option 16 rounds each channel to the nearest multiple of 51: 220 → 204, 120 → 102, 40 →
		// 51, and for B 30 → 51, 90 → 102, 200 → 204.
		assertRgb(204, 102, 51, posterize.getPixel(0, 8));
		assertRgb(51, 102, 204, posterize.getPixel(15, 8));
		Bitmap oil = effect(19);
		assertEquals(A, oil.getPixel(2, 1)); // the speck is painted over
		assertEquals(B, oil.getPixel(15, 8));
		Bitmap smear = effect(20), diffuse = effect(21), in = picture(Bitmap.Config.ARGB_8888);
		int smeared = 0, moved = 0;
		for (int y = 0; y < H; y++)
			for (int x = 0; x < W; x++) {
				int p = smear.getPixel(x, y), d = diffuse.getPixel(x, y);
				// Row 1 holds the white speck and is not counted, so the smear must change pixels
				// on other rows too.
				if (p != in.getPixel(x, y) && y != 1) smeared++;
				if (d != in.getPixel(x, y)) moved++;
				assertTrue(d == A || d == B || d == Color.WHITE);
			}
		assertTrue(smeared > 0);
		// More than a quarter of the 240 pixels, over 60, must have moved.
		assertTrue(moved > W * H / 4);
	}

	@Test
	public void smallPictureAndConfig() {
		Bitmap one = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		one.setPixel(0, 0, A);
		for (int option = 0; option < 22; option++) {
			Bitmap out = PhotoEffects.applyEffect(option, one);
			assertEquals(1, out.getWidth());
			assertEquals(1, out.getHeight());
		}
		// In a 1×1 picture every pixel is border, so edge detection writes nothing and it stays
		// transparent.
		assertEquals(Color.TRANSPARENT, PhotoEffects.applyEffect(15, one).getPixel(0, 0));
		assertEquals(A, PhotoEffects.applyEffect(19, one).getPixel(0, 0));
		// 22 is past the last option and yields null.
		assertNull(PhotoEffects.applyEffect(22, one));

		Bitmap in = picture(Bitmap.Config.RGB_565);
		for (int option = 1; option < 22; option++) {
			// These options return a bitmap in the input's RGB_565 config; every other option from
			// 1 to 21 returns ARGB_8888.
			boolean keeps = option == 2 || (option >= 7 && option <= 12) || option == 14 || option == 15;
			assertEquals("case " + option, keeps ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888,
					PhotoEffects.applyEffect(option, in).getConfig());
		}
	}
}

/*
 * Verifies that RGB-family images draw correctly: PNG resources stored in fixed pixel formats, the
 * same PNGs converted at load time to an OutputFormat, and BufferedImages painted in code. Every
 * route ends in checkImage. It redraws the image at four spots by the top-left and four by the
 * bottom-right of the clip, probes its corners and the background around it, and then runs a clip
 * test. Two further helpers check that each L-prefixed format matches its plain counterpart in
 * size, transparency and drawn pixels. The static display and gc are set by pre and used by every
 * helper, so pre must run first.
 */
package com.bravetor.microui.test.gpu.image;

import com.bravetor.microui.util.DisplayUtil;

import ej.microui.MicroUIException;
import ej.microui.display.BufferedImage;
import ej.microui.display.Display;
import ej.microui.display.GraphicsContext;
import ej.microui.display.Image;
import ej.microui.display.Painter;
import ej.microui.display.ResourceImage;
import ej.microui.display.ResourceImage.OutputFormat;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class RGBImage {

	/**
	 * Painted over the whole clip before each draw in checkImageAt, and expected just outside the
	 * drawn image.
	 */
	private static final int BACKGROUND = 0xFFFFFF;

	private static Display display;
	private static GraphicsContext gc;

	@BeforeClass
	public static void pre() {
		DisplayUtil.start();

		display = Display.getDisplay();
		gc = display.getGraphicsContext();
	}

	@AfterClass
	public static void post() {
		DisplayUtil.stop();
	}

	/**
	 * Each test runs its helper on the odd-sized image first, then on the even-sized one.
	 */
	@Test
	public static void drawImageRGB565() {
		RGBImage.testRAWImage(true, "RGB565");
		RGBImage.testRAWImage(false, "RGB565");
	}

	@Test
	public static void drawImageRGB888() {
		RGBImage.testRAWImage(true, "RGB888");
		RGBImage.testRAWImage(false, "RGB888");
	}

	@Test
	public static void drawImageARGB1555() {
		RGBImage.testRAWImage(true, "ARGB1555");
		RGBImage.testRAWImage(false, "ARGB1555");
	}

	@Test
	public static void drawImageARGB4444() {
		RGBImage.testRAWImage(true, "ARGB4444");
		RGBImage.testRAWImage(false, "ARGB4444");
	}

	@Test
	public static void drawImageARGB8888() {
		RGBImage.testRAWImage(true, "ARGB8888");
		RGBImage.testRAWImage(false, "ARGB8888");
	}

	@Test
	public static void drawImageARGB1555PRE() {
		RGBImage.testRAWImage(true, "ARGB1555_PRE");
		RGBImage.testRAWImage(false, "ARGB1555_PRE");
	}

	@Test
	public static void drawImageARGB4444PRE() {
		RGBImage.testRAWImage(true, "ARGB4444_PRE");
		RGBImage.testRAWImage(false, "ARGB4444_PRE");
	}

	@Test
	public static void drawImageARGB8888PRE() {
		RGBImage.testRAWImage(true, "ARGB8888_PRE");
		RGBImage.testRAWImage(false, "ARGB8888_PRE");
	}

	@Test
	public static void drawImageLARGB8888() {
		RGBImage.testRAWImage(true, "LARGB8888");
		RGBImage.testRAWImage(false, "LARGB8888");
	}

	@Test
	public static void drawImageLRGB888() {
		RGBImage.testRAWImage(true, "LRGB888");
		RGBImage.testRAWImage(false, "LRGB888");
	}

	@Test
	public static void drawBufferedImage() {
		// Widths 21 and 20 cover an odd and an even width, both at a fixed height of 30.
		RGBImage.testBufferedImage(21, 30);
		RGBImage.testBufferedImage(20, 30);
	}

	@Test
	public static void drawImageOutputFormatRGB565() {
		RGBImage.testDynamicOutputFormat(true, OutputFormat.RGB565);
		RGBImage.testDynamicOutputFormat(false, OutputFormat.RGB565);
	}

	@Test
	public static void drawImageOutputFormatRGB888() {
		RGBImage.testDynamicOutputFormat(true, OutputFormat.RGB888);
		RGBImage.testDynamicOutputFormat(false, OutputFormat.RGB888);
	}

	@Test
	public static void drawImageOutputFormatARGB8888() {
		RGBImage.testDynamicOutputFormat(true, OutputFormat.ARGB8888);
		RGBImage.testDynamicOutputFormat(false, OutputFormat.ARGB8888);
	}

	@Test
	public static void drawImageOutputFormatARGB1555() {
		RGBImage.testDynamicOutputFormat(true, OutputFormat.ARGB1555);
		RGBImage.testDynamicOutputFormat(false, OutputFormat.ARGB1555);
	}

	@Test
	public static void drawImageOutputFormatARGB4444() {
		RGBImage.testDynamicOutputFormat(true, OutputFormat.ARGB4444);
		RGBImage.testDynamicOutputFormat(false, OutputFormat.ARGB4444);
	}

	@Test
	public static void compareARGB8888Characteristics() {
		RGBImage.compareImageCharacteristics(true, "ARGB8888", "LARGB8888");
		RGBImage.compareImageCharacteristics(false, "ARGB8888", "LARGB8888");
	}

	@Test
	public static void compareRGB888Characteristics() {
		RGBImage.compareImageCharacteristics(true, "RGB888", "LRGB888");
		RGBImage.compareImageCharacteristics(false, "RGB888", "LRGB888");
	}

	@Test
	public static void compareARGB8888Drawing() {
		RGBImage.compareImageDrawing(true, "ARGB8888", "LARGB8888");
		RGBImage.compareImageDrawing(false, "ARGB8888", "LARGB8888");
	}

	@Test
	public static void compareRGB8888Drawing() {
		RGBImage.compareImageDrawing(true, "RGB888", "LRGB888");
		RGBImage.compareImageDrawing(false, "RGB888", "LRGB888");
	}

	/**
	 * Compares only the size and transparency of the two images of the same parity; their pixels
	 * are compared in compareImageDrawing.
	 */
	private static void compareImageCharacteristics(boolean odd, String formatRef, String formatTest) {
		Image imageRef = Image.getImage(getImagePath(odd, formatRef));
		Image imageTest = Image.getImage(getImagePath(odd, formatTest));

		Assert.assertEquals("width", imageRef.getWidth(), imageTest.getWidth());
		Assert.assertEquals("height", imageRef.getHeight(), imageTest.getHeight());
		Assert.assertTrue("isTransparent", imageRef.isTransparent() == imageTest.isTransparent());
	}

	/**
	 * Draws the reference at the origin and the tested image right beside it, then compares each
	 * pixel with the one shifted right by the reference width: with width 21, (3,5) is compared
	 * with (24,5). The flush comes before the assertion, so a mismatch still reaches the screen.
	 */
	private static void compareImageDrawing(boolean odd, String formatRef, String formatTest) {
		Image imageRef = Image.getImage(getImagePath(odd, formatRef));
		Image imageTest = Image.getImage(getImagePath(odd, formatTest));

		DisplayUtil.clean(gc);
		Painter.drawImage(gc, imageRef, 0, 0);
		Painter.drawImage(gc, imageTest, imageRef.getWidth(), 0);

		int error = 0;
		for (int y = 0; y < imageRef.getHeight(); y++) {
			for (int x = 0; x < imageRef.getWidth(); x++) {
				if (gc.readPixel(x + imageRef.getWidth(), y) != gc.readPixel(x, y)) {
					error++;
				}
			}
		}
		display.flush();

		Assert.assertEquals("error", 0L, error);
	}

	private static void testBufferedImage(int w, int h) {
		System.out.println("====================================");
		System.out.println("Test dynamic image " + w + "*" + h);
		try (BufferedImage image = new BufferedImage(w, h);) {

			final GraphicsContext ig = image.getGraphicsContext();
			ig.setColor(0xFF0000);
			// Each quarter is w/2+1 by h/2+1, so neighbors overlap by one line. For w=21 the left
			// fills cover columns 0..10 and the right ones 10..20, with the later color winning on
			// column 10; for w=20 the right fills reach column 20, one past the image.
			Painter.fillRectangle(ig, 0, 0, w / 2 + 1, h / 2 + 1);
			ig.setColor(0x008000);
			Painter.fillRectangle(ig, w / 2, 0, w / 2 + 1, h / 2 + 1);
			ig.setColor(0x0000FF);
			Painter.fillRectangle(ig, 0, h / 2, w / 2 + 1, h / 2 + 1);
			ig.setColor(0xFFFF00);
			Painter.fillRectangle(ig, w / 2, h / 2, w / 2 + 1, h / 2 + 1);
			checkImage(image);
		}
	}

	/**
	 * A MicroUIException while loading becomes a failure that names the path; the image is closed
	 * whether checkImage returns or throws.
	 */
	private static void testRAWImage(boolean odd, String format) {

		System.out.println("====================================");
		String path = getImagePath(odd, format);
		System.out.println("check image " + path);

		try (ResourceImage image = ResourceImage.loadImage(path)) {
			checkImage(image);
		} catch (MicroUIException e) {
			Assert.fail("cannot create image " + path);
		}
	}

	/**
	 * For odd=true and RGB565 this yields .../_AllTests_RGBImage_odd_RGB565.png.
	 */
	private static String getImagePath(boolean odd, String format) {
		return "/com/bravetor/microui/test/gpu/image/_AllTests_RGBImage" + (odd ? "_odd_" : "_even_") + format + ".png";
	}

	/**
	 * Loads one PNG per parity, with no format in its name, and converts it to format, so all
	 * OutputFormat tests share one source image.
	 */
	private static void testDynamicOutputFormat(boolean odd, OutputFormat format) {

		System.out.println("====================================");
		String path = "_AllTests_RGBImage" + (odd ? "_odd" : "_even") + ".png";
		System.out.println("check image " + path + " with format " + format);

		try (ResourceImage image = ResourceImage.loadImage("/com/bravetor/microui/test/gpu/image/" + path, format)) {
			checkImage(image);
		} catch (MicroUIException e) {
			// With error code -8 the method returns without checking anything, so that format
			// passes untested; any other load error fails the test.
			if (-8 == e.getErrorCode()) {
				// assume unsupported
			} else {
				Assert.fail("cannot create image " + path);
			}
		}
	}

	private static void checkImage(Image image) {
		System.out.println("------------------------------------");
		System.out.println("Test TOP LEFT");
		for (int y = 0; y <= 1; ++y) {
			for (int x = 0; x <= 1; ++x) {
				checkImageAt(image, x, y);
			}
		}
		System.out.println("------------------------------------");
		System.out.println("Test BOTTOM RIGHT");
		// The image's right and bottom edges land first on the clip edge, then one pixel past it:
		// with a 240-wide clip and a 21-wide image, x takes 219 and 220.
		for (int y = gc.getClipHeight() - image.getHeight(); y <= gc.getClipHeight() - image.getHeight()
				+ 1; ++y) {
			for (int x = gc.getClipWidth() - image.getWidth(); x <= gc.getClipWidth() - image.getWidth()
					+ 1; ++x) {
				checkImageAt(image, x, y);
			}
		}

		// check clip
		DisplayUtil.testClip(new Runnable() {
			@Override
			public void run() {
				// Drawing at the origin is the operation handed to DisplayUtil.testClip.
				Painter.drawImage(gc, image, 0, 0);
			}
		});
	}

	/**
	 * Corner probes sit one pixel inside each corner yet expect the image's own corner pixel, so
	 * they hold only if that color reaches one pixel inward. The inset of 2 keeps the right and
	 * bottom probes on screen when the image overhangs by one: at x = clip width - image width +
	 * 1, the top-right probe lands on clip width - 1.
	 */
	private static void checkImageAt(Image image, int x, int y) {
		gc.setColor(BACKGROUND);
		Painter.fillRectangle(gc, 0, 0, gc.getClipWidth(), gc.getClipHeight());
		Painter.drawImage(gc, image, x, y);
		Display.getDisplay().flush();

		System.out.println("Check at " + x + "*" + y);
		DisplayUtil.checkPixel(gc, "Top left", x + 1, y + 1, image.readPixel(0, 0));
		DisplayUtil.checkPixel(gc, "Top right", x + image.getWidth() - 2, y + 1, image.readPixel(image.getWidth() - 1, 0));
		DisplayUtil.checkPixel(gc, "Bottom left", x + 1, y + image.getHeight() - 2, image.readPixel(0, image.getHeight() - 1));
		DisplayUtil.checkPixel(gc, "Bottom right", x + image.getWidth() - 2, y + image.getHeight() - 2,
				image.readPixel(image.getWidth() - 1, image.getHeight() - 1));
		// Background probes run only where that neighbor lies inside the clip: left and top need x
		// or y above 0, and right and bottom need the image to end before the clip edge.
		if (x > 0) {
			DisplayUtil.checkPixel(gc, "Left", x - 1, y, BACKGROUND);
		}
		if (y > 0) {
			DisplayUtil.checkPixel(gc, "Top", x, y - 1, BACKGROUND);
		}
		if (x + image.getWidth() < gc.getClipWidth()) {
			DisplayUtil.checkPixel(gc, "Right", x + image.getWidth(), y, BACKGROUND);
		}
		if (y + image.getHeight() < gc.getClipHeight()) {
			DisplayUtil.checkPixel(gc, "Bottom", x, y + image.getHeight(), BACKGROUND);
		}
	}
}

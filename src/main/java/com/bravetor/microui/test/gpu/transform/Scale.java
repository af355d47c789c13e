/*
 * Checks TransformPainter's scaling of a 20x20 image of red, green, blue and yellow quadrants,
 * each case with nearest-neighbor and with bilinear interpolation. Most tests clean the display
 * white, draw the scaled image, then read the middle of each quadrant of the expected area,
 * skipping points off the display; drawAndCheckScale also checks that the pixel just past each
 * side stays white. The display, context and image are static, made once in pre and released in
 * post.
 */
package com.bravetor.microui.test.gpu.transform;

import com.bravetor.microui.util.DisplayUtil;

import ej.drawing.TransformPainter;
import ej.microui.display.BufferedImage;
import ej.microui.display.Display;
import ej.microui.display.GraphicsContext;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * {@link TransformPainter} scaling tests, with both interpolations.
 */
public class Scale {

	private static final int IMAGE_WIDTH = 20;
	private static final int IMAGE_HEIGHT = 20;
	private static final int RED = 0xFF0000;
	private static final int GREEN = 0x008000;
	private static final int BLUE = 0x0000FF;
	private static final int YELLOW = 0xFFFF00;
	private static final int WHITE = 0xFFFFFF;

	private static Display display;
	private static GraphicsContext gc;
	private static BufferedImage bufferedImage;

	@BeforeClass
	public static void pre() {
		DisplayUtil.start();
		display = Display.getDisplay();
		gc = display.getGraphicsContext();
		bufferedImage = DisplayUtil.createImage(IMAGE_WIDTH, IMAGE_HEIGHT);
	}

	@AfterClass
	public static void post() {
		bufferedImage.close();
		DisplayUtil.stop();
	}

	@Test
	public static void testScale() {
		// Twice larger on x, three times on y: a 40x60 image.
		drawAndCheckScale(40, 40, 2, 3, false);
		drawAndCheckScale(40, 40, 2, 3, true);
	}

	@Test
	public static void testScaleSmall() {
		// Half the size: a 10x10 image.
		drawAndCheckScale(40, 40, 0.5f, 0.5f, false);
		drawAndCheckScale(40, 40, 0.5f, 0.5f, true);
	}

	@Test
	public static void testScaleOne() {
		// A factor of 1 draws the image as is.
		drawAndCheckScale(40, 40, 1, 1, false);
		drawAndCheckScale(40, 40, 1, 1, true);
	}

	@Test
	public static void testScaleBorder() {
		// Drawn half out of each border of the display, only the half on the display shows.
		int width = IMAGE_WIDTH * 2;
		int height = IMAGE_HEIGHT * 2;
		for (boolean bilinear : new boolean[] { false, true }) {
			// At x = -20 the left quadrants' middles fall at x = -10 and checkOnDisplay skips
			// them, so those WHITE arguments are never read; only green and yellow at x = 10 are
			// checked. The other three draws cut the right, top and bottom sides the same way.
			drawScale(-width / 2, 40, 2, 2, bilinear);
			checkQuadrants(-width / 2, 40, width, height, WHITE, GREEN, WHITE, YELLOW);
			drawScale(display.getWidth() - width / 2, 40, 2, 2, bilinear);
			checkQuadrants(display.getWidth() - width / 2, 40, width, height, RED, WHITE, BLUE, WHITE);
			drawScale(40, -height / 2, 2, 2, bilinear);
			checkQuadrants(40, -height / 2, width, height, WHITE, WHITE, BLUE, YELLOW);
			drawScale(40, display.getHeight() - height / 2, 2, 2, bilinear);
			checkQuadrants(40, display.getHeight() - height / 2, width, height, RED, GREEN, WHITE, WHITE);
		}
	}

	@Test
	public static void testScaleClip() {
		// With a clip on the left half of the scaled image, only its left quadrants show.
		int width = IMAGE_WIDTH * 2;
		int height = IMAGE_HEIGHT * 2;
		for (boolean bilinear : new boolean[] { false, true }) {
			gc.reset();
			DisplayUtil.clean(gc);
			// The clip spans x 40 to 59, the left half of the 40-pixel-wide scaled image, so the
			// right quadrants' middles at x = 70 must keep the white of clean.
			gc.setClip(40, 40, width / 2, height);
			draw(40, 40, 2, 2, bilinear);
			gc.resetClip();
			checkQuadrants(40, 40, width, height, RED, WHITE, BLUE, WHITE);
		}
	}

	@Test
	public static void testClip() {
		testClip(2, 3, false);
		testClip(2, 3, true);
		testClip(0.5f, 0.5f, false);
		testClip(0.5f, 0.5f, true);
	}

	private static void testClip(final float factorX, final float factorY, final boolean bilinear) {
		DisplayUtil.testClip(new Runnable() {
			@Override
			public void run() {
				// No reset or clean here: DisplayUtil.testClip prepares the context, translation
				// and clip before each run.
				draw(0, 0, factorX, factorY, bilinear);
			}
		});
	}

	private static void drawAndCheckScale(int x, int y, float factorX, float factorY, boolean bilinear) {
		drawScale(x, y, factorX, factorY, bilinear);
		// The expected size truncates, as with (int) (20 * 0.5f) = 10.
		int width = (int) (IMAGE_WIDTH * factorX);
		int height = (int) (IMAGE_HEIGHT * factorY);
		checkQuadrants(x, y, width, height, RED, GREEN, BLUE, YELLOW);
		// nothing is drawn around the scaled image
		DisplayUtil.checkPixel(gc, "left", x - 1, y + height / 2, WHITE);
		DisplayUtil.checkPixel(gc, "top", x + width / 2, y - 1, WHITE);
		// Right and bottom are read at x + width and y + height, the first column and row after
		// the image.
		DisplayUtil.checkPixel(gc, "right", x + width, y + height / 2, WHITE);
		DisplayUtil.checkPixel(gc, "bottom", x + width / 2, y + height, WHITE);
	}

	/**
	 * Checks the middle of each quadrant of the width by height area at (x, y), when it is on the
	 * display.
	 */
	private static void checkQuadrants(int x, int y, int width, int height, int topLeft, int topRight,
			int bottomLeft, int bottomRight) {
		// Integer division sets the points at quarters: for a width of 10 they are x + 2 and x + 6
		// (10 / 4 * 3 = 6, not 7), on either side of the quadrant border at x + 5.
		checkOnDisplay("top left", x + width / 4, y + height / 4, topLeft);
		checkOnDisplay("top right", x + width / 4 * 3, y + height / 4, topRight);
		checkOnDisplay("bottom left", x + width / 4, y + height / 4 * 3, bottomLeft);
		checkOnDisplay("bottom right", x + width / 4 * 3, y + height / 4 * 3, bottomRight);
	}

	private static void checkOnDisplay(String message, int x, int y, int color) {
		// Points off the display are skipped, which lets testScaleBorder pass placeholder colors
		// for the hidden quadrants.
		if (x >= 0 && y >= 0 && x < display.getWidth() && y < display.getHeight()) {
			Assert.assertEquals(message, DisplayUtil.getDisplayColor(color), gc.readPixel(x, y));
		}
	}

	private static void drawScale(int x, int y, float factorX, float factorY, boolean bilinear) {
		gc.reset();
		// Cleaning after reset gives each check a white background, which the checks around the
		// image rely on.
		DisplayUtil.clean(gc);
		draw(x, y, factorX, factorY, bilinear);
		display.flush();
	}

	private static void draw(int x, int y, float factorX, float factorY, boolean bilinear) {
		if (bilinear) {
			TransformPainter.drawScaledImageBilinear(gc, bufferedImage, x, y, factorX, factorY);
		} else {
			TransformPainter.drawScaledImageNearestNeighbor(gc, bufferedImage, x, y, factorX, factorY);
		}
	}
}

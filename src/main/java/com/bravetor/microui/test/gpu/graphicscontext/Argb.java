/*
 * Paints the display in four solid quadrants once before all tests, then checks that bulk
 * readPixels on the display's graphics context and on a loaded PNG image returns, index by index,
 * the same ARGB values as readPixel at the matching coordinate. Every positive test reads a
 * rectangle with offset 0 and scanlength equal to its width, so array index i holds column i %
 * width and row i / width of that rectangle. The failure tests pass a bad offset, a scanlength
 * shorter than the width, or a null array, and expect the declared exception. The static display
 * is set in the class setup, shared by all tests and cleared in the teardown.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import com.bravetor.microui.util.DisplayUtil;

import ej.microui.display.Display;
import ej.microui.display.GraphicsContext;
import ej.microui.display.Painter;
import ej.microui.display.ResourceImage;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Test the readPixels methods of the graphics context and of a PNG resource image, by comparing their results to
 * the pixels read one by one.
 */
public class Argb {

	/**
	 * Quadrant colors carry no alpha bits; the tests only compare readPixels with readPixel, so
	 * these exact values are never asserted.
	 */
	private static final int COLOR_TOP_LEFT = 0xff0000;
	private static final int COLOR_TOP_RIGHT = 0x0000ff;
	private static final int COLOR_BOTTOM_LEFT = 0xffff00;
	private static final int COLOR_BOTTOM_RIGHT = 0x00ff00;

	private static final String IMAGE_PATH = "/com/bravetor/microui/test/gpu/graphicscontext/_AllTests_Argb.png";
	/**
	 * Used as the image size by the full-row and full-column image tests.
	 */
	private static final int IMAGE_WIDTH = 103;
	private static final int IMAGE_HEIGHT = 57;

	private static Display display;

	/**
	 * Quadrant sizes use integer halves, so on an odd display width such as 101 each half is 50
	 * wide and column 100 is left unpainted.
	 */
	@BeforeClass
	public static void setUpBeforeClass() {
		DisplayUtil.start();

		display = Display.getDisplay();
		GraphicsContext graphicsContext = display.getGraphicsContext();

		int displayWidth = display.getWidth();
		int displayHeight = display.getHeight();

		graphicsContext.setColor(COLOR_TOP_LEFT);
		Painter.fillRectangle(graphicsContext, 0, 0, displayWidth / 2, displayHeight / 2);

		graphicsContext.setColor(COLOR_TOP_RIGHT);
		Painter.fillRectangle(graphicsContext, displayWidth / 2, 0, displayWidth / 2, displayHeight / 2);

		graphicsContext.setColor(COLOR_BOTTOM_LEFT);
		Painter.fillRectangle(graphicsContext, 0, displayHeight / 2, displayWidth / 2, displayHeight / 2);

		graphicsContext.setColor(COLOR_BOTTOM_RIGHT);
		Painter.fillRectangle(graphicsContext, displayWidth / 2, displayHeight / 2, displayWidth / 2, displayHeight / 2);

		// Pushes the painted frame out before any test reads pixels.
		display.flush();
	}

	@AfterClass
	public static void tearDownAfterClass() {
		display = null;
		DisplayUtil.stop();
	}

	/**
	 * Walks the packed array row by row; with width 4, index 5 maps to startX + 1, startY + 1.
	 */
	private static void checkArgbArrayAgainstGraphicsContext(int[] argb, GraphicsContext gc, int startX, int startY,
			int width, int height) {

		for (int i = 0; i < width * height; i++) {
			final int x = startX + i % width;
			final int y = startY + i / width;
			Assert.assertEquals(
					"Pixel " + String.valueOf(x) + "," + String.valueOf(y) + " (index " + String.valueOf(i) + ")",
					gc.readPixel(x, y), argb[i]);
		}
	}

	private static void testGraphicsContext(int x, int y, int width, int height) {
		GraphicsContext gc = display.getGraphicsContext();

		int[] argb = new int[width * height];
		// Offset 0 and scanlength equal to width pack the rows with no gaps, matching the index
		// mapping used by the check.
		gc.readPixels(argb, 0, width, x, y, width, height);

		checkArgbArrayAgainstGraphicsContext(argb, gc, x, y, width, height);
	}

	@Test
	public void testGraphicsContext1() {
		testGraphicsContext(0, 0, 4, 4);
	}

	@Test
	public void testGraphicsContext2() {
		// Reads up to pixel 99,99, so the display must be at least 100 by 100.
		testGraphicsContext(50, 50, 50, 50);
	}

	@Test
	public void testGraphicsContext3() { // horizontal line
		// Row height / 2 is the first row of the bottom quadrants and crosses the vertical color
		// boundary.
		testGraphicsContext(0, display.getHeight() / 2, display.getWidth(), 1);
	}

	@Test
	public void testGraphicsContext4() { // vertical line
		testGraphicsContext(display.getWidth() / 2, 0, 1, display.getHeight());
	}

	@Test
	public void testGraphicsContext5() { // single pixel
		testGraphicsContext(display.getWidth() / 2, display.getHeight() / 2, 1, 1);
	}

	@Test(expected = ArrayIndexOutOfBoundsException.class)
	public void testGraphicsContextFailure1() {
		GraphicsContext gc = display.getGraphicsContext();

		int[] argb = new int[4];
		// Offset 5 already lies past the end of the 4-element array.
		gc.readPixels(argb, 5, 2, 20, 20, 2, 2);
	}

	@Test(expected = IllegalArgumentException.class)
	public void testGraphicsContextFailure2() {
		GraphicsContext gc = display.getGraphicsContext();

		int[] argb = new int[4];
		// Scanlength 1 is shorter than the width 2.
		gc.readPixels(argb, 0, 1, 20, 20, 2, 2);
	}

	@Test(expected = IllegalArgumentException.class)
	public void testGraphicsContextFailure3() {
		GraphicsContext gc = display.getGraphicsContext();

		int[] argb = new int[4];
		// Width 3 exceeds scanlength 2, and 3 by 2 would also need 6 slots in a 4-element array.
		gc.readPixels(argb, 0, 2, 20, 20, 3, 2);
	}

	@Test(expected = NullPointerException.class)
	public void testGraphicsContextFailure4() {
		GraphicsContext gc = display.getGraphicsContext();

		int[] argb = null;
		gc.readPixels(argb, 0, 2, 0, 0, 2, 2);
	}

	private static void checkArgbArrayAgainstResourceImage(int[] argb, ResourceImage ri, int startX, int startY,
			int width, int height) {

		for (int i = 0; i < width * height; i++) {
			final int x = startX + i % width;
			final int y = startY + i / width;
			Assert.assertEquals(
					"Pixel " + String.valueOf(x) + "," + String.valueOf(y) + " (index " + String.valueOf(i) + ")",
					ri.readPixel(x, y), argb[i]);
		}
	}

	private static void testResourceImage(int x, int y, int width, int height) {
		// Try-with-resources closes the image after each read, so every call loads it afresh.
		try (ResourceImage ri = ResourceImage.loadImage(IMAGE_PATH)) {
			int[] argb = new int[width * height];
			ri.readPixels(argb, 0, width, x, y, width, height);

			checkArgbArrayAgainstResourceImage(argb, ri, x, y, width, height);
		}
	}

	@Test
	public void testResourceImage1() {
		testResourceImage(0, 0, 4, 4);
	}

	@Test
	public void testResourceImage2() {
		testResourceImage(20, 20, 20, 20);
	}

	@Test
	public void testResourceImage3() { // horizontal line
		// Row 28 is IMAGE_HEIGHT / 2 (57 / 2); the row spans the full 103-pixel width.
		testResourceImage(0, 28, IMAGE_WIDTH, 1);
	}

	@Test
	public void testResourceImage4() { // vertical line
		// Column 51 is IMAGE_WIDTH / 2 (103 / 2).
		testResourceImage(51, 0, 1, IMAGE_HEIGHT);
	}

	@Test
	public void testResourceImage5() { // single pixel
		testResourceImage(51, 28, 1, 1);
	}

	/**
	 * The image failure tests repeat the graphics-context argument cases on the loaded PNG.
	 */
	@Test(expected = ArrayIndexOutOfBoundsException.class)
	public void testResourceImageFailure1() {
		try (ResourceImage ri = ResourceImage.loadImage(IMAGE_PATH)) {

			int[] argb = new int[4];
			ri.readPixels(argb, 5, 2, 20, 20, 2, 2);
		}
	}

	@Test(expected = IllegalArgumentException.class)
	public void testResourceImageFailure2() {
		try (ResourceImage ri = ResourceImage.loadImage(IMAGE_PATH)) {

			int[] argb = new int[4];
			ri.readPixels(argb, 0, 1, 20, 20, 2, 2);
		}
	}

	@Test(expected = IllegalArgumentException.class)
	public void testResourceImageFailure3() {
		try (ResourceImage ri = ResourceImage.loadImage(IMAGE_PATH)) {

			int[] argb = new int[4];
			ri.readPixels(argb, 0, 2, 20, 20, 3, 2);
		}
	}

	@Test(expected = NullPointerException.class)
	public void testResourceImageFailure4() {
		try (ResourceImage ri = ResourceImage.loadImage(IMAGE_PATH)) {

			int[] argb = null;
			ri.readPixels(argb, 0, 2, 0, 0, 2, 2);
		}
	}

}

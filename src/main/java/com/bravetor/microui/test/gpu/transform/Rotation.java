/*
 * Checks rotated drawing of a 20×20 buffered image on the display, with nearest-neighbour and
 * bilinear drawing. Each draw first clears the screen and lays a grey 20-pixel grid, then draws,
 * flushes, and reads one pixel inside each expected colour quadrant. Quadrants are red top-left,
 * green top-right, blue bottom-left and yellow bottom-right. Shared static state is created once
 * in pre() and released in post(), so every test depends on that setup order.
 */
package com.bravetor.microui.test.gpu.transform;

import com.bravetor.microui.util.DisplayUtil;

import ej.drawing.TransformPainter;
import ej.microui.display.BufferedImage;
import ej.microui.display.Display;
import ej.microui.display.GraphicsContext;
import ej.microui.display.Painter;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class Rotation {

	private static final int IMAGE_WIDTH = 20;
	private static final int IMAGE_HEIGHT = 20;
	/**
	 * 28 is the diagonal of the 20×20 image (about 28.28) rounded down, the span of a 45° rotated
	 * image along each axis.
	 */
	private static final int DIAG = 28;
	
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
	public static void testRotateImage01NearestNeighbour() {
		testRotateImage01(false);
	}
	
	@Test
	public static void testRotateImage01NearestBilinear() {
		testRotateImage01(true);
	}

	private static void testRotateImage01(boolean bilinear) {
		int x = 40;
		int y = 40;

		int rx = 100;
		int ry = 100;
		// The image sits at (40,40) and pivots about (100,100), 60 pixels away on each axis, so
		// rotation also moves it across the screen.
		drawRotateImage(rx, ry, 0, x, y, bilinear);
		checkRotateImage0(x, y);

		drawRotateImage(rx, ry, 45, x, y, bilinear);
		// Origin for the 45° checks: 100 - 60 - 10 - 14 = 16, on row 100.
		checkRotateImage45(rx - (rx - x) - IMAGE_WIDTH / 2 - DIAG / 2, ry);

		drawRotateImage(rx, ry, -45, x, y, bilinear);
		checkRotateImageM45(rx, ry - (ry - y) - IMAGE_WIDTH / 2 - DIAG / 2);

		drawRotateImage(rx, ry, 90, x, y, bilinear);
		// At 90° the image corner lands at (40, 160), the y offset of 60 reflected below the
		// pivot.
		checkRotateImage90(rx - (rx - x), ry + (ry - y));

		drawRotateImage(rx, ry, -90, x, y, bilinear);
		// At -90° the corner lands at (160, 40).
		checkRotateImageM90(rx + (rx - x), ry - (ry - y));
	}

	@Test
	public static void testRotateImage02NearestNeighbour() {
		testRotateImage02(false);
	}
	
	@Test
	public static void testRotateImage02Bilinear() {
		testRotateImage02(true);
	}

	private static void testRotateImage02(boolean bilinear) {
		int x = 60;
		int y = 60;

		// rotate on top left corner pixel
		drawRotateImage(x, y, 0, x, y, bilinear);
		checkRotateImage0(x, y);

		drawRotateImage(x, y, 45, x, y, bilinear);
		checkRotateImage45(x, y);

		drawRotateImage(x, y, -45, x, y, bilinear);
		checkRotateImageM45(x, y);
		
		drawRotateImage(x, y, 90, x, y, bilinear);
		checkRotateImage90(x, y);

		drawRotateImage(x, y, -90, x, y, bilinear);
		checkRotateImageM90(x, y);
	}

	/**
	 * Samples the centre of each 10×10 quadrant, at offsets 5 and 15 from the origin.
	 */
	private static void checkRotateImage0(int x, int y) {
		Assert.assertEquals("check 0 R", DisplayUtil.getDisplayColor(0x00FF0000), gc.readPixel(x + IMAGE_WIDTH / 4, y + IMAGE_HEIGHT / 4));
		Assert.assertEquals("check 0 G", DisplayUtil.getDisplayColor(0x00008000), gc.readPixel(x + IMAGE_WIDTH / 4 * 3, y + IMAGE_HEIGHT / 4));
		Assert.assertEquals("check 0 B", DisplayUtil.getDisplayColor(0x000000FF), gc.readPixel(x + IMAGE_WIDTH / 4, y + IMAGE_HEIGHT / 4 * 3));
		Assert.assertEquals("check 0 Y", DisplayUtil.getDisplayColor(0x00FFFF00), gc.readPixel(x + IMAGE_WIDTH / 4 * 3, y + IMAGE_HEIGHT / 4 * 3));
	}

	/**
	 * Reads along a diamond: R and Y on row y at x+7 and x+21, G and B at x+14, 7 pixels above and
	 * below.
	 */
	private static void checkRotateImage45(int x, int y) {
		Assert.assertEquals("check 45 R", DisplayUtil.getDisplayColor(0x00FF0000), gc.readPixel(x + DIAG / 4, y));
		Assert.assertEquals("check 45 G", DisplayUtil.getDisplayColor(0x00008000), gc.readPixel(x + DIAG / 2, y - DIAG / 4));
		Assert.assertEquals("check 45 B", DisplayUtil.getDisplayColor(0x000000FF), gc.readPixel(x + DIAG / 2, y + DIAG / 4));
		Assert.assertEquals("check 45 Y", DisplayUtil.getDisplayColor(0x00FFFF00), gc.readPixel(x + DIAG / 4 * 3, y));
	}

	/**
	 * The diamond stands vertically: R and Y in column x at y+7 and y+21, G and B on row y+14, 7
	 * pixels right and left.
	 */
	private static void checkRotateImageM45(int x, int y) {
		Assert.assertEquals("check -45 R", DisplayUtil.getDisplayColor(0x00FF0000), gc.readPixel(x, y + DIAG / 4));
		Assert.assertEquals("check -45 G", DisplayUtil.getDisplayColor(0x00008000), gc.readPixel(x + DIAG / 4, y + DIAG / 2));
		Assert.assertEquals("check -45 B", DisplayUtil.getDisplayColor(0x000000FF), gc.readPixel(x - DIAG / 4, y + DIAG / 2));
		Assert.assertEquals("check -45 Y", DisplayUtil.getDisplayColor(0x00FFFF00), gc.readPixel(x, y + DIAG / 4 * 3));
	}

	/**
	 * The quadrants are expected above the given origin, with red at (x+5, y-5) and green further
	 * up at (x+5, y-15).
	 */
	private static void checkRotateImage90(int x, int y) {
		Assert.assertEquals("check 90 R", DisplayUtil.getDisplayColor(0x00FF0000), gc.readPixel(x + IMAGE_WIDTH / 4, y - IMAGE_HEIGHT / 4));
		Assert.assertEquals("check 90 G", DisplayUtil.getDisplayColor(0x00008000), gc.readPixel(x + IMAGE_WIDTH / 4, y - IMAGE_HEIGHT / 4 * 3));
		Assert.assertEquals("check 90 B", DisplayUtil.getDisplayColor(0x000000FF), gc.readPixel(x + IMAGE_WIDTH / 4 * 3, y - IMAGE_HEIGHT / 4));
		Assert.assertEquals("check 90 Y", DisplayUtil.getDisplayColor(0x00FFFF00), gc.readPixel(x + IMAGE_WIDTH / 4 * 3, y - IMAGE_HEIGHT / 4 * 3));
	}

	/**
	 * Mirror of the 90° check: quadrants lie left of and below the origin, at offsets of 5 and 15.
	 */
	private static void checkRotateImageM90(int x, int y) {
		Assert.assertEquals("check -90 R", DisplayUtil.getDisplayColor(0x00FF0000), gc.readPixel(x - IMAGE_WIDTH / 4, y + IMAGE_HEIGHT / 4));
		Assert.assertEquals("check -90 G", DisplayUtil.getDisplayColor(0x00008000), gc.readPixel(x - IMAGE_WIDTH / 4, y + IMAGE_HEIGHT / 4 * 3));
		Assert.assertEquals("check -90 B", DisplayUtil.getDisplayColor(0x000000FF), gc.readPixel(x - IMAGE_WIDTH / 4 * 3, y + IMAGE_HEIGHT / 4));
		Assert.assertEquals("check -90 Y", DisplayUtil.getDisplayColor(0x00FFFF00), gc.readPixel(x - IMAGE_WIDTH / 4 * 3, y + IMAGE_HEIGHT / 4 * 3));
	}

	@Test
	public static void testClip() {
		// Each of the five angles is run with bilinear first, then with nearest-neighbour.
		testClip(bufferedImage, 0, true);
		testClip(bufferedImage, 45, true);
		testClip(bufferedImage, 90, true);
		testClip(bufferedImage, -45, true);
		testClip(bufferedImage, -90, true);
		testClip(bufferedImage, 0, false);
		testClip(bufferedImage, 45, false);
		testClip(bufferedImage, 90, false);
		testClip(bufferedImage, -45, false);
		testClip(bufferedImage, -90, false);
	}

	/**
	 * The image pivots about its own centre, (10,10) for this image, and is drawn at the origin of
	 * the graphics context.
	 */
	private static void testClip(BufferedImage image, int rotationAngle, boolean bilinear) {
		final int rotationX = image.getWidth() / 2;
		final int rotationY = image.getHeight() / 2;
		DisplayUtil.testClip(new Runnable() {
			@Override
			public void run() {
				// test clip
				if (bilinear) {
					TransformPainter.drawRotatedImageBilinear(gc, image, 0, 0, rotationX, rotationY, rotationAngle);
				} else {
					TransformPainter.drawRotatedImageNearestNeighbor(gc, image, 0, 0, rotationX, rotationY, rotationAngle);
				}
			}
		});
	}

	private static void drawRotateImage(int rotationX, int rotationY, int rotationAngle, int x, int y, boolean bilinear) {
		// Clearing first keeps pixels from the previous angle from satisfying the next checks.
		clean();
		if (bilinear) {
			TransformPainter.drawRotatedImageBilinear(gc, bufferedImage, x, y, rotationX, rotationY, rotationAngle);
		} else {
			TransformPainter.drawRotatedImageNearestNeighbor(gc, bufferedImage, x, y, rotationX, rotationY, rotationAngle);
		}
		// Flushes after the draw, before the caller's checks read pixels from gc.
		Display.getDisplay().flush();
	}

	/**
	 * Clean screen.
	 */
	private static void clean() {
		// Afterwards grey lines are drawn at every multiple of 20 up to the display size, so the
		// screen is not a flat fill around the drawn image.
		DisplayUtil.clean(gc);
		int width = display.getWidth();
		int height = display.getHeight();
		// vertical line
		gc.setColor(0x808080);
		for (int i = IMAGE_WIDTH; i <= width; i += IMAGE_WIDTH) {
			Painter.drawVerticalLine(gc, i, 0, height);
		}
		// horizontal line
		for (int i = IMAGE_HEIGHT; i <= height; i += IMAGE_HEIGHT) {
			Painter.drawHorizontalLine(gc, 0, i, width);
		}
	}


}

/*
 * Checks that copying a region of a BufferedImage onto that same image gives the expected pixels
 * when source and destination are apart, identical or partly overlapping, each at full and at half
 * alpha. Each case repaints the image as four coloured quadrants and builds the expected picture
 * in a separate image before the in-place copy. It then copies through the image's own graphics
 * context, shows the image before and after on the display, and compares the destination plus a
 * one-pixel border with the expected picture. The display is started once before the tests and
 * stopped after them.
 */
package com.bravetor.microui.test.gpu.image;

import com.bravetor.microui.util.DisplayUtil;

import ej.microui.display.BufferedImage;
import ej.microui.display.Display;
import ej.microui.display.GraphicsContext;
import ej.microui.display.Image;
import ej.microui.display.Painter;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class OverlapImageRegion {

	@BeforeClass
	public static void pre() {
		DisplayUtil.start();
	}

	@AfterClass
	public static void post() {
		DisplayUtil.stop();
	}

	@Test
	public static void testNoOverlap() {
		System.out.println("DrawImageRegion.testNoOverlap()");

		try (BufferedImage image = new BufferedImage(100, 100)) {

			int w = image.getWidth() / 2;
			int h = image.getHeight() / 2;

			// w and h are both 50, so the 20x20 source at (40,40) straddles all four quadrants
			// painted by reset, 10x10 of each colour; an offset of 30 puts each destination clear
			// of it, for example top left copies to (10,10).
			drawAndCheckRegion("[top left]", image, w - 10, h - 10, 20, 20, w - 10 - 30, h - 10 - 30);

			drawAndCheckRegion("[bottom left]", image, w - 10, h - 10, 20, 20, w - 10 - 30, h - 10 + 30);

			drawAndCheckRegion("[top right]", image, w - 10, h - 10, 20, 20, w - 10 + 30, h - 10 - 30);

			drawAndCheckRegion("[bottom right]", image, w - 10, h - 10, 20, 20, w - 10 + 30, h - 10 + 30);

			// Full-width strips cover all 100 columns at x 0, so the check's left border column
			// lies outside the image and checkRegion drops it.
			drawAndCheckRegion("[full width  / top]", image, 0, h - 10, w * 2, 20, 0, h - 10 - 30);

			drawAndCheckRegion("[full width / bottom]", image, 0, h - 10, w * 2, 20, 0, h - 10 + 30);

			drawAndCheckRegion("[full height / left]", image, w - 10, 0, 20, h * 2, w - 10 - 30, 0);

			drawAndCheckRegion("[full height / right]", image, w - 10, 0, 20, h * 2, w - 10 + 30, 0);
		}
	}

	@Test
	public static void testFullOverlap() {
		System.out.println("DrawImageRegion.testFullOverlap()");

		try (BufferedImage image = new BufferedImage(100, 100)) {

			int w = image.getWidth() / 2;
			int h = image.getHeight() / 2;

			// Source and destination are the same rectangle, so the expected picture is the region
			// blended onto itself.
			drawAndCheckRegion("[full overlap]", image, w - 10, h - 10, 20, 20, w - 10, h - 10);
		}
	}

	@Test
	public static void testOverlapTwoDifferentIterations() {

		System.out.println("DrawImageRegion.testOverlapTwoDifferentIterations()");

		try (BufferedImage image = new BufferedImage(100, 100)) {

			int w = image.getWidth() / 2;
			int h = image.getHeight() / 2;

			int r = 20;

			// With r = 20 the source starts at (40,40); an offset of 13 moves the destination by
			// 13 along each tested axis, leaving a 7-pixel band shared by source and destination.
			int offset = 13;

			drawAndCheckRegion("[left]", image, w - r / 2, h - r / 2, r, r, w - r / 2 - offset, h - r / 2);
			drawAndCheckRegion("[right]", image, w - r / 2, h - r / 2, r, r, w - r / 2 + offset, h - r / 2);
			drawAndCheckRegion("[top]", image, w - r / 2, h - r / 2, r, r, w - r / 2, h - r / 2 - offset);
			drawAndCheckRegion("[bottom]", image, w - r / 2, h - r / 2, r, r, w - r / 2, h - r / 2 + offset);

			drawAndCheckRegion("[top left]", image, w - r / 2, h - r / 2, r, r, w - r / 2 - offset, h - r / 2 - offset);
			drawAndCheckRegion("[bottom left]", image, w - r / 2, h - r / 2, r, r, w - r / 2 - offset,
					h - r / 2 + offset);
			drawAndCheckRegion("[top right]", image, w - r / 2, h - r / 2, r, r, w - r / 2 + offset,
					h - r / 2 - offset);
			drawAndCheckRegion("[bottom right]", image, w - r / 2, h - r / 2, r, r, w - r / 2 + offset,
					h - r / 2 + offset);

			drawAndCheckRegion("[full height / left]", image, w - r / 2, 0, r, h * 2, w - r / 2 - offset, 0);
			drawAndCheckRegion("[full height / right]", image, w - r / 2, 0, r, h * 2, w - r / 2 + offset, 0);

			drawAndCheckRegion("[full width / top]", image, 0, h - r / 2, w * 2, r, 0, h - r / 2 - offset);
			drawAndCheckRegion("[full width / bottom]", image, 0, h - r / 2, w * 2, r, 0, h - r / 2 + offset);
		}
	}

	@Test
	public static void testOverlapSeveralDifferentIterations() {

		System.out.println("DrawImageRegion.testOverlapSeveralDifferentIterations()");

		try (BufferedImage image = new BufferedImage(100, 100)) {

			int w = image.getWidth() / 2;
			int h = image.getHeight() / 2;

			int r = 20;

			// An offset of 3 leaves a 17-pixel band shared by source and destination.
			int offset = 3;

			drawAndCheckRegion("[left]", image, w - r / 2, h - r / 2, r, r, w - r / 2 - offset, h - r / 2);
			drawAndCheckRegion("[right]", image, w - r / 2, h - r / 2, r, r, w - r / 2 + offset, h - r / 2);
			drawAndCheckRegion("[top]", image, w - r / 2, h - r / 2, r, r, w - r / 2, h - r / 2 - offset);
			drawAndCheckRegion("[bottom]", image, w - r / 2, h - r / 2, r, r, w - r / 2, h - r / 2 + offset);

			drawAndCheckRegion("[top left]", image, w - r / 2, h - r / 2, r, r, w - r / 2 - offset, h - r / 2 - offset);
			drawAndCheckRegion("[bottom left]", image, w - r / 2, h - r / 2, r, r, w - r / 2 - offset,
					h - r / 2 + offset);
			drawAndCheckRegion("[top right]", image, w - r / 2, h - r / 2, r, r, w - r / 2 + offset,
					h - r / 2 - offset);
			drawAndCheckRegion("[bottom right]", image, w - r / 2, h - r / 2, r, r, w - r / 2 + offset,
					h - r / 2 + offset);

			drawAndCheckRegion("[full height / left]", image, w - r / 2, 0, r, h * 2, w - r / 2 - offset, 0);
			drawAndCheckRegion("[full height / right]", image, w - r / 2, 0, r, h * 2, w - r / 2 + offset, 0);

			drawAndCheckRegion("[full width  / top]", image, 0, h - r / 2, w * 2, r, 0, h - r / 2 - offset);
			drawAndCheckRegion("[full width / bottom]", image, 0, h - r / 2, w * 2, r, 0, h - r / 2 + offset);
		}
	}

	@Test
	public static void testOverlapSeveralSameIterations() {

		System.out.println("DrawImageRegion.testOverlapSeveralSameIterations()");

		try (BufferedImage image = new BufferedImage(100, 100)) {

			int w = image.getWidth() / 2;
			int h = image.getHeight() / 2;

			int r = 20;

			// An offset of 4 leaves a 16-pixel band shared by source and destination.
			int offset = 4;

			drawAndCheckRegion("[left]", image, w - r / 2, h - r / 2, r, r, w - r / 2 - offset, h - r / 2);
			drawAndCheckRegion("[right]", image, w - r / 2, h - r / 2, r, r, w - r / 2 + offset, h - r / 2);
			drawAndCheckRegion("[top]", image, w - r / 2, h - r / 2, r, r, w - r / 2, h - r / 2 - offset);
			drawAndCheckRegion("[bottom]", image, w - r / 2, h - r / 2, r, r, w - r / 2, h - r / 2 + offset);

			drawAndCheckRegion("[top left]", image, w - r / 2, h - r / 2, r, r, w - r / 2 - offset, h - r / 2 - offset);
			drawAndCheckRegion("[bottom left]", image, w - r / 2, h - r / 2, r, r, w - r / 2 - offset,
					h - r / 2 + offset);
			drawAndCheckRegion("[top right]", image, w - r / 2, h - r / 2, r, r, w - r / 2 + offset,
					h - r / 2 - offset);
			drawAndCheckRegion("[bottom right]", image, w - r / 2, h - r / 2, r, r, w - r / 2 + offset,
					h - r / 2 + offset);

			drawAndCheckRegion("[full height / left]", image, w - r / 2, 0, r, h * 2, w - r / 2 - offset, 0);
			drawAndCheckRegion("[full height / right]", image, w - r / 2, 0, r, h * 2, w - r / 2 + offset, 0);

			drawAndCheckRegion("[full width  / top]", image, 0, h - r / 2, w * 2, r, 0, h - r / 2 - offset);
			drawAndCheckRegion("[full width / bottom]", image, 0, h - r / 2, w * 2, r, 0, h - r / 2 + offset);
		}
	}

	/**
	 * Runs each case opaque (0xFF) and then at alpha 128, so both a plain copy and a blended copy
	 * are checked; reset at the start of each run keeps the second run from seeing the first run's
	 * result.
	 */
	private static void drawAndCheckRegion(String msg, BufferedImage image, int srcX, int srcY, int width, int height,
			int dstX, int dstY) {
		drawAndCheckRegion(msg, image, srcX, srcY, width, height, dstX, dstY, 0xFF);
		drawAndCheckRegion(msg, image, srcX, srcY, width, height, dstX, dstY, 128);
	}

	/**
	 * Resets the image, captures the expected result, performs the overlapping copy, shows it,
	 * waits, and then compares; the expected copy must be built before the in-place draw because
	 * it reads the unmodified source pixels.
	 */
	private static void drawAndCheckRegion(String msg, BufferedImage image, int srcX, int srcY, int width, int height,
			int dstX, int dstY, int alpha) {

		// reset
		reset(image);

		// buffer wont be modified
		try (BufferedImage compare = getCopyOfImage(image, srcX, srcY, width, height, dstX, dstY, alpha)) {

			// draw image with a rectangle around the source area
			Display display = Display.getDisplay();
			GraphicsContext gc = display.getGraphicsContext();
			gc.setColor(0xFFFFFF);
			// The display gets a white background, the untouched image at the origin, then an
			// outline of the source area in the still-current white colour.
			Painter.fillRectangle(gc, 0, 0, gc.getWidth(), gc.getHeight());
			Painter.drawImage(gc, image, 0, 0);
			Painter.drawRectangle(gc, srcX, srcY, width, height);

			// draw image onto itself, resulting in overlapping operation
			Painter.drawImageRegion(image.getGraphicsContext(), image, srcX, srcY, width, height, dstX, dstY, alpha);

			// The modified image is drawn at x 110, right of the original, so before and after
			// appear side by side.
			Painter.drawImage(gc, image, image.getWidth() + 10, 0);

			display.flush();

			// Keeps the flushed frame visible for half a second; sleep ignores interruption.
			sleep(500);

			// check
			checkRegion(msg, image, compare, dstX, dstY);
		}
	}

	private static void sleep(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// do nothing
		}
	}

	/**
	 * compare is (width+2)x(height+2): first the destination area with a one-pixel margin is
	 * copied in unchanged, then the source region is drawn at (1,1) with the given alpha over that
	 * content, as the in-place copy will do. The caller closes it through try-with-resources.
	 */
	private static BufferedImage getCopyOfImage(BufferedImage image, int srcX, int srcY, int width, int height,
			int dstX, int dstY, int alpha) {
		// buffer wont be modified
		BufferedImage compare = new BufferedImage(width + 2, height + 2);
		GraphicsContext igc = compare.getGraphicsContext();
		// For a 20x20 copy to (27,40) this takes the 22x22 block starting at (26,39).
		Painter.drawImageRegion(igc, image, dstX - 1, dstY - 1, width + 2, height + 2, 0, 0);
		Painter.drawImageRegion(igc, image, srcX, srcY, width, height, 1, 1, alpha);
		return compare;
	}

	/**
	 * Compares the destination area of image, with its one-pixel border, to compare, clipping the
	 * area to the image bounds.
	 */
	private static void checkRegion(String msg, BufferedImage image, Image compare, int dstX, int dstY) {

		System.out.println(msg);
		int width = compare.getWidth();
		int height = compare.getHeight();

		int srcX = 0;
		int srcY = 0;

		// Stepping back one pixel aligns image with compare's (0,0), which holds the border.
		dstX--;
		dstY--;

		// When the destination sits on the left or top edge, the border row or column would be at
		// -1; it is dropped by starting at 0 and reading compare from index 1. For example dstX 0
		// gives dstX 0, width 21 for a 20-wide region, and srcX 1.
		if (dstX < 0) {
			dstX = 0;
			width--;
			srcX++;
		}
		if (dstY < 0) {
			dstY = 0;
			height--;
			srcY++;
		}

		int gcw = image.getWidth();
		int gch = image.getHeight();

		// The far edge is clipped to the image. For a full-width strip, width 102 becomes 101
		// after the left clamp, dstEndX 100 is cut to 99, and width ends at 100, matching image
		// columns 0..99 to compare columns 1..100.
		int dstEndX = dstX + width - 1;
		int dstEndY = dstY + height - 1;

		dstEndX = dstEndX >= gcw ? gcw - 1 : dstEndX;
		dstEndY = dstEndY >= gch ? gch - 1 : dstEndY;

		width = dstEndX - dstX + 1;
		height = dstEndY - dstY + 1;

		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Reported coordinates are relative to the checked area, not to the image.
				Assert.assertEquals("(" + x + "," + y + ")\t", compare.readPixel(srcX + x, srcY + y),
						image.readPixel(dstX + x, dstY + y));
			}
		}
	}

	/**
	 * For the 100x100 image used here the four 50x50 fills (red, green, blue, yellow) cover every
	 * pixel, so each case starts from the same picture whatever the previous case left.
	 */
	private static void reset(BufferedImage image) {

		GraphicsContext gc = image.getGraphicsContext();

		int w = gc.getWidth() / 2;
		int h = gc.getHeight() / 2;

		gc.setColor(0xFF0000); // RED
		Painter.fillRectangle(gc, 0, 0, w, h);

		gc.setColor(0x008000); // GREEN
		Painter.fillRectangle(gc, w, 0, w, h);

		gc.setColor(0x0000FF); // BLUE
		Painter.fillRectangle(gc, 0, h, w, h);

		gc.setColor(0xFFFF00); // YELLOW
		Painter.fillRectangle(gc, w, h, w, h);
	}
}

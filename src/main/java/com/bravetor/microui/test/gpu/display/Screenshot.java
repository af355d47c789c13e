/*
 * Checks that copying all or part of the display into a BufferedImage with
 * Painter.drawDisplayRegion reproduces what is on screen. Before each test, setUp paints four
 * solid quadrants and waits for the flush to finish. Each test then copies a region and compares
 * it pixel by pixel, either against the expected quadrant color or against the display's own
 * readPixel. The display is started once for the class and kept in a static field, which is
 * cleared again after all tests.
 */
package com.bravetor.microui.test.gpu.display;

import com.bravetor.microui.util.DisplayUtil;

import ej.microui.display.BufferedImage;
import ej.microui.display.Display;
import ej.microui.display.GraphicsContext;
import ej.microui.display.Painter;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class Screenshot {

	private static final int COLOR_TOP_LEFT = 0xFF0000;
	private static final int COLOR_TOP_RIGHT = 0x0000FF;
	private static final int COLOR_BOTTOM_LEFT = 0xFFFF00;
	private static final int COLOR_BOTTOM_RIGHT = 0x00FF00;
	/**
	 * Expected colors are OR-ed with this mask so they match the fully opaque pixel that the
	 * image's readPixel is asserted to return.
	 */
	private static final int ALPHA_BITMASK = 0xFF000000;
	static Display display = null;

	@BeforeClass
	public static void setUpBeforeClass() {
		DisplayUtil.start();
		display = Display.getDisplay();
	}

	@AfterClass
	public static void tearDownAfterClass() {
		display = null;
		DisplayUtil.stop();
	}

	@Before
	public void setUp() {
		// draw checkers
		GraphicsContext gc = display.getGraphicsContext();
		int displayWidth = display.getWidth();
		int displayHeight = display.getHeight();
		gc.setColor(COLOR_TOP_LEFT);
		// The halves use integer division, the same boundary the tests use with x < width / 2 and
		// y < height / 2.
		Painter.fillRectangle(gc, 0, 0, displayWidth / 2, displayHeight / 2);
		gc.setColor(COLOR_TOP_RIGHT);
		Painter.fillRectangle(gc, displayWidth / 2, 0, displayWidth / 2, displayHeight / 2);
		gc.setColor(COLOR_BOTTOM_LEFT);
		Painter.fillRectangle(gc, 0, displayHeight / 2, displayWidth / 2, displayHeight / 2);
		gc.setColor(COLOR_BOTTOM_RIGHT);
		Painter.fillRectangle(gc, displayWidth / 2, displayHeight / 2, displayWidth / 2, displayHeight / 2);
		display.flush();
		// Waiting for the flush to complete ensures that drawDisplayRegion reads the painted
		// quadrants and not older content.
		display.waitFlushCompleted();
	}

	@Test
	public void testScreenshot() {
		try (BufferedImage screenshot = new BufferedImage(display.getWidth(), display.getHeight())) {
			GraphicsContext gc = screenshot.getGraphicsContext();
			Painter.drawDisplayRegion(gc, 0, 0, display.getWidth(), display.getHeight(), 0, 0);
			for (int y = 0; y < display.getHeight(); y++) {
				for (int x = 0; x < display.getWidth(); x++) {
					int referenceColor;
					// The quadrant is picked with the same halves as in setUp; for example, on a
					// 320-pixel-wide display x = 159 is on the left and x = 160 is on the right.
					if (x < display.getWidth() / 2) {
						if (y < display.getHeight() / 2) {
							referenceColor = COLOR_TOP_LEFT;
						} else {
							referenceColor = COLOR_BOTTOM_LEFT;
						}
					} else {
						if (y < display.getHeight() / 2) {
							referenceColor = COLOR_TOP_RIGHT;
						} else {
							referenceColor = COLOR_BOTTOM_RIGHT;
						}
					}
					// getDisplayColor maps the reference color to what the display can actually
					// show, so the check still holds when the display's color depth is lower than
					// 24 bits.
					Assert.assertEquals("Pixel " + x + "," + y,
							display.getDisplayColor(referenceColor) | ALPHA_BITMASK,
							screenshot.readPixel(x, y));
				}
			}
		}
	}

	@Test
	public void testScreenshotIdenticalToScreen() {
		try (BufferedImage screenshot = new BufferedImage(display.getWidth(), display.getHeight())) {
			GraphicsContext gc = screenshot.getGraphicsContext();
			Painter.drawDisplayRegion(gc, 0, 0, display.getWidth(), display.getHeight(), 0, 0);
			for (int y = 0; y < display.getHeight(); y++) {
				for (int x = 0; x < display.getWidth(); x++) {
					// Compares against the live display pixels, with no color conversion, so the
					// copy must match the screen exactly.
					Assert.assertEquals("Pixel " + x + "," + y, display.getGraphicsContext().readPixel(x, y),
							screenshot.readPixel(x, y));
				}
			}
		}
	}

	@Test
	public void testScreenshotMutability() {
		try (BufferedImage screenshot = new BufferedImage(display.getWidth(), display.getHeight())) {
			GraphicsContext gc = screenshot.getGraphicsContext();
			Painter.drawDisplayRegion(gc, 0, 0, display.getWidth(), display.getHeight(), 0, 0);
			// A second graphics context is fetched after the copy, so this test checks that pixels
			// read through it show the copied content.
			GraphicsContext sgc = screenshot.getGraphicsContext();
			for (int y = 0; y < display.getHeight(); y++) {
				for (int x = 0; x < display.getWidth(); x++) {
					int referenceColor;
					if (x < display.getWidth() / 2) {
						if (y < display.getHeight() / 2) {
							referenceColor = COLOR_TOP_LEFT;
						} else {
							referenceColor = COLOR_BOTTOM_LEFT;
						}
					} else {
						if (y < display.getHeight() / 2) {
							referenceColor = COLOR_TOP_RIGHT;
						} else {
							referenceColor = COLOR_BOTTOM_RIGHT;
						}
					}
					Assert.assertEquals("Pixel " + x + "," + y,
							display.getDisplayColor(referenceColor) | ALPHA_BITMASK,
							sgc.readPixel(x, y));
				}
			}
		}
	}

	@Test
	public void testSmallScreenshot() {
		try (BufferedImage screenshot = new BufferedImage(2, 2)) {
			GraphicsContext gc = screenshot.getGraphicsContext();
			// The source starts one pixel above and to the left of the center, so the 2x2 copy
			// takes one pixel from each quadrant; for example, on a 320x240 display it copies
			// columns 159–160 and rows 119–120.
			Painter.drawDisplayRegion(gc, display.getWidth() / 2 - 1, display.getHeight() / 2 - 1, 2, 2, 0, 0);
			Assert.assertEquals("Pixel 0,0", display.getDisplayColor(COLOR_TOP_LEFT) | ALPHA_BITMASK,
					screenshot.readPixel(0, 0));
			Assert.assertEquals("Pixel 1,0", display.getDisplayColor(COLOR_TOP_RIGHT) | ALPHA_BITMASK,
					screenshot.readPixel(1, 0));
			Assert.assertEquals("Pixel 0,1", display.getDisplayColor(COLOR_BOTTOM_LEFT) | ALPHA_BITMASK,
					screenshot.readPixel(0, 1));
			Assert.assertEquals("Pixel 1,1", display.getDisplayColor(COLOR_BOTTOM_RIGHT) | ALPHA_BITMASK,
					screenshot.readPixel(1, 1));
		}
	}
}

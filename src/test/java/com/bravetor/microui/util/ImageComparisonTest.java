/*
 * Checks that ImageComparison.compare accepts a drawing matching a 20x20 reference mask and throws
 * an AssertionError naming the first wrong pixel otherwise. Before each test the display is
 * refilled and a red 10x10 square is drawn at 105,105, so with the offset 100,100 it lines up with
 * the mask's drawn area.
 */
package com.bravetor.microui.util;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ej.microui.MicroUI;
import ej.microui.display.Display;
import ej.microui.display.GraphicsContext;
import ej.microui.display.Painter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * {@link ImageComparison#compare(GraphicsContext, ImageComparison.Reference, int, int)} reads the
 * reference's alpha as a mask: drawn, background, or not checked.
 */
public class ImageComparisonTest {

	private static GraphicsContext gc;

	/** A 10x10 square: drawn inside, background outside, the ring between not checked. */
	private static final ImageComparison.Reference SQUARE = new ImageComparison.Reference() {

		@Override
		public int readPixel(int x, int y) {
			// Mask coordinates 5 to 14 map to screen 105 to 114 under the offset 100,100 used by
			// every compare call.
			if (x >= 5 && y >= 5 && x < 15 && y < 15) {
				return 0xFF000000;
			} else if (x >= 4 && y >= 4 && x < 16 && y < 16) {
				// A one-pixel ring, at 4 or 15 on either axis, whose partial alpha marks pixels
				// that are not checked.
				return 0x7F000000;
			}
			// Alpha 0 marks background.
			return 0;
		}

		@Override
		public int getWidth() {
			return 20;
		}

		@Override
		public int getHeight() {
			return 20;
		}
	};

	@BeforeClass
	public static void start() {
		MicroUI.start();
		gc = Display.getDisplay().getGraphicsContext();
	}

	@AfterClass
	public static void stop() {
		MicroUI.stop();
	}

	@Before
	public void drawSquare() {
		gc.reset();
		// Repaints the whole display, so the previous test's pixels are gone.
		Painter.fillRectangle(gc, 0, 0, gc.getWidth(), gc.getHeight());
		gc.setColor(0xFF0000);
		Painter.fillRectangle(gc, 105, 105, 10, 10);
		// in the ring that is not checked
		Painter.writePixel(gc, 104, 104);
	}

	@Test
	public void sameDrawingPasses() {
		ImageComparison.compare(gc, SQUARE, 100, 100);
	}

	@Test
	public void missingPixelFails() {
		gc.setColor(0);
		// Screen 110,112 is mask 10,12, inside the drawn square, so overwriting it with color 0
		// must fail.
		Painter.writePixel(gc, 110, 112);
		assertCompareFails("pixel at 110,112 not drawn");
	}

	@Test
	public void extraPixelFails() {
		// Screen 118,101 is mask 18,1, outside the ring, so a red pixel there must fail.
		Painter.writePixel(gc, 118, 101);
		assertCompareFails("pixel at 118,101 drawn");
	}

	/**
	 * compare reports a mismatch by throwing AssertionError, and its message must contain the
	 * pixel's text.
	 */
	private static void assertCompareFails(String message) {
		try {
			ImageComparison.compare(gc, SQUARE, 100, 100);
		} catch (AssertionError e) {
			assertTrue(e.getMessage(), e.getMessage().contains(message));
			return;
		}
		// Reached only when compare returned normally.
		fail("no comparison error");
	}
}

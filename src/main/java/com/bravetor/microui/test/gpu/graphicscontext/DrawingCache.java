package com.bravetor.microui.test.gpu.graphicscontext;

import com.bravetor.microui.util.DisplayUtil;

import ej.microui.display.BufferedImage;
import ej.microui.display.Display;
import ej.microui.display.Font;
import ej.microui.display.GraphicsContext;
import ej.microui.display.Painter;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Those tests check that display cache is properly invalidated when drawing to a frame buffer using software
 * functions of {@link GraphicsContext}.
 */
public class DrawingCache {

	/** Graphics context test image width in pixels. */
	private static final int PIXEL_COUNT = 150;

	/** Number of times the test is done before completion. */
	private static final int ITERATION_COUNT = 50;

	/** Tested graphics context. */
	private static GraphicsContext gc;

	/** Setup the drawing test suite. */
	@BeforeClass
	public static void setUpBeforeClass() {
		DisplayUtil.start();

		gc = Display.getDisplay().getGraphicsContext();
	}

	/** Terminate the drawing test suite. */
	@AfterClass
	public static void tearDownAfterClass() {
		gc = null;

		DisplayUtil.stop();
	}

	/** Clear the clip area in black. */
	private void clear() {
		gc.setColor(0x000000);
		// Only the current clip area is cleared, not the whole context.
		Painter.fillRectangle(gc, gc.getClipX(), gc.getClipY(), gc.getClipWidth(), gc.getClipHeight());
	}

	/** Draw a white horizontal line at (0,0). */
	private void drawHorizontalLine() {
		gc.setColor(0xFFFFFF);
		Painter.drawHorizontalLine(gc, 0, 0, PIXEL_COUNT);
	}

	/** Read the pixels of the line at (0,0). */
	private void readPixels() {
		for (int x = 0; x < PIXEL_COUNT; x++) {
			gc.readPixel(x, 0);
		}
	}

	/**
	 * Checks that all pixels of the line at (0,0) are black.
	 *
	 * @param i
	 *            iteration index
	 */
	private void checkPixels(int i) {
		for (int x = 0; x < PIXEL_COUNT; x++) {
			int pixel = gc.readPixel(x, 0);
			// Each value read is written straight back, so reads and writes alternate on the same
			// pixels during the check.
			gc.setColor(pixel);
			Painter.writePixel(gc, x, 0);
			// Black reads back with full alpha, hence 0xFF000000 rather than 0x000000.
			Assert.assertEquals("Loop " + i + ", pixel " + x, 0xFF000000, pixel);
		}
	}

	/**
	 * Displays a message telling the user the test is running.
	 */
	private void displayRunningMessage() {
		gc.setColor(0xFFFFFF);
		Painter.drawString(gc, "Test is running. Please wait.", Font.getDefaultFont(), gc.getClipX(),
				gc.getClipY() + gc.getClipHeight() / 2);
	}

	/**
	 * Check that line drawing is correctly cached.
	 */
	@Test
	public void testDrawLine() {
		for (int i = 0; i < ITERATION_COUNT; i++) {
			clear();
			drawHorizontalLine();
			// Reading the white line first loads it into any read cache. If the black drawing that
			// follows does not invalidate that cache, checkPixels reads white and fails.
			readPixels();
			gc.setColor(0x000000);
			Painter.drawHorizontalLine(gc, 0, 0, PIXEL_COUNT);
			checkPixels(i);
			displayRunningMessage();
			Display.getDisplay().flush();
		}
	}

	/**
	 * Check that image drawing is correctly cached.
	 */
	@Test
	public void testDrawImage() {
		try (BufferedImage image = new BufferedImage(PIXEL_COUNT, 1)) {
			GraphicsContext imageGc = image.getGraphicsContext();
			imageGc.setColor(0x000000);
			// The image line is drawn black once, before the loop, and is reused on every
			// iteration.
			Painter.drawHorizontalLine(imageGc, 0, 0, PIXEL_COUNT);

			for (int i = 0; i < ITERATION_COUNT; i++) {
				clear();
				drawHorizontalLine();
				readPixels();
				// Drawing the black image over the white line must turn every pixel read back in
				// checkPixels black.
				Painter.drawImage(gc, image, 0, 0);
				checkPixels(i);
				displayRunningMessage();
				Display.getDisplay().flush();
			}

		}
	}

}

/*
 * Shared helpers for the per-format picto tests. pre starts the display and caches its graphics
 * context, its black and white pixel values and a format tag, so pre must run before any other
 * helper and post after them. drawImageTopLeft and drawImageBottomRight draw each picto size at 81
 * positions around one display corner. After each draw they check an 8x8 grid of 2x2 pixel
 * windows, each of which must hold exactly three black pixels and one white. checkClip hands a
 * drawing of each size to DisplayUtil.testClip.
 */
package com.bravetor.microui.test.gpu.image;

import com.bravetor.microui.util.DisplayUtil;

import ej.microui.display.Display;
import ej.microui.display.GraphicsContext;
import ej.microui.display.Image;
import ej.microui.display.Painter;

import org.junit.Assert;

public class PictoUtil {

	private static final int FIRST_SIZE = 24;
	private static final int LAST_SIZE = 31;

	static Display display;
	static GraphicsContext gc;

	/**
	 * check zeroes nbBlack and nbWhite and read increments them, so they hold counts for the
	 * current 2x2 window only.
	 */
	private static int black, white, nbBlack, nbWhite;

	private static String format;

	static void pre(int bpp) {
		DisplayUtil.start();

		display = Display.getDisplay();
		gc = display.getGraphicsContext();
		black = DisplayUtil.getDisplayColor(0x000000);
		white = DisplayUtil.getDisplayColor(0xFFFFFF);

		// pre(4) gives "A4", which getImage appends to the resource name.
		format = "A" + bpp;
	}

	static void post() {
		DisplayUtil.stop();
	}


	static void drawImageTopLeft(int nbSizes) {
		for (int size = 0; size < nbSizes; size++) {
			// Anchor points from -7 to 1 on each axis; the windows at 1..8 read pixels 1 to 9.
			for (int y = -7; y <= 1; y++) { // 9
				for (int x = -7; x <= 1; x++) { // 9
					Image image = getImage(size + FIRST_SIZE);
					draw(image, x, y, 20); // top-left anchor
					for (int ty = 1; ty <= 8; ty++) {
						for (int tx = 1; tx <= 8; tx++) {
							check(tx, ty);
						}
					}
				}
			}
		}
	}

	static void drawImageBottomRight(int nbSizes) {
		int h = display.getHeight();
		int w = display.getWidth();
		for (int size = 0; size < nbSizes; size++) {
			for (int y = h - 2; y <= h + 6; y++) { // 9
				for (int x = w - 2; x <= w + 6; x++) { // 9
					Image image = getImage(size + FIRST_SIZE);
					draw(image, x, y, 40); // bottom-right anchor
					// Windows from w-10 to w-3 read pixels up to w-2 and h-2, just inside the
					// bottom-right corner.
					for (int ty = h - 10; ty <= h - 3; ty++) {
						for (int tx = w - 10; tx <= w - 3; tx++) {
							check(tx, ty);
						}
					}
				}
			}
		}
	}

	static void checkClip(int nbSizes) {
		for (int size = 0; size < nbSizes; size++) {
			final Image image = getImage(size + FIRST_SIZE);
			DisplayUtil.testClip(new Runnable() {
				@Override
				public void run() {
					Painter.drawImage(gc, image, 0, 0);
				}
			});
		}
	}

	/**
	 * Converts the anchor point to a top-left corner via DisplayUtil, clears the whole display to
	 * white, draws in black and flushes, so each check sees only this one drawing.
	 */
	private static void draw(Image image, int x, int y, int anchor) {
		x = DisplayUtil.computeXLeftTopCorner(x, image.getWidth(), anchor);
		y = DisplayUtil.computeYLeftTopCorner(y, image.getHeight(), anchor);
		gc.setColor(0xFFFFFF);
		Painter.fillRectangle(gc, 0, 0, display.getWidth(), display.getHeight());
		gc.setColor(0x000000);
		Painter.drawImage(gc, image, x, y);
		Display.getDisplay().flush();
	}

	private static void check(int tx, int ty) {
		nbBlack = 0;
		nbWhite = 0;
		read(tx, ty);
		read(tx, ty + 1);
		read(tx + 1, ty + 1);
		read(tx + 1, ty);

		// Each 2x2 window is read in the order top-left, bottom-left, bottom-right, top-right and
		// must hold exactly three black pixels and one white.
		Assert.assertEquals("Invalid nbBlacks at " + tx + ", " + ty, 3, nbBlack);
		Assert.assertEquals("Invalid nbWhite at " + tx + ", " + ty, 1, nbWhite);
	}

	private static void read(int x, int y) {
		int pixel = gc.readPixel(x, y);
		if (pixel == white) {
			nbWhite++;
		} else if (pixel == black) {
			nbBlack++;
		} else {
			// Any value that is neither the cached white nor the cached black fails at once.
			Assert.fail("Invalid pixel color at " + x + ", " + y + " (" + Integer.toHexString(pixel) + ")");
		}
	}

	/**
	 * After pre(1), getImage(24) loads _AllTests_Picto24_A1.png from the test package.
	 */
	static Image getImage(int suffix) {
		return Image.getImage("/com/bravetor/microui/test/gpu/image/_AllTests_Picto" + suffix + "_" + format + ".png");
	}
}

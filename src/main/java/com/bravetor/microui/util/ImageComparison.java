package com.bravetor.microui.util;

import ej.microui.display.GraphicsContext;
import ej.microui.display.Image;

import org.junit.Assert;

/**
 * Compares a drawing on a black background with a reference. The reference's alpha is a mask:
 * 0xFF where the drawing must have drawn, 0 where it must have left the background, and any other
 * alpha where anything is allowed.
 */
public class ImageComparison {

	private static final int BACKGROUND = 0xFF000000;
	private static final int DRAWN = 0xFF;

	/**
	 * A reference to compare a drawing with.
	 */
	public interface Reference {

		/**
		 * Reads a pixel of the reference.
		 *
		 * @param x
		 *            the x.
		 * @param y
		 *            the y.
		 * @return the pixel, whose alpha tells what the drawing must show there.
		 */
		int readPixel(int x, int y);

		/**
		 * Gets the reference's width.
		 *
		 * @return the width.
		 */
		int getWidth();

		/**
		 * Gets the reference's height.
		 *
		 * @return the height.
		 */
		int getHeight();
	}

	private ImageComparison() {
	}

	/**
	 * Compares a drawing with a reference image.
	 *
	 * @param gc
	 *            the graphics context drawn on.
	 * @param reference
	 *            the reference image.
	 * @param x
	 *            the x of the reference's top-left corner in the graphics context.
	 * @param y
	 *            the y of the reference's top-left corner in the graphics context.
	 */
	public static void compare(GraphicsContext gc, final Image reference, int x, int y) {
		compare(gc, new Reference() {

			@Override
			public int readPixel(int x, int y) {
				return reference.readPixel(x, y);
			}

			@Override
			public int getWidth() {
				return reference.getWidth();
			}

			@Override
			public int getHeight() {
				return reference.getHeight();
			}
		}, x, y);
	}

	/**
	 * Compares a drawing with a reference.
	 *
	 * @param gc
	 *            the graphics context drawn on.
	 * @param reference
	 *            the reference.
	 * @param x
	 *            the x of the reference's top-left corner in the graphics context.
	 * @param y
	 *            the y of the reference's top-left corner in the graphics context.
	 */
	public static void compare(GraphicsContext gc, Reference reference, int x, int y) {
		int errors = 0;
		String first = null;
		for (int ry = 0; ry < reference.getHeight(); ry++) {
			for (int rx = 0; rx < reference.getWidth(); rx++) {
				int alpha = reference.readPixel(rx, ry) >>> 24;
				if (alpha != 0 && alpha != DRAWN) {
					continue;
				}
				int pixel = gc.readPixel(x + rx, y + ry);
				boolean drawn = pixel != BACKGROUND;
				if (drawn != (alpha == DRAWN)) {
					errors++;
					if (first == null) {
						first = "pixel at " + (x + rx) + "," + (y + ry) + (drawn ? " drawn" : " not drawn");
					}
				}
			}
		}
		Assert.assertEquals(errors + " wrong pixels, first " + first, 0, errors);
	}
}

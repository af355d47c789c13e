/*
 * Checks that TransformPainter.drawDeformedImage, given the four corners of the source rectangle,
 * renders the same corner colors as a plain Painter.drawImage. pre builds one 20x30 buffered image
 * through DisplayUtil and both tests share it. Each case draws at x, flushes the display, and then
 * compares the image's corner pixels, converted with DisplayUtil.getDisplayColor, with the pixels
 * read back from the graphics context.
 */
package com.bravetor.microui.test.transform;

import com.bravetor.microui.test.util.DisplayUtil;

import ej.drawing.TransformPainter;
import ej.microui.MicroUI;
import ej.microui.display.BufferedImage;
import ej.microui.display.Display;
import ej.microui.display.GraphicsContext;
import ej.microui.display.Image;
import ej.microui.display.Painter;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class Deformation {

	/**
	 * Source size in pixels; with width 20, each case steps x by 21 (width plus a one-pixel gap).
	 */
	private static final int IMAGE_WIDTH = 20;
	private static final int IMAGE_HEIGHT = 30;

	private static Display display;
	private static GraphicsContext gc;
	private static BufferedImage bufferedImage;

	@BeforeClass
	public static void pre() {
		MicroUI.start();
		display = Display.getDisplay();
		gc = display.getGraphicsContext();

		bufferedImage = DisplayUtil.createImage(IMAGE_WIDTH, IMAGE_HEIGHT);
	}

	@AfterClass
	public static void post() {
		bufferedImage.close();
		MicroUI.stop();
	}

	@Test
	public void testDeformation() {
		// The renderings sit side by side: the plain draw at x = 0 and the deformed draw at x =
		// 21.
		int x = 0;

		// Good rendering
		Painter.drawImage(gc, bufferedImage, x, 0);
		display.flush();
		check(gc, bufferedImage, x, 1);
		x += bufferedImage.getWidth() + 1;

		// deformation that does not modify rendering
		int[] xys = new int[4 * 2];// nbPoints * points's coordinates
		// The points go clockwise from the top-left: (0,0), (19,0), (19,29), (0,29) for the 20x30
		// image, which are the image's own corner pixels, so the output should match an undeformed
		// draw.
		xys[2] = bufferedImage.getWidth() - 1;
		xys[4] = bufferedImage.getWidth() - 1;
		xys[5] = bufferedImage.getHeight() - 1;
		xys[7] = bufferedImage.getHeight() - 1;
		TransformPainter.drawDeformedImage(gc, bufferedImage, x, 0, xys);
		display.flush();
		check(gc, bufferedImage, x, 1);
		x += bufferedImage.getWidth() + 1;
	}

	/**
	 * factor scales the offsets of the right and bottom samples, and the int cast truncates; with
	 * factor 1 and width 20, the top-right sample is read at x + 19.
	 */
	private void check(GraphicsContext gc, Image image, int x, float factor) {
		// retrieve the image corners color
		int width = image.getWidth();
		int height = image.getHeight();
		int itl = DisplayUtil.getDisplayColor(image.readPixel(0, 0));
		int itr = DisplayUtil.getDisplayColor(image.readPixel(width - 1, 0));
		int ibl = DisplayUtil.getDisplayColor(image.readPixel(0, height - 1));
		int ibr = DisplayUtil.getDisplayColor(image.readPixel(width - 1, height - 1));

		int gtl = gc.readPixel(x, 0);
		int gtr = gc.readPixel((int) (x + (width - 1) * factor), 0);
		int gbl = gc.readPixel(x, (int) ((height - 1) * factor));
		int gbr = gc.readPixel((int) (x + (width - 1) * factor), (int) ((height - 1) * factor));
		Assert.assertEquals("top left", itl, gtl);
		Assert.assertEquals("top right", itr, gtr);
		Assert.assertEquals("bottom left", ibl, gbl);
		Assert.assertEquals("bottom right", ibr, gbr);
	}

	@Test
	public static void testFlushBoundsAndClip() {
		// *4: nbPoints *2: points's coordinates
		final int[] xys = new int[4 * 2];
		// Here x takes the height and y takes the width, so the 20x30 image gives the points
		// (0,0), (29,0), (29,19), (0,19).
		xys[2] = bufferedImage.getHeight() - 1;
		xys[4] = bufferedImage.getHeight() - 1;
		xys[5] = bufferedImage.getWidth() - 1;
		xys[7] = bufferedImage.getWidth() - 1;

		// The array is final so the anonymous Runnable can capture it; the draw is handed to
		// DisplayUtil.testFlushBoundsAndClip to invoke.
		DisplayUtil.testFlushBoundsAndClip(new Runnable() {

			@Override
			public void run() {
				TransformPainter.drawDeformedImage(gc, bufferedImage, 0, 0, xys);
			}

		});
	}
}

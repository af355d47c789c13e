/*
 * Draws a 20x30 buffered image onto the display twice, first plainly and then through
 * drawDeformedImage with a corner list matching the image's own rectangle. After each draw it
 * compares the four corner pixels read from the graphics context with the image's corners.
 * testClip hands a deformed draw with width and height swapped to DisplayUtil.testClip.
 */
package com.bravetor.microui.test.gpu.transform;

import com.bravetor.microui.util.DisplayUtil;

import ej.drawing.TransformPainter;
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
	private static final int IMAGE_WIDTH = 20;
	private static final int IMAGE_HEIGHT = 30;

	private static Display display;
	private static GraphicsContext gc;
	private static BufferedImage bufferedImage;

	@BeforeClass
	public static void pre() {
		DisplayUtil.start();
		display = Display.getDisplay();
		gc = display.getGraphicsContext();
		// Created once in pre, shared by both tests and closed in post.
		bufferedImage = DisplayUtil.createImage(IMAGE_WIDTH, IMAGE_HEIGHT);
	}

	@AfterClass
	public static void post() {
		bufferedImage.close();
		DisplayUtil.stop();
	}

	@Test
	public void testDeformation() {
		int x = 0;

		// reference drawing
		Painter.drawImage(gc, bufferedImage, x, 0);
		display.flush();
		// A factor of 1 reads the drawing's exact corners; at x = 0 that is (0,0), (19,0), (0,29)
		// and (19,29).
		check(gc, bufferedImage, x, 1);
		// Moves the next drawing one pixel past the previous one: 0 + 20 + 1 = 21.
		x += bufferedImage.getWidth() + 1;

		int[] xys;

		// [0, 0, bw, 0, bw, bh, 0, bh]
		xys = new int[8];
		// Corners go clockwise from top-left as x/y pairs; for 20x30 this gives
		// [0,0,19,0,19,29,0,29], so the deformed draw should match the plain one.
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
	 * Offsets from x and from row 0 are scaled by factor and truncated by the int cast; with width
	 * 20 and factor 1.5, x + 19 * 1.5 = x + 28.5 reads column x + 28. Image pixels pass through
	 * DisplayUtil.getDisplayColor before being compared with pixels read from the graphics
	 * context.
	 */
	private void check(GraphicsContext gc, Image image, int x, float factor) {
		int width = image.getWidth();
		int height = image.getHeight();

		int itl = DisplayUtil.getDisplayColor(image.readPixel(0, 0));
		int itr = DisplayUtil.getDisplayColor(image.readPixel(width - 1, 0));
		int ibl = DisplayUtil.getDisplayColor(image.readPixel(0, height - 1));
		int ibr = DisplayUtil.getDisplayColor(image.readPixel(width - 1, height - 1));

		int gtl = gc.readPixel(x, 0);
		int gtr = gc.readPixel(((int) (x + (width - 1) * factor)), 0);
		int gbl = gc.readPixel(x, ((int) ((height - 1) * factor)));
		int gbr = gc.readPixel(((int) (x + (width - 1) * factor)), ((int) ((height - 1) * factor)));

		Assert.assertEquals("top left", itl, gtl);
		Assert.assertEquals("top right", itr, gtr);
		Assert.assertEquals("bottom left", ibl, gbl);
		Assert.assertEquals("bottom right", ibr, gbr);
	}

	@Test
	public static void testClip() {
		// [0, 0, bh, 0, bh, bw, 0, bw]
		final int[] xys = new int[8];
		// With a 20x30 image this builds [0,0,29,0,29,19,0,19], a 30x20 target quad.
		xys[2] = bufferedImage.getHeight() - 1;
		xys[4] = bufferedImage.getHeight() - 1;
		xys[5] = bufferedImage.getWidth() - 1;
		xys[7] = bufferedImage.getWidth() - 1;
		// The draw runs inside a Runnable handed to DisplayUtil.testClip and uses the static gc
		// and bufferedImage set in pre.
		DisplayUtil.testClip(new Runnable() {
			@Override
			public void run() {
				TransformPainter.drawDeformedImage(gc, bufferedImage, 0, 0, xys);
			}
		});
	}
}

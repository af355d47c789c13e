/*
 * Checks that resetting a clip fully lifts it. Both tests share one Display and GraphicsContext,
 * set up in pre and released in post. testAfterClipReset draws a Drawer's reference copy, shows
 * that a small centered clip holds back large shapes, resets the clip, draws the Drawer again
 * across the old clip, and then compares four corner pixels of the two copies.
 */
package com.bravetor.microui.test;

import com.bravetor.microui.test.util.DisplayUtil;

import ej.drawing.ShapePainter;
import ej.microui.MicroUI;
import ej.microui.display.BufferedImage;
import ej.microui.display.Display;
import ej.microui.display.GraphicsContext;
import ej.microui.display.Painter;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tests that drawings performed after a clip reset are not restricted by the previous clip.
 */
public class Clip {

	private static final int CLIP_SIZE = 20;
	private static final int REF_SIZE = 40;

	/**
	 * Set only in pre and shared by both tests.
	 */
	private static Display display;
	private static GraphicsContext gc;

	@BeforeClass
	public static void pre() {
		MicroUI.start();

		display = Display.getDisplay();
		gc = display.getGraphicsContext();
	}

	@AfterClass
	public static void post() {
		MicroUI.stop();
	}

	@Test
	public static void testFillRectangleAfterClipReset() {
		testAfterClipReset(new Drawer() {
			@Override
			public void run(int xdest, int ydest) {
				// Set on every run because, between the two runs, testAfterClipReset switches the
				// color to the complement of the background, and the second copy must match the
				// red reference.
				gc.setColor(0xFF0000);
				Painter.fillRectangle(gc, xdest, ydest, REF_SIZE, REF_SIZE);
			}
		});
	}

	@Test
	public static void testImageDrawingAfterClipReset() {
		try (BufferedImage image = DisplayUtil.createImage(REF_SIZE, REF_SIZE)) {
			testAfterClipReset(new Drawer() {
				@Override
				public void run(int xdest, int ydest) {
					Painter.drawImage(gc, image, xdest, ydest, 128);
				}
			});
		}
	}

	private static void testAfterClipReset(Drawer drawer) {
		// Clears the translation and clip that an earlier test left, so the coordinates below
		// start from a known state.
		gc.reset();
		DisplayUtil.clean(gc);

		// Pixel (0,0), read after cleaning, is the background value every later check compares
		// against.
		int backgroundColor = gc.readPixel(0, 0);

		int areaSize = Math.min(gc.getWidth(), gc.getHeight());
		// Moves the origin to the center of the largest square; for a 240x320 display, areaSize is
		// 240 and the origin becomes (120,120).
		gc.translate(areaSize / 2, areaSize / 2);

		// The reference spans x 40..79 and y 0..39, clear of the clip at -10..9 and of the second
		// copy at -20..19.
		int refX = 40;

		drawer.run(refX, 0);

		display.flush();

		Assert.assertNotEquals(backgroundColor, gc.readPixel(refX, 0));
		Assert.assertNotEquals(backgroundColor, gc.readPixel(refX + REF_SIZE - 1, 0));
		Assert.assertNotEquals(backgroundColor, gc.readPixel(refX, REF_SIZE - 1));
		Assert.assertNotEquals(backgroundColor, gc.readPixel(refX + REF_SIZE - 1, REF_SIZE - 1));

		// A 20x20 clip from (-10,-10) to (9,9) around the new origin.
		gc.setClip(-CLIP_SIZE / 2, -CLIP_SIZE / 2, CLIP_SIZE, CLIP_SIZE);

		// The complement always differs from backgroundColor, so any pixel leaking past the clip
		// changes the readback.
		gc.setColor(~backgroundColor);

		int topLeft = -areaSize / 2;
		int bottomRight = areaSize / 2;

		Painter.drawLine(gc, topLeft, topLeft, bottomRight, bottomRight);

		Painter.fillCircle(gc, topLeft, topLeft, areaSize);

		Painter.fillEllipse(gc, topLeft, topLeft, areaSize, areaSize / 2);

		Painter.fillCircleArc(gc, topLeft, topLeft, areaSize, 0, 270);

		ShapePainter.drawThickFadedPoint(gc, 0, 0, areaSize, 1);
		ShapePainter.drawThickFadedPoint(gc, 0, 0, areaSize, 10);

		ShapePainter.drawThickFadedLine(gc, topLeft, topLeft, bottomRight, bottomRight, 5, 1, ShapePainter.Cap.NONE,
				ShapePainter.Cap.NONE);
		ShapePainter.drawThickFadedLine(gc, topLeft, topLeft, bottomRight, bottomRight, 5, 2, ShapePainter.Cap.NONE,
				ShapePainter.Cap.NONE);

		display.flush();

		// check out of the clip area
		Assert.assertEquals(backgroundColor, gc.readPixel(-CLIP_SIZE / 2 - 1, -CLIP_SIZE / 2 - 1));
		Assert.assertEquals(backgroundColor, gc.readPixel(CLIP_SIZE / 2 + 1, -CLIP_SIZE / 2 - 1));
		Assert.assertEquals(backgroundColor, gc.readPixel(-CLIP_SIZE / 2 - 1, CLIP_SIZE / 2 + 1));
		Assert.assertEquals(backgroundColor, gc.readPixel(CLIP_SIZE / 2 + 1, CLIP_SIZE / 2 + 1));

		gc.resetClip();

		// After the reset, this copy spans (-20,-20) to (19,19), so its corners lie outside the
		// old clip and would stay background if the clip had survived.
		drawer.run(-REF_SIZE / 2, -REF_SIZE / 2);

		display.flush();

		Assert.assertEquals(gc.readPixel(refX, 0), gc.readPixel(-REF_SIZE / 2, -REF_SIZE / 2));
		Assert.assertEquals(gc.readPixel(refX + REF_SIZE - 1, 0), gc.readPixel(REF_SIZE / 2 - 1, -REF_SIZE / 2));
		Assert.assertEquals(gc.readPixel(refX, REF_SIZE - 1), gc.readPixel(-REF_SIZE / 2, REF_SIZE / 2 - 1));
		Assert.assertEquals(gc.readPixel(refX + REF_SIZE - 1, REF_SIZE - 1),
				gc.readPixel(REF_SIZE / 2 - 1, REF_SIZE / 2 - 1));
	}

	private interface Drawer {
		public void run(int xDest, int yDest);
	}

}

/*
 * Checks that resetting the clip of a shared graphics context lets drawing reach the whole area
 * again. testAfterClipReset draws a reference shape supplied by the caller, then confines further
 * drawing to a small clip around a translated origin and checks that nothing lands outside it. It
 * then resets the clip, redraws the shape across the old clip edge and compares the corners with
 * the reference. pre() must run first to set display and gc, and post() stops the display.
 */
package com.bravetor.microui.test.gpu;

import com.bravetor.microui.util.DisplayUtil;

import ej.drawing.ShapePainter;
import ej.microui.display.BufferedImage;
import ej.microui.display.Display;
import ej.microui.display.GraphicsContext;
import ej.microui.display.Painter;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class Clip {

	private static final int CLIP_SIZE = 20;
	/**
	 * The reference shape is twice the clip side. Drawn at (-20, -20) it spans -20..19, which
	 * reaches past the clip's -10..9 on every side.
	 */
	private static final int REF_SIZE = CLIP_SIZE * 2;

	private static Display display;
	private static GraphicsContext gc;

	@BeforeClass
	public static void pre() {
		DisplayUtil.start();

		display = Display.getDisplay();
		gc = display.getGraphicsContext();
	}

	@AfterClass
	public static void post() {
		DisplayUtil.stop();
	}

	@Test
	public static void testFillRectangleAfterClipReset() {
		testAfterClipReset(new Drawer() {
			@Override
			public void run(int x, int y) {
				gc.setColor(0xFF0000);
				Painter.fillRectangle(gc, x, y, REF_SIZE, REF_SIZE);
			}
		});
	}

	@Test
	public static void testImageDrawingAfterClipReset() {
		try (BufferedImage image = DisplayUtil.createImage(REF_SIZE, REF_SIZE)) {
			testAfterClipReset(new Drawer() {
				@Override
				public void run(int x, int y) {
					Painter.drawImage(gc, image, x, y, 128);
				}
			});
		}
	}

	private static void testAfterClipReset(Drawer drawer) {
		// gc is shared and is translated below, so each run resets it first instead of inheriting
		// the previous test's state.
		gc.reset();
		DisplayUtil.clean(gc);

		int backgroundColor = gc.readPixel(0, 0);

		// compute clip center position
		int smallest = Math.min(gc.getWidth(), gc.getHeight());
		// Example: on a 320x240 display smallest is 240, so the origin moves to (120, 120) and
		// every later coordinate is relative to it.
		gc.translate(smallest / 2, smallest / 2);

		// draw the reference shape
		int offset = CLIP_SIZE * 2;
		// The reference covers x 40..79 and y 0..39, clear of both the clip and the later redraw
		// at -20..19.
		drawer.run(offset, 0);

		// read some pixels
		Assert.assertNotEquals(backgroundColor, gc.readPixel(offset, 0)); // top left
		Assert.assertNotEquals(backgroundColor, gc.readPixel(offset + REF_SIZE - 1, 0)); // top right
		Assert.assertNotEquals(backgroundColor, gc.readPixel(offset, REF_SIZE - 1)); // bottom left
		Assert.assertNotEquals(backgroundColor, gc.readPixel(offset + REF_SIZE - 1, REF_SIZE - 1)); // bottom right

		// draw outside the shape
		gc.setClip(-(CLIP_SIZE / 2), -(CLIP_SIZE / 2), CLIP_SIZE, CLIP_SIZE);
		gc.setColor(~backgroundColor);

		// start..end spans the whole square around the origin, so every shape below crosses the
		// clip borders.
		int start = -smallest / 2;
		int end = smallest / 2;
		Painter.drawLine(gc, start, start, end, end);
		Painter.fillCircle(gc, start, start, smallest);
		Painter.fillEllipse(gc, start, start, smallest, smallest / 2);
		Painter.fillCircleArc(gc, start, start, smallest, 0, 270);

		ShapePainter.drawThickFadedPoint(gc, 0, 0, smallest, 1);
		ShapePainter.drawThickFadedPoint(gc, 0, 0, smallest, 10);
		ShapePainter.drawThickFadedLine(gc, start, start, end, end, 5, 1, ShapePainter.Cap.NONE, ShapePainter.Cap.NONE);
		ShapePainter.drawThickFadedLine(gc, start, start, end, end, 5, 2, ShapePainter.Cap.NONE, ShapePainter.Cap.NONE);

		// check if something has been drawn outside the clip
		Assert.assertEquals(backgroundColor, gc.readPixel(-(CLIP_SIZE / 2) - 1, -(CLIP_SIZE / 2) - 1)); // top left
		Assert.assertEquals(backgroundColor, gc.readPixel(CLIP_SIZE / 2 + 1, -(CLIP_SIZE / 2) - 1)); // top right
		Assert.assertEquals(backgroundColor, gc.readPixel(-(CLIP_SIZE / 2) - 1, CLIP_SIZE / 2 + 1)); // bottom left
		Assert.assertEquals(backgroundColor, gc.readPixel(CLIP_SIZE / 2 + 1, CLIP_SIZE / 2 + 1)); // bottom right

		// apply reset
		gc.resetClip();

		// draw inside the clip
		drawer.run(-CLIP_SIZE, -CLIP_SIZE);
		Assert.assertEquals(gc.readPixel(offset, 0), gc.readPixel(-CLIP_SIZE, -CLIP_SIZE)); // top left
		Assert.assertEquals(gc.readPixel(offset + REF_SIZE - 1, 0), gc.readPixel(-CLIP_SIZE + REF_SIZE - 1, -CLIP_SIZE)); // top right
		Assert.assertEquals(gc.readPixel(offset, REF_SIZE - 1), gc.readPixel(-CLIP_SIZE, -CLIP_SIZE + REF_SIZE - 1)); // bottom left
		Assert.assertEquals(gc.readPixel(offset + REF_SIZE - 1, REF_SIZE - 1), gc.readPixel(-CLIP_SIZE + REF_SIZE - 1, -CLIP_SIZE + REF_SIZE - 1)); // bottom right

		// display result
		display.flush();
	}

	private interface Drawer {
		void run(int x, int y);
	}
}

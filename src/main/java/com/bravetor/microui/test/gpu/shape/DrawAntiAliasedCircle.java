/*
 * Checks that a thick faded white circle drawn on a black screen darkens outward at its edges.
 * setUpBeforeClass starts the display and keeps its graphics context in static fields shared by
 * both tests. Before each test, setUp paints the screen black and shifts the origin. Each test
 * draws one circle, flushes, then compares the red channel of eight pairs of pixels. In each pair
 * the outer pixel lies farther from the centre, and it must be no brighter than the inner one.
 * tearDown resets the context, so the next setUp starts untranslated.
 */
package com.bravetor.microui.test.gpu.shape;

import com.bravetor.microui.util.DisplayUtil;

import ej.drawing.ShapePainter;
import ej.microui.display.Display;
import ej.microui.display.GraphicsContext;
import ej.microui.display.Painter;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * This class tests {@link ShapePainter#drawThickFadedCircle(GraphicsContext, int, int, int, int, int)}.
 *
 */
public class DrawAntiAliasedCircle {

	/**
	 * The shift lets the tests read pixels at negative coordinates such as -4, which land at 6 on
	 * screen and so stay readable.
	 */
	private static final int OFFSET_X = 10;
	private static final int OFFSET_Y = 10;

	private static Display display;
	private static GraphicsContext gc;

	@BeforeClass
	public static void setUpBeforeClass() {
		DisplayUtil.start();
		display = Display.getDisplay();
		gc = Display.getDisplay().getGraphicsContext();
	}

	@AfterClass
	public static void tearDownAfterClass() {
		gc = null;
		display = null;
		DisplayUtil.stop();
	}

	@Before
	public void setUp() {
		// Fill background with black
		gc.setColor(0x000000);
		// The fill runs before the translate, so it covers the whole display from its true origin.
		Painter.fillRectangle(gc, 0, 0, gc.getWidth(), gc.getHeight());

		// All later drawing and readPixel calls use coordinates relative to this offset.
		gc.translate(OFFSET_X, OFFSET_Y);
	}

	@After
	public void tearDown() {
		// The reset undoes setUp's translate, so the next test's fill and offset start from the
		// real origin.
		gc.reset();
	}

	@Test
	public void testEven() {
		// Draw 100x100 white circle
		gc.setColor(0xFFFFFF);
		// The circle's box starts at (0,0) and is 100 pixels wide, with thickness 4 and fade 4.
		// The edge samples lie just outside and just inside the box.
		ShapePainter.drawThickFadedCircle(gc, 0, 0, 100, 4, 4);

		display.flush();

		// Left side
		int outer = gc.readPixel(-4, 50);
		// The check is monotonic only. Equal values pass, so both pixels may be black or both
		// white, and the assert fails only when the outer pixel is strictly brighter.
		int inner = gc.readPixel(-3, 51);
		Assert.assertTrue("The left side is not properly anti-aliased",
				DisplayUtil.getRed(outer) <= DisplayUtil.getRed(inner));

		// Top side
		outer = gc.readPixel(50, -4);
		inner = gc.readPixel(51, -3);
		Assert.assertTrue("The top side is not properly anti-aliased",
				DisplayUtil.getRed(outer) <= DisplayUtil.getRed(inner));

		// Right side
		outer = gc.readPixel(104, 50);
		inner = gc.readPixel(103, 49);
		Assert.assertTrue("The right side is not properly anti-aliased",
				DisplayUtil.getRed(outer) <= DisplayUtil.getRed(inner));

		// Bottom side
		outer = gc.readPixel(50, 104);
		inner = gc.readPixel(51, 103);
		Assert.assertTrue("The bottom side is not properly anti-aliased",
				DisplayUtil.getRed(outer) <= DisplayUtil.getRed(inner));

		// Top left corner
		outer = gc.readPixel(12, 12);
		// Corner pairs step along x. Measured from (50,50), (12,12) is about 53.7 away and (13,12)
		// about 53.0, so the first pixel is the outer one.
		inner = gc.readPixel(13, 12);
		Assert.assertTrue("The top left side is not properly anti-aliased",
				DisplayUtil.getRed(outer) <= DisplayUtil.getRed(inner));

		// Top right corner
		outer = gc.readPixel(87, 12);
		inner = gc.readPixel(86, 12);
		Assert.assertTrue("The top right side is not properly anti-aliased",
				DisplayUtil.getRed(outer) <= DisplayUtil.getRed(inner));

		// Bottom right corner
		outer = gc.readPixel(87, 87);
		inner = gc.readPixel(86, 87);
		Assert.assertTrue("The bottom right side is not properly anti-aliased",
				DisplayUtil.getRed(outer) <= DisplayUtil.getRed(inner));

		// Bottom left corner
		outer = gc.readPixel(12, 87);
		inner = gc.readPixel(13, 87);
		Assert.assertTrue("The bottom left side is not properly anti-aliased",
				DisplayUtil.getRed(outer) <= DisplayUtil.getRed(inner));
	}

	@Test
	public void testOdd() {
		// Draw 99*99 white circle
		gc.setColor(0xFFFFFF);
		// A 99-pixel circle is checked at the same sample points as testEven, so odd-size rounding
		// is tested against unchanged pixel pairs.
		ShapePainter.drawThickFadedCircle(gc, 0, 0, 99, 4, 4);

		display.flush();

		// Left side
		int outer = gc.readPixel(-4, 50);
		int inner = gc.readPixel(-3, 51);
		Assert.assertTrue("The left side is not properly anti-aliased",
				DisplayUtil.getRed(outer) <= DisplayUtil.getRed(inner));

		// Top side
		outer = gc.readPixel(50, -4);
		inner = gc.readPixel(51, -3);
		Assert.assertTrue("The top side is not properly anti-aliased",
				DisplayUtil.getRed(outer) <= DisplayUtil.getRed(inner));

		// Right side
		outer = gc.readPixel(104, 50);
		// On the right, the inner pixel is one step closer in both x and y: (103,49) against
		// (104,50).
		inner = gc.readPixel(103, 49);
		Assert.assertTrue("The right side is not properly anti-aliased",
				DisplayUtil.getRed(outer) <= DisplayUtil.getRed(inner));

		// Bottom side
		outer = gc.readPixel(50, 104);
		inner = gc.readPixel(51, 103);
		Assert.assertTrue("The bottom side is not properly anti-aliased",
				DisplayUtil.getRed(outer) <= DisplayUtil.getRed(inner));

		// Top left corner
		outer = gc.readPixel(12, 12);
		inner = gc.readPixel(13, 12);
		Assert.assertTrue("The top left side is not properly anti-aliased",
				DisplayUtil.getRed(outer) <= DisplayUtil.getRed(inner));

		// Top right corner
		outer = gc.readPixel(87, 12);
		inner = gc.readPixel(86, 12);
		Assert.assertTrue("The top right side is not properly anti-aliased",
				DisplayUtil.getRed(outer) <= DisplayUtil.getRed(inner));

		// Bottom right corner
		outer = gc.readPixel(87, 87);
		inner = gc.readPixel(86, 87);
		Assert.assertTrue("The bottom right side is not properly anti-aliased",
				DisplayUtil.getRed(outer) <= DisplayUtil.getRed(inner));

		// Bottom left corner
		outer = gc.readPixel(12, 87);
		inner = gc.readPixel(13, 87);
		Assert.assertTrue("The bottom left side is not properly anti-aliased",
				DisplayUtil.getRed(outer) <= DisplayUtil.getRed(inner));
	}
}

/*
 * Runs region draw-and-check cases through OverlapDisplayRegionUtil around the display centre.
 * Class setup and teardown are delegated to the utility's pre and post. Each case passes a label,
 * then four values for a 20-pixel square or a full-width or full-height band centred on the
 * display, then a second position.
 */
package com.bravetor.microui.test.gpu.display;

import ej.microui.display.Display;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class OverlapDisplayRegionPart1 {

	@BeforeClass
	public static void pre() {
		OverlapDisplayRegionUtil.pre();
	}

	@AfterClass
	public static void post() {
		OverlapDisplayRegionUtil.post();
	}

	/**
	 * No overlap.
	 */
	@Test
	public static void testNoOverlap() {
		Display d = Display.getDisplay();
		// w and h are half the display size. For an odd size, w * 2 is one short of the full size:
		// width 241 gives w = 120 and w * 2 = 240.
		int w = d.getWidth() / 2;
		int h = d.getHeight() / 2;
		int colorSize = 20;

		// No overlap
		OverlapDisplayRegionUtil.drawAndCheckRegion("[top left]", w - colorSize / 2, h - colorSize / 2, colorSize, colorSize, w - 2 * colorSize, h - 2 * colorSize);
		// On a 240 by 320 display, w = 120 and h = 160, so the square's values are 110, 150, 20,
		// 20. The second position here is 80, 200, which is 40 pixels (two colorSize) from the
		// centre on each axis, while the square reaches only 10 from it.
		OverlapDisplayRegionUtil.drawAndCheckRegion("[bottom left]", w - colorSize / 2, h - colorSize / 2, colorSize, colorSize, w - 2 * colorSize, h + 2 * colorSize);
		OverlapDisplayRegionUtil.drawAndCheckRegion("[top right]", w - colorSize / 2, h - colorSize / 2, colorSize, colorSize, w + 2 * colorSize, h - 2 * colorSize);
		OverlapDisplayRegionUtil.drawAndCheckRegion("[bottom right]", w - colorSize / 2, h - colorSize / 2, colorSize, colorSize, w + 2 * colorSize, h + 2 * colorSize);
		OverlapDisplayRegionUtil.drawAndCheckRegion("[full width  / top]", 0, h - colorSize / 2, w * 2, colorSize, 0, h - 2 * colorSize);
		OverlapDisplayRegionUtil.drawAndCheckRegion("[full width / bottom]", 0, h - colorSize / 2, w * 2, colorSize, 0, h + 2 * colorSize);
		OverlapDisplayRegionUtil.drawAndCheckRegion("[full height / left]", w - colorSize / 2, 0, colorSize, h * 2, w - 2 * colorSize, 0);
		OverlapDisplayRegionUtil.drawAndCheckRegion("[full height / right]", w - colorSize / 2, 0, colorSize, h * 2, w + 2 * colorSize, 0);
	}

	/**
	 * Full overlap.
	 */
	@Test
	public static void testFullOverlap() {
		// The single case passes a second position equal to the first, w - 10 and h - 10.
		Display d = Display.getDisplay();
		int w = d.getWidth() / 2;
		int h = d.getHeight() / 2;
		int colorSize = 20;
		// Full overlap
		OverlapDisplayRegionUtil.drawAndCheckRegion("[full overlap]", w - colorSize / 2, h - colorSize / 2, colorSize, colorSize, w - colorSize / 2, h - colorSize / 2);
	}
}

/*
 * Runs twelve draw-and-check cases through OverlapDisplayRegionUtil. A small overlap step moves
 * the second position away from a centred 20-pixel square or band: left, right, up, down,
 * diagonally, or across a full-height or full-width band. Class setup and teardown delegate to the
 * utility's pre and post.
 */
package com.bravetor.microui.test.gpu.display;

import ej.microui.display.Display;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class OverlapDisplayRegionPart3 {

	@BeforeClass
	public static void pre() {
		OverlapDisplayRegionUtil.pre();
	}

	@AfterClass
	public static void post() {
		OverlapDisplayRegionUtil.post();
	}

	/**
	 * Overlap of several drawings of different iterations.
	 */
	@Test
	public static void testOverlapSeveralDifferentIterations() {
		Display d = Display.getDisplay();
		// w and h are half the display size. For an odd height, h * 2 is one short: height 321
		// gives h = 160 and h * 2 = 320.
		int w = d.getWidth() / 2;
		int h = d.getHeight() / 2;
		int colorSize = 20;
		// Overlap
		int overlap = colorSize / 6;

		// overlap is colorSize / 6, and integer division truncates 3.33 to 3. On a 240 by 320
		// display the square's values are 110, 150, 20, 20, and this second position is 107, 150.
		OverlapDisplayRegionUtil.drawAndCheckRegion("[left]", w - colorSize / 2, h - colorSize / 2, colorSize, colorSize, w - colorSize / 2 - overlap, h - colorSize / 2);
		OverlapDisplayRegionUtil.drawAndCheckRegion("[right]", w - colorSize / 2, h - colorSize / 2, colorSize, colorSize, w - colorSize / 2 + overlap, h - colorSize / 2);
		OverlapDisplayRegionUtil.drawAndCheckRegion("[top]", w - colorSize / 2, h - colorSize / 2, colorSize, colorSize, w - colorSize / 2, h - colorSize / 2 - overlap);
		OverlapDisplayRegionUtil.drawAndCheckRegion("[bottom]", w - colorSize / 2, h - colorSize / 2, colorSize, colorSize, w - colorSize / 2, h - colorSize / 2 + overlap);
		OverlapDisplayRegionUtil.drawAndCheckRegion("[top left]", w - colorSize / 2, h - colorSize / 2, colorSize, colorSize, w - colorSize / 2 - overlap, h - colorSize / 2 - overlap);
		OverlapDisplayRegionUtil.drawAndCheckRegion("[bottom left]", w - colorSize / 2, h - colorSize / 2, colorSize, colorSize, w - colorSize / 2 - overlap, h - colorSize / 2 + overlap);
		OverlapDisplayRegionUtil.drawAndCheckRegion("[top right]", w - colorSize / 2, h - colorSize / 2, colorSize, colorSize, w - colorSize / 2 + overlap, h - colorSize / 2 - overlap);
		OverlapDisplayRegionUtil.drawAndCheckRegion("[bottom right]", w - colorSize / 2, h - colorSize / 2, colorSize, colorSize, w - colorSize / 2 + overlap, h - colorSize / 2 + overlap);
		// The band cases shift only across the band, along x for full height and along y for full
		// width. The other coordinate stays at 0.
		OverlapDisplayRegionUtil.drawAndCheckRegion("[full height / left]", w - colorSize / 2, 0, colorSize, h * 2, w - colorSize / 2 - overlap, 0);
		OverlapDisplayRegionUtil.drawAndCheckRegion("[full height / right]", w - colorSize / 2, 0, colorSize, h * 2, w - colorSize / 2 + overlap, 0);
		OverlapDisplayRegionUtil.drawAndCheckRegion("[full width  / top]", 0, h - colorSize / 2, w * 2, colorSize, 0, h - colorSize / 2 - overlap);
		OverlapDisplayRegionUtil.drawAndCheckRegion("[full width / bottom]", 0, h - colorSize / 2, w * 2, colorSize, 0, h - colorSize / 2 + overlap);
	}
}

/*
 * Runs the shared PictoUtil clip and corner-drawing checks on the A8 picto resources for sizes 24
 * and 25. It adds a check that drawing a picto over a plain grey background leaves that background
 * unchanged.
 */
package com.bravetor.microui.test.gpu.image;

import com.bravetor.microui.util.DisplayUtil;

import ej.microui.display.GraphicsContext;
import ej.microui.display.Image;
import ej.microui.display.Painter;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class PictoA8 {

	private static final int NB_TESTS = 2;

	@BeforeClass
	public static void pre() {
		PictoUtil.pre(8);
	}

	@AfterClass
	public static void post() {
		PictoUtil.post();
	}

	@Test
	public static void checkClip() {
		PictoUtil.checkClip(NB_TESTS);
	}

	@Test
	public static void drawImageTopLeft() {
		PictoUtil.drawImageTopLeft(NB_TESTS);
	}

	@Test
	public static void drawImageBottomRight() {
		PictoUtil.drawImageBottomRight(NB_TESTS);
	}

	/**
	 * Relies on pre(8) having set the format, so getImage(8) loads the A8 picto of suffix 8; the
	 * grey set for the fill stays the current colour while the image is drawn.
	 */
	@Test
	public static void drawWidthSameColorThanBackground() {

		Image image = PictoUtil.getImage(8);

		GraphicsContext g = PictoUtil.gc;

		// set the background color
		g.setColor(0xFF808080);
		Painter.fillRectangle(g, 0, 0, g.getWidth(), g.getHeight());
		// draw image
		Painter.drawImage(g, image, 0, 0, 0);

		int imageWidth = image.getWidth();
		int imageHeight = image.getHeight();

		// check that the image area still shows the background color
		int expected = DisplayUtil.getDisplayColor(0xFF808080);
		// The pre-increment loops visit i from 0 to imageWidth-1 and j from 0 to imageHeight-1;
		// expected is the grey converted to the display's pixel format, the form readPixel
		// returns.
		for (int i = -1; ++i < imageWidth;) {
			for (int j = -1; ++j < imageHeight;) {
				int readPixel = g.readPixel(i, j);
				Assert.assertEquals("Invalid pixel color at " + i + "," + j, expected, readPixel);
			}
		}
	}
}

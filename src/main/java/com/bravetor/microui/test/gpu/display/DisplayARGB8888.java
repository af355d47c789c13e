/*
 * Checks that drawing an ARGB image onto the display blends correctly at three alpha levels. pre
 * starts the display once and caches the display and its graphics context in static fields for the
 * test, and post stops it. drawDisplayImage loads a PNG resource, draws it at the origin, and
 * compares the first three pixels of column 0 with colours predicted by getCompareColor. A failed
 * load becomes a test failure.
 */
package com.bravetor.microui.test.gpu.display;

import com.bravetor.microui.util.DisplayUtil;

import ej.microui.MicroUIException;
import ej.microui.display.Display;
import ej.microui.display.GraphicsContext;
import ej.microui.display.Painter;
import ej.microui.display.ResourceImage;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class DisplayARGB8888 {

	private static Display display;
	private static GraphicsContext gc;

	@BeforeClass
	public static void pre() {
		// Start the display for the tests.
		DisplayUtil.start();
		display = Display.getDisplay();
		gc = display.getGraphicsContext();
	}

	@AfterClass
	public static void post() {
		DisplayUtil.stop();
	}

	@Test
	public static void drawDisplayImage() {
		String resName = "/com/bravetor/microui/test/gpu/display/_AllTests_DisplayARGB8888.png";
		try (ResourceImage image = ResourceImage.loadImage(resName);) {
			DisplayUtil.clean(gc);
			gc.setColor(0);
			Painter.drawImage(gc, image, 0, 0);
			Assert.assertEquals("alpha = 0x00", getCompareColor(image.readPixel(0, 0), 0xffffff), gc.readPixel(0, 0));
			Assert.assertEquals("alpha = 0x80", getCompareColor(image.readPixel(0, 1), 0xffffff), gc.readPixel(0, 1));
			Assert.assertEquals("alpha = 0xff", getCompareColor(image.readPixel(0, 2), 0xffffff), gc.readPixel(0, 2));
		} catch (MicroUIException e) {
			Assert.fail("cannot create image " + resName);
		}
	}


	/**
	 * Predicts the display pixel from the image pixel's alpha byte (bits 24 to 31). Alpha 0 gives
	 * the background, 0xff gives the pixel itself, and any other alpha gives mid grey 0x808080
	 * whatever the pixel's colour: 0x80FF0000 yields getDisplayColor(0x808080). Each result goes
	 * through DisplayUtil.getDisplayColor before it is compared with readPixel.
	 */
	private static int getCompareColor(int imagePixel, int backgroundColor) {
		int alpha = ((imagePixel >> 24) & 0xff);
		if (alpha == 0) {
			return DisplayUtil.getDisplayColor(backgroundColor);
		} else if (alpha == 0xff) {
			return DisplayUtil.getDisplayColor(imagePixel);
		} else {
			return DisplayUtil.getDisplayColor(0x808080);
		}
	}

}

package com.bravetor.microui.test.gpu.display;

import com.bravetor.microui.util.DisplayUtil;

import ej.microui.display.BufferedImage;
import ej.microui.display.Display;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Check mandatory methods of Display class.
 *
 */
public class DisplayApi {

	/** Tested Display Object */
	static Display display = null;

	// ==================== Prerequisites ====================

	@BeforeClass
	public static void setUpBeforeClass() {
		DisplayUtil.start();
		display = Display.getDisplay();
	}

	// ==================== Cleaning ====================

	@AfterClass
	public static void tearDownAfterClass() {
		// Cleared before stopping so no later code uses a display from a stopped session.
		display = null;
		DisplayUtil.stop();
	}

	// ==================== Test Cases ====================

	/**
	 * Make sure the Display is not <code>null</code>.
	 */
	@Test
	public void testDisplayNotNull() {
		Assert.assertNotNull(display);
	}

	/**
	 * Make sure the Display's width is higher than 0.
	 */
	@Test
	public void testWidthPositive() {
		Assert.assertTrue(display.getWidth() > 0);
	}

	/**
	 * Make sure the Display's height is higher than 0.
	 */
	@Test
	public void testHeightPositive() {
		Assert.assertTrue(display.getHeight() > 0);
	}

	/**
	 * Make sure the Display's number of colors is higher or equals to 2.
	 */
	@Test
	public void testNumberOfColorsGreaterThanOrEqualToTwo() {
		Assert.assertTrue(display.getNumberOfColors() >= 2);
	}

	/**
	 * Make sure the Display's pixel depth is higher than 0.
	 */
	@Test
	public void testPixelDepthPositive() {
		Assert.assertTrue(display.getPixelDepth() > 0);
	}

	/**
	 * Make sure the Display's contrast is valid.
	 */
	@Test
	public void testContrast() {
		// Contrast must stay in the inclusive range 0 to 100.
		Assert.assertTrue(display.getContrast() >= 0);
		Assert.assertTrue(display.getContrast() <= 100);
	}

	@Test
	public void testBacklight() {
		// what if we do not manage backlight ?
		Assert.assertTrue(display.getBacklight() >= 0);
		Assert.assertTrue(display.getBacklight() <= 100);
	}

	/**
	 * Make sure the Display's double buffered is valid.
	 */
	@Test
	public void testIsDoubleBuffered() {
		// Only checks that the call returns without throwing; the result is not checked.
		display.isDoubleBuffered();
	}

	/**
	 * Make sure the Display's color query is valid.
	 */
	@Test
	public void testIsColor() {
		// Only checks that the call returns without throwing.
		display.isColor();
	}

	/**
	 * Make sure setting the Display's contrast does not disrupt the run.
	 */
	@Test
	public void testSetContrast() {
		display.setContrast(80);
	}

	/**
	 * Make sure the Display's set of a negative contrast does not disrupt the run.
	 */
	@Test
	public void testSetContrastTooLow() {
		// A value below range must still leave the reported contrast within 0 to 100.
		display.setContrast(-1);
		Assert.assertTrue(display.getContrast() >= 0);
		Assert.assertTrue(display.getContrast() <= 100);
	}

	/**
	 * Make sure the Display's set of a too high contrast does not disrupt the run.
	 */
	@Test
	public void testSetContrastTooHigh() {
		// A value above range must still leave the reported contrast within 0 to 100.
		display.setContrast(101);
		Assert.assertTrue(display.getContrast() >= 0);
		Assert.assertTrue(display.getContrast() <= 100);
	}

	@Test
	public void testSetBacklight() {
		display.setBacklight(50);
	}

	@Test
	public void testSetBacklightTooLow() {
		// A value below range must still leave the reported backlight within 0 to 100.
		display.setBacklight(-1);
		Assert.assertTrue(display.getBacklight() >= 0);
		Assert.assertTrue(display.getBacklight() <= 100);
	}

	@Test
	public void testSetBacklightTooHigh() {
		// A value above range must still leave the reported backlight within 0 to 100.
		display.setBacklight(101);
		Assert.assertTrue(display.getBacklight() >= 0);
		Assert.assertTrue(display.getBacklight() <= 100);
	}


	@Test
	public void hasBacklight() {
		// Only checks that the call returns without throwing.
		display.hasBacklight();
	}

	@Test
	public void testImageAllocation() {
		BufferedImage image = new BufferedImage(1, 1);
		image.close();
	}

	@Test
	public void testSuccessiveImageAllocations() {
		// Ten allocate and close cycles check that allocation still succeeds after images are
		// closed.
		for (int i = 0; i < 10; i++) {
			BufferedImage image = new BufferedImage(1, 1);
			image.close();
		}
	}

	@Test
	public void testGetDisplayColor() {
		// Only checks that the conversion returns without throwing.
		display.getDisplayColor(0x808080);
	}

	@Test
	public void testGetDisplayColorDifferent() {
		int white = display.getDisplayColor(0xffffff);
		int black = display.getDisplayColor(0x000000);
		// White and black must map to different display colors, which any display with at least
		// two colors allows.
		Assert.assertNotEquals(white, black);
	}
}

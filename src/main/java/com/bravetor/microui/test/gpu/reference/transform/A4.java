package com.bravetor.microui.test.gpu.reference.transform;

import org.junit.Before;
import org.junit.BeforeClass;

/**
 * <p>
 * Test drawing the A4 {@code ResourceImage} transformations. There is a total number of 2 images in this test.
 * </p>
 */
public class A4 extends FrameworkImage {

	/**
	 * Initializes all the tested images.
	 */
	@BeforeClass
	public static void preClass() {
		// The class name is also the resource suffix: "A4" yields image_black30x20_A4.png.
		FrameworkImage.images = FrameworkAx.preClass(A4.class.getSimpleName());
	}

	/**
	 * Prepares the display and sets the drawing color to RED.
	 */
	@Before
	public static void pre() {
		// Resets per test with red as the drawing color, which the expected values assume.
		FrameworkAx.pre();
	}

}

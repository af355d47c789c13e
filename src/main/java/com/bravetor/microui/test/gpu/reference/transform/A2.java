package com.bravetor.microui.test.gpu.reference.transform;

import org.junit.Before;
import org.junit.BeforeClass;

/**
 * <p>
 * Test drawing the A2 {@code ResourceImage} transformations. There is a total number of 2 images in this test.
 * </p>
 */
public class A2 extends FrameworkImage {

	/**
	 * Initializes all the tested images.
	 */
	@BeforeClass
	public static void preClass() {
		// Resolves to image_black30x20_A2.png and image_black_alpha30x20_A2.png, so both files
		// must exist under that suffix.
		FrameworkImage.images = FrameworkAx.preClass(A2.class.getSimpleName());
	}

	/**
	 * Prepares the display and sets the drawing color to RED.
	 */
	@Before
	public static void pre() {
		// The red drawing color set here is the red the A2 expected values assume.
		FrameworkAx.pre();
	}
}

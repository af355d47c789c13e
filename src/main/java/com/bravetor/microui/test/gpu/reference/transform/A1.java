package com.bravetor.microui.test.gpu.reference.transform;

import org.junit.Before;
import org.junit.BeforeClass;

/**
 * <p>
 * Test drawing the A1 {@code ResourceImage} transformations. There is a total number of 2 images in this test.
 * </p>
 */
public class A1 extends FrameworkImage {

	/**
	 * Initializes all the tested images.
	 */
	@BeforeClass
	public static void preClass() {
		// The simple name "A1" is upper-cased by FrameworkAx into the file suffix, so renaming
		// this class changes which resources it loads.
		FrameworkImage.images = FrameworkAx.preClass(A1.class.getSimpleName());
	}

	/**
	 * Prepares the display and sets the drawing color to RED.
	 */
	@Before
	public static void pre() {
		// Runs before each test, so every drawing starts from the prepared display with red as the
		// drawing color.
		FrameworkAx.pre();
	}

}

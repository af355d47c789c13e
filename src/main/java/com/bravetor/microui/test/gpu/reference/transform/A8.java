package com.bravetor.microui.test.gpu.reference.transform;

import org.junit.Before;
import org.junit.BeforeClass;

/**
 * <p>
 * Test drawing the A8 {@code ResourceImage} transformations. There is a total number of 2 images in this test.
 * </p>
 */
public class A8 extends FrameworkImage {

	/**
	 * Initializes all the tested images.
	 */
	@BeforeClass
	public static void preClass() {
		// Loads the A8 opaque and transparent pair named after this class.
		FrameworkImage.images = FrameworkAx.preClass(A8.class.getSimpleName());
	}

	/**
	 * Prepares the display and sets the drawing color to RED.
	 */
	@Before
	public static void pre() {
		// The expected colors for A8 assume this red drawing color.
		FrameworkAx.pre();
	}

}

package com.bravetor.microui.test.gpu.reference.transform;

import org.junit.BeforeClass;

/**
 * <p>
 * Test drawing the ARGB8888 {@code ResourceImage} transformations. There is a total number of 3 images in this test.
 * </p>
 */
public class Argb8888 extends FrameworkImage {

	/**
	 * Initializes all the tested images.
	 */
	@BeforeClass
	public static void preClass() {
		// Loads the three ARGB images with the suffix "ARGB8888".
		FrameworkImage.images = FrameworkDynamicTransparentImage.preClass(Argb8888.class.getSimpleName());
	}

}

package com.bravetor.microui.test.gpu.reference.transform;

import org.junit.BeforeClass;

/**
 * <p>
 * Test drawing the ARGB4444 {@code ResourceImage} transformations. There is a total number of 3 images in this test.
 * </p>
 */
public class Argb4444 extends FrameworkImage {

	/**
	 * Initializes all the tested images.
	 */
	@BeforeClass
	public static void preClass() {
		// Loads the three ARGB images with the suffix "ARGB4444".
		FrameworkImage.images = FrameworkDynamicTransparentImage.preClass(Argb4444.class.getSimpleName());
	}

}

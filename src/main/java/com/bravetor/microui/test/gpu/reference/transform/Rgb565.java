package com.bravetor.microui.test.gpu.reference.transform;

import org.junit.BeforeClass;

/**
 * <p>
 * Test drawing the RGB565 {@code ResourceImage} transformations. There is a total number of 2 images in this test.
 * </p>
 */
public class Rgb565 extends FrameworkImage {

	/**
	 * Initializes all the tested images.
	 */
	@BeforeClass
	public static void preClass() {
		// Loads the opaque even and odd images with the suffix "RGB565".
		FrameworkImage.images = FrameworkDynamicImage.preClass(Rgb565.class.getSimpleName());
	}

}

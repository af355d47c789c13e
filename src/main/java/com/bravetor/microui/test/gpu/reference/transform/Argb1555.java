package com.bravetor.microui.test.gpu.reference.transform;

import org.junit.BeforeClass;

/**
 * <p>
 * Test drawing the ARGB1555 {@code ResourceImage} transformations. There is a total number of 3 images in this test.
 * </p>
 */
public class Argb1555 extends FrameworkImage {

	/**
	 * Initializes all the tested images.
	 */
	@BeforeClass
	public static void preClass() {
		// "Argb1555" becomes the suffix "ARGB1555". Three images load, and only the last is
		// flagged transparent.
		FrameworkImage.images = FrameworkDynamicTransparentImage.preClass(Argb1555.class.getSimpleName());
	}

}

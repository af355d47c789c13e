package com.bravetor.microui.test.gpu.reference.transform;

import org.junit.BeforeClass;

/**
 * <p>
 * Test drawing the premultiplied ARGB4444 {@code ResourceImage} transformations. There is a total number of 3 images
 * in this test.
 * </p>
 */
public class Argb4444Pre extends FrameworkImage {

	/**
	 * Initializes all the tested images.
	 */
	@BeforeClass
	public static void preClass() {
		// The suffix is "ARGB4444PRE", which is separate from the plain ARGB4444 files.
		FrameworkImage.images = FrameworkDynamicTransparentImage.preClass(Argb4444Pre.class.getSimpleName());
	}

}

package com.bravetor.microui.test.gpu.reference.transform;

import org.junit.BeforeClass;

/**
 * <p>
 * Test drawing the premultiplied ARGB8888 {@code ResourceImage} transformations. There is a total number of 3 images
 * in this test.
 * </p>
 */
public class Argb8888Pre extends FrameworkImage {

	/**
	 * Initializes all the tested images.
	 */
	@BeforeClass
	public static void preClass() {
		// The suffix is "ARGB8888PRE", which is separate from the plain ARGB8888 files.
		FrameworkImage.images = FrameworkDynamicTransparentImage.preClass(Argb8888Pre.class.getSimpleName());
	}

}

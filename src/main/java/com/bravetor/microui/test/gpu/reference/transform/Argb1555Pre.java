package com.bravetor.microui.test.gpu.reference.transform;

import org.junit.BeforeClass;

/**
 * <p>
 * Test drawing the premultiplied ARGB1555 {@code ResourceImage} transformations. There is a total number of 3 images
 * in this test.
 * </p>
 */
public class Argb1555Pre extends FrameworkImage {

	/**
	 * Initializes all the tested images.
	 */
	@BeforeClass
	public static void preClass() {
		// The suffix is "ARGB1555PRE", so these premultiplied files are separate from the Argb1555
		// ones.
		FrameworkImage.images = FrameworkDynamicTransparentImage.preClass(Argb1555Pre.class.getSimpleName());
	}

}

package com.bravetor.microui.test.gpu.reference.transform;

import ej.microui.MicroUIException;

import org.junit.Assert;
import org.junit.BeforeClass;

/**
 * <p>
 * Test drawing the dynamic transparent {@code ResourceImage} transformations. There is a total number of 3 images in
 * this test.
 * </p>
 */
public class DynamicTransparentImage extends FrameworkImage {

	/**
	 * Initializes all the tested images.
	 */
	@BeforeClass
	public static void preClass() {
		// This uses the same handling as DynamicImage: only error code -8 is let through.
		try {
			// "dynamic_transparent" becomes the suffix "DYNAMIC_TRANSPARENT", so all three files
			// carry it.
			FrameworkImage.images = FrameworkDynamicTransparentImage.preClass("dynamic_transparent");
		} catch (final MicroUIException e) {
			if (-8 == e.getErrorCode()) {
				// error code -8 is tolerated: no image is tested
				return;
			}
			// Any error code other than -8 fails the class setup.
			Assert.fail("cannot create dynamic images");
		}
	}

}

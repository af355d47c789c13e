package com.bravetor.microui.test.gpu.reference.transform;

import ej.microui.MicroUIException;

import org.junit.Assert;
import org.junit.BeforeClass;

/**
 * <p>
 * Test drawing the dynamic {@code ResourceImage} transformations. There is a total number of 2 images in this test.
 * </p>
 */
public class DynamicImage extends FrameworkImage {

	/**
	 * Initializes all the tested images.
	 */
	@BeforeClass
	public static void preClass() {
		// images is assigned only if creating the dynamic images succeeds.
		try {
			// "dynamic" upper-cases to "DYNAMIC", which gives image30x20_DYNAMIC.png and
			// image37x23_DYNAMIC.png.
			FrameworkImage.images = FrameworkDynamicImage.preClass("dynamic");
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

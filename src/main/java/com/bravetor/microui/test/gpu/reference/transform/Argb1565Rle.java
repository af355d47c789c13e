package com.bravetor.microui.test.gpu.reference.transform;

import org.junit.BeforeClass;

/**
 * <p>
 * Test drawing the ARGB1565_RLE {@code ResourceImage} transformations. There is a total number of 3 images in this
 * test.
 * </p>
 */
public class Argb1565Rle extends FrameworkImage {

	/**
	 * Initializes all the tested images.
	 */
	@BeforeClass
	public static void preClass() {
		// getSimpleName() gives "Argb1565Rle", so the files end in _ARGB1565RLE.png.
		FrameworkImage.images = FrameworkDynamicTransparentImage.preClass(Argb1565Rle.class.getSimpleName());
	}
}

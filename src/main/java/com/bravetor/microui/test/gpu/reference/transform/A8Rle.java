package com.bravetor.microui.test.gpu.reference.transform;

import org.junit.Before;
import org.junit.BeforeClass;

/**
 * <p>
 * Test drawing the A8_RLE {@code ResourceImage} transformations. There is a total number of 2 images in this test.
 * </p>
 */
public class A8Rle extends FrameworkImage {

	/**
	 * Initializes all the tested images.
	 */
	@BeforeClass
	public static void preClass() {
		// getSimpleName() gives "A8Rle", which is upper-cased to "A8RLE", so the files end in
		// _A8RLE.png.
		FrameworkImage.images = FrameworkAx.preClass(A8Rle.class.getSimpleName());
	}

	/**
	 * Prepares the display and sets the drawing color to RED.
	 */
	@Before
	public static void pre() {
		// Resets per test with red as the drawing color, as for the other alpha formats.
		FrameworkAx.pre();
	}

}

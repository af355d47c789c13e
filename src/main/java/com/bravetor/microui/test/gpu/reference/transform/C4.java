package com.bravetor.microui.test.gpu.reference.transform;

import ej.microui.display.ResourceImage;

import org.junit.BeforeClass;

/**
 * <p>
 * Test drawing the C4 {@link ResourceImage} transformations. There is a total number of 1 image in this test.
 * </p>
 */
public class C4 extends FrameworkImage {

	/**
	 * Initializes all the tested images.
	 */
	@BeforeClass
	public static void preClass() {
		// These are the same four expected grays as C2 (0x00, 0x55, 0xAA and 0xFF), so C4 is
		// checked against identical values.
		FrameworkImage.images = new TestedImage[] {
				new TestedImage(
						ResourceImage.loadImage(
								"/com/bravetor/microui/test/gpu/reference/transform/image_cX30x20_C4.png"),
						"Grayscale", false, 0xFF000000, 0xFF555555, 0xFFAAAAAA, 0xFFFFFFFF) };
	}

}

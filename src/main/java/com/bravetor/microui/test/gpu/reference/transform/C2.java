package com.bravetor.microui.test.gpu.reference.transform;

import ej.microui.display.ResourceImage;

import org.junit.BeforeClass;

/**
 * <p>
 * Test drawing the C2 {@link ResourceImage} transformations. There is a total number of 1 image in this test.
 * </p>
 */
public class C2 extends FrameworkImage {

	/**
	 * Initializes all the tested images.
	 */
	@BeforeClass
	public static void preClass() {
		// The expected grays step by 0x55 (85) from 0x00 to 0xFF, with alpha 0xFF throughout.
		FrameworkImage.images = new TestedImage[] {
				new TestedImage(
						ResourceImage.loadImage(
								"/com/bravetor/microui/test/gpu/reference/transform/image_cX30x20_C2.png"),
						"Grayscale", false, 0xFF000000, 0xFF555555, 0xFFAAAAAA, 0xFFFFFFFF) };
	}

}

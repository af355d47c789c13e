package com.bravetor.microui.test.gpu.reference.transform;

import ej.microui.display.ResourceImage;

import org.junit.BeforeClass;

/**
 * <p>
 * Test drawing the AC22 {@link ResourceImage} transformations. There is a total number of 2 images in this test.
 * </p>
 */
public class AC22 extends FrameworkImage {

	/**
	 * Initializes all the tested images.
	 */
	@BeforeClass
	public static void preClass() {
		// 0x55 and 0xAA are 85 and 170, one and two thirds of 0xFF. The transparent entry pairs
		// them with alpha 0x7F (127), and its last value has alpha 0x00.
		FrameworkImage.images = new TestedImage[] {
				new TestedImage(ResourceImage.loadImage(
						"/com/bravetor/microui/test/gpu/reference/transform/image_cX30x20_AC22.png"), "Opaque Grayscale",
						false, 0xFF000000, 0xFF555555, 0xFFAAAAAA, 0xFFFFFFFF),
				new TestedImage(ResourceImage.loadImage(
						"/com/bravetor/microui/test/gpu/reference/transform/image_acXX30x20_AC22.png"),
						"Transparent Grayscale", true, 0xFF000000, 0x7F555555, 0x7FAAAAAA, 0x00FFFFFF) };
	}

}

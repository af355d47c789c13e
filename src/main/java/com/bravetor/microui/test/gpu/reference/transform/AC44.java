package com.bravetor.microui.test.gpu.reference.transform;

import ej.microui.display.ResourceImage;

import org.junit.BeforeClass;

/**
 * <p>
 * Test drawing the AC44 {@link ResourceImage} transformations. There is a total number of 2 images in this test.
 * </p>
 */
public class AC44 extends FrameworkImage {

	/**
	 * Initializes all the tested images.
	 */
	@BeforeClass
	public static void preClass() {
		// These are the same expected values as AC22, so both formats are checked against
		// identical gray and alpha values.
		FrameworkImage.images = new TestedImage[] {
				new TestedImage(ResourceImage.loadImage(
						"/com/bravetor/microui/test/gpu/reference/transform/image_cX30x20_AC44.png"), "Opaque Grayscale",
						false, 0xFF000000, 0xFF555555, 0xFFAAAAAA, 0xFFFFFFFF),
				new TestedImage(ResourceImage.loadImage(
						"/com/bravetor/microui/test/gpu/reference/transform/image_acXX30x20_AC44.png"),
						"Transparent Grayscale", true, 0xFF000000, 0x7F555555, 0x7FAAAAAA, 0x00FFFFFF) };
	}
}

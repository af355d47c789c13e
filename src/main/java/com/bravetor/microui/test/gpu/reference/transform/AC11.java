package com.bravetor.microui.test.gpu.reference.transform;

import ej.microui.display.ResourceImage;

import org.junit.BeforeClass;

/**
 * <p>
 * Test drawing the AC11 {@link ResourceImage} transformations. There is a total number of 2 images in this test.
 * </p>
 */
public class AC11 extends FrameworkImage {

	/**
	 * Initializes all the tested images.
	 */
	@BeforeClass
	public static void preClass() {
		// Only the second entry is flagged transparent, and only its expected values have alpha
		// below 0xFF (0x00). The opaque entry keeps alpha 0xFF in all four.
		FrameworkImage.images = new TestedImage[] {
				new TestedImage(ResourceImage.loadImage(
						"/com/bravetor/microui/test/gpu/reference/transform/image_c130x20_AC11.png"),
						"Opaque Grayscale", false, 0xFF000000, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF000000),
				new TestedImage(ResourceImage.loadImage(
						"/com/bravetor/microui/test/gpu/reference/transform/image_ac1130x20_AC11.png"),
						"Transparent Grayscale", true, 0xFF000000, 0x00FFFFFF, 0x00000000, 0xFFFFFFFF) };
	}

}

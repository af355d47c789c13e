package com.bravetor.microui.test.gpu.reference.transform;

import ej.microui.display.ResourceImage;

import org.junit.BeforeClass;

/**
 * <p>
 * Test drawing the C1 {@link ResourceImage} transformations. There is a total number of 1 image in this test.
 * </p>
 */
public class C1 extends FrameworkImage {

	/**
	 * Initializes all the tested images.
	 */
	@BeforeClass
	public static void preClass() {
		// This is a single opaque image. Its expected values are black and white only, with alpha
		// 0xFF throughout.
		FrameworkImage.images = new TestedImage[] {
				new TestedImage(
						ResourceImage.loadImage(
								"/com/bravetor/microui/test/gpu/reference/transform/image_c130x20_C1.png"),
						"Grayscale", false, 0xFF000000, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF000000) };
	}

}

package com.bravetor.microui.test.gpu.reference.transform;

import ej.microui.display.ResourceImage;

/**
 * Framework for "RGB" tests, meaning {@code RGB565}, {@code RGB888}, etc.
 */
public class FrameworkDynamicImage {

	/**
	 * Creates an array of per-class tested images.
	 *
	 * @param format the image file name suffix
	 * @return an array of per-class tested images.
	 */
	//@formatter:off
	public static FrameworkImage.TestedImage[] preClass(String format) {
		// "Rgb565" gives the suffix "RGB565", so the files are image30x20_RGB565.png and
		// image37x23_RGB565.png.
		String name = format.toUpperCase();
		String path = "/com/bravetor/microui/test/gpu/reference/transform/";
		// Both entries are opaque and expect the same four colors, so only the image size differs:
		// 30x20 is even and 37x23 is odd.
		return new FrameworkImage.TestedImage[] {
				// opaque
				new FrameworkImage.TestedImage(ResourceImage.loadImage(path+"image30x20_"+name+".png"), "Even (image30x20.png)", false, 0xFFFF0000, 0xFF008000, 0xFF0000FF, 0xFFFFFF00),
				new FrameworkImage.TestedImage(ResourceImage.loadImage(path+"image37x23_"+name+".png"), "Odd (image37x23.png)", false, 0xFFFF0000, 0xFF008000, 0xFF0000FF, 0xFFFFFF00)
		};
	}
	//@formatter:on

}

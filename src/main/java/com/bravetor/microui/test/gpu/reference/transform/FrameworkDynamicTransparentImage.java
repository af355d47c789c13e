package com.bravetor.microui.test.gpu.reference.transform;

import ej.microui.display.ResourceImage;

/**
 * Framework for "ARGB" tests, meaning {@code ARGB4444}, {@code ARGB1555}, etc.
 */
public class FrameworkDynamicTransparentImage {

	/**
	 * Creates an array of per-class tested images.
	 *
	 * @param format the image file name suffix
	 * @return an array of per-class tested images.
	 */
	//@formatter:off
	public static FrameworkImage.TestedImage[] preClass(String format) {
		// Upper-casing the class name forms the suffix; for example, "Argb4444Pre" gives
		// "ARGB4444PRE".
		String name = format.toUpperCase();
		String path = "/com/bravetor/microui/test/gpu/reference/transform/";
		// The first two entries match FrameworkDynamicImage. The third adds a transparent 30x20
		// image whose expected alphas are 0xFF, 0x7F (127), 0x7F and 0x00.
		return new FrameworkImage.TestedImage[] {
				// opaque
				new FrameworkImage.TestedImage(ResourceImage.loadImage(path+"image30x20_"+name+".png"), "Even (image30x20.png)", false, 0xFFFF0000, 0xFF008000, 0xFF0000FF, 0xFFFFFF00),
				new FrameworkImage.TestedImage(ResourceImage.loadImage(path+"image37x23_"+name+".png"), "Odd (image37x23.png)", false, 0xFFFF0000, 0xFF008000, 0xFF0000FF, 0xFFFFFF00),
				// transparency
				new FrameworkImage.TestedImage(ResourceImage.loadImage(path+"image_transparent30x20_"+name+".png"), "Transparent Even (image_transparent30x20.png)", true, 0xFFFF0000, 0x7F008000, 0x7F0000FF, 0x00FFFF00)
		};
	}
	//@formatter:on
}

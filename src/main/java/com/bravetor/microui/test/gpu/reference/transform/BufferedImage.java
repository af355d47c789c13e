package com.bravetor.microui.test.gpu.reference.transform;

import com.bravetor.microui.util.DisplayUtil;

import org.junit.BeforeClass;

/**
 * <p>
 * Test drawing the created images transformations. There is a total number of 2 images in this test.
 * </p>
 */
public class BufferedImage extends FrameworkImage {

	/**
	 * Initializes all the tested images.
	 */
	@BeforeClass
	public static void preClass() {
		// The two sizes cover even and odd widths and heights.
		FrameworkImage.images = new TestedImage[] {
				new TestedImage(DisplayUtil.createImage(30, 20), "Even (30x20)", false,
						0xFFFF0000, 0xFF008000, 0xFF0000FF, 0xFFFFFF00), 
				new TestedImage(DisplayUtil.createImage(37, 23), "Odd (37x23)", false, 
						0xFFFF0000, 0xFF008000, 0xFF0000FF, 0xFFFFFF00) };
	}
}

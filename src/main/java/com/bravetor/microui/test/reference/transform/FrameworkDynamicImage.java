/*
 * Supplies two opaque loaded images, one even-sized (30x20) and one odd-sized (37x23), to the
 * transformation tests run by Rgb565 and Rgb888.
 */
package com.bravetor.microui.test.reference.transform;

import ej.microui.display.ResourceImage;

import org.junit.BeforeClass;

public class FrameworkDynamicImage extends FrameworkImage {

	@BeforeClass
	public static void preClass() {
		// Both entries pass false and share identical expected colors, so only the image
		// dimensions differ between them.
		images = new TestedImage[] {
				/* even image             */ new TestedImage(ResourceImage.loadImage("/com/bravetor/microui/test/image30x20.png"), "Even", false,
						/* nearest neighbor */ 0xffff0000, 
						/* bilinear         */ 0xff008000, 0xff0000ff, 0xffffff00),
				/* odd image              */ new TestedImage(ResourceImage.loadImage("/com/bravetor/microui/test/image37x23.png"), "Odd", false,
						/* nearest neighbor */ 0xffff0000, 
						/* bilinear         */ 0xff008000, 0xff0000ff, 0xffffff00)
		};
	}
	
}

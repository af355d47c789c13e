/*
 * Supplies the even and odd opaque images, plus a transparent even-sized image, to the
 * transformation tests of the Argb subclasses.
 */
package com.bravetor.microui.test.reference.transform;

import ej.microui.display.ResourceImage;

import org.junit.BeforeClass;

public class FrameworkDynamicTransparentImage extends FrameworkImage {

	@BeforeClass
	public static void preClass() {
		// The first two entries match FrameworkDynamicImage. The third is the only one flagged
		// true: its nearest-neighbor color stays fully opaque, while its bilinear colors keep the
		// same channels as the opaque entries but with alpha bytes 0x7f, 0x7f and 0x00.
		images = new TestedImage[] {
				/* even image             */ new TestedImage(ResourceImage.loadImage("/com/bravetor/microui/test/image30x20.png"), "Even", false,
						/* nearest neighbor */ 0xffff0000, 
						/* bilinear         */ 0xff008000, 0xff0000ff, 0xffffff00),
				/* odd image              */ new TestedImage(ResourceImage.loadImage("/com/bravetor/microui/test/image37x23.png"), "Odd", false,
						/* nearest neighbor */ 0xffff0000, 
						/* bilinear         */ 0xff008000, 0xff0000ff, 0xffffff00),
				/* transparent even image */ new TestedImage(ResourceImage.loadImage("/com/bravetor/microui/test/image_transparent30x20.png"), "Transparent Even", true,
						/* nearest neighbor */ 0xffff0000, // opaque red                                                                                                                 
						/* bilinear         */ 0x7f008000, 0x7f0000ff, 0x00ffff00) // transparent yellow                                                                                     
		};
	}

}

/*
 * Supplies an opaque and a transparent grayscale image to the transformation tests, with the same
 * files and expected colors as AC44.
 */
package com.bravetor.microui.test.reference.transform;

import ej.microui.display.ResourceImage;

import org.junit.BeforeClass;

public class AC22 extends FrameworkImage {

	@BeforeClass
	public static void preClass() {
		// The transparent entry keeps the opaque entry's color channels, but its bilinear alpha
		// bytes become 0x7f, 0x7f and 0x00.
		images = new TestedImage[] {
				/* immutable image                           */ new TestedImage(ResourceImage.loadImage("/com/bravetor/microui/test/image_cX30x20.png")   , "Opaque Grayscale"     , false, 
						/* nearest neighbor */ 0xff000000, 
						/* bilinear         */ 0xff555555, 0xffaaaaaa, 0xffffffff),
				/* transparent immutable image               */ new TestedImage(ResourceImage.loadImage("/com/bravetor/microui/test/image_acXX30x20.png"), "Transparent Grayscale", true, 
						/* nearest neighbor */ 0xff000000, 
						/* bilinear         */ 0x7f555555, 0x7faaaaaa, 0x00ffffff) 
		};
	}
	
}

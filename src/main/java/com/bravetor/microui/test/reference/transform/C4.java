/*
 * Gives the transformation tests a single opaque grayscale image, with the same file and colors as
 * C2.
 */
package com.bravetor.microui.test.reference.transform;

import ej.microui.display.ResourceImage;

import org.junit.BeforeClass;

public class C4 extends FrameworkImage {

	@BeforeClass
	public static void preClass() {
		// A one-entry array whose boolean is false, so only the opaque case is exercised.
		images = new TestedImage[] {
				/* immutable image 1 */ new TestedImage(ResourceImage.loadImage("/com/bravetor/microui/test/image_cX30x20.png"), "Grayscale", false, 
						/* nearest neighbor */ 0xff000000, 
						/* bilinear         */ 0xff555555, 0xffaaaaaa, 0xffffffff),
		};
	}

	
}

/*
 * Gives the transformation tests a single opaque grayscale image, the same file and colors as the
 * opaque entry of AC11.
 */
package com.bravetor.microui.test.reference.transform;

import ej.microui.display.ResourceImage;

import org.junit.BeforeClass;

public class C1 extends FrameworkImage {

	@BeforeClass
	public static void preClass() {
		// The array holds one entry, so the tests see no transparent case here.
		images = new TestedImage[] {
				/* immutable image         */ new TestedImage(ResourceImage.loadImage("/com/bravetor/microui/test/image_c130x20.png"), "Grayscale", false, 
						/* nearest neighbor */ 0xff000000, 
						/* bilinear         */ 0xffffffff, 0xffffffff, 0xff000000),
		};
	}

	
}

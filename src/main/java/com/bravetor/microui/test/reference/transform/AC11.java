/*
 * Supplies a grayscale pair for the transformation tests. It has the same opaque image and colors
 * as C1, plus a transparent image whose bilinear colors have alpha bytes 0x00, 0x00 and 0xff.
 */
package com.bravetor.microui.test.reference.transform;

import ej.microui.display.ResourceImage;

import org.junit.BeforeClass;

public class AC11 extends FrameworkImage {

	@BeforeClass
	public static void preClass() {
		// Each entry holds one nearest-neighbor color followed by three bilinear colors. The
		// boolean is true only for the transparent one.
		images = new TestedImage[] {
				/* immutable image                           */ new TestedImage(ResourceImage.loadImage("/com/bravetor/microui/test/image_c130x20.png")   , "Opaque Grayscale"     , false, 
						/* nearest neighbor */ 0xff000000, 
						/* bilinear         */ 0xffffffff, 0xffffffff, 0xff000000),
				/* transparent immutable image               */ new TestedImage(ResourceImage.loadImage("/com/bravetor/microui/test/image_ac1130x20.png"), "Transparent Grayscale", true, 
						/* nearest neighbor */ 0xff000000, 
						/* bilinear         */ 0x00ffffff, 0x00000000, 0xffffffff) 
		};
	}

}

/*
 * Prepares the same two alpha images, flags and expected colors as A8, and sets the same drawing
 * color before each test.
 */
package com.bravetor.microui.test.reference.transform;

import ej.microui.display.Display;
import ej.microui.display.GraphicsContext;
import ej.microui.display.ResourceImage;

import org.junit.Before;
import org.junit.BeforeClass;

public class A8Rle extends FrameworkImage {

	@BeforeClass
	public static void preClass() {
		// Assigns the inherited static images array. Only the transparent entry passes true, and
		// its bilinear alpha bytes are 0x7f, 0x7f and 0x00.
		images = new TestedImage[] {
				/* immutable image                                      */ new TestedImage(ResourceImage.loadImage("/com/bravetor/microui/test/image_black30x20.png")               , "Opaque Alpha"     , false,
						/* nearest neighbor */ 0xffff0000,
						/* bilinear         */ 0xffff0000, 0xffff0000, 0xffff0000),
				/* transparent immutable image                          */ new TestedImage(ResourceImage.loadImage("/com/bravetor/microui/test/image_black_alpha30x20.png"), "Transparent Alpha", true,
						/* nearest neighbor */ 0xffff0000,
						/* bilinear         */ 0x7fff0000, 0x7fff0000, 0x00ff0000) // red                                                                                       
		};
	}

	@Before
	public static void pre() {
		// A static method cannot override, so the parent's pre is called explicitly, and it runs
		// first so the color set afterwards is the one in place.
		FrameworkImage.pre();
		Display display = Display.getDisplay();
		GraphicsContext gc = display.getGraphicsContext();
		gc.setColor(0x00ff0000);
	}

}

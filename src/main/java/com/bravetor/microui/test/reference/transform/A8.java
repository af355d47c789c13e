/*
 * Sets up the image transformation tests on two alpha images loaded from resources, one opaque and
 * one transparent, and sets a drawing color before each test.
 */
package com.bravetor.microui.test.reference.transform;

import ej.microui.display.Display;
import ej.microui.display.GraphicsContext;
import ej.microui.display.ResourceImage;

import org.junit.Before;
import org.junit.BeforeClass;

public class A8 extends FrameworkImage {

	@BeforeClass
	public static void preClass() {
		// Replaces the inherited static images array. The boolean is true only for the transparent
		// entry, and only that entry's bilinear colors have alpha bytes below 0xff.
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
		// Static methods are hidden rather than overridden, so the parent setup has to be called
		// by name, and it runs before the color is set.
		FrameworkImage.pre();
		Display display = Display.getDisplay();
		GraphicsContext gc = display.getGraphicsContext();
		gc.setColor(0x00ff0000);
	}

}

package com.bravetor.microui.test.gpu.reference.transform;

import ej.microui.display.Display;
import ej.microui.display.GraphicsContext;
import ej.microui.display.ResourceImage;

/**
 * Framework for "A" tests, meaning {@code A1/A2/A4/A8} and {@code A8Rle}.
 */
public class FrameworkAx {

	/**
	 * Creates an array of per-class tested images.
	 *
	 * @param format the image file name suffix
	 * @return an array of per-class tested images.
	 */
	//@formatter:off
	public static FrameworkImage.TestedImage[] preClass(String format) {
		// Upper-casing makes the suffix independent of class-name casing: "A8Rle" gives "A8RLE".
		String name = format.toUpperCase();
		String path = "/com/bravetor/microui/test/gpu/reference/transform/";
		// Every expected value has the RGB 0xFF0000 set in pre(), and only the alpha differs. The
		// opaque image uses 0xFF, while the transparent one uses 0xFF, 0x7F (127) and 0x00.
		return new FrameworkImage.TestedImage[] {
				new FrameworkImage.TestedImage(ResourceImage.loadImage(path + "image_black30x20_" + name + ".png"), "Opaque Alpha", false, 0xFFFF0000, 0xFFFF0000, 0xFFFF0000, 0xFFFF0000),
				new FrameworkImage.TestedImage(ResourceImage.loadImage(path+"image_black_alpha30x20_"+ name+".png"), "Transparent Alpha", true, 0xFFFF0000, 0x7FFF0000, 0x7FFF0000, 0x00FF0000)
		};
	}
	//@formatter:on

	/**
	 * Prepares the display and sets the drawing color to RED.
	 */
	public static void pre() {
		// This is called first, so the red set below is applied after the shared preparation.
		FrameworkImage.pre();
		Display display = Display.getDisplay();
		GraphicsContext gc = display.getGraphicsContext();
		// The expected values in preClass share this RGB, 0xFF0000.
		gc.setColor(0x00FF0000); // Red
	}

}

/*
 * Runs the transformation tests on images created in code rather than loaded, one even-sized
 * (30x20) and one odd-sized (37x23), which expect the same colors.
 */
package com.bravetor.microui.test.reference.transform;

import com.bravetor.microui.test.util.DisplayUtil;

import ej.microui.display.ResourceImage;

import org.junit.BeforeClass;

public class BufferedImage extends FrameworkImage {

	@BeforeClass
	public static void preClass() {
		// The cast through Object compiles whatever type createImage declares, but the created
		// object must be a ResourceImage at run time.
		images = new TestedImage[] {
				/* even buffered image    */ new TestedImage((ResourceImage) (Object) DisplayUtil.createImage(30, 20) , "Even", false,
						/* nearest neighbor */ 0xffff0000, 
						/* bilinear         */ 0xff008000, 0xff0000ff, 0xffffff00),
				/* odd buffered image     */ new TestedImage((ResourceImage) (Object) DisplayUtil.createImage(37, 23) , "Odd", false,
						/* nearest neighbor */ 0xffff0000, 
						/* bilinear         */ 0xff008000, 0xff0000ff, 0xffffff00)
		};
	}

}

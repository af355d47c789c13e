/*
 * Runs the tests with the even, odd and transparent images of its superclass.
 */
package com.bravetor.microui.test.reference.transform;

import org.junit.Test;

public class Argb1565Rle extends FrameworkDynamicTransparentImage {
	
	/**
	 * Reference image.
	 */
	@Test
	public static void xxx() {
		// Does nothing.
	}

}

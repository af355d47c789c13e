/*
 * Runs the tests with the even and odd opaque images of its superclass.
 */
package com.bravetor.microui.test.reference.transform;

import org.junit.Test;

public class Rgb888 extends FrameworkDynamicImage {
	
	/**
	 * Reference image.
	 */
	@Test
	public static void xxx() {
		// Does nothing.
	}

}

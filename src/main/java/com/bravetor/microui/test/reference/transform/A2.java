package com.bravetor.microui.test.reference.transform;

import org.junit.Test;

/**
 * Adds no image set of its own; the images and the colour come from A8 setup, and the transform
 * tests run against them.
 */
public class A2 extends A8 {
	

	/**
	 * Reference image.
	 */
	@Test
	public static void xxx() {
		// Does nothing.
	}
	
}

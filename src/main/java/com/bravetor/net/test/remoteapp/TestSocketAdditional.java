/*
 * Runs TestSocketConstructors.main with a null argument array, which that main ignores.
 */
package com.bravetor.net.test.remoteapp;

public class TestSocketAdditional {

	public static void main(String[] args) throws Exception {
		TestSocketConstructors.main(null);
	}

}

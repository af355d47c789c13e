package com.bravetor.net.test.remoteapp;

/**
 * Test a client and server both side normal usage.
 */
public class TestSocketNormalUsage {

	public static void main(String[] args) throws Exception {
		// Runs socketNormalUsage with null arguments.
		socketNormalUsage.main(null);
	}
}

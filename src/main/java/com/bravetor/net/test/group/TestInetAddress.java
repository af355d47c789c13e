package com.bravetor.net.test.group;

import com.bravetor.net.test.standalone.inetaddress.TestInetAddressMethods;

public class TestInetAddress {

	/**
	 * Main entry for command-line execution
	 * @param args
	 * @throws Exception
	 */
	public static void main(String [] args) throws Exception {
		// Runs the standalone InetAddress method tests with null arguments.
		TestInetAddressMethods.main(null);
	}
}

package com.bravetor.net.test.group;

import com.bravetor.net.test.standalone.multicastsocket.TestMulticastSocketNormalUsageLoopback;

public class TestMulticastSocket {

	/**
	 * Main entry for command-line execution
	 * @param args
	 * @throws Exception
	 */
	public static void main(String [] args) throws Exception {
		// Runs the loopback variant of the multicast socket test.
		TestMulticastSocketNormalUsageLoopback.main(null);
	}

}

package com.bravetor.net.test.group;

import com.bravetor.net.test.standalone.serversocket.ServerSocketConsecutiveCreation;

public class TestServerSocketConsecutiveCreation {

	/**
	 * Main entry for command-line execution
	 * @param args
	 * @throws Exception
	 */
	public static void main(String [] args) throws Exception {
		// Runs the standalone consecutive-creation test with null arguments.
		ServerSocketConsecutiveCreation.main(null);
	}

}

package com.bravetor.net.test.group;

/**
 * Test getSoTimeout, setSoTimeout in the class DatagramSocket.
 */
public class TestDatagramSocketTimeout {



	public static void main(String [] args) {
		// The fully qualified name is required because this class has the same simple name as the
		// standalone test it runs.
		com.bravetor.net.test.standalone.datagramsocket.TestDatagramSocketTimeout.main(null);
	}

}

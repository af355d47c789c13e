package com.bravetor.net.test.group;

import com.bravetor.net.test.standalone.datagramsocket.DatagramSocketReuseAddress;

/**
 * Test for reuse address of DatagramSocket.
 */
public class TestDatagramSocketReuseAddress {



	/**
	 * Runs the standalone reuse-address test with null arguments.
	 */
	public static void main(String [] args) throws Exception{
		DatagramSocketReuseAddress.main(null);
	}

}

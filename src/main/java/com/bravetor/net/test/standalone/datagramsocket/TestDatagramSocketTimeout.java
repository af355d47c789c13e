/*
 * Checks that a datagram receive honours its socket timeout. A socket bound to a free local port,
 * with nothing sending to it, gets a 5000 ms timeout and then blocks in receive(). The test passes
 * only if receive() ends with an IOException after at least 5000 ms. A datagram arriving, or an
 * exception thrown sooner, is reported as a failure.
 */
package com.bravetor.net.test.standalone.datagramsocket;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;

import ej.bon.Util;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

public class TestDatagramSocketTimeout implements IRunnableTest {
	/**
	 * Test timeout.
	 */
	private static final int TIMEOUT_DURATION = 5*1000; // 5 seconds


	// Limit data size
	private static final int DEPTH = 256;
	/**
	 * Shared 256-byte receive buffer; a longer datagram is truncated to fit.
	 */
	private static final byte[] BUFFER = new byte[DEPTH];

	// Test harness
	private static NetTestHarness harness = null;

	/**
	 * Function to run the test standalone.
	 * @param args
	 */
	public static void main(String[] args){
		// main must assign the static harness before run() is used, since run() dereferences it
		// for every result.
		harness = new NetTestHarness(new TestDatagramSocketTimeout());

		harness.run();
	}

	@Override
	public void run() {
		// Timeout expected
		long start = 0;
		long duration = 0;
		try (DatagramSocket socket = new DatagramSocket()) {
			DatagramPacket receivedPacket = new DatagramPacket(BUFFER, BUFFER.length);

	        // Must be set before receive(): the default of zero blocks forever, so the test would
	        // hang instead of timing out.
	        socket.setSoTimeout(TIMEOUT_DURATION);

			System.out.println("Waiting for receive...");
			start = Util.platformTimeMillis();
			
			socket.receive(receivedPacket); // should fail


			duration = Util.platformTimeMillis() - start;

			System.out.println("time to receive " + (Util.platformTimeMillis() - start) + "ms");
			System.out.println("Data received: " + (new String(receivedPacket.getData())));
	    	System.out.println("From: " + receivedPacket.getAddress() + ":" + receivedPacket.getPort());
	    	System.out.println("Received packet length = " + receivedPacket.getLength());
			
			harness.fail("DatagramSocket timeout not reached (duration: "+duration+" ms, expected: >="+TIMEOUT_DURATION+" ms)");
		} catch (IOException e) {
			duration = Util.platformTimeMillis() - start;
			// SocketTimeoutException is an IOException and lands here; the elapsed time then
			// decides, e.g. 5003 ms passes and 4200 ms fails.
			if ( (duration>=TIMEOUT_DURATION) ) {
				harness.check(true, "DatagramSocket timeout reached");
			} else {
				harness.fail("DatagramSocket timeout not reached (duration: "+duration+" ms, expected: >="+TIMEOUT_DURATION+" ms)");
			}
		}
	}
}

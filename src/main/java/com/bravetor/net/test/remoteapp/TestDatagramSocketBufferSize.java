/*
 * Harness test that builds a 1024-character payload by repeating the alphabet, then does the same
 * steps as the single-datagram test. It calls waitAndCloseClient with 1, waits 5000 ms, and sends
 * the payload once to remoteAddr port 5000. Socket creation and send failures go to the harness as
 * failures.
 */
package com.bravetor.net.test.remoteapp;

import com.bravetor.net.test.remoteapp.util.RemoteAppTest;
import com.bravetor.net.test.util.Harness;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Socket;
import java.net.SocketException;

/**
 * Test the bigger buffer size to be sent
 */
public class TestDatagramSocketBufferSize extends RemoteAppTest {

	// Static attributes
	private static int TEST_SERVER_PORT = 14002;
	private static int PEER_PORT = 5000;
	private static int TEST_SYNCHRO_TIME = 5000;

	private static Harness harness;

	public static void main(String[] args) throws Exception {
		harness = new Harness(new TestDatagramSocketBufferSize());
		harness.run();
	}

	public TestDatagramSocketBufferSize() {
		super(TEST_SERVER_PORT);
	}

	@Override
	public void executeClientTest(Socket client) {
		// Let synchronize with server
		waitAndCloseClient(client, 1);

		// declare the sent datagram packet
		DatagramPacket sentPacket = null;

		String pattern = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		String sentMsg = "";
		// Appends whole 26-letter copies until fewer than 27 remain, then a prefix: 39 copies give
		// 1014, left is 10, so "ABCDEFGHIJ" brings it to exactly 1024.
		while (sentMsg.length() < 1024) {
			final int left = 1024 - sentMsg.length();
			if (left > pattern.length()) {
				sentMsg += pattern;
			} else {
				sentMsg += pattern.substring(0, left);
			}
		}

		// Let synchronize with server
		try {
			Thread.sleep(TEST_SYNCHRO_TIME);
		} catch (final InterruptedException e1) {
			e1.printStackTrace();
		}

		// create datagram socket
		try (DatagramSocket dgSocket = new DatagramSocket()) {
			// create datagram packet
			sentPacket = new DatagramPacket(sentMsg.getBytes(), sentMsg.length(), remoteAddr, PEER_PORT);

			// send datagram packet
			try {
				dgSocket.send(sentPacket);
				// Only local success of send is known; whether a 1024-byte datagram reached the
				// peer is not observed here.
				harness.check(true, "send operation finished without an exception but not sure that all data is sent");
			} catch (final IOException e) {
				harness.fail("error while sending datagram packet");
				e.printStackTrace();
			}

		} catch (final SocketException e) {
			// Reached only when the DatagramSocket cannot be created, since send errors are
			// handled in the inner try.
			harness.fail("could not create DatagramSocket");
			e.printStackTrace();
		}
	}

}

/*
 * Harness test that, after waitAndCloseClient with 1 and a 5000 ms pause, sends one fixed text
 * datagram from an unbound DatagramSocket to remoteAddr on port 5000. Success is recorded as soon
 * as send returns. A failure to create the socket or to send is reported through the harness.
 */
package com.bravetor.net.test.remoteapp;

import com.bravetor.net.test.remoteapp.util.RemoteAppTest;
import com.bravetor.net.test.util.Harness;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Socket;
import java.net.SocketException;

public class TestDatagramSocket extends RemoteAppTest {

	// Static attributes
	private static int TEST_SERVER_PORT = 14002;
	private static int PEER_PORT = 5000;
	private static int TEST_SYNCHRO_TIME = 5000;

	private static Harness harness;

	public static void main(String[] args) throws Exception {
		harness = new Harness(new TestDatagramSocket());
		harness.run();
	}

	public TestDatagramSocket() {
		super(TEST_SERVER_PORT);
	}

	@Override
	public void executeClientTest(Socket client) {
		// Let synchronize with server
		waitAndCloseClient(client, 1);

		// declare the sent datagram packet
		DatagramPacket sentPacket = null;
		// Plain ASCII, so sentMsg.length() matches the byte count from getBytes() under an
		// ASCII-compatible default charset.
		String sentMsg = "hello my datagram socket client! I reply you for your test :)";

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
				// UDP send gives no delivery acknowledgement, so returning without exception is
				// all this check can confirm.
				harness.check(true, "send operation finished without an exception but not sure that all data is sent");
			} catch (final IOException e) {
				harness.fail("error while sending datagram packet");
				e.printStackTrace();
			}

		} catch (final SocketException e) {
			// Only the DatagramSocket constructor's exception lands here, because send errors are
			// caught inside; try-with-resources has already closed the socket on the normal path.
			harness.fail("could not create DatagramSocket");
			e.printStackTrace();
		}

	}

}

/*
 * Waits for one UDP datagram from the peer test server and checks its length and its source
 * address. The constructor hands ServerTestCase the harness, the default server address and port
 * 14002, and runTest holds the receiving side. The socket binds local port 5000 and blocks in
 * receive for at most 30 seconds.
 */
package com.bravetor.net.test.group;

import com.bravetor.net.test.group.util.ServerTestCase;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

public class TestDatagramSocket extends ServerTestCase {

	private static int PEER_PORT = 5005 ;
	private static int LOCAL_PORT = 5000 ;
	private static int TEST_SERVER_PORT = 14002;
	private static int TEST_RECEIVE_TIMEOUT = 30000;
	private static int BUFFER_SIZE = 256;

	private static NetTestHarness harness;

	/**
	 * Main entry for command-line execution
	 * @param args
	 * @throws Exception
	 */
	public static void main(String [] args) throws Exception {
		harness=new NetTestHarness(new TestDatagramSocket());
		harness.run();
	}

	public TestDatagramSocket() {
		// The default server address given here is also the source address expected on the
		// received packet.
		super(harness, NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE, TEST_SERVER_PORT);
	}


	@Override
	public void runTest() {
		// Try-with-resources closes the socket on every path, which frees port 5000.
		try (DatagramSocket dgSocket = new DatagramSocket(LOCAL_PORT);) {
			byte[] receivedData = new byte[BUFFER_SIZE];
			// A timeout raises SocketTimeoutException, which is an IOException, so the inner catch
			// records it as a failure.
			dgSocket.setSoTimeout(TEST_RECEIVE_TIMEOUT);
			DatagramPacket receivedPacket = new DatagramPacket(receivedData, receivedData.length);
			System.out.println("start receiving ...");
			try {
				dgSocket.receive(receivedPacket);
				// After receive, getLength is the number of bytes received, so only the filled
				// part of the buffer is decoded.
				System.out.println("received data : " + new String(receivedData, 0, receivedPacket.getLength()));
				
				harness.check(receivedPacket.getLength() > 0, "check received data length. Not sure that all data is received");
				// The expected reply text is shorter than the 256-byte buffer, so a complete reply
				// is never truncated.
				harness.check(receivedPacket.getLength() == "hello my datagram socket client! I reply you for your test :)".length(), "data fully received");
				harness.check(receivedPacket.getAddress().equals(InetAddress.getByName(NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE)), "packet address is matching the one of the peer");
				
			} catch (IOException e) {
				harness.fail("error while receiving datagram packet");
				e.printStackTrace();
			}
		} catch (SocketException e) {
			harness.fail("could not create DatagramSocket");
			e.printStackTrace();
		}
	}
}

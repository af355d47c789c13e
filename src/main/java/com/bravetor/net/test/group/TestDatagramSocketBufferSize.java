/*
 * Receives one datagram on local port 5000 into a 1024-byte buffer. First it builds the expected
 * 1024-character text by repeating the alphabet. Then it checks that the datagram's length equals
 * that text's length and that it came from the default server address. ServerTestCase is given the
 * harness, that address and port 14002.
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

public class TestDatagramSocketBufferSize extends ServerTestCase{

	private static int PEER_PORT = 5005 ;
	private static int LOCAL_PORT = 5000 ;
	private static int TEST_SERVER_PORT = 14002;
	private static int TEST_RECEIVE_TIMEOUT = 30000;
	private static int BUFFER_SIZE = 1024;

	private static NetTestHarness harness;

	/**
	 * Main entry for command-line execution
	 * @param args
	 * @throws Exception
	 */
	public static void main(String [] args) throws Exception {
		harness=new NetTestHarness(new TestDatagramSocketBufferSize());
		harness.run();
	}

	public TestDatagramSocketBufferSize() {
		super(harness, NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE, TEST_SERVER_PORT);
	}

	@Override
	public void runTest() {
		String serverMsg ="";
		// Appends the whole 26-letter alphabet while more than 26 characters remain, then a prefix
		// that fills the rest. After 39 copies the text has 1014 characters, so left is 10,
		// "ABCDEFGHIJ" is added, and the total is exactly 1024.
		while(serverMsg.length()<BUFFER_SIZE){
			int left = BUFFER_SIZE - serverMsg.length();
			if(left > "ABCDEFGHIJKLMNOPQRSTUVWXYZ".length()){
				serverMsg+= "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
			}
			else{
				serverMsg+= "ABCDEFGHIJKLMNOPQRSTUVWXYZ".substring(0, left);
			}
		}
		
		try (DatagramSocket dgSocket = new DatagramSocket(LOCAL_PORT);) {
			// receive cuts off any longer datagram at the buffer length, so 1024 is the largest
			// length this test can observe.
			byte[] receivedData = new byte[BUFFER_SIZE];
			dgSocket.setSoTimeout(TEST_RECEIVE_TIMEOUT);
			DatagramPacket receivedPacket = new DatagramPacket(receivedData, receivedData.length);
			System.out.println("start receiving ...");
			try {
				dgSocket.receive(receivedPacket);
				System.out.println("received data : " + new String(receivedData, 0, receivedPacket.getLength()));
				
				harness.check(receivedPacket.getLength() > 0, "check received data length. Not sure that all data is received");
				// Only the length is compared with serverMsg; the bytes themselves are not
				// checked.
				harness.check(receivedPacket.getLength() == serverMsg.length(), "data fully received");
				// getByName resolves the configured server address, and InetAddress equality
				// compares the IP addresses.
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

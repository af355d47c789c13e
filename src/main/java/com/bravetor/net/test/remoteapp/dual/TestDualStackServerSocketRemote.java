/*
 * Reverses the connection before the exchange. When the device connects, its address is kept and
 * the incoming socket is closed after two seconds. After one more second, a new TCP socket
 * connects back to the device on the same port, and that socket carries the UTF string exchange.
 * main runs an IPv4 instance and an IPv6 instance on separate threads.
 */
package com.bravetor.net.test.remoteapp.dual;

import com.bravetor.net.test.util.Harness;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

public class TestDualStackServerSocketRemote extends AbstractTestDualStackSocketRemote {

	public static final int IPV4_PORT = 50004;
	public static final String IPV4_TX_MESSAGE = "YEP IPV4";
	public static final String IPV4_RX_MESSAGE = "YOP IPV4 OK";
	public static final int IPV6_PORT = 50006;
	public static final String IPV6_TX_MESSAGE = "YIP IPV6";
	public static final String IPV6_RX_MESSAGE = "YUP OK IPV6";

	public TestDualStackServerSocketRemote(int port, String messageToSend, String expectedReceivedMessage) {
		super(port, messageToSend, expectedReceivedMessage);
	}

	public static void main(String[] args) {
		Harness harnessIPv4 = new Harness(
				new TestDualStackServerSocketRemote(IPV4_PORT, IPV4_RX_MESSAGE, IPV4_TX_MESSAGE));
		Harness harnessIPv6 = new Harness(
				new TestDualStackServerSocketRemote(IPV6_PORT, IPV6_RX_MESSAGE, IPV6_TX_MESSAGE));

		new Thread(harnessIPv4).start();
		new Thread(harnessIPv6).start();
	}

	@Override
	public void initialize(Socket client) throws IOException {
		InetAddress peerAddr = client.getInetAddress();
		waitAndCloseClient(client, 2000);
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			// noop
		}
		// The new socket replaces the parameter, so close later shuts this one, and the resource
		// manager closes the accepted one.
		client = new Socket(peerAddr, port); // connect back to the remote host
		super.initialize(client);
	}
}

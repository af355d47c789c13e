/*
 * Runs the request/reply exchange over UDP, with a TCP connection used only to pick the address.
 * The local address of the accepted socket is kept, the TCP socket is closed after two seconds,
 * and a datagram socket is bound to that address on the listening port. Replies go to the last
 * accepted client's address on a separate port. main starts an IPv4 instance and an IPv6 instance
 * on separate threads.
 */
package com.bravetor.net.test.remoteapp.dual;

import com.bravetor.net.test.util.Harness;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;

public class TestDualStackDatagramRemote extends AbstractTestDualStackRemote {

	public static final int IPV4_LOCAL_PORT = 60004;
	public static final int IPV4_REMOTE_PORT = 60005;
	public static final String IPV4_TX_MESSAGE = "datagramIPV4";
	public static final String IPV4_RX_MESSAGE = "datagramIPV4 OK";
	public static final int IPV6_LOCAL_PORT = 60006;
	public static final int IPV6_REMOTE_PORT = 60007;
	public static final String IPV6_TX_MESSAGE = "datagramIPV6";
	public static final String IPV6_RX_MESSAGE = "datagramOK IPV6";
	private static final int BUFFER_SIZE = 256;
	private DatagramSocket datagramSocket;
	private final int remotePort;

	public TestDualStackDatagramRemote(int localPort, int remotePort, String messageToSend,
			String expectedReceivedMessage) {
		super(localPort, messageToSend, expectedReceivedMessage);
		this.remotePort = remotePort;
	}

	public static void main(String[] args) {
		// This listener binds to the port named remote and sends to the one named local. It waits
		// for the TX text and answers with the RX text.
		Harness harnessIPv4 = new Harness(new TestDualStackDatagramRemote(IPV4_REMOTE_PORT, IPV4_LOCAL_PORT,
				IPV4_RX_MESSAGE, IPV4_TX_MESSAGE));
		Harness harnessIPv6 = new Harness(new TestDualStackDatagramRemote(IPV6_REMOTE_PORT, IPV6_LOCAL_PORT,
				IPV6_RX_MESSAGE, IPV6_TX_MESSAGE));

		new Thread(harnessIPv4).start();
		new Thread(harnessIPv6).start();
	}

	@Override
	public void initialize(Socket client) throws IOException {
		InetAddress localAddress = client.getLocalAddress();
		waitAndCloseClient(client, 2000);
		// Binding to the accepted socket's local address keeps the datagrams on the IP family of
		// the incoming TCP connection.
		datagramSocket = new DatagramSocket(port, localAddress);
	}

	@Override
	public void close() throws IOException {
		datagramSocket.close();
	}

	@Override
	public void sendMessage(String messageToSend) throws IOException {
		byte[] buffer = messageToSend.getBytes();
		DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
		packet.setAddress(remoteAddr);
		packet.setPort(remotePort);
		datagramSocket.send(packet);
	}

	@Override
	public String readMessage() throws IOException {
		byte[] buffer = new byte[BUFFER_SIZE];
		DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
		datagramSocket.receive(packet);
		// Only the received length is decoded, using the platform charset. A datagram longer than
		// 256 bytes is cut to the buffer size.
		String message = new String(buffer, 0, packet.getLength());
		return message;
	}
}

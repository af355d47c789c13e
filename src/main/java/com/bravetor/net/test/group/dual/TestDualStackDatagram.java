package com.bravetor.net.test.group.dual;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.net.test.group.util.ServerTestCase;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Target test for dual stack (both IPv4 and IPv6) using datagram sockets. <br>
 * The test expects to have only one machine with both IPv4 and IPv6. The same machine must be used
 * for the server.
 */
public class TestDualStackDatagram {

	/*
	 * This test can be used to test both IPv4 and IPv6 with a machine that is configured for both
	 * with the same interface.
	 */
	/**
	 * Local port (IPv4).
	 */
	public static final int IPV4_LOCAL_PORT = 60004;

	/**
	 * Server port (IPv4).
	 */
	public static final int IPV4_REMOTE_PORT = 60005;

	/**
	 * Null when the remote IPv4 property is not set. main checks this before using it.
	 */
	private static final String IPV4_ADDRESS = NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_IPV4_VALUE;

	/**
	 * Expected message to send to the IPv4 server.
	 */
	public static final String IPV4_TX_MESSAGE = "datagramIPV4";

	/**
	 * Expected message from the IPv4 server.
	 */
	public static final String IPV4_RX_MESSAGE = "datagramIPV4 OK";

	/**
	 * Local port (IPv6).
	 */
	public static final int IPV6_LOCAL_PORT = 60006;

	/**
	 * Server port (IPv6).
	 */
	public static final int IPV6_REMOTE_PORT = 60007;

	private static final String IPV6_ADDRESS = NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_IPV6_VALUE;

	/**
	 * Expected message to send to the IPv6 server.
	 */
	public static final String IPV6_TX_MESSAGE = "datagramIPV6";

	/**
	 * Expected message from the IPv6 server.
	 */
	public static final String IPV6_RX_MESSAGE = "datagramOK IPV6";

	/*
	 * Duration of the test
	 */
	private static final long TEST_DURATION_MS = 10000;

	/** Entry point. */
	public static void main(String[] args) {
		System.out.println("WARNING: This test can run only if your device manages dual-stack (IPv4+IPv6)"
				+ " and has both an IPv4 and and IPv6 assigned.");

		CheckHelper.startCheck(TestDualStackDatagram.class);

		Inet4Address ipv4addr = NetTestTools.getLocalIpv4Address();
		CheckHelper.check(TestDualStackDatagram.class, "Local IPv4 must have been found", ipv4addr != null);

		Inet6Address ipv6addr = NetTestTools.getLocalIpv6Address();
		CheckHelper.check(TestDualStackDatagram.class, "Local IPv6 must have been found", ipv6addr != null);

		CheckHelper.check(TestDualStackDatagram.class,
				"Remote IPv4 address must have been defined (property remote.machine.ipv4)",
				IPV4_ADDRESS != null);
		CheckHelper.check(TestDualStackDatagram.class,
				"Remote IPv6 address must have been defined (property remote.machine.ipv6)",
				IPV6_ADDRESS != null);

		// Checks that fail above are recorded but do not stop the test. The exchange runs only
		// when all four addresses are present.
		if (ipv4addr != null && ipv6addr != null && IPV4_ADDRESS != null && IPV6_ADDRESS != null) {

			System.out.println("Test datagram socket with:\n - IPv4 local address " + ipv4addr
					+ "\n - IPv6 local address " + ipv6addr);
			try {
				// Each stack uses its own local and remote port pair, so the two datagram sockets
				// can be bound at the same time. Name resolution can throw UnknownHostException,
				// which skips both stacks.
				TestDatagramSocket ipv4Test = new TestDatagramSocket(ipv4addr, IPV4_LOCAL_PORT,
						InetAddress.getByName(IPV4_ADDRESS), IPV4_REMOTE_PORT, IPV4_TX_MESSAGE, IPV4_RX_MESSAGE);
				TestDatagramSocket ipv6Test = new TestDatagramSocket(ipv6addr, IPV6_LOCAL_PORT,
						InetAddress.getByName(IPV6_ADDRESS), IPV6_REMOTE_PORT, IPV6_TX_MESSAGE, IPV6_RX_MESSAGE);

				final NetTestHarness harnessIpv4 = new NetTestHarness(
						new TestOneStackDatagram(IPV4_ADDRESS, IPV4_REMOTE_PORT, ipv4Test));
				final NetTestHarness harnessIpv6 = new NetTestHarness(
						new TestOneStackDatagram(IPV6_ADDRESS, IPV6_REMOTE_PORT, ipv6Test));

				// Each stack runs on its own thread, so IPv4 and IPv6 traffic is exchanged
				// concurrently.
				final Thread ipv4Thread = new Thread(harnessIpv4);
				final Thread ipv6Thread = new Thread(harnessIpv6);

				ipv4Thread.start();
				ipv6Thread.start();

				try {
					// After this sleep both loops are told to stop. Each loop still runs until it
					// has 100 replies, so the joins can wait well past 10 s.
					Thread.sleep(TEST_DURATION_MS);

					ipv4Test.timeoutReached();
					ipv6Test.timeoutReached();

					// Display number of messages sent with both sockets
					System.out.println("ipv4Test.nbMessageReceived = " + ipv4Test.nbMessageReceived);
					// These counts are read before the joins, so they can be lower than the final
					// values printed below.
					System.out.println("ipv6Test.nbMessageReceived = " + ipv6Test.nbMessageReceived);

					// Join only after both flags are set. A worker that never receives a datagram
					// keeps resending, and this join does not return.
					ipv4Thread.join();
					ipv6Thread.join();
				} catch (InterruptedException e) {
					// On interruption the threads may not have been joined, and the minimum-count
					// checks below still run.
					CheckHelper.check(TestDualStackDatagram.class, "InterruptedException", false);
				}
				CheckHelper.check(TestDualStackDatagram.class,
						"IPv4 Test must have received at least " + AbstractTestDualStack.MIN_MESSAGE_TO_READ
								+ " messages. Actually received " + ipv4Test.nbMessageReceived + " messages",
						ipv4Test.nbMessageReceived >= AbstractTestDualStack.MIN_MESSAGE_TO_READ);
				CheckHelper.check(TestDualStackDatagram.class,
						"IPv6 Test must have received at least " + AbstractTestDualStack.MIN_MESSAGE_TO_READ
								+ " messages. Actually received " + ipv6Test.nbMessageReceived + " messages",
						ipv6Test.nbMessageReceived >= AbstractTestDualStack.MIN_MESSAGE_TO_READ);

				// Display comparison between IPv4 stack and IPv6 stack
				System.out.println(ipv4Test.nbMessageReceived + " messages exchanged via IPv4 socket");
				System.out.println(ipv6Test.nbMessageReceived + " messages exchanged via IPv6 socket");
			} catch (UnknownHostException e) {
				CheckHelper.check(TestDualStackDatagram.class, "UnknownHostException", false);
				e.printStackTrace();
			}
		}

		CheckHelper.endCheck(TestDualStackDatagram.class);

	}

	/**
	 * Runs a datagram test for one stack against the server.
	 **/
	static class TestOneStackDatagram extends ServerTestCase {
		/**
		 * The whole exchange for one stack runs inside runTest().
		 */
		private final TestDatagramSocket test;

		public TestOneStackDatagram(String serverAddr, int serverPort, TestDatagramSocket test) {
			super(null, serverAddr, serverPort);
			this.test = test;
		}

		@Override
		public void runTest() {
			test.run();
		}
	}

	/*
	 * Datagram socket exchange for one stack (IPv4 or IPv6)
	 */
	static class TestDatagramSocket extends AbstractTestDualStack {

		/**
		 * A reply longer than 256 bytes is cut to the buffer length. The expected replies are far
		 * shorter.
		 */
		private static final int BUFFER_SIZE = 256;

		private final InetAddress localAddr;
		private final int localPort;

		private final InetAddress remoteAddress;
		private final int remotePort;

		private DatagramSocket datagramSocket;

		private TestDatagramSocket(InetAddress localAddr, int localPort, InetAddress remoteAddress, int remotePort,
				String messageToSend, String expectedReceivedMessage) {
			super(TestDualStackDatagram.class, messageToSend, expectedReceivedMessage);

			this.localAddr = localAddr;
			this.localPort = localPort;

			this.remoteAddress = remoteAddress;
			this.remotePort = remotePort;
		}

		@Override
		public void initialize() throws IOException {
			// Bound to the given local address so that the traffic goes through that stack. The
			// local port is fixed, so a second run fails if the port is still taken.
			datagramSocket = new DatagramSocket(localPort, localAddr);
			// A 1000 ms receive timeout turns a lost datagram into SocketTimeoutException, which
			// readMessage() handles by resending.
			datagramSocket.setSoTimeout(1000);
		}

		@Override
		public void close() throws IOException {
			datagramSocket.close();
		}

		@Override
		public void sendMessage(String message) throws IOException {

			// Encoded with the platform default charset, and decoded with it again in
			// readMessage(). The messages are plain ASCII.
			byte[] buffer = message.getBytes();
			DatagramPacket packet = new DatagramPacket(buffer, buffer.length);

			packet.setAddress(remoteAddress);
			packet.setPort(remotePort);

			// Send it
			datagramSocket.send(packet);
		}

		@Override
		public String readMessage() throws IOException {
			byte[] buffer = new byte[BUFFER_SIZE];

			DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
			while (true) {
				try {
					// Receive packet
					datagramSocket.receive(packet);

					// A datagram from an unexpected source is recorded as a failed check but is
					// still returned and counted as a reply.
					CheckHelper.check(TestDualStackDatagram.class, "Check packet remote addr", packet.getAddress(),
							remoteAddress);
					CheckHelper.check(TestDualStackDatagram.class, "Check packet remote port", packet.getPort(),
							remotePort);

					// Decode packet
					String message = new String(buffer, 0, packet.getLength());
					return message;
				} catch (SocketTimeoutException expected) {
					// Timeout: nothing received, send another message
					System.out.println("Timeout: nothing received :-( Send another message");
					// There is no retry limit: this resends every second until some datagram
					// arrives. A late reply to an earlier send can then be taken as the reply to
					// this one.
					sendMessage(messageToSend);
				}
			}
		}
	}
}

package com.bravetor.net.test.group.dual;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.net.test.group.util.ServerTestCase;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Target test for dual stack (both IPv4 and IPv6) using server sockets. <br>
 * In this test a server accepts only one connection. A call to
 * <code>java.net.ServerSocket#accept()</code> is blocking: the test must terminate the connection
 * if only one stack is supported. <br>
 * The test expects to have only one machine with both IPv4 and IPv6. The same machine must be used
 * for the server.
 */
public class TestDualStackServerSocket {
	/*
	 * This test can be used to test both IPv4 and IPv6 with a machine that is configured for both
	 * with the same interface.
	 */

	/**
	 * Local server socket port (IPv4).
	 */
	public static final int IPV4_PORT = 50004;

	/**
	 * Null when the remote IPv4 property is not set. It is used only to tell the harness where the
	 * peer runs, not for any connection made by the device.
	 */
	private static final String IPV4_ADDRESS = NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_IPV4_VALUE;

	/**
	 * Expected message to send to the IPv4 server.
	 */
	public static final String IPV4_TX_MESSAGE = "YEP IPV4";

	/**
	 * Expected message from the IPv4 server.
	 */
	public static final String IPV4_RX_MESSAGE = "YOP IPV4 OK";

	/**
	 * Local server socket port (IPv6).
	 */
	public static final int IPV6_PORT = 50006;

	private static final String IPV6_ADDRESS = NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_IPV6_VALUE;

	/**
	 * Expected message to send to the IPv6 server.
	 */
	public static final String IPV6_TX_MESSAGE = "YIP IPV6";

	/**
	 * Expected message from the IPv6 server.
	 */
	public static final String IPV6_RX_MESSAGE = "YUP OK IPV6";

	/*
	 * Duration of the test
	 */
	private static final long TEST_DURATION_MS = 10000;

	/** Entry point. */
	public static void main(String[] args) {
		System.out.println("WARNING: This test can run if your device manages dual-stack (IPv4+IPv6) "
				+ "and has both an IPv4 and and IPv6 assigned.");

		CheckHelper.startCheck(TestDualStackServerSocket.class);

		Inet4Address ipv4addr = NetTestTools.getLocalIpv4Address();
		CheckHelper.check(TestDualStackServerSocket.class, "Local IPv4 must have been found", ipv4addr != null);

		Inet6Address ipv6addr = NetTestTools.getLocalIpv6Address();
		CheckHelper.check(TestDualStackServerSocket.class, "Local IPv6 must have been found", ipv6addr != null);

		CheckHelper.check(TestDualStackServerSocket.class,
				"Remote IPv4 address must have been defined (property remote.machine.ipv4)",
				IPV4_ADDRESS != null);
		CheckHelper.check(TestDualStackServerSocket.class,
				"Remote IPv6 address must have been defined (property remote.machine.ipv6)",
				IPV6_ADDRESS != null);

		// The server sockets are opened only when all four addresses are present.
		if (ipv4addr != null && ipv6addr != null && IPV4_ADDRESS != null && IPV6_ADDRESS != null) {

			System.out.println("Test server socket with:\n - IPv4 local address " + ipv4addr
					+ "\n - IPv6 local address " + ipv6addr);

			// In this test the device listens on each local address, and the remote machine
			// connects to it.
			TestServerSocket ipv4Test = new TestServerSocket(ipv4addr, IPV4_PORT, IPV4_TX_MESSAGE, IPV4_RX_MESSAGE);
			TestServerSocket ipv6Test = new TestServerSocket(ipv6addr, IPV6_PORT, IPV6_TX_MESSAGE, IPV6_RX_MESSAGE);

			// Test server socket with both IPv4 stack and IPv6 stack in parallel.

			final NetTestHarness harnessIpv4 = new NetTestHarness(
					new TestOneStackServerSocket(IPV4_ADDRESS, IPV4_PORT, ipv4Test));
			final NetTestHarness harnessIpv6 = new NetTestHarness(
					new TestOneStackServerSocket(IPV6_ADDRESS, IPV6_PORT, ipv6Test));

			// One thread per stack, so both server sockets wait for their connections at the same
			// time.
			final Thread ipv4Thread = new Thread(harnessIpv4);
			final Thread ipv6Thread = new Thread(harnessIpv6);

			ipv4Thread.start();
			ipv6Thread.start();

			try {
				// accept() blocks. If a client never connects on one stack, that thread never ends
				// and the join below waits with it.
				Thread.sleep(TEST_DURATION_MS);

				ipv4Test.timeoutReached();
				ipv6Test.timeoutReached();

				ipv4Thread.join();
				ipv6Thread.join();

			} catch (InterruptedException e) {
				CheckHelper.check(TestDualStackServerSocket.class, "InterruptedException", false);
			}

			CheckHelper.check(TestDualStackServerSocket.class,
					"IPv4 Test must have received at least " + AbstractTestDualStack.MIN_MESSAGE_TO_READ
							+ " messages. Actually received " + ipv4Test.nbMessageReceived + " messages",
					ipv4Test.nbMessageReceived >= AbstractTestDualStack.MIN_MESSAGE_TO_READ);
			CheckHelper.check(TestDualStackServerSocket.class,
					"IPv6 Test must have received at least " + AbstractTestDualStack.MIN_MESSAGE_TO_READ
							+ " messages. Actually received " + ipv6Test.nbMessageReceived + " messages",
					ipv6Test.nbMessageReceived >= AbstractTestDualStack.MIN_MESSAGE_TO_READ);

			// Display comparison between IPv4 stack and IPv6 stack
			System.out.println(ipv4Test.nbMessageReceived + " messages exchanged via IPv4 socket");
			System.out.println(ipv6Test.nbMessageReceived + " messages exchanged via IPv6 socket");
		}

		CheckHelper.endCheck(TestDualStackServerSocket.class);
	}

	/**
	 * Wraps one stack's server exchange for the harness. The port given here is the local
	 * listening port.
	 */
	static class TestOneStackServerSocket extends ServerTestCase {

		private final TestServerSocket test;

		public TestOneStackServerSocket(String serverAddr, int serverPort, TestServerSocket test) {
			super(null, serverAddr, serverPort);
			this.test = test;
		}

		@Override
		public void runTest() {
			test.run();
		}
	}

	/**
	 * The device side accepts the connection. The message exchange itself is shared with the
	 * client test.
	 */
	static class TestServerSocket extends AbstractTestDualStackSocket {

		private final InetAddress localAddr;
		private final int localPort;

		private TestServerSocket(InetAddress localAddr, int localPort, String messageToSend,
				String expectedReceivedMessage) {
			super(TestDualStackServerSocket.class, messageToSend, expectedReceivedMessage);

			this.localAddr = localAddr;
			this.localPort = localPort;
		}

		/**
		 * Binds to the given local address with backlog 0, which Java treats as the implementation
		 * default. The method blocks until one client connects.
		 */
		@Override
		public Socket createSocket() throws IOException {
			// Open a server socket
			System.out.println("Open server socket on " + localAddr + " port=" + localPort);

			// Listen on the given local IPv4 or IPv6 address
			final ServerSocket server = new ServerSocket(localPort, 0, localAddr);

			// When a connection is made, close the server socket and get the client socket
			final Socket s = server.accept();
			// Closed after the first accept, so only one connection per stack is served. Later
			// connection attempts are refused.
			server.close();

			// Is the local address valid?
			InetAddress actualLocalAddress = s.getLocalAddress();
			// Confirms that the connection arrived on the address of the stack under test.
			CheckHelper.check(TestDualStackServerSocket.class, "Actual local address must be " + localAddr + " (is "
					+ actualLocalAddress + ")", actualLocalAddress, localAddr);

			return s;
		}

	}
}

package com.bravetor.net.test.group.dual;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * Target test for dual stack (both IPv4 and IPv6) using client sockets. <br>
 * The test expects to have only one machine with both IPv4 and IPv6. The same machine must be used
 * for the server.
 */
public class TestDualStackSocket implements IRunnableTest {
	/*
	 * This test can be used to test both IPv4 and IPv6 with a machine that is configured for both
	 * with the same interface.
	 */

	/**
	 * The following test can be used to test both IPv4 and IPv6. For each test, the client opens a
	 * socket, connects to the server and sends a first message
	 */
	public static final int IPV4_PORT = 40004;

	private static final String IPV4_ADDRESS = NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_IPV4_VALUE;

	/**
	 * Expected message to send to the IPv4 server.
	 */
	public static final String IPV4_TX_MESSAGE = "IPV4";

	/**
	 * Expected message from the IPv4 server.
	 */
	public static final String IPV4_RX_MESSAGE = "IPV4 OK";

	/**
	 * Server port for the IPv6 exchange.
	 */
	public static final int IPV6_PORT = 40006;

	private static final String IPV6_ADDRESS = NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_IPV6_VALUE;

	/**
	 * Expected message to send to the IPv6 server.
	 */
	public static final String IPV6_TX_MESSAGE = "IPV6";

	/**
	 * Expected message from the IPv6 server.
	 */
	public static final String IPV6_RX_MESSAGE = "OK IPV6";

	/**
	 * Duration of the test.
	 */
	private static final long TEST_DURATION_MS = 10000;

	/**
	 * The single harness that runs this whole test through run().
	 */
	private static NetTestHarness harness;

	/** Entry point. */
	public static void main(String[] args) {
		// Unlike the datagram and server socket tests, one harness wraps both stacks, and the
		// stack threads run TestSocket directly.
		TestDualStackSocket.harness = new NetTestHarness(new TestDualStackSocket());
		TestDualStackSocket.harness.run();
	}

	@Override
	public void run() {
		System.out.println("WARNING: This test can run if your device manages dual-stack (IPv4+IPv6)"
				+ " and has both an IPv4 and and IPv6 assigned.");

		Inet4Address ipv4addr = NetTestTools.getLocalIpv4Address();
		CheckHelper.check(TestDualStackSocket.class, "Local IPv4 must have been found", ipv4addr != null);

		Inet6Address ipv6addr = NetTestTools.getLocalIpv6Address();
		CheckHelper.check(TestDualStackSocket.class, "Local IPv6 must have been found", ipv6addr != null);

		CheckHelper.check(TestDualStackSocket.class,
				"Remote IPv4 address must have been defined (property remote.machine.ipv4)",
				IPV4_ADDRESS != null);
		CheckHelper.check(TestDualStackSocket.class,
				"Remote IPv6 address must have been defined (property remote.machine.ipv6)",
				IPV6_ADDRESS != null);

		// The connections are made only when all four addresses are present.
		if (ipv4addr != null && ipv6addr != null && IPV4_ADDRESS != null && IPV6_ADDRESS != null) {

			System.out.println("Test socket with:\n - IPv4 local address " + ipv4addr + "\n - IPv6 local address "
					+ ipv6addr);

			try {
				// Resolution can throw UnknownHostException. It is caught below, and neither stack
				// is run.
				TestSocket ipv4Test = new TestSocket(ipv4addr, InetAddress.getByName(IPV4_ADDRESS), IPV4_PORT,
						IPV4_TX_MESSAGE, IPV4_RX_MESSAGE);
				TestSocket ipv6Test = new TestSocket(ipv6addr, InetAddress.getByName(IPV6_ADDRESS), IPV6_PORT,
						IPV6_TX_MESSAGE, IPV6_RX_MESSAGE);

				// Test socket with both IPv4 stack and IPv6 stack in parallel.
				final Thread ipv4Thread = new Thread(ipv4Test);
				final Thread ipv6Thread = new Thread(ipv6Test);

				// Both client connections are exchanged in parallel, one thread per stack.
				ipv4Thread.start();
				ipv6Thread.start();

				try {
					// After this sleep both loops are told to stop. Each one still needs 100
					// replies before its thread ends.
					Thread.sleep(TEST_DURATION_MS);

					ipv4Test.timeoutReached();
					ipv6Test.timeoutReached();

					// The counts are checked only after both joins return.
					ipv4Thread.join();
					ipv6Thread.join();

				} catch (InterruptedException e) {
					CheckHelper.check(TestDualStackSocket.class, "InterruptedException", false);
				}

				CheckHelper.check(TestDualStackSocket.class,
						"IPv4 Test must have received at least " + AbstractTestDualStack.MIN_MESSAGE_TO_READ
								+ " messages. Actually received " + ipv4Test.nbMessageReceived + " messages",
						ipv4Test.nbMessageReceived >= AbstractTestDualStack.MIN_MESSAGE_TO_READ);
				CheckHelper.check(TestDualStackSocket.class,
						"IPv6 Test must have received at least " + AbstractTestDualStack.MIN_MESSAGE_TO_READ
								+ " messages. Actually received " + ipv6Test.nbMessageReceived + " messages",
						ipv6Test.nbMessageReceived >= AbstractTestDualStack.MIN_MESSAGE_TO_READ);

				// Display comparison between IPv4 stack and IPv6 stack
				System.out.println(ipv4Test.nbMessageReceived + " messages exchanged via IPv4 socket");
				System.out.println(ipv6Test.nbMessageReceived + " messages exchanged via IPv6 socket");
			} catch (UnknownHostException e) {
				CheckHelper.check(TestDualStackSocket.class, "UnknownHostException", false);
				e.printStackTrace();
			}
		}

	}

	/**
	 * An inner class, so it needs an enclosing TestDualStackSocket. Instances are created in
	 * run().
	 */
	class TestSocket extends AbstractTestDualStackSocket {

		private final InetAddress localAddr;
		private final InetAddress remoteAddress;

		private final int remotePort;

		private TestSocket(InetAddress localAddr, InetAddress remoteAddress, int remotePort, String messageToSend,
				String expectedReceivedMessage) {
			super(TestDualStackSocket.class, messageToSend, expectedReceivedMessage);

			this.localAddr = localAddr;
			this.remoteAddress = remoteAddress;
			this.remotePort = remotePort;
		}

		/**
		 * Local port 0 lets the system pick one. Binding to localAddr forces the connection
		 * through that stack.
		 */
		@Override
		public Socket createSocket() throws IOException {
			// Connect to the server
			System.out.println(
					"Connect from " + this.localAddr + " to " + this.remoteAddress + " port=" + this.remotePort);

			// Connect to the server from the given local IPv4 or IPv6 address
			final Socket s = new Socket(this.remoteAddress, this.remotePort, this.localAddr, 0);

			// Are the local address and remote address valid?
			InetAddress actualLocalAddress = s.getLocalAddress();
			// The cast holds because a connected socket reports an InetSocketAddress as its remote
			// address.
			InetAddress actualRemoteAddress = ((InetSocketAddress) s.getRemoteSocketAddress()).getAddress();
			CheckHelper.check(TestDualStackSocket.class, "Actual local address must be " + this.localAddr + " (is "
					+ actualLocalAddress + ")", actualLocalAddress, this.localAddr);
			CheckHelper.check(TestDualStackSocket.class, "Actual remote address must be " + this.remoteAddress
					+ " (is " + actualRemoteAddress + ")", actualRemoteAddress, this.remoteAddress);

			return s;
		}
	}
}

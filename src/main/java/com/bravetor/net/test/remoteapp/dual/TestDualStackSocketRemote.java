package com.bravetor.net.test.remoteapp.dual;

import com.bravetor.net.test.util.Harness;

/**
 * Runs the exchange directly on the accepted connection.
 */
public class TestDualStackSocketRemote extends AbstractTestDualStackSocketRemote {

	public static final int IPV4_PORT = 40004;
	public static final String IPV4_TX_MESSAGE = "IPV4";
	public static final String IPV4_RX_MESSAGE = "IPV4 OK";
	public static final int IPV6_PORT = 40006;
	public static final String IPV6_TX_MESSAGE = "IPV6";
	public static final String IPV6_RX_MESSAGE = "OK IPV6";

	public TestDualStackSocketRemote(int port, String messageToSend, String expectedReceivedMessage) {
		super(port, messageToSend, expectedReceivedMessage);
	}

	/**
	 * IPv4 and IPv6 listeners run in separate threads on distinct ports. Each expects the device's TX message
	 * and replies with its RX message.
	 */
	public static void main(String[] args) {
		Harness harnessIPv4 = new Harness(
				new TestDualStackSocketRemote(IPV4_PORT, IPV4_RX_MESSAGE, IPV4_TX_MESSAGE));
		Harness harnessIPv6 = new Harness(
				new TestDualStackSocketRemote(IPV6_PORT, IPV6_RX_MESSAGE, IPV6_TX_MESSAGE));

		new Thread(harnessIPv4).start();
		new Thread(harnessIPv6).start();
	}

}

/*
 * Tests that Socket.connect with a 2000 ms timeout throws SocketTimeoutException when aimed at a
 * computed address. getAWrongAddress builds that address from the local address up to its last
 * separator plus a suffix. The suffix is the last component of the configured wrong address, or a
 * fixed fallback. A connect that succeeds, or any other IOException such as a refused connection,
 * counts as a failure.
 */
package com.bravetor.net.test.standalone.socket;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Test the Socket.connect timeout
 *
 */
public class TestSocketTimeout2 implements IRunnableTest {

	public static final int TIMEOUT = 2000;
	private static NetTestHarness harness;
	private static final int PORT = 4007;

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestSocketTimeout2());
		harness.run();
	}

	@Override
	public void run() {
		try {
			try (Socket sock = new Socket()) {

				String wrongAddress = getAWrongAddress();

				System.out.println("Trying to connect to " + wrongAddress + ":" + PORT + " with timeout=" + TIMEOUT
						+ " ms");
				sock.connect(new InetSocketAddress(wrongAddress, PORT), TIMEOUT);
				// Reaching this line means connect completed, which is recorded as a failed check.
				harness.check(false, "Test #1: timeout=" + TIMEOUT);
			} catch (SocketTimeoutException e) {
				harness.check(true, "Test #1: timeout=" + TIMEOUT);
			}
		} catch (IOException e) {
			// Any other IOException, from connect or from closing the socket, is a failure rather
			// than a timeout.
			harness.fail("Exception " + e.getMessage());
			e.printStackTrace();
		}
	}

	private String getAWrongAddress() throws UnknownHostException {
		char ipComponentSeparator;
		if (NetTestTools.TEST_DEFAULT_WRONG_ADDRESS_VALUE == null) {
			System.out.println("\"wrong.machine.ip\" property not defined.");
		}
		String defaultWrongAddress;
		String wrongAddressLastNumber;
		try {
			defaultWrongAddress = NetTestTools.TEST_DEFAULT_WRONG_ADDRESS_VALUE.trim();
			// A colon selects the IPv6 form. For a dotted value, the separator is '.' and the text
			// after the last dot is kept as the suffix.
			ipComponentSeparator = defaultWrongAddress.contains(":") ? ':' : '.';
			wrongAddressLastNumber = defaultWrongAddress
					.substring(defaultWrongAddress.lastIndexOf(ipComponentSeparator) + 1);
		} catch (Throwable e) {
			// This is reached when the property is unset, because trim on null throws. The
			// fallback suffix and separator then follow the IPv6 preference.
			if (NetTestTools.TESTS_PREFER_IPV6) {
				wrongAddressLastNumber = "4444";
				ipComponentSeparator = ':';
			} else {
				wrongAddressLastNumber = "199";
				ipComponentSeparator = '.';
			}
		}
		try {
			String localAddress = NetTestTools.retrieveLocalAddress();
			// The local prefix is kept through its last separator and the suffix is swapped in. If
			// the separator is absent, lastIndexOf gives -1, substring(0, 0) is empty, and the
			// result is the suffix alone.
			return (localAddress.substring(0, localAddress.lastIndexOf(ipComponentSeparator) + 1)
					+ wrongAddressLastNumber);
		} catch (Throwable t) {
			// On any error, the configured value is returned untrimmed.
			System.out.println("Error while computing a wrong IP address on the same network. "
					+ "Returns default value specified in wrong.machine.ip property");
			t.printStackTrace();
			// default value
			return NetTestTools.TEST_DEFAULT_WRONG_ADDRESS_VALUE;
		}
	}
}

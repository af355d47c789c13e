package com.bravetor.net.test.standalone.inet4address;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Checks InetAddress.getAllByName on IPv4 literals and on a malformed literal; no name is resolved.
 */
public class getAllByName implements IRunnableTest {
	// Test harness
	private static NetTestHarness harness = null;

	/**
	 * Main function
	 * @param args
	 */
	public static void main(String[] args) {
		harness = new NetTestHarness(new getAllByName());

		harness.run();
	}

	@Override
	public void run() {
		try {
			// A literal gives exactly one address, with the same bytes.
			InetAddress[] addrs = InetAddress.getAllByName("10.20.30.40");
			harness.check(addrs.length, 1, "getAllByName(literal) length");
			harness.check(addrs[0] instanceof Inet4Address, "getAllByName(literal) gives an Inet4Address");
			harness.check(addrs[0].getHostAddress(), "10.20.30.40", "getAllByName(literal) address");
			addrs = InetAddress.getAllByName("127.0.0.1");
			harness.check(addrs.length == 1 && addrs[0].isLoopbackAddress(), "getAllByName(loopback literal)");
		} catch (UnknownHostException e) {
			harness.fail(e.getMessage());
			harness.debug(e);
		}
		try {
			InetAddress.getAllByName("1.2.3.256");
			harness.fail("getAllByName(malformed literal) should throw UnknownHostException");
		} catch (UnknownHostException e) {
			harness.check(true, "getAllByName(malformed literal) throws UnknownHostException");
		}
	}
}

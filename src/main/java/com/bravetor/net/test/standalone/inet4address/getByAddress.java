/*
 * Tests InetAddress.getByAddress with no name lookup: a valid 4-byte array must give an
 * Inet4Address with the matching dotted form, a given host name must be kept as is, and a 3-byte
 * array must be refused.
 */
package com.bravetor.net.test.standalone.inet4address;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Checks InetAddress.getByAddress with 4 bytes, with a host name, and with a wrong length.
 */
public class getByAddress implements IRunnableTest {
	// Test harness
	private static NetTestHarness harness = null;

	/**
	 * Main function
	 * @param args
	 */
	public static void main(String[] args) {
		harness = new NetTestHarness(new getByAddress());

		harness.run();
	}

	@Override
	public void run() {
		try {
			// The cast is needed because byte runs from -128 to 127; 192 is stored as -64 and must
			// still print as "192".
			InetAddress addr = InetAddress.getByAddress(new byte[] { (byte) 192, (byte) 168, 1, 2 });
			harness.check(addr instanceof Inet4Address, "getByAddress(4 bytes) gives an Inet4Address");
			harness.check(addr.getHostAddress(), "192.168.1.2", "getByAddress(4 bytes) address");
			// The name is taken as given and only paired with the bytes, so "myhost" need not
			// resolve anywhere.
			addr = InetAddress.getByAddress("myhost", new byte[] { 10, 0, 0, 1 });
			harness.check(addr.getHostName(), "myhost", "getByAddress(host, 4 bytes) host name");
			harness.check(addr.getHostAddress(), "10.0.0.1", "getByAddress(host, 4 bytes) address");
		} catch (UnknownHostException e) {
			harness.fail(e.getMessage());
			harness.debug(e);
		}
		try {
			InetAddress.getByAddress(new byte[] { 1, 2, 3 });
			// Reached only when the wrong length is accepted, since a throw jumps to the catch
			// below.
			harness.fail("getByAddress(3 bytes) should throw UnknownHostException");
		} catch (UnknownHostException e) {
			harness.check(true, "getByAddress(3 bytes) throws UnknownHostException");
		}
	}
}

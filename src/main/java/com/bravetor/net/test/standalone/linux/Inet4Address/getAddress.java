/*
 * Tests Inet4Address.getAddress on an address built from a literal, so no name service is
 * involved. It checks the length and the byte order, edits the returned array to prove that the
 * object keeps its own copy, and rebuilds the address from the bytes to check that it compares
 * equal.
 */
package com.bravetor.net.test.standalone.linux.Inet4Address;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Checks Inet4Address.getAddress: the 4 bytes of the address, in network order, given as a copy.
 */
public class getAddress implements IRunnableTest {
	// Test harness
	private static NetTestHarness harness = null;

	/**
	 * Main function
	 * @param args
	 */
	public static void main(String[] args) {
		harness = new NetTestHarness(new getAddress());

		harness.run();
	}

	@Override
	public void run() {
		try {
			Inet4Address iAddr = (Inet4Address) InetAddress.getByName("192.168.1.20");
			byte[] bytes = iAddr.getAddress();
			harness.check(bytes.length, 4, "getAddress() length");
			harness.check(bytes[0] == (byte) 192 && bytes[1] == (byte) 168 && bytes[2] == 1 && bytes[3] == 20,
					"getAddress() bytes in network order");
			bytes[3] = 21;
			harness.check(iAddr.getAddress()[3], 20, "getAddress() returns a copy");
			// InetAddress equality compares the address bytes, so the rebuilt address matches even
			// though it carries no host name.
			harness.check(InetAddress.getByAddress(iAddr.getAddress()), iAddr, "getByAddress(getAddress())");
		} catch (UnknownHostException e) {
			harness.fail("Can't find address");
			harness.debug(e);
		} catch (ClassCastException cce) {
			harness.fail("Wrong InetAddress format");
			harness.debug(cce);
		}
	}
}

package com.bravetor.net.test.standalone.inet4address;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class TestInet4AddressMethods implements IRunnableTest {
	// Test harness
	private static NetTestHarness harness = null;

	/**
	 * Main function
	 * @param args
	 */
	public static void main(String[] args) {
		harness = new NetTestHarness(new TestInet4AddressMethods());

		harness.run();
	}

	@Override
	public void run()  {
		Inet4Address addr = null;
		try {
			addr = (Inet4Address) InetAddress.getByAddress(new byte[] { 5, 4, 3, 2});
		} catch (ClassCastException cce) {
			harness.fail("Wrong address format");
			harness.debug(cce);
			return;
		}
		catch (UnknownHostException e) {
			harness.fail(e.getMessage());
			harness.debug(e);
			return;
		}
		
		harness.check(addr.equals(new String("1234")), false,"equals(String)");
		try {
			// A 16-byte array that is not in IPv4-mapped form yields an Inet6Address, so it must
			// not equal the 4-byte address.
			harness.check(addr.equals(InetAddress.getByAddress(new byte[] { 15, 14, 13, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0 } )), false,"equals(String)");
		} catch (UnknownHostException e) {
			harness.fail(e.getMessage());
			harness.debug(e);
		}
	}
}

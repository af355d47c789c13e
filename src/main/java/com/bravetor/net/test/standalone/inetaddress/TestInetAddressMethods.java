/*
 * Checks InetAddress classification. The address from getLoopbackAddress() must report itself as
 * loopback. Then a table of dotted IPv4 literals is run through isSiteLocalAddress() and each
 * result is compared with an expected flag. The table probes the three private ranges 10/8,
 * 172.16/12 and 192.168/16 together with neighbours just outside them, so both edges of each range
 * are exercised.
 */
package com.bravetor.net.test.standalone.inetaddress;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class TestInetAddressMethods implements IRunnableTest {
	// Test harness
	private static NetTestHarness harness = null;

	/**
	 * Main function
	 * @param args
	 */
	public static void main(String[] args) {
		harness = new NetTestHarness(new TestInetAddressMethods());

		harness.run();
	}

	@Override
	public void run()  {
		//-- Test the isLoopbackAddress()

		InetAddress addr = InetAddress.getLoopbackAddress();
		harness.check(addr.isLoopbackAddress(),"isLoopbackAddress() on "+addr);

		//-- Test the isSiteLocalAddress

		checkSiteLocalAddress();
	}

	/**
	 * Checks site local detection on addresses inside and around the private ranges.
	 */
	private void checkSiteLocalAddress() {
		checkSiteLocalAddress("10.0.0.1", true);
		checkSiteLocalAddress("10.200.0.1", true);
		checkSiteLocalAddress("10.0.200.1", true);
		checkSiteLocalAddress("11.0.0.1", false);
		checkSiteLocalAddress("9.0.0.1", false);
		checkSiteLocalAddress("172.16.0.1", true);
		checkSiteLocalAddress("172.16.100.10", true);
		checkSiteLocalAddress("172.17.100.100", true);
		checkSiteLocalAddress("172.31.200.200", true);
		// 172.16/12 spans second octets 16 to 31, so 172.31 is the last value inside, and 172.32
		// and 172.15 fall just outside.
		checkSiteLocalAddress("172.32.0.1", false);
		checkSiteLocalAddress("172.48.0.1", false);
		checkSiteLocalAddress("172.15.0.1", false);
		checkSiteLocalAddress("172.0.0.1", false);
		checkSiteLocalAddress("171.16.0.1", false);
		checkSiteLocalAddress("173.16.0.1", false);
		checkSiteLocalAddress("192.168.0.1", true);
		checkSiteLocalAddress("192.168.200.100", true);
		checkSiteLocalAddress("192.168.200.1", true);
		// Only 192.168 qualifies, so second octets 166 and 167 and first octets 191 and 193 must
		// be rejected.
		checkSiteLocalAddress("192.166.0.1", false);
		checkSiteLocalAddress("192.167.0.1", false);
		checkSiteLocalAddress("193.168.0.1", false);
		checkSiteLocalAddress("191.168.0.1", false);
	}

	private void checkSiteLocalAddress(String address, boolean isSiteLocalAddress) {
		try {
			// A dotted literal is parsed without a name lookup, so an exception here means the
			// literal was rejected; it is reported as a failure and the remaining addresses are
			// still checked.
			InetAddress addr = InetAddress.getByName(address);
			// The check passes when the actual result equals the expected flag, so an
			// expected-false case passes when the method returns false.
			harness.check(addr.isSiteLocalAddress()==isSiteLocalAddress, "isSiteLocalAddress "+address+" = "+isSiteLocalAddress);
		} catch (UnknownHostException e) {
			harness.fail(e.getMessage());
		}
	}
}

package com.bravetor.net.test.standalone.windows.Inet4Address;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

/*
 * Test IPV4 states and related methods
 * 
 */
public class TestInet4AddressStates implements IRunnableTest {

	/**
	 * Assigned only in main, and run reads it, so main must set it before run is invoked.
	 */
	private static NetTestHarness harness;

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestInet4AddressStates());
		harness.run();
	}

	@Override
	public void run() {

		/*
		 * checks IPV4 address derived from localhost
		 */
		Inet4Address iAddr;
		try {
			// The cast assumes the local host resolves to an IPv4 address, and the checks below
			// expect it to be a non-loopback, non-multicast unicast address.
			iAddr = (Inet4Address) InetAddress.getLocalHost();
			// The boolean result and expected value are autoboxed, so these calls go to the
			// harness's check(Object, Object, String), which compares them through CheckHelper.
			harness.check(iAddr.isLinkLocalAddress(), false, "isLinkLocalAddress() on localhost address");
			harness.check(iAddr.isAnyLocalAddress(), false, "isAnyLocalAddress() on localhost address");
			harness.check(iAddr.isLoopbackAddress(), false, "isLoopbackAddress() on localhost address");
			harness.check(iAddr.isMCGlobal(), false, "isMCGlobal() on localhost address");
			harness.check(iAddr.isMCLinkLocal(), false, "isMCLinkLocal() on localhost address");
			harness.check(iAddr.isMCNodeLocal(), false, "isMCNodeLocal() on localhost address");
			harness.check(iAddr.isMCOrgLocal(), false, "isMCOrgLocal() on localhost address");
			harness.check(iAddr.isMCSiteLocal(), false, "isMCSiteLocal() on localhost address");
			harness.check(iAddr.isMulticastAddress(), false, "isMulticastAddress() on localhost address");

		} catch (UnknownHostException e) {
			// fail records a false check under this name instead of throwing, so the later groups
			// still run.
			harness.fail("Can't find address for localhost");
			harness.debug(e);
		} catch (ClassCastException cce) {
			/*
			 * Raised when java.net.InetAddress.getLocalHost() does not return an
			 * Inet4Address
			 */
			harness.fail("Wrong InetAddress format");
			harness.debug(cce);
		}

		/*
		 * checks IPV4 address for an address set to 0.0.0.0
		 */
		try {
			iAddr = (Inet4Address) InetAddress.getByName("0.0.0.0");
			harness.check(iAddr.isLinkLocalAddress(), false, "isLinkLocalAddress() on any address");
			harness.check(iAddr.isAnyLocalAddress(), true, "isAnyLocalAddress() on any address");
			harness.check(iAddr.isLoopbackAddress(), false, "isLoopbackAddress() on any address");
			harness.check(iAddr.isMCGlobal(), false, "isMCGlobal() on any address");
			harness.check(iAddr.isMCLinkLocal(), false, "isMCLinkLocal() on any address");
			harness.check(iAddr.isMCNodeLocal(), false, "isMCNodeLocal() on any address");
			harness.check(iAddr.isMCOrgLocal(), false, "isMCOrgLocal() on any address");
			harness.check(iAddr.isMCSiteLocal(), false, "isMCSiteLocal() on any address");
			harness.check(iAddr.isMulticastAddress(), false, "isMulticastAddress() on localhost address");
			harness.check(iAddr.isSiteLocalAddress(), false, "isSiteLocalAddress() on localhost address");

		} catch (UnknownHostException e) {
			harness.fail("Can't find address");
			harness.debug(e);
		} catch (ClassCastException cce) {
			/*
			 * Raised when java.net.InetAddress.getByName() does not return an
			 * Inet4Address
			 */
			harness.fail("Wrong InetAddress format");
			harness.debug(cce);
		}

		/*
		 * checks IPV4 address for a private local address
		 */
		try {
			iAddr = (Inet4Address) InetAddress.getByName("192.168.1.1");
			harness.check(iAddr.isLinkLocalAddress(), false, "isLinkLocalAddress() on site local address");
			harness.check(iAddr.isAnyLocalAddress(), false, "isAnyLocalAddress() on site local address");
			harness.check(iAddr.isLoopbackAddress(), false, "isLoopbackAddress() on site local address");
			harness.check(iAddr.isMCGlobal(), false, "isMCGlobal() on site local address");
			harness.check(iAddr.isMCLinkLocal(), false, "isMCLinkLocal() on site local address");
			harness.check(iAddr.isMCNodeLocal(), false, "isMCNodeLocal() on site local address");
			harness.check(iAddr.isMCOrgLocal(), false, "isMCOrgLocal() on site local address");
			harness.check(iAddr.isMCSiteLocal(), false, "isMCSiteLocal() on site local address");
			harness.check(iAddr.isMulticastAddress(), false, "isMulticastAddress() on site local address");
			harness.check(iAddr.isSiteLocalAddress(), true, "isSiteLocalAddress() on site local address");

			/* checks IPv4 address for another private site address network */
			iAddr = (Inet4Address) InetAddress.getByName("10.0.0.1");
			harness.check(iAddr.isSiteLocalAddress(), true, "isSiteLocalAddress() on other site local address");

			/* checks IPv4 address for another private site address network */
			iAddr = (Inet4Address) InetAddress.getByName("172.16.0.1");
			// Reached only if both earlier lookups in this block succeeded, since a failure there
			// jumps straight to the catch.
			harness.check(iAddr.isSiteLocalAddress(), true, "isSiteLocalAddress() on other site local address");

		} catch (UnknownHostException e) {
			harness.fail("Can't create InetAddress");
			harness.debug(e);
		} catch (ClassCastException cce) {
			/*
			 * Raised when java.net.InetAddress.getByName() does not return an
			 * Inet4Address
			 */
			harness.fail("Wrong InetAddress format");
			harness.debug(cce);
		}

		/*
		 * checks IPV4 address for a multicast address
		 */
		try {
			iAddr = (Inet4Address) InetAddress.getByName("224.0.1.1");
			harness.check(iAddr.isLinkLocalAddress(), false, "isLinkLocalAddress() on multicast address");
			harness.check(iAddr.isAnyLocalAddress(), false, "isAnyLocalAddress() on multicast address");
			harness.check(iAddr.isLoopbackAddress(), false, "isLoopbackAddress() on multicast address");
			harness.check(iAddr.isMCGlobal(), true, "isMCGlobal() on multicast address");
			harness.check(iAddr.isMCLinkLocal(), false, "isMCLinkLocal() on multicast address");
			harness.check(iAddr.isMCNodeLocal(), false, "isMCNodeLocal() on multicast address");
			harness.check(iAddr.isMCOrgLocal(), false, "isMCOrgLocal() on multicast address");
			harness.check(iAddr.isMCSiteLocal(), false, "isMCSiteLocal() on multicast address");
			harness.check(iAddr.isMulticastAddress(), true, "isMulticastAddress() on multicast address");
			harness.check(iAddr.isSiteLocalAddress(), false, "isSiteLocalAddress() on multicast address");

			/*
			 * checks IPV4 address for a multicast of a local link address network
			 */
			iAddr = (Inet4Address) InetAddress.getByName("224.0.0.1");
			harness.check(iAddr.isMulticastAddress(), true, "isMulticastAddress() on multicast with link scope address");
			harness.check(iAddr.isMCLinkLocal(), true, "isMCLinkLocal() on multicast with link scope address");

		} catch (UnknownHostException e) {
			harness.fail("Can't create InetAddress");
			harness.debug(e);
		} catch (ClassCastException cce) {
			/*
			 * Raised when java.net.InetAddress.getByName() does not return an
			 * Inet4Address
			 */
			harness.fail("Wrong InetAddress format");
			harness.debug(cce);
		}

	}
}

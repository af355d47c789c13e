package com.bravetor.net.test.standalone.linux.Inet4Address;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * java.net.Inet4Address implementation test
 */
public class TestInet4AddressStates implements IRunnableTest {
	// Test harness
	private static NetTestHarness harness = null;

	/**
	 * Main function
	 * @param args
	 */
	public static void main(String[] args) {
		// run() dereferences this static field for every check, so it must be assigned before the
		// harness is run.
		harness = new NetTestHarness(new TestInet4AddressStates());

		harness.run();
	}

	@Override
	public void run() {
		// Make an address on localhost (equivalent to 127.0.0.1)
		try {
			// The cast assumes the local host resolves to an IPv4 address; an IPv6 result goes to
			// the ClassCastException branch instead.
			Inet4Address iAddr = (Inet4Address) InetAddress.getLocalHost();

			harness.check(iAddr.isLinkLocalAddress(),false,"isLinkLocalAddress() on localhost address");
			harness.check(iAddr.isAnyLocalAddress(),false,"isAnyLocalAddress() on localhost address");
			harness.check(iAddr.isLoopbackAddress(),true,"isLoopbackAddress() on localhost address");
			harness.check(iAddr.isMCGlobal(),false,"isMCGlobal() on localhost address");
			harness.check(iAddr.isMCLinkLocal(),false,"isMCLinkLocal() on localhost address");
			harness.check(iAddr.isMCNodeLocal(),false,"isMCNodeLocal() on localhost address");
			harness.check(iAddr.isMCOrgLocal(),false,"isMCOrgLocal() on localhost address");
			harness.check(iAddr.isMCSiteLocal(),false,"isMCSiteLocal() on localhost address");
			harness.check(iAddr.isMulticastAddress(),false,"isMulticastAddress() on localhost address");
			harness.check(iAddr.isSiteLocalAddress(),false,"isSiteLocalAddress() on localhost address");
		} catch (UnknownHostException e) {
			// A resolution failure skips only the remaining checks of this group; execution
			// continues with the wildcard group.
			harness.fail("Can't find address for localhost");
			harness.debug(e);
		} catch (ClassCastException cce) {
			// Catching the cast failure per group reports a non-IPv4 result as a failure rather
			// than letting the exception end run().
			harness.fail("Wrong InetAddress format");
			harness.debug(cce);
		}

		// Make an address on any local address (equivalent to 0.0.0.0)
		try {
			Inet4Address iAddr = (Inet4Address) InetAddress.getByName("0.0.0.0");

			harness.check(iAddr.isLinkLocalAddress(),false,"isLinkLocalAddress() on any address");
			// The wildcard address is the only case where isAnyLocalAddress() is expected true.
			harness.check(iAddr.isAnyLocalAddress(),true,"isAnyLocalAddress() on any address");
			harness.check(iAddr.isLoopbackAddress(),false,"isLoopbackAddress() on any address");
			harness.check(iAddr.isMCGlobal(),false,"isMCGlobal() on any address");
			harness.check(iAddr.isMCLinkLocal(),false,"isMCLinkLocal() on any address");
			harness.check(iAddr.isMCNodeLocal(),false,"isMCNodeLocal() on any address");
			harness.check(iAddr.isMCOrgLocal(),false,"isMCOrgLocal() on any address");
			harness.check(iAddr.isMCSiteLocal(),false,"isMCSiteLocal() on any address");
			harness.check(iAddr.isMulticastAddress(),false,"isMulticastAddress() on localhost address");
			harness.check(iAddr.isSiteLocalAddress(),false,"isSiteLocalAddress() on localhost address");
		} catch (UnknownHostException e) {
			harness.fail("Can't find address");
			harness.debug(e);
		} catch (ClassCastException cce) {
			harness.fail("Wrong InetAddress format");
			harness.debug(cce);
		}

		// Make an site local address (equivalent to 192.168.1.1)
		try {
			Inet4Address iAddr = (Inet4Address) InetAddress.getByName("192.168.1.1");

			harness.check(iAddr.isLinkLocalAddress(),false,"isLinkLocalAddress() on site local address");
			harness.check(iAddr.isAnyLocalAddress(),false,"isAnyLocalAddress() on site local address");
			harness.check(iAddr.isLoopbackAddress(),false,"isLoopbackAddress() on site local address");
			harness.check(iAddr.isMCGlobal(),false,"isMCGlobal() on site local address");
			harness.check(iAddr.isMCLinkLocal(),false,"isMCLinkLocal() on site local address");
			harness.check(iAddr.isMCNodeLocal(),false,"isMCNodeLocal() on site local address");
			harness.check(iAddr.isMCOrgLocal(),false,"isMCOrgLocal() on site local address");
			harness.check(iAddr.isMCSiteLocal(),false,"isMCSiteLocal() on site local address");
			harness.check(iAddr.isMulticastAddress(),false,"isMulticastAddress() on site local address");
			harness.check(iAddr.isSiteLocalAddress(),true,"isSiteLocalAddress() on site local address");
			
			//-- Other site local address from class A and B

			iAddr = (Inet4Address) InetAddress.getByName("10.0.0.1");
			harness.check(iAddr.isSiteLocalAddress(),true,"isSiteLocalAddress() on other site local address");
			iAddr = (Inet4Address) InetAddress.getByName("172.16.0.1");
			harness.check(iAddr.isSiteLocalAddress(),true,"isSiteLocalAddress() on other site local address");
		} catch (UnknownHostException e) {
			harness.fail("Can't create InetAddress");
			harness.debug(e);
		} catch (ClassCastException cce) {
			harness.fail("Wrong InetAddress format");
			harness.debug(cce);
		}

		// Make an multicast address (equivalent to 224.0.1.1)
		try {
			Inet4Address iAddr = (Inet4Address) InetAddress.getByName("224.0.1.1");

			harness.check(iAddr.isLinkLocalAddress(),false,"isLinkLocalAddress() on multicast address");
			harness.check(iAddr.isAnyLocalAddress(),false,"isAnyLocalAddress() on multicast address");
			harness.check(iAddr.isLoopbackAddress(),false,"isLoopbackAddress() on multicast address");
			harness.check(iAddr.isMCGlobal(),true,"isMCGlobal() on multicast address");
			harness.check(iAddr.isMCLinkLocal(),false,"isMCLinkLocal() on multicast address");
			harness.check(iAddr.isMCNodeLocal(),false,"isMCNodeLocal() on multicast address");
			harness.check(iAddr.isMCOrgLocal(),false,"isMCOrgLocal() on multicast address");
			harness.check(iAddr.isMCSiteLocal(),false,"isMCSiteLocal() on multicast address");
			harness.check(iAddr.isMulticastAddress(),true,"isMulticastAddress() on multicast address");
			harness.check(iAddr.isSiteLocalAddress(),false,"isSiteLocalAddress() on multicast address");
			
			//-- Test another multicast address with link scope
			
			iAddr = (Inet4Address) InetAddress.getByName("224.0.0.1");
			harness.check(iAddr.isMulticastAddress(),true,"isMulticastAddress() on multicast with link scope address");
			harness.check(iAddr.isMCLinkLocal(),true,"isMCLinkLocal() on multicast with link scope address");
		} catch (UnknownHostException e) {
			// A failure at the first lookup also skips the link-scope checks that follow it in
			// this block.
			harness.fail("Can't create InetAddress");
			harness.debug(e);
		} catch (ClassCastException cce) {
			harness.fail("Wrong InetAddress format");
			harness.debug(cce);
		}
	}
}

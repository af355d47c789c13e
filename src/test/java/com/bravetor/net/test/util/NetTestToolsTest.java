package com.bravetor.net.test.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collections;

import org.junit.Test;

/**
 * NetTestTools reads its settings once, when its class is loaded: each case loads it afresh, in a
 * class loader of its own, under the system properties of the case.
 */
public class NetTestToolsTest {

	private static Object call(String netifName, boolean preferIpv6, String method) throws Exception {
		String oldNetif = System.getProperty("netif.name");
		String oldPrefer = System.getProperty("java.net.preferIPv6Addresses");
		URL classes = NetTestTools.class.getProtectionDomain().getCodeSource().getLocation();
		try (URLClassLoader loader = new URLClassLoader(new URL[] { classes }, ClassLoader.getPlatformClassLoader())) {
			System.setProperty("netif.name", netifName);
			System.setProperty("java.net.preferIPv6Addresses", Boolean.toString(preferIpv6));
			return loader.loadClass(NetTestTools.class.getName()).getMethod(method).invoke(null);
		} finally {
			restore("netif.name", oldNetif);
			restore("java.net.preferIPv6Addresses", oldPrefer);
		}
	}

	private static void restore(String name, String value) {
		if (value == null) {
			System.clearProperty(name);
		} else {
			System.setProperty(name, value);
		}
	}

	/**
	 * Whether an interface that is up and not loopback has an address of the family that is not
	 * link-local.
	 */
	private static boolean networkAddressExists(Class<? extends InetAddress> family) throws Exception {
		for (NetworkInterface netif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			if (netif.isUp() && !netif.isLoopback()) {
				for (InetAddress address : Collections.list(netif.getInetAddresses())) {
					if (family.isInstance(address) && !address.isLinkLocalAddress()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	private static void checkNetworkAddress(String address, Class<? extends InetAddress> family) throws Exception {
		assertEquals(address, networkAddressExists(family), address != null);
		if (address != null) {
			InetAddress inetAddress = InetAddress.getByName(address);
			assertTrue(address, family.isInstance(inetAddress));
			assertFalse(address, inetAddress.isLoopbackAddress());
			assertFalse(address, inetAddress.isLinkLocalAddress());
		}
	}

	@Test
	public void retrieveLocalAddressSkipsTheLoopbackInterface() throws Exception {
		checkNetworkAddress((String) call("lo", false, "retrieveLocalAddress"), Inet4Address.class);
	}

	@Test
	public void retrieveLocalAddressSkipsLinkLocalIpv6Addresses() throws Exception {
		checkNetworkAddress((String) call("lo", true, "retrieveLocalAddress"), Inet6Address.class);
	}

	@Test
	public void localAddressesOfTheNamedLoopbackInterface() throws Exception {
		// the addresses that the dual-stack remote applications are pointed at on one host
		assertEquals(InetAddress.getByName("127.0.0.1"), call("lo", false, "getLocalIpv4Address"));
		assertEquals(InetAddress.getByName("::1"), call("lo", false, "getLocalIpv6Address"));
	}
}

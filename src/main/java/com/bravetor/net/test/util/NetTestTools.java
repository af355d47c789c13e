package com.bravetor.net.test.util;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Arrays;
import java.util.Enumeration;

/**
 * Settings of the network tests, read once from the system properties, and address helpers.
 */
public class NetTestTools {
	private static final String TEST_SERVERS_ADDRESS_PROPERTY = "remote.machine.ip";
	private static final String TEST_SERVERS_ADDRESS_IPV4_PROPERTY = "remote.machine.ipv4";
	private static final String TEST_SERVERS_ADDRESS_IPV6_PROPERTY = "remote.machine.ipv6";
	private static final String TEST_WRONG_ADDRESS_PROPERTY = "wrong.machine.ip";
	private static final String TESTS_NETIF_NAME_PROPERTY = "netif.name";
	/**
	 * The JVM's own setting for the preferred address family.
	 */
	private static final String TESTS_PREFER_IPV6_PROPERTY = "java.net.preferIPv6Addresses";

	/**
	 * Address of the machine that runs the remote applications; null when unset (peerless tests).
	 */
	public static final String TEST_DEFAULT_SERVERS_ADDRESS_VALUE = System.getProperty(TEST_SERVERS_ADDRESS_PROPERTY);
	public static final String TEST_DEFAULT_SERVERS_ADDRESS_IPV4_VALUE = System
			.getProperty(TEST_SERVERS_ADDRESS_IPV4_PROPERTY);
	public static final String TEST_DEFAULT_SERVERS_ADDRESS_IPV6_VALUE = System
			.getProperty(TEST_SERVERS_ADDRESS_IPV6_PROPERTY);
	/**
	 * An address where no machine answers; only its last number is used by the tests.
	 */
	public static final String TEST_DEFAULT_WRONG_ADDRESS_VALUE = System.getProperty(TEST_WRONG_ADDRESS_PROPERTY);
	public static final String TEST_NETIF_NAME_VALUE = System.getProperty(TESTS_NETIF_NAME_PROPERTY);
	public static final boolean TESTS_PREFER_IPV6 = Boolean.getBoolean(TESTS_PREFER_IPV6_PROPERTY);

	private NetTestTools() {
	}

	public static boolean arraysEquals(byte[] a1, byte[] a2) {
		return Arrays.equals(a1, a2);
	}

	public static String toString(byte[] data) {
		return Arrays.toString(data);
	}

	/**
	 * Puts an IPv6 literal between brackets, as a host:port name needs it (e.g. in a
	 * SocketPermission); other addresses are returned as they are.
	 */
	public static String getLiteralIpAddressFormat(String address) {
		if (address != null && address.indexOf(':') >= 0 && !address.startsWith("[")) {
			return "[" + address + "]";
		}
		return address;
	}

	/**
	 * Returns the IPv4 address of the interface named by netif.name (loopback allowed), else of the
	 * first other interface that is up and not loopback; null if none.
	 */
	public static Inet4Address getLocalIpv4Address() {
		return (Inet4Address) getLocalAddress(Inet4Address.class, true);
	}

	/**
	 * Returns the IPv6 address, link-local excluded, chosen as by {@link #getLocalIpv4Address()}.
	 */
	public static Inet6Address getLocalIpv6Address() {
		return (Inet6Address) getLocalAddress(Inet6Address.class, true);
	}

	/**
	 * Returns the address of this machine on its network: the first address of the preferred family
	 * (IPv4 unless {@link #TESTS_PREFER_IPV6}), link-local excluded, of the netif.name interface if it
	 * is up and not loopback, else of the first such interface. Returns null, after printing a
	 * message, when no interface has one.
	 */
	public static String retrieveLocalAddress() {
		InetAddress inetAddr = getLocalAddress(TESTS_PREFER_IPV6 ? Inet6Address.class : Inet4Address.class, false);
		if (inetAddr != null) {
			return inetAddr.getHostAddress();
		}
		System.out.println("Cannot find local address");
		return null;
	}

	private static InetAddress getLocalAddress(Class<? extends InetAddress> family, boolean loopbackNetif) {
		InetAddress address;
		try {
			if (TEST_NETIF_NAME_VALUE != null) {
				NetworkInterface networkInterface = NetworkInterface.getByName(TEST_NETIF_NAME_VALUE);
				if (networkInterface != null
						&& (address = getLocalAddress(networkInterface, family, loopbackNetif)) != null) {
					return address;
				}
			}
			for (Enumeration<NetworkInterface> networkInterfaces = NetworkInterface
					.getNetworkInterfaces(); networkInterfaces.hasMoreElements();) {
				if ((address = getLocalAddress(networkInterfaces.nextElement(), family, false)) != null) {
					return address;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	private static InetAddress getLocalAddress(NetworkInterface networkInterface, Class<? extends InetAddress> family,
			boolean loopback) throws SocketException {
		if (networkInterface.isUp() && (loopback || !networkInterface.isLoopback())) {
			for (Enumeration<InetAddress> addresses = networkInterface.getInetAddresses(); addresses
					.hasMoreElements();) {
				InetAddress address = addresses.nextElement();
				if (family.isInstance(address) && !address.isLinkLocalAddress()) {
					return address;
				}
			}
		}
		return null;
	}
}

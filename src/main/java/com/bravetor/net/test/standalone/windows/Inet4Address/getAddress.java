package com.bravetor.net.test.standalone.windows.Inet4Address;

/**
 * Inet4Address.getAddress gives the same bytes on every system: runs the Linux test.
 */
public class getAddress {

	public static void main(String[] args) {
		com.bravetor.net.test.standalone.linux.Inet4Address.getAddress.main(args);
	}
}

package com.bravetor.net.test.util;

/**
 * Run mode of the remote applications.
 */
public class NetUtils {

	/**
	 * True: the remote application serves one client, guarded by a watchdog, then stops. False: it
	 * is a service serving every client on its own thread.
	 */
	public static final boolean TESTSUITE_ISLOCAL = true;

	private NetUtils() {
	}
}

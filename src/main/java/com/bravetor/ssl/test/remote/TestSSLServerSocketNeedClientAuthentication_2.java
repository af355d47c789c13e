/*
 * Defines a ServerTestCase built on local port 14000 whose test body is
 * TestSSLServerSocketNeedClientAuthentication_1.launchTest run against server port 4013; main
 * creates the case and calls its no-argument run.
 */
package com.bravetor.ssl.test.remote;

import com.bravetor.ssl.test.remote.integration.TestSSLServerSocketNeedClientAuthentication_1;
import com.bravetor.ssl.test.remote.util.ServerTestCase;
import com.bravetor.ssl.test.remote.util.Watchdog;

public class TestSSLServerSocketNeedClientAuthentication_2 extends ServerTestCase {

	private final static int SERVER_PORT = 4013;
	private final static int LOCAL_PORT = 14000;

	public static void main(String[] args) {
		TestSSLServerSocketNeedClientAuthentication_2 test = new TestSSLServerSocketNeedClientAuthentication_2();
		test.run();
	}

	public TestSSLServerSocketNeedClientAuthentication_2() {
		super(LOCAL_PORT);
	}

	/**
	 * Passes the watchdog and remote address through unchanged, adding only SERVER_PORT.
	 */
	@Override
	public void run(Watchdog wdTimer, String remoteAddressIP) {

		TestSSLServerSocketNeedClientAuthentication_1.launchTest(wdTimer, remoteAddressIP, SERVER_PORT);
	}
}

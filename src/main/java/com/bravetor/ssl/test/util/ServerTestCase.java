package com.bravetor.ssl.test.util;

import java.io.IOException;
import java.net.Socket;

/**
 * Super class of the tests that need a remote test application: the remote application is contacted once on its
 * port, so that it learns this device's address, then the test runs.
 */
public abstract class ServerTestCase implements IRunnableTest {

	private final int remotePort;

	public ServerTestCase(int remotePort) {
		this.remotePort = remotePort;
	}

	/**
	 * When the remote application cannot be contacted, only that failure is reported and runTest is skipped.
	 */
	@Override
	public void run(Harness harness) {
		harness.debug("[INFO] Trying to contact test server at \"" + SSLUtils.TEST_DEFAULT_SERVERS_ADDRESS + ":"
				+ this.remotePort + "\"");
		try (Socket s = new Socket(SSLUtils.TEST_DEFAULT_SERVERS_ADDRESS, this.remotePort)) {
			harness.debug("[INFO] Test server ping ok");
		} catch (IOException e) {
			harness.debug(e);
			harness.fail("could not contact server");
			return;
		}
		runTest(harness);
	}

	/**
	 * Called only after the remote application accepted the connection.
	 */
	public abstract void runTest(Harness harness);
}

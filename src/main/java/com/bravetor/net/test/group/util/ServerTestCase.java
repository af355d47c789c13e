package com.bravetor.net.test.group.util;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;

import java.io.IOException;
import java.net.Socket;

/**
 * super class for all runnable test that need to communicate with a server
 */
public abstract class ServerTestCase implements IRunnableTest {

	public String host;
	public int port;
	/**
	 * Duration to wait after successfully contacting the server, to let the IP address be retrieved.
	 */
	private static final int WAITING_IP_RETRIEVING_TIME = 2000; // ms

	private final NetTestHarness harness;

	public ServerTestCase(NetTestHarness harness, String host, int port) {
		this.harness = harness;
		this.host = host;
		this.port = port;
	}

	/*
	 * (non-Javadoc)
	 * @see com.bravetor.net.test.util.IRunnableTest#run()
	 */
	@Override
	public void run() {
		boolean testServerListening = true;
		System.out.println("[INFO] Trying to contact test server at \"" + this.host + ":" + this.port + "\"");
		// The connection only proves the server is listening. It is closed at once by the
		// try-with-resources block before the test runs.
		try (Socket s = new Socket(host, port)) {
			System.out.println("[INFO] Test server ping ok");
			try {
				// An interrupted sleep is only printed, and the test still runs.
				Thread.sleep(WAITING_IP_RETRIEVING_TIME);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		} catch (IOException e) {
			e.printStackTrace();
			// On failure the flag stays false, so runTest is skipped and only this failure is
			// reported.
			// Recorded under the test's class, as the harness does: subclasses hand their harness in
			// before it is built, so the field is null here.
			CheckHelper.check(getClass(), "could not contact server", false);
			testServerListening = false;
		}

		// execute test when test server can be joined
		if (testServerListening) {
			runTest();
		}
	}

	/**
	 * Called only after the server at host:port accepted a connection.
	 */
	abstract public void runTest();

}

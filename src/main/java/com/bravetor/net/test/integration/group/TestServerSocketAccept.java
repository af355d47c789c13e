/*
 * Checks that a server socket bound on LOCAL_SERVER_PORT accepts one incoming connection, once the
 * base class has reached the remote test server on REMOTE_SERVER_PORT and waited before calling
 * runTest. The accepted socket and the server socket are then closed, and each failure is reported
 * through the harness.
 */
package com.bravetor.net.test.integration.group;

import com.bravetor.net.test.group.util.ServerTestCase;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Tests the {@link ServerSocket}'s accept methods
 */
public class TestServerSocketAccept extends ServerTestCase {

	private static NetTestHarness harness;

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestServerSocketAccept());
		harness.run();
	}

	private static final int LOCAL_SERVER_PORT = 5200;
	private static final int REMOTE_SERVER_PORT = 5201;

	// ----------------------------------------------------------- //

	public TestServerSocketAccept() {
		super(harness, NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE, REMOTE_SERVER_PORT);
	}

	@Override
	public void runTest() {
		// 1. create a server socket
		ServerSocket ssc = null;
		try {
			ssc = new ServerSocket(LOCAL_SERVER_PORT);
			harness.check(true, "server socket bound");
		} catch (IOException e) {
			harness.fail("server socket bound");
			harness.debug(e);
			// Without a bound socket there is nothing to accept, so the accept step is skipped.
			return;
		}

		// 2. accept the connection from the server
		try {
			// Blocks until a peer connects to the local port.
			Socket sc = ssc.accept();
			harness.check(sc != null, " --> accept");
			sc.close();
		} catch (IOException e) {
			harness.check(false, " --> accept failed");
			harness.debug(e);
		}

		try {
			if (ssc != null) {
				ssc.close();
			}
		} catch (IOException e) {
			harness.fail("ServerSocketChannel.close()");
			harness.debug(e);
		}
	}

}

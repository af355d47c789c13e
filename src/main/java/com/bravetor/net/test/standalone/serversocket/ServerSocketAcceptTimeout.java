/*
 * Checks that a listening server socket with an accept timeout eventually raises
 * SocketTimeoutException. It accepts and closes incoming connections in a loop until no client
 * arrives within the timeout, then records the check and closes the server.
 */
package com.bravetor.net.test.standalone.serversocket;

import com.bravetor.net.test.group.util.ServerTestCase;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class ServerSocketAcceptTimeout extends ServerTestCase {

	public static final int LOCAL_SERVER_PORT = 5555;
	public static final int REMOTE_SERVER_PORT = 5556;
	public static final int TIMEOUT = 5;
	public static final int MS = 1000;

	private ServerSocket server;

	private static NetTestHarness harness;

	public static void main(String[] args) {
		harness = new NetTestHarness(new ServerSocketAcceptTimeout());
		harness.run();
	}

	public ServerSocketAcceptTimeout() {
		super(harness, NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE,
				REMOTE_SERVER_PORT);
	}

	@Override
	public void runTest() {
		Socket client = null;
		boolean shouldThrow = false;

		try {
			server = new ServerSocket(LOCAL_SERVER_PORT);
			// TIMEOUT * MS gives 5 * 1000 = 5000 ms, so accept() gives up after five seconds with
			// no incoming connection.
			server.setSoTimeout(TIMEOUT * MS);

			// the timeout has be reached at least one time
			try {

				// Each accepted connection is closed at once. The loop ends only by an exception,
				// and the timeout is the expected one; any other IOException reaches the outer
				// catch and fails the test.
				while (true) {
					client = server.accept();
					client.close();
				}
			} catch (SocketTimeoutException e) {
				shouldThrow = true;
				harness.check(shouldThrow, "timeout reached at least one time");

				if (client != null) {
					client.close();
				}

				server.close();
			}


		} catch (IOException e) {
			e.printStackTrace();
			harness.fail("");
		}
	}
}

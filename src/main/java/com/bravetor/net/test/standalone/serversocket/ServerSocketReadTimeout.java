/*
 * Accepts connections on a local port and reads each one up to a newline or end of stream, with a
 * five-second read timeout on the accepted socket. Connections that finish a line in time are
 * closed, and the next connection is accepted. The loop ends only on a read timeout, which passes,
 * or on another IOException. The server is closed on the normal path and quietly on failure.
 */
package com.bravetor.net.test.standalone.serversocket;

import com.bravetor.net.test.group.util.ServerTestCase;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class ServerSocketReadTimeout extends ServerTestCase {

	public static final int LOCAL_SERVER_PORT = 7777;
	public static final int REMOTE_SERVER_PORT = 7778;
	public static final int TIMEOUT = 5;
	public static final int MS = 1000;

	private static NetTestHarness harness;

	public static void main(String[] args) {
		harness = new NetTestHarness(new ServerSocketReadTimeout());
		harness.run();
	}

	public ServerSocketReadTimeout() {
		super(harness, NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE,
		        REMOTE_SERVER_PORT);
	}

	@Override
	public void runTest() {
		ServerSocket server = null;
		Socket client = null;
		try {
			server = new ServerSocket(LOCAL_SERVER_PORT);
			boolean timeoutReached = false;
			// the timeout has be reached at least one time
			while (true) {
				client = server.accept();
				// 5 * 1000 = 5000 ms, set on each accepted socket rather than on the server, so
				// accept() itself has no timeout.
				client.setSoTimeout(TIMEOUT * MS);
				// the timeout is reached
				InputStream is = client.getInputStream();

				try {
					int i;
					// The empty body discards bytes until '\n' or -1; the timeout fires only if
					// the peer sends nothing for 5000 ms.
					while ((i = is.read()) != '\n' && i != -1) {
					}
					;
				} catch (SocketTimeoutException e) {
					timeoutReached = true;
					harness.check(true, "timeout reached");
					client.close();
					break;
				} catch (IOException e) {
					harness.check(false, "no ioexception expected");
					client.close();
					break;
				}

				client.close();
			}

			harness.check(timeoutReached, "timeout reached at least one time");
			server.close();
		} catch (IOException e) {
			harness.fail("");
			// closeQuietly skips null, so this cleanup works whether the failure came from
			// creating the server, from accept(), or later.
			closeQuietly(client);
			closeQuietly(server);
		}
	}

	/**
	 * Closes c when it is non-null and swallows any IOException, so cleanup on a failure path
	 * cannot throw.
	 */
	private static void closeQuietly(java.io.Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (IOException ignored) {
		}
	}
}

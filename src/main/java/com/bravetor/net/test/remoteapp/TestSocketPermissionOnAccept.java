/*
 * Built with local port 14020; the accepted client goes to waitAndCloseClient. The test then opens
 * two outgoing connections to remoteAddr port 6000 from fixed local ports 4001 and 5001. The first
 * is retried once a second up to 150 times, while the second is tried once. Each socket that was
 * opened is kept in registeredSockets and polled until it reports closed, before the test prints
 * that all sockets are cleaned.
 */
package com.bravetor.net.test.remoteapp;

import com.bravetor.net.test.remoteapp.util.RemoteAppTest;
import com.bravetor.net.test.util.Harness;

import java.io.IOException;
import java.net.Socket;

public class TestSocketPermissionOnAccept extends RemoteAppTest {

	private static Harness harness;

	public static void main(String[] args) {
		harness = new Harness(new TestSocketPermissionOnAccept());
		harness.run();
	}

	/** Constructor. */
	public TestSocketPermissionOnAccept() {
		super(TEST_PORT);
	}

	/* Server port to check permissions */
	private static final int TEST_PORT = 14020;

	/* Server port to connect to. */
	private static final int PORT = 6000;

	/* Local ports to test. */
	private static final int LOCAL_PORT1 = 4001;
	private static final int LOCAL_PORT2 = 5001;

	/* Number of sockets to create. */
	private static final int NB_SOCKETS = 2;

	@Override
	public void executeClientTest(final Socket client) {
		/* Close the client socket. */
		waitAndCloseClient(client, 2000);

		final Socket[] registeredSockets = new Socket[NB_SOCKETS];
		int i;
		boolean retry = true;
		// The pre-decrement caps the loop at 150 attempts; an interrupt ends it early, and an
		// IOException is printed before the next attempt.
		int nbRetry = 150;
		do {
			try {
				Thread.sleep(1000);
				out.println("Trying to connect to server (\"" + remoteAddr + ":" + PORT + "\" local port = "
						+ LOCAL_PORT1 + "...");
				// A null local address lets the system choose the interface while the local port
				// stays fixed at 4001.
				try (final Socket socket1 = new Socket(remoteAddr, PORT, null, LOCAL_PORT1)) {
					retry = false;
					registeredSockets[0] = socket1;
				}
			} catch (final IOException e) {
				e.printStackTrace(out);
			} catch (InterruptedException e) {
				retry = false;
			}
		} while (retry && --nbRetry > 0);

		out.println("Trying to connect to server (\"" + remoteAddr + ":" + PORT + "\" local port = " + LOCAL_PORT2
				+ "...");
		// This is tried exactly once after the first loop ends, whether or not that loop
		// connected.
		try (final Socket socket2 = new Socket(remoteAddr, PORT, null, LOCAL_PORT2)) {
			registeredSockets[1] = socket2;
		} catch (final IOException e) {
			e.printStackTrace(out);
		}

		/* Wait for socket closing. */
		i = -1;
		// A slot stays null when its connection failed and is skipped; an interrupt while waiting
		// is printed, and polling continues.
		while (++i < NB_SOCKETS) {
			final Socket curSock = registeredSockets[i];
			if (curSock != null) {
				out.println("Waiting for cleaned socket...");
				do {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e1) {
						e1.printStackTrace(out);
					}
				} while (!curSock.isClosed());
			}
		}
		out.println("All sockets cleaned");
	}
}

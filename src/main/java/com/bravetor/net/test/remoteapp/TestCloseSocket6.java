/*
 * Harness test built on RemoteAppTest with port 3013 for the base constructor. Its client step
 * first hands the given socket to waitAndCloseClient with 2000, then logs and retries a connect to
 * remoteAddr:3012 after each one-second sleep. A successful socket is kept open ten seconds, then
 * closed. An interrupt ends the loop without a harness failure.
 */
package com.bravetor.net.test.remoteapp;

import com.bravetor.net.test.remoteapp.util.RemoteAppTest;
import com.bravetor.net.test.util.Harness;

import java.io.IOException;
import java.net.Socket;

/**
 * Connects to a remote test server periodically until success.
 */
public class TestCloseSocket6 extends RemoteAppTest {

	private static Harness harness;
	public static final int LOCAL_SERVER_PORT = 3013;
	public static final int REMOTE_SERVER_PORT = 3012;

	public static void main(String[] args) {

		harness = new Harness(new TestCloseSocket6());
		harness.run();
	}

	public TestCloseSocket6() {
		super(LOCAL_SERVER_PORT);
	}

	/**
	 * Accept connection on port LOCAL_SERVER_PORT and close it.
	 * Try to connect to remote server REMOTE_SERVER_PORT
	 * periodically until connection success.
	 */
	@Override
	public void executeClientTest(Socket client) {
		int nbRetry;
		boolean retry;
		boolean interrupted;

		waitAndCloseClient(client, 2000);
		retry = true;
		interrupted = false;
		// Counted down before each recheck, so 150 gives at most 150 attempts.
		nbRetry = 150;

		try {
			do {
				try {
					Thread.sleep(1000);

					System.out.println("Connecting to " + remoteAddr + ":" + REMOTE_SERVER_PORT);
					// Reassigning client lets the finally block close the newest socket; after a
					// normal close there, the second close has no effect.
					client = new Socket(remoteAddr, REMOTE_SERVER_PORT);
					retry = false;
					Thread.sleep(10000);
					client.close();
				} catch (final InterruptedException e) {
					interrupted = true;
				} catch (final IOException e) {
				}
			} while (retry && !interrupted && --nbRetry > 0);
			if (retry && !interrupted) {
				harness.fail("can not create client socket");
			}
		} finally {
			try {
				if (client != null) {
					client.close();
				}
			} catch (final IOException e) {
				e.printStackTrace();
			}
		}
	}

}

/*
 * Harness test that passes 3010/3011 ports around a RemoteAppTest base: its client step hands the
 * given socket to waitAndCloseClient with 2000, then tries a TCP connect to remoteAddr on port
 * 3010 once a second. The first socket that connects is held open ten seconds and closed. The
 * harness is told to fail only when all attempts threw IOException.
 */
package com.bravetor.net.test.remoteapp;

import com.bravetor.net.test.remoteapp.util.RemoteAppTest;
import com.bravetor.net.test.util.Harness;

import java.io.IOException;
import java.net.Socket;

public class TestCloseSocket5 extends RemoteAppTest {

	private static Harness harness;
	public static final int LOCAL_SERVER_PORT = 3011;
	public static final int REMOTE_SERVER_PORT = 3010;

	public static void main(String[] args) {

		harness = new Harness(new TestCloseSocket5());
		harness.run();
	}

	public TestCloseSocket5() {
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
		// With the pre-decrement in the loop condition, 150 allows exactly 150 connect attempts,
		// roughly 150 seconds of one-second sleeps.
		nbRetry = 150;

		try {
			do {
				try {
					Thread.sleep(1000);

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

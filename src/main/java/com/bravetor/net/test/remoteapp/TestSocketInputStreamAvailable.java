/*
 * Runs as a harness test whose base is built with local port 5881. An incoming client goes to
 * waitAndCloseClient, then the test connects to remoteAddr on port 5880, writes a short message
 * and blocks for one reply byte, retrying the connection once a second.
 */
package com.bravetor.net.test.remoteapp;

import com.bravetor.net.test.remoteapp.util.RemoteAppTest;
import com.bravetor.net.test.util.Harness;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class TestSocketInputStreamAvailable extends RemoteAppTest {

	private static Harness harness;

	public static void main(String[] args) {
		harness = new Harness(new TestSocketInputStreamAvailable());
		harness.run();
	}

	/*
	 * Server ports.
	 */
	private static final int REMOTE_SERVER_PORT = 5880;
	private static final int LOCAL_SERVER_PORT = 5881;

	/*
	 * Timeout in MS.
	 */
	public static int TIMEOUT = 10 * 1000;

	/**
	 * Constructor.
	 */
	public TestSocketInputStreamAvailable() {
		super(LOCAL_SERVER_PORT);
	}

	@Override
	public void executeClientTest(Socket client) {

		waitAndCloseClient(client, 2000);

		boolean retry = true;
		// The pre-decrement caps the loop at 150 attempts, each after a one-second sleep; the
		// harness fails only if all of them fail to connect.
		int nbRetry = 150;

		do {
			try {
				Thread.sleep(1000);
				try (Socket sc1 = new Socket(remoteAddr, REMOTE_SERVER_PORT)) {
					// Once connected there are no more retries, so an IOException during the write
					// or read is swallowed without a failure.
					retry = false;

					String msg = "available!!!";

					try (OutputStream os = sc1.getOutputStream()) {
						try (InputStream is = sc1.getInputStream()) {
							os.write(msg.getBytes());
							is.read();
						}
					}
				}
			} catch (InterruptedException e) {
				// An interrupt ends retrying without reporting a failure.
				retry = false;
			} catch (IOException e) {
				// Do nothing
			}
		} while (retry && --nbRetry > 0);
		if (retry) {
			harness.fail("can not create client socket");
		}
	}

}

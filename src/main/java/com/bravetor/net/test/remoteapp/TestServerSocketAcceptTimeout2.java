/*
 * Harness test using port 5004 for the RemoteAppTest base. Its client step calls
 * waitAndCloseClient with 2000, then connects to remoteAddr:5003 once a second until one
 * connection opens. That socket is closed straight away. An interrupt also ends the loop.
 */
package com.bravetor.net.test.remoteapp;

import com.bravetor.net.test.remoteapp.util.RemoteAppTest;
import com.bravetor.net.test.util.Harness;

import java.io.IOException;
import java.net.Socket;

/**
 * @test
 */
public class TestServerSocketAcceptTimeout2 extends RemoteAppTest {

	public static int TIMEOUT = 10000;
	private static Harness harness;
	private final static int LOCAL_SERVER_PORT = 5004;
	private final static int REMOTE_SERVER_PORT = 5003;

	public static void main(String[] args) {
		harness = new Harness(new TestServerSocketAcceptTimeout2());
		harness.run();
	}

	public TestServerSocketAcceptTimeout2() {
		super(LOCAL_SERVER_PORT);
	}

	@Override
	public void executeClientTest(Socket client) {
		int nbRetry;
		boolean retry;
		Socket sc1;
		boolean interrupted;

		waitAndCloseClient(client, 2000);
		retry = true;
		interrupted = false;
		nbRetry = 150;

		// Up to 150 attempts; exhausting them records no harness failure, and each refused connect
		// only prints its stack trace.
		do {
			try {
				Thread.sleep(1000);
				sc1 = new Socket(remoteAddr, REMOTE_SERVER_PORT);
				retry = false;
				sc1.close();
			} catch (final InterruptedException e) {
				interrupted = true;
			} catch (final IOException e) {
				e.printStackTrace();
			}
		} while (retry && !interrupted && --nbRetry > 0);

	}

}

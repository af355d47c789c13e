package com.bravetor.net.test.remoteapp;

import com.bravetor.net.test.remoteapp.util.RemoteAppTest;
import com.bravetor.net.test.util.Harness;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * @test
 */
public class TestServerSocketAcceptTimeout1 extends RemoteAppTest {

	public static final int LOCAL_SERVER_PORT = 5556;
	public static final int REMOTE_SERVER_PORT = 5555;

	public static final int TIMEOUT = 5;

	public static final int MS = 1000;
	private static Harness harness;

	public static void main(String[] args) {
		harness = new Harness(new TestServerSocketAcceptTimeout1());
		harness.run();
	}

	public TestServerSocketAcceptTimeout1() {
		super(LOCAL_SERVER_PORT);
	}

	/*
	 * Accept client connection on port LOCAL_SERVER_PORT.
	 * Try to connect to remote server REMOTE_SERVER_PORT
	 * periodically until connection success.
	 */
	@Override
	public void executeClientTest(Socket client) {
		int nbRetry;
		boolean retry;
		Socket s;
		boolean interrupted;

		/*	Closing the client socket */
		waitAndCloseClient(client, 2000);

		retry = true;
		interrupted = false;
		nbRetry = 150;

		// The first phase retries every 1 s, up to 150 times, until the remote server accepts.
		// Failed attempts are printed and retried.
		do {
			try {
				Thread.sleep(1000);
				s = new Socket(remoteAddr, REMOTE_SERVER_PORT);
				s.close();
				harness.check(true, "no timeout");
				retry = false;
			} catch (final InterruptedException e) {
				interrupted = true;
			} catch (final IOException e) {
				e.printStackTrace();
			}
		} while (retry && !interrupted && --nbRetry > 0);

		/*
		 * Here the test wait for the socket.accept() timeout.
		 */
		try {
			// 5 × 3000 ms = 15 s, three times TIMEOUT seconds, so the remote accept has expired
			// before the next connect.
			Thread.sleep(TIMEOUT * 3000);
		} catch (final InterruptedException e1) {
			harness.debug(e1);
		}

		/*
		 * Once the timeout is reached or expired the test starts a connection and checks
		 * that the connection is not opened.
		 */
		try {
			// A connection here counts as a failure, and only a connect IOException passes.
			// UnknownHostException must be caught first because it is a subclass of IOException.
			System.out.println("server connection... (" + remoteAddr + ")");
			s = new Socket(remoteAddr, REMOTE_SERVER_PORT);

			harness.check(false, "server should be unreachable");

			s.close();
		} catch (final UnknownHostException e) {
			harness.check(false, "no unknown host");
			harness.debug(e);
		} catch (final IOException e) {
			harness.check(true, "unreachable server, timeout reached");
		}
	}

}

package com.bravetor.net.test.remoteapp;

import com.bravetor.net.test.remoteapp.util.RemoteAppTest;
import com.bravetor.net.test.util.Harness;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * @test
 */
public class TestServerSocketReadTimeout extends RemoteAppTest {

	public static final int LOCAL_SERVER_PORT = 7778;
	public static final int REMOTE_SERVER_PORT = 7777;
	public static final int TIMEOUT = 5;
	public static final int MS = 1000;
	private static Harness harness;

	public static void main(String[] args) {
		harness = new Harness(new TestServerSocketReadTimeout());
		harness.run();
	}

	public TestServerSocketReadTimeout() {
		super(LOCAL_SERVER_PORT);
	}

	/**
	 * Accept connection on port LOCAL_SERVER_PORT and close it, then
	 * connect to remote server REMOTE_SERVER_PORT and write slowly.
	 * Check that the remote read timeout occurs.
	 */
	@Override
	public void executeClientTest(Socket client) {
		int nbRetry;
		boolean retry;
		boolean interrupted;

		waitAndCloseClient(client, 2000);
		retry = true;
		interrupted = false;
		nbRetry = 150;

		/*
		 * While the test server doesn't open its socket, we periodically try to
		 * connect to it.
		 */
		do {
			// Each successful connect immediately sends 25 letters and a newline. retry becomes
			// false, so the loop stops after that attempt.
			try (Socket s = new Socket(remoteAddr, REMOTE_SERVER_PORT)) {
				Thread.sleep(1000);
				retry = false;

				final OutputStream os = s.getOutputStream();
				// The pre-decrement skips 'z': this writes 'y' down to 'a', 25 characters in all.
				for (char i = 'z'; --i >= 'a';) {
					os.write(i);
				}
				os.write('\n');
			} catch (final UnknownHostException e) {
				harness.check(false, "no unknown host");
			} catch (final IOException e) {
				if (!retry || nbRetry == 1) {
					harness.check(false, "no ioexception host");
				}
			} catch (final InterruptedException e) {
				interrupted = true;
			}
			// This runs after every attempt. A refused connect records a failed check only on the
			// last attempt and otherwise, with retry still true, loops again.
			harness.check(true, "no timeout");
		} while (retry && !interrupted && --nbRetry > 0);

		/**
		 * Once connected, send the characters slowly so that the remote read
		 * timeout occurs.
		 */
		try (Socket s = new Socket(remoteAddr, REMOTE_SERVER_PORT)) {
			try (OutputStream os = s.getOutputStream()) {
				for (char i = 'z'; --i >= 'a';) {
					os.write(i);
					try {
						// 25 characters at 8 s each, about 200 s in all. The remote read timeout
						// is expected to close the connection, so that a later write throws the
						// IOException that counts as a pass.
						Thread.sleep(8000);
					} catch (final InterruptedException e) {
					}
				}
				;

				// Reached only if every slow write succeeded, meaning no timeout closed the
				// connection.
				harness.check(false, "timeout occurs and close the connection");
			}
		} catch (final UnknownHostException e) {
			harness.check(false, "no unknown host");
		} catch (final IOException e) {
			harness.check(true, "timeout occurs and close the connection");
		}
	}
}

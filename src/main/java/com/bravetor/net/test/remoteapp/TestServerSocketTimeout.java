package com.bravetor.net.test.remoteapp;

import com.bravetor.net.test.remoteapp.util.RemoteAppTest;
import com.bravetor.net.test.util.Harness;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;

/**
 * @test
 */
public class TestServerSocketTimeout extends RemoteAppTest {

	public static final int TIMEOUT = 10000;
	private static Harness harness;

	public static void main(String[] args) {
		harness = new Harness(new TestServerSocketTimeout());
		harness.run();
	}

	public TestServerSocketTimeout() {
		super(42667);
	}

	/**
	 * Before each attempt, sleeps timeout ms. It then connects and blocks in read() until the peer
	 * sends a byte or closes. Stops after one connection, an interrupt, or 150 attempts. A
	 * failed connect records a harness failure only when it is the last attempt.
	 */
	public void launchConnectionIn(final Harness harness, final long timeout, final InetAddress addr, final int port) {
		boolean retry = true;
		int nbRetry = 150;

		do {
			try {
				Thread.sleep(timeout);
			} catch (final InterruptedException e1) {
				e1.printStackTrace();
				retry = false;
			}

			out.println("Trying to connect to " + addr + ":" + port + "...");
			try (Socket sock = new Socket(addr, port)) {
				try (InputStream is = sock.getInputStream()) {
					out.println("Connected!");
					retry = false;
					is.read();
				}
			} catch (final IOException e1) {
				if (!retry || nbRetry == 1) {
					harness.fail("Exception " + e1.getMessage());
				} else {
					out.println("Connection failed, retrying: " + e1.getMessage());
				}
			}
		} while (retry && --nbRetry > 0);
	}

	@Override
	public void executeClientTest(Socket client) {
		waitAndCloseClient(client, 1);

		// These run one after the other: port 42669 is tried only after the read on 42668 returns.
		launchConnectionIn(harness, 1000, remoteAddr, 42668);
		launchConnectionIn(harness, 1000, remoteAddr, 42669);
	}

}

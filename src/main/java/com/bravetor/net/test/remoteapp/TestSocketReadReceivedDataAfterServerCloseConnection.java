/*
 * Serves one client on port 4087 by writing the class name as bytes. It then holds the stream open
 * for 15 seconds before try-with-resources closes it, and closing a socket's output stream also
 * closes the socket. Any IOException or interrupt is only printed.
 */
package com.bravetor.net.test.remoteapp;

import com.bravetor.net.test.remoteapp.util.RemoteAppTest;
import com.bravetor.net.test.util.Harness;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Socket: data can be read after server side termination.
 */
public class TestSocketReadReceivedDataAfterServerCloseConnection extends RemoteAppTest {

	private static Harness harness;

	public static void main(String[] args) throws Exception {
		harness = new Harness(new TestSocketReadReceivedDataAfterServerCloseConnection());
		harness.run();
	}

	/* Server port. */
	private static int PORT = 4087;

	/** Constructor. */
	public TestSocketReadReceivedDataAfterServerCloseConnection() {
		super(PORT);
	}

	@Override
	public void executeClientTest(final Socket client) {
		try {
			try (final OutputStream out = client.getOutputStream()) {
				out.write("TestSocketReadReceivedDataAfterServerCloseConnection".getBytes());
				Thread.sleep(15000);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}

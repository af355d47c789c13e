/*
 * Passes port 42669 to the RemoteAppTest base. Its client step blocks reading one byte from the
 * socket it is handed until data arrives or the peer closes. Closing the input stream then also
 * closes the socket.
 */
package com.bravetor.net.test.remoteapp;

import com.bravetor.net.test.remoteapp.util.RemoteAppTest;
import com.bravetor.net.test.util.Harness;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

/**
 * @test
 */
public class TestSocketFactory extends RemoteAppTest {

	private static final int PORT = 42669;
	private static Harness harness;

	public static void main(String[] args) {
		harness = new Harness(new TestSocketFactory());
		harness.run();
	}

	public TestSocketFactory() {
		super(PORT);
	}

	@Override
	public void executeClientTest(Socket client) {
		try {
			try (InputStream is = client.getInputStream()) {
				is.read();
			}
		} catch (final IOException e) {
			e.printStackTrace();
			// Runs only after getInputStream or read failed; if the stream had opened, the socket
			// is already closed and this close has no effect.
			try {
				client.close();
			} catch (final IOException e1) {
				e1.printStackTrace();
			}
		}
	}

}

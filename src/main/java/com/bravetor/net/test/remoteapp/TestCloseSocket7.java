/*
 * Passes port 4011 to the RemoteAppTest constructor. Its client step sleeps ten seconds and then
 * closes the socket it is handed. An interrupted sleep skips the close and leaves the socket open,
 * and either exception is only printed.
 */
package com.bravetor.net.test.remoteapp;

import com.bravetor.net.test.remoteapp.util.RemoteAppTest;
import com.bravetor.net.test.util.Harness;

import java.io.IOException;
import java.net.Socket;

public class TestCloseSocket7 extends RemoteAppTest {

	private static Harness harness;
	public static final int PORT = 4011;
	
	public static void main(String[] args) {

		harness = new Harness(new TestCloseSocket7());
		harness.run();
	}

	public TestCloseSocket7() {
		super(PORT);
	}

	/**
	 * Accept connection on port PORT and close connection after 10000 ms
	 */
	@Override
	public void executeClientTest(Socket client) {
		try {
			Thread.sleep(10000);
			client.close();
		} catch (final InterruptedException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

}

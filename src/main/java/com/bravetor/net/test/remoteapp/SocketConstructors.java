/*
 * Reads a single value from the accepted client, prints it and always closes the client in the
 * finally block. read() returns the byte itself (0-255) or -1 at end of stream, not a count.
 */
package com.bravetor.net.test.remoteapp;

import com.bravetor.net.test.remoteapp.util.RemoteAppTest;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

public class SocketConstructors extends RemoteAppTest {

	public SocketConstructors(int port) {
		super(port);
	}

	@Override
	public void executeClientTest(Socket client) {
		try {
			try (InputStream is = client.getInputStream()) {
				int ret = is.read();
				System.out.println("read " + ret + " bytes");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				client.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}

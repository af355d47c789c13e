/*
 * Acts as the TLS server side of a test: it listens on local port 4009, accepts one client,
 * handshakes, writes the letters A to Z, then reads one reply, reporting every step to the
 * Harness. The constructor hands REMOTE_SERVER_PORT to ServerTestCase, and main gives a new
 * instance to a Harness and runs it.
 */
package com.bravetor.ssl.test.integration;

import com.bravetor.ssl.test.util.Harness;
import com.bravetor.ssl.test.util.SSLUtils;
import com.bravetor.ssl.test.util.ServerTestCase;

import java.io.IOException;

import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSocket;

public class TestSSLServerSocket extends ServerTestCase {

	private static final int REMOTE_SERVER_PORT = 12000;
	private static final int LOCAL_SERVER_PORT = 4009;

	public static void main(String[] args) {
		Harness harness = new Harness(new TestSSLServerSocket());
		harness.run();
	}

	/**
	 * Constructor
	 */
	public TestSSLServerSocket() {
		super(REMOTE_SERVER_PORT);
	}

	/*
	 * Run Test
	 */
	@Override
	public void runTest(Harness harness) {

		SSLServerSocket serverSocket = null;
		SSLSocket socket = null;
		try {
			SSLServerSocketFactory serverSocketFactory = SSLUtils.getServerSocketFactory();
			serverSocket = (SSLServerSocket) serverSocketFactory.createServerSocket(LOCAL_SERVER_PORT);
			harness.debug("start accept..");

			// accept client connection
			socket = (SSLSocket) serverSocket.accept();
			harness.check(socket != null && socket.isConnected(), "Accept client connection...");
			if (socket != null) {

				// start handshake
				try {
					harness.debug("start handshake");
					socket.startHandshake();
					harness.check(true, "Server handshake");
				} catch (IOException e) {
					harness.check(false, "Server handshake");
					// Returning early still runs the finally block, so both sockets are closed.
					return;
				}

				// send data
				try {
					harness.debug("send data to client...");
					// The letters are ASCII, so getBytes yields 26 bytes under common default
					// charsets.
					socket.getOutputStream().write("ABCDEFGHIJKLMNOPQRSTUVWXYZ".getBytes());
					harness.check(true, "send data to client");
				} catch (Exception e) {
					harness.check(false, "send data to client");
					return; //quit this test
				}

				// read data
				try {
					byte[] data = new byte[50];
					harness.debug("send data from client...");
					// One read of up to 50 bytes; len > 0 passes, while -1 at end of stream fails.
					int len = socket.getInputStream().read(data);
					harness.debug("read len = " + len);
					harness.check(len > 0, "read data from client");
				} catch (Exception e) {
					harness.check(false, "read data from client");
				}

			}
		} catch (Exception e) {
			harness.check(false, "unexpected error");
		} finally {
			try {
				// Close errors are swallowed so the server socket close is still attempted.
				socket.close();
			} catch (Exception e) {
			}
			try {
				serverSocket.close();
			} catch (Exception e) {
			}
		}

	}
}

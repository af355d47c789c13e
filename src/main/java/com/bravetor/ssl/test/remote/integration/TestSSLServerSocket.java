/*
 * Acts as a TLS client that repeatedly tries to reach a remote server on port 4009, then performs
 * one handshake, read and echo. The trust and key setup comes from SSLUtils, and local port 12000
 * is handed to ServerTestCase. Each attempt first sleeps for 10 seconds, and connect errors are
 * silently retried up to 150 times. Once a socket exists, the exchange runs once and the loop
 * ends.
 */
package com.bravetor.ssl.test.remote.integration;

import com.bravetor.ssl.test.remote.util.SSLUtils;
import com.bravetor.ssl.test.remote.util.ServerTestCase;
import com.bravetor.ssl.test.remote.util.Watchdog;

import java.io.IOException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TestSSLServerSocket extends ServerTestCase {

	private static final int SERVER_PORT =  4009;
	private static final int LOCAL_PORT =  12000;
	
	public static void main(String[] args) {

		// Enable socket logs
		System.setProperty("javax.net.debug", "ssl");

		TestSSLServerSocket test = new TestSSLServerSocket();
		test.run();
	}

	public TestSSLServerSocket() {
		super(LOCAL_PORT);
	}
	
	@Override
	public void run(Watchdog wdTimer, String remoteAddressIP) {

		SSLSocket socket = null;
		try {
			// All trust and key material for this client is defined by SSLUtils.
			SSLContext context = SSLUtils.getClientContext();
			
			SSLSocketFactory socketFactory = context.getSocketFactory();
			
			boolean retry = true;
			// The pre-decrement allows exactly 150 passes: 150→149 after the first, and so on,
			// until the 150th makes it 0. That is up to about 1500 seconds of waiting.
			int nbRetry = 150;
			int timeout = 10000;
			
			do {
				try {
					Thread.sleep(timeout);
				} catch (InterruptedException e1) {
					// An interrupt ends retrying after the current pass.
					retry = false;
					e1.printStackTrace();
				}
				
				try {
					socket = (SSLSocket) socketFactory.createSocket(remoteAddressIP, SERVER_PORT);
					wdTimer.register(socket);
					// Connect errors are dropped, so retry stays true and the loop tries again
					// after the next sleep.
					retry = false;
				} catch (Exception e) {
				}
				
				if (!retry) {

					try {
						socket.startHandshake();
					} catch (IOException e) {
						e.printStackTrace();
						System.out.println("Handshake failed!!");
						return;
					}
					// At most 50 bytes are read, and the read blocks until the server sends data
					// or the watchdog acts.
					byte[] data = new byte[50];
					try {
						System.out.println("read from server...");
						int len = socket.getInputStream().read(data);
						System.out.println("read len = " + len);
					} catch (IOException e) {
						System.out.println("Read from server failed!!");
						return;
					}
					try {
						System.out.println("send to server..");
						socket.getOutputStream().write(data);
					} catch (IOException e) {
						System.out.println("send to server failed");
					}

				}

			} while (retry && --nbRetry > 0);

		} catch (Exception ex) {
			System.out.println("Unexpected error...");
			ex.printStackTrace();
			return;
		} finally {
			try {
				// Catching Exception also absorbs the NullPointerException raised when no socket
				// was ever created.
				socket.close();
			} catch (Exception e) {
				// do nothing
			}
			wdTimer.interrupt();
		}
	}

}

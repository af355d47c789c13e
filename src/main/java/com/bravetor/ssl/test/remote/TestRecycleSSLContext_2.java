/*
 * Opens one server socket from the SSLUtils context and accepts ten connections, handing each one
 * to its own thread, which performs the handshake and then closes the socket. All accepted sockets
 * therefore come from one shared SSLContext, and their handshakes run concurrently. After the
 * loop, or after an exception, main waits 20 seconds before closing the server and interrupting
 * its watchdog; the client threads are never joined.
 */
package com.bravetor.ssl.test.remote;

import com.bravetor.ssl.test.remote.util.SSLUtils;
import com.bravetor.ssl.test.remote.util.Watchdog;

import java.io.IOException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSocket;

/**
 * Test getting an SSL Context and recycling it several times.
 */
public class TestRecycleSSLContext_2 {

	private static final int NB_SOCKETS = 10;
	private static final int SERVER_PORT = 4028;


	public static void main(String[] args) {
		int timeout = SSLUtils.TEST_DEFAULT_REMOTE_TIMEOUT;
		final Watchdog wdTimer = new Watchdog(Thread.currentThread(), timeout);

		SSLServerSocket server = null;

		try {
			SSLContext context = SSLUtils.getServerContext();
			SSLServerSocketFactory fact = context.getServerSocketFactory();
			server = (SSLServerSocket) fact.createServerSocket(SERVER_PORT);

			wdTimer.register(server);

			// An instance exists only because ClientThread is an inner, non-static class, created
			// below with test.new.
			TestRecycleSSLContext_2 test = new TestRecycleSSLContext_2();

			int socketCpt = -1;
			// Pre-incrementing from -1 runs the body ten times; accept blocks until each client
			// arrives.
			while (++socketCpt < NB_SOCKETS) {
				System.out.println("Start accept...");
				SSLSocket client = (SSLSocket) server.accept();
				// Threads are started and forgotten; main keeps no reference to them.
				test.new ClientThread(client).start();
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (server != null) {
				try {
					// This fixed pause is the only wait for the client threads before the server
					// socket closes.
					Thread.sleep(20_000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				try {
					server.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			wdTimer.interrupt();
		}
	}


	/**
	 * Each instance owns one accepted socket and runs its handshake off the accepting thread.
	 */
	class ClientThread extends Thread {
		SSLSocket client;

		public ClientThread(SSLSocket client) {
			this.client = client;
		}

		@Override
		public void run() {
			// Each thread has its own watchdog with a 120-second timeout, separate from the one
			// main uses.
			Watchdog wdTimer = new Watchdog(Thread.currentThread(), 120_000L);

			try {
				System.out.println("Start handshake");
				wdTimer.register(client);
				client.startHandshake();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					// Close errors are ignored, so the thread always reaches the watchdog
					// interrupt.
					client.close();
				} catch (IOException e) {
				}
				wdTimer.interrupt();
			}
		}

	}

}

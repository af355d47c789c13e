/*
 * Serves up to three TLS connections, one after another, on a fixed port using the context
 * returned by SSLUtils.getServerContext. For each accepted client it prints the peer address,
 * reads bytes up to a newline, prints them, writes a one-line reply and closes the connection.
 * Read, write and close errors for one client are printed, and the loop moves on to the next. When
 * the loop ends, the server socket is closed and the watchdog interrupted.
 */
package com.bravetor.ssl.test.remote;

import com.bravetor.ssl.test.remote.util.SSLUtils;
import com.bravetor.ssl.test.remote.util.Watchdog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSocket;

/**
 * Test the key store manipulations.
 *
 */
public class TestKeystoreManipulation {

	/**
	 * Default port on which SSL should "listen to" on server.
	 */
	public static final int PORT = 4430;

	// Number of accepted client
	private static int MAX_CLIENT = 3;

	/**
	 * Errors during server socket creation end main early. Later errors are handled per client, so
	 * one bad client does not stop the others.
	 */
	public static void main(String[] args) {

		Thread main = Thread.currentThread();
		Watchdog wdTimer = new Watchdog(main, SSLUtils.TEST_DEFAULT_REMOTE_TIMEOUT);

		SSLServerSocket server = null;
		try {
			// Create the SSL server socket
			try {
				SSLServerSocketFactory factory = SSLUtils.getServerContext().getServerSocketFactory();

				server = (SSLServerSocket) factory.createServerSocket(PORT);
				wdTimer.register(server);

			} catch (Exception e) {
				System.err.println("Error while creating SSL Server Socket: " + e.getMessage()); //$NON-NLS-1$
				// Returning here still runs the outer finally, which interrupts the watchdog;
				// server is still null, so no close is attempted.
				return;
			}

			// Loop : take and reply to any client connecting
			int clientCount = -1;
			// Pre-incrementing from -1 gives 0, 1, 2, so the body runs three times for MAX_CLIENT
			// = 3; a failed accept also uses up a turn, because continue re-evaluates this
			// condition.
			while (++clientCount < MAX_CLIENT) {

				// Handle a simple naive command/reply protocol
				SSLSocket client = null;
				try {
					// Accept client
					System.out.println("Waiting for client..."); //$NON-NLS-1$
					try {
						client = (SSLSocket) server.accept();
						wdTimer.register(client);
					} catch (IOException io) {
						System.out.println("Warning: problem while accepting client: " + io.getMessage()); //$NON-NLS-1$
						// The continue passes through the inner finally, where client is still
						// null, so nothing is closed.
						continue;
					}
					System.out.println("Connection established"); //$NON-NLS-1$
					printClientInformation(client);

					// Deal with client data
					System.out.println("Waiting for client data..."); //$NON-NLS-1$
					StringBuffer sb = new StringBuffer();
					try {
						int data;
						InputStream is = client.getInputStream();
						// read() returns -1 at end of stream, which ends the loop; because the
						// test is > 0, a zero byte also stops reading, like the newline, and
						// neither is appended.
						while ((data = is.read()) > 0) {
							char c = (char) data;

							if (c == '\n') {
								// Stop reading and handle client request
								break;
							}

							sb.append(c);
						}
						System.out.println("DATA READ : " + sb); //$NON-NLS-1$
					} catch (SSLException e1) {
						// SSLException extends IOException, so it must be caught first to get its
						// own message.
						System.out.println("SSL problem while dealing with input comm: " + e1.getMessage()); //$NON-NLS-1$
					} catch (IOException e) {
						System.out.println("problem while dealing with input comm: " + e.getMessage()); //$NON-NLS-1$
					}

					// Return any response
					System.out.println("Replying to client..."); //$NON-NLS-1$
					try {
						// The reply is attempted even if reading failed above.
						OutputStream os = client.getOutputStream();

						os.write("Hello my connected client\n".getBytes()); //$NON-NLS-1$
						os.flush();

					} catch (SSLException e1) {
						System.out.println("SSL problem while dealing with output comm: " + e1.getMessage()); //$NON-NLS-1$
					} catch (IOException ex) {
						System.out.println("problem while dealing with output comm: " + ex.getMessage()); //$NON-NLS-1$
					}
				} finally {
					if (client != null) {
						try {
							// Each connection is closed before the next accept, so clients are
							// served strictly one at a time.
							client.close();
						} catch (IOException io) {
							System.out.println("problem while closing client connection: " + io.getMessage()); //$NON-NLS-1$
						}
					}
				}
			}

		} finally {
			if (server != null) {
				try {
					server.close();
				} catch (IOException io) {
					io.printStackTrace();
				}
			}

			wdTimer.interrupt();
		}
	}

	/**
	 * Prints the peer's IP address joined with the accepted socket's local port, which is the
	 * server port, not the peer's port.
	 */
	private static void printClientInformation(SSLSocket client) {
		InetAddress addr = client.getInetAddress();

		System.out.println(addr.getHostAddress() + ":" + client.getLocalPort()); //$NON-NLS-1$
	}

}

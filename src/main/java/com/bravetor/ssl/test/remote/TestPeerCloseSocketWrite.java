/*
 * Accepts one TLS connection with the SSLUtils server context and verifies that the handshake
 * produced a valid session. It then performs a single read of at most 26 bytes, prints the count
 * and closes the stream, the socket and the listener. Any data the peer sends after that first
 * read meets a closed connection. Errors are printed, and the finally block interrupts the
 * watchdog and closes both sockets again.
 */
package com.bravetor.ssl.test.remote;

import com.bravetor.ssl.test.remote.util.SSLUtils;
import com.bravetor.ssl.test.remote.util.Watchdog;

import java.io.InputStream;

import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

/**
 * Test peer close on native side
 *
 * Accept a connection with a client, and close the connection after the first read.
 *
 */
public class TestPeerCloseSocketWrite {

	private static Watchdog wdTimer = null;

	private static int serverPort = 4001;

	public static void main(String[] args) throws Exception {
		Thread main = Thread.currentThread();
		wdTimer = new Watchdog(main, SSLUtils.TEST_DEFAULT_REMOTE_TIMEOUT);


		System.out.println("Open new SSL server and close after first read"); //$NON-NLS-1$
		SSLServerSocket sslServerSocket = null;
		SSLSocket sslSocket = null;
		try {
			SSLServerSocketFactory sslssf = SSLUtils.getServerContext().getServerSocketFactory();

			sslServerSocket = (SSLServerSocket) sslssf.createServerSocket(serverPort);

			wdTimer.register(sslServerSocket);

			// Equals the requested 4001; it would differ only if port 0 were requested.
			serverPort = sslServerSocket.getLocalPort();

			sslSocket = (SSLSocket) sslServerSocket.accept();

			wdTimer.register(sslSocket);

			InputStream sslIS = sslSocket.getInputStream();

			// getSession() runs the handshake if needed and returns an invalid session on failure
			// rather than throwing.
			SSLSession sess = sslSocket.getSession();

			if (!sess.isValid()) {
				throw new Exception("Error occurs during the initial handshake"); //$NON-NLS-1$
			}
			// One read call fills at most these 26 bytes; it may return fewer, or -1 if the peer
			// closed first, and that single result is what gets printed.
			byte[] buffer = new byte[26];

			int nbRead = sslIS.read(buffer, 0, buffer.length);

			System.out.println("Read : " + nbRead + " bytes"); //$NON-NLS-1$//$NON-NLS-2$
			// Closing happens right after the one read, whether or not more data is pending.
			sslIS.close();
			sslSocket.close();
			sslServerSocket.close();

			System.out.println("Server closed"); //$NON-NLS-1$

		} catch (Exception ex) {
			System.out.println("Server exception:"); //$NON-NLS-1$
			ex.printStackTrace();
		} finally {
			// The close calls in this block are not guarded, so their IOException propagates out
			// of main, which declares throws Exception.
			wdTimer.interrupt();
			if (sslSocket != null) {
				sslSocket.close();
			}
			if (sslServerSocket != null) {
				sslServerSocket.close();
			}
		}
	}
}

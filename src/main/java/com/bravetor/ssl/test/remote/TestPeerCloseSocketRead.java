/*
 * Accepts one TLS connection with the SSLUtils server context and checks that the handshake
 * produced a valid session. It then writes the single byte 'U' and closes the stream, the socket
 * and the listener in that order, so the peer reads one byte and then the close. Errors are
 * printed, and the finally block interrupts the watchdog and closes both sockets again.
 */
package com.bravetor.ssl.test.remote;

import com.bravetor.ssl.test.remote.util.SSLUtils;
import com.bravetor.ssl.test.remote.util.Watchdog;

import java.io.OutputStream;

import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

/**
 * Test peer close on native side
 *
 * Accept a connection with a client, write one byte and close the connection.
 *
 */
public class TestPeerCloseSocketRead {

	private static Watchdog wdTimer = null;

	private static int serverPort = 3999;

	public static void main(String[] args) throws Exception {
		Thread main = Thread.currentThread();
		wdTimer = new Watchdog(main, SSLUtils.TEST_DEFAULT_REMOTE_TIMEOUT);


		SSLServerSocket sslServerSocket = null;
		SSLSocket sslSocket = null;
		try {
			System.out.println("Open new SSL server and close after write"); //$NON-NLS-1$

			SSLServerSocketFactory sslssf = SSLUtils.getServerContext().getServerSocketFactory();

			sslServerSocket = (SSLServerSocket) sslssf.createServerSocket(serverPort);

			wdTimer.register(sslServerSocket);

			// Reads back the bound port; with the nonzero 3999 requested it is unchanged, and it
			// would differ only if port 0 were asked for.
			serverPort = sslServerSocket.getLocalPort();

			sslSocket = (SSLSocket) sslServerSocket.accept();

			wdTimer.register(sslSocket);

			OutputStream sslOS = sslSocket.getOutputStream();

			// getSession() performs the initial handshake if none has happened, and on failure
			// returns an invalid session instead of throwing, hence the isValid check.
			SSLSession sess = sslSocket.getSession();

			if (!sess.isValid()) {
				throw new Exception("Error occurs during the initial handshake"); //$NON-NLS-1$
			}
			// write(int) sends only the low 8 bits, so exactly one byte goes out.
			sslOS.write('U');
			sslOS.flush();
			sslOS.close();
			sslSocket.close();
			sslServerSocket.close();

			System.out.println("Server closed"); //$NON-NLS-1$

		} catch (Exception ex) {
			System.out.println("Server exception:"); //$NON-NLS-1$
			ex.printStackTrace();
		} finally {
			wdTimer.interrupt();
			// The sockets may already be closed in the try; a second close has no effect. An
			// IOException from the server close below is not caught and leaves main.
			if (sslSocket != null) {
				try {
					sslSocket.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (sslServerSocket != null) {
				sslServerSocket.close();
			}
		}
	}
}

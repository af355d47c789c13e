/*
 * Runs a one-shot TLS 1.2 server that requires client authentication and uses the bundled JKS
 * store both as its key material and as its trust store. A client is accepted only if the default
 * trust manager, built from that same store, validates its certificate. main accepts one
 * connection and drives the handshake. The finally block then closes both sockets and interrupts
 * the watchdog; nothing is written to the client.
 */
package com.bravetor.ssl.test.remote;

import com.bravetor.ssl.test.remote.util.SSLUtils;
import com.bravetor.ssl.test.remote.util.Watchdog;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

/**
 * Test client authentication: the server requires client authentication and uses its own key store as trust store.
 *
 */
public class TestClientAuthentication_3 {
	private static final int SERVER_PORT = 4038;

	public static void main(String[] args) {
		// reconfigure debug mode
		System.setProperty("javax.net.debug", "ssl"); //$NON-NLS-1$ //$NON-NLS-2$
		final String keystorePasswordd = "changeit"; //$NON-NLS-1$

		int timeout = SSLUtils.TEST_DEFAULT_REMOTE_TIMEOUT;
		final Watchdog wdTimer = new Watchdog(Thread.currentThread(), timeout);

		SSLServerSocket server = null;
		SSLSocket client = null;
		Class<? extends TestClientAuthentication_3> clazz = TestClientAuthentication_3.class;

		try (final InputStream keystoreIn = clazz.getResourceAsStream("valid-server-chain.jks")) {
			SSLContext context = SSLContext.getInstance("TLSv1.2");
			KeyStore store = KeyStore.getInstance("JKS");
			store.load(keystoreIn, keystorePasswordd.toCharArray());

			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(store, keystorePasswordd.toCharArray());
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// The store already loaded for the key managers is reused here, so its entries are the
			// only trust anchors.
			tmf.init(store);

			// A null SecureRandom selects the default source.
			context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

			SSLServerSocketFactory fact = context.getServerSocketFactory();
			server = (SSLServerSocket) fact.createServerSocket(SERVER_PORT);
			// Makes the handshake fail when the client sends no certificate or one the trust
			// manager rejects.
			server.setNeedClientAuth(true);
			wdTimer.register(server);

			System.out.println("Start accept...");
			client = (SSLSocket) server.accept();
			wdTimer.register(client);

			System.out.println("Start handshake");
			// A successful handshake is the whole test; the socket is closed right after in the
			// finally block.
			client.startHandshake();

		} catch (Exception ex) {
			// Handshake and setup failures are only printed; cleanup still runs.
			ex.printStackTrace();
		} finally {

			if (server != null) {
				try {
					server.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (client != null) {
				try {
					client.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			wdTimer.interrupt();
		}

	}
}

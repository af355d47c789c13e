/*
 * Runs a one-shot TLS 1.2 server that requires a client certificate and trusts exactly one
 * end-entity certificate read from a class resource. main builds a key store from the bundled JKS
 * chain for the server's own identity and a separate in-memory trust store holding only that
 * certificate, and puts both into one SSLContext. It then accepts a single connection, completes
 * the handshake and writes a greeting. Both sockets are registered with a Watchdog built on the
 * main thread, and the finally block closes them and interrupts the watchdog whatever the outcome.
 */
package com.bravetor.ssl.test.remote;

import com.bravetor.ssl.test.remote.util.SSLUtils;
import com.bravetor.ssl.test.remote.util.Watchdog;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

/**
 * Test client authentication: the client end certificate is the only entry of the server trust store.
 */
public class TestClientAuthentication_1 {
	/**
	 * Fixed port the connecting peer must target; the other server tests here each use their own
	 * port.
	 */
	private static final int SERVER_PORT = 4036;

	public static void main(String[] args) {
		// reconfigure debug mode
		System.setProperty("javax.net.debug", "ssl"); //$NON-NLS-1$ //$NON-NLS-2$

		final String keystorePasswordd = "changeit"; //$NON-NLS-1$

		int timeout = SSLUtils.TEST_DEFAULT_REMOTE_TIMEOUT;
		final Watchdog wdTimer = new Watchdog(Thread.currentThread(), timeout);

		SSLServerSocket server = null;
		SSLSocket client = null;

		try {
			// The key store holds the server certificate chain
			Class<? extends TestClientAuthentication_1> clazz = TestClientAuthentication_1.class;
			try (final InputStream clientCertIn = clazz.getResourceAsStream("client1_end.crt");
					final InputStream keystoreIn = clazz.getResourceAsStream("valid-server-chain.jks")) {

				final SSLContext context = SSLContext.getInstance("TLSv1.2");
				KeyStore ks = KeyStore.getInstance("JKS");
				ks.load(keystoreIn, keystorePasswordd.toCharArray());

				// simulate limited trust manager: only the client1 certificate is recognized
				CertificateFactory certificateFactory = CertificateFactory.getInstance("X509");
				// Parses one X.509 certificate from the resource stream; the trust store is built
				// from this single object.
				Certificate clientCert = certificateFactory.generateCertificate(clientCertIn);
				KeyStore truststore = KeyStore.getInstance(KeyStore.getDefaultType());
				// Loading with a null stream creates an empty store; without this call
				// setCertificateEntry throws KeyStoreException because the store is uninitialized.
				truststore.load(null, null);
				truststore.setCertificateEntry("clientCert", clientCert);

				KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
				// The same password opens the store and recovers the private key entry, so both
				// must match.
				kmf.init(ks, keystorePasswordd.toCharArray());
				TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				tmf.init(truststore);

				// A null SecureRandom makes the context use its default randomness source.
				context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

				SSLServerSocketFactory fact = context.getServerSocketFactory();
				server = (SSLServerSocket) fact.createServerSocket(SERVER_PORT);
				// With need-client-auth set, the handshake fails unless the client presents a
				// certificate that the trust manager built from the one-entry store accepts.
				server.setNeedClientAuth(true);
				wdTimer.register(server);

				System.out.println("Start accept...");
				client = (SSLSocket) server.accept();
				wdTimer.register(client);

				System.out.println("Start handshake");
				// Handshaking explicitly makes a rejected client certificate fail here, before any
				// application data is written.
				client.startHandshake();

				client.getOutputStream().write("Hello my trusted client".getBytes());
			}
		} catch (Exception ex) {
			// Any failure, including a rejected client, is only printed, and main then returns
			// normally.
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

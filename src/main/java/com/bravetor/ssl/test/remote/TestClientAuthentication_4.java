/*
 * Runs a one-shot TLS 1.2 server that requires client authentication and trusts clients through a
 * single root certificate read from a class resource. The trust manager is built from an in-memory
 * store holding just that root, and the key manager from the bundled JKS server chain. Both go
 * into one SSLContext, after which main accepts one connection and completes the handshake. The
 * finally block closes the sockets and interrupts the watchdog.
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
 * Test client authentication: the client is trusted through its root certificate.
 *
 */
public class TestClientAuthentication_4 {
	private static final int SERVER_PORT = 4039;

	public static void main(String[] args) {
		// reconfigure debug mode
		System.setProperty("javax.net.debug", "ssl"); //$NON-NLS-1$ //$NON-NLS-2$
		final String keystorePasswordd = "changeit"; //$NON-NLS-1$

		int timeout = SSLUtils.TEST_DEFAULT_REMOTE_TIMEOUT;
		final Watchdog wdTimer = new Watchdog(Thread.currentThread(), timeout);

		SSLServerSocket server = null;
		SSLSocket client = null;
		Class<? extends TestClientAuthentication_4> clazz = TestClientAuthentication_4.class;

		try (final InputStream clientRootCertIn = clazz.getResourceAsStream("client2_root.crt");
				final InputStream keystoreIn = clazz.getResourceAsStream("valid-server-chain.jks")) {
			final SSLContext context = SSLContext.getInstance("TLSv1.2");
			CertificateFactory certificateFactory = CertificateFactory.getInstance("X509");
			KeyStore truststore = KeyStore.getInstance(KeyStore.getDefaultType());
			// Parses one X.509 certificate; it becomes the only trust anchor.
			Certificate clientRootCert = certificateFactory.generateCertificate(clientRootCertIn);
			// A null stream yields an empty store, which must exist before setCertificateEntry can
			// be called.
			truststore.load(null, null);
			// Because only the root is stored, any client chain that validates up to this root can
			// pass, unlike TestClientAuthentication_1, which stores the client's end certificate
			// itself.
			truststore.setCertificateEntry("clientRootCert", clientRootCert);
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// The trust managers are fixed at this point; later changes to the store are not part
			// of the context built below.
			tmf.init(truststore);

			KeyStore keystore = KeyStore.getInstance("JKS");
			keystore.load(keystoreIn, keystorePasswordd.toCharArray());
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			// The store password also recovers the private key entry.
			kmf.init(keystore, keystorePasswordd.toCharArray());

			// A null SecureRandom selects the default source.
			context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

			SSLServerSocketFactory fact = context.getServerSocketFactory();
			server = (SSLServerSocket) fact.createServerSocket(SERVER_PORT);
			// The client must present a certificate chain, or the handshake fails.
			server.setNeedClientAuth(true);
			wdTimer.register(server);

			System.out.println("Start accept...");
			client = (SSLSocket) server.accept();
			wdTimer.register(client);

			System.out.println("Start handshake");
			// A successful handshake ends the test; no data is exchanged.
			client.startHandshake();

		} catch (Exception ex) {
			// Failures are printed, and the finally block still closes the sockets.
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

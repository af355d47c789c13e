/*
 * Starts a single TLS 1.2 listener on a fixed port that demands client authentication and filters
 * handshakes by one SNI host name. Once the handshake with the first connecting client succeeds,
 * the listener writes a greeting string to that client. The trust store holds only the client
 * certificate, and the PKCS12 key store holds only the server key with its certificate; both feed
 * the context before the server socket is created from it. The SNI matcher is installed on the
 * listening socket before accept, and both sockets are registered with the watchdog as they
 * appear. Failures are printed, and the cleanup closes whatever was opened.
 */
package com.bravetor.ssl.test.remote;

import com.bravetor.ssl.test.remote.util.SSLUtils;
import com.bravetor.ssl.test.remote.util.Watchdog;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Collection;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SNIHostName;
import javax.net.ssl.SNIMatcher;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

public class TestServerNameIndication_3 {


	private static final int SERVER_PORT = 4042;

	@SuppressWarnings("deprecation")
	public static void main(String[] args) {
		// Turns on SSL debug tracing for the JVM; it must be set before the first SSL class loads,
		// or it has no effect.
		System.setProperty("javax.net.debug", "ssl");
		final String keystorePasswordd = "123456";

		// Launch a watchdog
		Watchdog wdTimer = new Watchdog(Thread.currentThread(), SSLUtils.TEST_DEFAULT_REMOTE_TIMEOUT);

		// Prepare the socket
		SSLServerSocket server = null;
		SSLSocket client = null;
		// The three resource streams are looked up beside this class; if one is absent, the null
		// stream makes certificate or key reading throw into the catch.
		Class<?> clazz = TestServerNameIndication_3.class;

		try (
				InputStream clientCertIn = clazz.getResourceAsStream("client1_end.crt");
				InputStream serverKeyIn = clazz.getResourceAsStream("sni.rem.pk8");
				InputStream serverCertIn = clazz.getResourceAsStream("sni.crt")) {

			SSLContext context = SSLContext.getInstance("TLSv1.2");

			CertificateFactory certificateFactory = CertificateFactory.getInstance("X509");

			// Load client certificate
			Certificate clientCert = certificateFactory.generateCertificate(clientCertIn);

			// Create a trust store from the client certificate
			KeyStore truststore = KeyStore.getInstance(KeyStore.getDefaultType());
			// An empty store is initialized by loading null; skipping this makes
			// setCertificateEntry throw.
			truststore.load(null, null);
			truststore.setCertificateEntry("clientCert", clientCert);

			// Create a keystore from the server key certificate
			KeyStore ks = KeyStore.getInstance("PKCS12");
			ks.load(null, null);
			Certificate serverCert = certificateFactory.generateCertificate(serverCertIn);

			// Extract private key from the server key
			byte[] serverkey = SSLUtils.readInputStream(serverKeyIn);
			// Stores the raw key bytes under a fixed alias with a chain of exactly one
			// certificate, the server's own.
			ks.setKeyEntry("serverKey", serverkey, new Certificate[] { serverCert });

			// Prepare and initialize the KMF
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			// The key manager unlocks the store's entries with this password.
			kmf.init(ks, keystorePasswordd.toCharArray());

			// Prepare and initialize the TMF
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// Client authentication succeeds only for a peer whose certificate validates against
			// this single trusted client certificate.
			tmf.init(truststore);

			// Init the context
			context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

			SSLServerSocketFactory fact = context.getServerSocketFactory();
			// Opening the port happens before the SNI setup, so a bind error aborts early.
			server = (SSLServerSocket) fact.createServerSocket(SERVER_PORT);

			// Require client authentication
			server.setNeedClientAuth(true);
			// Create SNI matcher, match on host name
			SNIMatcher matcher = SNIHostName.createSNIMatcher("www.snitest.fr");

			// parameters server side
			Collection<SNIMatcher> matchers = new ArrayList<>(1);
			matchers.add(matcher);
			SSLParameters sslParameters = server.getSSLParameters();
			sslParameters.setSNIMatchers(matchers);
			// Parameters are read, changed and written back, because setting them on the socket
			// replaces the whole set applied to accepted connections.
			server.setSSLParameters(sslParameters);

			// Register server for the watchdog
			wdTimer.register(server);

			System.out.println("Start accept...");
			// Waits for exactly one incoming connection, with no loop.
			client = (SSLSocket) server.accept();

			// Register client so that watchdog checks timeout too
			wdTimer.register(client);

			System.out.println("Start handshake");
			// An explicit handshake surfaces SNI mismatches or rejected client certificates as
			// exceptions before the message is sent.
			client.startHandshake();
			String message = "Hello my trusted client";
			// Sent in the default charset with no length prefix or flush, then the socket is
			// closed in the finally block.
			client.getOutputStream().write(message.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != server) {
				try {
					// Closed before the client socket, so the listener stops taking connections
					// first.
					server.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (null != client) {
				try {
					// This is only reached once accept has returned, and it ends the client
					// session.
					client.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			// Interrupt the watchdog
			wdTimer.interrupt();
		}
	}
}

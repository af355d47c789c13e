/*
 * Runs a one-shot mutual-TLS server on port 4037 and sends a greeting to the first client that
 * authenticates. Its TLSv1.2 context pairs a key store loaded from a bundled JKS file, which holds
 * the server identity, with an in-memory trust store holding a single client root certificate.
 * After one connection is accepted and its handshake finishes, the greeting is written, and both
 * sockets are closed and the watchdog interrupted in the finally block, even when a step fails.
 */
package com.bravetor.ssl.test.remote.integration;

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

public class TestClientAuthentication_2 {

	private static final int SERVER_PORT =  4037;
	
	public static void main(String[] args) {
		
		// Enable socket logs
		System.setProperty("javax.net.debug", "ssl");
		
		// One password both opens the JKS file and recovers the private key inside it, so the two
		// must match.
		final String keystorePassword = "changeit";
		
		// The watchdog gets the main thread and the shared default timeout, and sockets are
		// registered with it as they are created.
		Watchdog wdTimer = new Watchdog(Thread.currentThread(), SSLUtils.TEST_DEFAULT_REMOTE_TIMEOUT);
		
		SSLServerSocket server = null;
		SSLSocket client = null;
		try (InputStream clientRootCertIn = TestClientAuthentication_2.class.getResourceAsStream("/com/bravetor/ssl/test/remote/client2_root.crt");
				InputStream keystoreIn = TestClientAuthentication_2.class.getResourceAsStream("/com/bravetor/ssl/test/remote/valid-server-chain.jks")) {

			SSLContext context = SSLContext.getInstance("TLSv1.2");

			CertificateFactory certificateFactory = CertificateFactory.getInstance("X509");
			
			KeyStore truststore = KeyStore.getInstance(KeyStore.getDefaultType());

			Certificate clientRootCert = certificateFactory.generateCertificate(clientRootCertIn);
			// Loading with null initialises an empty key store, which must happen before entries
			// can be added.
			truststore.load(null, null);
			// This is the only trusted entry, so a client's chain has to lead to this root to pass
			// the handshake.
			truststore.setCertificateEntry("clientRootCert", clientRootCert);
			
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init(truststore);

			KeyStore keystore = KeyStore.getInstance("JKS");
			keystore.load(keystoreIn, keystorePassword.toCharArray());
			
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(keystore, keystorePassword.toCharArray());
			
			// A null SecureRandom lets the provider choose its default source.
			context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
			
			SSLServerSocketFactory fact = context.getServerSocketFactory();
			server = (SSLServerSocket) fact.createServerSocket(SERVER_PORT);
			
			// Set mTLS
			server.setNeedClientAuth(true);
			wdTimer.register(server);			
			
			// Wait for client connection acceptation
			System.out.println("Start accept...");
			// This blocks until one client connects, and only that one client is served.
			client = (SSLSocket) server.accept();
			wdTimer.register(client);
			
			// Begin mTLS handshake 
			System.out.println("Start handshake");
			// An explicit handshake raises a rejected client certificate here rather than at the
			// first write.
			client.startHandshake();
			
			// Send data to client
			client.getOutputStream().write("Hello my trusted client".getBytes());
		} catch (Exception ex) {
			// Any failure, such as a missing resource, a wrong password or a rejected client, is
			// printed, and cleanup still runs.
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

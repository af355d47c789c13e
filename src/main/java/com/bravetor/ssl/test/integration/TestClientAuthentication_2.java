/*
 * Connects to a remote TLS server as a client that presents its own certificate chain, and reports
 * each stage through CheckHelper. main builds a trust store holding the server root certificate
 * and a key store holding the client key with its end-entity and intermediate certificates, turns
 * them into trust and key managers, and initializes a TLSv1.2 context from them. startHandShake
 * then opens a socket from that context, handshakes, reads once from the server and closes the
 * socket. CheckHelper.startCheck runs before any check and endCheck after the last one.
 */
package com.bravetor.ssl.test.integration;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.ssl.test.util.ConnectivityHandler;
import com.bravetor.ssl.test.util.SSLUtils;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class TestClientAuthentication_2 {

	private static Class clazz = TestClientAuthentication_2.class;
	private static final int SERVER_PORT = 4037;

	// clientkey password
	private static String keyPassword = "123456";

	public static void main(String[] args) throws Exception {

		CheckHelper.startCheck(clazz);
		ConnectivityHandler.init();

		try {

			TrustManagerFactory tm = null;
			KeyManagerFactory km = null;

			KeyStore trustStore;
			KeyStore keystore;

			Class clazz = TestClientAuthentication_2.class;

			// load client key, client certificate, intermediate certificate and trusted server certificate
			try (
					InputStream clientKeyIn = clazz.getResourceAsStream("/com/bravetor/ssl/test/client2_end.emb.pk8");
					InputStream clientInterCertIn = clazz.getResourceAsStream("/com/bravetor/ssl/test/client2_inter.crt");
					InputStream clientCertIn = clazz.getResourceAsStream("/com/bravetor/ssl/test/client2_end.crt");
					InputStream serverCertIn = clazz.getResourceAsStream("/com/bravetor/ssl/test/server_root.crt");) {

				// 1. certificate factory
				CertificateFactory certificateFactory = CertificateFactory.getInstance("X509");

				// 2a. trust server certificate, store in trustStore
				trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
				// load(null, null) initializes an empty key store; without it setCertificateEntry
				// throws KeyStoreException.
				trustStore.load(null, null);

				Certificate serverCert = certificateFactory.generateCertificate(serverCertIn);
				trustStore.setCertificateEntry("serverCA", serverCert);

				// 2b. client certificate, key and intermediate to store in keystore
				keystore = KeyStore.getInstance(KeyStore.getDefaultType());
				keystore.load(null, null);

				Certificate clientInterCert = certificateFactory.generateCertificate(clientInterCertIn);
				Certificate clientCert = certificateFactory.generateCertificate(clientCertIn);
				byte[] key = SSLUtils.readInputStream(clientKeyIn);

				// The chain is ordered end-entity first, then intermediate, and that is the chain
				// the key manager offers to the server; the root is not included, so the server
				// must already trust the client root.
				keystore.setKeyEntry("clientkey", key, new Certificate[] { clientCert, clientInterCert });

				// 3. create trustmanager
				tm = TrustManagerFactory.getInstance("X509");
				// The trust manager holds only serverCA, so the handshake succeeds only if the
				// server's chain leads to that certificate.
				tm.init(trustStore);

				// 4. create keymanager
				km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
				// The password given here is the one the key manager uses to recover the key
				// stored under clientkey.
				km.init(keystore, keyPassword.toCharArray());

				// 5. create context & do handshake
				SSLContext context = SSLContext.getInstance("TLSv1.2");
				// A null SecureRandom lets the context use its default source of randomness.
				context.init(km.getKeyManagers(), tm.getTrustManagers(), null);
				startHandShake(context);
			}
		} catch (Exception e) {
			// Errors from loading resources, building the stores or initializing the context all
			// land here as one failed check; socket and handshake errors are handled inside
			// startHandShake.
			CheckHelper.check(clazz, "unexpected error", false);
			e.printStackTrace();
		}
		CheckHelper.endCheck(clazz);
	}

	private static void startHandShake(SSLContext context) {

		SSLSocket socket = null;

		// Create a SSLSocket
		SSLSocketFactory sslsf = context.getSocketFactory();
		try {
			// createSocket opens the TCP connection to port 4037; the TLS handshake is not run
			// until startHandshake below.
			socket = (SSLSocket) sslsf.createSocket(SSLUtils.TEST_DEFAULT_SERVERS_ADDRESS, SERVER_PORT);
			CheckHelper.check(clazz, "Create SSL Socket", true);
		} catch (IOException e) {
			CheckHelper.check(clazz, "Create SSL Socket", false);
			e.printStackTrace();
			// Returning here skips the handshake and the close, since no socket exists.
			return;
		}
		try {
			socket.startHandshake();
			CheckHelper.check(clazz, "Handshake with client authentication (client chain certs trusted by the server)",
					true);

			byte[] b = new byte[50];
			// One read of up to 50 bytes blocks until the server sends data; any positive length
			// passes, while -1 at end of stream fails the check.
			int len = socket.getInputStream().read(b);
			CheckHelper.check(clazz, "Read data from trusted server", len > 0);

		} catch (IOException e) {
			CheckHelper.check(clazz, "Handshake with client authentication (client chain certs trusted by the server)",
					false);
			e.printStackTrace();
		} finally {
			try {
				// The finally block closes the socket whether the handshake and read succeeded or
				// threw.
				socket.close();
				CheckHelper.check(clazz, "Close socket", true);
			} catch (IOException e) {
				CheckHelper.check(clazz, "Close socket", false);
				e.printStackTrace();
			}
		}
	}
}

/*
 * Runs the TLS server side of a mutual-authentication test. It builds its own SSLContext whose key
 * manager presents the server key with its end-entity and intermediate certificates, and whose
 * trust manager holds only the client root certificate, then listens on local port 4010 with
 * client authentication required. It accepts one connection and checks that the handshake
 * completes, reporting each result to the Harness. A client that sends no certificate, or whose
 * chain does not lead to that root, makes the handshake throw and is reported as a failed check;
 * both sockets are closed in finally.
 */
package com.bravetor.ssl.test.integration;

import com.bravetor.ssl.test.util.Harness;
import com.bravetor.ssl.test.util.SSLUtils;
import com.bravetor.ssl.test.util.ServerTestCase;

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

public class TestSSLServerSocketNeedClientAuthentication_1 extends ServerTestCase {


	private static final int REMOTE_SERVER_PORT = 13000;
	private static final int LOCAL_SERVER_PORT = 4010;

	public static void main(String[] args) {
		Harness harness = new Harness(new TestSSLServerSocketNeedClientAuthentication_1());
		harness.run();
	}

	/**
	 * Constructor
	 */
	public TestSSLServerSocketNeedClientAuthentication_1() {
		// Hands REMOTE_SERVER_PORT, 13000, to ServerTestCase.
		super(REMOTE_SERVER_PORT);
	}

	/*
	 * Run Test
	 */
	@Override
	public void runTest(Harness harness) {


		SSLServerSocket serverSocket = null;
		SSLSocket socket = null;

		try {

			// password of the server key
			String keyPassword = "123456";
			Certificate serverCert = null;
			Certificate serverInterCert = null;
			byte[] key = null;

			KeyStore keystore = null;
			KeyManagerFactory km = null;

			TrustManagerFactory tm = null;
			KeyStore truststore = null;

			Class clazz = TestSSLServerSocketNeedClientAuthentication_1.class;
			try (
					InputStream serverKeyIn = clazz.getResourceAsStream("/com/bravetor/ssl/test/server_end.emb.pk8");
					InputStream serverCertIn = clazz.getResourceAsStream("/com/bravetor/ssl/test/server_end.crt");
					InputStream serverInterCertIn = clazz.getResourceAsStream("/com/bravetor/ssl/test/server_inter.crt");
					InputStream clientRootCertIn = clazz.getResourceAsStream("/com/bravetor/ssl/test/client2_root.crt");) {

				// 1. generate certificate of Incoming Stream
				CertificateFactory certificateFactory = CertificateFactory.getInstance("x509");
				serverCert = certificateFactory.generateCertificate(serverCertIn);
				serverInterCert = certificateFactory.generateCertificate(serverInterCertIn);

				// 2. read key value
				key = SSLUtils.readInputStream(serverKeyIn);

				// 3. set server key and server cert to keystore
				keystore = KeyStore.getInstance(KeyStore.getDefaultType());
				// An empty key store must be initialized with load(null, null) before setKeyEntry
				// can be called.
				keystore.load(null, null);
				// The chain is end-entity first, then intermediate; the root is not sent, so the
				// client must already trust the server root.
				keystore.setKeyEntry("server_credentials", key, new Certificate[] { serverCert, serverInterCert });

				// 4. create keymanager
				km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
				// The password here is the one the key manager uses to recover the key stored
				// under server_credentials.
				km.init(keystore, keyPassword.toCharArray());

				// 5. set clientCert
				Certificate clientRootCert = null;
				clientRootCert = certificateFactory.generateCertificate(clientRootCertIn);

				// 6. put client root CA to truststore
				truststore = KeyStore.getInstance(KeyStore.getDefaultType());
				truststore.load(null, null);
				// This is the only trusted entry, so only client chains that end at this root pass
				// verification.
				truststore.setCertificateEntry("client_rootCert", clientRootCert);

				// 7. create TrustManagerFactory
				tm = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				tm.init(truststore);

				// 8. use SSLContext to use trust and key manager
				SSLContext context = SSLContext.getInstance("TLSv1.2");
				// A null SecureRandom makes the context use its default randomness source.
				context.init(km.getKeyManagers(), tm.getTrustManagers(), null);


				// STEP 2: Initialize Server Socket;
				SSLServerSocketFactory serverSocketFactory = context.getServerSocketFactory();
				serverSocket = (SSLServerSocket) serverSocketFactory.createServerSocket(LOCAL_SERVER_PORT);
				// Accepted sockets inherit this setting, so it must be set before accept; with
				// need rather than want, a client that sends no certificate aborts the handshake.
				serverSocket.setNeedClientAuth(true);
				harness.debug("start accept.. " + serverSocket.getInetAddress() + " " + serverSocket.getLocalPort());

				// accept client connection
				socket = (SSLSocket) serverSocket.accept();
				harness.check(socket != null && socket.isConnected(), "Accept client connection...");

				if (socket != null) {

					// start handshake
					try {
						harness.debug("start handshake..");
						socket.startHandshake();
						harness.check(true, "Server handshake with client authentication");
					} catch (IOException e) {
						// A failed handshake is only recorded; control still reaches the finally
						// block, which closes both sockets.
						harness.check(false, "Server handshake with client authentication");
					}

				}
			}
		} catch (Exception e) {
			// Covers errors from resources, key stores, context setup and binding the port;
			// handshake errors are reported separately above.
			harness.check(false, "unexpected error");
			e.printStackTrace();
		} finally {
			try {
				socket.close();
			} catch (Exception e) {
			}
			try {
				serverSocket.close();
			} catch (Exception e) {
			}
		}

	}
}

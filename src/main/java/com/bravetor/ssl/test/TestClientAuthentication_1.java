/*
 * Runs one client-authentication test against a TLS server on port 4036. It builds a trust store
 * holding the server root certificate and a key store holding the client key with its single
 * self-signed certificate, then combines them in a TLSv1.2 context. It then connects, handshakes
 * and reads. Every step is recorded through CheckHelper between startCheck and endCheck, and the
 * handshake is expected to succeed.
 */
package com.bravetor.ssl.test;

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

public class TestClientAuthentication_1 {

	private static Class clazz = TestClientAuthentication_1.class;
	private static final int SERVER_PORT = 4036;
	private static String keyPassword = "123456";

	public static void main(String[] args) throws Exception {
		CheckHelper.startCheck(clazz);
		ConnectivityHandler.init();
		// The three resource streams are closed automatically by try-with-resources, whichever way
		// the block exits.
		try (final InputStream clientKeyIn = clazz.getResourceAsStream("client1_end.emb.pk8"); //$NON-NLS-1$
				final InputStream clientSelfSignCertIn = clazz.getResourceAsStream("client1_end.crt"); //$NON-NLS-1$
				final InputStream serverRootCertIn = clazz.getResourceAsStream("server_root.crt")) { //$NON-NLS-1$

			CertificateFactory certificateFactory = CertificateFactory.getInstance("X509");

			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			// load(null, null) initializes an empty in-memory store, and entries can only be added
			// after that call.
			trustStore.load(null, null);
			Certificate serverRootCert = certificateFactory.generateCertificate(serverRootCertIn);
			trustStore.setCertificateEntry("rootCA", serverRootCert);

			KeyStore keystore = KeyStore.getInstance(KeyStore.getDefaultType());
			keystore.load(null, null);
			Certificate clientSelfSignCert = certificateFactory.generateCertificate(clientSelfSignCertIn);
			byte[] key = SSLUtils.readInputStream(clientKeyIn);
			// The key goes in as already-protected bytes, and its chain holds only the self-signed
			// certificate the server is expected to trust.
			keystore.setKeyEntry("clientkey", key, new Certificate[] { clientSelfSignCert });

			TrustManagerFactory tm = TrustManagerFactory.getInstance("X509");
			tm.init(trustStore);
			KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			// keyPassword must match the password protecting the stored key bytes, or the key
			// manager cannot recover the key.
			km.init(keystore, keyPassword.toCharArray());

			SSLContext context = SSLContext.getInstance("TLSv1.2");
			context.init(km.getKeyManagers(), tm.getTrustManagers(), null);

			// Reached only when every certificate, key and factory step above succeeded.
			startHandShake(context);

		} catch (Exception e) {
			// Any exception while building the context ends up here, and endCheck below still
			// runs.
			CheckHelper.check(clazz, "unexpected error", false);
			e.printStackTrace();
		}
		CheckHelper.endCheck(clazz);
	}

	/**
	 * Socket creation failure returns early, so socket is non-null when the finally block closes
	 * it.
	 */
	private static void startHandShake(final SSLContext context) {
		SSLSocket socket = null;
		SSLSocketFactory sslsf = context.getSocketFactory();
		try {
			socket = (SSLSocket) sslsf.createSocket(SSLUtils.TEST_DEFAULT_SERVERS_ADDRESS, SERVER_PORT);
			CheckHelper.check(clazz, "Create SSL Socket", true); //$NON-NLS-1$
		} catch (IOException e) {
			CheckHelper.check(clazz, "Create SSL Socket", false); //$NON-NLS-1$
			e.printStackTrace();
			return;
		}
		try {
			socket.startHandshake();
			CheckHelper.check(clazz,
					"Handshake with client authentication (client selfsigned cert trusted by the server)", true); //$NON-NLS-1$ 
			byte[] b = new byte[50];
			// A single read of up to 50 bytes: any positive count passes, and -1 (stream ended
			// with no data) fails.
			int len = socket.getInputStream().read(b);
			CheckHelper.check(clazz, "Read data from trusted server", len > 0); //$NON-NLS-1$
		} catch (IOException e) {
			CheckHelper.check(clazz,
					"Handshake with client authentication (client selfsigned cert trusted by the server)", false); //$NON-NLS-1$
			e.printStackTrace();
		} finally {
			try {
				socket.close();
				CheckHelper.check(clazz, "Close socket", true); //$NON-NLS-1$
			} catch (IOException e) {
				CheckHelper.check(clazz, "Close socket", false); //$NON-NLS-1$
				e.printStackTrace();
			}
		}
	}
}

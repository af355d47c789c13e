/*
 * Runs the same TLSv1.2 client-authentication flow against port 4038, but presents the client key
 * with a two-certificate chain, end entity then intermediate. The server is expected to reject
 * this chain. The test therefore passes only when the handshake throws. Socket creation and
 * closing are still recorded as ordinary positive checks.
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

public class TestClientAuthentication_3 {

	private static Class clazz = TestClientAuthentication_3.class;
	private static final int SERVER_PORT = 4038;
	private static String keyPassword = "123456";

	public static void main(String[] args) throws Exception {
		CheckHelper.startCheck(clazz);
		ConnectivityHandler.init();
		// The four resource streams are closed by try-with-resources after the context is built or
		// an exception is caught.
		try (final InputStream clientKeyIn = clazz.getResourceAsStream("client2_end.emb.pk8"); //$NON-NLS-1$
		final InputStream clientInterCertIn = clazz.getResourceAsStream("client2_inter.crt"); //$NON-NLS-1$
		final InputStream clientCertIn = clazz.getResourceAsStream("client2_end.crt"); //$NON-NLS-1$
		final InputStream serverCertIn = clazz.getResourceAsStream("server_root.crt")) { //$NON-NLS-1$

			CertificateFactory certificateFactory = CertificateFactory.getInstance("X509");

			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			trustStore.load(null, null);
			Certificate serverCert = certificateFactory.generateCertificate(serverCertIn);
			// The client trusts only the server root, which governs whether the client accepts the
			// server, not how the server judges the client.
			trustStore.setCertificateEntry("serverCA", serverCert);

			KeyStore keystore = KeyStore.getInstance(KeyStore.getDefaultType());
			keystore.load(null, null);
			Certificate clientInterCert = certificateFactory.generateCertificate(clientInterCertIn);
			Certificate clientCert = certificateFactory.generateCertificate(clientCertIn);
			byte[] key = SSLUtils.readInputStream(clientKeyIn);
			// The chain starts with the end-entity certificate matching the key, followed by its
			// issuer, the intermediate.
			keystore.setKeyEntry("clientkey", key, new Certificate[] { clientCert, clientInterCert });

			TrustManagerFactory tm = TrustManagerFactory.getInstance("X509");
			tm.init(trustStore);
			KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			// Same fixed password as the other client tests, and it must match the protection of
			// the key bytes.
			km.init(keystore, keyPassword.toCharArray());

			SSLContext context = SSLContext.getInstance("TLSv1.2");
			context.init(km.getKeyManagers(), tm.getTrustManagers(), null);

			startHandShake(context);

		} catch (Exception e) {
			CheckHelper.check(clazz, "unexpected error", false);
			e.printStackTrace();
		}
		CheckHelper.endCheck(clazz);
	}

	/**
	 * The same socket and close steps as the trusted-client case, but with the handshake
	 * expectation inverted.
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
			// A completed handshake means the server accepted the untrusted chain, so it is
			// recorded as a failed check.
			socket.startHandshake();
			CheckHelper.check(clazz, "Handshake with client authentication (client certs not trusted by the server)", //$NON-NLS-1$
					false);
		} catch (IOException e) {
			// An IOException is the expected result here, so it is recorded as success and not
			// printed.
			CheckHelper.check(clazz, "Handshake with client authentication (client certs not trusted by the server)", //$NON-NLS-1$
					true);
		} finally {
			try {
				// Close runs after either handshake outcome, and socket is non-null because a
				// creation failure returned early.
				socket.close();
				CheckHelper.check(clazz, "Close socket", true); //$NON-NLS-1$
			} catch (IOException e) {
				CheckHelper.check(clazz, "Close socket", false); //$NON-NLS-1$
				e.printStackTrace();
			}
		}
	}

}

/*
 * Checks that a TLSv1.2 client holding a trust store but no key material is refused by the server
 * on port 4039. Only the server root certificate is loaded. The handshake must then throw for the
 * test to pass, while socket creation and close are recorded as normal successes.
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

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class TestClientAuthentication_4 {

	private static Class clazz = TestClientAuthentication_4.class;
	private static final int SERVER_PORT = 4039;
	private static String keyPassword = "123456";

	public static void main(String[] args) throws Exception {
		CheckHelper.startCheck(clazz);
		ConnectivityHandler.init();
		// Only one resource is needed, because no client key or chain is loaded in this scenario.
		try (final InputStream serverCertIn = clazz.getResourceAsStream("server_root.crt")) { //$NON-NLS-1$

			CertificateFactory certificateFactory = CertificateFactory.getInstance("X509");

			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			trustStore.load(null, null);
			Certificate serverCert = certificateFactory.generateCertificate(serverCertIn);
			trustStore.setCertificateEntry("serverCA", serverCert);

			TrustManagerFactory tm = TrustManagerFactory.getInstance("X509");
			tm.init(trustStore);

			SSLContext context = SSLContext.getInstance("TLSv1.2");
			// Null key managers leave the client with no certificate to send if the server
			// requests one.
			context.init(null, tm.getTrustManagers(), null);

			startHandShake(context);

		} catch (Exception e) {
			CheckHelper.check(clazz, "unexpected error", false); //$NON-NLS-1$
			e.printStackTrace();
		}
		CheckHelper.endCheck(clazz);
	}

	/**
	 * Opens the socket, returns early if creation fails, and otherwise attempts the handshake and
	 * always closes.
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
			// Success here would mean the server accepted an unauthenticated client, so it is
			// recorded as a failed check.
			socket.startHandshake();
			CheckHelper.check(clazz,
					"Handshake with client authentication (client does not provide key and certificates)", false); //$NON-NLS-1$
		} catch (IOException e) {
			// The IOException is the expected outcome, so it counts as a pass and its trace is not
			// printed.
			CheckHelper.check(clazz,
					"Handshake with client authentication (client does not provide key and certificates)", true); //$NON-NLS-1$
		} finally {
			try {
				// socket is non-null here because the creation failure path returned before this
				// try.
				socket.close();
				CheckHelper.check(clazz, "Close socket", true); //$NON-NLS-1$
			} catch (IOException e) {
				CheckHelper.check(clazz, "Close socket", false); //$NON-NLS-1$
				e.printStackTrace();
			}
		}
	}

}

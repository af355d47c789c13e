/*
 * Shared handshake step for the PKI tests. It builds a TLS context whose only trust source is the
 * given store, with no key managers, so no client certificate is offered. It then connects to the
 * test server on the given port and runs the handshake. Any failure propagates to the caller as an
 * exception, which is how subclasses tell acceptance from rejection.
 */
package com.bravetor.ssl.test.handshake.pki;

import com.bravetor.ssl.test.util.SSLUtils;

import java.io.IOException;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Tests SSL HandShake against a given trust store.
 */
abstract class AbstractTestHandshakePki {
	protected final void testWithTrustStore(int port, KeyStore store) throws GeneralSecurityException, UnknownHostException, IOException {
		SSLContext context = SSLContext.getInstance(PkiTest.SSL_VERSION);
		TrustManagerFactory tm = TrustManagerFactory.getInstance(PkiTest.CERT_TYPE);
		tm.init(store);
		context.init(null, tm.getTrustManagers(), null);
		startHandShake(port, context);
	}

	private static void startHandShake(int port, SSLContext context) throws UnknownHostException, IOException {
		SSLSocketFactory sslsf = context.getSocketFactory();
		// The socket is closed after the handshake, including when startHandshake throws.
		try (SSLSocket socket = (SSLSocket) sslsf.createSocket(SSLUtils.TEST_DEFAULT_SERVERS_ADDRESS, port);) {
			socket.startHandshake();
		}
	}
}

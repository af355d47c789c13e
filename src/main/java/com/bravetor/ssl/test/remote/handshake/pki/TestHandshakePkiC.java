/*
 * Starts a TLS server that presents certificate C followed by A, with C's private key, and exits
 * after four accepted connections on port 4102.
 */
package com.bravetor.ssl.test.remote.handshake.pki;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;

/**
 * Handshake test C.
 * <ul>.
 * <li>Server: C -> A</li>
 * </ul>
 */
public class TestHandshakePkiC extends AbstractTestHandshakePki {

	private static final int PORT = 4102;
	private static final int NB_TESTS = 4;

	private void run() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		// An empty store is created first, since entries cannot be set on an unloaded key store.
		trustStore.load(null, null);

		// Server certificate C comes first and A second; the key loaded from KEY_C must belong to
		// that first certificate.
		trustStore.setKeyEntry(PkiTest.KEY_ALIAS, PkiTest.getPrivateKey(PkiTest.KEY_C), PkiTest.PASSWORD,
				new Certificate[] { PkiTest.getCertificate(PkiTest.CERT_C), PkiTest.getCertificate(PkiTest.CERT_A) });

		runWithTrustStore(PORT, trustStore, NB_TESTS);
	}

	public static void main(String[] args) throws GeneralSecurityException, IOException {
		new TestHandshakePkiC().run();
	}
}

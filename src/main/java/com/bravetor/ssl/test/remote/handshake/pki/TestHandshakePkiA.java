/*
 * Starts a TLS server that presents certificate A alone, with its private key, and exits after two
 * accepted connections on port 4100.
 */
package com.bravetor.ssl.test.remote.handshake.pki;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;

/**
 * Handshake test A.
 * <ul>.
 * <li>Server: A</li>
 * </ul>
 */
public class TestHandshakePkiA extends AbstractTestHandshakePki {

	private static final int PORT = 4100;
	/**
	 * Every accepted connection counts, even one whose handshake fails.
	 */
	private static final int NB_TESTS = 2;

	private void run() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		// Loading with a null stream makes an empty store, which must happen before entries are
		// set.
		trustStore.load(null, null);

		// A one-element chain: A is both the server certificate and the top of the chain.
		trustStore.setKeyEntry(PkiTest.KEY_ALIAS, PkiTest.getPrivateKey(PkiTest.KEY_A), PkiTest.PASSWORD,
				new Certificate[] { PkiTest.getCertificate(PkiTest.CERT_A) });

		runWithTrustStore(PORT, trustStore, NB_TESTS);
	}

	public static void main(String[] args) throws GeneralSecurityException, IOException {
		new TestHandshakePkiA().run();
	}
}

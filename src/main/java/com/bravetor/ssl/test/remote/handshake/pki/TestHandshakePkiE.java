/*
 * Starts a TLS server that presents the chain E, C, A with E's private key, and exits after eight
 * accepted connections on port 4104.
 */
package com.bravetor.ssl.test.remote.handshake.pki;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;

/**
 * Handshake test E.
 * <ul>.
 * <li>Server: E -> C -> A</li>
 * </ul>
 */
public class TestHandshakePkiE extends AbstractTestHandshakePki {

	private static final int PORT = 4104;
	private static final int NB_TESTS = 8;

	private void run() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		// An empty store must be loaded before setKeyEntry can be called.
		trustStore.load(null, null);

		// E sits first as the server certificate, with C and then A after it; swapping KEY_E for
		// another key breaks the pairing with the first certificate.
		trustStore.setKeyEntry(PkiTest.KEY_ALIAS, PkiTest.getPrivateKey(PkiTest.KEY_E), PkiTest.PASSWORD,
				new Certificate[] { PkiTest.getCertificate(PkiTest.CERT_E), PkiTest.getCertificate(PkiTest.CERT_C),
						PkiTest.getCertificate(PkiTest.CERT_A) });

		runWithTrustStore(PORT, trustStore, NB_TESTS);
	}

	public static void main(String[] args) throws GeneralSecurityException, IOException {
		new TestHandshakePkiE().run();
	}
}

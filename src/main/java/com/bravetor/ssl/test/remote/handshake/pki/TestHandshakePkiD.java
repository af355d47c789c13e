/*
 * Starts a TLS server that presents the three-certificate chain D, C, A with D's private key, and
 * exits after eight accepted connections on port 4103.
 */
package com.bravetor.ssl.test.remote.handshake.pki;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;

/**
 * Handshake test D.
 * <ul>.
 * <li>Server: D -> C -> A</li>
 * </ul>
 */
public class TestHandshakePkiD extends AbstractTestHandshakePki {

	private static final int PORT = 4103;
	private static final int NB_TESTS = 8;

	private void run() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		// Loading null makes the store usable while leaving it empty.
		trustStore.load(null, null);

		// Order runs from server certificate D through C to A; the private key must match D, the
		// first element.
		trustStore.setKeyEntry(PkiTest.KEY_ALIAS, PkiTest.getPrivateKey(PkiTest.KEY_D), PkiTest.PASSWORD,
				new Certificate[] { PkiTest.getCertificate(PkiTest.CERT_D), PkiTest.getCertificate(PkiTest.CERT_C),
						PkiTest.getCertificate(PkiTest.CERT_A) });

		runWithTrustStore(PORT, trustStore, NB_TESTS);
	}

	public static void main(String[] args) throws GeneralSecurityException, IOException {
		new TestHandshakePkiD().run();
	}
}

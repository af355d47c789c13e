/*
 * Starts a TLS server that presents certificate B followed by A, with B's private key, and exits
 * after four accepted connections on port 4101.
 */
package com.bravetor.ssl.test.remote.handshake.pki;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;

/**
 * Handshake test B.
 * <ul>.
 * <li>Server: B -> A</li>
 * </ul>
 */
public class TestHandshakePkiB extends AbstractTestHandshakePki {

	private static final int PORT = 4101;
	private static final int NB_TESTS = 4;

	private void run() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		// A null stream gives an empty in-memory store, which is needed before setKeyEntry.
		trustStore.load(null, null);

		// The chain is ordered server certificate first, then its issuer A; the private key must
		// match B, the first entry.
		trustStore.setKeyEntry(PkiTest.KEY_ALIAS, PkiTest.getPrivateKey(PkiTest.KEY_B), PkiTest.PASSWORD,
				new Certificate[] { PkiTest.getCertificate(PkiTest.CERT_B), PkiTest.getCertificate(PkiTest.CERT_A) });

		runWithTrustStore(PORT, trustStore, NB_TESTS);
	}

	public static void main(String[] args) throws GeneralSecurityException, IOException {
		new TestHandshakePkiB().run();
	}
}

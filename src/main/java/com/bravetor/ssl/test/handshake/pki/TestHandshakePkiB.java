package com.bravetor.ssl.test.handshake.pki;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.ssl.test.util.ConnectivityHandler;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLException;

/**
 * Tests a handshake verifying the TLS trust store with a
 * small PKI.
 *
 * <pre>
 *    A - Root CA
 *    |
 *    B - Level 2 Certificate
 *   / \
 *  C   F - Expired CA
 *  |   |
 *  D   E - Expired Correct Certificate
 *  |
 *  G - Level 3 Certificate with Expired CA
 *  |
 *  H - End-entity Intermediate CA
 * </pre>
 */
public class TestHandshakePkiB extends AbstractTestHandshakePki {

	/**
	 * This port differs from the 4100 used by TestHandshakePkiA.
	 */
	private static final int PORT=4101;

	public static void setUpBeforeClass() {
		ConnectivityHandler.init();
	}

	/**
	 * Correct, Full certificate chain, should work.
	 *
	 * @throws GeneralSecurityException on security exceptions
	 * @throws IOException on IO errors
	 */
	public void testFull() throws GeneralSecurityException, IOException {
		KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
		store.load(null, null);
		store.setCertificateEntry(PkiTest.CERT_A_ALIAS, PkiTest.get(PkiTest.CERT_A));
		// Both the root and the level 2 certificate are trusted, so either one can anchor the
		// chain.
		store.setCertificateEntry(PkiTest.CERT_B_ALIAS, PkiTest.get(PkiTest.CERT_B));
		testWithTrustStore(PORT, store);
	}

	/**
	 * Only the Root CA with no peer certificate, search lasts all the
	 * certificate's chain into the Root CA, it should work.
	 *
	 * @throws GeneralSecurityException on security exceptions
	 * @throws IOException on IO errors
	 */
	public void testRootCa() throws GeneralSecurityException, IOException {
		KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
		store.load(null, null);
		store.setCertificateEntry(PkiTest.CERT_A_ALIAS, PkiTest.get(PkiTest.CERT_A));
		// Only root A is trusted. main expects success, so the chain must be validated all the way
		// up to A.
		testWithTrustStore(PORT, store);
	}

	/**
	 * Only the Peer certificate will be tested.
	 *
	 * @throws GeneralSecurityException on security exceptions
	 * @throws IOException on IO errors
	 */
	public void testPeerCertificate() throws GeneralSecurityException, IOException {
		KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
		store.load(null, null);
		// Only B is trusted, without its root A. main expects success with B alone as the anchor.
		store.setCertificateEntry(PkiTest.CERT_B_ALIAS, PkiTest.get(PkiTest.CERT_B));
		testWithTrustStore(PORT, store);
	}

	/**
	 * Empty trust store, that should fail.
	 *
	 * @throws GeneralSecurityException on security exceptions
	 * @throws IOException on IO errors
	 */
	public void testEmpty() throws GeneralSecurityException, IOException {
		KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
		store.load(null, null);
		// With no trusted entries, validation must fail, and main expects an SSLException.
		testWithTrustStore(PORT, store);
	}

	public static void main(String[] args) {
		Class<?> clazz = TestHandshakePkiB.class;
		CheckHelper.startCheck(clazz);
		setUpBeforeClass();

		// Every test builds its own store, so one test's outcome does not change the next test's
		// trust settings.
		TestHandshakePkiB test = new TestHandshakePkiB();

		// Full test
		try {
			test.testFull();
			CheckHelper.check(clazz, "testFull() ended successfully", true);
		} catch (Exception e) {
			CheckHelper.check(clazz, "testFull() ended with exception " + e.getClass().getSimpleName() + ": "+ e.getMessage(), false);
		}

		// Root CA only test
		try {
			test.testRootCa();
			CheckHelper.check(clazz, "testRootCa() ended successfully", true);
		} catch (Exception e) {
			CheckHelper.check(clazz, "testRootCa() ended with exception " + e.getClass().getSimpleName() + ": "+ e.getMessage(), false);
		}

		// peer certificate test
		try {
			test.testPeerCertificate();
			CheckHelper.check(clazz, "testPeerCertificate() ended successfully", true);
		} catch (Exception e) {
			CheckHelper.check(clazz, "testPeerCertificate() ended with exception " + e.getClass().getSimpleName() + ": "+ e.getMessage(), false);
		}

		// empty test
		try {
			test.testEmpty();
			// Reaching this line means an empty store was accepted, which is recorded as a
			// failure.
			CheckHelper.check(clazz, "testEmpty() ended without exception", false);
		} catch (SSLException e) {
			CheckHelper.check(clazz, "testEmpty() ended successfully", true);
		} catch (Exception e) {
			// Only SSLException counts as the expected rejection. Any other exception type fails
			// the check.
			CheckHelper.check(clazz, "testEmpty() ended with exception " + e.getClass().getSimpleName() + ": "+ e.getMessage(), false);
		}

		CheckHelper.endCheck(clazz);
	}
}

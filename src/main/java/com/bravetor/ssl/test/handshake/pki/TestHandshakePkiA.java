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
 *
 * <p>
 * This class tests the KeyStore is correctly initialized with a <code>null</code>
 * resource.
 */
public class TestHandshakePkiA extends AbstractTestHandshakePki {

	/**
	 * This port differs from the 4101 used by TestHandshakePkiB.
	 */
	private static final int PORT=4100;

	public static void setUpBeforeClass() {
		// Connectivity must be set up before any test opens a socket.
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
		// Loading with null creates an empty store, which is the initialization this class checks.
		store.load(null, null);
		store.setCertificateEntry(PkiTest.CERT_A_ALIAS, PkiTest.get(PkiTest.CERT_A));
		// Only root A is trusted, so validation must climb the server's chain up to A.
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
		Class<?> clazz = TestHandshakePkiA.class;
		CheckHelper.startCheck(clazz);
		// Setup runs once before both tests, which share one instance.
		setUpBeforeClass();

		TestHandshakePkiA test = new TestHandshakePkiA();
		try {
			test.testFull();
			CheckHelper.check(clazz, "testFull() ended successfully", true);
		} catch (Exception e) {
			CheckHelper.check(clazz, "testFull() ended with exception " + e.getClass().getSimpleName() + ": "+ e.getMessage(), false);
		}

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

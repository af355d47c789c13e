/*
 * Runs four handshakes through testWithTrustStore on port 4105, with trust stores built from the
 * certificates PkiTest.get returns for "A.crt" and "F.crt". main calls setUpBeforeClass, runs each
 * case in its own try block, and reports each one to CheckHelper. The outcomes hinge on "F.crt":
 * every store holding it must succeed, while "A.crt" alone and the empty store must fail with
 * SSLException.
 */
package com.bravetor.ssl.test.handshake.pki;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.ssl.test.util.ConnectivityHandler;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLException;

/**
 * Tests the handshake against the PKI.
 */
public class TestHandshakePkiF extends AbstractTestHandshakePki {

	/**
	 * Port used by all four cases here.
	 */
	private static final int PORT = 4105;

	public static void setUpBeforeClass() {
		ConnectivityHandler.init();
	}

	public void testFull() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		// Creates an empty store; without this load call, setCertificateEntry throws
		// KeyStoreException.
		trustStore.load(null, null);
		trustStore.setCertificateEntry("Root CA", PkiTest.get("A.crt"));
		trustStore.setCertificateEntry("Expired CA", PkiTest.get("F.crt"));
		testWithTrustStore(PORT, trustStore);
	}

	public void testRootCa() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		trustStore.load(null, null);
		trustStore.setCertificateEntry("Root CA", PkiTest.get("A.crt"));
		// Only "A.crt" is present; main counts an SSLException from this call as the pass.
		testWithTrustStore(PORT, trustStore);
	}

	public void testPeerCertificate() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		trustStore.load(null, null);
		trustStore.setCertificateEntry("Expired CA", PkiTest.get("F.crt"));
		// "F.crt" alone, under the alias "Expired CA"; main expects the handshake to succeed.
		testWithTrustStore(PORT, trustStore);
	}

	public void testEmpty() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		trustStore.load(null, null);
		testWithTrustStore(PORT, trustStore);
	}

	public static void main(String[] args) {
		Class<?> clazz = TestHandshakePkiF.class;
		CheckHelper.startCheck(clazz);

		setUpBeforeClass();

		TestHandshakePkiF test = new TestHandshakePkiF();

		try {
			test.testFull();
			CheckHelper.check(clazz, "testFull() ended successfully", true);
		} catch (Exception e) {
			CheckHelper.check(clazz,
					new StringBuilder("testFull() ended with exception ").append(e.getClass().getSimpleName())
							.append(": ").append(e.getMessage()).toString(),
					false);
		}

		try {
			test.testRootCa();
			// Reaching this line means the handshake with only "A.crt" returned normally, which is
			// recorded as a failure.
			CheckHelper.check(clazz, "testRootCa() ended without exception", false);
		} catch (SSLException e) {
			CheckHelper.check(clazz, "testRootCa() ended successfully", true);
		} catch (Exception e) {
			CheckHelper.check(clazz,
					new StringBuilder("testRootCa() ended with exception ").append(e.getClass().getSimpleName())
							.append(": ").append(e.getMessage()).toString(),
					false);
		}

		try {
			test.testPeerCertificate();
			// Any exception here, including SSLException, is a failure, because a store with
			// "F.crt" must succeed.
			CheckHelper.check(clazz, "testPeerCertificate() ended successfully", true);
		} catch (Exception e) {
			CheckHelper.check(clazz,
					new StringBuilder("testPeerCertificate() ended with exception ").append(e.getClass().getSimpleName())
							.append(": ").append(e.getMessage()).toString(),
					false);
		}

		try {
			test.testEmpty();
			CheckHelper.check(clazz, "testEmpty() ended without exception", false);
		} catch (SSLException e) {
			CheckHelper.check(clazz, "testEmpty() ended successfully", true);
		} catch (Exception e) {
			CheckHelper.check(clazz,
					new StringBuilder("testEmpty() ended with exception ").append(e.getClass().getSimpleName())
							.append(": ").append(e.getMessage()).toString(),
					false);
		}

		// Called once after every case, whether or not it passed, since each case catches its
		// exceptions.
		CheckHelper.endCheck(clazz);
	}
}

/*
 * Runs eight handshakes through the inherited testWithTrustStore on port 4104, one for each subset
 * of the certificates PkiTest.get returns for "A.crt", "C.crt" and "E.crt", each in a newly loaded
 * trust store. main calls setUpBeforeClass, then runs the cases in a fixed order that differs from
 * declaration order, each in its own try block, and reports each result to CheckHelper. The
 * expectations in main follow one rule: a store containing "E.crt" must complete the handshake,
 * and every store without it must fail with SSLException. For example, "A.crt" plus "C.crt"
 * (testExceptPeerCertificate) fails, while "E.crt" alone (testPeerCertificate) passes.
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
public class TestHandshakePkiE extends AbstractTestHandshakePki {

	/**
	 * Port shared by all eight cases.
	 */
	private static final int PORT = 4104;

	public static void setUpBeforeClass() {
		ConnectivityHandler.init();
	}

	public void testFull() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		// Passing null for both stream and password gives an empty store, which must exist before
		// any setCertificateEntry call.
		trustStore.load(null, null);
		trustStore.setCertificateEntry("Root CA", PkiTest.get("A.crt"));
		trustStore.setCertificateEntry("Intermediate CA", PkiTest.get("C.crt"));
		trustStore.setCertificateEntry("Expired certificate", PkiTest.get("E.crt"));
		testWithTrustStore(PORT, trustStore);
	}

	/**
	 * Holds everything except "E.crt", so main expects an SSLException even though both "A.crt"
	 * and "C.crt" are present.
	 */
	public void testExceptPeerCertificate() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		trustStore.load(null, null);
		trustStore.setCertificateEntry("Root CA", PkiTest.get("A.crt"));
		trustStore.setCertificateEntry("Intermediate CA", PkiTest.get("C.crt"));

		testWithTrustStore(PORT, trustStore);
	}

	public void testExceptIntermediateCa() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		trustStore.load(null, null);
		trustStore.setCertificateEntry("Root CA", PkiTest.get("A.crt"));
		trustStore.setCertificateEntry("Expired certificate", PkiTest.get("E.crt"));

		testWithTrustStore(PORT, trustStore);
	}

	/**
	 * Lacks "A.crt" yet is expected to succeed, because "E.crt" is present.
	 */
	public void testExceptRootCa() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		trustStore.load(null, null);
		trustStore.setCertificateEntry("Intermediate CA", PkiTest.get("C.crt"));
		trustStore.setCertificateEntry("Expired certificate", PkiTest.get("E.crt"));

		testWithTrustStore(PORT, trustStore);
	}

	/**
	 * "A.crt" alone, with no "E.crt"; main expects SSLException.
	 */
	public void testRootCa() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		trustStore.load(null, null);
		trustStore.setCertificateEntry("Root CA", PkiTest.get("A.crt"));
		testWithTrustStore(PORT, trustStore);
	}

	/**
	 * "C.crt" alone, with no "E.crt"; main expects SSLException.
	 */
	public void testIntermediateCa() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		trustStore.load(null, null);
		trustStore.setCertificateEntry("Intermediate CA", PkiTest.get("C.crt"));
		testWithTrustStore(PORT, trustStore);
	}

	/**
	 * "E.crt" alone; main expects the handshake to complete with no other entry.
	 */
	public void testPeerCertificate() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		trustStore.load(null, null);
		trustStore.setCertificateEntry("Expired certificate", PkiTest.get("E.crt"));
		testWithTrustStore(PORT, trustStore);
	}

	public void testEmpty() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		trustStore.load(null, null);
		testWithTrustStore(PORT, trustStore);
	}

	/**
	 * Order: Full, ExceptRootCa, ExceptIntermediateCa, ExceptPeerCertificate, RootCa,
	 * IntermediateCa, PeerCertificate, Empty. One instance is reused, but each case builds its own
	 * KeyStore, so no entries carry over between cases.
	 */
	public static void main(String[] args) {
		Class<?> clazz = TestHandshakePkiE.class;
		CheckHelper.startCheck(clazz);

		setUpBeforeClass();

		TestHandshakePkiE test = new TestHandshakePkiE();

		try {
			test.testFull();
			CheckHelper.check(clazz, "testFull() ended successfully", true);
		} catch (Exception e) {
			// For cases expected to pass, any exception, SSLException included, is recorded as a
			// failure with its simple class name and message.
			CheckHelper.check(clazz,
					new StringBuilder("testFull() ended with exception ").append(e.getClass().getSimpleName())
							.append(": ").append(e.getMessage()).toString(),
					false);
		}

		try {
			test.testExceptRootCa();
			CheckHelper.check(clazz, "testExceptRootCa() ended successfully", true);
		} catch (Exception e) {
			CheckHelper.check(clazz,
					new StringBuilder("testExceptRootCa() ended with exception ").append(e.getClass().getSimpleName())
							.append(": ").append(e.getMessage()).toString(),
					false);
		}

		try {
			test.testExceptIntermediateCa();
			CheckHelper.check(clazz, "testExceptIntermediateCa() ended successfully", true);
		} catch (Exception e) {
			CheckHelper.check(clazz,
					new StringBuilder("testExceptIntermediateCa() ended with exception ")
							.append(e.getClass().getSimpleName()).append(": ").append(e.getMessage()).toString(),
					false);
		}

		try {
			test.testExceptPeerCertificate();
			// Reached only if a store lacking "E.crt" was accepted, which is recorded as a
			// failure.
			CheckHelper.check(clazz, "testExceptPeerCertificate() ended without exception", false);
		} catch (SSLException e) {
			CheckHelper.check(clazz, "testExceptPeerCertificate() ended successfully", true);
		} catch (Exception e) {
			// Any other exception fails even a case expecting rejection, such as a
			// KeyStoreException raised while building the store.
			CheckHelper.check(clazz,
					new StringBuilder("testExceptPeerCertificate() ended with exception ")
							.append(e.getClass().getSimpleName()).append(": ").append(e.getMessage()).toString(),
					false);
		}

		try {
			test.testRootCa();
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
			test.testIntermediateCa();
			CheckHelper.check(clazz, "testIntermediateCa() ended without exception", false);
		} catch (SSLException e) {
			CheckHelper.check(clazz, "testIntermediateCa() ended successfully", true);
		} catch (Exception e) {
			CheckHelper.check(clazz,
					new StringBuilder("testIntermediateCa() ended with exception ").append(e.getClass().getSimpleName())
							.append(": ").append(e.getMessage()).toString(),
					false);
		}

		try {
			test.testPeerCertificate();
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

		// Runs after all eight cases unless one throws an Error, which none of the catch clauses
		// handles.
		CheckHelper.endCheck(clazz);
	}
}

/*
 * Runs eight handshakes through testWithTrustStore on port 4106, one for each subset of the
 * certificates PkiTest.get returns for "A.crt", "F.crt" and "G.crt", each in a new trust store.
 * main calls setUpBeforeClass, then runs the cases in a fixed order, each in its own try block so
 * an exception in one does not skip the rest, and reports each outcome to CheckHelper. Per main,
 * any store containing "F.crt" or "G.crt" must succeed, and only "A.crt" alone and the empty store
 * must fail with SSLException.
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
public class TestHandshakePkiG extends AbstractTestHandshakePki {

	/**
	 * Port used by every case here.
	 */
	private static final int PORT = 4106;

	public static void setUpBeforeClass() {
		ConnectivityHandler.init();
	}

	public void testFull() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		// load(null, null) starts an empty store, which is required before any setCertificateEntry
		// call.
		trustStore.load(null, null);
		trustStore.setCertificateEntry("Root CA", PkiTest.get("A.crt"));
		trustStore.setCertificateEntry("Expired CA", PkiTest.get("F.crt"));
		trustStore.setCertificateEntry("Level 3 certificate expired CA", PkiTest.get("G.crt"));
		testWithTrustStore(PORT, trustStore);
	}

	/**
	 * Holds "A.crt" and "F.crt" without "G.crt"; unlike the same-named case in TestHandshakePkiE,
	 * main expects success here.
	 */
	public void testExceptPeerCertificate() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		trustStore.load(null, null);
		trustStore.setCertificateEntry("Root CA", PkiTest.get("A.crt"));
		trustStore.setCertificateEntry("Expired CA", PkiTest.get("F.crt"));
		testWithTrustStore(PORT, trustStore);
	}

	public void testExceptIntermediateCa() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		trustStore.load(null, null);
		trustStore.setCertificateEntry("Root CA", PkiTest.get("A.crt"));
		trustStore.setCertificateEntry("Level 3 certificate expired CA", PkiTest.get("G.crt"));
		testWithTrustStore(PORT, trustStore);
	}

	/**
	 * Lacks "A.crt", yet the handshake is still expected to succeed.
	 */
	public void testExceptRootCa() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		trustStore.load(null, null);
		trustStore.setCertificateEntry("Expired CA", PkiTest.get("F.crt"));
		trustStore.setCertificateEntry("Level 3 certificate expired CA", PkiTest.get("G.crt"));
		testWithTrustStore(PORT, trustStore);
	}

	/**
	 * The only non-empty store expected to fail is "A.crt" by itself.
	 */
	public void testRootCa() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		trustStore.load(null, null);
		trustStore.setCertificateEntry("Root CA", PkiTest.get("A.crt"));
		testWithTrustStore(PORT, trustStore);
	}

	/**
	 * "F.crt" alone is expected to succeed, as in TestHandshakePkiF.
	 */
	public void testIntermediateCa() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		trustStore.load(null, null);
		trustStore.setCertificateEntry("Expired CA", PkiTest.get("F.crt"));
		testWithTrustStore(PORT, trustStore);
	}

	/**
	 * "G.crt" alone is expected to succeed.
	 */
	public void testPeerCertificate() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		trustStore.load(null, null);
		trustStore.setCertificateEntry("Level 3 certificate expired CA", PkiTest.get("G.crt"));
		testWithTrustStore(PORT, trustStore);
	}

	public void testEmpty() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		trustStore.load(null, null);
		testWithTrustStore(PORT, trustStore);
	}

	/**
	 * Runs Full, ExceptRootCa, ExceptIntermediateCa, ExceptPeerCertificate, RootCa,
	 * IntermediateCa, PeerCertificate, Empty; six must return normally and two must throw
	 * SSLException.
	 */
	public static void main(String[] args) {
		Class<?> clazz = TestHandshakePkiG.class;
		CheckHelper.startCheck(clazz);

		setUpBeforeClass();

		TestHandshakePkiG test = new TestHandshakePkiG();

		try {
			test.testFull();
			CheckHelper.check(clazz, "testFull() ended successfully", true);
		} catch (Exception e) {
			// For the six cases expected to pass, any exception is a failure, recorded with its
			// simple class name and message, which StringBuilder writes as "null" if absent.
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
			CheckHelper.check(clazz, "testExceptPeerCertificate() ended successfully", true);
		} catch (Exception e) {
			CheckHelper.check(clazz,
					new StringBuilder("testExceptPeerCertificate() ended with exception ")
							.append(e.getClass().getSimpleName()).append(": ").append(e.getMessage()).toString(),
					false);
		}

		try {
			test.testRootCa();
			// A normal return with only "A.crt" trusted is recorded as a failure.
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
			// Any exception other than SSLException fails even the cases expecting rejection, for
			// example a KeyStoreException while building the store.
			CheckHelper.check(clazz,
					new StringBuilder("testEmpty() ended with exception ").append(e.getClass().getSimpleName())
							.append(": ").append(e.getMessage()).toString(),
					false);
		}

		// Runs after all eight cases unless one throws an Error, which the catch clauses do not
		// handle.
		CheckHelper.endCheck(clazz);
	}

}

/*
 * Runs four TLS handshakes through the inherited testWithTrustStore on port 4102. Each uses a
 * freshly built trust store holding a different subset of the certificates that PkiTest.get
 * returns for "A.crt" and "C.crt". main calls setUpBeforeClass once, then runs the cases in order,
 * each in its own try block so one exception does not skip the rest, and reports every outcome to
 * CheckHelper. Per main, any store with at least one of the two certificates must succeed, and
 * only the empty store must fail with SSLException.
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
public class TestHandshakePkiC extends AbstractTestHandshakePki {

	/**
	 * Port for every case here; TestHandshakePkiE, F and G use 4104, 4105 and 4106.
	 */
	private static final int PORT = 4102;

	public static void setUpBeforeClass() {
		ConnectivityHandler.init();
	}

	public void testFull() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		// load(null, null) creates an empty store instead of reading one; without it,
		// setCertificateEntry throws KeyStoreException.
		trustStore.load(null, null);
		trustStore.setCertificateEntry("Root CA", PkiTest.get("A.crt"));
		trustStore.setCertificateEntry("Intermediate CA", PkiTest.get("C.crt"));

		testWithTrustStore(PORT, trustStore);
	}

	public void testRootCa() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		trustStore.load(null, null);
		trustStore.setCertificateEntry("Root CA", PkiTest.get("A.crt"));
		testWithTrustStore(PORT, trustStore);
	}

	public void testPeerCertificate() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		trustStore.load(null, null);
		trustStore.setCertificateEntry("Intermediate CA", PkiTest.get("C.crt"));
		testWithTrustStore(PORT, trustStore);
	}

	public void testEmpty() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		trustStore.load(null, null);
		// The store stays empty; main counts an SSLException from this call as the pass and a
		// normal return as a failure.
		testWithTrustStore(PORT, trustStore);
	}

	public static void main(String[] args) {
		Class<?> clazz = TestHandshakePkiC.class;
		CheckHelper.startCheck(clazz);

		setUpBeforeClass();

		TestHandshakePkiC test = new TestHandshakePkiC();

		try {
			test.testFull();
			CheckHelper.check(clazz, "testFull() ended successfully", true);
		} catch (Exception e) {
			// For cases expected to pass, every exception, SSLException included, is a failure;
			// the text joins the simple class name and the message, and StringBuilder writes a
			// null message as "null".
			CheckHelper.check(clazz,
					new StringBuilder("testFull() ended with exception ").append(e.getClass().getSimpleName())
							.append(": ").append(e.getMessage()).toString(),
					false);
		}

		try {
			test.testRootCa();
			CheckHelper.check(clazz, "testRootCa() ended successfully", true);
		} catch (Exception e) {
			CheckHelper.check(clazz,
					new StringBuilder("testRootCa() ended with exception ").append(e.getClass().getSimpleName())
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

		CheckHelper.endCheck(clazz);
	}
}

package com.bravetor.ssl.test.handshake.pki;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.ssl.test.util.ConnectivityHandler;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLException;

/**
 * Test to validate that the client supports certificate chain composed of an end-entity certificate, two intermediate
 * certificates and a root certificate.
 * 
 */
public class TestHandshakePkiH extends AbstractTestHandshakePki {

	/**
	 * Dynamic Port for PKI H tests.
	 */
	private static final int PORT = 4107;

	/**
	 * Handles test connectivity.
	 */
	public static void setUpBeforeClass() {
		// Must run before any handshake; main calls this before the first test.
		ConnectivityHandler.init();
	}

	/**
	 * Success scenario: all chain certificates are loaded in the truststore.
	 * <ul>
	 * <li>intermediate certificate Level 3</li>
	 * <li>intermediate certificate Level 2</li>
	 * <li>root certificate Level 1</li>
	 * </ul>
	 * @throws GeneralSecurityException
	 * @throws IOException
	 */
	public void testFull() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		// A KeyStore must be loaded before use; loading from null creates it empty, and
		// setCertificateEntry on an unloaded store throws KeyStoreException.
		trustStore.load(null, null);
		// Aliases must stay distinct within one store, since setCertificateEntry replaces any
		// entry already stored under the same alias.
		trustStore.setCertificateEntry("Root CA", PkiTest.get("A.crt"));
		trustStore.setCertificateEntry("Level 2 certificate", PkiTest.get("B.crt"));
		trustStore.setCertificateEntry("Level 3 certificate end-entity intermediate",
			PkiTest.get("H.crt"));
		// Every test targets the same port and so the same server chain; only the truststore
		// contents change between scenarios.
		testWithTrustStore(PORT, trustStore);
	}

	/**
	 * Success scenario: peer certificate is <b>not</b> loaded in the truststore.
	 * <ul>
	 * <li>intermediate certificate Level 2</li>
	 * <li>root certificate Level 1</li>
	 * </ul>
	 * @throws GeneralSecurityException
	 * @throws IOException
	 */
	public void testExceptPeerCertificate() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		trustStore.load(null, null);
		trustStore.setCertificateEntry("Root CA", PkiTest.get("A.crt"));
		trustStore.setCertificateEntry("Level 2 certificate", PkiTest.get("B.crt"));
		testWithTrustStore(PORT, trustStore);
	}

	/**
	 * Success scenario: intermediate certificate Level 2 is <b>not</b> loaded in the truststore.
	 * <ul>
	 * <li>intermediate certificate Level 3</li>
	 * <li>root certificate Level 1</li>
	 * </ul>
	 * @throws GeneralSecurityException
	 * @throws IOException
	 */
	public void testExceptIntermediate() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		trustStore.load(null, null);
		trustStore.setCertificateEntry("Root CA", PkiTest.get("A.crt"));
		trustStore.setCertificateEntry("Level 3 certificate end-entity intermediate",
			PkiTest.get("H.crt"));
		testWithTrustStore(PORT, trustStore);
	}

	/**
	 * Success scenario: root certificate Level 1 is <b>not</b> loaded in the truststore.
	 * <ul>
	 * <li>intermediate certificate Level 3</li>
	 * <li>intermediate certificate Level 2</li>
	 * </ul>
	 * @throws GeneralSecurityException
	 * @throws IOException
	 */
	public void testExceptRootCa() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		trustStore.load(null, null);
		trustStore.setCertificateEntry("Level 2 certificate", PkiTest.get("B.crt"));
		trustStore.setCertificateEntry("Level 3 certificate end-entity intermediate",
			PkiTest.get("H.crt"));
		testWithTrustStore(PORT, trustStore);
	}

	/**
	 * Fail scenario: only root certificate Level 1 is loaded in the truststore.
	 * 
	 * @throws GeneralSecurityException
	 * @throws IOException
	 */
	public void testRootCa() throws GeneralSecurityException, IOException {
		// Expected to fail. main counts an SSLException as success and a normal return as failure.
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		trustStore.load(null, null);
		trustStore.setCertificateEntry("Root CA", PkiTest.get("A.crt"));
		testWithTrustStore(PORT, trustStore);
	}

	/**
	 * Success scenario: only intermediate certificate Level 2 is loaded in the truststore.
	 * 
	 * @throws GeneralSecurityException
	 * @throws IOException
	 */
	public void testIntermediate() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		trustStore.load(null, null);
		trustStore.setCertificateEntry("Level 2 certificate", PkiTest.get("B.crt"));
		testWithTrustStore(PORT, trustStore);
	}

	/**
	 * Success scenario: only peer certificate is loaded in the truststore.
	 * 
	 * @throws GeneralSecurityException
	 * @throws IOException
	 */
	public void testPeerCertificate() throws GeneralSecurityException, IOException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		trustStore.load(null, null);
		trustStore.setCertificateEntry("Level 3 certificate end-entity intermediate",
			PkiTest.get("H.crt"));
		testWithTrustStore(PORT, trustStore);
	}

	/**
	 * Fail scenario: truststore is empty, i.e. no certificate is loaded.
	 * 
	 * @throws GeneralSecurityException
	 * @throws IOException
	 */
	public void testEmpty() throws GeneralSecurityException, IOException {
		// Expected to fail. With nothing trusted, main requires the handshake to end in an
		// SSLException.
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		trustStore.load(null, null);
		testWithTrustStore(PORT, trustStore);
	}

	/**
	 * Execute the test.
	 *
	 * @param args
	 *            Execution parameters.
	 */
	public static void main(String[] args) {
		Class<?> clazz = TestHandshakePkiH.class;
		// startCheck and endCheck bracket every check for this class. Each test runs in its own
		// try, so one failure does not stop the rest.
		CheckHelper.startCheck(clazz);

		setUpBeforeClass();

		TestHandshakePkiH test = new TestHandshakePkiH();

		// Run order differs from declaration order. That is harmless because each test builds its
		// own truststore from scratch.
		try {
			test.testFull();
			CheckHelper.check(clazz, "testFull() ended successfully", true);
		} catch (Exception e) {
			CheckHelper.check(clazz,
				"testFull() ended with exception " + e.getClass().getSimpleName() + ": " + e.getMessage(), false);
		}

		try {
			test.testExceptRootCa();
			CheckHelper.check(clazz, "testExceptRootCa() ended successfully", true);
		} catch (Exception e) {
			CheckHelper.check(clazz,
				"testExceptRootCa() ended with exception " + e.getClass().getSimpleName() + ": " + e.getMessage(),
				false);
		}

		try {
			test.testExceptIntermediate();
			CheckHelper.check(clazz, "testExceptIntermediateCa() ended successfully", true);
		} catch (Exception e) {
			CheckHelper.check(clazz,
				"testExceptIntermediateCa() ended with exception " + e.getClass().getSimpleName() + ": "
						+ e.getMessage(),
				false);
		}

		try {
			test.testExceptPeerCertificate();
			CheckHelper.check(clazz, "testExceptPeerCertificate() ended successfully", true);
		} catch (Exception e) {
			CheckHelper.check(clazz,
				"testExceptPeerCertificate() ended with exception " + e.getClass().getSimpleName() + ": "
						+ e.getMessage(),
				false);
		}

		// The SSLException catch must come before the Exception catch. It is a subclass, and the
		// reverse order does not compile.
		try {
			test.testRootCa();
			CheckHelper.check(clazz, "testRootCa() ended without exception", false);
		} catch (SSLException e) {
			CheckHelper.check(clazz, "testRootCa() ended successfully", true);
		} catch (Exception e) {
			CheckHelper.check(clazz,
				"testRootCa() ended with exception " + e.getClass().getSimpleName() + ": " + e.getMessage(), false);
		}

		// Unlike testRootCa, this scenario expects success, so any exception here counts as a
		// failure.
		try {
			test.testIntermediate();
			CheckHelper.check(clazz, "testIntermediateCa() ended successfully", true);
		} catch (Exception e) {
			CheckHelper.check(clazz,
				"testIntermediateCa() ended with exception " + e.getClass().getSimpleName() + ": " + e.getMessage(),
				false);
		}

		try {
			test.testPeerCertificate();
			CheckHelper.check(clazz, "testPeerCertificate() ended successfully", true);
		} catch (Exception e) {
			CheckHelper.check(clazz,
				"testPeerCertificate() ended with exception " + e.getClass().getSimpleName() + ": " + e.getMessage(),
				false);
		}

		try {
			test.testEmpty();
			CheckHelper.check(clazz, "testEmpty() ended without exception", false);
		} catch (SSLException e) {
			CheckHelper.check(clazz, "testEmpty() ended successfully", true);
		} catch (Exception e) {
			CheckHelper.check(clazz,
				"testEmpty() ended with exception " + e.getClass().getSimpleName() + ": " + e.getMessage(), false);
		}

		CheckHelper.endCheck(clazz);
	}

}

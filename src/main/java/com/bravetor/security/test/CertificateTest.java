/*
 * Parses X.509 certificates from classpath files, checks their validity windows and verifies their
 * signatures with matching and non-matching public keys. A clock pinned once before all tests
 * makes the validity results repeatable, because checkValidity compares against the current time.
 * Parsing tests pass a file name and expected encoding to testCert or testPemCert, which re-encode
 * the parsed certificate and compare the text. Validity tests go through
 * loadCertificateAndCallCheckValidity and rely on JUnit's expected exception. Verification tests
 * pair each certificate with its own key and with an alternate key through verifyCertificate.
 */
package com.bravetor.security.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ej.bon.Util;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Test methods hold only inputs and expectations. All loading, parsing and asserting is in the
 * private helpers below, so a new certificate case only needs a resource file and an expected
 * value.
 */
public class CertificateTest {

	/**
	 * Runs once, before any test in the class. Calendar months are zero-based, so 11 selects the
	 * twelfth month. Seconds and milliseconds are not reset, so they keep the values read at
	 * getInstance time.
	 */
	@BeforeClass
	public static void beforeClass() {
		// set current Time Millis
		Calendar calendar = Calendar.getInstance();
		calendar.set(2023, 11, 15, 11, 00);// 15 December 2023
		// Util.setCurrentTimeMillis moves the platform clock, so later time reads, including those
		// made by checkValidity, see this instant. Without it the three validity tests would
		// depend on the real date.
		Util.setCurrentTimeMillis(calendar.getTimeInMillis());
	}

	@Test
	public void testCertRSA1024() throws CertificateException, IOException {
		// GIVEN
		String certFile = "/rsa_1024.crt";
		// Holds the URL-safe base64 text of the certificate's encoded bytes with padding removed,
		// which is what testCert produces. That is why '-' and '_' appear where standard base64
		// would have '+' and '/'.
		String expectedCertBytes = "MIICfjCCAeegAwIBAgIUenllHpN01LRVAjvrls0bIX9j1xMwDQYJKoZIhvcNAQELBQAwUDELMAkG"
				+ "A1UEBhMCRlIxDzANBgNVBAgMBkZyYW5jZTENMAsGA1UEBwwEVGVzdDENMAsGA1UECgwEVGVzdDES"
				+ "MBAGA1UEAwwJbG9jYWxob3N0MCAXDTI2MDIxNjExMTgxNFoYDzIxMzUwODI0MTExODE0WjBQMQsw"
				+ "CQYDVQQGEwJGUjEPMA0GA1UECAwGRnJhbmNlMQ0wCwYDVQQHDARUZXN0MQ0wCwYDVQQKDARUZXN0"
				+ "MRIwEAYDVQQDDAlsb2NhbGhvc3QwgZ8wDQYJKoZIhvcNAQEBBQADgY0AMIGJAoGBALn_wtjVsYYs"
				+ "l6IxfwM5751Z5WZj7zrXaG92XUe9h7wK86Y3s1EXelw_0r3FFEG3Ezkaej1scKfFiXk3dlpRB75V"
				+ "NQ30WMEOhjhqK19YMyGuFsZ03jmhhuccX3zKf7SxTDYLBTf5LUWhN8nxnSvfc1xK6VWSqSRfYoHj"
				+ "9yPReDlXAgMBAAGjUzBRMB0GA1UdDgQWBBT6XpLsfT9fVMuj1FpcZhv-LNFHtjAfBgNVHSMEGDAW"
				+ "gBT6XpLsfT9fVMuj1FpcZhv-LNFHtjAPBgNVHRMBAf8EBTADAQH_MA0GCSqGSIb3DQEBCwUAA4GB"
				+ "AFMpLt8hzUoopVhDPjxFo50PzJlgwAz97YNbyzklYZDvPY5gHITXnJ_imfpG6qzuYDV5_s9kDSoY"
				+ "15uxousXEgONgOgdmElFr2b9VLoL_SjytMhihXa5uYWWWu4uqFDFwAgyD3xUDboCJuH-ya0atFeR"
				+ "ubHkKHrC2eEe--QSzjqX";
		// cert.getType must return exactly this string. The comparison is case- and
		// punctuation-sensitive.
		String expectedCertType = "X.509";

		// WHEN
		testCert(certFile, expectedCertBytes, expectedCertType);

		// Expected: the generated Certificate is the same than the original file.
	}

	@Test
	public void testCertPem() throws CertificateException, IOException {
		// GIVEN
		String certFile = "/pem.crt";
		// Unlike the other cases, the expectation keeps the BEGIN/END markers and the standard
		// base64 alphabet with line breaks removed. It is compared as text by testPemCert, not
		// re-encoded.
		String expectedCertBytes = "-----BEGIN CERTIFICATE-----MIIDrTCCApWgAwIBAgIJAJf7gxz1GPDnMA0GCSqGSIb3DQEBBQUAMG0xCz"
				+ "AJBgNVBAYTAlVTMRMwEQYDVQQIDApTb21lLVN0YXRlMRIwEAYDVQQHDAlTb21lLWNp"
				+ "dHkxETAPBgNVBAoMCFNvbWUgT3JnMRAwDgYDVQQLDAdTb21lb25lMRAwDgYDVQQDDA"
				+ "dTb21lb25lMB4XDTE3MTAxMDE0MDQxMFoXDTI3MTAwODE0MDQxMFowbTELMAkGA1UE"
				+ "BhMCVVMxEzARBgNVBAgMClNvbWUtU3RhdGUxEjAQBgNVBAcMCVNvbWUtY2l0eTERMA"
				+ "8GA1UECgwIU29tZSBPcmcxEDAOBgNVBAsMB1NvbWVvbmUxEDAOBgNVBAMMB1NvbWVv"
				+ "bmUwggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQDLojJZ3jcMMuADWoy8U+"
				+ "RH3McNjm+B8dPTUrFDGXNI4ANyl47s4PdEft1bqHZM907Gym1HuOVLP4pdPXh6mlZk"
				+ "CppvXYTzFRomDgXMVCeAtA89KUrcM4trcT61QqBRkZfrBibyr6m3MRBg67teKRjXsI"
				+ "IUWSjmdVvFjRSOKoWsLFUry9uaViVEa69GR09dA+GpNyJUnsA+a0MQvbGADXWsFz/J"
				+ "sBaYv/uQLrrzXaScR4Uc3/jYthO1re5KQYAxKROdrOiCJIILpnoxRTX/A0NT8hvaLs"
				+ "YPjIkxnCCnu4qvx9LjeZ6K3KZo4ws85PEJIpHL4TUSRDlWF3mfGrNFisj3AgMBAAGj"
				+ "UDBOMB0GA1UdDgQWBBRjkvzcFblr9+X23A2q6xhas3w4YjAfBgNVHSMEGDAWgBRjkv"
				+ "zcFblr9+X23A2q6xhas3w4YjAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBQUAA4IB"
				+ "AQCn20TBoW+vVPy6IHEImSejoCj2TrIxGoYb5FUytFkm6uUP2lX/tvSkzYXb7k5c7C"
				+ "oqO48aKbQzW/+cfx7AQvYYANpKVpNnLr4hGFM3pgoML9xejoyurAAvVPGGsJXaSK4k"
				+ "En2SU+SKkWAwBm7OqLlt6kC3x1eSupYSZX8GNI+m35Qn5UKG+SvsdtlwGQ5vjTIhvm"
				+ "+mX41U5NGO0Q8GerKU2VAa7bUGZm58PYbzu5pCMmW9W+DLb3t8eUrJazt4C9vYYjRf"
				+ "VrDfE6J6MIQwPHfvQh2mXVD+oW3DHjgWRmGQfVi2OrzXSls53l71TC93oD3/snAlSn"
				+ "tWWzAV4P8F6ni7-----END CERTIFICATE-----";
		String expectedCertType = "X.509";

		// WHEN
		testPemCert(certFile, expectedCertBytes, expectedCertType);
	}

	@Test
	public void testCertRSA2048() throws CertificateException, IOException {
		// GIVEN
		String certFile = "/rsa_2048.crt";
		String expectedCertBytes = "MIIDgzCCAmugAwIBAgIUK796G2yw5rzWhW3Dem-btew5aigwDQYJKoZIhvcNAQELBQAwUDELM"
				+ "AkGA1UEBhMCRlIxDzANBgNVBAgMBkZyYW5jZTENMAsGA1UEBwwEVGVzdDENMAsGA1UECgwEVGVzd"
				+ "DESMBAGA1UEAwwJbG9jYWxob3N0MCAXDTI2MDIxNjExMTgxNVoYDzIxMzUwODI0MTExODE1WjBQM"
				+ "QswCQYDVQQGEwJGUjEPMA0GA1UECAwGRnJhbmNlMQ0wCwYDVQQHDARUZXN0MQ0wCwYDVQQKDARUZ"
				+ "XN0MRIwEAYDVQQDDAlsb2NhbGhvc3QwggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQDIc"
				+ "rpD1tZ7gONLCDTVufwEbSbEf1WVZxNa1ghHIiyWqH_f3NAiYU1I0QpClJcWqHt71KA5q6V6LlDSO"
				+ "7LZTopsuRYmwOPFoDhrRIkuSi5HFQNuQC3PRG49ZxkoFXG53ua7LH0depwGohtMC19UOjzdGTmoo"
				+ "jEmzQTGXa1VmErznMOIszOGjnLMhmxGDWsdRJAgT0vJJXNhPzDcetDu0kXZvBavaRxDg1orNk7jrM"
				+ "V9_TiJJWyknbor7dZTw9skTCAnYUKWb19-HX-wRA924R0cnfu6PQ3Cn5w-hO-mErSHbXZediBfhQh"
				+ "EubUPitpfkGcGZ4wHlKkGdOAMq_n9ddE5AgMBAAGjUzBRMB0GA1UdDgQWBBRWkOm98Uazymu8ClS"
				+ "J3-MutR-YCDAfBgNVHSMEGDAWgBRWkOm98Uazymu8ClSJ3-MutR-YCDAPBgNVHRMBAf8EBTADAQH"
				+ "_MA0GCSqGSIb3DQEBCwUAA4IBAQCEHJ6oh7_-l7mj071Ka8sdfTIsMpI4ShBxKn4fa9YMnKhheRRji"
				+ "KsGTvCI3N-jd8MrJvulfJ5FrCSrYq5yW5Z42Sfb061rgIXK9gq2SsIK7nxUmNqRzPlM3KiV4HwEo3l"
				+ "87Y6a7bWM7IG7xN3lDKpQ7_Onh5CdrPXQU9qojnU0spadtL8AItL6Si6dm3kXAzeoK7DdXhhwJai2"
				+ "I0drj9ljO9ZQmqJFn47DfvKrIxm2_3ARVNYqUtdFeVZEfrma0WhZpkQqnXtmxVSC5HST_VTyHtkqA"
				+ "Sx7Szp4gGuZH4HVmpV2OERO2E2HaVAkyJbccqQnOUvfhfF5YQB3t1RTPU0m";
		String expectedCertType = "X.509";

		// WHEN
		testCert(certFile, expectedCertBytes, expectedCertType);

		// Expected: the generated Certificate is the same than the original file.
	}

	/**
	 * Same check as the RSA cases, run on an elliptic-curve certificate. This shows that parsing
	 * and re-encoding keep EC keys and signatures byte for byte.
	 */
	@Test
	public void testCertECC192() throws CertificateException, IOException {
		// GIVEN
		String certFile = "/ec_P-192.crt";
		String expectedCertBytes = "MIIByTCCAX-gAwIBAgIJAP4DSsHArfa0MAoGCCqGSM49BAMCMFAxCzAJBgNVBAY"
				+ "TAkZSMQ8wDQYDVQQIDAZGcmFuY2UxDTALBgNVBAcMBFRlc3QxDTALBgNVBAoMBFR"
				+ "lc3QxEjAQBgNVBAMMCWxvY2FsaG9zdDAgFw0xNzEyMDgxOTA3MTdaGA8yMTI3MDY"
				+ "xNTE5MDcxN1owUDELMAkGA1UEBhMCRlIxDzANBgNVBAgMBkZyYW5jZTENMAsGA1U"
				+ "EBwwEVGVzdDENMAsGA1UECgwEVGVzdDESMBAGA1UEAwwJbG9jYWxob3N0MEkwEwY"
				+ "HKoZIzj0CAQYIKoZIzj0DAQEDMgAEYca9tpQ2581aasgco2aDjG7ZKBNQU3x-5ow"
				+ "gU-qH-_r6AYc3nvDIAnuqMxJytauOo1AwTjAdBgNVHQ4EFgQUA5Oc6qDp8HuXij"
				+ "SSKYYXb0qsLJEwHwYDVR0jBBgwFoAUA5Oc6qDp8HuXijSSKYYXb0qsLJEwDAYDV"
				+ "R0TBAUwAwEB_zAKBggqhkjOPQQDAgM4ADA1AhkA4fEKbCk3JN4G0rvj7iDrwsV26"
				+ "KtN9yQVAhgZ1sJGPi76JNMjbbG60jDIDKOgzElSsVU";
		
		String expectedCertType = "X.509";

		// WHEN
		testCert(certFile, expectedCertBytes, expectedCertType);

		// Expected: the generated Certificate is the same than the original file.
	}

	@Test
	public void testCertECC224() throws CertificateException, IOException {
		// GIVEN
		String certFile = "/ec_P-224.crt";
		String expectedCertBytes = "MIIB1TCCAYSgAwIBAgIJAKPZQHgynkEIMAoGCCqGSM49BAMCMFAxCzAJBgNVBAY"
				+ "TAkZSMQ8wDQYDVQQIDAZGcmFuY2UxDTALBgNVBAcMBFRlc3QxDTALBgNVBAoMBFR"
				+ "lc3QxEjAQBgNVBAMMCWxvY2FsaG9zdDAgFw0xNzEyMDcxODEyMDZaGA8yMTI3MDY"
				+ "xNDE4MTIwNlowUDELMAkGA1UEBhMCRlIxDzANBgNVBAgMBkZyYW5jZTENMAsGA1U"
				+ "EBwwEVGVzdDENMAsGA1UECgwEVGVzdDESMBAGA1UEAwwJbG9jYWxob3N0ME4wEAY"
				+ "HKoZIzj0CAQYFK4EEACEDOgAEXSNm1VFWb10KSndkGTHohpK2pXwAun4g7ujLImI"
				+ "J_n6WQqZS6hH77kfgytKGDFP5jY91PQCzbrOjUDBOMB0GA1UdDgQWBBQFekAS5a_"
				+ "KDdStI7145OZNEmgJVjAfBgNVHSMEGDAWgBQFekAS5a_KDdStI7145OZNEmgJVjA"
				+ "MBgNVHRMEBTADAQH_MAoGCCqGSM49BAMCAz8AMDwCHHep4gQpNWKtOcnY8NQGsYm"
				+ "1Gx9yGOlmiKCIhBQCHGYRvHFjl6EwM9tFaoZZvAqVOixkZ8fdFsQt5w0";
		String expectedCertType = "X.509";

		// WHEN
		testCert(certFile, expectedCertBytes, expectedCertType);

		// Expected: the generated Certificate is the same than the original file.
	}

	@Test
	public void testCertECC256() throws CertificateException, IOException {
		// GIVEN
		String certFile = "/ec_P-256.crt";
		String expectedCertBytes = "MIIB6TCCAY-gAwIBAgIJAOqPGrf60PCsMAoGCCqGSM49BAMCMFAxCzAJBgNVBAY"
				+ "TAkZSMQ8wDQYDVQQIDAZGcmFuY2UxDTALBgNVBAcMBFRlc3QxDTALBgNVBAoMBFR"
				+ "lc3QxEjAQBgNVBAMMCWxvY2FsaG9zdDAgFw0xNzEyMTEwODE5MjRaGA8yMTI3MDY"
				+ "xODA4MTkyNFowUDELMAkGA1UEBhMCRlIxDzANBgNVBAgMBkZyYW5jZTENMAsGA1U"
				+ "EBwwEVGVzdDENMAsGA1UECgwEVGVzdDESMBAGA1UEAwwJbG9jYWxob3N0MFkwEwY"
				+ "HKoZIzj0CAQYIKoZIzj0DAQcDQgAE1U5Pc0vAz7gFmmJkYypF5eDuVK3slq0uLHJ"
				+ "TQVtqDkbCChsSvetC09fmYwbFnckAT-JdTR26ImyeBGd9gXQCl6NQME4wHQYDVR0"
				+ "OBBYEFDWKBvorYE6KOd8DFwFgrRwPvuJfMB8GA1UdIwQYMBaAFDWKBvorYE6KOd8"
				+ "DFwFgrRwPvuJfMAwGA1UdEwQFMAMBAf8wCgYIKoZIzj0EAwIDSAAwRQIhAMgI9T_"
				+ "8t0Jyp9bqJc2fpYlswX6jwWNEwwMgZ1Ama61mAiA7PsoGTftrX-evptpQjavAqHc"
				+ "GKy1HLflIuVfemkMxkQ";
		String expectedCertType = "X.509";

		// WHEN
		testCert(certFile, expectedCertBytes, expectedCertType);

		// Expected: the generated Certificate is the same than the original file.
	}

	@Test
	public void checkValidityDoesNotThrowExceptionForValidCertificate() throws CertificateException, IOException {
		// Passes only if checkValidity returns normally, that is, the pinned clock lies inside the
		// certificate's window.
		loadCertificateAndCallCheckValidity(CERT_VALIDITY_CURRENT_TEST_FILENAME);
	}

	@Test(expected = CertificateNotYetValidException.class)
	public void checkValidityThrowsExceptionForCertificateNotYetValid() throws CertificateException, IOException {
		// Passes only if CertificateNotYetValidException escapes. Returning normally, or throwing
		// any other exception, fails the test.
		loadCertificateAndCallCheckValidity(CERT_VALIDITY_VALID_FROM_2053_TEST_FILENAME);
	}

	@Test(expected = CertificateExpiredException.class)
	public void checkValidityThrowsExceptionForExpiredCertificate() throws CertificateException, IOException {
		// Passes only if CertificateExpiredException escapes, meaning the pinned clock is after
		// the certificate's end date.
		loadCertificateAndCallCheckValidity(CERT_VALIDITY_VALID_UNTIL_2004_TEST_FILENAME);
	}

	@Test
	public void verifyCertificateWithValidKey_EC_P256() throws Exception {
		// Pairs the certificate with its own public key, so verification must succeed.
		verifyCertificate("/ec_P-256_pub.der", "/ec_P-256.crt", true, "EC");
	}

	@Test
	public void verifyCertificateWithValidKey_EC_P224() throws Exception {
		verifyCertificate("/ec_P-224_pub.der", "/ec_P-224.crt", true, "EC");
	}

	@Test
	public void verifyCertificateWithValidKey_EC_P192() throws Exception {
		verifyCertificate("/ec_P-192_pub.der", "/ec_P-192.crt", true, "EC");
	}

	@Test
	public void verifyCertificateWithValidKey_RSA_1024() throws Exception {
		verifyCertificate("/rsa_1024_pub.der", "/rsa_1024.crt", true, "RSA");
	}

	@Test
	public void verifyCertificateWithValidKey_RSA_2048() throws Exception {
		verifyCertificate("/rsa_2048_pub.der", "/rsa_2048.crt", true, "RSA");
	}

	@Test
	public void verifyCertificateWithInvalidKey_EC_P256() throws Exception {
		// The alternate key uses the same algorithm, so parsing succeeds and the mismatch only
		// appears when the signature is checked.
		verifyCertificate("/ec_P-256_alt_pub.der", "/ec_P-256.crt", false, "EC");
	}

	@Test
	public void verifyCertificateWithInvalidKey_EC_P224() throws Exception {
		verifyCertificate("/ec_P-224_alt_pub.der", "/ec_P-224.crt", false, "EC");
	}

	@Test
	public void verifyCertificateWithInvalidKey_EC_P192() throws Exception {
		verifyCertificate("/ec_P-192_alt_pub.der", "/ec_P-192.crt", false, "EC");
	}

	@Test
	public void verifyCertificateWithInvalidKey_RSA_1024() throws Exception {
		verifyCertificate("/rsa_1024_alt_pub.der", "/rsa_1024.crt", false, "RSA");
	}

	@Test
	public void verifyCertificateWithInvalidKey_RSA_2048() throws Exception {
		verifyCertificate("/rsa_2048_alt_pub.der", "/rsa_2048.crt", false, "RSA");
	}

	/**
	 * Parses a DER public key and a certificate, then checks that verifying the certificate with
	 * that key matches expectValid. algo must name the key type of publicKeyPath, because the
	 * KeyFactory for it must parse those bytes.
	 */
	private static void verifyCertificate(String publicKeyPath, String certificatePath, boolean expectValid,
			String algo) throws Exception {
		KeyFactory keyFactory = KeyFactory.getInstance(algo);
		CertificateFactory certFactory = CertificateFactory.getInstance("X.509");

		X509EncodedKeySpec ks;
		// A leading slash resolves the path from the classpath root, not relative to this class's
		// package.
		try (final InputStream pubKeyIn = CertificateTest.class.getResourceAsStream(publicKeyPath)) {
			byte[] pubKeyBytes = new byte[512];
			assertNotNull(pubKeyBytes);
			// A null stream means the resource was not found on the classpath.
			assertNotNull(pubKeyIn);
			// A single read must return fewer bytes than the buffer, so the whole key fits in one
			// call. A key of 512 bytes or more fails here.
			assertTrue(pubKeyIn.read(pubKeyBytes) < pubKeyBytes.length);
			// Confirms the stream was exhausted by the first read, so no key bytes were left
			// unread.
			assertEquals(pubKeyIn.read(), -1);
			ks = new X509EncodedKeySpec(pubKeyBytes);
		}
		assertNotNull(ks);
		// Expects SubjectPublicKeyInfo DER. Bytes that do not parse as a key of algo throw, and
		// the throw fails the test.
		PublicKey trustedKey = keyFactory.generatePublic(ks);

		Certificate cert;
		try (final InputStream certIn = CertificateTest.class.getResourceAsStream(certificatePath)) {
			cert = certFactory.generateCertificate(certIn);
		}
		assertNotNull(cert);

		// If verify succeeds while expectValid is false, assertTrue fails. If it throws
		// SignatureException while expectValid is true, assertFalse fails. Any other exception
		// from verify propagates and fails the test.
		try {
			cert.verify(trustedKey);
			assertTrue(expectValid);
		} catch (SignatureException ex) {
			// Expected failure if keys don't match
			assertFalse(expectValid);
		}
	}

	private void loadCertificateAndCallCheckValidity(String certificateFilename)
			throws CertificateException, CertificateExpiredException, CertificateNotYetValidException, IOException {
		final CertificateFactory certificateFactory = CertificateFactory.getInstance("x509");
		// With an absolute path, the class used for lookup only supplies its class loader, so
		// SignatureTest finds the same resources as CertificateTest.
		try (final InputStream certificateIn = SignatureTest.class.getResourceAsStream(certificateFilename)) {
			final Certificate cert = certificateFactory.generateCertificate(certificateIn);
			// The cast assumes the x509 factory returns an X509Certificate. Any other type throws
			// ClassCastException and fails the test.
			final X509Certificate x509Cert = (X509Certificate) cert;
			// Compares the certificate's validity window against the clock pinned in beforeClass.
			x509Cert.checkValidity();
		}
	}

	/**
	 * Parses certFile, then checks that the certificate's encoding and type match the expected
	 * values. A mismatch names the file in the assertion message.
	 */
	private void testCert(String certFile, String expectedCertBytes, String expectedCertType)
			throws CertificateException, IOException {
		// WHEN
		final CertificateFactory certificateFactory = CertificateFactory.getInstance("x509");
		try (final InputStream certificateIn = SignatureTest.class.getResourceAsStream(certFile)) {
			final Certificate cert = certificateFactory.generateCertificate(certificateIn);
			// The encoder is URL-safe and unpadded so its output uses the same alphabet as the
			// expected strings. A standard encoder would differ wherever '+', '/' or '=' occur.
			assertEquals("Bytes from " + certFile, expectedCertBytes, Base64.getUrlEncoder().withoutPadding().encodeToString(cert.getEncoded()));
			assertEquals("Type from " + certFile, expectedCertType, cert.getType());
		}
	}

	private void testPemCert(String certFile, String expectedCertBytes, String expectedCertType)
			throws CertificateException, IOException {
		// WHEN
		final CertificateFactory certificateFactory = CertificateFactory.getInstance("x509");
		try (final InputStream certificateIn = SignatureTest.class.getResourceAsStream(certFile)) {
			final Certificate cert = certificateFactory.generateCertificate(certificateIn);
			// The bytes from getEncoded are read as text in the platform's default charset. The
			// expected value contains the PEM markers, so this test requires getEncoded to return
			// PEM text for this file.
			String encodedCert = new String(cert.getEncoded());
			// remove any "\r" to be compatible accross platforms
			encodedCert = encodedCert.replace("\r\n", "");
			encodedCert = encodedCert.replace("\n", "");
			assertEquals("Bytes from " + certFile, expectedCertBytes, encodedCert);
			assertEquals("Type from " + certFile, expectedCertType, cert.getType());
		}
	}

	/**
	 * This certificate's validity ended before the pinned clock, so checkValidity throws
	 * CertificateExpiredException.
	 */
	private static final String CERT_VALIDITY_VALID_UNTIL_2004_TEST_FILENAME = "/a_ca_2003.crt";
	/**
	 * This certificate's validity starts after the pinned clock, so checkValidity throws
	 * CertificateNotYetValidException.
	 */
	private static final String CERT_VALIDITY_VALID_FROM_2053_TEST_FILENAME = "/a_ca_2053.crt";
	/**
	 * This certificate's validity window contains the pinned clock, so checkValidity returns
	 * normally.
	 */
	private static final String CERT_VALIDITY_CURRENT_TEST_FILENAME = "/a_ca_current.crt";

}

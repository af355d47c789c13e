/*
 * Checks how the platform's CertificateFactory builds certificate paths and how the default
 * CertPathValidator accepts or rejects them, using three elliptic-curve certificates decoded once
 * before any test runs. setUpClass fills the shared static factory and certificates, reading each
 * one from a Base64 system property or from the embedded default, so every test depends on it
 * having run first. Each validator test passes a path list and a trust list to
 * testCertPathValidator. That method turns the trust list into anchors, builds PKIX parameters
 * with revocation checks off, and runs validate through EnsureAsync. Tests that expect rejection
 * declare CertPathValidatorException, so they pass only when the validator throws it.
 */
package com.bravetor.security.test;

import com.bravetor.security.test.util.EnsureAsync;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidator;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertPathValidatorResult;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.PKIXParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Ignore;
import org.junit.Test;

/**
 * Tests the CertPathValidator with EC certificates. The certificates can be replaced through Base64 encoded system
 * properties.
 */
public class CertPathValidatorTest {

	// CONFIGURABLE SECTION - START
	/* ECC 256 */
	static String DEFAULT_CERT_A = "MIIC4TCCAoegAwIBAgIUNWHn0xhB+WWflR1m+dswGkdo/KUwCgYIKoZIzj0EAwIwczELMAkGA1UEBhMCRlIxDzANBgNVBAgMBkZyYW5jZTEQMA4GA1UECgwHTWljcm9FSjEZMBcGA1UECwwQTWljcm9FSiBTRUMgVGVhbTEmMCQGA1UEAwwdTWljcm9FSiBTRUMgVGVzdHN1aXRlIFJvb3QgQ0EwIBcNMjQwNjA3MTY1NTIwWhgPMjEyNDA1MTQxNjU1MjBaMHMxCzAJBgNVBAYTAkZSMQ8wDQYDVQQIDAZGcmFuY2UxEDAOBgNVBAoMB01pY3JvRUoxGTAXBgNVBAsMEE1pY3JvRUogU0VDIFRlYW0xJjAkBgNVBAMMHU1pY3JvRUogU0VDIFRlc3RzdWl0ZSBSb290IENBMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAE24S+WNPfYuDET+XY/FG6zZ8fZAF9+eS18ENaJPYChJoakenH0kFRImY6SSL/QztyswJKoWgNhc6b+4vw69AVfKOB9jCB8zAPBgNVHRMBAf8EBTADAQH/MB0GA1UdDgQWBBTfuPYzsBggH7g6EFroGVv7xYbH4DCBsAYDVR0jBIGoMIGlgBTfuPYzsBggH7g6EFroGVv7xYbH4KF3pHUwczELMAkGA1UEBhMCRlIxDzANBgNVBAgMBkZyYW5jZTEQMA4GA1UECgwHTWljcm9FSjEZMBcGA1UECwwQTWljcm9FSiBTRUMgVGVhbTEmMCQGA1UEAwwdTWljcm9FSiBTRUMgVGVzdHN1aXRlIFJvb3QgQ0GCFDVh59MYQflln5UdZvnbMBpHaPylMA4GA1UdDwEB/wQEAwIBhjAKBggqhkjOPQQDAgNIADBFAiALAPoaAj0shjVHTafph2rItbmfAR4LVgbNf2Rbe65HoQIhALb79dgBtnHCS8xJWnxmGR7tFUTPCj/2nKkxL1XBRTG/";
	/**
	 * Replaceable through property key C; the tests expect a path holding only this certificate to
	 * validate when A is the sole anchor.
	 */
	static String DEFAULT_CERT_C = "MIIC9jCCApygAwIBAgIUcDKWmKsHA42WRCeHUUwZbDyRgWYwCgYIKoZIzj0EAwIwczELMAkGA1UEBhMCRlIxDzANBgNVBAgMBkZyYW5jZTEQMA4GA1UECgwHTWljcm9FSjEZMBcGA1UECwwQTWljcm9FSiBTRUMgVGVhbTEmMCQGA1UEAwwdTWljcm9FSiBTRUMgVGVzdHN1aXRlIFJvb3QgQ0EwIBcNMjQwNjA3MTY1NTIwWhgPMjEyNDA1MTQxNjU1MjBaMIGEMQswCQYDVQQGEwJGUjEPMA0GA1UECAwGRnJhbmNlMRAwDgYDVQQKDAdNaWNyb0VKMRkwFwYDVQQLDBBNaWNyb0VKIFNFQyBUZWFtMTcwNQYDVQQDDC5NaWNyb0VKIFNFQyBUZXN0c3VpdGUgSW50ZXJtZWRpYXRlIENlcnRpZmljYXRlMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEzEBimzNpg2Dzbz+P4eNFRncU1TzAt1SXE+jOUkkpoIMADUGE/p92PUCdaZWyyioss7RduB5S8xzy7TREgrLvyqOB+TCB9jASBgNVHRMBAf8ECDAGAQH/AgEBMB0GA1UdDgQWBBTztC8sy8yiDFbIgMNI/KJ28lJEEDCBsAYDVR0jBIGoMIGlgBTfuPYzsBggH7g6EFroGVv7xYbH4KF3pHUwczELMAkGA1UEBhMCRlIxDzANBgNVBAgMBkZyYW5jZTEQMA4GA1UECgwHTWljcm9FSjEZMBcGA1UECwwQTWljcm9FSiBTRUMgVGVhbTEmMCQGA1UEAwwdTWljcm9FSiBTRUMgVGVzdHN1aXRlIFJvb3QgQ0GCFDVh59MYQflln5UdZvnbMBpHaPylMA4GA1UdDwEB/wQEAwIBhjAKBggqhkjOPQQDAgNIADBFAiBvJ5p4HfYGcdFhD9zpDc7HysGo7vehUakLtSPlG/0RtwIhAMhwRMH0wasWe+xmjR4QCQ1JAetCxu/kGzV0QkGOhf7b";
	/**
	 * Replaceable through property key D; the tests expect a path starting with this certificate
	 * to validate against A only when C sits between them.
	 */
	static String DEFAULT_CERT_D = "MIIDFjCCArygAwIBAgIUKrTDLkCWs+CjNgyI601EjhWXfE4wCgYIKoZIzj0EAwIwgYQxCzAJBgNVBAYTAkZSMQ8wDQYDVQQIDAZGcmFuY2UxEDAOBgNVBAoMB01pY3JvRUoxGTAXBgNVBAsMEE1pY3JvRUogU0VDIFRlYW0xNzA1BgNVBAMMLk1pY3JvRUogU0VDIFRlc3RzdWl0ZSBJbnRlcm1lZGlhdGUgQ2VydGlmaWNhdGUwIBcNMjQwNjA3MTY1NTIxWhgPMjEyNDA1MTQxNjU1MjFaMH8xCzAJBgNVBAYTAkZSMQ8wDQYDVQQIDAZGcmFuY2UxEDAOBgNVBAoMB01pY3JvRUoxGTAXBgNVBAsMEE1pY3JvRUogU0VDIFRlYW0xMjAwBgNVBAMMKU1pY3JvRUogU0VDIFRlc3RzdWl0ZSBMZXZlbCAzIENlcnRpZmljYXRlMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEy378xoGAp0kg/+zE/BpPhuzUqWrquAh9dC/jKMAlGFCRySh92aK2xYdh5XwlKgSaNBLdIBYVcJMXpp2DHMvOVaOCAQwwggEIMAwGA1UdEwEB/wQCMAAwHQYDVR0OBBYEFGv75byLU8Q6lqKD+HM/Us1RzG4MMIGwBgNVHSMEgagwgaWAFPO0LyzLzKIMVsiAw0j8onbyUkQQoXekdTBzMQswCQYDVQQGEwJGUjEPMA0GA1UECAwGRnJhbmNlMRAwDgYDVQQKDAdNaWNyb0VKMRkwFwYDVQQLDBBNaWNyb0VKIFNFQyBUZWFtMSYwJAYDVQQDDB1NaWNyb0VKIFNFQyBUZXN0c3VpdGUgUm9vdCBDQYIUcDKWmKsHA42WRCeHUUwZbDyRgWYwDgYDVR0PAQH/BAQDAgPoMBYGA1UdJQEB/wQMMAoGCCsGAQUFBwMBMAoGCCqGSM49BAMCA0gAMEUCIQDwg0QCR5InUzWGrJrmU8RYHivCI/LDlsKyuK/zwbZXVgIgOzRn0Rr1XyvL9WnK1VItnBygPxNHk8LA/lbdRhLZvMc=";
	// CONFIGURABLE SECTION - END

	static CertificateFactory certFactory;
	/**
	 * The three certificates are shared by every test, so tests must not change them; the tests
	 * use ca as the anchor of the full chain.
	 */
	static X509Certificate ca;
	static X509Certificate cc;
	static X509Certificate cd;

	@BeforeClass
	public static void setUpClass() throws Exception {
		// The factory must exist before loadCertificate runs below, and generateCertPath in every
		// test uses the same instance.
		certFactory = CertificateFactory.getInstance("X509");

		// A property value replaces the embedded default entirely and must be standard Base64
		// without line breaks, or decoding throws IllegalArgumentException and setup fails for the
		// whole class.
		ca = loadCertificate(certFactory, getPropertyBase64("A", DEFAULT_CERT_A));
		cc = loadCertificate(certFactory, getPropertyBase64("C", DEFAULT_CERT_C));
		cd = loadCertificate(certFactory, getPropertyBase64("D", DEFAULT_CERT_D));
	}

	@Ignore
	@Test
	public void testCertificateFactoryGenerateCertPath() throws Exception {
		// An empty list is included to check that the factory builds a zero-length path rather
		// than rejecting it.
		testCertificateFactoryGenerateCertPath(Arrays.asList());
		testCertificateFactoryGenerateCertPath(Arrays.asList(ca));

		testCertificateFactoryGenerateCertPath(Arrays.asList(ca, cc));
		// Reversed order is passed too, because the factory must keep the given order without
		// checking issuer links; only validation judges order.
		testCertificateFactoryGenerateCertPath(Arrays.asList(cc, ca));

		testCertificateFactoryGenerateCertPath(Arrays.asList(ca, cc, cd));
		testCertificateFactoryGenerateCertPath(Arrays.asList(cc, cd, ca));
	}

	private static void testCertificateFactoryGenerateCertPath(List<? extends Certificate> certs) throws Exception {
		List<? extends Certificate> certificates = certFactory.generateCertPath(certs).getCertificates();
		// The returned list must be a different object from the input yet hold equal certificates
		// in the same order, so [cc, ca] must come back as [cc, ca].
		Assert.assertNotSame(certs, certificates);
		Assert.assertEquals(certs, certificates);
	}

	@Ignore
	@Test
	public void testCertPathGetType() throws Exception {
		// The path type must match the factory type whether the path has zero, one or three
		// certificates.
		String expectedType = "X509";

		Assert.assertEquals(expectedType, certFactory.generateCertPath(Arrays.asList()).getType());
		Assert.assertEquals(expectedType, certFactory.generateCertPath(Arrays.asList(ca)).getType());
		Assert.assertEquals(expectedType, certFactory.generateCertPath(Arrays.asList(ca, cc, cd)).getType());
	}

	@Ignore
	@Test(expected = InvalidAlgorithmParameterException.class)
	public void testCertPathValidatorEmptyPathEmptyTrustStore() throws Exception {
		// PKIXParameters rejects an empty anchor set in its constructor, so the exception comes
		// before any validator is created.
		new PKIXParameters(new HashSet<>(0));
	}

	@Test
	public void testCertPathValidatorEmptyPathSingletonTrustStore() throws Exception {
		// An empty path with one anchor is expected to validate without error.
		testCertPathValidator(Arrays.asList(), Arrays.asList(ca));
	}

	@Test
	public void testCertPathValidatorSingletonPathSameSingletonTrustStore() throws Exception {
		testCertPathValidator(Arrays.asList(ca), Arrays.asList(ca));
	}

	@Test(expected = CertPathValidatorException.class)
	public void testCertPathValidatorSingletonPathChildSingletonTrustStore() throws Exception {
		// Path contains the root CA while only its child certificate is trusted
		testCertPathValidator(Arrays.asList(ca), Arrays.asList(cc));
	}

	@Test
	public void testCertPathValidatorSingletonPathParentCASingletonTrustStore() throws Exception {
		// The expectation is that ca is the issuer of cc, so cc alone passes with ca trusted.
		testCertPathValidator(Arrays.asList(cc), Arrays.asList(ca));
	}

	@Test
	public void testCertPathValidatorSingletonPathParentNonCASingletonTrustStore() throws Exception {
		// The anchor need not be the top of the chain: with cc trusted, a path of only cd is
		// expected to pass.
		testCertPathValidator(Arrays.asList(cd), Arrays.asList(cc));
	}

	@Test(expected = CertPathValidatorException.class)
	public void testCertPathValidatorInvalidChainPathUnrelatedCertificates() throws Exception {
		// With cc trusted, a path of cd followed by ca is expected to fail, because ca is not the
		// link from cd up to cc.
		testCertPathValidator(Arrays.asList(cd, ca), Arrays.asList(cc));
	}

	@Test(expected = CertPathValidatorException.class)
	public void testCertPathValidatorInvalidChainPathWithCATrusted() throws Exception {
		// Path lacks the intermediate certificate between the leaf and the trusted CA
		testCertPathValidator(Arrays.asList(cd, ca), Arrays.asList(ca));
	}

	@Test(expected = CertPathValidatorException.class)
	public void testCertPathValidatorInvalidChainPathWrongOrder() throws Exception {
		// Paths run from the end certificate toward the anchor, so putting ca before cc breaks the
		// issuer links and is rejected.
		testCertPathValidator(Arrays.asList(ca, cc), Arrays.asList(ca));
	}

	@Test(expected = CertPathValidatorException.class)
	public void testCertPathValidatorInvalidChainPathWrongOrder2() throws Exception {
		// Starting with cc instead of cd breaks the order from end certificate to anchor, so the
		// same three certificates are rejected here but accepted in the order cd, cc, ca.
		testCertPathValidator(Arrays.asList(cc, cd, ca), Arrays.asList(ca));
	}

	@Test
	public void testCertPathValidatorValidChainPathIncludingCASingletonTrustStore1() throws Exception {
		// Including the anchor itself as the last path element is still expected to validate.
		testCertPathValidator(Arrays.asList(cc, ca), Arrays.asList(ca));
	}

	@Test
	public void testCertPathValidatorValidChainPathIncludingCASingletonTrustStore2() throws Exception {
		testCertPathValidator(Arrays.asList(cd, cc, ca), Arrays.asList(ca));
	}

	@Test
	public void testCertPathValidatorValidChainPathExcludingCASingletonTrustStore() throws Exception {
		// Verifies that the root certificate can be omitted while validating the chain
		testCertPathValidator(Arrays.asList(cd, cc), Arrays.asList(ca));
	}

	@Test(expected = CertPathValidatorException.class)
	public void testCertPathValidatorValidChainPathIncludingNonCASingletonTrustStore() throws Exception {
		// Unlike the path [cd] alone, which passes with cc trusted, appending cc after cd is
		// expected to make validation fail.
		testCertPathValidator(Arrays.asList(cd, cc), Arrays.asList(cc));
	}

	static CertPathValidatorResult testCertPathValidator(List<Certificate> certPath, List<X509Certificate> trustStore)
			throws Exception {
		Set<TrustAnchor> trustedAnchors = new HashSet<>(trustStore.size());

		for (X509Certificate cert : trustStore) {
			// A null second argument means the anchor carries no name constraints.
			trustedAnchors.add(new TrustAnchor(cert, null));
		}

		// Delegates to the set overload, so callers can also pass ready-made anchors.
		return testCertPathValidator(certPath, trustedAnchors);
	}

	static CertPathValidatorResult testCertPathValidator(List<Certificate> certPath, Set<TrustAnchor> trustedAnchors)
			throws Exception {
		// getDefaultType reads the certpathvalidator.type security property and falls back to
		// PKIX, which matches the PKIXParameters built below.
		final CertPathValidator cpv = CertPathValidator.getInstance(CertPathValidator.getDefaultType());
		// The list order is kept as given, so misordered test lists reach the validator unchanged.
		final CertPath cp = certFactory.generateCertPath(certPath);
		// Throws InvalidAlgorithmParameterException on an empty anchor set, before validation
		// starts.
		final PKIXParameters params = new PKIXParameters(trustedAnchors);
		// Without this, PKIX validation would need revocation data that these tests never supply
		// and would reject otherwise valid paths.
		params.setRevocationEnabled(false);

		// Validation runs through EnsureAsync
		CertPathValidatorResult cpvr = new EnsureAsync<CertPathValidatorResult>(
				new Callable<CertPathValidatorResult>() {
					@Override
					public CertPathValidatorResult call() throws Exception {
						// cp and params are final locals so that the anonymous Callable can
						// capture them; a failed check throws CertPathValidatorException, which
						// the expected-exception tests need to receive.
						return cpv.validate(cp, params);
					}
				}).call();

		// A successful result is returned, though the tests here check only whether validation
		// throws.
		return cpvr;
	}

	/**
	 * Load the X509Certificate from the Base64 decoded CRT data
	 *
	 * @param x509
	 *            X509 encoded certificate bytes
	 * @return the decoded X509Certificate from the given data
	 * @throws CertificateException
	 *             on generation of the certificate
	 * @throws IOException
	 *             on closing of the binary data stream
	 */
	static X509Certificate loadCertificate(CertificateFactory cf, byte[] x509)
			throws CertificateException, IOException {
		try (InputStream inputStream = new ByteArrayInputStream(x509);) {
			// The cast holds for an X.509 factory, and try-with-resources closes the stream even
			// if parsing throws.
			X509Certificate cert = (X509Certificate) cf.generateCertificate(inputStream);
			return cert;
		}
	}

	private static String getProperty(String key, String defaultValue) {
		// Key "A" reads the system property com.bravetor.security.test.CertPathValidatorTest.A, and
		// the default is used when it is unset.
		return System.getProperty(CertPathValidatorTest.class.getName() + "." + key, defaultValue);
	}

	private static byte[] getPropertyBase64(String key, String defaultValue) {
		// Uses the basic Base64 alphabet, so the embedded defaults and any property override must
		// be plain Base64 text.
		return Base64.getDecoder().decode(getProperty(key, defaultValue));
	}

}

/*
 * Holds constants shared by the PKI handshake tests: the protocol name, the certificate type, and
 * a resource file name with a trust-store alias for each test certificate. get loads one
 * certificate from a resource next to this class.
 */
package com.bravetor.ssl.test.handshake.pki;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

/**
 * Final with a private constructor, so only its static members are used.
 */
final class PkiTest {
	public static final String SSL_VERSION="TLSv1.2";
	/**
	 * Passed both to TrustManagerFactory.getInstance and to CertificateFactory.getInstance.
	 */
	public static final String CERT_TYPE="x509";
	/**
	 * Tests put certificates into one store under these aliases, so the aliases must stay
	 * distinct; setCertificateEntry with an existing alias replaces that entry.
	 */
	public static final String CERT_A = "A.crt";
	public static final String CERT_A_ALIAS = "Root CA";
	public static final String CERT_B = "B.crt";
	public static final String CERT_B_ALIAS = "Level 2 certificate";
	public static final String CERT_C = "C.crt";
	public static final String CERT_C_ALIAS = "Intermediate CA";
	public static final String CERT_F = "F.crt";
	public static final String CERT_F_ALIAS = "Expired CA";
	public static final String CERT_D = "D.crt";
	public static final String CERT_D_ALIAS = "Level 3 certificate";
	public static final String CERT_E = "E.crt";
	public static final String CERT_E_ALIAS = "Expired certificate";
	public static final String CERT_G = "G.crt";
	public static final String CERT_G_ALIAS = "Level 3 certificate expired CA";
	public static final String CERT_H = "H.crt";
	public static final String CERT_H_ALIAS = "Level 3 certificate end-entity intermediate";

	/**
	 * Private constructor.
	 */
	private PkiTest() {
		// Nothing to do.
	}

	/**
	 * Resolves the name relative to this class's package and builds a new factory on each call.
	 */
	public static final Certificate get(String resource) throws IOException, CertificateException {

		// If the resource is missing, in is null, and try-with-resources skips closing a null
		// resource.
		try (InputStream in = PkiTest.class.getResourceAsStream(resource))
		{
			CertificateFactory factory = CertificateFactory.getInstance(CERT_TYPE);
			// Parses the first certificate in the stream; the stream is closed on return.
			return factory.generateCertificate(in);
		}
	}
}

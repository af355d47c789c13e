package com.bravetor.ssl.test.remote.handshake.pki;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Utils for PKI tests.
 */
final class PkiTest {
	// @formatter:off
	/** The SSL version. */ public static final String SSL_VERSION = "TLSv1.2";
	/** The certification type. */ public static final String CERT_TYPE = "x509";
	/** The key type. */ public static final String KEY_TYPE = "RSA";
	/** The store password. */ public static final char[] PASSWORD = "changeit".toCharArray();
	/** The alias of the key. */ public static final String KEY_ALIAS = "Private Key";

	/** The certificate A. */ public static final String CERT_A = "A.crt";
	/** The private key A. */ public static final String KEY_A = "A.rem.pk8";

	/** The certificate K. */ public static final String CERT_K = "K.crt";
	/** The private key K. */ public static final String KEY_K = "K.rem.pk8";

	/** The certificate B. */ public static final String CERT_B = "B.crt";
	/** The private key B. */ public static final String KEY_B = "B.rem.pk8";

	/** The certificate C. */ public static final String CERT_C = "C.crt";
	/** The private key C. */ public static final String KEY_C = "C.rem.pk8";

	/** The certificate F. */ public static final String CERT_F = "F.crt";
	/** The private key F. */ public static final String KEY_F = "F.rem.pk8";

	/** The certificate H. */ public static final String CERT_H = "H.crt";
	/** The private key H. */ public static final String KEY_H = "H.rem.pk8";

	/** The certificate D. */ public static final String CERT_D = "D.crt";
	/** The private key D. */ public static final String KEY_D = "D.rem.pk8";

	/** The certificate E. */ public static final String CERT_E = "E.crt";
	/** The private key E. */ public static final String KEY_E = "E.rem.pk8";

	/** The certificate G. */ public static final String CERT_G = "G.crt";
	/** The private key G. */ public static final String KEY_G = "G.rem.pk8";

	// @formatter:on
	private PkiTest() {
		// private constructor
	}

	/**
	 * Returns a certificate.
	 *
	 * @param resource
	 *            name of the certificate.
	 *
	 * @return a certificate.
	 *
	 * @throws IOException
	 *             on error.
	 * @throws GeneralSecurityException
	 *             on error.
	 */
	public static final Certificate getCertificate(String resource) throws IOException, GeneralSecurityException {
		CertificateFactory factory = CertificateFactory.getInstance(PkiTest.CERT_TYPE);

		// Relative names resolve against this class's package, so the files must sit beside
		// PkiTest on the classpath.
		try (InputStream in = PkiTest.class.getResourceAsStream(resource)) {
			// Parses exactly one certificate from the stream.
			return factory.generateCertificate(in);
		}
	}

	/**
	 * Returns a private key.
	 *
	 * @param resource
	 *            name of the private key.
	 *
	 * @return a private key.
	 *
	 * @throws IOException
	 *             on error.
	 * @throws GeneralSecurityException
	 *             on error.
	 */
	public static PrivateKey getPrivateKey(String resource) throws IOException, GeneralSecurityException {
		KeyFactory kf = KeyFactory.getInstance(PkiTest.KEY_TYPE);

		KeySpec key;

		try (InputStream in = PkiTest.class.getResourceAsStream(resource)) {
			// 2048 is only the initial size and chunk size; the loop copies until read returns -1,
			// so a 2500-byte key is read as 2048 + 452 bytes.
			try (ByteArrayOutputStream baos = new ByteArrayOutputStream(2048)) {
				byte[] buffer = new byte[2048];
				int read;
				// Zero-length reads are kept looping; only -1 ends the stream.
				while ((read = in.read(buffer)) >= 0) {
					baos.write(buffer, 0, read);
				}
				byte[] bytes = baos.toByteArray();
				// The file must hold an unencrypted PKCS#8 key in binary DER form, not PEM text.
				key = new PKCS8EncodedKeySpec(bytes);
			}
		}

		// Throws a GeneralSecurityException when the bytes are not an RSA key in PKCS#8 form.
		return kf.generatePrivate(key);
	}
}

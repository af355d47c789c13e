/*
 * Stand-in for the device's native X.509 support (natives of
 * com.bravetor.crypto.internal.natives.X509CertSupportNatives used by X509CertSupport and
 * X509CertImpl), done by the JDK's CertificateFactory.
 */
package com.bravetor.crypto.internal.hil;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.security.spec.X509EncodedKeySpec;
import java.util.Date;

import ej.bon.Util;
import ej.sni.NativeException;

/**
 * Native X.509 support.
 */
public class X509CertSupportNativesHil {

	private static final String PEM_BEGIN = "-----BEGIN";

	private X509CertSupportNativesHil() {
	}

	private static X509Certificate certificate(byte[] data, int offset, int length) throws GeneralSecurityException {
		CertificateFactory factory = NativeTable.jdk(p -> CertificateFactory.getInstance("X.509", p));
		return (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(data, offset, length));
	}

	/**
	 * Parses a certificate.
	 *
	 * @return 0 for PEM, 1 for DER, -2 when it is not a certificate.
	 */
	public static int parse(byte[] certData, int certDataOfs, int certDataLen) {
		try {
			certificate(certData, certDataOfs, certDataLen);
		} catch (GeneralSecurityException e) {
			return -2;
		}
		String start = new String(certData, certDataOfs, Math.min(certDataLen, PEM_BEGIN.length()),
				StandardCharsets.ISO_8859_1);
		return PEM_BEGIN.equals(start) ? 0 : 1;
	}

	/**
	 * Gets the public key of a certificate.
	 *
	 * @return the key's id.
	 */
	public static int getKeyData(byte[] certData, int certDataLen) {
		try {
			// made again from its encoding, by the provider that has its curve
			PublicKey key = certificate(certData, 0, certDataLen).getPublicKey();
			X509EncodedKeySpec spec = new X509EncodedKeySpec(key.getEncoded());
			return NativeTable.put(NativeTable.jdk(p -> KeyFactory.getInstance(key.getAlgorithm(), p).generatePublic(spec)));
		} catch (GeneralSecurityException e) {
			throw new NativeException(-2, e.toString());
		}
	}

	public static int nativeGetCloseKeyId() {
		return NativeTable.CLOSE_ID;
	}

	/**
	 * Writes the DER encoding of the subject or issuer.
	 *
	 * @return its length (also when the buffer is too small or null, then nothing is written).
	 */
	public static int getX500PrincipalData(byte[] cspData, int cspDataLen, byte[] principalData, int principalDataLen,
			boolean issuer) {
		try {
			X509Certificate certificate = certificate(cspData, 0, cspDataLen);
			byte[] principal = (issuer ? certificate.getIssuerX500Principal() : certificate.getSubjectX500Principal())
					.getEncoded();
			if (principalData != null && principal.length <= principalDataLen) {
				NativeTable.copy(principal, principalData, 0);
			}
			return principal.length;
		} catch (GeneralSecurityException e) {
			return -2;
		}
	}

	/**
	 * Verifies the signature of a certificate with a public key.
	 *
	 * @return 0, or -1 wrong signature, -2 bad certificate, -3 unknown algorithm, -4 bad key.
	 */
	public static int verify(byte[] certData, int certDataLen, int pkId) {
		try {
			X509Certificate certificate = certificate(certData, 0, certDataLen);
			PublicKey key = NativeTable.publicKey(pkId);
			NativeTable.jdk(p -> {
				certificate.verify(key, p);
				return null;
			});
			return 0;
		} catch (SignatureException e) {
			return -1;
		} catch (NoSuchAlgorithmException e) {
			return -3;
		} catch (InvalidKeyException e) {
			return -4;
		} catch (GeneralSecurityException e) {
			return -2;
		}
	}

	/**
	 * Checks the validity period of a certificate at the application time (set by
	 * ej.bon.Util.setCurrentTimeMillis).
	 *
	 * @return 0, -11 expired, -12 not yet valid.
	 */
	public static int checkValidity(byte[] certData, int certDataLen) {
		try {
			X509Certificate certificate = certificate(certData, 0, certDataLen);
			try {
				certificate.checkValidity(new Date(Util.currentTimeMillis()));
				return 0;
			} catch (CertificateExpiredException e) {
				return -11;
			} catch (CertificateNotYetValidException e) {
				return -12;
			}
		} catch (GeneralSecurityException e) {
			return -2;
		}
	}
}

package com.bravetor.crypto.internal.x509;

import com.bravetor.crypto.internal.NativeKey;
import com.bravetor.crypto.internal.SecurityErrorMessages;
import com.bravetor.crypto.internal.natives.X509CertSupportNatives;

import ej.sni.NativeException;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;

/**
 * Helper class for X509CertImpl that abstracts natives calls.
 */
public class X509CertSupport {

	/**
	 * Verifies whether the passed certificate is within the validity period defined by its NotBefore and NotAfter
	 * attributes.
	 *
	 * @param x509Cert
	 *            The certificate to check.
	 *
	 * @throws CertificateExpiredException
	 *             if the certificate has expired.
	 * @throws CertificateNotYetValidException
	 *             if the certificate is not yet valid.
	 */
	public static void checkValidity(X509CertImpl x509Cert) throws CertificateExpiredException,
			CertificateNotYetValidException {
		byte[] data = x509Cert.getEncoded();
		int validityCheckResult = X509CertSupportNatives.checkValidity(data, data.length);
		// Zero means the current time is within NotBefore and NotAfter. Only non-zero codes are
		// inspected.
		if (validityCheckResult != 0) {
			// -11: certificate expired, -12: certificate not yet valid
			if (validityCheckResult == -11) {
				throw new CertificateExpiredException(SecurityErrorMessages.messageAt((short) 64));
			} else if (validityCheckResult == -12) {
				throw new CertificateNotYetValidException(SecurityErrorMessages.messageAt((short) 65));
			} else {
				// Any other non-zero code is neither expiry nor not-yet-valid. It is raised
				// unchecked, and the code is kept in the message.
				throw new IllegalStateException(SecurityErrorMessages.messageAt((short) 66, validityCheckResult));
			}
		}
	}

	/**
	 * Parses the passed certificate.
	 *
	 * @param x509Cert
	 *            The certificate to parse.
	 *
	 * @return the encoding format of the certificate: DER or PEM.
	 *
	 * @throws CertificateException
	 *             if the certificate is not parsable.
	 * @throws IOException
	 *             if cannot parse or determine the certificate format.
	 */
	public static X509CertImpl.EncodedFormat parse(X509CertImpl x509Cert) throws CertificateException, IOException {
		byte[] data = x509Cert.getEncoded();
		// The whole encoding is parsed, from offset 0. Any negative result means the data could
		// not be parsed.
		int ret = X509CertSupportNatives.parse(data, 0, data.length);
		if (ret < 0) {
			throw new IOException(SecurityErrorMessages.messageAt((short) 67));
		}
		// 0 maps to PEM and 1 maps to DER. Any other non-negative code is an unknown format and is
		// reported as an IOException, like a parse failure.
		switch (ret) {
		case 0:
			return X509CertImpl.EncodedFormat.PEM;
		case 1:
			return X509CertImpl.EncodedFormat.DER;
		default:
			throw new IOException(SecurityErrorMessages.messageAt((short) 68));
		}
	}

	/**
	 * Verifies that the certificate was signed using the private key that corresponds to the specified public key.
	 *
	 * @param x509Cert
	 *            The certificate to verify.
	 * @param key
	 *            The key to use to verify the certificate.
	 *
	 * @throws CertificateException
	 *             if encoding errors are detected on the certificate.
	 * @throws NoSuchAlgorithmException
	 *             if an unexpected algorithm is detected on the certificate.
	 * @throws InvalidKeyException
	 *             if the wrong key is specified.
	 * @throws SignatureException
	 *             if the signature is wrong.
	 * @throws NativeException
	 *             if a Natives Exception is thrown.
	 */
	public static void verify(X509CertImpl x509Cert, PublicKey key) throws CertificateException,
			NoSuchAlgorithmException, InvalidKeyException, SignatureException {
		byte[] data = x509Cert.getEncoded();
		// The key must be a NativeKey, because only its native handle is handed to the check. Any
		// other key type fails the cast.
		int result = X509CertSupportNatives.verify(data, data.length, ((NativeKey) key).getNativeId());
		// Each known negative code maps to the checked exception the verify contract declares.
		// These exceptions carry no message.
		switch (result) {
		case 0:
			return;
		case -1:
			throw new SignatureException();
		case -2:
			throw new CertificateException();
		case -3:
			throw new NoSuchAlgorithmException();
		case -4:
			throw new InvalidKeyException();

		default:
			// Unknown codes surface as NativeException, which carries the raw result for
			// diagnosis.
			throw new NativeException(result, "native code returned an unknown error");//$NON-NLS-1$
		}
	}
}

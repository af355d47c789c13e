package com.bravetor.crypto.internal.x509;

import com.bravetor.crypto.internal.NativePublicKey;
import com.bravetor.crypto.internal.NativeReference;
import com.bravetor.crypto.internal.natives.X509CertSupportNatives;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Date;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * An X.509 certificate over the bytes it was read from, PEM or DER, which the native side parses, checks and
 * verifies. The members that have no native counterpart are not supported.
 */
public class X509CertImpl extends X509Certificate {

	private static final long serialVersionUID = 1L;

	/**
	 * The encodings of a certificate.
	 */
	public enum EncodedFormat {
		/** Base64 text between BEGIN and END lines. */
		PEM,
		/** Binary DER. */
		DER
	}

	private static final String RSA_OID = "1.2.840.113549.1.1.1"; //$NON-NLS-1$
	private static final String EC_OID = "1.2.840.10045.2.1"; //$NON-NLS-1$

	private final byte[] encoded;

	/**
	 * Creates a certificate.
	 *
	 * @param encoded
	 *            the certificate, PEM or DER.
	 * @throws CertificateException
	 *             if it can't be parsed.
	 */
	public X509CertImpl(byte[] encoded) throws CertificateException {
		this.encoded = encoded.clone();
		try {
			X509CertSupport.parse(this);
		} catch (IOException e) {
			throw new CertificateException(e);
		}
	}

	/**
	 * Gets the certificate in the encoding it was read from.
	 *
	 * @return the bytes, PEM or DER.
	 */
	@Override
	public byte[] getEncoded() {
		return this.encoded.clone();
	}

	@Override
	public void checkValidity() throws CertificateExpiredException, CertificateNotYetValidException {
		X509CertSupport.checkValidity(this);
	}

	@Override
	public void verify(PublicKey key)
			throws CertificateException, NoSuchAlgorithmException, InvalidKeyException, SignatureException {
		X509CertSupport.verify(this, key);
	}

	@Override
	public void verify(PublicKey key, String sigProvider)
			throws CertificateException, NoSuchAlgorithmException, InvalidKeyException, SignatureException {
		X509CertSupport.verify(this, key);
	}

	@Override
	public PublicKey getPublicKey() {
		NativeReference nativeRef = new NativeReference(
				X509CertSupportNatives.getKeyData(this.encoded, this.encoded.length),
				X509CertSupportNatives.nativeGetCloseKeyId());
		// the algorithm is the one named in the key's subject public key info
		String oid = new X509KeyImpl(new NativePublicKey(nativeRef, null).getEncoded()).getAlgorithm();
		String algorithm = RSA_OID.equals(oid) ? "RSA" : EC_OID.equals(oid) ? "EC" : oid; //$NON-NLS-1$ //$NON-NLS-2$
		return new NativePublicKey(nativeRef, algorithm);
	}

	@Override
	public X500Principal getSubjectX500Principal() {
		return getPrincipal(false);
	}

	@Override
	public X500Principal getIssuerX500Principal() {
		return getPrincipal(true);
	}

	private X500Principal getPrincipal(boolean issuer) {
		// the name is a part of the certificate, so it fits in a buffer of the certificate's size
		byte[] name = new byte[this.encoded.length];
		int length = X509CertSupportNatives.getX500PrincipalData(this.encoded, this.encoded.length, name, name.length,
				issuer);
		if (length < 0) {
			throw new IllegalStateException();
		}
		return new X500Principal(Arrays.copyOf(name, length));
	}

	@Override
	public Principal getSubjectDN() {
		return getSubjectX500Principal();
	}

	@Override
	public Principal getIssuerDN() {
		return getIssuerX500Principal();
	}

	@Override
	public String toString() {
		return "X.509 certificate of " + getSubjectX500Principal().getName(); //$NON-NLS-1$
	}

	@Override
	public void checkValidity(Date date) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int getVersion() {
		throw new UnsupportedOperationException();
	}

	@Override
	public BigInteger getSerialNumber() {
		throw new UnsupportedOperationException();
	}

	@Override
	public Date getNotBefore() {
		throw new UnsupportedOperationException();
	}

	@Override
	public Date getNotAfter() {
		throw new UnsupportedOperationException();
	}

	@Override
	public byte[] getTBSCertificate() {
		throw new UnsupportedOperationException();
	}

	@Override
	public byte[] getSignature() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getSigAlgName() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getSigAlgOID() {
		throw new UnsupportedOperationException();
	}

	@Override
	public byte[] getSigAlgParams() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean[] getIssuerUniqueID() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean[] getSubjectUniqueID() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean[] getKeyUsage() {
		throw new UnsupportedOperationException();
	}

	@Override
	public int getBasicConstraints() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean hasUnsupportedCriticalExtension() {
		throw new UnsupportedOperationException();
	}

	@Override
	public Set<String> getCriticalExtensionOIDs() {
		throw new UnsupportedOperationException();
	}

	@Override
	public Set<String> getNonCriticalExtensionOIDs() {
		throw new UnsupportedOperationException();
	}

	@Override
	public byte[] getExtensionValue(String oid) {
		throw new UnsupportedOperationException();
	}
}

package com.bravetor.crypto.internal.signature;

import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.ProviderException;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.SignatureSpi;

/**
 * A signature over a message digest: the data is hashed here, then the digest is signed or verified by the hooks.
 */
public abstract class AbstractSignatureSpi extends SignatureSpi {

	private final MessageDigest digest;

	/**
	 * Creates a signature.
	 *
	 * @param digestAlgorithm
	 *            the standard name of the digest that hashes the data.
	 */
	protected AbstractSignatureSpi(String digestAlgorithm) {
		try {
			this.digest = MessageDigest.getInstance(digestAlgorithm);
		} catch (NoSuchAlgorithmException e) {
			throw new ProviderException(e);
		}
	}

	/**
	 * Verifies a signature.
	 *
	 * @param signature
	 *            the signature.
	 * @param digest
	 *            the digest of the data.
	 * @return whether the signature is valid.
	 */
	protected abstract boolean implVerify(byte[] signature, byte[] digest);

	/**
	 * Signs a digest.
	 *
	 * @param digest
	 *            the digest of the data.
	 * @return the signature.
	 */
	protected abstract byte[] implSign(byte[] digest);

	/**
	 * Sets the key of the next operation; the other one is <code>null</code>.
	 *
	 * @param publicKey
	 *            the key that verifies, or <code>null</code>.
	 * @param privateKey
	 *            the key that signs, or <code>null</code>.
	 * @throws InvalidKeyException
	 *             if the key is refused.
	 */
	protected abstract void setKeys(PublicKey publicKey, PrivateKey privateKey) throws InvalidKeyException;

	@Override
	protected void engineInitVerify(PublicKey publicKey) throws InvalidKeyException {
		setKeys(publicKey, null);
		this.digest.reset();
	}

	@Override
	protected void engineInitSign(PrivateKey privateKey) throws InvalidKeyException {
		setKeys(null, privateKey);
		this.digest.reset();
	}

	@Override
	protected void engineUpdate(byte b) throws SignatureException {
		this.digest.update(b);
	}

	@Override
	protected void engineUpdate(byte[] b, int off, int len) throws SignatureException {
		this.digest.update(b, off, len);
	}

	@Override
	protected byte[] engineSign() throws SignatureException {
		return implSign(this.digest.digest());
	}

	@Override
	protected boolean engineVerify(byte[] sigBytes) throws SignatureException {
		return implVerify(sigBytes, this.digest.digest());
	}

	@Override
	@Deprecated
	protected void engineSetParameter(String param, Object value) throws InvalidParameterException {
		throw new InvalidParameterException(param);
	}

	@Override
	@Deprecated
	protected Object engineGetParameter(String param) throws InvalidParameterException {
		throw new InvalidParameterException(param);
	}
}

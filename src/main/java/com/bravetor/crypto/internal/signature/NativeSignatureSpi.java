package com.bravetor.crypto.internal.signature;

import com.bravetor.crypto.internal.NativePrivateKey;
import com.bravetor.crypto.internal.NativePublicKey;

import ej.sni.NativeException;

import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * {@link AbstractSignatureSpi} implementation using SNI natives.
 *
 */
public class NativeSignatureSpi extends AbstractSignatureSpi {

	/**
	 * Identifies the algorithm to every native sign and verify call. It is fixed at construction.
	 */
	private final int nativeAlgorithmId;

	private NativePublicKey publicKey;
	private NativePrivateKey privateKey;

	private static final int DEFAULT_MAX_SIGNATURE_SIZE = 512;
	private static final String MAX_SIGNATURE_SIZE_PROPERTY = "com.bravetor.security.signature.max.size"; //$NON-NLS-1$

	/**
	 * Create an instance of {@link NativeSignatureSpi} using a native algorithm identifier and the digest algorithm
	 * name.
	 *
	 * @param nativeAlgorithmId
	 *            the native algorithm identifier.
	 * @param messageDigestAlgorithmName
	 *            the digest algorithm name.
	 */
	public NativeSignatureSpi(int nativeAlgorithmId, String messageDigestAlgorithmName) {
		super(messageDigestAlgorithmName);
		this.nativeAlgorithmId = nativeAlgorithmId;
	}

	@Override
	protected boolean implVerify(byte[] sigBytes, byte[] digestValue) {
		// Needs a public key set through setKeys. The signature and digest are passed with their
		// full array lengths.
		return nativeVerify(this.nativeAlgorithmId, sigBytes, sigBytes.length, this.publicKey.getNativeId(), digestValue,
				digestValue.length);
	}

	@Override
	protected byte[] implSign(byte[] digestValue) {
		// The property is read on every call, so a change takes effect on the next signature. When
		// it is unset, 512 bytes are allocated.
		int maxSize = Integer.getInteger(MAX_SIGNATURE_SIZE_PROPERTY, DEFAULT_MAX_SIGNATURE_SIZE);

		// The buffer must be at least as large as the longest signature the native algorithm can
		// produce. The native call writes into it and returns the real length.
		byte[] sigBytes = new byte[maxSize];
		int sigLen = nativeSign(this.nativeAlgorithmId, sigBytes, sigBytes.length, this.privateKey.getNativeId(),
				digestValue, digestValue.length);

		// Only the produced bytes are returned. For example, a 256-byte signature is copied out of
		// the 512-byte buffer.
		byte[] signature = new byte[sigLen];
		System.arraycopy(sigBytes, 0, signature, 0, sigLen);
		return signature;
	}

	@Override
	protected void setKeys(PublicKey publicKey, PrivateKey privateKey) throws InvalidKeyException {
		// Keys from another provider fail the cast and are reported as InvalidKeyException. A null
		// argument passes the cast and is stored as null. implVerify uses only publicKey and
		// implSign uses only privateKey.
		try {
			this.publicKey = (NativePublicKey) publicKey;
			this.privateKey = (NativePrivateKey) privateKey;
		} catch (ClassCastException e) {
			throw new InvalidKeyException(e);
		}
	}

	/*
	 * JNI
	 */

	/**
	 * Returns the signature algorithm identifier given an algorithm name.
	 *
	 * @param algorithm
	 *            name of the algorithm.
	 * @param output
	 *            the byte array that will be filled with the OID of the algorithm.
	 * @param outputSize
	 *            the size allocated for the OID.
	 * @return the signature algorithm identifier.
	 */
	public static native int nativeGetAlgorithmDescription(byte[] algorithm, byte[] output, int outputSize);

	/**
	 * Verify a message digest against a signature using the native layer.
	 *
	 * @param algId
	 *            the algorithm identifier.
	 * @param signature
	 *            the signature to check.
	 * @param signatureLength
	 *            the length of the signature buffer.
	 * @param keyId
	 *            the handler of the key to use for the verification.
	 * @param digest
	 *            the digest to verify.
	 * @param digestSize
	 *            the digest length.
	 * @return true if the verification succeed, otherwise false.
	 * @throws NativeException
	 *             if an error occurred during signature verification.
	 */
	private static native boolean nativeVerify(int algId, byte[] signature, int signatureLength, int keyId,
			byte[] digest, int digestSize) throws NativeException;

	/**
	 * Sign a message digest using the native layer.
	 *
	 * @param algId
	 *            the algorithm identifier.
	 * @param signature
	 *            the buffer receiving the signature.
	 * @param signatureLength
	 *            the length of the signature buffer.
	 * @param keyId
	 *            the handler of the key to use for signing.
	 * @param digest
	 *            the digest to sign.
	 * @param digestSize
	 *            the digest length.
	 * @return the signature size.
	 * @throws NativeException
	 *             if an error occurred during signature operation.
	 */
	private static native int nativeSign(int algId, byte[] signature, int signatureLength, int keyId, byte[] digest,
			int digestSize) throws NativeException;

	/**
	 * Retrieves the OID of the given signature algorithm.
	 *
	 * @param oid
	 *            the byte array that will be filled with the OID of the algorithm.
	 * @param algorithm
	 *            the algorithm to get the OID from.
	 * @param oidLength
	 *            the size allocated for the OID.
	 * @throws NativeException
	 *             if a native error occurred.
	 */
	public static native void getAlgOID(byte[] oid, byte[] algorithm, int oidLength) throws NativeException;

}

/*
 * Stand-in for the platform's key agreement natives (com.bravetor.crypto.internal.sni.KeyAgreementNatives):
 * the native declarations that com.bravetor.crypto.internal.KeyAgreement calls. No native library implements them
 * yet, so a call throws UnsatisfiedLinkError.
 */
package com.bravetor.crypto.internal.sni;

/**
 * Native key agreement.
 */
public class KeyAgreementNatives {

	private KeyAgreementNatives() {
	}

	/**
	 * Gets the id of a key agreement algorithm.
	 *
	 * @param algorithm
	 *            the algorithm name, as a C string.
	 * @return the id, negative if the algorithm is unknown.
	 */
	public static native int getAlgorithmId(byte[] algorithm);

	/**
	 * Gets the largest size of the secret agreed by two keys.
	 *
	 * @param algorithmId
	 *            the algorithm id.
	 * @param privateKeyId
	 *            the native id of the local private key.
	 * @param publicKeyId
	 *            the native id of the remote public key.
	 * @return the size in bytes, negative if the keys don't suit the algorithm.
	 */
	public static native int getMaxSize(int algorithmId, int privateKeyId, int publicKeyId);

	/**
	 * Generates the agreed secret.
	 *
	 * @param algorithmId
	 *            the algorithm id.
	 * @param privateKeyId
	 *            the native id of the local private key.
	 * @param publicKeyId
	 *            the native id of the remote public key.
	 * @param secret
	 *            the output buffer.
	 * @return the secret length, -2 when out of native memory, another negative code on error.
	 */
	public static native int generateSecret(int algorithmId, int privateKeyId, int publicKeyId, byte[] secret);
}

/*
 * Generates key pairs in native code for one algorithm, using a key size, public exponent and
 * curve name that start at 1024, 65537 and "secp521r1" and are changed by the initialize methods.
 * Each generateKeyPair call passes all three to native code and wraps the single returned handle
 * in one NativeReference shared by both keys of the pair.
 */
package com.bravetor.crypto.internal.keypairgen;

import com.bravetor.crypto.internal.NativePrivateKey;
import com.bravetor.crypto.internal.NativePublicKey;
import com.bravetor.crypto.internal.NativeReference;

import ej.sni.SNI;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.RSAKeyGenParameterSpec;

/**
 * Native wrapper to implement a {@link KeyPairGenerator}.
 */
public class NativeKeyPairGeneratorSpi extends KeyPairGenerator {
	// Id of the native algorithm.
	private final int nativeAlgorithmId;
	/**
	 * All three settings are sent to native code on every generation, whatever the algorithm.
	 */
	private int keySize;
	private int publicExponent;
	private String stdName;
	
	/**
	 * Creates a new NativeKeyPairGeneratorSpi wrapping the native algorithm identified by
	 * the given id.
	 * @param nativeAlgorithmId Identifier of the native algorithm.
	 * @param algorithm The algorithm standard name.
	 */
	public NativeKeyPairGeneratorSpi(int nativeAlgorithmId, String algorithm) {
		super(algorithm);
		this.nativeAlgorithmId = nativeAlgorithmId;
		this.keySize = 1024;
		this.publicExponent = 65537;
		this.stdName = "secp521r1";
	}
	
	@Override
	public KeyPair generateKeyPair() {
		byte[] stdNameBytes = SNI.toCString(this.stdName);
		NativeReference sharedNativeRef = new NativeReference(nativeGenerateKeyPair(this.nativeAlgorithmId, this.keySize,
				this.publicExponent, stdNameBytes), nativeGetCloseId(this.nativeAlgorithmId));
		// Both keys hold the same NativeReference, so the public and private key refer to one
		// native key pair handle.
		NativePrivateKey privateKey = new NativePrivateKey(sharedNativeRef, getAlgorithm());
		NativePublicKey publicKey = new NativePublicKey(sharedNativeRef, getAlgorithm());
		return new KeyPair(publicKey, privateKey);
	}

	@Override
	public void initialize(int keysize, SecureRandom random) {
		// Only the size changes; the SecureRandom argument is not used, and the exponent and curve
		// name keep their values.
		this.keySize = keysize;
	}

	@Override
	public void initialize(AlgorithmParameterSpec params, SecureRandom random)
			throws InvalidAlgorithmParameterException {
		if (params instanceof RSAKeyGenParameterSpec) {
			RSAKeyGenParameterSpec p = (RSAKeyGenParameterSpec) params;
			this.keySize = p.getKeysize();
			// The BigInteger exponent is converted with intValue(); an RSA spec leaves the curve
			// name unchanged, and an EC spec leaves size and exponent unchanged.
			this.publicExponent = p.getPublicExponent().intValue();
		} else if (params instanceof ECGenParameterSpec) {
			this.stdName = ((ECGenParameterSpec) params).getName();
		} else {
			throw new InvalidAlgorithmParameterException();
		}
	}

	/**
	 * Gets algorithm native description.
	 * @param algorithm The algorithm.
	 */
	public static native int nativeGetAlgorithm(byte[] algorithm);

	private static native int nativeGenerateKeyPair(int algId, int keySize, int publicExponent, byte[] stdName);
	
	private static native int nativeGetCloseId(int algId);
}

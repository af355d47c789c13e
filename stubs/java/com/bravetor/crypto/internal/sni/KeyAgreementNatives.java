/*
 * Stand-in for the platform's key agreement natives (com.bravetor.crypto.internal.sni.KeyAgreementNatives), called
 * by com.bravetor.crypto.internal.KeyAgreement, done in Java: the JDK's KeyAgreement on keys of the native crypto
 * stand-in's table.
 */
package com.bravetor.crypto.internal.sni;

import java.security.GeneralSecurityException;
import java.security.PrivateKey;

import com.bravetor.crypto.internal.hil.NativeTable;

import ej.sni.SNI;

/**
 * Key agreement natives.
 */
public class KeyAgreementNatives {

	private KeyAgreementNatives() {
	}

	/**
	 * Gets the id of a key agreement algorithm.
	 *
	 * @return the id, or -1 when the JDK can't do it.
	 */
	public static int getAlgorithmId(byte[] algorithm) {
		String name = SNI.toJavaString(algorithm);
		return NativeTable.has(p -> javax.crypto.KeyAgreement.getInstance(name, p)) ? NativeTable.algorithmId(name) : -1;
	}

	/**
	 * Gets the largest secret size: the private key's field size.
	 */
	public static int getMaxSize(int algorithmId, int privateKeyId, int publicKeyId) {
		return NativeTable.outputSize(NativeTable.privateKey(privateKeyId));
	}

	/**
	 * Writes the shared secret.
	 *
	 * @return its length, or -1 when the keys don't match.
	 */
	public static int generateSecret(int algorithmId, int privateKeyId, int publicKeyId, byte[] secret) {
		try {
			String name = NativeTable.algorithm(algorithmId);
			PrivateKey privateKey = NativeTable.privateKey(privateKeyId);
			return NativeTable.copy(NativeTable.jdk(p -> {
				javax.crypto.KeyAgreement agreement = javax.crypto.KeyAgreement.getInstance(name, p);
				agreement.init(privateKey);
				agreement.doPhase(NativeTable.publicKey(publicKeyId), true);
				return agreement.generateSecret();
			}), secret, 0);
		} catch (GeneralSecurityException e) {
			return -1;
		}
	}
}

/*
 * Stand-in for the device's native RSA ciphers (natives of
 * com.bravetor.crypto.internal.cipher.NativeRSACipherSpi), done by the JDK's Cipher.
 */
package com.bravetor.crypto.internal.hil;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.spec.MGF1ParameterSpec;
import java.util.Arrays;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

/**
 * Native RSA ciphers: "RSA/ECB/PKCS1Padding" and "RSA/ECB/OAEPWith<digest>AndMGF1Padding".
 */
public class NativeRSACipherSpiHil {

	/**
	 * The paddings, by code.
	 */
	private static final String[] PADDINGS = { "NOPADDING", "PKCS1PADDING", "OAEP" };

	/**
	 * The OAEP digests, by code (0 when there is none).
	 */
	private static final String[] HASHES = { "", "SHA-1", "SHA-224", "SHA-256", "SHA-384", "SHA-512" };

	private NativeRSACipherSpiHil() {
	}

	/**
	 * Gets the id of a transformation and writes its padding code and OAEP digest code.
	 *
	 * @return the id, or -1 when it is not an RSA transformation the JDK can do.
	 */
	public static int nativeGetTransformationDescription(byte[] cString, byte[] description) {
		String transformation = NativeTable.string(cString);
		String[] parts = transformation.toUpperCase(Locale.ROOT).split("/");
		if (parts.length != 3 || !"RSA".equals(parts[0])
				|| !NativeTable.has(p -> Cipher.getInstance(transformation, p))) {
			return -1;
		}
		int padding = parts[2].startsWith("OAEPWITH") ? 2 : Arrays.asList(PADDINGS).indexOf(parts[2]);
		int hash = padding == 2 ? Arrays.asList(HASHES).indexOf(parts[2].substring(8, parts[2].indexOf("AND"))) : 0;
		if (padding == -1 || hash == -1) {
			return -1;
		}
		NativeTable.writeInt(description, 0, padding);
		NativeTable.writeInt(description, 4, hash);
		return NativeTable.algorithmId(transformation);
	}

	/**
	 * Starts a context: decryption with a private key, encryption with a public key. An OAEP digest
	 * other than the transformation's is used for OAEP and MGF1.
	 */
	public static int nativeInit(int transformationId, boolean forUnwrap, int keyId, int paddingType, int hash)
			throws GeneralSecurityException {
		String transformation = NativeTable.algorithm(transformationId);
		Cipher cipher = NativeTable.jdk(p -> Cipher.getInstance(transformation, p));
		Key key = forUnwrap ? NativeTable.privateKey(keyId) : NativeTable.publicKey(keyId);
		int mode = forUnwrap ? Cipher.DECRYPT_MODE : Cipher.ENCRYPT_MODE;
		if (paddingType == 2 && !transformation.toUpperCase(Locale.ROOT).contains(HASHES[hash])) {
			cipher.init(mode, key, new OAEPParameterSpec(HASHES[hash], "MGF1", new MGF1ParameterSpec(HASHES[hash]),
					PSource.PSpecified.DEFAULT));
		} else {
			cipher.init(mode, key);
		}
		return NativeTable.put(cipher);
	}

	/**
	 * Encrypts (or, with a decrypting context, decrypts) one block.
	 *
	 * @return the output length, or -1 when the JDK refuses it.
	 */
	public static int nativeEncrypt(int transformationId, int id, byte[] input, int inputOffset, int inputLength,
			byte[] output, int outputOffset) {
		try {
			return NativeTable.copy(NativeTable.get(id, Cipher.class).doFinal(input, inputOffset, inputLength), output,
					outputOffset);
		} catch (GeneralSecurityException e) {
			return -1;
		}
	}

	public static int nativeDecrypt(int transformationId, int id, byte[] input, int inputOffset, int inputLength,
			byte[] output, int outputOffset) {
		return nativeEncrypt(transformationId, id, input, inputOffset, inputLength, output, outputOffset);
	}

	public static void nativeClose(int transformationId, int id) {
		NativeTable.close(id);
	}

	public static int nativeGetCloseId(int transformationId) {
		return NativeTable.CLOSE_ID;
	}
}

/*
 * Stand-in for the device's native AES key wrap (natives of
 * com.bravetor.crypto.internal.cipher.NativeAESWrapCipherSpi), done by the JDK's AESWrap cipher.
 */
package com.bravetor.crypto.internal.hil;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

/**
 * Native AES key wrap.
 */
public class NativeAESWrapCipherSpiHil {

	private NativeAESWrapCipherSpiHil() {
	}

	/**
	 * Gets the id of an AES key wrap transformation.
	 *
	 * @return the id, or -1 when it is not one.
	 */
	public static int nativeGetTransformation(byte[] transformation) {
		String name = NativeTable.string(transformation);
		if (!name.toUpperCase(Locale.ROOT).startsWith("AESWRAP") || !NativeTable.has(p -> Cipher.getInstance(name, p))) {
			return -1;
		}
		return NativeTable.algorithmId(name);
	}

	public static int nativeInit(int nativeTransformationId, boolean forUnwrap, int keyId) throws GeneralSecurityException {
		String name = NativeTable.algorithm(nativeTransformationId);
		Cipher cipher = NativeTable.jdk(p -> Cipher.getInstance(name, p));
		cipher.init(forUnwrap ? Cipher.UNWRAP_MODE : Cipher.WRAP_MODE, NativeTable.get(keyId, SecretKey.class));
		return NativeTable.put(cipher);
	}

	/**
	 * Wraps a key.
	 *
	 * @return the wrapped key's length.
	 */
	public static int nativeWrap(int nativeTransformationId, int id, int keyId, byte[] output, int outputOffset,
			int keySize, byte[] algoCString) throws GeneralSecurityException {
		byte[] wrapped = NativeTable.get(id, Cipher.class).wrap(NativeTable.get(keyId, SecretKey.class));
		return NativeTable.copy(wrapped, output, outputOffset);
	}

	/**
	 * Unwraps a key.
	 *
	 * @return the id of the unwrapped secret key.
	 */
	public static int nativeUnWrap(int nativeTransformationId, int id, byte[] input, int inputOffset, int inputLength,
			byte[] algoCString) throws GeneralSecurityException {
		byte[] wrapped = Arrays.copyOfRange(input, inputOffset, inputOffset + inputLength);
		return NativeTable.put(NativeTable.get(id, Cipher.class).unwrap(wrapped, NativeTable.string(algoCString),
				Cipher.SECRET_KEY));
	}

	public static void nativeClose(int nativeTransformationId, int id) {
		NativeTable.close(id);
	}

	public static int nativeGetCloseId(int nativeTransformationId) {
		return NativeTable.CLOSE_ID;
	}
}

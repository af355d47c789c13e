/*
 * Stand-in for the device's native private keys (natives of
 * com.bravetor.crypto.internal.NativePrivateKey): the JDK key of a native id, encoded in PKCS#8.
 */
package com.bravetor.crypto.internal.hil;

/**
 * Native private keys.
 */
public class NativePrivateKeyHil {

	private NativePrivateKeyHil() {
	}

	public static int nativeGetEncodedMaxSize(int nativeId) {
		return NativeTable.privateKey(nativeId).getEncoded().length;
	}

	public static int nativeGetEncoded(int nativeId, byte[] output, int outputSize) {
		return NativeTable.copy(NativeTable.privateKey(nativeId).getEncoded(), output, 0);
	}

	public static int nativeGetOutputSize(int nativeId) {
		return NativeTable.outputSize(NativeTable.privateKey(nativeId));
	}
}

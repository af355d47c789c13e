/*
 * Stand-in for the device's native public keys (natives of
 * com.bravetor.crypto.internal.NativePublicKey): the JDK key of a native id, encoded in X.509.
 */
package com.bravetor.crypto.internal.hil;

/**
 * Native public keys.
 */
public class NativePublicKeyHil {

	private NativePublicKeyHil() {
	}

	public static int nativeGetEncodedMaxSize(int nativeId) {
		return NativeTable.publicKey(nativeId).getEncoded().length;
	}

	public static int nativeGetEncoded(int nativeId, byte[] output, int outputSize) {
		return NativeTable.copy(NativeTable.publicKey(nativeId).getEncoded(), output, 0);
	}

	public static int nativeGetOutputSize(int nativeId) {
		return NativeTable.outputSize(NativeTable.publicKey(nativeId));
	}
}

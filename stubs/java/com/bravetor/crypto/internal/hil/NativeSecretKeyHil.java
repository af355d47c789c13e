/*
 * Stand-in for the device's native secret keys (natives of
 * com.bravetor.crypto.internal.secretkey.NativeSecretKey): JDK secret keys, encoded raw.
 */
package com.bravetor.crypto.internal.hil;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Native secret keys.
 */
public class NativeSecretKeyHil {

	private NativeSecretKeyHil() {
	}

	public static int nativeGetEncodedMaxSize(int nativeId) {
		return NativeTable.get(nativeId, SecretKey.class).getEncoded().length;
	}

	public static int nativeGetEncoded(int nativeId, byte[] output, int outputLength) {
		return NativeTable.copy(NativeTable.get(nativeId, SecretKey.class).getEncoded(), output, 0);
	}

	public static int nativeCreate(byte[] rawKey, int rawKeyLength, byte[] algorithm) {
		return NativeTable.put(new SecretKeySpec(rawKey, 0, rawKeyLength, NativeTable.string(algorithm)));
	}

	public static int nativeGetCloseId() {
		return NativeTable.CLOSE_ID;
	}
}

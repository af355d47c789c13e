/*
 * Stand-in for the device's native random generator (natives of
 * com.bravetor.crypto.internal.securerandom.NativeSecureRandomSpi), done by the JDK's DRBG.
 */
package com.bravetor.crypto.internal.hil;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

/**
 * Native random generators.
 */
public class NativeSecureRandomSpiHil {

	private NativeSecureRandomSpiHil() {
	}

	private static SecureRandom random(int nativeId) {
		return NativeTable.get(nativeId, SecureRandom.class);
	}

	public static int nativeInit() throws GeneralSecurityException {
		return NativeTable.put(NativeTable.jdk(p -> SecureRandom.getInstance("DRBG", p)));
	}

	public static void nativeSetSeed(int nativeId, byte[] seed, int seedLength) {
		byte[] bytes = new byte[seedLength];
		System.arraycopy(seed, 0, bytes, 0, seedLength);
		random(nativeId).setSeed(bytes);
	}

	public static void nativeNextBytes(int nativeId, byte[] bytes, int length) {
		byte[] random = new byte[length];
		random(nativeId).nextBytes(random);
		System.arraycopy(random, 0, bytes, 0, length);
	}

	public static void nativeGenerateSeed(int nativeId, byte[] seed, int numBytes) {
		System.arraycopy(random(nativeId).generateSeed(numBytes), 0, seed, 0, numBytes);
	}

	public static void nativeClose(int nativeId) {
		NativeTable.close(nativeId);
	}

	public static int nativeGetCloseId() {
		return NativeTable.CLOSE_ID;
	}
}

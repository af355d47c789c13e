/*
 * Stand-in for the device's native message digests (natives of
 * com.bravetor.crypto.internal.digest.NativeMessageDigestSpi), done by the JDK's MessageDigest.
 */
package com.bravetor.crypto.internal.hil;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

/**
 * Native message digests.
 */
public class NativeMessageDigestSpiHil {

	private NativeMessageDigestSpiHil() {
	}

	private static MessageDigest digest(int algId) throws GeneralSecurityException {
		String name = NativeTable.algorithm(algId);
		return NativeTable.jdk(p -> MessageDigest.getInstance(name, p));
	}

	public static int nativeGetAlgorithmDescription(byte[] algorithm, byte[] description) throws GeneralSecurityException {
		String name = NativeTable.string(algorithm);
		if (!NativeTable.has(p -> MessageDigest.getInstance(name, p))) {
			return -1;
		}
		int algId = NativeTable.algorithmId(name);
		NativeTable.writeInt(description, 0, digest(algId).getDigestLength());
		return algId;
	}

	public static int nativeInit(int algId) throws GeneralSecurityException {
		return NativeTable.put(digest(algId));
	}

	public static void nativeClose(int algId, int nativeId) {
		NativeTable.close(nativeId);
	}

	public static void nativeUpdate(int algId, int nativeId, byte[] b, int ofs, int len) {
		NativeTable.get(nativeId, MessageDigest.class).update(b, ofs, len);
	}

	public static void nativeDigest(int algId, int nativeId, byte[] out, int ofs, int len) throws GeneralSecurityException {
		NativeTable.get(nativeId, MessageDigest.class).digest(out, ofs, len);
	}

	public static int nativeGetCloseId(int algId) {
		return NativeTable.CLOSE_ID;
	}
}

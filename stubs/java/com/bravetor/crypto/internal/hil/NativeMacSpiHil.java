/*
 * Stand-in for the device's native MACs (natives of com.bravetor.crypto.internal.mac.NativeMacSpi),
 * done by the JDK's Mac.
 */
package com.bravetor.crypto.internal.hil;

import java.security.GeneralSecurityException;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import ej.sni.NativeException;

/**
 * Native MACs.
 */
public class NativeMacSpiHil {

	private NativeMacSpiHil() {
	}

	private static Mac mac(int algId) throws GeneralSecurityException {
		String name = NativeTable.algorithm(algId);
		return NativeTable.jdk(p -> Mac.getInstance(name, p));
	}

	public static int nativeGetAlgorithmDescription(byte[] algorithm, byte[] description) throws GeneralSecurityException {
		String name = NativeTable.string(algorithm);
		// the password-based MACs (of PKCS12 files) take no raw key: the JDK keeps them
		if (name.toUpperCase(Locale.ROOT).contains("PBE") || !NativeTable.has(p -> Mac.getInstance(name, p))) {
			return -1;
		}
		int algId = NativeTable.algorithmId(name);
		NativeTable.writeInt(description, 0, mac(algId).getMacLength());
		return algId;
	}

	public static int nativeInit(int algId, byte[] secretKey, int secretKeyLength) throws GeneralSecurityException {
		Mac mac = mac(algId);
		try {
			mac.init(new SecretKeySpec(secretKey, 0, secretKeyLength, mac.getAlgorithm()));
		} catch (IllegalArgumentException | GeneralSecurityException e) {
			throw new NativeException(-1, e.toString());
		}
		return NativeTable.put(mac);
	}

	public static void nativeUpdate(int algId, int nativeId, byte[] b, int ofs, int len) {
		NativeTable.get(nativeId, Mac.class).update(b, ofs, len);
	}

	public static void nativeDoFinal(int algId, int nativeId, byte[] out, int ofs, int len) throws GeneralSecurityException {
		NativeTable.get(nativeId, Mac.class).doFinal(out, ofs);
	}

	public static void nativeReset(int algId, int nativeId) {
		NativeTable.get(nativeId, Mac.class).reset();
	}

	public static void nativeClose(int algId, int nativeId) {
		NativeTable.close(nativeId);
	}

	public static int nativeGetCloseId(int algId) {
		return NativeTable.CLOSE_ID;
	}
}

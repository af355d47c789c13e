/*
 * Stand-in for the device's native key factories (natives of
 * com.bravetor.crypto.internal.keyfactory.NativeKeyFactorySpi), done by the JDK's KeyFactory (the
 * algorithm's is held in hil.resource.KeyFactoryResource).
 */
package com.bravetor.crypto.internal.hil;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.EncodedKeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import com.bravetor.crypto.internal.hil.resource.KeyFactoryResource;

/**
 * Native key factories.
 */
public class NativeKeyFactorySpiHil {

	private NativeKeyFactorySpiHil() {
	}

	private static String algorithm(int algId) {
		return NativeTable.get(algId, KeyFactoryResource.class).instance.getAlgorithm();
	}

	private static EncodedKeySpec spec(byte[] format, byte[] encodedKey, int encodedKeyLength) {
		byte[] key = Arrays.copyOf(encodedKey, encodedKeyLength);
		return "X.509".equals(NativeTable.string(format)) ? new X509EncodedKeySpec(key) : new PKCS8EncodedKeySpec(key);
	}

	public static int nativeGetAlgorithmDescription(byte[] algorithm) {
		String name = NativeTable.string(algorithm);
		return NativeTable.algorithmHandle("KeyFactory." + name,
				p -> new KeyFactoryResource(KeyFactory.getInstance(name, p)));
	}

	public static int nativeGetPrivateKeyData(int algId, byte[] format, byte[] encodedKey, int encodedKeyLength)
			throws GeneralSecurityException {
		EncodedKeySpec spec = spec(format, encodedKey, encodedKeyLength);
		return NativeTable.put(NativeTable.jdk(p -> KeyFactory.getInstance(algorithm(algId), p).generatePrivate(spec)));
	}

	public static int nativeGetPublicKeyData(int algId, byte[] format, byte[] encodedKey, int encodedKeyLength)
			throws GeneralSecurityException {
		EncodedKeySpec spec = spec(format, encodedKey, encodedKeyLength);
		return NativeTable.put(NativeTable.jdk(p -> KeyFactory.getInstance(algorithm(algId), p).generatePublic(spec)));
	}

	public static int nativeGetPrivateKeyCloseId(int algId) {
		return NativeTable.CLOSE_ID;
	}

	public static int nativeGetPublicKeyCloseId(int algId) {
		return NativeTable.CLOSE_ID;
	}

	/**
	 * Makes an EC public key from its curve and coordinates.
	 *
	 * @return its id, or -1 for an unknown curve or a point off the curve.
	 */
	public static int ecPublicKeyFromRaw(byte[] curveName, byte[] x, byte[] y) {
		ECPoint point = new ECPoint(new BigInteger(1, x), new BigInteger(1, y));
		try {
			return NativeTable.put(NativeTable.jdk(p -> {
				AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC", p);
				parameters.init(new ECGenParameterSpec(NativeTable.string(curveName)));
				return KeyFactory.getInstance("EC", p)
						.generatePublic(new ECPublicKeySpec(point, parameters.getParameterSpec(ECParameterSpec.class)));
			}));
		} catch (GeneralSecurityException e) {
			return -1;
		}
	}
}

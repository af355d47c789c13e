/*
 * Stand-in for the device's native key pair generators (natives of
 * com.bravetor.crypto.internal.keypairgen.NativeKeyPairGeneratorSpi), done by the JDK's
 * KeyPairGenerator (the algorithm's is held in hil.resource.KeyPairGeneratorResource); one id
 * holds the pair.
 */
package com.bravetor.crypto.internal.hil;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.RSAKeyGenParameterSpec;

import com.bravetor.crypto.internal.hil.resource.KeyPairGeneratorResource;

/**
 * Native key pair generators.
 */
public class NativeKeyPairGeneratorSpiHil {

	private NativeKeyPairGeneratorSpiHil() {
	}

	public static int nativeGetAlgorithm(byte[] algorithm) {
		String name = NativeTable.string(algorithm);
		return NativeTable.algorithmHandle("KeyPairGenerator." + name,
				p -> new KeyPairGeneratorResource(KeyPairGenerator.getInstance(name, p)));
	}

	public static int nativeGenerateKeyPair(int algId, int keySize, int publicExponent, byte[] stdName)
			throws GeneralSecurityException {
		String algorithm = NativeTable.get(algId, KeyPairGeneratorResource.class).instance.getAlgorithm();
		AlgorithmParameterSpec parameters = "EC".equals(algorithm) ? new ECGenParameterSpec(NativeTable.string(stdName))
				: new RSAKeyGenParameterSpec(keySize, BigInteger.valueOf(publicExponent));
		return NativeTable.put(NativeTable.jdk(p -> {
			KeyPairGenerator generator = KeyPairGenerator.getInstance(algorithm, p);
			generator.initialize(parameters);
			return generator.generateKeyPair();
		}));
	}

	public static int nativeGetCloseId(int algId) {
		return NativeTable.CLOSE_ID;
	}
}

/*
 * Stand-in for the device's native secret key factories (natives of
 * com.bravetor.crypto.internal.secretkey.NativeSecretKeyFactorySpi): PBKDF2 by the JDK's
 * SecretKeyFactory held in hil.resource.SecretKeyFactoryResource.
 */
package com.bravetor.crypto.internal.hil;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import com.bravetor.crypto.internal.hil.resource.SecretKeyFactoryResource;

/**
 * Native secret key factories.
 */
public class NativeSecretKeyFactorySpiHil {

	private NativeSecretKeyFactorySpiHil() {
	}

	/**
	 * Gets the id of a PBKDF2 algorithm; -1 for the others (the native keys are raw, which the
	 * PBE ciphers don't take).
	 */
	public static int nativeGetAlgorithm(byte[] algorithmName) {
		String name = NativeTable.string(algorithmName);
		if (!name.toUpperCase().startsWith("PBKDF2")) {
			return -1;
		}
		return NativeTable.algorithmHandle("SecretKeyFactory." + name,
				p -> new SecretKeyFactoryResource(SecretKeyFactory.getInstance(name, p)));
	}

	/**
	 * Derives a key; the password comes as UTF-8 bytes, which the JDK's factory gets back by
	 * encoding the decoded chars.
	 */
	public static int nativeGetKeyData(int algorithmId, byte[] password, int passwordLength, byte[] salt,
			int saltLength, int iterations, int keyLength) throws GeneralSecurityException {
		SecretKeyFactory factory = NativeTable.get(algorithmId, SecretKeyFactoryResource.class).instance;
		char[] chars = new String(password, 0, passwordLength, StandardCharsets.UTF_8).toCharArray();
		PBEKeySpec spec = new PBEKeySpec(chars, Arrays.copyOf(salt, saltLength), iterations, keyLength);
		return NativeTable.put(new SecretKeySpec(factory.generateSecret(spec).getEncoded(), factory.getAlgorithm()));
	}

	public static int nativeGetCloseId(int algorithmId) {
		return NativeTable.CLOSE_ID;
	}
}

package com.bravetor.crypto.internal.secretkey;

import com.bravetor.crypto.internal.NativeReference;
import com.bravetor.crypto.internal.SecurityErrorMessages;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactorySpi;
import javax.crypto.spec.PBEKeySpec;

/**
 * Native implementation of {@link SecretKeyFactorySpi}.
 */
public class NativeSecretKeyFactorySpi extends SecretKeyFactorySpi {

	private final String algorithm;
	private final int nativeAlgorithmId;

	/**
	 * Constructor.
	 *
	 * @param algorithmId
	 *            specify the algorithm ID to be used
	 * @param algorithm
	 *            specify the algorithm to be used
	 */
	public NativeSecretKeyFactorySpi(int algorithmId, String algorithm) {
		this.nativeAlgorithmId = algorithmId;
		this.algorithm = algorithm;
	}

	@Override
	public SecretKey engineGenerateSecret(KeySpec keySpec) throws InvalidKeySpecException {
		// Only PBEKeySpec is handled; password, salt, iteration count and key length all come from
		// it.
		if (!(keySpec instanceof PBEKeySpec)) {
			throw new InvalidKeySpecException(SecurityErrorMessages.messageAt((short) 54, keySpec.getClass().getName()));
		}
		PBEKeySpec encodedKeySpec = (PBEKeySpec) keySpec;

		// Get password and convert to byte array.
		char[] password = encodedKeySpec.getPassword();
		// A spec built without a password returns null here. An empty array is used instead, so
		// the native call receives a zero length and no null array.
		if (password == null) {
			password = new char[0];
		}
		// The password is encoded as UTF-8, as PBKDF2 takes it, so no char loses its high bits.
		ByteBuffer encodedPassword = StandardCharsets.UTF_8.encode(CharBuffer.wrap(password));
		byte[] passwordByte = new byte[encodedPassword.remaining()];
		encodedPassword.get(passwordByte);

		byte[] salt = encodedKeySpec.getSalt();
		int iterations = encodedKeySpec.getIterationCount();
		int keyLength = encodedKeySpec.getKeyLength();

		// The derived key stays on the native side. Only its handle is kept, together with the
		// close id for this algorithm, so the returned key is released through the same
		// NativeReference path as other native secret keys.
		NativeReference nativeRef = new NativeReference(
				nativeGetKeyData(nativeAlgorithmId, passwordByte, passwordByte.length, salt, salt.length, iterations,
						keyLength),
				nativeGetCloseId(nativeAlgorithmId));

		return new NativeSecretKey(nativeRef, algorithm);
	}

	/*
	 * JNI
	 */

	/**
	 * Returns the algorithm ID based on a algorithm name.
	 *
	 * @param algorithmName
	 *            specify the algorithm name.
	 * @return the algorithm ID.
	 */
	public static native int nativeGetAlgorithm(byte[] algorithmName);

	/**
	 * Return a handler on a key data.
	 *
	 *
	 * @param algorithmId
	 *            specify the algoritm to be used.
	 * @param password
	 *            data of the password.
	 * @param passwordLength
	 *            password length.
	 * @param salt
	 *            data of the salt.
	 * @param saltLength
	 *            length of the salt.
	 * @param iterations
	 *            number of iterations.
	 * @param keyLength
	 *            key length.
	 * @return the native reference of the PBE key.
	 */
	private static native int nativeGetKeyData(int algorithmId, byte[] password, int passwordLength, byte[] salt,
			int saltLength, int iterations, int keyLength);

	/**
	 * Return the close id.
	 *
	 * @param algorithmId
	 *            specify the algorithm to be used.
	 *
	 * @return the close id.
	 */
	public static native int nativeGetCloseId(int algorithmId);

	@Override
	protected KeySpec engineGetKeySpec(SecretKey key, Class<?> keySpec) throws InvalidKeySpecException {
		// The derived key stays on the native side: the password it came from can't be given back.
		throw new InvalidKeySpecException(keySpec.getName());
	}

	@Override
	protected SecretKey engineTranslateKey(SecretKey key) throws InvalidKeyException {
		// Keys are made from a PBEKeySpec only, so only this provider's keys are taken as they are.
		if (key instanceof NativeSecretKey) {
			return key;
		}
		throw new InvalidKeyException(key.getAlgorithm());
	}
}

package com.bravetor.crypto.internal.cipher;

import com.bravetor.crypto.internal.SecurityErrorMessages;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

/**
 * An AES key wrap cipher (RFC 3394) over the hooks init, wrap and unwrap. It only wraps and unwraps secret keys, with
 * the default initial value, so it takes no parameters.
 */
public abstract class AbstractAESWrapCipherSpi extends CipherSpi {

	private static final int BLOCK_SIZE = 8;

	private boolean unwrapping;

	/**
	 * Initializes the cipher.
	 *
	 * @param unwrapping
	 *            true to unwrap, false to wrap.
	 * @param key
	 *            the key encryption key.
	 * @throws InvalidKeyException
	 *             if the key is refused.
	 */
	protected abstract void engineInit(boolean unwrapping, SecretKey key) throws InvalidKeyException;

	/**
	 * Wraps a key.
	 *
	 * @param key
	 *            the key to wrap.
	 * @return the wrapped key.
	 * @throws InvalidKeyException
	 *             if the key can't be wrapped.
	 * @throws IllegalBlockSizeException
	 *             if the key length is not a multiple of 8 bytes.
	 */
	protected abstract byte[] wrap(SecretKey key) throws InvalidKeyException, IllegalBlockSizeException;

	/**
	 * Unwraps a key.
	 *
	 * @param wrappedKey
	 *            the wrapped key.
	 * @param wrappedKeyAlgorithm
	 *            the algorithm of the wrapped key.
	 * @param wrappedKeyType
	 *            the key type, {@link Cipher#SECRET_KEY}.
	 * @return the key.
	 * @throws InvalidKeyException
	 *             if the key can't be unwrapped.
	 */
	protected abstract SecretKey unwrap(byte[] wrappedKey, String wrappedKeyAlgorithm, int wrappedKeyType)
			throws InvalidKeyException;

	@Override
	protected void engineSetMode(String mode) throws NoSuchAlgorithmException {
		if (!"ECB".equalsIgnoreCase(mode)) { //$NON-NLS-1$
			throw new NoSuchAlgorithmException(SecurityErrorMessages.messageAt((short) 2, mode));
		}
	}

	@Override
	protected void engineSetPadding(String padding) throws NoSuchPaddingException {
		if (!"NoPadding".equalsIgnoreCase(padding)) { //$NON-NLS-1$
			throw new NoSuchPaddingException(SecurityErrorMessages.messageAt((short) 3, padding));
		}
	}

	@Override
	protected int engineGetBlockSize() {
		return BLOCK_SIZE;
	}

	@Override
	protected int engineGetOutputSize(int inputLen) {
		return this.unwrapping ? Math.max(0, inputLen - BLOCK_SIZE) : inputLen + BLOCK_SIZE;
	}

	@Override
	protected byte[] engineGetIV() {
		return null;
	}

	@Override
	protected AlgorithmParameters engineGetParameters() {
		return null;
	}

	@Override
	protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
		if (opmode != Cipher.WRAP_MODE && opmode != Cipher.UNWRAP_MODE) {
			throw new UnsupportedOperationException(SecurityErrorMessages.messageAt((short) 12, Integer.valueOf(opmode)));
		}
		if (!(key instanceof SecretKey)) {
			throw new InvalidKeyException(SecurityErrorMessages.messageAt((short) 15, key));
		}
		engineInit(opmode == Cipher.UNWRAP_MODE, (SecretKey) key);
		this.unwrapping = opmode == Cipher.UNWRAP_MODE;
	}

	@Override
	protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
			throws InvalidKeyException, InvalidAlgorithmParameterException {
		if (params != null) {
			throw new InvalidAlgorithmParameterException(SecurityErrorMessages.messageAt((short) 5, params));
		}
		engineInit(opmode, key, random);
	}

	@Override
	protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
			throws InvalidKeyException, InvalidAlgorithmParameterException {
		if (params != null) {
			throw new InvalidAlgorithmParameterException(SecurityErrorMessages.messageAt((short) 5, params));
		}
		engineInit(opmode, key, random);
	}

	@Override
	protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
		throw new IllegalStateException(SecurityErrorMessages.messageAt((short) 12, "update")); //$NON-NLS-1$
	}

	@Override
	protected int engineUpdate(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset) {
		throw new IllegalStateException(SecurityErrorMessages.messageAt((short) 12, "update")); //$NON-NLS-1$
	}

	@Override
	protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen) {
		throw new IllegalStateException(SecurityErrorMessages.messageAt((short) 12, "doFinal")); //$NON-NLS-1$
	}

	@Override
	protected int engineDoFinal(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset) {
		throw new IllegalStateException(SecurityErrorMessages.messageAt((short) 12, "doFinal")); //$NON-NLS-1$
	}

	@Override
	protected byte[] engineWrap(Key key) throws IllegalBlockSizeException, InvalidKeyException {
		if (!(key instanceof SecretKey)) {
			throw new InvalidKeyException(SecurityErrorMessages.messageAt((short) 15, key));
		}
		return wrap((SecretKey) key);
	}

	@Override
	protected Key engineUnwrap(byte[] wrappedKey, String wrappedKeyAlgorithm, int wrappedKeyType)
			throws InvalidKeyException, NoSuchAlgorithmException {
		if (wrappedKeyType != Cipher.SECRET_KEY) {
			throw new InvalidKeyException(SecurityErrorMessages.messageAt((short) 15, Integer.valueOf(wrappedKeyType)));
		}
		return unwrap(wrappedKey, wrappedKeyAlgorithm, wrappedKeyType);
	}
}

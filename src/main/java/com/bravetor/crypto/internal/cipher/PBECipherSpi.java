/*
 * Turns a password and PBE parameters into a ready underlying Cipher, built by the subclass's
 * init, and then passes every update and doFinal call straight to it. engineInit reads the
 * password from a PBEKey or from a RAW key's bytes, then takes the given salt and iteration count
 * or, when encrypting or wrapping without any, generates them. It checks them before the subclass
 * derives the key. After init it keeps the parameters, plus the underlying cipher's IV when there
 * is one, so engineGetParameters can return what a decryptor needs. The update and doFinal methods
 * need a successful init first.
 */
package com.bravetor.crypto.internal.cipher;

import com.bravetor.crypto.internal.SecurityErrorMessages;

import java.nio.charset.StandardCharsets;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.interfaces.PBEKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * A password-based cipher: the key (and IV) that the password, salt and iteration count derive initialize an
 * underlying cipher, which then does the work. The subclasses derive the key as their scheme says.
 */
abstract class PBECipherSpi extends CipherSpi {

	/**
	 * Checked against every salt, given or generated; a 7-byte salt is refused.
	 */
	private static final int MIN_SALT_LENGTH = 8;
	/**
	 * Used only when encrypting or wrapping without parameters: a random 20-byte salt with 4096
	 * iterations.
	 */
	private static final int DEFAULT_SALT_LENGTH = 20;
	private static final int DEFAULT_ITERATION_COUNT = 4096;

	private final String algorithm;
	private final int blockSize;
	/**
	 * Null until the first successful engineInit; a failed re-init leaves the previous cipher in
	 * place.
	 */
	private Cipher cipher;
	/**
	 * Null before init, so engineGetParameters returns null until then.
	 */
	private PBEParameterSpec parameters;

	/**
	 * Creates a password-based cipher.
	 *
	 * @param algorithm
	 *            its standard name, also the name of its parameters.
	 * @param blockSize
	 *            the block size of the underlying cipher.
	 */
	PBECipherSpi(String algorithm, int blockSize) {
		this.algorithm = algorithm;
		this.blockSize = blockSize;
	}

	/**
	 * Derives the key and initializes the underlying cipher.
	 *
	 * @param opmode
	 *            the operation mode.
	 * @param password
	 *            the password.
	 * @param parameters
	 *            the salt, iteration count and, when the scheme takes one, IV.
	 * @param random
	 *            the source of randomness, or <code>null</code>.
	 * @return the initialized underlying cipher.
	 * @throws GeneralSecurityException
	 *             if the key can't be derived or the cipher initialized.
	 */
	abstract Cipher init(int opmode, char[] password, PBEParameterSpec parameters, SecureRandom random)
			throws GeneralSecurityException;

	@Override
	protected void engineSetMode(String mode) throws NoSuchAlgorithmException {
		if (!"CBC".equalsIgnoreCase(mode)) { //$NON-NLS-1$
			throw new NoSuchAlgorithmException(SecurityErrorMessages.messageAt((short) 2, mode));
		}
	}

	@Override
	protected void engineSetPadding(String padding) throws NoSuchPaddingException {
		if (!"PKCS5Padding".equalsIgnoreCase(padding)) { //$NON-NLS-1$
			throw new NoSuchPaddingException(SecurityErrorMessages.messageAt((short) 3, padding));
		}
	}

	@Override
	protected int engineGetBlockSize() {
		return this.blockSize;
	}

	@Override
	protected int engineGetOutputSize(int inputLen) {
		// Before init this is an estimate of one extra block: 100 input bytes with a block size of
		// 16 give 116.
		return this.cipher == null ? inputLen + this.blockSize : this.cipher.getOutputSize(inputLen);
	}

	@Override
	protected byte[] engineGetIV() {
		return this.cipher == null ? null : this.cipher.getIV();
	}

	@Override
	protected AlgorithmParameters engineGetParameters() {
		if (this.parameters == null) {
			return null;
		}
		try {
			// The algorithm name doubles as the parameters name; if the lookup or init fails, this
			// returns null rather than throwing.
			AlgorithmParameters parameters = AlgorithmParameters.getInstance(this.algorithm);
			parameters.init(this.parameters);
			return parameters;
		} catch (GeneralSecurityException e) {
			return null;
		}
	}

	@Override
	protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
		try {
			engineInit(opmode, key, (AlgorithmParameterSpec) null, random);
		} catch (InvalidAlgorithmParameterException e) {
			// This overload may only throw InvalidKeyException, so a parameter error such as
			// decrypting without parameters is rethrown as one, keeping its message.
			throw new InvalidKeyException(e.getMessage(), e);
		}
	}

	@Override
	protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
			throws InvalidKeyException, InvalidAlgorithmParameterException {
		try {
			// InvalidKeyException is caught first because it is also a GeneralSecurityException
			// and must keep its type; a failed getParameterSpec becomes
			// InvalidAlgorithmParameterException.
			engineInit(opmode, key, params == null ? null : params.getParameterSpec(PBEParameterSpec.class), random);
		} catch (InvalidKeyException e) {
			throw e;
		} catch (GeneralSecurityException e) {
			throw new InvalidAlgorithmParameterException(e);
		}
	}

	@Override
	protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
			throws InvalidKeyException, InvalidAlgorithmParameterException {
		char[] password;
		if (key instanceof PBEKey) {
			password = ((PBEKey) key).getPassword();
		} else if (key != null && "RAW".equals(key.getFormat()) && key.getEncoded() != null) { //$NON-NLS-1$
			// Each encoded byte becomes one char through US-ASCII decoding.
			password = new String(key.getEncoded(), StandardCharsets.US_ASCII).toCharArray();
		} else {
			throw new InvalidKeyException(SecurityErrorMessages.messageAt((short) 179));
		}

		PBEParameterSpec parameters;
		if (params instanceof PBEParameterSpec) {
			parameters = (PBEParameterSpec) params;
		} else if (params == null && opmode != Cipher.DECRYPT_MODE && opmode != Cipher.UNWRAP_MODE) {
			byte[] salt = new byte[DEFAULT_SALT_LENGTH];
			(random != null ? random : new SecureRandom()).nextBytes(salt);
			parameters = new PBEParameterSpec(salt, DEFAULT_ITERATION_COUNT);
		} else if (params == null) {
			throw new InvalidAlgorithmParameterException(SecurityErrorMessages.messageAt((short) 6));
		} else {
			throw new InvalidAlgorithmParameterException(SecurityErrorMessages.messageAt((short) 5, params));
		}
		// The salt and iteration count are checked before the subclass derives anything, so bad
		// input never reaches key derivation.
		if (parameters.getSalt().length < MIN_SALT_LENGTH) {
			throw new InvalidAlgorithmParameterException(
					SecurityErrorMessages.messageAt((short) 17, Integer.valueOf(MIN_SALT_LENGTH)));
		}
		if (parameters.getIterationCount() <= 0) {
			throw new InvalidAlgorithmParameterException(SecurityErrorMessages.messageAt((short) 18));
		}

		try {
			// InvalidKeyException and InvalidAlgorithmParameterException pass through unchanged;
			// any other derivation or init failure becomes InvalidKeyException.
			this.cipher = init(opmode, password, parameters, random);
		} catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
			throw e;
		} catch (GeneralSecurityException e) {
			throw new InvalidKeyException(e);
		}
		// The IV may have been generated by the underlying cipher, so it is read back and added to
		// the stored spec; getParameters then hands over salt, count and IV together.
		byte[] iv = this.cipher.getIV();
		this.parameters = iv == null ? parameters
				: new PBEParameterSpec(parameters.getSalt(), parameters.getIterationCount(), new IvParameterSpec(iv));
	}

	@Override
	protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
		// Buffering, padding and output sizing all belong to the underlying cipher.
		return this.cipher.update(input, inputOffset, inputLen);
	}

	@Override
	protected int engineUpdate(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
			throws ShortBufferException {
		return this.cipher.update(input, inputOffset, inputLen, output, outputOffset);
	}

	@Override
	protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen)
			throws IllegalBlockSizeException, BadPaddingException {
		return this.cipher.doFinal(input, inputOffset, inputLen);
	}

	@Override
	protected int engineDoFinal(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
			throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
		return this.cipher.doFinal(input, inputOffset, inputLen, output, outputOffset);
	}
}

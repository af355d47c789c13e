package com.bravetor.crypto.internal.cipher;

import com.bravetor.crypto.internal.SecurityErrorMessages;

import ej.sni.NativeException;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;
import java.util.Arrays;

import javax.crypto.AEADBadTagException;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * A symmetric cipher of a given block size and mode over the hooks init, encrypt and decrypt, which keep the data
 * that is not yet processed. This class handles the parameters (IV, GCM tag length and additional data), generates
 * the IV when encrypting without one, and sizes the outputs.
 */
public abstract class AbstractCipherSpi extends CipherSpi {

	/** Mode without IV: each block on its own. */
	public static final int MODE_ECB = 1;
	/** Cipher block chaining. */
	public static final int MODE_CBC = 2;
	/** Galois/counter mode, with authentication tag and additional data. */
	public static final int MODE_GCM = 7;

	private static final String[] MODE_NAMES = { null, "ECB", "CBC", "CFB", "OFB", "CTR", null, "GCM" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

	private static final int GCM_IV_LENGTH = 12;
	private static final int GCM_DEFAULT_TAG_LENGTH = 16;

	private final int blockSize;
	private final int unitBytes;
	private final int mode;

	private boolean initialized;
	private boolean decrypting;
	private String keyAlgorithm;
	private int tagLength;

	/**
	 * Creates a cipher.
	 *
	 * @param blockSize
	 *            the block size in bytes.
	 * @param unitBytes
	 *            the number of bytes the cipher processes at a time.
	 * @param mode
	 *            the cipher mode: 1 ECB, 2 CBC, 3 CFB, 4 OFB, 5 CTR or 7 GCM.
	 */
	protected AbstractCipherSpi(int blockSize, int unitBytes, int mode) {
		this.blockSize = blockSize;
		this.unitBytes = unitBytes;
		this.mode = mode;
	}

	/**
	 * Gets the number of bytes given to the cipher and not yet output.
	 *
	 * @return the buffered length.
	 */
	protected abstract int getBufferedLength();

	/**
	 * Sets the IV of the initialized cipher.
	 *
	 * @param iv
	 *            the IV.
	 */
	protected abstract void engineSetIV(byte[] iv);

	/**
	 * Continues the additional authenticated data (GCM mode).
	 *
	 * @param src
	 *            the data.
	 * @param offset
	 *            its offset in src.
	 * @param len
	 *            its length.
	 */
	protected abstract void updateAAD(byte[] src, int offset, int len);

	/**
	 * Initializes the cipher.
	 *
	 * @param decrypting
	 *            true to decrypt, false to encrypt.
	 * @param transformation
	 *            the algorithm of the key.
	 * @param key
	 *            the key.
	 * @param iv
	 *            the IV, or <code>null</code> in a mode without IV.
	 * @param tagLength
	 *            the authentication tag length in bytes (GCM mode), or 0.
	 * @throws InvalidKeyException
	 *             if the key is refused.
	 * @throws InvalidAlgorithmParameterException
	 *             if the parameters are refused.
	 */
	protected abstract void engineInit(boolean decrypting, String transformation, SecretKey key, byte[] iv,
			int tagLength) throws InvalidKeyException, InvalidAlgorithmParameterException;

	/**
	 * Encrypts data, keeping the bytes that don't fill a unit until the next call.
	 *
	 * @param input
	 *            the input.
	 * @param inputOffset
	 *            its offset.
	 * @param inputLength
	 *            its length.
	 * @param output
	 *            the output buffer.
	 * @param outputOffset
	 *            the output offset.
	 * @param isLastBuffer
	 *            true to complete the operation (padding, tag).
	 * @return the number of bytes written.
	 */
	protected abstract int encrypt(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset,
			boolean isLastBuffer);

	/**
	 * Decrypts data, keeping the bytes that don't fill a unit until the next call.
	 *
	 * @param input
	 *            the input.
	 * @param inputOffset
	 *            its offset.
	 * @param inputLength
	 *            its length.
	 * @param output
	 *            the output buffer.
	 * @param outputOffset
	 *            the output offset.
	 * @param isLastBuffer
	 *            true to complete the operation (padding, tag check).
	 * @return the number of bytes written.
	 */
	protected abstract int decrypt(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset,
			boolean isLastBuffer);

	@Override
	protected void engineSetMode(String mode) throws NoSuchAlgorithmException {
		if (this.mode >= MODE_NAMES.length || !mode.equalsIgnoreCase(MODE_NAMES[this.mode])) {
			throw new NoSuchAlgorithmException(SecurityErrorMessages.messageAt((short) 2, mode));
		}
	}

	@Override
	protected void engineSetPadding(String padding) throws NoSuchPaddingException {
		if (!"NoPadding".equalsIgnoreCase(padding) && !"PKCS5Padding".equalsIgnoreCase(padding)) { //$NON-NLS-1$ //$NON-NLS-2$
			throw new NoSuchPaddingException(SecurityErrorMessages.messageAt((short) 3, padding));
		}
	}

	@Override
	protected int engineGetBlockSize() {
		return this.blockSize;
	}

	@Override
	protected int engineGetKeySize(Key key) throws InvalidKeyException {
		byte[] encoded = key.getEncoded();
		if (encoded == null) {
			throw new InvalidKeyException(SecurityErrorMessages.messageAt((short) 179));
		}
		return encoded.length * 8;
	}

	@Override
	protected int engineGetOutputSize(int inputLen) {
		int total = (this.initialized ? getBufferedLength() : 0) + inputLen;
		if (this.mode == MODE_GCM) {
			return this.decrypting ? Math.max(0, total - this.tagLength) : total + this.tagLength;
		}
		if (this.decrypting) {
			return total;
		}
		// room for a padding block
		return total + this.blockSize - total % this.blockSize;
	}

	@Override
	protected AlgorithmParameters engineGetParameters() {
		byte[] iv = engineGetIV();
		if (iv == null || !this.initialized) {
			return null;
		}
		try {
			AlgorithmParameters parameters;
			if (this.mode == MODE_GCM) {
				parameters = AlgorithmParameters.getInstance("GCM"); //$NON-NLS-1$
				parameters.init(new GCMParameterSpec(this.tagLength * 8, iv));
			} else {
				parameters = AlgorithmParameters.getInstance(this.keyAlgorithm);
				parameters.init(new IvParameterSpec(iv));
			}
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
			throw new InvalidKeyException(e.getMessage(), e);
		}
	}

	@Override
	protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
			throws InvalidKeyException, InvalidAlgorithmParameterException {
		AlgorithmParameterSpec spec = null;
		if (params != null) {
			try {
				spec = this.mode == MODE_GCM ? params.getParameterSpec(GCMParameterSpec.class)
						: params.getParameterSpec(IvParameterSpec.class);
			} catch (InvalidParameterSpecException e) {
				throw new InvalidAlgorithmParameterException(e);
			}
		}
		engineInit(opmode, key, spec, random);
	}

	@Override
	protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
			throws InvalidKeyException, InvalidAlgorithmParameterException {
		if (!(key instanceof SecretKey)) {
			throw new InvalidKeyException(SecurityErrorMessages.messageAt((short) 15, key));
		}
		boolean decrypting = opmode == Cipher.DECRYPT_MODE || opmode == Cipher.UNWRAP_MODE;
		byte[] iv = null;
		int tagLength = 0;
		if (params instanceof GCMParameterSpec && this.mode == MODE_GCM) {
			iv = ((GCMParameterSpec) params).getIV();
			tagLength = ((GCMParameterSpec) params).getTLen() / 8;
		} else if (params instanceof IvParameterSpec && this.mode != MODE_ECB) {
			iv = ((IvParameterSpec) params).getIV();
			if (this.mode != MODE_GCM && iv.length != this.blockSize) {
				throw new InvalidAlgorithmParameterException(
						SecurityErrorMessages.messageAt((short) 4, Integer.valueOf(this.blockSize)));
			}
		} else if (params != null) {
			throw new InvalidAlgorithmParameterException(SecurityErrorMessages.messageAt((short) 5, params));
		}
		if (this.mode == MODE_GCM && tagLength == 0) {
			tagLength = GCM_DEFAULT_TAG_LENGTH;
		}
		if (iv == null && this.mode != MODE_ECB) {
			if (decrypting) {
				throw new InvalidAlgorithmParameterException(SecurityErrorMessages.messageAt((short) 6));
			}
			iv = new byte[this.mode == MODE_GCM ? GCM_IV_LENGTH : this.blockSize];
			(random != null ? random : new SecureRandom()).nextBytes(iv);
		}

		this.initialized = false;
		engineInit(decrypting, key.getAlgorithm(), (SecretKey) key, iv, tagLength);
		this.initialized = true;
		this.decrypting = decrypting;
		this.keyAlgorithm = key.getAlgorithm();
		this.tagLength = tagLength;
	}

	@Override
	protected void engineUpdateAAD(byte[] src, int offset, int len) {
		if (!this.initialized || this.mode != MODE_GCM) {
			throw new IllegalStateException(SecurityErrorMessages.messageAt((short) 1));
		}
		updateAAD(src, offset, len);
	}

	@Override
	protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
		byte[] output = new byte[engineGetOutputSize(inputLen)];
		int length = process(input, inputOffset, inputLen, output, 0, false);
		return Arrays.copyOf(output, length);
	}

	@Override
	protected int engineUpdate(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
			throws ShortBufferException {
		if (output.length - outputOffset >= engineGetOutputSize(inputLen)) {
			return process(input, inputOffset, inputLen, output, outputOffset, false);
		}
		return copy(engineUpdate(input, inputOffset, inputLen), output, outputOffset);
	}

	@Override
	protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen)
			throws IllegalBlockSizeException, BadPaddingException {
		byte[] output = new byte[engineGetOutputSize(inputLen)];
		int length = doFinal(input, inputOffset, inputLen, output, 0);
		return Arrays.copyOf(output, length);
	}

	@Override
	protected int engineDoFinal(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
			throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
		if (output.length - outputOffset >= engineGetOutputSize(inputLen)) {
			return doFinal(input, inputOffset, inputLen, output, outputOffset);
		}
		return copy(engineDoFinal(input, inputOffset, inputLen), output, outputOffset);
	}

	private static int copy(byte[] result, byte[] output, int outputOffset) throws ShortBufferException {
		if (output.length - outputOffset < result.length) {
			throw new ShortBufferException(SecurityErrorMessages.messageAt((short) 7, Integer.valueOf(result.length)));
		}
		System.arraycopy(result, 0, output, outputOffset, result.length);
		return result.length;
	}

	private int doFinal(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
			throws IllegalBlockSizeException, BadPaddingException {
		if (this.decrypting && (this.mode == MODE_ECB || this.mode == MODE_CBC)
				&& (getBufferedLength() + inputLen) % this.unitBytes != 0) {
			throw new IllegalBlockSizeException(
					SecurityErrorMessages.messageAt((short) 8, Integer.valueOf(this.unitBytes)));
		}
		int length;
		try {
			length = process(input, inputOffset, inputLen, output, outputOffset, true);
		} catch (NativeException e) {
			length = -1;
		}
		if (length < 0) {
			if (!this.decrypting) {
				throw new IllegalBlockSizeException(
						SecurityErrorMessages.messageAt((short) 8, Integer.valueOf(this.unitBytes)));
			}
			if (this.mode == MODE_GCM) {
				throw new AEADBadTagException(SecurityErrorMessages.messageAt((short) 11));
			}
			throw new BadPaddingException(SecurityErrorMessages.messageAt((short) 10));
		}
		return length;
	}

	private int process(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset,
			boolean isLastBuffer) {
		if (!this.initialized) {
			throw new IllegalStateException(SecurityErrorMessages.messageAt((short) 1));
		}
		if (input == null) {
			input = new byte[0];
		}
		if (this.decrypting) {
			return decrypt(input, inputOffset, inputLen, output, outputOffset, isLastBuffer);
		}
		return encrypt(input, inputOffset, inputLen, output, outputOffset, isLastBuffer);
	}
}

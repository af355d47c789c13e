package com.bravetor.crypto.internal.cipher;

import com.bravetor.crypto.internal.NativePrivateKey;
import com.bravetor.crypto.internal.NativePublicKey;
import com.bravetor.crypto.internal.SecurityErrorMessages;

import ej.sni.NativeException;

import java.io.ByteArrayOutputStream;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * An RSA cipher over the hooks init, encrypt and decrypt, which process one whole block. This class collects the
 * input until the final call, checks its length against the key size and the padding, and wraps keys.
 * <p>
 * Encryption takes a public key, decryption a private key.
 */
public abstract class AbstractRSACipherSpi extends CipherSpi {

	/** No padding. */
	public static final int PADDING_NONE = 0;
	/** PKCS#1 v1.5 padding. */
	public static final int PADDING_PKCS1 = 1;
	/** OAEP padding. */
	public static final int PADDING_OAEP = 2;

	private static final String[] HASH_NAMES = { null, "SHA-1", "SHA-224", "SHA-256", "SHA-384", "SHA-512" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	private static final int[] HASH_LENGTHS = { 0, 20, 28, 32, 48, 64 };
	private static final int PKCS1_OVERHEAD = 11;

	private final int paddingType;
	private final int oaepHash;
	// the OAEP digest of the current init: the transformation's, or the one its parameters name
	private int hash;
	private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	private boolean decrypting;
	private int keySize;

	/**
	 * Creates an RSA cipher.
	 *
	 * @param paddingType
	 *            one of the <code>PADDING_</code> constants.
	 * @param oaepHash
	 *            the OAEP digest, 1 SHA-1, 2 SHA-224, 3 SHA-256, 4 SHA-384 or 5 SHA-512; else 0.
	 */
	protected AbstractRSACipherSpi(int paddingType, int oaepHash) {
		this.paddingType = paddingType;
		this.oaepHash = oaepHash;
	}

	/**
	 * Initializes the cipher with one key: a public key to encrypt, a private key to decrypt.
	 *
	 * @param publicKey
	 *            the public key, or <code>null</code>.
	 * @param privateKey
	 *            the private key, or <code>null</code>.
	 * @param paddingType
	 *            the padding.
	 * @param oaepHash
	 *            the OAEP digest.
	 */
	protected abstract void init(NativePublicKey publicKey, NativePrivateKey privateKey, int paddingType,
			int oaepHash);

	/**
	 * Encrypts one block.
	 *
	 * @param input
	 *            the input.
	 * @param inputOffset
	 *            its offset.
	 * @param inputLength
	 *            its length.
	 * @param output
	 *            the output buffer, of the key size at least.
	 * @param outputOffset
	 *            the output offset.
	 * @return the number of bytes written.
	 */
	protected abstract int encrypt(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset);

	/**
	 * Decrypts one block.
	 *
	 * @param input
	 *            the input.
	 * @param inputOffset
	 *            its offset.
	 * @param inputLength
	 *            its length.
	 * @param output
	 *            the output buffer, of the key size at least.
	 * @param outputOffset
	 *            the output offset.
	 * @return the number of bytes written.
	 */
	protected abstract int decrypt(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset);

	@Override
	protected void engineSetMode(String mode) throws NoSuchAlgorithmException {
		if (!"ECB".equalsIgnoreCase(mode) && !"NONE".equalsIgnoreCase(mode)) { //$NON-NLS-1$ //$NON-NLS-2$
			throw new NoSuchAlgorithmException(SecurityErrorMessages.messageAt((short) 2, mode));
		}
	}

	@Override
	protected void engineSetPadding(String padding) throws NoSuchPaddingException {
		String name = this.paddingType == PADDING_NONE ? "NoPadding" //$NON-NLS-1$
				: this.paddingType == PADDING_PKCS1 ? "PKCS1Padding" //$NON-NLS-1$
						: "OAEPWith" + HASH_NAMES[this.oaepHash] + "AndMGF1Padding"; //$NON-NLS-1$ //$NON-NLS-2$
		if (!name.equalsIgnoreCase(padding)) {
			throw new NoSuchPaddingException(SecurityErrorMessages.messageAt((short) 3, padding));
		}
	}

	@Override
	protected int engineGetBlockSize() {
		return 0;
	}

	@Override
	protected int engineGetOutputSize(int inputLen) {
		return this.keySize;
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
	protected int engineGetKeySize(Key key) throws InvalidKeyException {
		if (key instanceof NativePublicKey) {
			return ((NativePublicKey) key).getOutputSize() * 8;
		}
		if (key instanceof NativePrivateKey) {
			return ((NativePrivateKey) key).getOutputSize() * 8;
		}
		throw new InvalidKeyException(SecurityErrorMessages.messageAt((short) 15, key));
	}

	@Override
	protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
		init(opmode, key, this.oaepHash);
	}

	private void init(int opmode, Key key, int hash) throws InvalidKeyException {
		this.buffer.reset();
		this.decrypting = opmode == Cipher.DECRYPT_MODE || opmode == Cipher.UNWRAP_MODE;
		this.hash = hash;
		if (this.decrypting && key instanceof NativePrivateKey) {
			init(null, (NativePrivateKey) key, this.paddingType, hash);
			this.keySize = ((NativePrivateKey) key).getOutputSize();
		} else if (!this.decrypting && key instanceof NativePublicKey) {
			init((NativePublicKey) key, null, this.paddingType, hash);
			this.keySize = ((NativePublicKey) key).getOutputSize();
		} else {
			throw new InvalidKeyException(SecurityErrorMessages.messageAt((short) 15, key));
		}
	}

	@Override
	protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
			throws InvalidKeyException, InvalidAlgorithmParameterException {
		int hash = this.oaepHash;
		if (params != null) {
			// OAEP parameters name the digest of this init
			hash = this.paddingType == PADDING_OAEP && params instanceof OAEPParameterSpec
					? hashOf(((OAEPParameterSpec) params).getDigestAlgorithm())
					: 0;
			if (hash == 0) {
				throw new InvalidAlgorithmParameterException(SecurityErrorMessages.messageAt((short) 5, params));
			}
		}
		init(opmode, key, hash);
	}

	private static int hashOf(String digest) {
		for (int i = 1; i < HASH_NAMES.length; i++) {
			if (HASH_NAMES[i].equalsIgnoreCase(digest)) {
				return i;
			}
		}
		return 0;
	}

	@Override
	protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
			throws InvalidKeyException, InvalidAlgorithmParameterException {
		try {
			engineInit(opmode, key, params == null ? null : params.getParameterSpec(OAEPParameterSpec.class),
					random);
		} catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
			throw e;
		} catch (GeneralSecurityException e) {
			throw new InvalidAlgorithmParameterException(e);
		}
	}

	@Override
	protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
		this.buffer.write(input, inputOffset, inputLen);
		return new byte[0];
	}

	@Override
	protected int engineUpdate(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset) {
		this.buffer.write(input, inputOffset, inputLen);
		return 0;
	}

	@Override
	protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen)
			throws IllegalBlockSizeException, BadPaddingException {
		if (input != null) {
			this.buffer.write(input, inputOffset, inputLen);
		}
		byte[] data = this.buffer.toByteArray();
		this.buffer.reset();

		int maxLength = this.keySize;
		if (!this.decrypting) {
			if (this.paddingType == PADDING_PKCS1) {
				maxLength -= PKCS1_OVERHEAD;
			} else if (this.paddingType == PADDING_OAEP) {
				maxLength -= 2 * HASH_LENGTHS[this.hash] + 2;
			}
		}
		if (data.length > maxLength) {
			throw new IllegalBlockSizeException(SecurityErrorMessages.messageAt((short) 13, Integer.valueOf(maxLength)));
		}

		byte[] output = new byte[this.keySize];
		int length;
		try {
			length = this.decrypting ? decrypt(data, 0, data.length, output, 0)
					: encrypt(data, 0, data.length, output, 0);
		} catch (NativeException e) {
			length = -1;
		}
		if (length < 0) {
			if (this.decrypting) {
				throw new BadPaddingException(SecurityErrorMessages.messageAt((short) 10));
			}
			throw new IllegalBlockSizeException(SecurityErrorMessages.messageAt((short) 13, Integer.valueOf(maxLength)));
		}
		return Arrays.copyOf(output, length);
	}

	@Override
	protected int engineDoFinal(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
			throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
		byte[] result = engineDoFinal(input, inputOffset, inputLen);
		if (output.length - outputOffset < result.length) {
			throw new ShortBufferException(SecurityErrorMessages.messageAt((short) 7, Integer.valueOf(result.length)));
		}
		System.arraycopy(result, 0, output, outputOffset, result.length);
		return result.length;
	}

	@Override
	protected byte[] engineWrap(Key key) throws IllegalBlockSizeException, InvalidKeyException {
		byte[] encoded = key.getEncoded();
		if (encoded == null) {
			throw new InvalidKeyException(SecurityErrorMessages.messageAt((short) 179));
		}
		try {
			return engineDoFinal(encoded, 0, encoded.length);
		} catch (BadPaddingException e) {
			throw new InvalidKeyException(e);
		}
	}

	@Override
	protected Key engineUnwrap(byte[] wrappedKey, String wrappedKeyAlgorithm, int wrappedKeyType)
			throws InvalidKeyException, NoSuchAlgorithmException {
		try {
			byte[] encoded = engineDoFinal(wrappedKey, 0, wrappedKey.length);
			switch (wrappedKeyType) {
			case Cipher.SECRET_KEY:
				return new SecretKeySpec(encoded, wrappedKeyAlgorithm);
			case Cipher.PUBLIC_KEY:
				return KeyFactory.getInstance(wrappedKeyAlgorithm).generatePublic(new X509EncodedKeySpec(encoded));
			case Cipher.PRIVATE_KEY:
				return KeyFactory.getInstance(wrappedKeyAlgorithm).generatePrivate(new PKCS8EncodedKeySpec(encoded));
			default:
				throw new InvalidKeyException(SecurityErrorMessages.messageAt((short) 15, Integer.valueOf(wrappedKeyType)));
			}
		} catch (NoSuchAlgorithmException | InvalidKeyException e) {
			throw e;
		} catch (GeneralSecurityException e) {
			throw new InvalidKeyException(e);
		}
	}
}

package com.bravetor.crypto.internal.cipher;

import com.bravetor.crypto.internal.SecurityErrorMessages;
import com.bravetor.crypto.internal.secretkey.NativeSecretKey;

import ej.annotation.Nullable;
import ej.bon.ByteArray;
import ej.bon.Constants;
import ej.sni.NativeException;
import ej.sni.NativeResource;
import ej.sni.SNI;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.CipherSpi;
import javax.crypto.SecretKey;

/**
 * Native implementation of the cipher SPI. Based on a native library.
 *
 */
public class NativeCipherSpi extends AbstractCipherSpi {
	/**
	 * -1 means no native cipher context is open; engineInit replaces it with the id returned by
	 * nativeInit.
	 */
	private int nativeId = -1;
	private final int nativeTransformationId;
	private NativeSecretKey key;

	/**
	 * Instantiates a native cipher with its given native transformation id, block size, unit bytes, and cipher mode.
	 *
	 * @param nativeTransformationId
	 *            the native id of the transformation
	 * @param blockSize
	 *            block size in bytes
	 * @param unitBytes
	 *            the number of bytes accepted for every update
	 * @param cipherMode
	 *            the mode of the cipher
	 *
	 * @see AbstractCipherSpi
	 */
	public NativeCipherSpi(int nativeTransformationId, int blockSize, int unitBytes, int cipherMode) {
		// Block size, unit bytes and mode are kept by AbstractCipherSpi; this class only adds the
		// native ids.
		super(blockSize, unitBytes, cipherMode);
		this.nativeTransformationId = nativeTransformationId;
	}

	/**
	 * Gets the native cipher instance with the given transformation.
	 *
	 * @param transformation
	 *            the transformation
	 * @return the NativeCipherSpi instance or null if transformation is not supported.
	 *
	 */
	@Nullable
	public static CipherSpi getInstance(String transformation) {
		// Get description from native
		byte[] cString = SNI.toCString(transformation);
		// The native side fills three 4-byte ints: block size at offset 0, unit bytes at 4 and
		// cipher mode at 8.
		byte[] cipherDescription = new byte[12]; // 3 int
		int nativeTransformationId = nativeGetTransformationDescription(cString, cipherDescription);
		// -1 means the transformation is unsupported; null is returned so no instance is built
		// from an unfilled description.
		if (nativeTransformationId == -1) {
			return null;
		}

		// Get description parameters
		int blockSize = ByteArray.readInt(cipherDescription, 0);
		int unitBytes = ByteArray.readInt(cipherDescription, 4);
		int cipherMode = ByteArray.readInt(cipherDescription, 8);
		// Mode 7 is the GCM mode: when the GCM constant is false the transformation is reported as
		// unsupported, even if the native side describes it.
		if (!Constants.getBoolean("com.bravetor.security.abstract.cipher.gcm.mode.enabled")
				&& cipherMode == 7) {
			// GCM feature is not integrated in firmware
			return null;
		}
		return new NativeCipherSpi(nativeTransformationId, blockSize, unitBytes, cipherMode);
	}

	@Override
	protected int getBufferedLength() {
		// The count is whatever the native cipher still holds between updates; its exact meaning
		// depends on the underlying cipher.
		return nativeGetBufferedLength(this.nativeTransformationId, this.nativeId);
	}

	@Override
	protected byte[] engineGetIV() {
		// Get size of internal IV
		int ivLength = nativeGetIVLength(this.nativeTransformationId, this.nativeId);
		// A negative length means the cipher uses no IV, which engineGetIV reports as null.
		if (ivLength < 0) {
			return null;
		}
		byte[] iv = new byte[ivLength];
		nativeGetIV(this.nativeTransformationId, this.nativeId, iv, ivLength);
		return iv;
	}

	@Override
	protected void engineSetIV(byte[] iv) {
		// A null IV leaves the native context's IV unchanged.
		if (iv == null) {
			return;
		}
		int ivLength = iv.length;
		if (ivLength < 0) {
			return;
		}
		nativeSetIV(this.nativeTransformationId, this.nativeId, iv, ivLength);
	}

	@Override
	protected void updateAAD(byte[] src, int offset, int len) {
		nativeUpdateAAD(this.nativeTransformationId, this.nativeId, src, offset, len);
	}

	@Override
	protected void engineInit(boolean decrypting, String transformation, SecretKey key, byte[] iv, int tagLength)
			throws InvalidKeyException, InvalidAlgorithmParameterException {
		// Get the NativeSecretKey
		NativeSecretKey nativeKey = getNativeKeyFrom(key);
		// A null IV is passed to native code as null with length 0.
		int ivLength = 0;

		if (this.nativeId != -1) {
			// Close old init
			NativeResource.clearCloseOnGC(this.nativeId, nativeGetCloseId(this.nativeTransformationId));
			nativeClose(this.nativeTransformationId, this.nativeId);
			this.nativeId = -1;
		}
		if (iv != null) {
			ivLength = iv.length;
		}

		// Failures come back as negative return codes rather than as a thrown exception, and are
		// checked below before the id is stored.
		int res = nativeInit(this.nativeTransformationId, decrypting, nativeKey.getNativeId(), iv, ivLength,
				tagLength);
		// -2: native out of memory
		if (Constants.getBoolean("com.bravetor.security.retryAfterGcOnNativeOom")
				&& res == -2) {
			// Retry init after GC
			System.gc();
			// Only one retry, and only when the retry constant is true; the GC gives unreachable
			// instances' close hooks a chance to free native memory.
			res = nativeInit(this.nativeTransformationId, decrypting, nativeKey.getNativeId(), iv, ivLength,
					tagLength);
		}

		// Handle errors
		if (res == -2) {
			// Reached when the retry is disabled or the second attempt also ran out of native
			// memory.
			throw new OutOfMemoryError(SecurityErrorMessages.messageAt((short) 180));
		}
		if (res == -4) {
			throw new InvalidAlgorithmParameterException(SecurityErrorMessages.messageAt((short) 9));
		}
		// The id is stored and registered for closing on GC only after the error checks, so a
		// failed init leaves nativeId at -1.
		this.nativeId = res;
		this.key = nativeKey;
		NativeResource.closeOnGC(this.nativeId, nativeGetCloseId(this.nativeTransformationId), this);
	}

	/**
	 * Get the NativeSecretKey from the given key
	 *
	 * @param key
	 *            the key to parse
	 * @return the NativeSecretKey form the given key
	 * @throws InvalidKeyException
	 *             in case of any error.
	 */
	private NativeSecretKey getNativeKeyFrom(SecretKey key) throws InvalidKeyException {
		NativeSecretKey nativeKey;
		if (key instanceof NativeSecretKey) {
			nativeKey = (NativeSecretKey) key;
		} else {
			byte[] rawKey;
			// A foreign key is accepted only in RAW format with a non-null encoding; short-circuit
			// evaluation means getEncoded is called only for RAW keys.
			if (!"RAW".equals(key.getFormat())
					|| (rawKey = key.getEncoded()) == null) {
				throw new InvalidKeyException(SecurityErrorMessages.messageAt((short) 179));
			}
			nativeKey = NativeSecretKey.createFromRaw(rawKey, key.getAlgorithm());
		}
		return nativeKey;
	}

	@Override
	protected int decrypt(byte[] buffer, int inputOffset, int len, byte[] output, int outputOffset, boolean isLastBuffer) {
		// isLastBuffer marks the final chunk so the native cipher can finish the operation; the
		// return value is the number of bytes written to output.
		return nativeDecrypt(this.nativeTransformationId, this.nativeId, buffer, inputOffset, len, output,
				outputOffset, isLastBuffer);
	}

	@Override
	protected int encrypt(byte[] buffer, int inputOffset, int len, byte[] output, int outputOffset, boolean isLastBuffer) {
		return nativeEncrypt(this.nativeTransformationId, this.nativeId, buffer, inputOffset, len, output,
				outputOffset, isLastBuffer);
	}

	/**
	 * Fills the description with the block size, unit bytes and cipher mode of the given transformation.
	 *
	 * @param cString
	 *            the cstring of the transformation
	 * @param description
	 *            the output buffer for the description (3 int)
	 * @return the native transformation id, -1 if not supported
	 */
	public static native int nativeGetTransformationDescription(byte[] cString, byte[] description);

	/**
	 * Gets the size in bytes of the remaining data to process in the given cipher context. That is, the number of bytes
	 * given but not returned as output. The exact behavior of this function depends on the underlying cipher.
	 *
	 * @param transformationId
	 *            the id of the cipher transformation
	 * @param id
	 *            the id of the cipher context
	 * @return the size of the data still buffered in the cipher
	 */
	private static native int nativeGetBufferedLength(int transformationId, int id);

	/**
	 * Copies the initial vector used by the given cipher context in the iv output parameter.
	 *
	 * @param transformationId
	 *            the id of the cipher transformation
	 * @param id
	 *            the id of the cipher context
	 * @param iv
	 *            a byte array where the IV should be copied
	 * @param ivLength
	 *            the length of the initial vector
	 */
	private static native void nativeGetIV(int transformationId, int id, byte[] iv, int ivLength);

	/**
	 * Sets the given initial vector to the given cipher.
	 *
	 * @param transformationId
	 *            the id of the cipher transformation
	 * @param id
	 *            the id of the cipher context
	 * @param iv
	 *            the initialization vector
	 * @param ivLength
	 *            the length of the initial vector
	 */
	private static native void nativeSetIV(int transformationId, int id, byte[] iv, int ivLength);

	/**
	 * Gets length of the IV used in the given cipher. Returns -1 in case the cipher does not use any initial vector.
	 *
	 * @param transformationId
	 *            the id of the cipher transformation
	 * @param id
	 *            the id of the cipher context
	 * @return the length of the IV used in the cipher, or -1 if the cipher does not used any initial vector.
	 */
	private static native int nativeGetIVLength(int transformationId, int id);

	/**
	 * Initializes the given cipher algorithm with the given key matter and initial vector (possibly {@code null}).
	 *
	 * @param transformationId
	 *            the id of the cipher transformation
	 * @param forUnwrap
	 *            true if the cipher is initialized for decryption, false for encryption.
	 * @param keyId
	 *            the id of the key used for encryption
	 * @param iv
	 *            the initialization vector, possibly {@code null}
	 * @param ivLength
	 *            the length of the IV array
	 * @param tagLength
	 *            the length of the user-specified authentication tag
	 * @return the id of the cipher engine instance which can be used to execute updates
	 * @throws NativeException
	 *             if the nativOperation was not sucessfull
	 */
	private static native int nativeInit(int transformationId, boolean forUnwrap, int keyId, byte[] iv, int ivLength, int tagLength)
			throws NativeException;

	/**
	 * Decrypt the given byte array in the given cipher context, and copies the decrypted bytes in the given output
	 * array.
	 *
	 * @param transformationId
	 *            the id of the cipher transformation
	 * @param id
	 *            the id of the cipher context
	 * @param input
	 *            the byte array to decrypt
	 * @param inputOffset
	 *            the offset to start from in the {@code source} array
	 * @param inputLength
	 *            the number of bytes to decrypt
	 * @param output
	 *            the decryption buffer where the result is stored
	 * @param outputOffset
	 *            the offset in the {@code destination} array
	 * @param isLastBuffer
	 *            true, if this buffer is the last bytes to be updated by the native cipher, false otherwise
	 *
	 * @return the number of decrypted bytes
	 * @throws NativeException
	 *             in case of any unexpected native error
	 */
	private static native int nativeDecrypt(int transformationId, int id, byte[] input, int inputOffset, int inputLength,
			byte[] output, int outputOffset, boolean isLastBuffer) throws NativeException;

	/**
	 * Encrypt the given byte array in the given cipher context, and copies the encrypted bytes in the given output
	 * array.
	 *
	 * @param transformationId
	 *            the id of the cipher transformation
	 * @param id
	 *            the id of the cipher context
	 * @param input
	 *            the byte array to encrypt
	 * @param inputOffset
	 *            the offset to start from in the {@code source} array
	 * @param inputLength
	 *            the number of bytes to encrypt
	 * @param output
	 *            the output buffer where the result is stored
	 * @param outputOffset
	 *            the offset in the {@code destination} array
	 * @param isLastBuffer
	 *            true, if this buffer is the last bytes to be updated by the native cipher, false otherwise
	 * @return the number of encrypted bytes
	 * @throws NativeException
	 *             in case of any unexpected native error
	 */
	private static native int nativeEncrypt(int transformationId, int id, byte[] input, int inputOffset, int inputLength,
			byte[] output, int outputOffset, boolean isLastBuffer) throws NativeException;

	/**
	 * Continues a multi-part update of the Additional Authentication Data (AAD).
	 *
	 * @param transformationId
	 *            the id of the cipher transformation
	 * @param id
	 *            the id of the cipher context
	 * @param src
	 *            the source of AAD
	 * @param offset
	 *            the offset of the said AAD
	 * @param len
	 *            the length of the AAD
	 * @throws NativeException
	 *             if native operation didn't succeed
	 */
	private static native void nativeUpdateAAD(int transformationId, int id, byte[] src, int offset, int len)
			throws NativeException;

	/**
	 * Closes the given cipher.
	 *
	 * @param transformationId
	 *            the id of the cipher transformation
	 * @param id
	 *            the id of the cipher context to close
	 * @throws NativeException
	 *             if any native error occurred
	 */
	private static native void nativeClose(int transformationId, int id) throws NativeException;

	/**
	 * Getter of the GC ID from the underlying library.
	 *
	 * @param transformationId
	 *            the id of the cipher transformation
	 * @return the AbstractCipherSpi close ID of the native library
	 * @throws NativeException
	 *             if any native error occurred
	 */
	private static native int nativeGetCloseId(int transformationId) throws NativeException;
}

package com.bravetor.crypto.internal.cipher;

import com.bravetor.crypto.internal.NativePrivateKey;
import com.bravetor.crypto.internal.NativePublicKey;
import com.bravetor.crypto.internal.SecurityErrorMessages;

import ej.annotation.Nullable;
import ej.bon.ByteArray;
import ej.sni.NativeException;
import ej.sni.NativeResource;
import ej.sni.SNI;

import java.security.ProviderException;

/**
 * RSA cipher backed by one native context at a time, opened in init for either public-key
 * encryption or private-key decryption; padding and OAEP hash come from the native transformation
 * description.
 */
public class NativeRSACipherSpi extends AbstractRSACipherSpi {

	/**
	 * Size of the cipher description.
	 */
	public static final int CIPHER_DESCRIPTION_SIZE = 8;

	/**
	 * Cipher id after its init.
	 */
	private int nativeId = -1;

	/**
	 * Cipher transformation ID.
	 */
	private final int nativeTransformationId;

	/**
	 * Create an NativeRSACipherSpi with its characteristics.
	 *
	 * @param nativeTransformationId
	 *            the id of the cipher algorithm
	 * @param paddingType
	 *            the type of padding
	 * @param oaepHashAlgorithm
	 *            the algorithm used for OAEP hash
	 */
	public NativeRSACipherSpi(int nativeTransformationId, int paddingType, int oaepHashAlgorithm) {
		super(paddingType, oaepHashAlgorithm);
		this.nativeTransformationId = nativeTransformationId;
	}

	/**
	 * Create an NativeRSACipherSpi from a given transformation.
	 *
	 * @param transformation
	 *             the cipher transformation
	 * @return the instance, null if not supported
	 */
	@Nullable
	public static NativeRSACipherSpi getInstance(String transformation) {
		// Get description from native
		byte[] cString = SNI.toCString(transformation);
		int nativeTransformationId = -1;
		// Two 4-byte ints, matching CIPHER_DESCRIPTION_SIZE: padding type at offset 0 and OAEP
		// hash algorithm at 4.
		byte[] cipherDescription = new byte[CIPHER_DESCRIPTION_SIZE];
		nativeTransformationId = nativeGetTransformationDescription(cString, cipherDescription);

		// Parse parameters
		if (nativeTransformationId != -1) {
			// Parsed only when the native side recognized the transformation; otherwise the buffer
			// is left unread and null is returned.
			int paddingType = ByteArray.readInt(cipherDescription, 0);
			int oaepHashAlgorithm = ByteArray.readInt(cipherDescription, 4);
			return new NativeRSACipherSpi(nativeTransformationId, paddingType, oaepHashAlgorithm);
		}
		return null;
	}

	@Override
	protected void init(NativePublicKey publicKey, NativePrivateKey privateKey, int paddingType, int oaepHash) {
		try {
			// Any previous context is closed first. If the key check below then throws, the SPI is
			// left with no open context.
			if (this.nativeId != -1) {
				// reset previous resource id
				NativeResource.clearCloseOnGC(this.nativeId, nativeGetCloseId(this.nativeTransformationId));
				nativeClose(this.nativeTransformationId, this.nativeId);
				this.nativeId = -1;
			}

			// Init the context
			boolean decrypting = false;
			// 0 is a placeholder; every path that does not throw overwrites it.
			int keyNativeId = 0;
			// Exactly one key must be given: a public key alone encrypts, a private key alone
			// decrypts, and both or neither throw the same IllegalArgumentException.
			if (publicKey != null) {
				if ((privateKey != null)) {
					throw new IllegalArgumentException(SecurityErrorMessages.messageAt((short) 48));

				}
				keyNativeId = publicKey.getNativeId();
			} else if (privateKey != null) {
				keyNativeId = privateKey.getNativeId();
				decrypting = true;
			} else {
				throw new IllegalArgumentException(SecurityErrorMessages.messageAt((short) 48));
			}
			int transformationId = this.nativeTransformationId;
			// On a native failure, one GC lets unreachable contexts free their memory through
			// their close hooks before a single retry.
			try {
				this.nativeId = nativeInit(transformationId, decrypting, keyNativeId, paddingType, oaepHash);
				NativeResource.closeOnGC(this.nativeId, nativeGetCloseId(transformationId), this);
			} catch (NativeException e) {
				// Retry init after GC
				System.gc();
				this.nativeId = nativeInit(transformationId, decrypting, keyNativeId, paddingType, oaepHash);
				NativeResource.closeOnGC(this.nativeId, nativeGetCloseId(transformationId), this);
			}
		} catch (NativeException e) {
			// The IllegalArgumentException above is not a NativeException and passes through
			// unwrapped; only native failures become ProviderException.
			throw new ProviderException(e);
		}

	}

	@Override
	protected int encrypt(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset) {
		// Uses the context and padding fixed by init; the return value is the number of bytes
		// written to output.
		return nativeEncrypt(this.nativeTransformationId, this.nativeId, input, inputOffset, inputLength,
				output, outputOffset);
	}

	@Override
	protected int decrypt(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset) {
		return nativeDecrypt(this.nativeTransformationId, this.nativeId, input, inputOffset, inputLength, output,
				outputOffset);
	}

	/**
	 * Fills the description with the padding type and OAEP hash algorithm of the given transformation.
	 *
	 * @param cString
	 *            the cstring of the transformation
	 * @param description
	 *            the output buffer for the description (2 int)
	 * @return the native transformation id, -1 if not supported
	 */
	public static native int nativeGetTransformationDescription(byte[] cString, byte[] description);

	/**
	 * Initializes the given cipher algorithm with the given key matter.
	 *
	 * @param transformationId
	 *            the id of the cipher algorithm to use.
	 * @param forUnwrap
	 *            true if this initialization is for decryption, false for encryption.
	 * @param keyId
	 *            the id of the key used for this interaction
	 * @param paddingType
	 *            the type of padding
	 * @param hash
	 *            the OAEP hash algorithm to use
	 * @return the id of the cipher engine instance which can be used to execute updates
	 * @throws NativeException
	 *             if any native error occurred
	 */
	private static native int nativeInit(int transformationId, boolean forUnwrap, int keyId, int paddingType, int hash)
			throws NativeException;

	/**
	 * Encrypts the given byte array in the given cipher algorithm, and copies the encrypted bytes to the
	 * {@code dest} array.
	 *
	 * @param transformationId
	 *            the id of the cipher algorithm to use.
	 * @param id
	 *            the id of the cipher context
	 * @param input
	 *            the byte array to encrypt
	 * @param inputOffset
	 *            the offset to start from in the {@code source} array
	 * @param inputLength
	 *            the number of bytes to encrypt
	 * @param output
	 *            the destination buffer where the result is stored
	 * @param outputOffset
	 *            the offset in the {@code destination} array
	 * @return the number of encrypted bytes
	 * @throws NativeException
	 *             if any native error occurred
	 */
	private static native int nativeEncrypt(int transformationId, int id, byte[] input, int inputOffset, int inputLength,
			byte[] output, int outputOffset) throws NativeException;

	/**
	 * Decrypts the given byte array in the given cipher algorithm, and copies the decrypted bytes to the {@code dest}
	 * array.
	 *
	 * @param transformationId
	 *            the id of the cipher algorithm to use.
	 * @param id
	 *            the id of the cipher context
	 * @param input
	 *            the byte array to decrypt
	 * @param inputOffset
	 *            the offset to start from in the {@code source} array
	 * @param inputLength
	 *            the number of bytes to decrypt
	 * @param output
	 *            the destination buffer where the result is stored
	 * @param outputOffset
	 *            the offset in the {@code destination} array
	 * @return the number of decrypted bytes
	 * @throws NativeException
	 *             if any native error occurred
	 */
	private static native int nativeDecrypt(int transformationId, int id, byte[] input, int inputOffset, int inputLength,
			byte[] output, int outputOffset) throws NativeException;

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
	 * Gets the close ID of the related ressource to close with SNI API.
	 *
	 * @param transformationId
	 *            the id of the cipher transformation
	 * @return the id of the cipher ressource to use when closing.
	 * @throws NativeException
	 *             if any native error occurred
	 */
	private static native int nativeGetCloseId(int transformationId) throws NativeException;

}

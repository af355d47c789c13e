package com.bravetor.crypto.internal.cipher;

import com.bravetor.crypto.internal.NativeReference;
import com.bravetor.crypto.internal.SecurityErrorMessages;
import com.bravetor.crypto.internal.secretkey.NativeSecretKey;

import ej.annotation.Nullable;
import ej.sni.NativeException;
import ej.sni.NativeResource;
import ej.sni.SNI;

import java.security.InvalidKeyException;
import java.security.ProviderException;

import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;

/**
 * Native aes keywrap cipher SPI that can wrap and unwrap SecretKeys.
 *
 */
public class NativeAESWrapCipherSpi extends AbstractAESWrapCipherSpi {

	/**
	 * Native id of the opened wrapping context.
	 */
	private int nativeId = -1;

	/**
	 * Native transformation id of the cipher algorithm.
	 */
	private final int nativeTransformationId;

	/**
	 * Constructor of the AES key wrap cipher SPI.
	 *
	 * @param transformationId
	 *            the native id of the cipher algorithm
	 */
	public NativeAESWrapCipherSpi(int transformationId) {
		// The native context id stays -1 until engineInit opens one; -1 is the marker for no open
		// context.
		this.nativeTransformationId = transformationId;
	}

	/**
	 * Get an instance of this cipher SPI for the given native transformation.
	 *
	 * @param transformation
	 *            the cipher transformation
	 * @return the instance, null if transformation not found
	 */
	@Nullable
	public static NativeAESWrapCipherSpi getInstance(String transformation) {
		// The name is passed to native code as a C string; -1 means no AES key wrap transformation
		// of that name exists, which is reported as null rather than as an exception.
		int transformationId = nativeGetTransformation(SNI.toCString(transformation));
		if (transformationId == -1) {
			return null;
		}
		return new NativeAESWrapCipherSpi(transformationId);
	}

	@Override
	protected void engineInit(boolean decrypting, SecretKey key) throws InvalidKeyException {
		NativeSecretKey nativeKey = null;
		// A key already held natively is used directly; any other key is copied into a new native
		// key from its encoded bytes, so a key without an encoded form is rejected.
		if (key instanceof NativeSecretKey) {
			nativeKey = (NativeSecretKey) key;
		} else {
			// Create a NativeSecretKey from the encoded form of the key
			if (key.getEncoded() == null) {
				throw new InvalidKeyException(SecurityErrorMessages.messageAt((short) 179));
			}
			nativeKey = NativeSecretKey.createFromRaw(key.getEncoded(), key.getAlgorithm());
		}
		try {
			// Re-initialization closes the previous context first. nativeId is reset before the
			// new init so that, if that init throws, the field never refers to a closed context
			// that a later call would close again.
			if (this.nativeId != -1) {
				NativeResource.clearCloseOnGC(this.nativeId, nativeGetCloseId(this.nativeTransformationId));
				nativeClose(this.nativeTransformationId, this.nativeId);
				this.nativeId = -1;
			}
			try {
				// Registering with closeOnGC frees the native context when this SPI is collected,
				// even if it is never re-initialized.
				this.nativeId = nativeInit(this.nativeTransformationId, decrypting, nativeKey.getNativeId());
				NativeResource.closeOnGC(this.nativeId, nativeGetCloseId(this.nativeTransformationId), this);
			} catch (NativeException e) {
				// Retry init after GC
				System.gc();
				// The first failure may come from native memory still held by unreachable objects;
				// a GC lets their close hooks run before this single retry. A second failure is
				// not retried.
				this.nativeId = nativeInit(this.nativeTransformationId, decrypting, nativeKey.getNativeId());
				NativeResource.closeOnGC(this.nativeId, nativeGetCloseId(this.nativeTransformationId), this);
			}
		} catch (NativeException e) {
			// engineInit only declares InvalidKeyException, so native failures leave as the
			// unchecked ProviderException.
			throw new ProviderException(e);
		}

	}

	@Override
	protected byte[] wrap(SecretKey key) throws InvalidKeyException, IllegalBlockSizeException {
		// Get NativeSecretKey instance from key
		NativeSecretKey nativeKey = null;
		if (key instanceof NativeSecretKey) {
			nativeKey = (NativeSecretKey) key;
		} else {
			// Create a NativeSecretKey from the encoded form of the key
			if (key.getEncoded() == null) {
				throw new InvalidKeyException(SecurityErrorMessages.messageAt((short) 179));
			}
			nativeKey = NativeSecretKey.createFromRaw(key.getEncoded(), key.getAlgorithm());
		}
		// Get size
		int keySize = nativeKey.getEncodedMaxSize();
		// An encoded size of 0 means the native key gives nothing to wrap.
		if (keySize == 0) {
			throw new InvalidKeyException(SecurityErrorMessages.messageAt((short) 16));
		}
		// AES key wrap works on 8-byte blocks, so a 20-byte key is rejected while 16, 24 or 32
		// bytes pass.
		if (keySize % 8 != 0) {
			throw new IllegalBlockSizeException(
					SecurityErrorMessages.messageAt((short) 26, Integer.valueOf(8)));
		}
		byte[] algoCString = SNI.toCString(key.getAlgorithm());
		// Wrapping adds one 8-byte integrity block: a 16-byte key gives 24 bytes of output.
		byte[] output = new byte[keySize + 8];
		// Relies on the context opened by engineInit; the inner key's algorithm name is passed
		// along as a C string.
		nativeWrap(this.nativeTransformationId, this.nativeId, nativeKey.getNativeId(), output, 0, keySize,
				algoCString);
		return output;
	}

	/**
	 * The whole wrappedKey array is unwrapped. The returned native key id is tied to the
	 * secret-key close id, so the unwrapped key's native memory belongs to the returned
	 * NativeSecretKey.
	 */
	@Override
	protected SecretKey unwrap(byte[] wrappedKey, String wrappedKeyAlgorithm, int wrappedKeyType)
			throws InvalidKeyException {
		// Get key algorithm cstring
		byte[] algoCString = SNI.toCString(wrappedKeyAlgorithm);

		// Create key
		NativeReference nativeRef = new NativeReference(
				nativeUnWrap(this.nativeTransformationId, this.nativeId, wrappedKey, 0, wrappedKey.length, algoCString),
				NativeSecretKey.nativeGetCloseId());
		return new NativeSecretKey(nativeRef, wrappedKeyAlgorithm);
	}

	/**
	 * Gets the native transformation id if the transformation corresponds to an AES key wrapping algorithm.
	 *
	 * @param transformation
	 *            the cstring of the said transformation
	 * @return the native transformation id if the transformation is an aes keywrap, -1 otherwise
	 */
	public static native int nativeGetTransformation(byte[] transformation);

	/**
	 * Initialize a key wrapping context.
	 *
	 * @param nativeTransformationId
	 *            the aes key wrapping transformation id
	 * @param forUnwrap
	 *            true if the given key is for unwraping, false for wrapping
	 * @param keyId
	 *            the id of the key used for the aes key wapping
	 *
	 * @throws NativeException
	 *             if it could not initialize the wrapping context
	 *
	 * @return the native resource id linked to the wrapping context.
	 */
	private static native int nativeInit(int nativeTransformationId, boolean forUnwrap, int keyId)
			throws NativeException;

	/**
	 * Use to wrap a key.
	 *
	 * @param nativeTransformationId
	 *            the aes key wrapping transformation id
	 * @param id
	 *            the id of the initialized aes keywrap
	 * @param keyId
	 *            the id of the key used for the aes key wapping
	 * @param output
	 *            the buffer where to output the encrypted bytes
	 * @param outputOffset
	 *            the offset where to start to write in the output buffer
	 * @param keySize
	 *            the size of the internal key
	 * @param algoCString
	 *            the algorithm of the inner key
	 *
	 * @return the total size of the wrapped key ( should be keySize + 8 )
	 *
	 *
	 * @throws NativeException
	 *             in case of any error
	 */
	private static native int nativeWrap(int nativeTransformationId, int id, int keyId, byte[] output, int outputOffset,
			int keySize, byte[] algoCString) throws NativeException;

	/**
	 * Use to unwrap a key into a nativeReference.
	 *
	 * @param nativeTransformationId
	 *            the id of the aes keywrap transformation
	 * @param id
	 *            the id of the aes keywrap instance
	 * @param input
	 *            the bytes of the key to unwrap
	 * @param inputOffset
	 *            the offset where the bytes are located
	 * @param inputLength
	 *            the length to unwrap
	 * @param algoCString
	 *            the algorithm of the unwrapped key
	 * @return the id of the SecretKey extracted from the wrapped key
	 *
	 * @throws NativeException
	 *             in case of any error
	 */
	private static native int nativeUnWrap(int nativeTransformationId, int id, byte[] input, int inputOffset,
			int inputLength, byte[] algoCString) throws NativeException;

	/**
	 * Closes the ressource associated to the keywrap cipher instance.
	 *
	 * @param nativeTransformationId
	 *            the aeskeywrap native transformation ID
	 * @param id
	 *            the id of the aeskeywrap instance
	 *
	 * @throws NativeException
	 *             in case of any error
	 */
	private static native void nativeClose(int nativeTransformationId, int id) throws NativeException;

	/**
	 * Getter of the native aes keywrap ressource ID.
	 *
	 * @param nativeTransformationId
	 *            the id transformation
	 * @return the aes keywrap close ID of the native library
	 *
	 * @throws NativeException
	 *             if any native error occured
	 */
	private static native int nativeGetCloseId(int nativeTransformationId) throws NativeException;
}

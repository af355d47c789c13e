package com.bravetor.crypto.internal.secretkey;

import com.bravetor.crypto.internal.NativeKey;
import com.bravetor.crypto.internal.NativeReference;

import ej.sni.SNI;

import javax.crypto.SecretKey;
import javax.security.auth.DestroyFailedException;

/**
 * {@link SecretKey} implementation of an native SNI key.
 */
public class NativeSecretKey extends NativeKey implements SecretKey {

	/**
	 * Key is destroyed.
	 */
	private boolean destroyed;

	/**
	 * Constructor.
	 *
	 * @param nativeRef
	 *            specify the native reference to be used.
	 * @param algorithm
	 *            algorithm to be used.
	 */
	public NativeSecretKey(NativeReference nativeRef, String algorithm) {
		super(nativeRef, algorithm);
	}

	@Override
	public String getFormat() {
		// The same format name is returned for every key, whatever its algorithm.
		return "PKCS#5"; //$NON-NLS-1$
	}

	@Override
	public byte[] getEncoded() {
		// The encoded form is fetched in two native steps: first ask for an upper bound on its
		// size, then let the native side fill a buffer of that size and report how many bytes it
		// really wrote.
		int maxSize = nativeGetEncodedMaxSize(getNativeId());

		// Create output array
		byte[] output = new byte[maxSize];

		// Get the encoded key and its length.
		int length = nativeGetEncoded(getNativeId(), output, output.length);

		// Copy data in output array.
		byte[] encodedData = new byte[length];
		// Only the written prefix is returned, so callers never see trailing padding. For example,
		// a bound of 64 with a reported length of 32 gives a 32-byte result.
		System.arraycopy(output, 0, encodedData, 0, length);

		return encodedData;
	}

	@Override
	public void destroy() throws DestroyFailedException {
		// Sets only the flag that isDestroyed reports. No native call is made here.
		this.destroyed = true;
	}

	@Override
	public boolean isDestroyed() {
		return this.destroyed;
	}

	/*
	 * JNI
	 */

	/**
	 * Return the max byte array size to be used with {@link #nativeGetEncoded(int, byte[], int)}.
	 *
	 * @param nativeId
	 *            specify handle of key pair/private/public.
	 * @return the max byte array size needed (int).
	 */
	private static native int nativeGetEncodedMaxSize(int nativeId);

	/**
	 * Returns the encoded format of the key.
	 *
	 * @param nativeId
	 *            specify handle of key pair/private/public.
	 * @param output
	 *            byte array to store the encoded data.
	 * @param outputLength
	 *            length of the byte array.
	 * @return the effective length of the encoded data.
	 */
	private static native int nativeGetEncoded(int nativeId, byte[] output, int outputLength);

	/**
	 * Create a {@link SecretKey} using the raw data provided.
	 *
	 * @param rawKey
	 *            the raw data as input.
	 * @param rawKeyLength
	 *            length of the raw data.
	 * @param algorithm
	 *            specify algorithm to be used with this key.
	 * @return the handler associated to the key.
	 */
	private static native int nativeCreate(byte[] rawKey, int rawKeyLength, byte[] algorithm);

	/**
	 * Return close id.
	 *
	 * @return close id.
	 */
	public static native int nativeGetCloseId();

	/**
	 * Returns the maximum size allowed for the encoded data returned with
	 * {@link NativeSecretKey#getEncoded()}.
	 *
	 * @return maximum size of {@link NativeSecretKey#getEncoded()}.
	 */
	public int getEncodedMaxSize() {
		// This is the same bound that getEncoded uses to size its working buffer, so the encoded
		// data never exceeds it.
		return nativeGetEncodedMaxSize(getNativeId());
	}

	/**
	 * Create a {@link NativeSecretKey} from a raw key and a related algorithm.
	 *
	 * @param rawKey
	 *            the raw data to use as key.
	 * @param algorithm
	 *            define the algorithm to be used by this key.
	 * @return new instance of NativeSecretKey.
	 */
	public static NativeSecretKey createFromRaw(byte[] rawKey, String algorithm) {
		// The algorithm name is passed as a NUL-terminated C string. The new handle is paired with
		// its close id so that the NativeReference owns it from this point on.
		NativeReference nativeRef = new NativeReference(nativeCreate(rawKey, rawKey.length, SNI.toCString(algorithm)),
				nativeGetCloseId());
		return new NativeSecretKey(nativeRef, algorithm);
	}
}

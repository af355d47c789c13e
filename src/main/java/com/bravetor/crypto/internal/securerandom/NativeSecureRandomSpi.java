package com.bravetor.crypto.internal.securerandom;

import ej.sni.NativeException;
import ej.sni.NativeResource;

import java.security.ProviderException;
import java.security.SecureRandomSpi;

/**
 * {@link SecureRandomSpi} implementation using SNI natives.
 */
public class NativeSecureRandomSpi extends SecureRandomSpi {

	private final int nativeId;

	public NativeSecureRandomSpi() {
		int nativeId;
		try {
			// Both opening the handle and registering it for close-on-GC happen inside the try, so
			// a failure in either one leads to exactly one retry.
			nativeId = nativeInit();
			// Ties the native close to this object, so the handle is freed once the instance is
			// collected.
			registerClose(nativeId);
		} catch (NativeException e) {
			// try again after gc
			System.gc();
			try {
				nativeId = nativeInit();
				registerClose(nativeId);
			} catch (NativeException e2) {
				// A second failure is not retried again. It is wrapped in ProviderException,
				// because the SecureRandomSpi constructor cannot throw a checked exception.
				throw new ProviderException(e2);
			}
		}
		this.nativeId = nativeId;
	}

	private void registerClose(int nativeId) throws NativeException {
		try {
			NativeResource.closeOnGC(nativeId, nativeGetCloseId(), this);
		} catch (NativeException e) {
			nativeClose(nativeId);
			throw e;
		}
	}

	@Override
	protected void engineSetSeed(byte[] seed) {
		nativeSetSeed(this.nativeId, seed, seed.length);
	}

	@Override
	protected void engineNextBytes(byte[] bytes) {
		// The native side writes into the caller's array in place. The whole length is filled.
		nativeNextBytes(this.nativeId, bytes, bytes.length);
	}

	@Override
	protected byte[] engineGenerateSeed(int numBytes) {
		// A negative numBytes fails here, before any native call. Zero gives an empty seed.
		byte[] seed = new byte[numBytes];
		nativeGenerateSeed(this.nativeId, seed, numBytes);
		return seed;
	}

	/**
	 * Return an handler to the secure random implementation.
	 *
	 * @return the handler.
	 * @throws NativeException
	 *             if a native error occurred while initializing the implementation.
	 */
	public static native int nativeInit() throws NativeException;

	/**
	 * Give a random seed to the specified handler.
	 *
	 * @param nativeId
	 *            specify the handler.
	 * @param seed
	 *            the random seed.
	 * @param seedLength
	 *            length of the seed.
	 * @throws NativeException
	 *             if a native error occurred while setting the seed.
	 */
	public static native void nativeSetSeed(int nativeId, byte[] seed, int seedLength) throws NativeException;

	/***********************************************
	 * Generate Number method
	 ***********************************************/

	/**
	 * Generate random byte array into the byte array. The idea is to generate random data into the bytes byte array
	 * without having to use a new byte array.
	 *
	 * @param nativeId
	 *            specify the handler.
	 * @param bytes
	 *            array where random bytes are written.
	 * @param length
	 *            length of the bytes array.
	 * @throws NativeException
	 *             if a native error occurred while generating the bytes.
	 */
	public static native void nativeNextBytes(int nativeId, byte[] bytes, int length) throws NativeException;

	/**
	 * Create a seed of bytes.
	 *
	 * @param nativeId
	 *            specify the handler.
	 * @param seed
	 *            the random seed.
	 * @param numBytes
	 *            number of bytes to get back.
	 * @throws NativeException
	 *             if a native error occurred while generating the seed.
	 */
	public static native void nativeGenerateSeed(int nativeId, byte[] seed, int numBytes) throws NativeException;

	/**
	 * Free the memory associated to the specified handler.
	 *
	 * @param nativeId
	 *            specify the handler.
	 * @throws NativeException
	 *             if a native error occurred while closing the handler.
	 */
	public static native void nativeClose(int nativeId) throws NativeException;

	/**
	 * Return the id of the close method.
	 *
	 * @return the id of the close method.
	 * @throws NativeException
	 *             if a native error occurred while getting the close id.
	 */
	private static native int nativeGetCloseId() throws NativeException;
}

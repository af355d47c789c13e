package com.bravetor.crypto.internal.mac;

import ej.sni.NativeException;
import ej.sni.NativeResource;

import java.security.InvalidKeyException;

/**
 * MAC backed by a native object. The object is created, with the key, on each implInit.
 */
public class NativeMacSpi extends AbstractMacSpi {
	/**
	 * Native algorithm description max size.
	 */
	public static final int ALGORITHM_DESCRIPTION_SIZE  = 4;
	
	// Id of the native algorithm.
	private final int nativeAlgorithmId;
	// Native identifier created by implInit.
	private int nativeId;

	/**
	 * Creates a new {@link NativeMacSpi} wrapping the native algorithm identified by
	 * the given id.
	 * @param nativeAlgorithmId Identifier of the native algorithm.
	 * @param macLength The algorithm code length.
	 */
	public NativeMacSpi(int nativeAlgorithmId, int macLength) {
		super(macLength);
		this.nativeAlgorithmId = nativeAlgorithmId;
		// Stays -1 until implInit succeeds. Update, final and reset calls made before that pass -1
		// to native code.
		this.nativeId = -1;
	}

	@Override
	void implInit(byte[] secretKey) throws InvalidKeyException {
		try {
			if (this.nativeId != -1) {
				// Re-initialising with a new key drops the previous native object before a new one
				// is allocated.
				NativeResource.clearCloseOnGC(this.nativeId, nativeGetCloseId(this.nativeAlgorithmId));
				nativeClose(this.nativeAlgorithmId, this.nativeId);
				this.nativeId = -1;
			}
			// On native allocation failure, retry once after a garbage collection.
			int algId = this.nativeAlgorithmId;
			try {
				this.nativeId = nativeInit(algId, secretKey, secretKey.length);
				NativeResource.closeOnGC(this.nativeId, nativeGetCloseId(algId), this);
			} catch (NativeException e) {
				// Retry once after a collection, so that unreachable MACs free their native
				// objects through closeOnGC.
				System.gc();
				this.nativeId = nativeInit(algId, secretKey, secretKey.length);
				NativeResource.closeOnGC(this.nativeId, nativeGetCloseId(algId), this);
			}
		} catch (NativeException e) {
			// A second allocation failure, or a failure while closing the previous object,
			// surfaces as InvalidKeyException.
			throw new InvalidKeyException(e);
		}
	}

	@Override
	void implUpdate(byte[] b, int ofs, int len) {
		nativeUpdate(this.nativeAlgorithmId, this.nativeId, b, ofs, len);
	}

	@Override
	void implDoFinal(byte[] out, int ofs, int len) {
		nativeDoFinal(this.nativeAlgorithmId, this.nativeId, out, ofs, len);
	}

	@Override
	void implReset() {
		// Reset keeps the same native object and key; nothing is reallocated.
		nativeReset(this.nativeAlgorithmId, this.nativeId);
	}

	/**
	 * Gets algorithm native description.
	 * @param algorithm The algorithm.
	 * @param description The algorithm description.
	 */
	public static native int nativeGetAlgorithmDescription(byte[] algorithm, byte[] description);

	private static native int nativeInit(int algId, byte[] secretKey, int secretKeyLength) throws NativeException;

	private static native void nativeUpdate(int algId, int nativeId, byte[] b, int ofs, int len) throws NativeException;

	private static native void nativeDoFinal(int algId, int nativeId, byte[] out, int ofs, int len)
			throws NativeException;
	
	private static native void nativeReset(int algId, int nativeId) throws NativeException;

	public static native void nativeClose(int algId, int nativeId) throws NativeException;
	
	private static native int nativeGetCloseId(int algId) throws NativeException;
}

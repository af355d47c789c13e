package com.bravetor.crypto.internal.digest;

import ej.sni.NativeException;
import ej.sni.NativeResource;

/**
 * Native implementation of Java Message Digest interface.
 */
public class NativeMessageDigestSpi extends AbstractMessageDigestSpi {
	/**
	 * Native algorithm description max size.
	 */
	public static final int ALGORITHM_DESCRIPTION_SIZE  = 4;
	
	// Id of the native algorithm.
	private final int nativeAlgorithmId;
	// Native identifier created by implReset.
	private int nativeId;

	/**
	 * Creates a new NativeMessageDigestSpi wrapping the native algorithm identified by
	 * the given id.
	 * @param nativeAlgorithmId Identifier of the native algorithm.
	 * @param digestLength The digest length.
	 */
	public NativeMessageDigestSpi(int nativeAlgorithmId, int digestLength) {
		super(digestLength);
		this.nativeAlgorithmId = nativeAlgorithmId;
		// -1 means no native digest object is allocated. implReset checks for it so that the first
		// call from the constructor has nothing to close.
		this.nativeId = -1;
		
		// Allocates the native wrapper.
		implReset();
	}

	@Override
	void implUpdate(byte[] b, int ofs, int len) {
		// nativeId is always a live handle here, because the constructor allocates it; if that
		// allocation fails, construction fails too.
		nativeUpdate(this.nativeAlgorithmId, this.nativeId, b, ofs, len);
	}

	@Override
	void implDigest(byte[] out, int ofs, int len) {
		nativeDigest(this.nativeAlgorithmId, this.nativeId, out, ofs, len);
	}

	@Override
	void implReset() {
		// Close native resource if already allocated.
		if (this.nativeId != -1) {
			// The GC close hook is removed before the explicit close. Otherwise the already-closed
			// handle would be closed again when this object is collected.
			NativeResource.clearCloseOnGC(this.nativeId, nativeGetCloseId(this.nativeAlgorithmId));
			nativeClose(this.nativeAlgorithmId, this.nativeId);
			this.nativeId = -1;
		}
		
		// Native internal algorithm object is allocated; on failure, retry once after a garbage collection.
		int algId = this.nativeAlgorithmId;
		try {
			this.nativeId = nativeInit(algId);
			NativeResource.closeOnGC(this.nativeId, nativeGetCloseId(algId), this);
		} catch (NativeException e) {
			// The collection lets unreachable digests release their native objects through
			// closeOnGC. If the second nativeInit also fails, its NativeException reaches the
			// caller and nativeId stays -1.
			System.gc();
			this.nativeId = nativeInit(algId);
			NativeResource.closeOnGC(this.nativeId, nativeGetCloseId(algId), this);
		}
	}

	/**
	 * Gets algorithm native description.
	 * @param algorithm The algorithm.
	 * @param description The algorithm description.
	 */
	public static native int nativeGetAlgorithmDescription(byte[] algorithm, byte[] description);

	private static native int nativeInit(int algId) throws NativeException;

	public static native void nativeClose(int algId, int nativeId) throws NativeException;
	
	private static native void nativeUpdate(int algId, int nativeId, byte[] b, int ofs, int len) throws NativeException;

	private static native void nativeDigest(int algId, int nativeId, byte[] out, int ofs, int len)
			throws NativeException;
	
	private static native int nativeGetCloseId(int algId) throws NativeException;

}

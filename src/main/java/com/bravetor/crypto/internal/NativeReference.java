package com.bravetor.crypto.internal;

import ej.sni.NativeResource;

/**
 * A reference to a native resource. The resource is closed by its close function when the reference is garbage
 * collected, so objects that share a reference share the resource (for example both keys of a generated key pair).
 */
public class NativeReference {

	private final int nativeId;

	/**
	 * Creates a reference and registers its resource for closing when the reference is collected.
	 *
	 * @param nativeId
	 *            the id of the native resource.
	 * @param closeId
	 *            the id of the native function that closes it.
	 */
	public NativeReference(int nativeId, int closeId) {
		this.nativeId = nativeId;
		NativeResource.closeOnGC(nativeId, closeId, this);
	}

	/**
	 * Gets the id of the native resource.
	 *
	 * @return the native id.
	 */
	public int getNativeId() {
		return this.nativeId;
	}
}

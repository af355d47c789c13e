package com.bravetor.crypto.internal;

import java.security.Key;

/**
 * A key held by the native side, through a {@link NativeReference}.
 */
public abstract class NativeKey implements Key {

	private static final long serialVersionUID = 1L;

	private final transient NativeReference nativeRef;
	private final String algorithm;

	/**
	 * Creates a key.
	 *
	 * @param nativeRef
	 *            the reference to the native key.
	 * @param algorithm
	 *            the standard name of the key algorithm.
	 */
	protected NativeKey(NativeReference nativeRef, String algorithm) {
		this.nativeRef = nativeRef;
		this.algorithm = algorithm;
	}

	/**
	 * Gets the id of the native key.
	 *
	 * @return the native id.
	 */
	public int getNativeId() {
		return this.nativeRef.getNativeId();
	}

	@Override
	public String getAlgorithm() {
		return this.algorithm;
	}
}

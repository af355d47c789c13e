/*
 * Stand-in for the platform's EC public key specification (com.bravetor.jce.spec.ECPublicKeyNamedCurveSpec):
 * a public key given by the name of its curve and the big-endian bytes of its affine coordinates.
 */
package com.bravetor.jce.spec;

import java.security.spec.KeySpec;

/**
 * An EC public key on a named curve.
 */
public class ECPublicKeyNamedCurveSpec implements KeySpec {

	private final String curveName;
	private final byte[] x;
	private final byte[] y;

	/**
	 * Creates the specification.
	 *
	 * @param curveName
	 *            the curve's standard name, such as "secp256r1".
	 * @param x
	 *            the affine x coordinate, big-endian.
	 * @param y
	 *            the affine y coordinate, big-endian.
	 */
	public ECPublicKeyNamedCurveSpec(String curveName, byte[] x, byte[] y) {
		this.curveName = curveName;
		this.x = x.clone();
		this.y = y.clone();
	}

	/**
	 * Gets the curve's name.
	 *
	 * @return the name.
	 */
	public String getCurveName() {
		return this.curveName;
	}

	/**
	 * Gets the affine x coordinate.
	 *
	 * @return big-endian bytes.
	 */
	public byte[] getX() {
		return this.x.clone();
	}

	/**
	 * Gets the affine y coordinate.
	 *
	 * @return big-endian bytes.
	 */
	public byte[] getY() {
		return this.y.clone();
	}
}

/*
 * Stores the scale, rotation, pivot and translation of a group and builds the AffineTransform that
 * VGGroup's getShape and hasOverlappingPaths apply to the children, composed after any parent
 * transform.
 */
package com.bravetor.converter.vectorimage.vg;

import com.bravetor.converter.vectorimage.generator.AbstractGenerator;

import java.awt.geom.AffineTransform;

/**
 * Group whose children are scaled, rotated around a pivot, then translated.
 */
public class VGGroupTransform extends VGGroup {

	private final float scaleX;
	private final float scaleY;
	private final float translateX;
	private final float translateY;
	/** In degrees. */
	private final float rotation;
	private final float pivotX;
	private final float pivotY;

	public VGGroupTransform(String name, float scaleX, float scaleY, float translateX, float translateY,
			float rotation, float pivotX, float pivotY) {
		super(name);
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		this.translateX = translateX;
		this.translateY = translateY;
		this.rotation = rotation;
		this.pivotX = pivotX;
		this.pivotY = pivotY;
	}

	/**
	 * @return true if any value differs from the identity transform
	 */
	public boolean hasTransformations() {
		// The pivot is not checked: with no scale or rotation, it cancels out of
		// getTransformation.
		return this.scaleX != 1 || this.scaleY != 1 || this.translateX != 0 || this.translateY != 0
				|| this.rotation != 0;
	}

	/**
	 * @return T(translate) . T(pivot) . R(rotation) . S(scale) . T(-pivot)
	 */
	public AffineTransform getTransformation() {
		// Each call post-multiplies, so the last acts first on a point: with pivot (10,10),
		// rotation 90, scale 1 and no translation, (20,10) becomes (10,0), rotates to (0,10), then
		// moves to (10,20).
		AffineTransform at = new AffineTransform();
		at.translate(this.translateX, this.translateY);
		at.translate(this.pivotX, this.pivotY);
		at.rotate(Math.toRadians(this.rotation));
		at.scale(this.scaleX, this.scaleY);
		at.translate(-this.pivotX, -this.pivotY);
		return at;
	}

	@Override
	protected AffineTransform getChildrenTransform(AffineTransform parentAt) {
		// The parent is copied so concatenate leaves the caller's transform unchanged; a null
		// parent starts from the identity.
		AffineTransform at = parentAt == null ? new AffineTransform() : new AffineTransform(parentAt);
		// The group transform is applied to a child point before the parent one.
		at.concatenate(getTransformation());
		return at;
	}

	public float getScaleX() {
		return this.scaleX;
	}

	public float getScaleY() {
		return this.scaleY;
	}

	public float getTranslateX() {
		return this.translateX;
	}

	public float getTranslateY() {
		return this.translateY;
	}

	public float getRotation() {
		return this.rotation;
	}

	public float getPivotX() {
		return this.pivotX;
	}

	public float getPivotY() {
		return this.pivotY;
	}

	@Override
	public void print(AbstractGenerator printer) throws Exception {
		printer.print(this);
	}
}

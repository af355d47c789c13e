/*
 * Represents a scale animation from one pair of X/Y factors to another about a pivot. merge lets
 * VGAnimations.reduce fold two adjacent scales with the same pivot and timing into one by
 * multiplying their factors, and isNull reports when the result is the identity.
 */
package com.bravetor.converter.vectorimage.vg;

import com.bravetor.converter.vectorimage.generator.AbstractGenerator;

public class VGScaleAnimation extends VGAnimation {
	
	/**
	 * Replaces any zero factor given to the constructor, so no stored factor is exactly 0 and a
	 * later merge multiplies by 0.000001 instead.
	 */
	private static float ZERO_SCALE = 0.000001f;

	float scaleXFrom, scaleXTo, scaleYFrom, scaleYTo, pivotX, pivotY;

	public VGScaleAnimation(int duration, int startOffset, int keepDuration, String interpolatorPathData,
            float scaleXFrom, float scaleXTo, float scaleYFrom, float scaleYTo, float pivotX, float pivotY) {
		super(duration, startOffset, keepDuration, interpolatorPathData);
		this.scaleXFrom = scaleXFrom;
		this.scaleXTo = scaleXTo;
		this.scaleYFrom = scaleYFrom;
		this.scaleYTo = scaleYTo;

		// a zero scale is replaced with a tiny value
		if(0 == this.scaleXFrom){
			this.scaleXFrom = VGScaleAnimation.ZERO_SCALE;
		}
		if(0 == this.scaleYFrom){
			this.scaleYFrom = VGScaleAnimation.ZERO_SCALE;
		}
		if(0 == this.scaleXTo){
			this.scaleXTo = VGScaleAnimation.ZERO_SCALE;
		}
		if(0 == this.scaleYTo){
			this.scaleYTo = VGScaleAnimation.ZERO_SCALE;
		}

		this.pivotX = pivotX;
		this.pivotY = pivotY;
	}

	public float getScaleXFrom() {
		return scaleXFrom;
	}

	public float getScaleXTo() {
		return scaleXTo;
	}

	public float getScaleYFrom() {
		return scaleYFrom;
	}

	public float getScaleYTo() {
		return scaleYTo;
	}

	public float getPivotX() {
		return pivotX;
	}

	public float getPivotY() {
		return pivotY;
	}

	@Override
	public void print(AbstractGenerator printerBase) {
		printerBase.print(this);
	}
	
	
	@Override
	public boolean merge(VGAnimation anim) {
		// Only animations with the same pivot are merged.
		VGScaleAnimation animation = (VGScaleAnimation) anim;
		// The cast relies on reduce having compared classes first.
		if(this.pivotX != animation.pivotX || this.pivotY != animation.pivotY) {
			return false;
		}
		if(this.duration != animation.duration) {
			return false;
		}
		if(this.startOffset != animation.startOffset) {
			return false;
		}
		if(this.keepDuration != animation.keepDuration) {
			return false;
		}
		// Factors multiply: scaleX 1 to 2 merged with scaleX 1 to 0.5 gives 1 to 1, and with Y
		// also at 1 to 1 the result is null.
		this.scaleXFrom *= animation.scaleXFrom;
		this.scaleXTo *= animation.scaleXTo;
		this.scaleYFrom *= animation.scaleYFrom;
		this.scaleYTo *= animation.scaleYTo;
		return true;
	}

	@Override
	public boolean isNull() {
		// All four factors must equal exactly 1; values near 1 left by float rounding do not
		// count.
		if(scaleXFrom == 1 && scaleXTo == 1 && scaleYFrom == 1 && scaleYTo == 1) {
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		String logStr = "Scale animation -";
		logStr += " FromX: " + scaleXFrom + " FromY: " + scaleYFrom + " ToX: " + scaleXTo + " ToY: " + scaleYTo
				+ " pivotX: " + pivotX + " pivotY: " + pivotY + " - ";
		return logStr + super.toString();
	}
}

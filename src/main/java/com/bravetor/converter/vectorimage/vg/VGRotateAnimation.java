/*
 * Represents a rotation animation by a start angle, a rotation amount and two centre points, on
 * top of the timing and interpolator of VGAnimation. merge lets VGAnimations.reduce combine two
 * adjacent rotations into one, and isNull lets it drop a combined rotation that turns by zero.
 */
package com.bravetor.converter.vectorimage.vg;

import com.bravetor.converter.vectorimage.generator.AbstractGenerator;

public class VGRotateAnimation extends VGAnimation {

	/**
	 * rotationAngle is the amount turned during the animation and is the only value merge changes.
	 */
	float startAngle, rotationAngle ;
	float startRotationCenterX, startRotationCenterY, rotationTranslationCenterX, rotationTranslationCenterY; 

	public VGRotateAnimation(int duration, int startOffset, int keepDuration, String interpolatorPathData,
            float startAngle, float rotationAngle, 
            float startRotationCenterX, float startRotationCenterY, 
            float rotationTranslationCenterX, float rotationTranslationCenterY) {
		super(duration, startOffset, keepDuration, interpolatorPathData);
		this.startAngle = startAngle;
		this.rotationAngle = rotationAngle;
		this.startRotationCenterX = startRotationCenterX;
		this.startRotationCenterY = startRotationCenterY;
		this.rotationTranslationCenterX = rotationTranslationCenterX;
		this.rotationTranslationCenterY = rotationTranslationCenterY;
	}

	public float getStartAngle() {
		return startAngle;
	}

	public float getRotationAngle() {
		return rotationAngle;
	}

	public float getStartRotationCenterX() {
		return startRotationCenterX;
	}

	public float getStartRotationCenterY() {
		return startRotationCenterY;
	}

	public float getRotationTranslationCenterX() {
		return rotationTranslationCenterX;
	}
	
	public float getRotationTranslationCenterY() {
		return rotationTranslationCenterY;
	}

	@Override
	public void print(AbstractGenerator printerBase) {
		printerBase.print(this);
	}
	
	
	@Override
	public boolean merge(VGAnimation anim) {
		// The cast relies on the caller passing an animation of the same class, which
		// VGAnimations.reduce checks before calling.
		VGRotateAnimation animation = (VGRotateAnimation) anim;
		// All timing values, both centre points and the start angle must match exactly, compared
		// as floats, before the rotations are combined.
		if(this.duration != animation.duration) {
			return false;
		}
		if(this.startOffset != animation.startOffset) {
			return false;
		}
		if(this.keepDuration != animation.keepDuration) {
			return false;
		}
		if(this.startRotationCenterX != animation.startRotationCenterX) {
			return false;
		}
		if(this.startRotationCenterY != animation.startRotationCenterY) {
			return false;
		}		
		if(this.rotationTranslationCenterX != animation.rotationTranslationCenterX) {
			return false;
		}
		if(this.rotationTranslationCenterY != animation.rotationTranslationCenterY) {
			return false;
		}
		if(this.startAngle != animation.startAngle) {
			return false;
		}
		// Rotations about the same centre add: 30 merged with 60 gives a single rotation of 90.
		this.rotationAngle += animation.rotationAngle;
		return true;
	}
	
	@Override
	public boolean isNull() {
		// A zero total, such as 45 merged with -45, means no rotation, so reduce removes the
		// merged animation.
		if(rotationAngle == 0) {
			return true;
		}
		return false;
	}
	
	@Override
	public String toString() {
		String logStr = "Rotation animation -";
		logStr += " startAngle"+startAngle+" rotationAngle"+rotationAngle
		+ " startRotationCenterX"+startRotationCenterX+" startRotationCenterY"+startRotationCenterY
		+ " rotationTranslationCenterX"+rotationTranslationCenterX+" rotationTranslationCenterY"+rotationTranslationCenterY;
		return logStr + super.toString();
	}
}

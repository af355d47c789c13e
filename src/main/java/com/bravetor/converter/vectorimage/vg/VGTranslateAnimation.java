/*
 * Represents a translation animation with a start position and a translation amount per axis.
 * merge adds another translation with identical timing into this one, and isNull reports an
 * all-zero result, which VGAnimations.reduce uses to combine or drop neighbours.
 */
package com.bravetor.converter.vectorimage.vg;

import com.bravetor.converter.vectorimage.generator.AbstractGenerator;

public class VGTranslateAnimation extends VGAnimation {

	private float translationX, translationY, startX, startY;

	public VGTranslateAnimation(int duration, int startOffset, int keepDuration, String interpolatorPathData,
            float translationX, float translationY, float startX, float startY) {
		super(duration, startOffset, keepDuration, interpolatorPathData);
		this.translationX = translationX;
		this.translationY = translationY;
		this.startX = startX;
		this.startY = startY;
	}

	public float getTranslationX() {
		return translationX;
	}
	
	public float getTranslationY() {
		return translationY;
	}

	public float getStartX() {
		return startX;
	}
	
	public float getStartY() {
		return startY;
	}

	@Override
	public void print(AbstractGenerator printerBase) {
		printerBase.print(this);
	}
	
	@Override
	public boolean merge(VGAnimation anim) {
		// The cast relies on reduce having compared classes; unlike scale and rotation, only the
		// three timing values must match.
		VGTranslateAnimation animation = (VGTranslateAnimation) anim;
		if(this.duration != animation.duration) {
			return false;
		}
		if(this.startOffset != animation.startOffset) {
			return false;
		}
		if(this.keepDuration != animation.keepDuration) {
			return false;
		}
		// Translation and start values both add: Tx 10 merged with Tx -10 gives 0, and once all
		// four sums are 0 isNull returns true.
		this.translationX += animation.translationX;
		this.translationY += animation.translationY;
		this.startX += animation.startX;
		this.startY += animation.startY;
		return true;
	}

	@Override
	public boolean isNull() {
		if(translationX == 0 && translationY == 0 && startX == 0 && startY == 0) {
			return true;
		}
		return false;
	}
	
	@Override
	public String toString() {
		String logStr = "Translate animation -";
		logStr += " Sx: " + startX + " Sy: " + startY + " Tx: " + translationX + " Ty: " + translationY + " - ";
		return logStr + super.toString();
	}
}

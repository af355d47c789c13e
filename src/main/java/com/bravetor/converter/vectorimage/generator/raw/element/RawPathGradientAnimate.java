/*
 * Extends the gradient path record with alpha and path-data animations, collected by two setters
 * while every other animation setter throws IllegalArgumentException. Encoding writes the gradient
 * record, then both list counts, the aligned block size and each list's animations; getEncodedSize
 * adds 4 bytes for the two one-byte counts and the two-byte size field.
 */
package com.bravetor.converter.vectorimage.generator.raw.element;

import com.bravetor.converter.vectorimage.generator.raw.LittleEndianDataOutputStream;
import com.bravetor.converter.vectorimage.generator.raw.RawGenerator;
import com.bravetor.converter.vectorimage.vg.VGPathGradient;

import java.io.IOException;
import java.util.ArrayList;

public class RawPathGradientAnimate extends RawPathGradient implements RawAnimationHandler {
	private final ArrayList<RawAnimation> rawAlphaAnimations = new ArrayList<>();
	private final ArrayList<RawAnimation> rawPathDataAnimations = new ArrayList<>();

	public RawPathGradientAnimate(VGPathGradient path, RawPathData pathData, RawGradient gradient,
			RawGenerator generator) {
		super(path, pathData, gradient, generator);
	}

	@Override
	protected byte getKind() {
		return KIND_PATH_GRADIENT_ANIMATE;
	}

	@Override
	public int getDuration() {
		int duration = 0;
		// The result is the longer of the two lists' durations, or 0 when both lists are empty.
		duration = Math.max(duration, getDuration(this.rawAlphaAnimations));
		duration = Math.max(duration, getDuration(this.rawPathDataAnimations));
		return duration;
	}

	@Override
	public int getEncodedSize() {
		int size = super.getEncodedSize() + 4 + 
				getEncodedSize(this.rawAlphaAnimations) +
				getEncodedSize(this.rawPathDataAnimations);
		return size;
	}

	@Override
	public void encode(LittleEndianDataOutputStream buffer) throws IOException {
		super.encode(buffer);
		// Each count takes one byte, written in the same order as the lists themselves.
		buffer.writeByte(this.rawAlphaAnimations.size());
		buffer.writeByte(this.rawPathDataAnimations.size());
		// The size field holds align32 of getEncodedSize, so it covers the whole record including
		// both animation lists.
		encodeBlockSize(buffer);
		debugUpdateBlockShift(true);
		// Alpha animations come before path-data animations, matching the order of the counts.
		encode(buffer, this.rawAlphaAnimations);
		encode(buffer, this.rawPathDataAnimations);
		debugUpdateBlockShift(false);
	}

	@Override
	public void setTranslate(RawAnimation raw) {
		throw new IllegalArgumentException("unexpected animation on a gradient: translate");
	}

	@Override
	public void setTranslateXY(RawAnimation raw) {
		throw new IllegalArgumentException("unexpected animation on a gradient: translateXY");
	}

	@Override
	public void setScale(RawAnimation raw) {
		throw new IllegalArgumentException("unexpected animation on a gradient: scale");
	}

	@Override
	public void setRotate(RawAnimation raw) {
		throw new IllegalArgumentException("unexpected animation on a gradient: rotate");
	}

	@Override
	public void setAlpha(RawAnimation raw) {
		this.rawAlphaAnimations.add(raw);
	}

	@Override
	public void setColor(RawAnimation raw) {
		throw new IllegalArgumentException("unexpected animation on a gradient: color");
	}

	@Override
	public void setPathData(RawAnimation raw) {
		this.rawPathDataAnimations.add(raw);
	}

}

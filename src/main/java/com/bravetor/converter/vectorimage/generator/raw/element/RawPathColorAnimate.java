/*
 * Encodes a colored path that carries color, alpha and path-data animations as a kind 0x6 queue
 * block. The inherited path and color fields come first, then three count bytes, a reserved byte,
 * the block size and padding, then the animation records grouped in the same color, alpha,
 * path-data order as the counts. Animations arrive through the handler setters, which fill three
 * lists; transform kinds throw, so getDuration and getEncodedSize reflect only what was added
 * before encoding.
 */
package com.bravetor.converter.vectorimage.generator.raw.element;

import com.bravetor.converter.vectorimage.generator.raw.LittleEndianDataOutputStream;
import com.bravetor.converter.vectorimage.generator.raw.RawGenerator;
import com.bravetor.converter.vectorimage.generator.raw.RawUtils;
import com.bravetor.converter.vectorimage.vg.VGPathColor;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Raw animated colored path.
 */
public class RawPathColorAnimate extends RawPathColor implements RawAnimationHandler {
	
	/** List of color animations. */
	private final ArrayList<RawAnimation> rawColorAnimations;
	
	/** List of alpha animations. */
	private final ArrayList<RawAnimation> rawAlphaAnimations;
	
	/** List of path data animations. */
	private final ArrayList<RawAnimation> rawPathDataAnimations;
	
	/**
	 * Instantiates a new raw animated colored path.
	 *
	 * @param path the path.
	 * @param pathData the path data.
	 * @param generator the generator that encodes colors and fill rules.
	 */
	public RawPathColorAnimate(VGPathColor path, RawPathData pathData, RawGenerator generator) {
		super(path, pathData, generator);
		this.rawColorAnimations = new ArrayList<>();
		this.rawAlphaAnimations = new ArrayList<>();
		this.rawPathDataAnimations = new ArrayList<>();
	}
	
	@Override
	protected byte getKind() {
		return 0x6;
	}

	@Override
	public int getDuration() {
		// Latest end time over all three lists; e.g. a color animation lasting 300 ms from offset
		// 100 and an alpha lasting 200 ms from 0 give 400. No animations give 0.
		int duration = 0;
		duration = Math.max(duration, getDuration(this.rawColorAnimations));
		duration = Math.max(duration, getDuration(this.rawAlphaAnimations));
		duration = Math.max(duration, getDuration(this.rawPathDataAnimations));
		return duration;
	}
	
	/**
	 * The 8 bytes cover the header fields written in encode after the inherited ones; each list
	 * adds its records' sizes, so any change to encode's header must change this sum too.
	 */
	@Override
	public int getEncodedSize() {
		//@formatter:off
		return super.getEncodedSize() 
				+ 8 // animation counts, reserved byte, block size and padding
				+ getEncodedSize(this.rawColorAnimations)
				+ getEncodedSize(this.rawAlphaAnimations)
				+ getEncodedSize(this.rawPathDataAnimations);
	}
	
	@Override
	public void encode(LittleEndianDataOutputStream buffer) throws IOException {
		super.encode(buffer);

		buffer.writeByte(this.rawColorAnimations.size());
		buffer.writeByte(this.rawAlphaAnimations.size());
		buffer.writeByte(this.rawPathDataAnimations.size());
		buffer.writeByte(0);	//1 byte reserved
		
		encodeBlockSize(buffer); // 2 bytes block size
		RawUtils.addPadding(buffer);
		
		// Records are logged one tab deeper, and the shift is undone at the end because no end
		// block follows a path.
		debugUpdateBlockShift(true);
		encode(buffer, this.rawColorAnimations);
		encode(buffer, this.rawAlphaAnimations);
		encode(buffer, this.rawPathDataAnimations);
		debugUpdateBlockShift(false);
	}

	/**
	 * Only groups take transform animations; these four setters throw so no such record enters
	 * this path's lists.
	 */
	@Override
	public void setTranslate(RawAnimation translate) {
		throw new IllegalArgumentException("unexpected animation on a path: translate");
	}
	
	@Override
	public void setTranslateXY(RawAnimation translate) {
		throw new IllegalArgumentException("unexpected animation on a path: translateXY");
	}

	@Override
	public void setScale(RawAnimation scale) {
		throw new IllegalArgumentException("unexpected animation on a path: scale");
	}

	@Override
	public void setRotate(RawAnimation rotate) {
		throw new IllegalArgumentException("unexpected animation on a path: rotate");
	}

	@Override
	public void setAlpha(RawAnimation alpha) {
		this.rawAlphaAnimations.add(alpha);
	}

	@Override
	public void setColor(RawAnimation color) {
		this.rawColorAnimations.add(color);
	}

	@Override
	public void setPathData(RawAnimation pathDataAnimation) {
		this.rawPathDataAnimations.add(pathDataAnimation);
	}
}

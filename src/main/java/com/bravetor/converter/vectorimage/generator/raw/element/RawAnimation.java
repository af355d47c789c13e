/*
 * Writes each animation as a fixed-size record through a little-endian stream. A record starts
 * with whatever RawBlock.encode writes, then four ints: duration, start offset, keep duration, and
 * the offset of the path interpolator block. Each nested subclass calls super.encode and then
 * appends its own fields, so its getEncodedSize adds exactly those field bytes to the 16 from the
 * base. Other blocks, such as interpolators and path data, are referenced by the value their
 * getOffset returns when encode runs, not by their content. A field added to encode must also be
 * added to the matching getEncodedSize.
 */
package com.bravetor.converter.vectorimage.generator.raw.element;

import com.bravetor.converter.vectorimage.generator.raw.LittleEndianDataOutputStream;
import com.bravetor.converter.vectorimage.generator.raw.RawUtils;
import com.bravetor.converter.vectorimage.vg.VGAlphaAnimation;
import com.bravetor.converter.vectorimage.vg.VGAnimation;
import com.bravetor.converter.vectorimage.vg.VGColorAnimation;
import com.bravetor.converter.vectorimage.vg.VGPathDataAnimation;
import com.bravetor.converter.vectorimage.vg.VGRotateAnimation;
import com.bravetor.converter.vectorimage.vg.VGScaleAnimation;
import com.bravetor.converter.vectorimage.vg.VGTranslateAnimation;
import com.bravetor.converter.vectorimage.vg.VGTranslateXYAnimation;

import java.io.IOException;

/**
 * Common raw object for all {@link VGAnimation}.
 *
 */
public abstract class RawAnimation extends RawBlock {

	/**
	 * {@link VGAnimation} associated to this {@link RawAnimation}.
	 */
	public final VGAnimation animation;

	/**
	 * {@link RawPathInterpolator} associated to this {@link RawAnimation}.
	 */
	public final RawPathInterpolator pathInterpolator;

	/**
	 * Each subclass constructor accepts only its own animation subtype, so the cast in that
	 * subclass's encode always matches the stored object.
	 */
	public RawAnimation(VGAnimation animation, RawPathInterpolator pathInterpolator) {
		this.animation = animation;
		this.pathInterpolator = pathInterpolator;
	}

	/**
	 * Four 4-byte ints written by encode below, 16 bytes; every subclass size builds on this
	 * value.
	 */
	@Override
	public int getEncodedSize() {
		// 4Byte*4 : 4Field(Duration, StartOffset, KeepDuration, PathInterpolatorOffset)
		return 4 + 4 + 4 + 4;
	}

	@Override
	public void encode(LittleEndianDataOutputStream buffer) throws IOException {
		// The write order below defines the binary layout and must stay in step with
		// getEncodedSize.
		super.encode(buffer);
		buffer.writeInt(animation.getDuration());
		buffer.writeInt(animation.getStartOffset());
		buffer.writeInt(animation.getKeepDuration());
		// Only the interpolator's offset is written here; its data is encoded as a separate block.
		buffer.writeInt(pathInterpolator.getOffset());
	}

	/**
	 * Raw {@link VGTranslateAnimation} object.
	 *
	 */
	public static class RawAnimationTranslate extends RawAnimation {

		public RawAnimationTranslate(VGTranslateAnimation animation, RawPathInterpolator pathInterpolator) {
			super(animation, pathInterpolator);
		}

		/**
		 * 16 base bytes plus four floats gives 32 bytes.
		 */
		@Override
		public int getEncodedSize() {
			// 4Byte*4 : 4Field(StartX, StartY, TransX, TransY)
			return super.getEncodedSize() + 4 + 4 + 4 + 4;
		}

		@Override
		public void encode(LittleEndianDataOutputStream buffer) throws IOException {
			super.encode(buffer);
			// The cast holds because the only constructor takes a VGTranslateAnimation.
			VGTranslateAnimation translateAnimation = (VGTranslateAnimation) animation;
			buffer.writeFloat(translateAnimation.getStartX());
			buffer.writeFloat(translateAnimation.getStartY());
			buffer.writeFloat(translateAnimation.getTranslationX());
			buffer.writeFloat(translateAnimation.getTranslationY());
		}
	}

	/**
	 * Raw {@link VGRotateAnimation} object.
	 *
	 */
	public static class RawAnimationRotate extends RawAnimation {

		public RawAnimationRotate(VGRotateAnimation animation, RawPathInterpolator pathInterpolator) {
			super(animation, pathInterpolator);
		}

		/**
		 * 16 base bytes plus six floats gives 40 bytes.
		 */
		@Override
		public int getEncodedSize() {
			// 4Byte*6 : 6Field(StartAngle, AngleDelta, StartX, StartY, EndX, EndY)
			return super.getEncodedSize() + 4 + 4 + 4 + 4 + 4 + 4;
		}

		@Override
		public void encode(LittleEndianDataOutputStream buffer) throws IOException {
			super.encode(buffer);
			VGRotateAnimation rotateAnimation = (VGRotateAnimation) animation;
			buffer.writeFloat(rotateAnimation.getStartAngle());
			// The second float is the rotation angle, which the size comment names AngleDelta; the
			// start and translation center pairs follow.
			buffer.writeFloat(rotateAnimation.getRotationAngle());
			buffer.writeFloat(rotateAnimation.getStartRotationCenterX());
			buffer.writeFloat(rotateAnimation.getStartRotationCenterY());
			buffer.writeFloat(rotateAnimation.getRotationTranslationCenterX());
			buffer.writeFloat(rotateAnimation.getRotationTranslationCenterY());
		}
	}

	/**
	 * Raw {@link VGScaleAnimation} object.
	 *
	 */
	public static class RawAnimationScale extends RawAnimation {

		public RawAnimationScale(VGScaleAnimation animation, RawPathInterpolator pathInterpolator) {
			super(animation, pathInterpolator);
		}

		/**
		 * 16 base bytes plus six floats gives 40 bytes.
		 */
		@Override
		public int getEncodedSize() {
			// 4Byte*6 : 6Field(ScaleXFrom, ScaleXTo, ScaleYFrom, ScaleYTo, PivotX, PivotY)
			return super.getEncodedSize() + 4 + 4 + 4 + 4 + 4 + 4;
		}

		@Override
		public void encode(LittleEndianDataOutputStream buffer) throws IOException {
			super.encode(buffer);
			VGScaleAnimation scaleAnimation = (VGScaleAnimation) animation;
			buffer.writeFloat(scaleAnimation.getScaleXFrom());
			buffer.writeFloat(scaleAnimation.getScaleXTo());
			buffer.writeFloat(scaleAnimation.getScaleYFrom());
			buffer.writeFloat(scaleAnimation.getScaleYTo());
			buffer.writeFloat(scaleAnimation.getPivotX());
			buffer.writeFloat(scaleAnimation.getPivotY());
		}
	}

	/**
	 * Raw {@link VGTranslateXYAnimation} object.
	 *
	 */
	public static class RawAnimationTranslateXY extends RawAnimation {

		/**
		 * Second interpolator, kept apart from the base one; only its offset goes into the record.
		 */
		private final RawPathInterpolator piTranslation;

		public RawAnimationTranslateXY(VGTranslateXYAnimation animation, RawPathInterpolator pathInterpolator, RawPathInterpolator pathTranslate) {
			super(animation, pathInterpolator);
			this.piTranslation = pathTranslate;
		}

		/**
		 * 16 base bytes plus one int offset gives 20 bytes; the record holds no float fields.
		 */
		@Override
		public int getEncodedSize() {
			// PathInterpolatorOffset : 1Field(PathInterpolatorOffsets)
			return super.getEncodedSize() + 4;
		}

		@Override
		public void encode(LittleEndianDataOutputStream buffer) throws IOException {
			super.encode(buffer);
			buffer.writeInt(piTranslation.getOffset());
		}
	}

	/**
	 * Raw {@link VGAlphaAnimation} object.
	 *
	 */
	public static class RawAnimationAlpha extends RawAnimation {

		public RawAnimationAlpha(VGAlphaAnimation animation, RawPathInterpolator pathInterpolator) {
			super(animation, pathInterpolator);
		}

		/**
		 * 16 + 1 + 1 + 2 gives 20 bytes; the last two are the padding written after the two single
		 * bytes.
		 */
		@Override
		public int getEncodedSize() {
			// 1Byte*2 : 2Field(StartColor, EndColor), 2Byte : padding
			return super.getEncodedSize() + 1 + 1 + 2;
		}

		@Override
		public void encode(LittleEndianDataOutputStream buffer) throws IOException {
			super.encode(buffer);

			VGAlphaAnimation colorAnimation = (VGAlphaAnimation) animation;
			// Each value takes one byte here, unlike the 4-byte colors of the color animation.
			buffer.writeByte(colorAnimation.getStartColor());
			buffer.writeByte(colorAnimation.getEndColor());

			// Add padding for aligning on 32-bit
			RawUtils.addPadding(buffer);
		}

	}

	/**
	 * Raw {@link VGColorAnimation} object.
	 *
	 */
	public static class RawAnimationColor extends RawAnimation {

		public RawAnimationColor(VGColorAnimation animation, RawPathInterpolator pathInterpolator) {
			super(animation, pathInterpolator);
		}

		/**
		 * 16 base bytes plus two int colors gives 24 bytes.
		 */
		@Override
		public int getEncodedSize() {
			// 4Byte*2 : 2Field(StartColor, EndColor)
			return super.getEncodedSize() + 4 + 4;
		}

		@Override
		public void encode(LittleEndianDataOutputStream buffer) throws IOException {
			super.encode(buffer);

			VGColorAnimation colorAnimation = (VGColorAnimation) animation;
			buffer.writeInt(colorAnimation.getStartColor());
			buffer.writeInt(colorAnimation.getEndColor());
		}

	}

	/**
	 * Raw {@link VGPathDataAnimation} object.
	 *
	 */
	public static class RawAnimationPathData extends RawAnimation {

		private final RawPathData from;
		private final RawPathData to;

		/**
		 * from and to are path data blocks that the record references by offset only.
		 */
		public RawAnimationPathData(VGPathDataAnimation animation, RawPathInterpolator pathInterpolator, RawPathData from, RawPathData to) {
			super(animation, pathInterpolator);
			this.from = from;
			this.to = to;
		}

		/**
		 * 16 base bytes plus two int offsets gives 24 bytes.
		 */
		@Override
		public int getEncodedSize() {
			// 4Byte*2 : 2Field(From, To)
			return super.getEncodedSize() + 4 + 4;
		}

		@Override
		public void encode(LittleEndianDataOutputStream buffer) throws IOException {
			super.encode(buffer);
			buffer.writeInt(from.getOffset());
			buffer.writeInt(to.getOffset());
		}

	}
}

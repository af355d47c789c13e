package com.bravetor.converter.vectorimage.printers.vglite.raw;

import com.bravetor.converter.vectorimage.printers.LittleEndianDataOutputStream;
import com.bravetor.converter.vectorimage.printers.vglite.RawPrinter;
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
 * An animation.
 */
public abstract class RawAnimation extends RawBlock {

	/**
	 * Animation values.
	 */
	public final VGAnimation animation;

	/**
	 * Interpolator.
	 */
	public final RawPathInterpolator pathInterpolator;

	/**
	 * Instantiates a new animation.
	 *
	 * @param animation the underlying animation.
	 * @param pathInterpolator the interpolator.
	 */
	public RawAnimation(VGAnimation animation, RawPathInterpolator pathInterpolator) {
		// Both references are read only in encode. The interpolator's offset is taken at write
		// time, so that block must already be encoded, or the offset is still 0.
		this.animation = animation;
		this.pathInterpolator = pathInterpolator;
	}

	/**
	 * Common header of every animation is 4 ints, 16 bytes. Subclasses add their fields on top, so
	 * this sum must match the four writes in encode.
	 */
	@Override
	public int getEncodedSize() {
		// @formatter:off
		return 
				  4				//  | duration     |   4 bytes (32 bit)
				+ 4				//  | start_offset |   4 bytes (32 bit)
				+ 4				//  | keep_duration|   4 bytes (32 bit)
				+ 4;			//  | interpolator |   4 bytes (32 bit)
	}

	@Override
	public void encode(LittleEndianDataOutputStream buffer) throws IOException {
		// Records this block's offset before any field is written, so the offset points at the
		// block header.
		super.encode(buffer);

		buffer.writeInt(this.animation.getDuration());
		buffer.writeInt(this.animation.getStartOffset());
		buffer.writeInt(this.animation.getKeepDuration());
		// Writes a pointer to the interpolator block, not its data. The interpolator has to come
		// earlier in the stream to have a non-zero offset.
		buffer.writeInt(this.pathInterpolator.getOffset());
	}

	/**
	 * Animation translate to add to a group.
	 */
	public static class RawAnimationTranslate extends RawAnimation {

		/**
		 * Instantiates a new animation translate.
		 *
		 * @param animation the underlying translate animation.
		 * @param pathInterpolator the interpolator.
		 */
		public RawAnimationTranslate(VGTranslateAnimation animation, RawPathInterpolator pathInterpolator) {
			super(animation, pathInterpolator);
		}

		/**
		 * 16 header bytes plus 4 floats gives 32 bytes.
		 */
		@Override
		public int getEncodedSize() {
			// @formatter:off
			return super.getEncodedSize() 
					+ 4				// | start X        |   4 bytes (32 bit)
					+ 4				// | start Y        |   4 bytes (32 bit)
					+ 4				// | translation X  |   4 bytes (32 bit)
					+ 4;			// | translation Y  |   4 bytes (32 bit)
		}

		@Override
		public void encode(LittleEndianDataOutputStream buffer) throws IOException {
			super.encode(buffer);

			// The constructor only accepts a VGTranslateAnimation, so this cast cannot fail.
			VGTranslateAnimation translate = (VGTranslateAnimation) this.animation;

			// Field order must match the size layout: start X and Y, then translation X and Y.
			buffer.writeFloat(translate.getStartX());
			buffer.writeFloat(translate.getStartY());
			buffer.writeFloat(translate.getTranslationX());
			buffer.writeFloat(translate.getTranslationY());
		}
	}

	/**
	 * Animation rotate to add to a group.
	 */
	public static class RawAnimationRotate extends RawAnimation {

		/**
		 * Instantiates a new animation rotate.
		 *
		 * @param animation the underlying rotation animation.
		 * @param pathInterpolator the interpolator.
		 */
		public RawAnimationRotate(VGRotateAnimation animation, RawPathInterpolator pathInterpolator) {
			super(animation, pathInterpolator);
		}

		/**
		 * 16 header bytes plus 6 floats gives 40 bytes.
		 */
		@Override
		public int getEncodedSize() {
			// @formatter:off
			return super.getEncodedSize()
					+ 4		 	 	// | start angle      |  4 bytes (32 bit float)
					+ 4	  		 	// | rotation angle   |  4 bytes (32 bit float)
					+ 4			 	// | start center X   |  4 bytes (32 bit float)
					+ 4			 	// | start center Y   |  4 bytes (32 bit float)
					+ 4			 	// | final center X   |  4 bytes (32 bit float)
					+ 4;		 	// | final center Y   |  4 bytes (32 bit float)
		}

		@Override
		public void encode(LittleEndianDataOutputStream buffer) throws IOException {
			super.encode(buffer);

			// The constructor only accepts a VGRotateAnimation, so this cast cannot fail.
			VGRotateAnimation rotate = (VGRotateAnimation) this.animation;
			buffer.writeFloat(rotate.getStartAngle());
			buffer.writeFloat(rotate.getRotationAngle());
			buffer.writeFloat(rotate.getStartRotationCenterX());
			buffer.writeFloat(rotate.getStartRotationCenterY());
			buffer.writeFloat(rotate.getRotationTranslationCenterX());
			buffer.writeFloat(rotate.getRotationTranslationCenterY());
		}
	}

	/**
	 * Animation scale to add to a group.
	 */
	public static class RawAnimationScale extends RawAnimation {

		/**
		 * Instantiates a new animation scale.
		 *
		 * @param animation the underlying scale animation.
		 * @param pathInterpolator the interpolator.
		 */
		public RawAnimationScale(VGScaleAnimation animation, RawPathInterpolator pathInterpolator) {
			super(animation, pathInterpolator);
		}

		/**
		 * Same 40 bytes as rotate: the header plus 6 floats. The writes below put X from/to before
		 * Y from/to.
		 */
		@Override
		public int getEncodedSize() {
			// @formatter:off
			return super.getEncodedSize()
			+ 4				// |  scale X_from    |  4 bytes (32 bit float)
			+ 4				// |  scale X_to      |  4 bytes (32 bit float)
			+ 4				// |  scale Y_from    |  4 bytes (32 bit float)
			+ 4				// |  scale Y_to      |  4 bytes (32 bit float)
			+ 4				// |  pivot X         |  4 bytes (32 bit float)
			+ 4;			// |  pivot Y         |  4 bytes (32 bit float)
		}

		@Override
		public void encode(LittleEndianDataOutputStream buffer) throws IOException {
			super.encode(buffer);

			VGScaleAnimation scale = (VGScaleAnimation) this.animation;
			buffer.writeFloat(scale.getScaleXFrom());
			buffer.writeFloat(scale.getScaleXTo());
			buffer.writeFloat(scale.getScaleYFrom());
			buffer.writeFloat(scale.getScaleYTo());
			buffer.writeFloat(scale.getPivotX());
			buffer.writeFloat(scale.getPivotY());
		}
	}

	/**
	 * Animation translateXY to add to a group.
	 */
	public static class RawAnimationTranslateXY extends RawAnimation {

		/** Path interpolator for translation. */
		private final RawPathInterpolator piTranslation;

		/**
		 * Instantiates a new animation translate XY.
		 *
		 * @param animation the underlying translate animation.
		 * @param pathInterpolator the interpolator for the content of the stack.
		 * @param pathTranslate the interpolator for the translation stack.
		 */
		public RawAnimationTranslateXY(VGTranslateXYAnimation animation, RawPathInterpolator pathInterpolator, RawPathInterpolator pathTranslate) {
			// The first interpolator goes into the common header. The translation one is written
			// after it as an extra pointer.
			super(animation, pathInterpolator);
			this.piTranslation = pathTranslate;
		}

		/**
		 * 16 header bytes plus one 4-byte pointer gives 20 bytes.
		 */
		@Override
		public int getEncodedSize() {
			// @formatter:off
			return super.getEncodedSize() 
					+ 4;	 			// | path pointer to TranslateXY path data   |  4 bytes (32 bit)
		}

		@Override
		public void encode(LittleEndianDataOutputStream buffer) throws IOException {
			super.encode(buffer);
			buffer.writeInt(this.piTranslation.getOffset());
		}
	}

	/**
	 * Animation alpha to add to a path color.
	 */
	public static class RawAnimationAlpha extends RawAnimation {

		/**
		 * Instantiates a new animation alpha.
		 *
		 * @param animation the underlying alpha animation.
		 * @param pathInterpolator the interpolator.
		 */
		public RawAnimationAlpha(VGAlphaAnimation animation, RawPathInterpolator pathInterpolator) {
			super(animation, pathInterpolator);
		}

		/**
		 * 16 header bytes, 2 color bytes and 2 padding bytes give 20, keeping the block a multiple
		 * of 4.
		 */
		@Override
		public int getEncodedSize() {
			// @formatter:off
			return super.getEncodedSize() 
					+ 1			 // |  color_from      |  1 bytes (8 bit)
					+ 1		     // |  color_to        |  1 bytes (8 bit)
					+ 2;	 	 // |  padding         |  2 bytes (padding few bytes)
		}

		@Override
		public void encode(LittleEndianDataOutputStream buffer) throws IOException {
			super.encode(buffer);

			VGAlphaAnimation alpha = (VGAlphaAnimation) this.animation;
			buffer.writeByte(alpha.getStartColor());
			buffer.writeByte(alpha.getEndColor());

			// The size counts exactly 2 padding bytes here. The padding written must match, or
			// every later offset drifts.
			RawPrinter.addPadding(buffer);
		}
	}

	/**
	 * Animation color to add to a path.
	 */
	public static class RawAnimationColor extends RawAnimation {

		/**
		 * Instantiates a new animation color.
		 *
		 * @param animation the underlying color animation.
		 * @param pathInterpolator the interpolator.
		 */
		public RawAnimationColor(VGColorAnimation animation, RawPathInterpolator pathInterpolator) {
			super(animation, pathInterpolator);
		}

		/**
		 * 16 header bytes plus two 4-byte colors gives 24.
		 */
		@Override
		public int getEncodedSize() {
			// @formatter:off
			return super.getEncodedSize() 
					+ 4		 	 	 // |  color_from      |  4 bytes (32 bit)
					+ 4;	  		 // |  color_to        |  4 bytes (32 bit)
		}

		@Override
		public void encode(LittleEndianDataOutputStream buffer) throws IOException {
			super.encode(buffer);

			VGColorAnimation colorAnim = (VGColorAnimation) this.animation;
			buffer.writeInt(colorAnim.getStartColor());
			buffer.writeInt(colorAnim.getEndColor());
		}
	}

	/**
	 * Animation pathdata to add to a path.
	 */
	public static class RawAnimationPathData extends RawAnimation {

		/** The path data from. */
		private final RawPathData from;

		/** The path data to. */
		private final RawPathData to;

		/**
		 * Instantiates a new animation path data.
		 *
		 * @param animation the underlying path data animation.
		 * @param pathInterpolator the interpolator.
		 * @param from the path data from.
		 * @param to the path data to.
		 */
		public RawAnimationPathData(VGPathDataAnimation animation, RawPathInterpolator pathInterpolator, RawPathData from, RawPathData to) {
			// from and to are separate path data blocks referenced by offset. Both must be encoded
			// before this block.
			super(animation, pathInterpolator);
			this.from = from;
			this.to = to;
		}

		/**
		 * 16 header bytes plus two 4-byte pointers gives 24.
		 */
		@Override
		public int getEncodedSize() {
			// @formatter:off
			return super.getEncodedSize() 
					+ 4				// | from, pointer to path data   |  4 bytes (32 bit)
					+ 4;			// | to,   pointer to path data   |  4 bytes (32 bit)
		}

		@Override
		public void encode(LittleEndianDataOutputStream buffer) throws IOException {
			super.encode(buffer);
			buffer.writeInt(this.from.getOffset());
			buffer.writeInt(this.to.getOffset());
		}

	}

}

package com.bravetor.converter.vectorimage.generator.raw.element;

import com.bravetor.converter.vectorimage.generator.raw.LittleEndianDataOutputStream;
import com.bravetor.converter.vectorimage.vg.VGAnimation;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Interface used by animate block to add animations.
 */
public interface RawAnimationHandler {

	/**
	 * Add newly created raw animation to the Animate queue item.
	 *
	 * @param raw Raw animation to add.
	 */
	void setTranslate(RawAnimation raw);
	
	/**
	 * Add newly created raw animation to the Animate queue item.
	 *
	 * @param raw Raw animation to add.
	 */
	void setTranslateXY(RawAnimation raw);

	/**
	 * Add newly created raw animation to the Animate queue item.
	 *
	 * @param raw Raw animation to add.
	 */
	void setScale(RawAnimation raw);

	/**
	 * Add newly created raw animation to the Animate queue item.
	 *
	 * @param raw Raw animation to add.
	 */
	void setRotate(RawAnimation raw);

	/**
	 * Add newly created raw animation to the Animate queue item.
	 *
	 * @param raw Raw animation to add.
	 */
	void setAlpha(RawAnimation raw);

	/**
	 * Add newly created raw animation to the Animate queue item.
	 *
	 * @param raw Raw animation to add.
	 */
	void setColor(RawAnimation raw);
	
	/**
	 * Add newly created raw animation to the Animate queue item.
	 *
	 * @param raw Raw animation to add.
	 */
	void setPathData(RawAnimation raw);

	/**
	 * Computes the duration; i.e. mainly the maximum end animation time.
	 *
	 * @return Duration in ms.
	 */
	int getDuration();

	/**
	 * Computes the duration for a specific set of animations.
	 *
	 * @param animations the animations.
	 * @return the duration in ms.
	 */
	default int getDuration(ArrayList<RawAnimation> animations) {
		// Returns 0 for an empty list. Each animation ends at its start offset plus its duration,
		// and the largest end wins. For example, 500 ms starting at 200 ms ends at 700 ms.
		int duration = 0;
		for (RawAnimation rawAnimation : animations) {
			VGAnimation animation = rawAnimation.animation;
			duration = Math.max(duration, animation.getDuration() + animation.getStartOffset());
		}
		return duration;
	}

	/**
	 * Computes the encoded size for a specific set of animations.
	 *
	 * @param animations the animations.
	 * @return the encoded size in bytes.
	 */
	default int getEncodedSize(ArrayList<RawAnimation> animations) {
		// Sums the sizes of all items and gives 0 for an empty list. It must cover exactly what
		// encode writes for the same list.
		int size = 0;
		for (RawAnimation animate : animations) {
			size += animate.getEncodedSize();
		}
		return size;
	}

	/**
	 * Encodes a specific set of animations.
	 *
	 * @param buffer buffer used to encode.
	 * @param animations the animations.
	 * @throws IOException Indicates that the VectorImage can't be written.
	 */
	default void encode(LittleEndianDataOutputStream buffer, ArrayList<RawAnimation> animations) throws IOException {
		// Writes items in list order, so they appear in the order they were added through the set
		// methods.
		for (RawAnimation animate : animations) {
			animate.encode(buffer);
		}
	}

}

package com.bravetor.converter.vectorimage.vg;

import com.bravetor.converter.vectorimage.ShapeUtils;
import com.bravetor.converter.vectorimage.generator.AbstractGenerator;

import java.awt.Shape;
import java.util.ArrayList;

/**
 * Base of all animations. Subclasses override merge and isNull so that VGAnimations.reduce can
 * fold adjacent animations of the same class together and drop the ones that end up with no
 * effect.
 */
public abstract class VGAnimation {
	
	protected final int duration;
	protected final int startOffset;
	protected final int keepDuration;
	protected final String interpolatorPathData;
	
	/** Flattened segments of the interpolator, each one ending at its own first X coordinate */	
	private final ArrayList<VGPathSegment> linearSegments;

	public VGAnimation(final int duration, final int startOffset, final int keepDuration, final String interpolatorPathData) {
		this.duration = duration;
		this.startOffset = startOffset;
		this.keepDuration = keepDuration;
		this.interpolatorPathData = interpolatorPathData;
		
		/*
		 * The interpolator path is flattened into linear segments, then the end of each segment
		 * is set to the segment's first X coordinate.
		 */
		Shape s = ShapeUtils.getPathShape(interpolatorPathData);
		linearSegments = VGPathSegment.pathData2Segments(ShapeUtils.getFlattenedPathString(s, null, 0.01f));
		for (int i = 0; i < linearSegments.size(); i++) {
			VGPathSegment seg = linearSegments.get(i);
			seg.setEnd(seg.getX1());
		}
	}

	public int getDuration() {
		return this.duration;
	}
	
	public int getStartOffset() {
		return this.startOffset;
	}
	
	public int getKeepDuration() {
		return keepDuration;
	}
	
	/**
	 * @return the flattened interpolator segments joined into a path data string.
	 */
	public String getInterpolatorPathData() {
		// Each segment is prefixed with a space, so the result begins with a space. It is an empty
		// string when there are no segments.
		String linearPathDataInterpolator = "";
		for (int i = 0; i < linearSegments.size(); i++) {
			linearPathDataInterpolator += " " + linearSegments.get(i);
		}
		return linearPathDataInterpolator;
	}
	
	/**
	 * @return the segments of the interpolator.
	 */
	public ArrayList<VGPathSegment> getInterpolatorSegments () {
		// This is the live internal list, not a copy, so changing it changes this animation.
		return linearSegments;
	}
	
	/**
	 * By default an animation is never a no-op, so reduce never removes it after a merge.
	 */
	public boolean isNull() {
		return false;
	}

	public abstract void print(AbstractGenerator printer);

	/**
	 * Test whether it is possible to merge anim2 into this animation. 
	 * @param anim2 the other animation
	 * @return true if the two animations are mergeable. In that case, this 
	 * becomes the result of the merger. Do nothing for false value.
	 */
	public boolean merge(VGAnimation anim2) {
		// By default nothing merges. reduce only calls this when both animations have exactly the
		// same class.
		return false;
	}

	@Override
	public String toString() {
		return " duration: " + duration + " - startOffset: " + startOffset + " - keepDuration: " + keepDuration;
	}

}

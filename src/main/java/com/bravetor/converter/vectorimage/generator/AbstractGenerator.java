package com.bravetor.converter.vectorimage.generator;

import com.bravetor.converter.vectorimage.vg.VGAlphaAnimation;
import com.bravetor.converter.vectorimage.vg.VGAnimation;
import com.bravetor.converter.vectorimage.vg.VGAnimations;
import com.bravetor.converter.vectorimage.vg.VGColorAnimation;
import com.bravetor.converter.vectorimage.vg.VGElement;
import com.bravetor.converter.vectorimage.vg.VGGroup;
import com.bravetor.converter.vectorimage.vg.VGGroupAnimate;
import com.bravetor.converter.vectorimage.vg.VGGroupTransform;
import com.bravetor.converter.vectorimage.vg.VGPath;
import com.bravetor.converter.vectorimage.vg.VGPathColor;
import com.bravetor.converter.vectorimage.vg.VGPathDataAnimation;
import com.bravetor.converter.vectorimage.vg.VGPathGradient;
import com.bravetor.converter.vectorimage.vg.VGRotateAnimation;
import com.bravetor.converter.vectorimage.vg.VGScaleAnimation;
import com.bravetor.converter.vectorimage.vg.VGTranslateAnimation;
import com.bravetor.converter.vectorimage.vg.VGTranslateXYAnimation;

/**
 * Base of the output generators. Main calls {@link #init}, then prints the whole tree, then calls
 * {@link #end()}. Each element of the tree calls back the print method of its own type; the
 * default implementations walk the tree and do nothing else.
 */
public abstract class AbstractGenerator {

	/** Whether some paths of the image overlap. */
	protected boolean hasOverlappingPaths;

	private boolean hierarchical;

	public void init(float width, float height, boolean hasOverlappingPaths, boolean hierarchical) throws Exception {
		this.hasOverlappingPaths = hasOverlappingPaths;
		this.hierarchical = hierarchical;
	}

	public boolean isHierarchical() {
		return this.hierarchical;
	}

	public abstract void end() throws Exception;

	public void print(VGGroup group) throws Exception {
		printChildren(group);
	}

	public void print(VGGroupTransform group) throws Exception {
		printChildren(group);
	}

	public void print(VGGroupAnimate group) throws Exception {
		group.getAnimations().print(this);
		printChildren(group);
	}

	/**
	 * Calls the children directly, so that a subclass overriding print(VGGroup) is not called for
	 * the other group kinds.
	 */
	private void printChildren(VGGroup group) throws Exception {
		for (VGElement child : group.getChildren()) {
			child.print(this);
		}
	}

	public void print(VGPath path) throws Exception {
		// nothing by default
	}

	public void print(VGAnimations animations) throws Exception {
		for (VGAnimation animation : animations.animations) {
			animation.print(this);
		}
	}

	public void print(VGTranslateAnimation animation) {
		// nothing by default
	}

	public void print(VGTranslateXYAnimation animation) {
		// nothing by default
	}

	public void print(VGRotateAnimation animation) {
		// nothing by default
	}

	public void print(VGScaleAnimation animation) {
		// nothing by default
	}

	public void print(VGAlphaAnimation animation) {
		// nothing by default
	}

	public void print(VGColorAnimation animation) {
		// nothing by default
	}

	public void print(VGPathDataAnimation animation) {
		// nothing by default
	}

	/**
	 * Prints the color, alpha and path data animations of the path.
	 */
	public void printVGPathColorAnimated(VGPathColor path) throws Exception {
		path.getColorAnimations().print(this);
		path.getAlphaAnimations().print(this);
		path.getPathDataAnimations().print(this);
	}

	public void printVGPathColorNotAnimated(VGPathColor path) throws Exception {
		// nothing by default
	}

	/**
	 * Prints the alpha and path data animations of the path.
	 */
	public void printVGPathGradientAnimated(VGPathGradient path) throws Exception {
		path.getAlphaAnimations().print(this);
		path.getPathDataAnimations().print(this);
	}

	public void printVGPathGradientNotAnimated(VGPathGradient path) throws Exception {
		// nothing by default
	}
}

package com.bravetor.converter.vectorimage.vg;

import com.bravetor.converter.vectorimage.ShapeUtils;
import com.bravetor.converter.vectorimage.generator.AbstractGenerator;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Group of elements, printed in the order they were added.
 */
public class VGGroup extends VGElement {

	private final List<VGElement> children = new ArrayList<>();

	public VGGroup(String name) {
		super(name);
	}

	public void addChild(VGElement child) {
		child.level = this.level + 1;
		this.children.add(child);
	}

	public List<VGElement> getChildren() {
		return this.children;
	}

	/**
	 * Drops the paths that draw nothing and merges the animations that can be merged.
	 */
	public void reduce() {
		Iterator<VGElement> iterator = this.children.iterator();
		while (iterator.hasNext()) {
			VGElement child = iterator.next();
			if (child instanceof VGGroup) {
				((VGGroup) child).reduce();
			} else if (!((VGPath) child).isVisible()) {
				iterator.remove();
			} else {
				VGPath path = (VGPath) child;
				path.getColorAnimations().reduce();
				path.getAlphaAnimations().reduce();
				path.getPathDataAnimations().reduce();
			}
		}
	}

	/**
	 * Names every descendant by its position ("0", "0_1", ...), so that names are unique and not
	 * empty.
	 *
	 * @param prefix the prefix of the children names
	 */
	public void setChildrenNames(String prefix) {
		for (int i = 0; i < this.children.size(); i++) {
			VGElement child = this.children.get(i);
			child.name = prefix + i;
			if (child instanceof VGGroup) {
				((VGGroup) child).setChildrenNames(child.name + "_"); //$NON-NLS-1$
			}
		}
	}

	/**
	 * @return the transform applied to the children of this group
	 */
	protected AffineTransform getChildrenTransform(AffineTransform parentAt) {
		return parentAt;
	}

	@Override
	public Shape getShape(AffineTransform parentAt) {
		AffineTransform at = getChildrenTransform(parentAt);
		Shape union = null;
		for (VGElement child : this.children) {
			union = ShapeUtils.union(union, child.getShape(at));
		}
		return union;
	}

	/**
	 * @return true if two paths of this group, at any depth, overlap
	 */
	public boolean hasOverlappingPaths(AffineTransform parentAt) {
		AffineTransform at = getChildrenTransform(parentAt);
		Shape union = null;
		for (VGElement child : this.children) {
			if (child instanceof VGGroup && ((VGGroup) child).hasOverlappingPaths(at)) {
				return true;
			}
			Shape shape = child.getShape(at);
			if (ShapeUtils.overlapping(union, shape)) {
				return true;
			}
			union = ShapeUtils.union(union, shape);
		}
		return false;
	}

	@Override
	public String toString() {
		String indent = "";
		for (int i = 0; i < this.level; i++) {
			indent += "  ";
		}
		String str = indent + getClass().getSimpleName() + " " + this.name + " level:" + this.level + "\n";
		for (VGElement child : this.children) {
			str += child;
		}
		return str;
	}

	@Override
	public void print(AbstractGenerator printer) throws Exception {
		printer.print(this);
	}
}

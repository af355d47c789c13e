/*
 * Builds an in-memory tree from an SVG g element and later flattens it into VGGroup output. The
 * constructor snapshots the group's style, clip and global transform, then wraps each shape child
 * in an SVGPath and each nested g in a child SVGGroup. It depends on shared static state in
 * SVGParser: the clippaths map, the Batik bridge context that maps DOM elements to graphics nodes,
 * and gradient registration. computePaths walks the tree depth-first, threading a running path id
 * through every child and narrowing the clip at each level.
 */
package com.bravetor.converter.vectorimage.svg;

import com.bravetor.converter.vectorimage.ShapeUtils;
import com.bravetor.converter.vectorimage.vg.VGGroup;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;

import org.apache.batik.anim.dom.SVGOMAnimateTransformElement;
import org.apache.batik.gvt.GraphicsNode;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SVGGroup {

	private static final String SVG_ELEMENT_G = "g"; //$NON-NLS-1$
	private static final String SVG_ELEMENT_PATH = "path"; //$NON-NLS-1$
	private static final String SVG_ELEMENT_POLYGON = "polygon"; //$NON-NLS-1$
	private static final String SVG_ELEMENT_RECTANGLE = "rect"; //$NON-NLS-1$
	private static final String SVG_ELEMENT_CIRCLE = "circle"; //$NON-NLS-1$
	private static final String SVG_ELEMENT_ELLIPSE = "ellipse"; //$NON-NLS-1$
	private static final String SVG_ELEMENT_TEXT = "text"; //$NON-NLS-1$
	private static final String SVG_ELEMENT_POLYLINE = "polyline"; //$NON-NLS-1$
	private static final String SVG_ELEMENT_LINE = "line"; //$NON-NLS-1$
	/** Name of the <code>linearGradient</code> element in Scalable Vector Graphics. */
	private static final String SVG_LINEAR_GRADIENT_ELEMENT_NAME = "linearGradient"; //$NON-NLS-1$
	/** Name of the clip-path atrribute in Scalable Vector Graphics. */
	private static final String SVG_CLIPPATH_ATTRIBUTE_NAME = "clip-path"; //$NON-NLS-1$

	ArrayList<Object> children = new ArrayList<>();
	/** SVG animateTransform list declared in the group */
	ArrayList<SVGAnimation> animateTransform = new ArrayList<>();
	/** SVG group style */
	SVGStyle vgStyle;
	/** Group clip-path */
	Shape clip = null;
	/** Group transform */
	AffineTransform at = null;

	public SVGGroup(Element group, SVGStyle vgStyle) {
		// looking for userSpace style
		this.vgStyle = vgStyle.clone();
		this.vgStyle.updateStyle(group);
		String clipPathId = group.getAttribute(SVG_CLIPPATH_ATTRIBUTE_NAME);
		if (SVGParser.clippaths.containsKey(clipPathId)) {
			this.clip = ShapeUtils.getPathShape(SVGParser.clippaths.get(clipPathId));
		}

		GraphicsNode gvtNode = SVGParser.ctx.getGraphicsNode(group);
		// The cumulative transform from the root to this group; here it is applied only to the
		// clip shape.
		this.at = gvtNode.getGlobalTransform();

		NodeList list = group.getChildNodes();
		for (int i = 0; i < list.getLength(); i++) {
			Node node = list.item(i);
			if (Node.ELEMENT_NODE == node.getNodeType() && node != null) {
				Element element = (Element) node;
				String ns = element.getNodeName();
				switch (ns) {
				case SVG_ELEMENT_CIRCLE:
				case SVG_ELEMENT_PATH:
				case SVG_ELEMENT_POLYGON:
				case SVG_ELEMENT_TEXT:
				case SVG_ELEMENT_ELLIPSE:
				case SVG_ELEMENT_RECTANGLE:
				case SVG_ELEMENT_LINE:
				case SVG_ELEMENT_POLYLINE:
					// Every basic shape kind is treated as a path and inherits this group's style.
					this.children.add(new SVGPath(element, this.vgStyle));
					break;
				case SVG_ELEMENT_G:
					this.children.add(new SVGGroup(element, this.vgStyle));
					break;
				case SVG_LINEAR_GRADIENT_ELEMENT_NAME:
					// Gradients declared inside a group are registered through the parser instead
					// of becoming children.
					SVGParser.parseLinearGradient(element);
					break;
				default:
					// Unknown element type ignore it
					break;
				}
			}
		}
		// A second pass over the children collects animateTransform elements in document order.
		for (int i = 0; i < group.getChildNodes().getLength(); i++) {
			if (group.getChildNodes().item(i) instanceof SVGOMAnimateTransformElement) {
				this.animateTransform
						.add(new SVGAnimation((SVGOMAnimateTransformElement) group.getChildNodes().item(i)));
			}
		}
	}

	public int computePaths(VGGroup parent, int pathId, ArrayList<SVGAnimation> animateTransform, Shape parentClip) {
		// Extends the caller's list in place, so paths visited later in the traversal receive
		// these animations as well.
		animateTransform.addAll(this.animateTransform);
		// Maps the clip into global coordinates and overwrites the field, so a second call would
		// apply the transform twice.
		this.clip = at.createTransformedShape(this.clip);
		Shape localClip = ShapeUtils.clipShape(this.clip, parentClip);

		VGGroup vgGroup = new VGGroup(null);
		// Attached before the children are processed, so the output keeps document order.
		parent.addChild(vgGroup);
		for (Object child : this.children) {
			if (child instanceof SVGGroup) {
				// Each child returns the next free id, which is passed to the following sibling;
				// the final value goes back to this group's caller.
				pathId = ((SVGGroup) child).computePaths(vgGroup, pathId, animateTransform, localClip);
			} else {
				pathId = ((SVGPath) child).computePaths(vgGroup, pathId, animateTransform, localClip);
			}
		}
		return pathId;
	}

}

/*
 * Turns one SVG element into VG paths. The constructor clones the inherited group style, applies
 * the element's own style, and reads the outline and global transform from the Batik graphics node
 * that SVGParser built into its shared context, so that context must exist before any SVGPath is
 * created. computePaths then adds the fill and the stroke outline as VGPath children of the parent
 * group, in the order the paint order asks for, each moved into document coordinates and clipped.
 */
package com.bravetor.converter.vectorimage.svg;

import com.bravetor.converter.vectorimage.Logger;
import com.bravetor.converter.vectorimage.ShapeUtils;
import com.bravetor.converter.vectorimage.vg.VGAnimations;
import com.bravetor.converter.vectorimage.vg.VGGradient;
import com.bravetor.converter.vectorimage.vg.VGGroup;
import com.bravetor.converter.vectorimage.vg.VGPath;
import com.bravetor.converter.vectorimage.vg.VGStyle;
import com.bravetor.converter.vectorimage.vg.VGUtils;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;

import org.apache.batik.anim.dom.SVGOMAnimateTransformElement;
import org.apache.batik.gvt.GraphicsNode;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SVGPath {

	private static final String SVG_ELEMENT_TSPAN = "tspan";
	public static final String SVG_TSPAN_WARNING = "text tspan detected for text %s. tspan supported if tspan colors are identical.";
	
	/**
	 * Starts as a clone of the group style, so overrides from this element never leak back into
	 * the group.
	 */
	SVGStyle style;
	Shape shape;
	AffineTransform at;
	/**
	 * Only the animateTransform children of this element; inherited ones arrive through
	 * computePaths.
	 */
	ArrayList<SVGAnimation> animateTransform = new ArrayList<SVGAnimation>();

	public SVGPath(Element element, SVGStyle style) {

		// check opacity
		if ((1.0f != style.getFillOpacity()) || (1.0f != style.getStrokeOpacity())) {
			Logger.logErrString("Group opacity detected, can lead to unexpected drawings.");
		}

		// copy current group style and override with element style
		this.style = style.clone();
		this.style.updateStyle(element);

		// Returns null for an element Batik did not build a node for, which would fail on the next
		// line.
		GraphicsNode gvtNode = SVGParser.ctx.getGraphicsNode(element);
		shape = gvtNode.getOutline();
		at = gvtNode.getGlobalTransform();

		if ("text".equals(element.getNodeName()) && element.hasChildNodes()) {
			NodeList list = element.getChildNodes();
			for (int i = 0; i < list.getLength(); i++) {
				Node node = list.item(i);
				if (SVG_ELEMENT_TSPAN.equals(node.getNodeName())) {
					Logger.logWarnString(String.format(SVG_TSPAN_WARNING, node.getTextContent()));
				}
			}
		}

		// check if animation
		for (int i = 0; i < element.getChildNodes().getLength(); i++) {
			// Only direct children are checked; animations nested deeper are not collected here.
			if (element.getChildNodes().item(i) instanceof SVGOMAnimateTransformElement) {
				animateTransform.add(new SVGAnimation((SVGOMAnimateTransformElement) element.getChildNodes().item(i)));
			}

		}

	}

	/**
	 * The caller's animation list is extended in place, so callers sharing one list pass these
	 * animations on. Each emitted path uses one id: with pathId 3, a fill and a stroke get ids 3
	 * and 4, and 5 is returned.
	 */
	public int computePaths(VGGroup parent, int pathId, ArrayList<SVGAnimation> animateTransform, Shape parentClip) {
		// We add the animateTransform of the previous groups
		animateTransform.addAll(this.animateTransform);
		// exporting all animateTransform of the group

		VGAnimations animations = new VGAnimations();
		for (int i = 0; i < animateTransform.size(); i++) {
			animations.add(animateTransform.get(i).toVG());
		}

		VGStyle pathStyle = style.toVG(false);

		VGGradient styleGradient = pathStyle.getGradient();
		// Gradients with units value 1 are given the element transform so they follow the shape
		// into document coordinates.
		if ((null != styleGradient) && (1 == styleGradient.getGradientUnits())) {
			styleGradient.addTransform(at);
		}

		// Adding the fill first places it before the stroke among the parent's children.
		if (pathStyle.getPaintOrder().startsWith("fill")
				|| pathStyle.getPaintOrder().startsWith("normal")) {

			String idString = "shapepath" + pathId++;

			/* Add new VGPath as child of current VGGroup */
			Shape drawnShape = at.createTransformedShape(shape);
			drawnShape = ShapeUtils.clipShape(drawnShape, parentClip);
			String pathStringTransformed = ShapeUtils.getPathString(drawnShape);
			VGPath vgPath = VGUtils.createVGPath(idString, pathStringTransformed, pathStyle, animations, new VGAnimations(),
					new VGAnimations(), new VGAnimations());
			parent.addChild(vgPath);
		}

		// generate stroke as a shape
		if (((style.getStroke() != null) || (style.getStrokeGradient() != null))
				&& (0 != style.getStrokeWidth())) {

			VGStyle strokeStyle = style.toVG(true);

			// The stroke is outlined before the transform is applied, so a scale also scales the
			// stroke width.
			Shape strokeShape = style.getBasicStroke().createStrokedShape(shape);
			VGGradient strokeStyleGradient = strokeStyle.getGradient();
			if ((null != strokeStyleGradient) && (1 == strokeStyleGradient.getGradientUnits())) {
				strokeStyleGradient.addTransform(at);
			}

			String idString = "Shapepath" + pathId++;

			/* Add new Shape as child of current VGGroup */
			strokeShape = at.createTransformedShape(strokeShape);
			strokeShape = ShapeUtils.clipShape(strokeShape, parentClip);
			String pathStringTransformed = ShapeUtils.getPathString(strokeShape);
			VGPath vgPath = VGUtils.createVGPath(idString, pathStringTransformed, strokeStyle, animations,
					new VGAnimations(), new VGAnimations(), new VGAnimations());
			parent.addChild(vgPath);
		}
		// A paint order starting with none of the four checked words emits no fill path at all.
		if (pathStyle.getPaintOrder().startsWith("stroke") || pathStyle.getPaintOrder().startsWith("markers")) {

			String idString = "shapepath" + pathId++;

			/* Add new VGPath as child of current VGGroup */
			Shape drawnShape = at.createTransformedShape(shape);
			drawnShape = ShapeUtils.clipShape(drawnShape, parentClip);
			String pathStringTransformed = ShapeUtils.getPathString(drawnShape);
			VGPath vgPath = VGUtils.createVGPath(idString, pathStringTransformed, pathStyle, animations, new VGAnimations(),
					new VGAnimations(), new VGAnimations());
			parent.addChild(vgPath);
		}

		return pathId;

	}

}

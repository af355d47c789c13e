/*
 * Converts one Android vector drawable path element into VG paths. The constructor reads the
 * element's attributes into fields, parses the stroke width and collects gradients from nested
 * aapt:attr children. computePaths then turns the stored path data into a shape and emits a filled
 * path for the fill and a second filled path holding the stroke outline. It attaches to each path
 * the inherited group animations plus any animations found under the path's name in the parser's
 * shared animation map. Each emitted path takes the next number from the caller's counter, and the
 * updated counter is returned so sibling paths get distinct ids.
 */
package com.bravetor.converter.vectorimage.vd;

import com.bravetor.converter.vectorimage.Logger;
import com.bravetor.converter.vectorimage.ShapeUtils;
import com.bravetor.converter.vectorimage.XmlUtils;
import com.bravetor.converter.vectorimage.vg.VGAnimations;
import com.bravetor.converter.vectorimage.vg.VGColor;
import com.bravetor.converter.vectorimage.vg.VGGradient;
import com.bravetor.converter.vectorimage.vg.VGGroup;
import com.bravetor.converter.vectorimage.vg.VGPath;
import com.bravetor.converter.vectorimage.vg.VGPathDataAnimation;
import com.bravetor.converter.vectorimage.vg.VGStyle;
import com.bravetor.converter.vectorimage.vg.VGUtils;

import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class VectorDrawablePath {

	private static final String VD_ATTRIBUTE_NAME = "android:name";
	private static final String VD_ATTRIBUTE_PATHDATA = "android:pathData";
	private static final String VD_ATTRIBUTE_FILLCOLOR = "android:fillColor";
	private static final String VD_ATTRIBUTE_STROKECOLOR = "android:strokeColor";
	private static final String VD_ATTRIBUTE_STROKEWIDTH = "android:strokeWidth";
	private static final String VD_ATTRIBUTE_STROKEALPHA = "android:strokeAlpha";
	private static final String VD_ATTRIBUTE_FILLALPHA = "android:fillAlpha";
	private static final String VD_ATTRIBUTE_TRIMPATHSTART = "android:trimPathStart";
	private static final String VD_ATTRIBUTE_TRIMPATHEND = "android:trimPathEnd";
	private static final String VD_ATTRIBUTE_TRIMPATHOFFSET = "android:trimPathOffset";
	private static final String VD_ATTRIBUTE_STROKELINECAP = "android:strokeLineCap";
	private static final String VD_ATTRIBUTE_STROKELINEJOIN = "android:strokeLineJoin";
	private static final String VD_ATTRIBUTE_STROKEMITERLIMIT = "android:strokeMiterLimit";
	private static final String VD_ATTRIBUTE_FILLTYPE = "android:fillType";

	private static final String VD_ATTRIBUTE_FILLTYPE_NONZERO = "nonZero";
	private static final String VD_ATTRIBUTE_FILLTYPE_EVENODD = "evenOdd";

	private static final String VD_ATTRIBUTE_STROKELINECAP_ROUND = "round";
	private static final String VD_ATTRIBUTE_STROKELINECAP_SQUARE = "square";
	private static final String VD_ATTRIBUTE_STROKELINECAP_BUTT = "butt";

	private static final String VD_ATTRIBUTE_STROKELINEJOIN_ROUND = "round";
	private static final String VD_ATTRIBUTE_STROKELINEJOIN_BEVEL = "bevel";
	private static final String VD_ATTRIBUTE_STROKELINEJOIN_MITER = "miter";

	private static final String VD_ELEMENT_AAPT = "aapt:attr";
	private static final String VD_ELEMENT_GRADIENT = "gradient";

	/**
	 * Initial values double as the fallbacks the constructor hands to XmlUtils.getAttribute, so a
	 * path without android:name keeps "Noname" and is looked up under that key in the animation
	 * map.
	 */
	String name = "Noname";
	String pathData = "";

	String fillColor = "";
	String strokeColor = "";
	/**
	 * Kept as text so a '%' can be stripped before parsing into strokeWidthFloat; the "0" default
	 * keeps the stroke branch of computePaths switched off.
	 */
	String strokeWidth = "0";
	float strokeWidthFloat = 0;
	float strokeAlpha = 1;
	float fillAlpha = 1;

	float trimPathStart = 0;
	float trimPathEnd = 1;
	float trimPathOffset = 0;

	String strokeLineCap = VD_ATTRIBUTE_STROKELINECAP_BUTT;
	String strokeLineJoin = VD_ATTRIBUTE_STROKELINEJOIN_MITER;
	float strokeMiterLimit = 4;

	String fillType = VD_ATTRIBUTE_FILLTYPE_NONZERO;

	/**
	 * Keyed by the name attribute of the enclosing aapt:attr; computePaths reads only the
	 * android:fillColor and android:strokeColor keys.
	 */
	HashMap<String, VectorDrawableGradient> gradients = new HashMap<>();

	AffineTransform applyedTranslateTransform = new AffineTransform();

	/**
	 * Reads attributes in place, passing each field's current value as the fallback, then derives
	 * the numeric stroke width and gathers gradients.
	 */
	public VectorDrawablePath(Element path) {

		name = XmlUtils.getAttribute(path, name, VD_ATTRIBUTE_NAME);

		pathData = XmlUtils.getAttribute(path, pathData, VD_ATTRIBUTE_PATHDATA);

		fillColor = XmlUtils.getAttribute(path, fillColor, VD_ATTRIBUTE_FILLCOLOR);
		strokeColor = XmlUtils.getAttribute(path, strokeColor, VD_ATTRIBUTE_STROKECOLOR);
		strokeWidth = XmlUtils.getAttribute(path, strokeWidth, VD_ATTRIBUTE_STROKEWIDTH);

		strokeAlpha = XmlUtils.getAttribute(path, strokeAlpha, VD_ATTRIBUTE_STROKEALPHA);
		fillAlpha = XmlUtils.getAttribute(path, fillAlpha, VD_ATTRIBUTE_FILLALPHA);

		trimPathStart = XmlUtils.getAttribute(path, trimPathStart, VD_ATTRIBUTE_TRIMPATHSTART);
		trimPathEnd = XmlUtils.getAttribute(path, trimPathEnd, VD_ATTRIBUTE_TRIMPATHEND);
		trimPathOffset = XmlUtils.getAttribute(path, trimPathOffset, VD_ATTRIBUTE_TRIMPATHOFFSET);

		strokeLineCap = XmlUtils.getAttribute(path, strokeLineCap, VD_ATTRIBUTE_STROKELINECAP);
		strokeLineJoin = XmlUtils.getAttribute(path, strokeLineJoin, VD_ATTRIBUTE_STROKELINEJOIN);
		strokeMiterLimit = XmlUtils.getAttribute(path, strokeMiterLimit, VD_ATTRIBUTE_STROKEMITERLIMIT);

		fillType = XmlUtils.getAttribute(path, fillType, VD_ATTRIBUTE_FILLTYPE);

		// '%' is not supported in stroke width: drop it and warn
		if (strokeWidth.contains("%")) {
			// For example "2%" becomes "2", which is then used as a plain width of 2, not as a
			// percentage.
			strokeWidth = strokeWidth.replace("%", "");
			Logger.logWarnString("% is not supported in strokewidth, will be replace by " + strokeWidth);
		}

		// Float.parseFloat throws NumberFormatException if the remaining text is not a number, so
		// a malformed width aborts construction.
		strokeWidthFloat = Float.parseFloat(strokeWidth);

		// Add Gradient
		NodeList list = path.getChildNodes();
		// Only direct children are scanned, and only aapt:attr elements among them; the default
		// case ignores every other child element.
		for (int i = 0; i < list.getLength(); i++) {
			Node node = list.item(i);
			if (Node.ELEMENT_NODE == node.getNodeType() && node != null) {
				Element element = (Element) node;
				switch (element.getNodeName()) {
				case VD_ELEMENT_AAPT: {
					// Empty string when the name is absent; a gradient stored under that key is
					// never read by computePaths.
					String aaptName = XmlUtils.getAttribute(element, "", "name");
					NodeList aaptList = element.getChildNodes();
					// Every gradient child of the same aapt:attr is stored under the same name, so
					// the last one replaces the earlier ones.
					for (int j = 0; j < aaptList.getLength(); j++) {
						Node aaptNode = aaptList.item(j);
						if (Node.ELEMENT_NODE == aaptNode.getNodeType() && aaptNode != null) {
							Element aaptElement = (Element) aaptNode;
							if (VD_ELEMENT_GRADIENT.equals(aaptElement.getNodeName())) {
								VectorDrawableGradient gradient = new VectorDrawableGradient(aaptElement);
								gradients.put(aaptName, gradient);
							}
						}
					}
					break;
				}
				default:
					break;
				}
			}
		}

	}

	/**
	 * Emits up to two paths into parent and returns the advanced id counter. For example, starting
	 * at pathId 3 with both fill and stroke present gives Path3 and PathStroke4 and returns 5;
	 * with neither it returns 3 unchanged. alpha is the inherited opacity multiplied into each
	 * color's opacity, and a null parentClip skips clipping.
	 */
	public int computePaths(VGGroup parent, int pathId, float alpha, AffineTransform at, VectorDrawableGroupAnimations animations, Shape parentClip) {

		VGStyle style = new VGStyle();

		Shape shape = ShapeUtils.getPathShape(pathData);
		// Kept so the stroke outline is built from the unclipped geometry.
		Shape unclippedShape = shape;

		// The clip is applied to the fill shape here. The stroke outlines the original shape and
		// is clipped afterwards.
		if (parentClip != null)
			shape = ShapeUtils.clipShape(shape, parentClip);

		// Get group animations
		VectorDrawableGroupAnimations localAnimations = new VectorDrawableGroupAnimations();
		// Add parent animations
		localAnimations.add(animations);

		// Inherited group animations are converted once here and shared by both the fill path and
		// the stroke path.
		VGAnimations vgAnimations = new VGAnimations();
		for (int i = 0; i < localAnimations.size(); i++)
			vgAnimations.add(localAnimations.get(i).toVG());
		vgAnimations.reduce();

		// Path
		if ("" != fillColor || gradients.containsKey(VD_ATTRIBUTE_FILLCOLOR)) {

			// The clipped shape, when a clip was given, serialized as path data.
			String pathStringTransformed = ShapeUtils.getPathString(shape);

			// Post-increment: this path uses the current id and the counter moves on for the next
			// one.
			String idString = "Path" + (pathId++);

			if ("" != fillColor) {
				VGColor svgFill = VGColor.createColor(fillColor);
				if (svgFill != null) {
					style.setFill(svgFill);
					style.setNoFill(false);
					// Provisional value; it is overwritten below once the inherited alpha and the
					// color's own alpha byte are known.
					style.setOpacity(fillAlpha);
					// Set fill rule
					if (fillType.equals(VD_ATTRIBUTE_FILLTYPE_NONZERO)) {
						// false selects non-zero winding, true selects even-odd.
						style.setFillRule(false);
					} else if (fillType.equals(VD_ATTRIBUTE_FILLTYPE_EVENODD)) {
						style.setFillRule(true);
					} else {
						Logger.logWarnString("Incorrect fillType:" + fillType + " replaced by NONZERO");
						style.setFillRule(false);
					}

					// A 9-character color has the form #AARRGGBB, and its alpha byte scales the
					// inherited alpha. For example, with "#80FF0000" the byte is 0x80 = 128, which
					// gives 128/255, about 0.5.
					float opacity = 1;
					if (9 == fillColor.length()) {
						opacity = Integer.decode("0x" + fillColor.substring(1, 3)) / 255.0f;
					}

					// For example alpha 0.5, fillAlpha 0.8 and "#80FF0000" give 0.5 × 0.8 ×
					// 128/255 ≈ 0.2; a 7-character color contributes a factor of 1.
					style.setOpacity(alpha * fillAlpha * opacity);
				}
			}

			// A gradient is applied in addition to any solid fill set above, and it receives the
			// inherited alpha.
			if (gradients.containsKey(VD_ATTRIBUTE_FILLCOLOR)) {
				VectorDrawableGradient vdGradient = gradients.get(VD_ATTRIBUTE_FILLCOLOR);
				VGGradient vgGradient = vdGradient.toVG(alpha);
				style.setGradient(vgGradient);
			}

			// Path animations
			VGAnimations colorAnimations = new VGAnimations();
			VGAnimations alphaAnimations = new VGAnimations();
			VGAnimations pathDataAnimations = new VGAnimations();

			// Path-specific animations come from the parser's static map keyed by this path's
			// name; this reassigns localAnimations, whose inherited entries were already converted
			// above.
			if (VectorDrawableParser.animations.getAnimationsMap().containsKey(name)) {
				localAnimations = VectorDrawableParser.animations.getAnimationsMap().get(name);

				for (int i = 0; i < localAnimations.size(); i++) {

					// Only fillColor, fillAlpha and pathData animations are forwarded to the fill
					// path; other property names are skipped here.
					if (localAnimations.get(i).getPropertyName().equals("fillColor")) {
						colorAnimations.add(localAnimations.get(i).toVG());
					}
					if (localAnimations.get(i).getPropertyName().equals("fillAlpha")) {
						alphaAnimations.add(localAnimations.get(i).toVG());
					}
					if (localAnimations.get(i).getPropertyName().equals("pathData")) {
						pathDataAnimations.add(localAnimations.get(i).toVG());
					}
				}
			}

			VGPath vgPath = VGUtils.createVGPath(idString, pathStringTransformed, style, vgAnimations, colorAnimations, alphaAnimations, pathDataAnimations);
			parent.addChild(vgPath);
		}

		// Stroke
		if (0 != strokeWidthFloat && ("" != strokeColor || gradients.containsKey(VD_ATTRIBUTE_STROKECOLOR))) {

			BasicStroke stroke = getStroke();
			// The stroke becomes a filled outline: BasicStroke builds the area covered by the
			// line, and that area is clipped and then drawn with the stroke color as its fill.
			Shape strokeShape = stroke.createStrokedShape(unclippedShape);
			if (parentClip != null)
				strokeShape = ShapeUtils.clipShape(strokeShape, parentClip);
			String pathStringTransformed = ShapeUtils.getPathString(strokeShape);

			// Uses the counter after any fill path, so a path with both parts gets consecutive
			// ids.
			String idString = "PathStroke" + (pathId++);

			VGStyle strokeStyle = new VGStyle();

			VGColor svgFill = VGColor.createColor(strokeColor);
			if ("" != strokeColor && svgFill != null) {
				strokeStyle.setFill(svgFill);
				strokeStyle.setNoFill(false);
				strokeStyle.setOpacity(strokeAlpha);

				float opacity = 1;
				if (9 == strokeColor.length()) {
					opacity = Integer.decode("0x" + strokeColor.substring(1, 3)) / 255.0f;
				}

				// Same product as for the fill: inherited alpha, strokeAlpha and the alpha byte of
				// a #AARRGGBB color.
				strokeStyle.setOpacity(alpha * strokeAlpha * opacity);

			}

			if (gradients.containsKey(VD_ATTRIBUTE_STROKECOLOR)) {
				VectorDrawableGradient vdGradient = gradients.get(VD_ATTRIBUTE_STROKECOLOR);
				VGGradient vgGradient = vdGradient.toVG(alpha);
				strokeStyle.setGradient(vgGradient);
			}

			// Path animations
			VGAnimations colorAnimations = new VGAnimations();
			VGAnimations alphaAnimations = new VGAnimations();

			if (VectorDrawableParser.animations.getAnimationsMap().containsKey(name)) {
				localAnimations = VectorDrawableParser.animations.getAnimationsMap().get(name);

				for (int i = 0; i < localAnimations.size(); i++) {
					if (localAnimations.get(i).getPropertyName().equals("strokeColor")) {
						colorAnimations.add(localAnimations.get(i).toVG());
					}
					if (localAnimations.get(i).getPropertyName().equals("strokeAlpha")) {
						alphaAnimations.add(localAnimations.get(i).toVG());
					}
					// pathData animations for stroke are not supported: log the stroked paths
					if (localAnimations.get(i).getPropertyName().equals("pathData")) {
						String errString = "PathData animation is not supported for path with stroke\n";

						// The cast relies on pathData animations converting to
						// VGPathDataAnimation; the from and to shapes are stroked with the same
						// BasicStroke, so the log shows the outlines at both ends of the
						// animation.
						VGPathDataAnimation pathDataAnimation = (VGPathDataAnimation) localAnimations.get(i).toVG();

						String strokeFromPath = ShapeUtils.getPathString(stroke.createStrokedShape(ShapeUtils.getPathShape(pathDataAnimation.getValueFrom()) ) );
						String strokeToPath = ShapeUtils.getPathString(stroke.createStrokedShape(ShapeUtils.getPathShape(pathDataAnimation.getValueTo()) ) );

						errString += "From stroke path:" + strokeFromPath + "\n";
						errString += "To stroke path:" + strokeToPath + "\n";

						Logger.logErrString(errString);
					}
				}
			}

			// No path data animations are attached to the stroke outline; only color, alpha and
			// inherited group animations go with it.
			VGPath vgPath = VGUtils.createVGPath(idString, pathStringTransformed, strokeStyle, vgAnimations, colorAnimations, alphaAnimations, new VGAnimations());
			parent.addChild(vgPath);
		}

		return pathId;
	}

	/**
	 * Translates the Android cap and join names into BasicStroke constants, logging unknown names
	 * and keeping butt caps and miter joins for them.
	 */
	private BasicStroke getStroke() {

		int strokeLinecapInt = BasicStroke.CAP_BUTT;
		switch (strokeLineCap) {
		case VD_ATTRIBUTE_STROKELINECAP_BUTT:
			strokeLinecapInt = BasicStroke.CAP_BUTT;
			break;
		case VD_ATTRIBUTE_STROKELINECAP_ROUND:
			strokeLinecapInt = BasicStroke.CAP_ROUND;
			break;
		case VD_ATTRIBUTE_STROKELINECAP_SQUARE:
			strokeLinecapInt = BasicStroke.CAP_SQUARE;
			break;
		default:
			Logger.logErrString("Invalid linecap:" + strokeLineCap);
			break;
		}

		int strokeLinejoinInt = BasicStroke.JOIN_MITER;
		switch (strokeLineJoin) {
		case VD_ATTRIBUTE_STROKELINEJOIN_BEVEL:
			strokeLinejoinInt = BasicStroke.JOIN_BEVEL;
			break;
		case VD_ATTRIBUTE_STROKELINEJOIN_MITER:
			strokeLinejoinInt = BasicStroke.JOIN_MITER;
			break;
		case VD_ATTRIBUTE_STROKELINEJOIN_ROUND:
			strokeLinejoinInt = BasicStroke.JOIN_ROUND;
			break;
		default:
			Logger.logErrString("Invalid linejoin:" + strokeLineJoin + " replaced by " + VD_ATTRIBUTE_STROKELINEJOIN_MITER);
			break;
		}

		// A null dash array makes the stroke solid, so the phase has no effect.
		float[] strokeDash = null;
		float strokeDashphase = 0;

		// BasicStroke throws IllegalArgumentException for a negative width, or for a miter limit
		// below 1 when the join is miter.
		return new BasicStroke(strokeWidthFloat, strokeLinecapInt, strokeLinejoinInt, strokeMiterLimit, strokeDash, strokeDashphase);
	}

}

/*
 * Builds an SVG document from the XmlGenerator callbacks. The root is an svg element whose viewBox
 * starts at the origin and matches the width and height, with one g element per group and one path
 * element per path. A group transform is written as one matrix taken from the group's
 * AffineTransform. Each gradient becomes a linearGradient with its own id, placed in the same
 * parent just before the path that refers to it.
 */
package com.bravetor.converter.vectorimage.generator;

import com.bravetor.converter.vectorimage.generator.raw.RawUtils;
import com.bravetor.converter.vectorimage.vg.VGGradient;
import com.bravetor.converter.vectorimage.vg.VGGradientStop;
import com.bravetor.converter.vectorimage.vg.VGGroup;
import com.bravetor.converter.vectorimage.vg.VGGroupTransform;
import com.bravetor.converter.vectorimage.vg.VGPath;
import com.bravetor.converter.vectorimage.vg.VGStyle;

import java.awt.geom.AffineTransform;

import org.w3c.dom.Element;

/**
 * Writes the vector tree as an SVG image. A gradient is written just before the path it fills.
 */
public class SvgGenerator extends XmlGenerator {

	/**
	 * The counter is not reset by init, so ids stay unique within the document: gradient0,
	 * gradient1, and so on.
	 */
	private int gradientCount;

	public SvgGenerator(String outputFolder, String outputName, String imageName, int decimalDigits) {
		super(outputFolder, outputName, decimalDigits);
	}

	@Override
	protected Element newRoot(float width, float height) {
		Element svg = this.doc.createElement("svg"); //$NON-NLS-1$
		svg.setAttribute("xmlns", "http://www.w3.org/2000/svg"); //$NON-NLS-1$ //$NON-NLS-2$
		svg.setAttribute("width", Float.toString(width)); //$NON-NLS-1$
		svg.setAttribute("height", Float.toString(height)); //$NON-NLS-1$
		svg.setAttribute("viewBox", "0 0 " + width + " " + height); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return svg;
	}

	@Override
	protected Element newGroup(VGGroup group, VGGroupTransform transform) {
		Element element = this.doc.createElement("g"); //$NON-NLS-1$
		if (group.getName() != null) {
			element.setAttribute("id", group.getName()); //$NON-NLS-1$
		}
		if (transform != null) {
			AffineTransform at = transform.getTransformation();
			// SVG matrix(a b c d e f) takes m00 m10 m01 m11 m02 m12, so shearY comes before
			// shearX; a pure translation by (5, 7) gives matrix(1.0 0.0 0.0 1.0 5.0 7.0).
			element.setAttribute("transform", "matrix(" + at.getScaleX() + " " + at.getShearY() + " " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					+ at.getShearX() + " " + at.getScaleY() + " " + at.getTranslateX() + " " + at.getTranslateY() //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					+ ")"); //$NON-NLS-1$
		}
		return element;
	}

	@Override
	protected void addPath(Element parent, VGPath path, String pathData) {
		VGStyle style = path.getStyle();
		Element element = this.doc.createElement("path"); //$NON-NLS-1$
		if (path.getName() != null) {
			element.setAttribute("id", path.getName()); //$NON-NLS-1$
		}
		element.setAttribute("d", pathData); //$NON-NLS-1$
		element.setAttribute("fill-rule", style.getFillRule() ? "evenodd" : "nonzero"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		VGGradient gradient = style.getGradient();
		if (gradient == null) {
			// The fill is always #RRGGBB, and the alpha goes into fill-opacity, which is 0 when
			// the style has no fill.
			element.setAttribute("fill", toHex(style.getFill().getColor(), 1f)); //$NON-NLS-1$
			element.setAttribute("fill-opacity", Float.toString(RawUtils.getOpacity(style))); //$NON-NLS-1$
		} else {
			// The post-increment uses the value before bumping it, so the first gradient is
			// gradient0.
			String id = "gradient" + this.gradientCount++; //$NON-NLS-1$
			Element linear = this.doc.createElement("linearGradient"); //$NON-NLS-1$
			linear.setAttribute("id", id); //$NON-NLS-1$
			// userSpaceOnUse makes x1 to y2 coordinates of the path's own space rather than
			// fractions of its bounding box.
			linear.setAttribute("gradientUnits", "userSpaceOnUse"); //$NON-NLS-1$ //$NON-NLS-2$
			linear.setAttribute("x1", Float.toString(gradient.getX1())); //$NON-NLS-1$
			linear.setAttribute("y1", Float.toString(gradient.getY1())); //$NON-NLS-1$
			linear.setAttribute("x2", Float.toString(gradient.getX2())); //$NON-NLS-1$
			linear.setAttribute("y2", Float.toString(gradient.getY2())); //$NON-NLS-1$
			for (VGGradientStop stop : gradient.getStops()) {
				Element item = this.doc.createElement("stop"); //$NON-NLS-1$
				item.setAttribute("offset", Float.toString(stop.getOffset())); //$NON-NLS-1$
				// Color and opacity stay in separate attributes here, unlike the AVD stop color.
				item.setAttribute("stop-color", toHex(stop.getColor().getColor(), 1f)); //$NON-NLS-1$
				item.setAttribute("stop-opacity", Float.toString(stop.getOpacity())); //$NON-NLS-1$
				linear.appendChild(item);
			}
			// The gradient is appended before the path, so its definition comes before the url
			// reference to it.
			parent.appendChild(linear);
			element.setAttribute("fill", "url(#" + id + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		parent.appendChild(element);
	}
}

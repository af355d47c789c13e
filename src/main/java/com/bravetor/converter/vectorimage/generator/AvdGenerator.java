/*
 * Builds an Android VectorDrawable document from the XmlGenerator callbacks. The root is a vector
 * element whose size is given in dp and whose viewport uses the same numbers, with one group
 * element per group and one path element per path. XmlGenerator decides which element is current
 * and supplies the minimized path data, so this class only picks element and attribute names. A
 * flat color keeps its alpha in a separate fillAlpha attribute, while a gradient stop carries its
 * alpha inside an #AARRGGBB color.
 */
package com.bravetor.converter.vectorimage.generator;

import com.bravetor.converter.vectorimage.generator.raw.RawUtils;
import com.bravetor.converter.vectorimage.vg.VGGradient;
import com.bravetor.converter.vectorimage.vg.VGGradientStop;
import com.bravetor.converter.vectorimage.vg.VGGroup;
import com.bravetor.converter.vectorimage.vg.VGGroupTransform;
import com.bravetor.converter.vectorimage.vg.VGPath;
import com.bravetor.converter.vectorimage.vg.VGStyle;

import org.w3c.dom.Element;

/**
 * Writes the vector tree as an Android VectorDrawable.
 */
public class AvdGenerator extends XmlGenerator {

	public AvdGenerator(String outputFolder, String outputName, String imageName, int decimalDigits) {
		super(outputFolder, outputName, decimalDigits);
	}

	@Override
	protected Element newRoot(float width, float height) {
		Element vector = this.doc.createElement("vector"); //$NON-NLS-1$
		vector.setAttribute("xmlns:android", "http://schemas.android.com/apk/res/android"); //$NON-NLS-1$ //$NON-NLS-2$
		vector.setAttribute("xmlns:aapt", "http://schemas.android.com/aapt"); //$NON-NLS-1$ //$NON-NLS-2$
		// Concatenating the float gives values such as "24.0dp", and the viewport repeats the same
		// width, so one path unit maps to one dp at the declared size.
		vector.setAttribute("android:width", width + "dp"); //$NON-NLS-1$ //$NON-NLS-2$
		vector.setAttribute("android:height", height + "dp"); //$NON-NLS-1$ //$NON-NLS-2$
		vector.setAttribute("android:viewportWidth", Float.toString(width)); //$NON-NLS-1$
		vector.setAttribute("android:viewportHeight", Float.toString(height)); //$NON-NLS-1$
		return vector;
	}

	@Override
	protected Element newGroup(VGGroup group, VGGroupTransform transform) {
		Element element = this.doc.createElement("group"); //$NON-NLS-1$
		if (group.getName() != null) {
			element.setAttribute("android:name", group.getName()); //$NON-NLS-1$
		}
		// The transform is null for a plain group and for a transform group without
		// transformations, so those groups get no transform attributes; an animated group always
		// passes itself and so always gets all seven.
		if (transform != null) {
			element.setAttribute("android:scaleX", Float.toString(transform.getScaleX())); //$NON-NLS-1$
			element.setAttribute("android:scaleY", Float.toString(transform.getScaleY())); //$NON-NLS-1$
			element.setAttribute("android:translateX", Float.toString(transform.getTranslateX())); //$NON-NLS-1$
			element.setAttribute("android:translateY", Float.toString(transform.getTranslateY())); //$NON-NLS-1$
			element.setAttribute("android:rotation", Float.toString(transform.getRotation())); //$NON-NLS-1$
			element.setAttribute("android:pivotX", Float.toString(transform.getPivotX())); //$NON-NLS-1$
			element.setAttribute("android:pivotY", Float.toString(transform.getPivotY())); //$NON-NLS-1$
		}
		return element;
	}

	@Override
	protected void addPath(Element parent, VGPath path, String pathData) {
		VGStyle style = path.getStyle();
		Element element = this.doc.createElement("path"); //$NON-NLS-1$
		if (path.getName() != null) {
			element.setAttribute("android:name", path.getName()); //$NON-NLS-1$
		}
		element.setAttribute("android:pathData", pathData); //$NON-NLS-1$
		// The style's fill rule flag selects evenOdd when true and nonZero otherwise.
		element.setAttribute("android:fillType", style.getFillRule() ? "evenOdd" : "nonZero"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		VGGradient gradient = style.getGradient();
		if (gradient == null) {
			// toHex with opacity 1 always yields #RRGGBB, so the alpha goes only into fillAlpha,
			// which RawUtils.getOpacity sets to 0 when the style has no fill.
			element.setAttribute("android:fillColor", toHex(style.getFill().getColor(), 1f)); //$NON-NLS-1$
			element.setAttribute("android:fillAlpha", Float.toString(RawUtils.getOpacity(style))); //$NON-NLS-1$
		} else {
			// A gradient fill is written as an aapt:attr child named android:fillColor that wraps
			// a linear gradient, in place of a fillColor attribute.
			Element attr = this.doc.createElement("aapt:attr"); //$NON-NLS-1$
			attr.setAttribute("name", "android:fillColor"); //$NON-NLS-1$ //$NON-NLS-2$
			Element linear = this.doc.createElement("gradient"); //$NON-NLS-1$
			linear.setAttribute("android:type", "linear"); //$NON-NLS-1$ //$NON-NLS-2$
			linear.setAttribute("android:startX", Float.toString(gradient.getX1())); //$NON-NLS-1$
			linear.setAttribute("android:startY", Float.toString(gradient.getY1())); //$NON-NLS-1$
			linear.setAttribute("android:endX", Float.toString(gradient.getX2())); //$NON-NLS-1$
			linear.setAttribute("android:endY", Float.toString(gradient.getY2())); //$NON-NLS-1$
			for (VGGradientStop stop : gradient.getStops()) {
				Element item = this.doc.createElement("item"); //$NON-NLS-1$
				item.setAttribute("android:offset", Float.toString(stop.getOffset())); //$NON-NLS-1$
				// The stop opacity is folded into the color: 0.5 gives Math.round(127.5) = 128, a
				// "#80" prefix before RRGGBB, while 1.0 gives plain #RRGGBB.
				item.setAttribute("android:color", toHex(stop.getColor().getColor(), stop.getOpacity())); //$NON-NLS-1$
				linear.appendChild(item);
			}
			attr.appendChild(linear);
			element.appendChild(attr);
		}
		// The path is attached last, after any gradient child has been built under it.
		parent.appendChild(element);
	}
}

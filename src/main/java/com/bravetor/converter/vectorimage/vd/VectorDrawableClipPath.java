package com.bravetor.converter.vectorimage.vd;

import com.bravetor.converter.vectorimage.ShapeUtils;
import com.bravetor.converter.vectorimage.XmlUtils;

import java.awt.Shape;

import org.w3c.dom.Element;

/**
 * Vector Drawable element &lt;clip-path&gt;: the shape of its path data.
 */
public class VectorDrawableClipPath {

	private static final String VD_ATTRIBUTE_PATHDATA = "android:pathData"; //$NON-NLS-1$

	private VectorDrawableClipPath() {
		// static only
	}

	public static Shape getShape(Element clipPath) {
		return ShapeUtils.getPathShape(XmlUtils.getAttribute(clipPath, "", VD_ATTRIBUTE_PATHDATA)); //$NON-NLS-1$
	}
}

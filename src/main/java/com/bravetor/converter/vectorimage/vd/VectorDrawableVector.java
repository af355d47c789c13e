package com.bravetor.converter.vectorimage.vd;

import com.bravetor.converter.vectorimage.XmlUtils;
import com.bravetor.converter.vectorimage.vg.VGGroupMaster;

import java.awt.geom.AffineTransform;

import org.w3c.dom.Element;

/**
 * Vector Drawable element &lt;vector&gt;: the root of a VectorDrawable file, or the drawable inlined
 * in an &lt;animated-vector&gt;. Its content is parsed as a group.
 */
public class VectorDrawableVector {

	private static final String VD_ELEMENT_VECTOR = "vector"; //$NON-NLS-1$
	private static final String VD_ATTRIBUTE_VIEWPORTWIDTH = "android:viewportWidth"; //$NON-NLS-1$
	private static final String VD_ATTRIBUTE_VIEWPORTHEIGHT = "android:viewportHeight"; //$NON-NLS-1$
	private static final String VD_ATTRIBUTE_ALPHA = "android:alpha"; //$NON-NLS-1$

	private final float width;
	private final float height;
	private final float alpha;
	private final VectorDrawableGroup group;

	/**
	 * VectorDrawableParser.animations must already be built.
	 *
	 * @param root the root element of the file: &lt;vector&gt; or &lt;animated-vector&gt;
	 */
	public VectorDrawableVector(Element root) {
		Element vector = root;
		if (!VD_ELEMENT_VECTOR.equals(root.getNodeName())) {
			vector = (Element) root.getElementsByTagName(VD_ELEMENT_VECTOR).item(0);
			if (vector == null) {
				throw new IllegalArgumentException("No inline <vector> found in <" + root.getNodeName() + ">"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		// The paths are not scaled, so the image size is the viewport size.
		this.width = XmlUtils.getAttribute(vector, 0f, VD_ATTRIBUTE_VIEWPORTWIDTH);
		this.height = XmlUtils.getAttribute(vector, 0f, VD_ATTRIBUTE_VIEWPORTHEIGHT);
		this.alpha = XmlUtils.getAttribute(vector, 1f, VD_ATTRIBUTE_ALPHA);
		this.group = new VectorDrawableGroup(vector);
	}

	public void computePaths(VGGroupMaster topGroup) {
		this.group.computePaths(topGroup, 0, this.alpha, new AffineTransform(), null);
	}

	public float getWidth() {
		return this.width;
	}

	public float getHeight() {
		return this.height;
	}
}

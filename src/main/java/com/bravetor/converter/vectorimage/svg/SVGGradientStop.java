package com.bravetor.converter.vectorimage.svg;

import com.bravetor.converter.vectorimage.XmlUtils;
import com.bravetor.converter.vectorimage.vg.VGColor;
import com.bravetor.converter.vectorimage.vg.VGGradientStop;

import org.w3c.dom.Element;

/**
 * One stop of a linear gradient: offset, color and opacity, taken from attributes and then from
 * the style attribute.
 */
public class SVGGradientStop {

	/** Name of the <code>id</code> attribute in Scalable Vector Graphics. */
	private static final String SVG_ATTRIBUTE_ID = "id"; //$NON-NLS-1$

	/** Name of the <code>style</code> attribute in Scalable Vector Graphics. */
	private static final String SVG_ATTRIBUTE_STYLE = "style"; //$NON-NLS-1$

	/** Name of the <code>offset</code> attribute in Scalable Vector Graphics. */
	private static final String SVG_ATTRIBUTE_OFFSET = "offset"; //$NON-NLS-1$

	/** Name of the <code>stop-color</code> attribute in Scalable Vector Graphics. */
	private static final String SVG_ATTRIBUTE_STOP_COLOR = "stop-color"; //$NON-NLS-1$

	/** Name of the <code>stop-opacity</code> attribute in Scalable Vector Graphics. */
	private static final String SVG_ATTRIBUTE_STOP_OPACITY = "stop-opacity"; //$NON-NLS-1$

	/** Stop id */
	String id = "NoId"; //$NON-NLS-1$
	/** Style of the SVG stop */
	String style = ""; //$NON-NLS-1$
	/** Offset in percent in String */
	String sOffset = ""; //$NON-NLS-1$
	/** Offset in percent in float from [0,1] */
	float offset = 0.0f;
	/** Stop color in String */
	String stopColor = ""; //$NON-NLS-1$
	/** Stop opacity */
	float stopOpacity = 1.0f;

	/**
	 * SVG linear gradient stop parser
	 *
	 * @param stop
	 *                     Stop element
	 * @param currentColor
	 *                     RGB current color if "currentColor" or NULL
	 */
	public SVGGradientStop(Element stop, String currentColor) {
		id = XmlUtils.getAttribute(stop, id, SVG_ATTRIBUTE_ID);
		style = XmlUtils.getAttribute(stop, style, SVG_ATTRIBUTE_STYLE);
		sOffset = XmlUtils.getAttribute(stop, sOffset, SVG_ATTRIBUTE_OFFSET);
		stopColor = XmlUtils.getAttribute(stop, stopColor, SVG_ATTRIBUTE_STOP_COLOR);
		stopOpacity = XmlUtils.getAttribute(stop, stopOpacity, SVG_ATTRIBUTE_STOP_OPACITY);

		// Check if percentage and convert to [0,1] float
		if (!sOffset.equals("")) { //$NON-NLS-1$
			// The reference length is 1, so "50%" becomes 0.5. Without an offset attribute the
			// offset stays 0.
			offset = XmlUtils.percentCheckAttribute(sOffset, 1.0f);
		}

		// Check style
		stopColor = XmlUtils.parseStyle(style, stopColor, SVG_ATTRIBUTE_STOP_COLOR);
		stopOpacity = XmlUtils.parseStyle(style, stopOpacity, SVG_ATTRIBUTE_STOP_OPACITY);

		// Replace <paint> currentColor by current RGB color using parent SVGStyle
		if (stopColor.equals("currentColor")) { //$NON-NLS-1$
			stopColor = currentColor;
		}
	}

	/**
	 * Convert SVGGradientStop class to VGGradientStop class
	 *
	 * @return VGGradientStop instance
	 */
	public VGGradientStop toVG() {
		VGGradientStop stop = new VGGradientStop();
		stop.setOffset(offset);
		stop.setOpacity(stopOpacity);
		VGColor color = VGColor.createColor(stopColor);
		stop.setColor(color);
		return stop;
	}

}

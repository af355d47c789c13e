package com.bravetor.converter.vectorimage.svg;

import com.bravetor.converter.vectorimage.XmlUtils;
import com.bravetor.converter.vectorimage.vg.VGGradient;
import com.bravetor.converter.vectorimage.vg.VGGradientStop;

import java.awt.geom.AffineTransform;
import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Linear gradient read from SVG: raw attribute strings, the resolved float coordinates, units,
 * transform and stops.
 */
public class SVGGradient {

	/** Name of the <code>id</code> attribute in Scalable Vector Graphics. */
	private static final String SVG_ATTRIBUTE_ID = "id"; //$NON-NLS-1$

	/** Name of the <code>x1</code> attribute in Scalable Vector Graphics. */
	private static final String SVG_ATTRIBUTE_X1 = "x1"; //$NON-NLS-1$

	/** Name of the <code>y1</code> attribute in Scalable Vector Graphics. */
	private static final String SVG_ATTRIBUTE_Y1 = "y1"; //$NON-NLS-1$

	/** Name of the <code>x2</code> attribute in Scalable Vector Graphics. */
	private static final String SVG_ATTRIBUTE_X2 = "x2"; //$NON-NLS-1$

	/** Name of the <code>y2</code> attribute in Scalable Vector Graphics. */
	private static final String SVG_ATTRIBUTE_Y2 = "y2"; //$NON-NLS-1$

	/** Name of the <code>color</code> attribute in Scalable Vector Graphics. */
	private static final String SVG_ATTRIBUTE_COLOR = "color"; //$NON-NLS-1$

	/** Name of the <code>gradientUnits</code> attribute in Scalable Vector Graphics. */
	private static final String SVG_ATTRIBUTE_GRADIENTUNITS = "gradientUnits"; //$NON-NLS-1$

	/** Name of the <code>gradientTransform</code> attribute in Scalable Vector Graphics. */
	private static final String SVG_ATTRIBUTE_GRADIENTTRANSFORM = "gradientTransform"; //$NON-NLS-1$

	/** Name of the <code>stop</code> element in Scalable Vector Graphics. */
	private static final String SVG_ELEMENT_STOP = "stop"; //$NON-NLS-1$

	/* GRADIENT-TYPE ATTRIBUTES */

	/**
	 * Value <code>userSpaceOnUse</code> for the <code>gradientUnits</code>
	 * attribute in Scalable Vector Graphics.
	 */
	private static final String SVG_GRADIENTUNITS_USERSPACEONUSE = "userSpaceOnUse"; //$NON-NLS-1$

	/**
	 * Value <code>objectBoundingBox</code> for the <code>gradientUnits</code>
	 * attribute in Scalable Vector Graphics.
	 */
	private static final String SVG_GRADIENTUNITS_OBJECTBOUNDINGBOX = "objectBoundingBox"; //$NON-NLS-1$

	/** Gradient id */
	String id = "NoId"; //$NON-NLS-1$
	/** Gradient x1 start in String */
	String sX1 = ""; //$NON-NLS-1$
	/** Gradient x2 end in String */
	String sX2 = ""; //$NON-NLS-1$
	/** Gradient y1 start in String */
	String sY1 = ""; //$NON-NLS-1$
	/** Gradient y2 end in String */
	String sY2 = ""; //$NON-NLS-1$
	/** Gradient x1 start in float */
	float x1 = 0f;
	/** Gradient y1 start in float */
	float y1 = 0f;
	/** Gradient x2 end in float */
	float x2 = 0f;
	/** Gradient y2 end in float */
	float y2 = 0f;
	/** Gradient color in String */
	String color = "black"; //$NON-NLS-1$
	/** Gradient units */
	String gradientUnits = SVG_GRADIENTUNITS_OBJECTBOUNDINGBOX;
	/** AffineTransform used by the gradient */
	AffineTransform transform = null;
	/** Gradient stops */
	ArrayList<SVGGradientStop> stops = new ArrayList<>();

	public SVGGradient() {
	}

	/**
	 * SVG linear gradient translation constructor.
	 *
	 * This constructor set all properties and compute length values.
	 *
	 * @param linearGradient
	 *                        The SVG linearGradient XML node.
	 * @param width
	 *                        The shape width use to compute percent length.
	 * @param height
	 *                        The shape height use to compute percent length.
	 */
	public SVGGradient(Element linearGradient, float width, float height) {
		update(linearGradient, width, height);
	}

	/**
	 * Each attribute read passes the current field value as its fallback, so absent attributes
	 * keep their defaults or earlier values. Stops are appended, so a second call duplicates them.
	 */
	public void update(Element linearGradient, float width, float height) {
		// Parse all properties
		id = XmlUtils.getAttribute(linearGradient, this.id, SVG_ATTRIBUTE_ID);
		sX1 = XmlUtils.getAttribute(linearGradient, this.sX1, SVG_ATTRIBUTE_X1);
		sY1 = XmlUtils.getAttribute(linearGradient, this.sY1, SVG_ATTRIBUTE_Y1);
		sX2 = XmlUtils.getAttribute(linearGradient, this.sX2, SVG_ATTRIBUTE_X2);
		sY2 = XmlUtils.getAttribute(linearGradient, this.sY2, SVG_ATTRIBUTE_Y2);
		this.color = XmlUtils.getAttribute(linearGradient, this.color, SVG_ATTRIBUTE_COLOR);
		this.gradientUnits = XmlUtils.getAttribute(linearGradient, this.gradientUnits, SVG_ATTRIBUTE_GRADIENTUNITS);
		String sTransform = ""; //$NON-NLS-1$
		sTransform = XmlUtils.getAttribute(linearGradient, sTransform, SVG_ATTRIBUTE_GRADIENTTRANSFORM);
		// The transform is replaced, not composed, which drops anything added earlier through
		// addTransform.
		this.transform = SVGAffineTransformParser.getAffineTransform(sTransform);
		// Check attribute if percentage and compute it
		if (!this.sX1.equals("")) { //$NON-NLS-1$
			this.x1 = XmlUtils.percentCheckAttribute(this.sX1, width);
		}
		if (!this.sX2.equals("")) { //$NON-NLS-1$
			this.x2 = XmlUtils.percentCheckAttribute(this.sX2, width);
		}
		if (!this.sY1.equals("")) { //$NON-NLS-1$
			this.y1 = XmlUtils.percentCheckAttribute(this.sY1, height);
		}
		if (!this.sY2.equals("")) { //$NON-NLS-1$
			this.y2 = XmlUtils.percentCheckAttribute(this.sY2, height);
		}

		// Parse all stop elements
		NodeList list = linearGradient.getChildNodes();
		// Only direct stop children are taken, in document order. The gradient's color attribute
		// is handed down so a stop can resolve currentColor.
		for (int i = 0; i < list.getLength(); i++) {
			Node node = list.item(i);
			if (Node.ELEMENT_NODE == node.getNodeType()) {
				Element element = (Element) node;
				String ns = element.getNodeName();
				if (SVG_ELEMENT_STOP.equals(ns)) {
					this.stops.add(new SVGGradientStop(element, this.color));
				}
			}
		}
	}

	public String getId() {
		return this.id;
	}

	public void setX1(float x1) {
		this.x1 = x1;
	}

	public float getX1() {
		return this.x1;
	}

	public void setX2(float x2) {
		this.x2 = x2;
	}

	public float getX2() {
		return this.x2;
	}

	public void setY1(float y1) {
		this.y1 = y1;
	}

	public float getY1() {
		return this.y1;
	}

	public void setY2(float y2) {
		this.y2 = y2;
	}

	public float getY2() {
		return this.y2;
	}

	/**
	 * Set the gradientUnits attribute value.
	 *
	 * @param gradientUnits
	 *                          The new gradientUnits attribute value.
	 * @see #SVG_GRADIENTUNITS_USERSPACEONUSE
	 * @see #SVG_GRADIENTUNITS_OBJECTBOUNDINGBOX
	 */
	public void setGradientUnits(String gradientUnits) {
		this.gradientUnits = gradientUnits;
	}

	/**
	 * Returns the gradientUnits attribute value.
	 *
	 * @see #SVG_GRADIENTUNITS_USERSPACEONUSE
	 * @see #SVG_GRADIENTUNITS_OBJECTBOUNDINGBOX
	 */
	public String getGradientUnits() {
		return this.gradientUnits;
	}

	public ArrayList<SVGGradientStop> getStops() {
		return this.stops;
	}

	/**
	 * Appends to the current list rather than replacing it. The stop objects themselves are added,
	 * not copies.
	 */
	public void setStops(ArrayList<SVGGradientStop> stops) {
		for (SVGGradientStop stop : stops) {
			this.stops.add(stop);
		}
	}

	/**
	 * Writes into the existing transform object, so transform must already be non-null.
	 */
	public void setTransform(AffineTransform transform) {
		this.transform.setTransform(transform);
	}

	/**
	 * The result is the argument times the existing transform, so the argument applies outermost.
	 * A new object is built each time, so a transform previously handed out is not mutated. With
	 * no existing transform the result equals the argument.
	 */
	public void addTransform(AffineTransform transform) {
		AffineTransform at = new AffineTransform();
		at.concatenate(transform);
		if (this.transform != null) {
			at.concatenate(this.transform);
		}
		this.transform = at;
	}

	public void addTransform(String transform) {
		addTransform(SVGAffineTransformParser.getAffineTransform(transform));
	}

	@Override
	public SVGGradient clone() {
		SVGGradient gradient = new SVGGradient();
		gradient.setX1(getX1());
		gradient.setY1(getY1());
		gradient.setX2(getX2());
		gradient.setY2(getY2());
		// FIXME: do a clone if need
		gradient.stops = this.stops;
		if (this.transform != null) {
			gradient.addTransform(this.transform);
		}
		gradient.setGradientUnits(getGradientUnits());
		return gradient;
	}

	/**
	 * Convert SVGGradient class to VGGradient class
	 *
	 * @return VGGradient instance
	 */
	public VGGradient toVG() {
		VGGradient gradient = new VGGradient();
		gradient.setX1(this.x1);
		gradient.setX2(this.x2);
		gradient.setY1(this.y1);
		gradient.setY2(this.y2);
		// Stops keep their list order.
		VGGradientStop[] stops = new VGGradientStop[this.stops.size()];
		for (int i = 0; i < stops.length; i++) {
			stops[i] = this.stops.get(i).toVG();
		}

		gradient.setStops(stops);

		// userSpaceOnUse maps to 1, objectBoundingBox to 2, anything else to 0. A null
		// gradientUnits makes the string switch throw NullPointerException.
		switch (this.gradientUnits) {
		case SVG_GRADIENTUNITS_USERSPACEONUSE:
			gradient.setGradientUnits((short) 1);
			break;
		case SVG_GRADIENTUNITS_OBJECTBOUNDINGBOX:
			gradient.setGradientUnits((short) 2);
			break;
		default:
			gradient.setGradientUnits((short) 0);
			break;
		}

		// Passed by reference; null if neither update nor addTransform ever ran.
		gradient.setTransform(this.transform);
		return gradient;
	}
}

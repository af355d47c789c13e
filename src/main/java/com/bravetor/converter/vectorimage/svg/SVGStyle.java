/*
 * Collects the presentation properties of SVG elements (fill, stroke, opacities, dash pattern,
 * fill rule, paint order and current colour) and turns them into a Java2D BasicStroke or a
 * VGStyle. updateStyle reads an element's attributes, then its entry in SVGParser.classes, then
 * its inline style string. Each layer overwrites the fields, except opacities, which multiply into
 * them. Gradient references are resolved against SVGParser.gradients when they are read. clone
 * copies the state into a new instance, so one style can be the starting point for further
 * updateStyle calls.
 */
package com.bravetor.converter.vectorimage.svg;

import com.bravetor.converter.vectorimage.Logger;
import com.bravetor.converter.vectorimage.XmlUtils;
import com.bravetor.converter.vectorimage.vg.VGColor;
import com.bravetor.converter.vectorimage.vg.VGStyle;

import java.awt.BasicStroke;
import java.awt.Color;

import org.apache.batik.anim.dom.SVGStylableElement;
import org.w3c.dom.Element;

/**
 * Mutable holder: the update methods write into the fields below and the getters and converters
 * read them, so an instance reflects every updateStyle call made on it, in call order.
 */
public class SVGStyle implements Cloneable {

	/****************************************************************
	 ** SVG ATTRIBUTE **
	 ****************************************************************/
	private final static String SVG_STYLE_ATTRIBUTE_NAME = "style";
	private final static String SVG_FILL_ATTRIBUTE_NAME = "fill";
	private final static String SVG_FILL_RULE_ATTRIBUTE_NAME = "fill-rule";
	private final static String SVG_OPACITY_ATTRIBUTE_NAME = "opacity";
	private final static String SVG_FILL_OPACITY_ATTRIBUTE_NAME = "fill-opacity";
	private final static String SVG_STROKE_ATTRIBUTE_NAME = "stroke";
	private final static String SVG_STROKE_WIDTH_ATTRIBUTE_NAME = "stroke-width";
	private final static String SVG_STROKE_OPACITY_ATTRIBUTE_NAME = "stroke-opacity";
	private final static String SVG_STROKE_LINECAP_ATTRIBUTE_NAME = "stroke-linecap";
	private final static String SVG_STROKE_LINEJOIN_ATTRIBUTE_NAME = "stroke-linejoin";
	private final static String SVG_STROKE_MITERLIMIT_ATTRIBUTE_NAME = "stroke-miterlimit";
	private final static String SVG_STROKE_DASHARRAY_ATTRIBUTE_NAME = "stroke-dasharray";
	private final static String SVG_STROKE_DASHOFFSET_ATTRIBUTE_NAME = "stroke-dashoffset";
	private final static String SVG_COLOR_ATTRIBUTE_NAME = "color";
	private final static String SVG_CLASS_ATTRIBUTE_NAME = "class";
	private final static String SVG_PAINT_ORDER_ATTRIBUTE_NAME = "paint-order";
	/**
	 * Any style key starting with this prefix is skipped without a warning in
	 * updateStyleFromString.
	 */
	private final static String SVG_FONT_STYLE_PREFIX = "font-";

	/****************************************************************
	 ** SVG Value **
	 ****************************************************************/

	private final static String SVG_STROKE_LINECAP_BUTT = "butt";
	private final static String SVG_STROKE_LINECAP_ROUND = "round";
	private final static String SVG_STROKE_LINECAP_SQUARE = "square";
	private final static String SVG_STROKE_LINEJOIN_BEVEL = "bevel";
	private final static String SVG_STROKE_LINEJOIN_MITER = "miter";
	private final static String SVG_STROKE_LINEJOIN_ROUND = "round";

	/****************************************************************
	 ** DEFAULT VALUE **
	 ****************************************************************/
	private final static Color DEFAULT_FILL_COLOR = Color.black;
	private final static String DEFAULT_FILLRULE = "nonzero";
	private final static String DEFAULT_STROKE_WIDTH = "1";
	private final static Float DEFAULT_STROKE_MITERLIMIT = 4f;
	private final static String DEFAULT_PAINT_ORDER = "normal";

	/**
	 * Change the opacity of the fill.
	 */
	private float opacity = 1f;

	/**
	 * Fill color information
	 */
	private VGColor fill = new VGColor(DEFAULT_FILL_COLOR);
	/**
	 * Set by 'none' and cleared only when a later fill parses as a colour; a url fill leaves it as
	 * it is.
	 */
	private boolean nofill = false;
	/**
	 * Set from a url(#id) fill; a later plain colour resets it to null, while 'none' keeps it.
	 */
	private SVGGradient gradient = null;
	private String fillRule = DEFAULT_FILLRULE;

	/**
	 * Stroke information
	 */
	private VGColor stroke = null;
	/**
	 * Set by stroke 'none' and cleared only by a later colour that VGColor can parse.
	 */
	private boolean strokeNofill = false;
	/**
	 * Held as text so a px or % suffix survives until getStrokeWidth parses it.
	 */
	private String strokeWidth = DEFAULT_STROKE_WIDTH;
	/**
	 * Starts at 1 and is only ever multiplied, by stroke-opacity, opacity and colour alpha, never
	 * replaced.
	 */
	private float strokeOpacity = 1f;
	private String strokeLinecap = SVG_STROKE_LINECAP_BUTT;
	private String strokeLinejoin = SVG_STROKE_LINEJOIN_MITER;
	private float strokeMiterlimit = DEFAULT_STROKE_MITERLIMIT;
	/**
	 * Null means a solid stroke; getBasicStroke passes it to BasicStroke as it is.
	 */
	private float[] strokeDash = null;
	private float strokeDashphase = 0f;
	private SVGGradient strokeGradient = null;

	/**
	 * SVG style
	 */
	private String paintOrder = DEFAULT_PAINT_ORDER;
	/**
	 * Text that replaces 'currentColor' in fill and stroke; the value 'inherit' never overwrites
	 * it.
	 */
	private String color = "black";

	/**
	 * Update style information in element
	 * 
	 * @param element from the SVG
	 */
	public void updateStyle(Element element) {

		// Later steps overwrite earlier ones, so the order is these attributes, then class, then
		// the style string. The style string wins over the same property given as an attribute.
		fillRule = XmlUtils.getAttribute(element, fillRule, SVG_FILL_RULE_ATTRIBUTE_NAME);
		strokeWidth = XmlUtils.getAttribute(element, strokeWidth, SVG_STROKE_WIDTH_ATTRIBUTE_NAME);
		strokeLinecap = XmlUtils.getAttribute(element, strokeLinecap, SVG_STROKE_LINECAP_ATTRIBUTE_NAME);
		strokeLinejoin = XmlUtils.getAttribute(element, strokeLinejoin, SVG_STROKE_LINEJOIN_ATTRIBUTE_NAME);
		strokeMiterlimit = XmlUtils.getAttribute(element, strokeMiterlimit, SVG_STROKE_MITERLIMIT_ATTRIBUTE_NAME);
		strokeDashphase = XmlUtils.getAttribute(element, strokeDashphase, SVG_STROKE_DASHOFFSET_ATTRIBUTE_NAME);
		// Read before fill and stroke, so that a currentColor fill on the same element already
		// sees this element's color attribute.
		String newColor = XmlUtils.getAttribute(element, color, SVG_COLOR_ATTRIBUTE_NAME);
		if (!newColor.equals("inherit")) {
			color = newColor;
		}

		/**
		 * Update fill information
		 */
		if (element.hasAttribute(SVG_FILL_ATTRIBUTE_NAME)) {
			String attr = element.getAttribute(SVG_FILL_ATTRIBUTE_NAME);
			updateFill(attr);
		}

		/**
		 * Update opacity information
		 */
		if (element.hasAttribute(SVG_OPACITY_ATTRIBUTE_NAME)) {
			// opacity multiplies into both the fill and the stroke opacity, so opacity='0.5'
			// together with fill-opacity='0.5' gives a fill opacity of 0.25.
			String val = element.getAttribute(SVG_OPACITY_ATTRIBUTE_NAME);
			updateFillOpacity(val);
			updateStrokeOpacity(val);
		}

		if (element.hasAttribute(SVG_FILL_OPACITY_ATTRIBUTE_NAME)) {
			String val = element.getAttribute(SVG_FILL_OPACITY_ATTRIBUTE_NAME);
			updateFillOpacity(val);
		}

		/**
		 * Update stroke information
		 */
		if (element.hasAttribute(SVG_STROKE_ATTRIBUTE_NAME)) {
			String val = element.getAttribute(SVG_STROKE_ATTRIBUTE_NAME);
			updateStroke(val);
		}

		/**
		 * Update stroke opacity information
		 */
		if (element.hasAttribute(SVG_STROKE_OPACITY_ATTRIBUTE_NAME)) {
			String val = element.getAttribute(SVG_STROKE_OPACITY_ATTRIBUTE_NAME);
			updateStrokeOpacity(val);
		}

		/**
		 * Update stroke dasharray information
		 */
		if (element.hasAttribute(SVG_STROKE_DASHARRAY_ATTRIBUTE_NAME)) {
			String val = element.getAttribute(SVG_STROKE_DASHARRAY_ATTRIBUTE_NAME);
			updateStrokeDasharray(val);
		}

		// Update style from class
		updateStyleFromClass((SVGStylableElement) element);

		// Update style from style attribut
		if (element.hasAttribute(SVG_STYLE_ATTRIBUTE_NAME)) {
			String style = element.getAttribute(SVG_STYLE_ATTRIBUTE_NAME);
			updateStyleFromString(style);
		}
	}

	private void updateStyleFromClass(SVGStylableElement element) {

		/**
		 * Update style information from class
		 */
		if (element.hasAttribute(SVG_CLASS_ATTRIBUTE_NAME)) {
			// The whole attribute value is the lookup key, so class='a b' is looked up as 'a b'
			// rather than as two names.
			String val = element.getAttribute(SVG_CLASS_ATTRIBUTE_NAME);
			if (!SVGParser.classes.containsKey(val)) {
				Logger.logWarnString(String.format("Unknown %s '%s' (ignored).", SVG_CLASS_ATTRIBUTE_NAME + " in style", val));
			} else {
				updateStyleFromString(SVGParser.classes.get(val));
			}
		}
	}

	private void updateStyleFromString(String style) {
		// Key and value are trimmed of surrounding spaces before the switch below, so
		// "fill:red; stroke:blue" reads both entries.
		String[] styleElements = style.split(";");
		for (String strStyleElement : styleElements) {
			// Every entry is offered to parseStyle for these seven properties whatever its key;
			// the case labels below that only break keep six of them from reaching the unsupported
			// warning.
			fillRule = XmlUtils.parseStyle(strStyleElement, fillRule, SVG_FILL_RULE_ATTRIBUTE_NAME);
			strokeWidth = XmlUtils.parseStyle(strStyleElement, strokeWidth, SVG_STROKE_WIDTH_ATTRIBUTE_NAME);
			strokeLinecap = XmlUtils.parseStyle(strStyleElement, strokeLinecap, SVG_STROKE_LINECAP_ATTRIBUTE_NAME);
			strokeLinejoin = XmlUtils.parseStyle(strStyleElement, strokeLinejoin, SVG_STROKE_LINEJOIN_ATTRIBUTE_NAME);
			strokeMiterlimit = XmlUtils.parseStyle(strStyleElement, strokeMiterlimit, SVG_STROKE_MITERLIMIT_ATTRIBUTE_NAME);
			strokeDashphase = XmlUtils.parseStyle(strStyleElement, strokeDashphase, SVG_STROKE_DASHOFFSET_ATTRIBUTE_NAME);
			paintOrder = XmlUtils.parseStyle(strStyleElement, paintOrder, SVG_PAINT_ORDER_ATTRIBUTE_NAME);
			// Splits at each colon and drops the spaces around it, so ' fill : #fff ' gives
			// ['fill', '#fff'].
			String[] styleElement = strStyleElement.trim().split("\\s*:\\s*");

			switch (styleElement[0]) {
			case SVG_FILL_ATTRIBUTE_NAME:
				updateFill(styleElement[1]);
				break;
			case SVG_OPACITY_ATTRIBUTE_NAME:
				updateFillOpacity(styleElement[1]);
				updateStrokeOpacity(styleElement[1]);
				break;
			case SVG_FILL_OPACITY_ATTRIBUTE_NAME:
				updateFillOpacity(styleElement[1]);
				break;
			case SVG_STROKE_ATTRIBUTE_NAME:
				updateStroke(styleElement[1]);
				break;
			case SVG_FILL_RULE_ATTRIBUTE_NAME:
			case SVG_STROKE_WIDTH_ATTRIBUTE_NAME:
			case SVG_STROKE_LINEJOIN_ATTRIBUTE_NAME:
			case SVG_STROKE_MITERLIMIT_ATTRIBUTE_NAME:
			case SVG_STROKE_LINECAP_ATTRIBUTE_NAME:
			case SVG_STROKE_DASHOFFSET_ATTRIBUTE_NAME:
				break;
			case SVG_STROKE_OPACITY_ATTRIBUTE_NAME:
				updateStrokeOpacity(styleElement[1]);
				break;
			case SVG_STROKE_DASHARRAY_ATTRIBUTE_NAME:
				updateStrokeDasharray(styleElement[1]);
				break;
			// Entries run left to right, so in 'fill:currentColor;color:red' the fill resolves
			// with the colour held before red.
			case SVG_COLOR_ATTRIBUTE_NAME:
				if (!styleElement[1].equals("inherit")) {
					color = styleElement[1];
				}
				break;
			default:
				if (!(styleElement[0].startsWith(SVG_FONT_STYLE_PREFIX))) {
					Logger.logWarnString(String.format("Unsupported %s '%s'.", SVG_STYLE_ATTRIBUTE_NAME, styleElement[0]));
				}
			}
		}
	}

	/**
	 * Resolves one fill value in this order: currentColor substitution, url gradient, 'none', then
	 * colour text, with any alpha folded into opacity.
	 */
	private void updateFill(String fill) {
		if (fill != null) {
			// Case: 'currentColor' -> use the current 'color' value
			if (fill.equals("currentColor")) {
				fill = color;
			}

			// Case: URL
			if (fill.startsWith("url")) {
				// Strips the 'url(#' prefix and the closing ')': 'url(#g1)' gives the key 'g1'.
				String url = fill.substring(5, fill.length() - 1);
				SVGGradient svgGradient = SVGParser.gradients.get(url);
				if (svgGradient != null) {
					// Only the gradient is set; the current fill colour and nofill stay as they
					// were.
					this.gradient = svgGradient;
				} else {
					Logger.logWarnString(String.format("Unknown %s '%s' (ignored).", "url", url));
				}
			} else {

				if (fill.equals("none")) {
					this.nofill = true;
					return;
				}

				// Case: Color HexaDecimal AA
				if ('#' == fill.charAt(0) && 9 == fill.length()) {
					String alpha = fill.substring(7, 9);
					fill = fill.substring(0, 7);
					opacity *= Integer.parseInt(alpha, 16) / 255f;
				}

				// Case: RGBA
				if (fill.contains("rgba")) {
					// 'rgba(255, 0, 0, 0.5)' becomes '255,0,0,0.5'; opacity is multiplied by 0.5
					// and the colour is rebuilt as 'rgb(255,0,0)' for VGColor.
					fill = fill.replace("rgba", "").replace(" ", "").replace("(", "").replace(")", "");
					String[] rgba = fill.split(",");
					opacity *= Float.parseFloat(rgba[3]);
					fill = "rgb(" + rgba[0] + "," + rgba[1] + "," + rgba[2] + ")";
				}

				VGColor svgFill = VGColor.createColor(fill);
				// Text that VGColor cannot turn into a colour leaves fill, nofill and gradient
				// unchanged.
				if (svgFill != null) {
					this.fill = svgFill;
					this.nofill = false;
					this.gradient = null;
				}
			}
		}
	}

	/**
	 * Same steps as updateFill, applied to the stroke fields. A found gradient goes into
	 * strokeGradient, and a parsed colour clears strokeNofill but leaves strokeGradient in place.
	 */
	private void updateStroke(String stroke) {
		if (stroke != null) {
			// Case: 'currentColor' -> use the current 'color' value
			if (stroke.equals("currentColor")) {
				stroke = color;
			}

			// Case: URL
			if (stroke.startsWith("url")) {
				String url = stroke.substring(5, stroke.length() - 1);
				SVGGradient svgGradient = SVGParser.gradients.get(url);
				if (svgGradient != null) {
					this.strokeGradient = svgGradient;
				} else {
					Logger.logWarnString(String.format("Unknown %s '%s' (ignored).", "url", url));
				}
			} else {
				// Marks the stroke as not painted; a later colour clears the mark.
				if (stroke.equals("none")) {
					this.strokeNofill = true;
					return;
				}

				// Case: Color HexaDecimal AA
				if ('#' == stroke.charAt(0) && 9 == stroke.length()) {
					String alpha = stroke.substring(7, 9);
					stroke = stroke.substring(0, 7);
					strokeOpacity *= Integer.parseInt(alpha, 16) / 255f;
				}

				// Case: RGBA
				if (stroke.contains("rgba")) {
					stroke = stroke.replace("rgba", "").replace(" ", "").replace("(", "").replace(")", "");
					String[] rgba = stroke.split(",");
					strokeOpacity *= Float.parseFloat(rgba[3]);
					stroke = "rgb(" + rgba[0] + "," + rgba[1] + "," + rgba[2] + ")";
				}

				VGColor svgStroke = VGColor.createColor(stroke);
				if (svgStroke != null) {
					this.stroke = svgStroke;
					this.strokeNofill = false;
				}
			}
		}
	}

	/**
	 * Accepts a plain number or a percentage ('40%' gives 0.4), clamps it to 0..1 and multiplies
	 * it into opacity, so repeated calls combine rather than replace. Non-numeric text makes
	 * parseFloat throw NumberFormatException.
	 */
	private void updateFillOpacity(String fillOpacity) {
		if (fillOpacity != null) {
			float svgFillOpacity = 0f;
			// Case: %
			if (fillOpacity.contains("%")) {
				fillOpacity = fillOpacity.replace("%", "");
				svgFillOpacity = Float.parseFloat(fillOpacity) / 100f;
			} else {
				svgFillOpacity = Float.parseFloat(fillOpacity);
			}
			svgFillOpacity = clampOpacity(svgFillOpacity);
			opacity *= svgFillOpacity;
		}

	}

	/**
	 * Stroke counterpart of updateFillOpacity; the clamped value multiplies into strokeOpacity.
	 */
	private void updateStrokeOpacity(String strokeOpacity) {
		if (strokeOpacity != null) {
			Float svgStrokeOpacity = 0f;
			// Case: %
			if (strokeOpacity.contains("%")) {
				strokeOpacity = strokeOpacity.replace("%", "");
				svgStrokeOpacity = Float.parseFloat(strokeOpacity) / 100f;
			} else {
				svgStrokeOpacity = Float.parseFloat(strokeOpacity);
			}
			svgStrokeOpacity = clampOpacity(svgStrokeOpacity);
			this.strokeOpacity *= svgStrokeOpacity;
		}
	}

	/**
	 * '1.5' gives 1 and '-0.2' gives 0.
	 */
	private float clampOpacity(float opacity) {
		// clamp between 0 and 1
		opacity = Math.max(opacity, 0f);
		opacity = Math.min(opacity, 1f);
		return opacity;
	}

	private void updateStrokeDasharray(String strokedasharray) {
		// 'none' or null leaves any earlier dash array in place.
		if (strokedasharray != null && !strokedasharray.equals("none")) {
			// "5, 10" becomes "5  10", then "5 10", then [5, 10]. Leading and trailing spaces
			// are trimmed and any run of spaces separates two numbers.
			strokedasharray = strokedasharray.replace(",", " ").trim();
			strokedasharray = strokedasharray.replace("  ", " ");
			String[] strokedasharrayel = strokedasharray.split("\\s+");
			float[] strokeDasharray = new float[strokedasharrayel.length];
			for (int i = 0; i < strokedasharrayel.length; i++) {
				strokeDasharray[i] += Float.parseFloat(strokedasharrayel[i]);
			}
			this.strokeDash = strokeDasharray;
		}
	}

	public float getFillOpacity() {
		return opacity;
	}

	public float getStrokeOpacity() {
		return strokeOpacity;
	}

	public VGColor getStroke() {
		return stroke;
	}

	/**
	 * Strips a % or trailing px and parses the rest, writing the stripped text back to strokeWidth
	 * so later calls see the plain number: '2.5px' returns 2.5 and '50%' returns 50. Any other
	 * unit makes parseFloat throw NumberFormatException.
	 */
	public float getStrokeWidth() {
		if (strokeWidth.contains("%")) {
			strokeWidth = strokeWidth.replace("%", "");
			Logger.logWarnString("% is not supported in strokewidth, will be replace by " + this.strokeWidth);
		}
		if (strokeWidth.endsWith("px")) {
			strokeWidth = strokeWidth.substring(0, strokeWidth.length() - 2);
		}
		return Float.parseFloat(strokeWidth);
	}

	public SVGGradient getStrokeGradient() {
		return strokeGradient;
	}

	@Override
	public SVGStyle clone() {
		SVGStyle svgStyle = new SVGStyle();
		svgStyle.opacity = this.opacity;
		svgStyle.fill = this.fill;
		svgStyle.nofill = this.nofill;
		if (this.gradient != null) {
			svgStyle.gradient = this.gradient.clone();
		}
		svgStyle.fillRule = this.fillRule;
		svgStyle.stroke = this.stroke;
		svgStyle.strokeWidth = this.strokeWidth;
		svgStyle.strokeNofill = this.strokeNofill;
		svgStyle.strokeOpacity = this.strokeOpacity;
		svgStyle.strokeLinecap = this.strokeLinecap;
		svgStyle.strokeLinejoin = this.strokeLinejoin;
		svgStyle.strokeMiterlimit = this.strokeMiterlimit;
		svgStyle.strokeDash = this.strokeDash;
		svgStyle.strokeDashphase = this.strokeDashphase;
		if (this.strokeGradient != null) {
			svgStyle.strokeGradient = this.strokeGradient.clone();
		}
		svgStyle.paintOrder = this.paintOrder;
		svgStyle.color = this.color;
		return svgStyle;
	}

	public BasicStroke getBasicStroke() {
		Logger.logDebugString("Create stroke-> width:" + strokeWidth);

		int linecap = BasicStroke.CAP_BUTT;
		// An unknown linecap keeps CAP_BUTT without a warning, unlike linejoin below.
		switch (strokeLinecap) {
		case SVG_STROKE_LINECAP_BUTT:
			linecap = BasicStroke.CAP_BUTT;
			break;
		case SVG_STROKE_LINECAP_ROUND:
			linecap = BasicStroke.CAP_ROUND;
			break;
		case SVG_STROKE_LINECAP_SQUARE:
			linecap = BasicStroke.CAP_SQUARE;
			break;
		}

		int linejoin = BasicStroke.JOIN_MITER;
		switch (strokeLinejoin) {
		case SVG_STROKE_LINEJOIN_BEVEL:
			linejoin = BasicStroke.JOIN_BEVEL;
			break;
		case SVG_STROKE_LINEJOIN_MITER:
			linejoin = BasicStroke.JOIN_MITER;
			break;
		case SVG_STROKE_LINEJOIN_ROUND:
			linejoin = BasicStroke.JOIN_ROUND;
			break;
		default:
			Logger.logWarnString(String.format("Unsupported %s '%s'.", SVG_STROKE_LINEJOIN_ATTRIBUTE_NAME, strokeLinejoin));
		}

		float dashphase = strokeDashphase;
		// A negative offset is shifted by one full pattern length: offset -3 with dash [5, 10]
		// gives a phase of 12.
		if (strokeDashphase < 0 && strokeDash != null) {
			for (int i = 0; i < strokeDash.length; i++) {
				dashphase += strokeDash[i];
			}
		}

		// getStrokeWidth runs here, so a % or px suffix is stripped from strokeWidth as a side
		// effect.
		return new BasicStroke(getStrokeWidth(), linecap, linejoin, strokeMiterlimit, strokeDash, dashphase);
	}

	/**
	 * fromStroke picks the paint that becomes the VGStyle fill. False uses fill, nofill, opacity
	 * and gradient; true uses stroke, which may still be null, with strokeNofill, strokeOpacity
	 * and strokeGradient. Fill rule and paint order are copied either way.
	 */
	public VGStyle toVG(boolean fromStroke) {
		VGStyle vgstyle = new VGStyle();
		// Only 'evenodd' sets the rule to true; 'nonzero' and any other text set false.
		switch (fillRule) {
		case "evenodd":
			vgstyle.setFillRule(true);
			break;
		case DEFAULT_FILLRULE:
		default:
			vgstyle.setFillRule(false);
			break;
		}
		vgstyle.setPaintOrder(paintOrder);

		if (!fromStroke) {
			vgstyle.setFill(fill);
			vgstyle.setNoFill(nofill);
			vgstyle.setOpacity(opacity);

			if (gradient != null) {
				vgstyle.setGradient(gradient.toVG());
			}
		} else {
			vgstyle.setFill(stroke);
			vgstyle.setNoFill(strokeNofill);
			vgstyle.setOpacity(strokeOpacity);

			if (strokeGradient != null) {
				vgstyle.setGradient(strokeGradient.toVG());
			}
		}
		return vgstyle;
	}
}

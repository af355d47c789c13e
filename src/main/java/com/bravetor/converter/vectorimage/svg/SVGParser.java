package com.bravetor.converter.vectorimage.svg;

import com.bravetor.converter.vectorimage.FileParser;
import com.bravetor.converter.vectorimage.Logger;
import com.bravetor.converter.vectorimage.vg.VGGroup;
import com.bravetor.converter.vectorimage.vg.VGGroupMaster;

import java.awt.geom.Rectangle2D;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.batik.anim.dom.SAXSVGDocumentFactory;
import org.apache.batik.anim.dom.SVGOMClipPathElement;
import org.apache.batik.anim.dom.SVGOMStyleElement;
import org.apache.batik.bridge.BridgeContext;
import org.apache.batik.bridge.DocumentLoader;
import org.apache.batik.bridge.GVTBuilder;
import org.apache.batik.bridge.UserAgentAdapter;
import org.apache.batik.util.XMLResourceDescriptor;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.svg.SVGDocument;
import org.w3c.dom.svg.SVGElement;

/**
 * Builds the vector data model from one SVG file with Batik. The gradient, class and clipPath
 * maps, the Batik context and the document size are static. They are shared by every instance and
 * filled in document order, so a later file adds to or overwrites what earlier ones stored.
 */
public class SVGParser extends FileParser {

	public static final String SVG_UNKNOWN_ERROR = "Unknown %s '%s' (ignored).";
	public static final String SVG_UNSUPPORTED_ERROR = "Unsupported %s '%s'.";

	/** SVG elements */
	private static final String SVG_ROOT_NODE_NAME = "svg";
	private static final String SVG_ROOT_NODE_NAME_ERROR = "Expecting xml node 'svg'";
	private static final String SVG_METADATA_ELEMENT_NAME = "metadata";
	private static final String SVG_DEFS_ELEMENT_NAME = "defs";
	private static final String SVG_SODIPODI_NAMEDVIEW_ELEMENT_NAME = "sodipodi:namedview";
	private static final String SVG_STYLE_ELEMENT_NAME = "style";
	private static final String SVG_CLIPPATH_ELEMENT_NAME = "clipPath";
	private static final String SVG_PATH_ELEMENT_NAME = "path";
	private static final String SVG_LINEAR_GRADIENT_ELEMENT_NAME = "linearGradient";
	/* attributes */
	private static final String SVG_XLINK_NAMESPACE = "http://www.w3.org/1999/xlink";
	private static final String SVG_XLINK_HREF_ATTRIBUTE_NAME = "href";
	private static final String SVG_CLIPPATH_ID_ATTRIBUTE_NAME = "id";
	private static final String SVG_PATH_D_ATTRIBUTE_NAME = "d";

	// Gradients
	static final Map<String, SVGGradient> gradients = new HashMap<String, SVGGradient>();
	// CSS class definitions
	static final Map<String, String> classes = new HashMap<String, String>();
	// SVG clipPaths
	static final Map<String, String> clippaths = new HashMap<String, String>();

	// Batik specifics
	static BridgeContext ctx;

	/**
	 * Kept as text with any "px" removed so Float.parseFloat accepts it, e.g. "120px" becomes
	 * "120". Set by parseSVGSize and read by gradient parsing and the size getters.
	 */
	private static String svgWidth;
	private static String svgHeight;

	/** Parse the SVG xml file at inFilePath to build an in-memory data-model. */
	public SVGParser(String inFilePath) throws FileNotFoundException, IOException {

		// Parses xml file into a GVTNode hierarchy
		String parser = XMLResourceDescriptor.getXMLParserClassName();
		SAXSVGDocumentFactory factory = new SAXSVGDocumentFactory(parser);
		// Gets basic infos from file
		SVGDocument doc = factory.createSVGDocument(null, new FileInputStream(inFilePath));

		// Sets the doc to svg version 1.0
		parseSVGSize(doc);
		SVGElement el = doc.getRootElement();
		el.setAttribute("version", "1.0");

		// For more graphical data (gradients,...)
		UserAgentAdapter userAgent = new UserAgentAdapter();
		DocumentLoader loader = new DocumentLoader(userAgent);
		// SVGPath looks up graphics nodes through this static context, so it must be built for
		// this document before any element is parsed.
		ctx = new BridgeContext(userAgent, loader);
		/*
		 * Flag the Batik context as dynamic so that dynamic svg contents(animations) are also parsed
		 */
		ctx.setDynamicState(BridgeContext.DYNAMIC);
		GVTBuilder builder = new GVTBuilder();
		// Builds the graphics tree that provides each element's outline and global transform later
		// on.
		builder.build(ctx, doc);

		// Goes through the XML nodes and fill the data model (top group and children)
		Element root = doc.getDocumentElement();

		if (root.getNodeName() != SVG_ROOT_NODE_NAME) {
			throw new RuntimeException(SVG_ROOT_NODE_NAME_ERROR);
		}

		/* Top group insertion in data model */
		topGroup = new VGGroupMaster();

		/*
		 * Similarly to svg visual result, we parse the svg document as a group-to-be-drawn
		 */
		parseSVGElement(root, topGroup);
	}

	/**
	 * Reads the children of an element (a group or root), parses the known definition elements
	 * and then computes the paths of the element as a group
	 */
	public void parseSVGElement(Element group, VGGroup parent) {

		// Definitions found directly under the group are stored first, so styles, gradients and
		// clipPaths exist before the group's paths are computed.
		NodeList list = group.getChildNodes();

		for (int i = 0; i < list.getLength(); i++) {

			Node node = list.item(i);

			// We check if we have an xml element
			// (we skip all attributes,entities,decl,pi,cdata,comment,document,fragment,...)
			if (Node.ELEMENT_NODE == node.getNodeType()) {

				Element element = (Element) node;
				String elementName = element.getNodeName();

				switch (elementName) {

				case SVG_DEFS_ELEMENT_NAME:
					parseDefs(element);
					break;

				case SVG_STYLE_ELEMENT_NAME:
					parseStyle((SVGOMStyleElement) element);
					break;

				case SVG_LINEAR_GRADIENT_ELEMENT_NAME:
					parseLinearGradient(element);
					break;

				case SVG_METADATA_ELEMENT_NAME:
				case SVG_SODIPODI_NAMEDVIEW_ELEMENT_NAME:
					Logger.logWarnString(String.format(SVG_UNSUPPORTED_ERROR, "XML element", elementName));
					break;

				default:
					// other elements are not handled here
					break;

				}
			}
		}

		// Clips every emitted shape to the document rectangle from (0,0) to (width,height).
		SVGGroup g = new SVGGroup(group, new SVGStyle());
		ArrayList<SVGAnimation> animateTransform = new ArrayList<SVGAnimation>();
		Rectangle2D topclip = new Rectangle2D.Float(0, 0, getSVGWidth(), getSVGHeight());

		// Path numbering starts at 0 for the top group, and the animation list starts empty.
		g.computePaths(parent, 0, animateTransform, topclip);
	}

	/** Sub level of defs */
	private void parseDefs(Element defs) {

		NodeList list = defs.getChildNodes();

		for (int i = 0; i < list.getLength(); i++) {

			Node node = list.item(i);

			// We check if we have an xml element (we skip all others)
			if (Node.ELEMENT_NODE == node.getNodeType()) {

				Element element = (Element) node;
				String elementName = element.getNodeName();

				switch (elementName) {
				case SVG_STYLE_ELEMENT_NAME:
					parseStyle((SVGOMStyleElement) element);
					break;

				case SVG_CLIPPATH_ELEMENT_NAME:
					parseClipPath((SVGOMClipPathElement) element);
					break;

				case SVG_LINEAR_GRADIENT_ELEMENT_NAME:
					parseLinearGradient(element);
					break;

				default:
					Logger.logWarnString(String.format(SVG_UNSUPPORTED_ERROR, "XML element in <defs>", elementName));
				}

			}
		}

	}

	/** Insert linear gradients into static HashMap using the gradient id as a key */
	static void parseLinearGradient(Element linearGradient) {

		// The document size is passed so the gradient can resolve coordinates against it.
		SVGGradient svgGradient = new SVGGradient(linearGradient, Float.parseFloat(svgWidth),
				Float.parseFloat(svgHeight));

		if (linearGradient.hasAttributeNS(SVG_XLINK_NAMESPACE, SVG_XLINK_HREF_ATTRIBUTE_NAME)) {
			String hrefValue = linearGradient.getAttributeNS(SVG_XLINK_NAMESPACE, SVG_XLINK_HREF_ATTRIBUTE_NAME);
			// "#base" becomes the key "base". A referenced gradient that is not yet in the map
			// (defined later, or not a linear gradient) passes nothing on.
			SVGGradient baseGradient = gradients.get(hrefValue.substring(1));
			if (baseGradient != null) {
				svgGradient.setX1(baseGradient.getX1());
				svgGradient.setY1(baseGradient.getY1());
				svgGradient.setX2(baseGradient.getX2());
				svgGradient.setY2(baseGradient.getY2());
				svgGradient.setStops(baseGradient.getStops());
			}
			// The inherited coordinates and stops are applied first. This element's own attributes
			// are then reapplied over them.
			svgGradient.update(linearGradient, Float.parseFloat(svgWidth), Float.parseFloat(svgHeight));
		}

		// A later gradient with the same id replaces the earlier one.
		gradients.put(svgGradient.getId(), svgGradient);
	}

	/** Insert CSS class data into static HashMap using the class name as a key */
	private void parseStyle(SVGOMStyleElement styleElement) {

		// contains a style tag, the text is the contents of the style tag
		// the content of the style tag will be a stylesheet, this is a
		// collection of css rules
		String styleString = styleElement.getTextContent();

		// class definitions are formatted with a classname followed by a
		// curly brace, followed by one or more css elements, followed by
		// a closing curly brace

		// we will put these bits ([name],[style],[style],...) in the
		// (classname->style) HashMap
		Pattern pattern = Pattern.compile("(\\..*?)\\{(.*?)\\}");
		// For example, ".a,.b{fill:red}" gives the keys ".a" and ".b" and the body "fill:red".
		// Because '.' stops at line breaks, a rule's braces must sit on one line to match.
		Matcher matcher = pattern.matcher(styleString);

		while (matcher.find()) {
			// the first grouping is the classes
			// the second grouping is the style elements of that group
			String[] keys = matcher.group(1).split(",");
			for (String key : keys) {
				// remove the leading .
				key = key.trim().substring(1);
				// get the style elements
				String value = matcher.group(2);

				// could be multiple styles
				if (classes.containsKey(key)) {
					// Repeated definitions of a class are joined in order of appearance, with a ';'
					// added between them when the earlier body does not end with one.
					String previous = classes.get(key);
					value = previous.trim().endsWith(";") ? previous + value : previous + ";" + value;
				}

				// append the style elements with the style classname
				classes.put(key, value);
			}
		}

	}

	/** Store SVG clipPaths in static HashMap. Only path is supported at the moment. */
	private void parseClipPath(SVGOMClipPathElement clipPathElement) {

		String id = clipPathElement.getAttribute(SVG_CLIPPATH_ID_ATTRIBUTE_NAME);
		NodeList list = clipPathElement.getChildNodes();
		String clip = null;
		for (int i = 0; i < list.getLength(); i++) {

			Node node = list.item(i);

			// We check if we have an xml element (we skip all others)
			if (Node.ELEMENT_NODE == node.getNodeType()) {

				Element element = (Element) node;
				String elementName = element.getNodeName();

				switch (elementName) {
				case SVG_PATH_ELEMENT_NAME:
					String d = element.getAttribute(SVG_PATH_D_ATTRIBUTE_NAME);
					// The key has the form "url(#id)", which is how a clip-path attribute value
					// refers to the clip. The paths are joined as subpaths of one clip; "M0 0"
					// first puts the pen back at the origin, where each path's data starts.
					clip = clip == null ? d : clip + " M0 0 " + d;
					clippaths.put("url(#" + id + ")", clip);
					break;

				default:
					Logger.logWarnString(String.format(SVG_UNSUPPORTED_ERROR, "XML element in <clipPath>", elementName));
				}

			}
		}

	}

	/** SVG size parsing. */
	private void parseSVGSize(SVGDocument doc) {
		SVGElement rootElement = doc.getRootElement();
		String width = rootElement.getAttributeNS(null, "width");
		String height = rootElement.getAttributeNS(null, "height");
		String viewbox = rootElement.getAttributeNS(null, "viewBox");

		// The viewBox fields are split on commas and/or whitespace and read as minX minY width height.
		String[] viewboxFields = viewbox.trim().split("[\\s,]+");

		if (width.isEmpty()) {
			// For example, viewBox "0 0 200 100" with no width gives the width "200.0".
			float newWidth = Float.parseFloat(viewboxFields[2]);
			rootElement.setAttribute("width", String.valueOf(newWidth));
		}
		if (height.isEmpty()) {
			float newHeight = Float.parseFloat(viewboxFields[3]);
			rootElement.setAttribute("height", String.valueOf(newHeight));
		}

		if (width.contains("%")) {
			float newWidth = Float.parseFloat(viewboxFields[2]);
			float percent = Float.parseFloat(width.replace("%", ""));
			// For example, width "50%" with viewBox "0 0 200 100" gives 200 * 50 / 100 = 100.0.
			newWidth = newWidth * percent / 100;
			rootElement.setAttribute("width", String.valueOf(newWidth));
		}

		if (height.contains("%")) {
			float newHeight = Float.parseFloat(viewboxFields[3]);
			float percent = Float.parseFloat(height.replace("%", ""));
			newHeight = newHeight * percent / 100;
			rootElement.setAttribute("height", String.valueOf(newHeight));
		}

		String[] unsupported_units = { "em", "ex", "pt", "pc", "cm", "mm", "in" };
		for (String unit : unsupported_units) {
			if (width.endsWith(unit) || height.endsWith(unit)) {
				Logger.logWarnString(String.format(SVG_UNSUPPORTED_ERROR,
						"units for svg width and height - units will be considered as pixels", unit));
				// The unit is dropped and the number is used as pixels. For example, "10mm"
				// becomes "10", and the viewBox is reset to "0 0 10 <height>".
				width = rootElement.getAttributeNS(null, "width").replace(unit, "");
				height = rootElement.getAttributeNS(null, "height").replace(unit, "");
				viewbox = String.format("0 0 %s %s", width, height);
				rootElement.setAttribute("width", width);
				rootElement.setAttribute("height", height);
				rootElement.setAttribute("viewBox", viewbox);
			}
		}

		// Read back from the element so values computed above take priority over the original
		// attributes.
		svgWidth = rootElement.getAttributeNS(null, "width").replace("px", "");
		svgHeight = rootElement.getAttributeNS(null, "height").replace("px", "");
		viewbox = rootElement.getAttributeNS(null, "viewBox");

		// Logs the local width and height, which are the original attributes, or the values
		// computed above with unsupported units removed when such a unit was found.
		Logger.logDebugString("W:" + width + " H:" + height + " VB:" + viewbox);

	}

	@Override
	public VGGroupMaster getVGTopGroup() {
		return topGroup;
	}

	@Override
	public float getSVGWidth() {
		// Parsed again on each call from the static text.
		return Float.parseFloat(svgWidth);
	}

	@Override
	public float getSVGHeight() {
		return Float.parseFloat(svgHeight);
	}
}

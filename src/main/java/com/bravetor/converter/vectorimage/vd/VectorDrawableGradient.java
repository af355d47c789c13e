/*
 * Reads a gradient element into start and end coordinates, fallback colors and a list of color
 * stops, then turns it into a VGGradient. The constructor fills the fields from attributes and
 * collects direct item children as stops. When fewer than two items are present, it appends stops
 * built from startColor, centerColor and endColor. toVG then copies the coordinates unchanged and
 * converts each item to a stop, passing the same alpha to every one.
 */
package com.bravetor.converter.vectorimage.vd;

import com.bravetor.converter.vectorimage.Logger;
import com.bravetor.converter.vectorimage.XmlUtils;
import com.bravetor.converter.vectorimage.vg.VGGradient;
import com.bravetor.converter.vectorimage.vg.VGGradientStop;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class VectorDrawableGradient {

	public static final String VD_UNSUPPORTED_ERROR = "Unsupported %s '%s'.";

	private static final String VD_ATTRIBUTE_STARTY = "android:startY";
	private static final String VD_ATTRIBUTE_STARTX = "android:startX";
	private static final String VD_ATTRIBUTE_ENDY = "android:endY";
	private static final String VD_ATTRIBUTE_ENDX = "android:endX";
	private static final String VD_ATTRIBUTE_TYPE = "android:type";
	private static final String VD_ATTRIBUTE_STARTCOLOR = "android:startColor";
	private static final String VD_ATTRIBUTE_CENTERCOLOR = "android:centerColor";
	private static final String VD_ATTRIBUTE_ENDCOLOR = "android:endColor";

	private static final String VD_ATTRIBUTE_TYPE_LINEAR = "linear";

	private static final String VD_ELEMENT_ITEM = "item";

	float startY = 0.0f;
	float startX = 0.0f;
	float endY = 0.0f;
	float endX = 0.0f;
	/**
	 * "none" marks a string attribute that was not given; the constructor tests for it to decide
	 * the type error and the fallback stops.
	 */
	String startColor = "none";
	String centerColor = "none";
	String endColor = "none";
	String type = "none";

	ArrayList<VectorDrawableGradientItem> items = new ArrayList<VectorDrawableGradientItem>();

	public VectorDrawableGradient(Element aaptElement) {
		// Each field's initial value is passed as the default for its attribute.
		this.startY = XmlUtils.getAttribute(aaptElement, this.startY, VD_ATTRIBUTE_STARTY);
		this.startX = XmlUtils.getAttribute(aaptElement, this.startX, VD_ATTRIBUTE_STARTX);
		this.endY = XmlUtils.getAttribute(aaptElement, this.endY, VD_ATTRIBUTE_ENDY);
		this.endX = XmlUtils.getAttribute(aaptElement, this.endX, VD_ATTRIBUTE_ENDX);
		this.type = XmlUtils.getAttribute(aaptElement, this.type, VD_ATTRIBUTE_TYPE);
		this.startColor = XmlUtils.getAttribute(aaptElement, this.startColor, VD_ATTRIBUTE_STARTCOLOR);
		this.centerColor = XmlUtils.getAttribute(aaptElement, this.centerColor, VD_ATTRIBUTE_CENTERCOLOR);
		this.endColor = XmlUtils.getAttribute(aaptElement, this.endColor, VD_ATTRIBUTE_ENDCOLOR);

		// A type other than linear is only logged; parsing continues and the same fields are still
		// filled and used.
		if (!"none".equals(this.type) && !VD_ATTRIBUTE_TYPE_LINEAR.equals(this.type)) {
			Logger.logErrString(String.format(VD_UNSUPPORTED_ERROR, "Gradient type", type));
		}

		NodeList itemList = aaptElement.getChildNodes();

		// Process items
		for(int j = 0; j < itemList.getLength(); j++){
			Node itemNode = itemList.item(j);

			if (Node.ELEMENT_NODE == itemNode.getNodeType() &&
					itemNode != null){
				Element itemElement = (Element)itemNode;
				String itemElementName = itemElement.getNodeName();

				// Only direct children named item become stops; deeper descendants are not
				// searched.
				if (VD_ELEMENT_ITEM.equals(itemElementName)) {
					items.add(new VectorDrawableGradientItem(itemElement));
				}

			}
		}

		// Deal with special cases
		// - Gradient with fewer than 2 items => use startColor, optional centerColor and endColor
		if (1 == items.size()) {
			Logger.logErrString("Incorrect number of items in gradient declaration");
		}

		// With zero items this yields two or three stops, for example startColor at 0.0,
		// centerColor at 0.5 and endColor at 1.0; with one item the fallback stops are appended
		// after it, giving three or four.
		if (items.size() < 2){

			if (startColor.equals("none")) {
				Logger.logWarnString("-E- Incorrect gradient startColor, replace by black");
				startColor = "black";
			}

			if (endColor.equals("none")) {
				Logger.logWarnString("-E- Incorrect gradient endColor, replace by black");
				endColor = "black";
			}

			items.add(new VectorDrawableGradientItem(startColor, 0.0f));
			if (!centerColor.equals("none")) {
				items.add(new VectorDrawableGradientItem(centerColor, 0.5f));
			}
			items.add(new VectorDrawableGradientItem(endColor, 1.0f));
		}
	}

	public VGGradient toVG(float alpha){
		VGGradient gradient = new VGGradient();

		// Set gradient characteristics
		gradient.setX1(this.startX);
		gradient.setY1(this.startY);
		gradient.setX2(this.endX);
		gradient.setY2(this.endY);

		// VG fields
		List<VGGradientStop> stopsList = new ArrayList<>();

		for (VectorDrawableGradientItem item : items) {
			VGGradientStop gradientStop = item.toVG(alpha);
			stopsList.add(gradientStop);
		}

		// Set gradient stop elements
		if (!stopsList.isEmpty()) {
			gradient.setStops(stopsList.toArray(new VGGradientStop[stopsList.size()]));
		}

		return gradient;
	}

}

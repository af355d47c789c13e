package com.bravetor.converter.vectorimage.vd;

import com.bravetor.converter.vectorimage.XmlUtils;
import com.bravetor.converter.vectorimage.vg.VGColor;
import com.bravetor.converter.vectorimage.vg.VGGradientStop;

import org.w3c.dom.Element;

/**
 * One gradient stop: an offset and the color string exactly as written in the drawable.
 */
public class VectorDrawableGradientItem {

	private static final String VD_ATTRIBUTE_OFFSET = "android:offset";
	private static final String VD_ATTRIBUTE_COLOR = "android:color";

	float offset = 0.0f;
	String color = "";

	/**
	 * Missing attributes keep offset 0 and an empty color.
	 */
	public VectorDrawableGradientItem(Element itemElement) {
		this.offset = XmlUtils.getAttribute(itemElement, this.offset, VD_ATTRIBUTE_OFFSET);
		this.color = XmlUtils.getAttribute(itemElement, this.color, VD_ATTRIBUTE_COLOR);
	}

	/**
	 *
	 * @param color : string used by VectorDrawable. May need some conversion
	 * @param offset : float value
	 *
	 * Used to create an artificial color item, where the color value is defined outside
	 * the <gradient> tag.
	 */
	public VectorDrawableGradientItem (String color, float offset) {
		this.offset = offset;
		this.color = color;
	}

	public VGGradientStop toVG(float alpha) {
		VGGradientStop stop = new VGGradientStop();

		// Set offset and color
		stop.setOffset(this.offset);
		stop.setColor(VGColor.createColor(this.color));

		// Set opacity if there is one available in color
		// => keep alpha byte in color
		if (9 == color.length()) {
			Float opacity = (float) Integer.decode("0x" + color.substring(1, 3));
			stop.setOpacity((opacity / 255.0f) * alpha);
		}

		return stop;
	}
}

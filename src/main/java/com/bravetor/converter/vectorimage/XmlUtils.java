package com.bravetor.converter.vectorimage;

import org.w3c.dom.Element;

/**
 * Reads attributes and style entries of XML elements. Attribute names are qualified names
 * (e.g. "android:name").
 */
public class XmlUtils {

	private XmlUtils() {
		// static only
	}

	/**
	 * @return the attribute value, or <code>def</code> itself when the attribute is absent.
	 */
	public static String getAttribute(Element element, String def, String name) {
		if (!element.hasAttribute(name)) {
			return def;
		}
		return element.getAttribute(name);
	}

	/**
	 * @return the attribute value as a float, or <code>def</code> when the attribute is absent.
	 */
	public static float getAttribute(Element element, float def, String name) {
		String value = getAttribute(element, null, name);
		return value == null ? def : Float.parseFloat(value.trim());
	}

	/**
	 * Looks for <code>name</code> in a style string of "key:value" entries separated by ";".
	 *
	 * @return the value of the entry, or <code>def</code> itself when there is no such entry.
	 */
	public static String parseStyle(String style, String def, String name) {
		for (String entry : style.split(";")) {
			int colon = entry.indexOf(':');
			if (colon != -1 && entry.substring(0, colon).trim().equals(name)) {
				return entry.substring(colon + 1).trim();
			}
		}
		return def;
	}

	public static float parseStyle(String style, float def, String name) {
		String value = parseStyle(style, null, name);
		return value == null ? def : Float.parseFloat(value);
	}

	/**
	 * @return the value as a float; a percentage is taken of <code>ref</code> ("50%" gives
	 *         0.5*ref).
	 */
	public static float percentCheckAttribute(String value, float ref) {
		value = value.trim();
		if (value.endsWith("%")) { //$NON-NLS-1$
			return Float.parseFloat(value.substring(0, value.length() - 1)) * ref / 100f;
		}
		return Float.parseFloat(value);
	}
}

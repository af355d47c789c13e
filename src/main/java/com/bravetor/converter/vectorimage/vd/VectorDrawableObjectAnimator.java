/*
 * Reads one animator element's attributes into fields and resolves its interpolator to a path-data
 * curve in the unit square. The curve comes from an inline pathInterpolator or from a table of
 * predefined interpolator names. Callers can shift or rescale the from/to values against an
 * enclosing transform with the update methods, and set pivot and keep duration through setters.
 * Call these before toVG, which reads all of them when it builds the matching VG animation.
 * compareTo orders animators by property group and then by start offset.
 */
package com.bravetor.converter.vectorimage.vd;

import com.bravetor.converter.vectorimage.ShapeUtils;
import com.bravetor.converter.vectorimage.XmlUtils;
import com.bravetor.converter.vectorimage.vg.VGAlphaAnimation;
import com.bravetor.converter.vectorimage.vg.VGAnimation;
import com.bravetor.converter.vectorimage.vg.VGColor;
import com.bravetor.converter.vectorimage.vg.VGColorAnimation;
import com.bravetor.converter.vectorimage.vg.VGPathDataAnimation;
import com.bravetor.converter.vectorimage.vg.VGRotateAnimation;
import com.bravetor.converter.vectorimage.vg.VGScaleAnimation;
import com.bravetor.converter.vectorimage.vg.VGTranslateAnimation;
import com.bravetor.converter.vectorimage.vg.VGTranslateXYAnimation;

import java.awt.Color;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Vector Drawable element ///resources/drawable/*.xml/<vector><path><aapt:attr><objectAnimator>
 *
 */
public class VectorDrawableObjectAnimator implements Comparable<Object> {

	/**
	 * Attribute and element names read from the animator element in the XML constructor.
	 */
	private static final String VD_ATTRIBUTE_PROPERTYNAME = "android:propertyName";
	private static final String VD_ATTRIBUTE_STARTOFFSET = "android:startOffset";
	private static final String VD_ATTRIBUTE_DURATION = "android:duration";
	private static final String VD_ATTRIBUTE_VALUEFROM = "android:valueFrom";
	private static final String VD_ATTRIBUTE_VALUETO = "android:valueTo";
	private static final String VD_ATTRIBUTE_VALUETYPE = "android:valueType";
	private static final String VD_ATTRIBUTE_INTERPOLATOR = "android:interpolator";
	private static final String VD_ATTRIBUTE_PATHDATA = "android:pathData";
	private static final String VD_ELEMENT_AAPT = "aapt:attr";
	private static final String VD_ELEMENT_PATHINTERPOLATOR = "pathInterpolator";

	// Vector drawable property names
	public static final String VD_ATTRIBUTE_PROPERTYNAME_SCALEX = "scaleX";
	public static final String VD_ATTRIBUTE_PROPERTYNAME_SCALEY = "scaleY";
	public static final String VD_ATTRIBUTE_PROPERTYNAME_TRANSLATEX = "translateX";
	public static final String VD_ATTRIBUTE_PROPERTYNAME_TRANSLATEY = "translateY";
	public static final String VD_ATTRIBUTE_PROPERTYNAME_TRANSLATEXY = "translateXY";
	public static final String VD_ATTRIBUTE_PROPERTYNAME_ROTATION = "rotation";
	public static final String VD_ATTRIBUTE_PROPERTYNAME_FILLCOLOR = "fillColor";
	public static final String VD_ATTRIBUTE_PROPERTYNAME_STROKECOLOR = "strokeColor";
	public static final String VD_ATTRIBUTE_PROPERTYNAME_FILLALPHA = "fillAlpha";
	public static final String VD_ATTRIBUTE_PROPERTYNAME_STROKEALPHA = "strokeAlpha";
	public static final String VD_ATTRIBUTE_PROPERTYNAME_PATHDATA = "pathData";

	// android:propertyName
	String propertyname = "";
	// android:startOffset
	float startoffset = 0;
	// android:duration
	float duration = 0;
	/**
	 * Never read from XML: the XML constructor sets it to 0, and only setKeepDuration or the
	 * explicit constructor changes it. toVG truncates it to int for every animation it creates.
	 */
	float keepDuration = 0;
	// android:valueFrom
	String valuefrom = "";
	// android:valueTo
	String valueto = "";
	// android:valueType
	String valuetype = "";
	// android:interpolator
	String interpolator = "";
	/**
	 * Linear curve from (0,0) to (1,1), kept when there is no inline pathInterpolator and the
	 * interpolator name is not in the predefined table.
	 */
	String interpolatorPathData = "M 0,0 L 1,1";
	// android:pathData
	String pathData = "";
	// Pivot X, Y, the scale and rotation center
	float pivotX = 0;
	/**
	 * Pivots default to 0 and are set only by setters or the explicit constructor. toVG uses them
	 * as the center for scale and rotation, and toString prints them for those properties.
	 */
	float pivotY = 0;

	/**
	 * Create a {@link VectorDrawableObjectAnimator} from a {@link Node}
	 *
	 * @param element of the {@link VectorDrawableAnimations}
	 */
	public VectorDrawableObjectAnimator(Element element) {

		// Each call passes the field's initial value together with the attribute name, so the
		// empty-string and zero initializers above stand as the fallbacks.
		propertyname = XmlUtils.getAttribute(element, propertyname, VD_ATTRIBUTE_PROPERTYNAME);
		startoffset = XmlUtils.getAttribute(element, startoffset, VD_ATTRIBUTE_STARTOFFSET);
		duration = XmlUtils.getAttribute(element, duration, VD_ATTRIBUTE_DURATION);
		valuefrom = XmlUtils.getAttribute(element, valuefrom, VD_ATTRIBUTE_VALUEFROM);
		valueto = XmlUtils.getAttribute(element, valueto, VD_ATTRIBUTE_VALUETO);
		valuetype = XmlUtils.getAttribute(element, valuetype, VD_ATTRIBUTE_VALUETYPE);
		interpolator = XmlUtils.getAttribute(element, interpolator, VD_ATTRIBUTE_INTERPOLATOR);
		pathData = XmlUtils.getAttribute(element, pathData, VD_ATTRIBUTE_PATHDATA);

		// The XML constructor always starts with no keep duration; callers add it later with
		// setKeepDuration.
		keepDuration = 0;
		// Look for an inline <aapt:attr name="android:interpolator"><pathInterpolator .../></aapt:attr>
			NodeList list = element.getChildNodes();
			// Only direct children are scanned, and only aapt:attr children whose name is
			// android:interpolator count. Within them, each pathInterpolator's pathData overwrites
			// the curve, so the last one wins.
			for (int i = 0; i < list.getLength(); i++) {
				Node node = list.item(i);
				if (Node.ELEMENT_NODE == node.getNodeType() && node != null) {
					Element el = (Element) node;
					String nodeName = el.getNodeName();
					switch (nodeName) {
						case VD_ELEMENT_AAPT:
							// An aapt:attr without a name attribute yields the passed empty
							// string, which never matches and is skipped.
							String name = XmlUtils.getAttribute(el, "", "name");
							if (name.equals(VD_ATTRIBUTE_INTERPOLATOR)) {
								NodeList grandChildNodes = el.getChildNodes();
								for (int j = 0; j < grandChildNodes.getLength(); j++) {
									Node grandNode = grandChildNodes.item(j);
									if (Node.ELEMENT_NODE == grandNode.getNodeType() && grandNode != null) {
										Element grantElement = (Element) grandNode;
										String grandElementName = grantElement.getNodeName();
										if (VD_ELEMENT_PATHINTERPOLATOR.equals(grandElementName)) {
											interpolatorPathData = XmlUtils.getAttribute(grantElement,
													interpolatorPathData, VD_ATTRIBUTE_PATHDATA);
										}
									}

								}

							}
					}
				}
			}


		// Path data of the predefined Android interpolators
		var interpolators = new HashMap<String, String>();
		// Predefined interpolator names mapped to curve paths in the unit square, each starting at
		// 0,0 and ending at 1,1 except cycle, which ends at 1,0.
		interpolators.put("accelerate_cubic", "M 0 0 C 0.74 -0.088 0.954 0.921 1 1");
		interpolators.put("accelerate_decelerate", "M 0 0 C 0.378 0.016 0.624 0.99 1 1");
		interpolators.put("accelerate_quad", "M 0 0 C 0.601 0.019 0.992 1.024 1 1");
		interpolators.put("anticipate", "M 0 0 C 0.112 0.013 0.381 -0.186 0.537 -0.115 C 0.763 -0.011 0.9 0.503 1 1");
		interpolators.put("anticipate_overshoot", "M 0 0 C 0.198 -0.035 0.328 -0.461 0.5 0.5 C 0.661 1.501 0.839 0.998 1 1");
		interpolators.put("bounce", "M 0 0 C 0.155 -0.001 0.25 0.662 0.318 0.984 C 0.49 0.42 0.607 0.843 0.66 1 C 0.747 0.83 0.809 0.908 0.86 0.999 C 0.896 0.951 0.938 0.918 1 1");
		interpolators.put("cycle", "M 0 0 C 0.034 0.161 0.118 0.961 0.25 1 C 0.418 1.039 0.569 -1.007 0.751 -1.001 C 0.792 -0.986 0.863 -0.945 1 0");
		interpolators.put("decelerate_cubic", "M 0 0 C 0.121 0.403 0.296 0.672 0.397 0.78 C 0.59 1.003 0.807 0.994 1 1");
		interpolators.put("decelerate_quad", "M 0 0 C 0.031 0.067 0.463 0.996 1 1");
		interpolators.put("decelerate_quint", "M 0 0 C 0.09 0.414 0.175 0.707 0.326 0.86 C 0.497 1.046 0.791 0.985 1 1");
		interpolators.put("fast_out_extra_slow_in", "M 0 0 C 0.05 0 0.1333 0.06 0.1666 0.4 C 0.2083 0.82 0.25 1 1 1");
		interpolators.put("fast_out_linear_in", "M 0 0 C 0.4 0 1 1 1 1");
		interpolators.put("fast_out_slow_in", "M 0 0 C 0.4 0 0.2 1 1 1");
		interpolators.put("linear", "M 0,0 L 1,1");
		interpolators.put("linear_out_slow_in", "M 0,0 C 0,0 0.2,1 1,1");
		interpolators.put("overshoot", "M 0 0 C 0.035 0.136 0.157 0.855 0.39 1.063 C 0.586 1.25 0.81 0.996 1 1");
		// Strips the resource prefix and the suffix so a reference matches a table key. For
		// example, "@android:anim/accelerate_decelerate_interpolator" becomes
		// "accelerate_decelerate". This lookup runs after the inline scan, so a known name
		// overrides an inline pathInterpolator.
		interpolator=interpolator.replace("@android:interpolator/", "");
		interpolator=interpolator.replace("@android:anim/", "");
		interpolator=interpolator.replace("_interpolator", "");
		if (interpolators.containsKey(interpolator)) {
			interpolatorPathData= interpolators.get(interpolator);
		}

	}

	/**
	 * Create a {@link VectorDrawableObjectAnimator} from explicit values
	 *
	 * @param propertyname
	 * @param startoffset
	 * @param duration
	 * @param keepDuration
	 * @param interpolatorPathData
	 * @param valuefrom
	 * @param valueto
	 * @param valuetype
	 * @param pathData
	 * @param pivotX
	 * @param pivotY
	 */
	public VectorDrawableObjectAnimator(String propertyname,
	                                    float startoffset, float duration,
	                                    float keepDuration, String interpolatorPathData,
	                                    String valuefrom, String valueto,
	                                    String valuetype, String pathData, float pivotX, float pivotY) {
		// The curve is given directly here, so the interpolator name field stays empty and no
		// table lookup happens.
		this.propertyname = propertyname;
		this.startoffset = startoffset;
		this.duration = duration;
		this.interpolatorPathData = interpolatorPathData;
		this.valuefrom = valuefrom;
		this.valueto = valueto;
		this.valuetype = valuetype;
		this.pathData = pathData;

		this.pivotX=pivotX;
		this.pivotY=pivotY;
		this.keepDuration = keepDuration;
	}

	/**
	 * Pivots are set after construction because toVG and toString read them only at call time.
	 */
	public void setPivotX(float pivotX) {
		this.pivotX = pivotX;
	}

	public void setPivotY(float pivotY) {
		this.pivotY = pivotY;
	}

	public String getPropertyName() {
		return propertyname;
	}

	public float getStartOffset() {
		return startoffset;
	}

	public float getDuration() {
		return duration;
	}

	public String getInterpolatorPathData() {
		return interpolatorPathData;
	}

	public String getValueFrom() {
		return valuefrom;
	}

	public String getValueTo() {
		return valueto;
	}

	/**
	 * Stored as a float but truncated to int by toVG.
	 */
	public void setKeepDuration(float keepDuration) {
		this.keepDuration = keepDuration;
	}

	/**
	 * Translate -translateX
	 *
	 * @param translateX
	 */
	public void updateTranslateX(float translateX) {
		// Rebases the values by subtracting the offset, re-encoded with Float.toString. For
		// example, valueFrom "10" and translateX 4 give "6.0".
		if (propertyname.equals(VD_ATTRIBUTE_PROPERTYNAME_TRANSLATEX)) {
			valuefrom = Float.toString(Float.parseFloat(valuefrom) - translateX);
			valueto = Float.toString(Float.parseFloat(valueto) - translateX);
		}

		// A translateXY animation keeps its motion in pathData, so the whole path is shifted left
		// by translateX. The path is round-tripped through a Shape and back to a string.
		if (propertyname.equals(VD_ATTRIBUTE_PROPERTYNAME_TRANSLATEXY)) {
			var atxy = new AffineTransform();
			atxy.translate(-translateX, 0.0);
			Shape s = ShapeUtils.getPathShape(pathData);
			s = atxy.createTransformedShape(s);
			pathData = ShapeUtils.getPathString(s);
		}

	}

	/**
	 * Translate -translateY
	 *
	 * @param translateY
	 */
	public void updateTranslateY(float translateY) {
		// Same rebasing as updateTranslateX, but on the Y values or the path's vertical position.
		if (propertyname.equals(VD_ATTRIBUTE_PROPERTYNAME_TRANSLATEY)) {
			valuefrom = Float.toString(Float.parseFloat(valuefrom) - translateY);
			valueto = Float.toString(Float.parseFloat(valueto) - translateY);
		}
		if (propertyname.equals(VD_ATTRIBUTE_PROPERTYNAME_TRANSLATEXY)) {
			var atxy = new AffineTransform();
			atxy.translate(0.0, -translateY);
			Shape s = ShapeUtils.getPathShape(pathData);
			s = atxy.createTransformedShape(s);
			pathData = ShapeUtils.getPathString(s);
		}
	}

	/**
	 * Divide by scaleX
	 *
	 * @param scaleX is divided by.
	 */
	public void updateScaleX(float scaleX) {
		// Float division: scaleX 0.5 turns "2" into "4.0". A zero divisor yields Infinity or NaN
		// rather than an exception.
		if (propertyname.equals(VD_ATTRIBUTE_PROPERTYNAME_SCALEX)) {
			valuefrom = Float.toString(Float.parseFloat(valuefrom) / scaleX);
			valueto = Float.toString(Float.parseFloat(valueto) / scaleX);
		}
	}

	/**
	 * Divide by scaleY
	 *
	 * @param scaleY is divided by
	 */
	public void updateScaleY(float scaleY) {
		// Same division as updateScaleX, applied to scaleY values.
		if (propertyname.equals(VD_ATTRIBUTE_PROPERTYNAME_SCALEY)) {
			valuefrom = Float.toString(Float.parseFloat(valuefrom) / scaleY);
			valueto = Float.toString(Float.parseFloat(valueto) / scaleY);
		}
	}

	/**
	 * @param rotation is subtracted from
	 */
	public void updateRotation(float rotation) {
		// The whole value string is parsed as one float before the enclosing rotation is
		// subtracted, e.g. "90" minus 30 gives "60.0".
		if (propertyname.equals(VD_ATTRIBUTE_PROPERTYNAME_ROTATION)) {
			valuefrom = Float.toString(Float.parseFloat(valuefrom) - rotation);
			valueto = Float.toString(Float.parseFloat(valueto) - rotation);
		}
	}

	/**
	 * @return the VG animation matching the property name, or null if the property is not supported
	 */
	public VGAnimation toVG() {
		// Millisecond values are truncated toward zero, so 250.9 becomes 250.
		int dur, begin, colorFrom, colorTo, keepDur;
		dur = (int) duration;
		begin = (int) startoffset;
		keepDur = (int) keepDuration;
		switch (propertyname) {
			case VD_ATTRIBUTE_PROPERTYNAME_TRANSLATEXY:
				return new VGTranslateXYAnimation(dur, begin, keepDur, interpolatorPathData, pathData);
			case VD_ATTRIBUTE_PROPERTYNAME_FILLCOLOR:
			case VD_ATTRIBUTE_PROPERTYNAME_STROKECOLOR:
				// getRGB packs alpha, red, green and blue into one int, which becomes the
				// animation's from and to color.
				Color colorFromValue = VGColor.createColor(valuefrom).getColor();
				Color colorToValue = VGColor.createColor(valueto).getColor();
				colorFrom = colorFromValue.getRGB();
				colorTo = colorToValue.getRGB();
				return new VGColorAnimation(dur, begin, keepDur, interpolatorPathData, colorFrom, colorTo);
			case VD_ATTRIBUTE_PROPERTYNAME_FILLALPHA:
			case VD_ATTRIBUTE_PROPERTYNAME_STROKEALPHA:
				// Alpha values in 0..1 are scaled to 0..255 and truncated, so 0.5 becomes 127.
				colorFrom = (int) (Float.parseFloat(valuefrom) * 255);
				colorTo = (int) (Float.parseFloat(valueto) * 255);
				return new VGAlphaAnimation(dur, begin, keepDur, interpolatorPathData, colorFrom, colorTo);
			case VD_ATTRIBUTE_PROPERTYNAME_PATHDATA:
				return new VGPathDataAnimation(dur, begin, keepDur, interpolatorPathData, valuefrom, valueto);
			case VD_ATTRIBUTE_PROPERTYNAME_ROTATION:
				// From "0" to "90" gives startAngle 0 and rotationAngle 90. The rotation center is
				// the pivot, and the center translation is always zero here.
				float startAngle = parseRotate(valuefrom, valueto, "startAngle");
				float rotationAngle = parseRotate(valuefrom, valueto, "rotationAngle");
				float startRotationCenterX = pivotX;
				float startRotationCenterY = pivotY;
				float rotationTranslationCenterX = 0;
				float rotationTranslationCenterY = 0;
				return new VGRotateAnimation(dur, begin, keepDur, interpolatorPathData,
						startAngle, rotationAngle, startRotationCenterX, startRotationCenterY,
						rotationTranslationCenterX, rotationTranslationCenterY);
			// Only X scales; Y is held at 1 for both ends.
			case VD_ATTRIBUTE_PROPERTYNAME_SCALEX:
				return new VGScaleAnimation(dur, begin, keepDur, interpolatorPathData,
						Float.parseFloat(valuefrom), Float.parseFloat(valueto), 1, 1, pivotX, pivotY);
			case VD_ATTRIBUTE_PROPERTYNAME_SCALEY:
				return new VGScaleAnimation(dur, begin, keepDur, interpolatorPathData,
						1, 1, Float.parseFloat(valuefrom), Float.parseFloat(valueto), pivotX, pivotY);
			// Passed as a delta and a start: from "6" to "16" gives delta 10 with start 6, and Y
			// stays 0.
			case VD_ATTRIBUTE_PROPERTYNAME_TRANSLATEX:
				return new VGTranslateAnimation(dur, begin, keepDur, interpolatorPathData,
						Float.parseFloat(valueto) - Float.parseFloat(valuefrom), 0,
						Float.parseFloat(valuefrom), 0);
			case VD_ATTRIBUTE_PROPERTYNAME_TRANSLATEY:
				return new VGTranslateAnimation(dur, begin, keepDur, interpolatorPathData,
						0, Float.parseFloat(valueto) - Float.parseFloat(valuefrom),
						0, Float.parseFloat(valuefrom));

			// Any other property name yields null, including the empty name left when the
			// attribute is missing.
			default:
				return null;
		}
	}

	/**
	 * Splits both strings on single spaces and computes six values, then returns the one named by
	 * attr, or 0 for an unknown name. A missing center token counts as 0. A missing target center
	 * gives minus the start center. For example, from "45 10 20" to "90" gives startAngle 45,
	 * rotationAngle 45, startRotationCenterX 10 and rotationTranslationCenterX -10.
	 */
	private float parseRotate(String from, String to, String attr) {
		// Values are "angle [centerX [centerY]]"
		String[] arrayFrom = from.split(" ");
		String[] arrayTo = to.split(" ");
		float startAngle = Float.parseFloat((from.split(" "))[0]);
		float rotationAngle = Float.parseFloat((to.split(" "))[0]) - Float.parseFloat(arrayFrom[0]);
		float startRotationCenterX = (arrayFrom.length <= 1 ? 0 : Float.parseFloat(arrayFrom[1]));
		float startRotationCenterY = (arrayFrom.length <= 2 ? 0 : Float.parseFloat(arrayFrom[2]));
		float rotationTranslationCenterX = (arrayTo.length <= 1 ? -startRotationCenterX : (Float.parseFloat(arrayTo[1]) - startRotationCenterX));
		float rotationTranslationCenterY = (arrayTo.length <= 2 ? -startRotationCenterY : (Float.parseFloat(arrayTo[2]) - startRotationCenterY));
		switch (attr) {
			case "startAngle":
				return startAngle;
			case "rotationAngle":
				return rotationAngle;
			case "startRotationCenterX":
				return startRotationCenterX;
			case "startRotationCenterY":
				return startRotationCenterY;
			case "rotationTranslationCenterX":
				return rotationTranslationCenterX;
			case "rotationTranslationCenterY":
				return rotationTranslationCenterY;
		}
		return 0;
	}


	/**
	 * Builds a one-line summary. translateXY shows its motion path instead of from/to values, and
	 * the pivots appear only for scale and rotation.
	 */
	@Override
	public String toString() {
		String logString = propertyname + " " + startoffset + " " + duration + " " + keepDuration;
		if (propertyname.equals(VectorDrawableObjectAnimator.VD_ATTRIBUTE_PROPERTYNAME_TRANSLATEXY)) {
			logString += " " + pathData;
		} else  {
			logString += " " + valuefrom + " " + valueto;
		}
		if (propertyname.equals(VectorDrawableObjectAnimator.VD_ATTRIBUTE_PROPERTYNAME_SCALEX)||
			propertyname.equals(VectorDrawableObjectAnimator.VD_ATTRIBUTE_PROPERTYNAME_SCALEY)||
			propertyname.equals(VectorDrawableObjectAnimator.VD_ATTRIBUTE_PROPERTYNAME_ROTATION)
		) {
			logString += " " + pivotX + " " + pivotY;
		}
		return logString;
	}

	/**
	 * Groups rank translateX/Y 1, translateXY 2, scaleX/Y 3 and rotation 4. Within a group, the
	 * start-offset difference is truncated to int, so offsets 0.2 and 0.7 compare equal.
	 */
	@Override
	public int compareTo(Object o) {
		// Any object that is not a VectorDrawableObjectAnimator makes this cast throw
		// ClassCastException.
		VectorDrawableObjectAnimator other = (VectorDrawableObjectAnimator) o;
		// sort by propertyname and then startoffset
		Map<String, Integer> propertyNameMap =
				Stream.of(new Object[][]{
						{VectorDrawableObjectAnimator.VD_ATTRIBUTE_PROPERTYNAME_TRANSLATEX, 1},
						{VectorDrawableObjectAnimator.VD_ATTRIBUTE_PROPERTYNAME_TRANSLATEY, 1},
						{VectorDrawableObjectAnimator.VD_ATTRIBUTE_PROPERTYNAME_TRANSLATEXY, 2},
						{VectorDrawableObjectAnimator.VD_ATTRIBUTE_PROPERTYNAME_SCALEX, 3},
						{VectorDrawableObjectAnimator.VD_ATTRIBUTE_PROPERTYNAME_SCALEY, 3},
						{VectorDrawableObjectAnimator.VD_ATTRIBUTE_PROPERTYNAME_ROTATION, 4},
				}).collect(Collectors.toMap(data -> (String) data[0], data -> (Integer) data[1]));
		// Names outside the map return null. Two such names pass this == test and compare by
		// offset, but a single one makes the subtraction below unbox null and throw
		// NullPointerException.
		if (propertyNameMap.get(this.propertyname) == propertyNameMap.get(other.getPropertyName()))
			return (int) (this.startoffset - other.startoffset);
		return propertyNameMap.get(this.propertyname) - propertyNameMap.get(other.getPropertyName());
	}

}

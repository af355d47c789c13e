package com.bravetor.converter.vectorimage.svg;

import com.bravetor.converter.vectorimage.Logger;
import com.bravetor.converter.vectorimage.vg.VGAnimation;
import com.bravetor.converter.vectorimage.vg.VGRotateAnimation;
import com.bravetor.converter.vectorimage.vg.VGScaleAnimation;
import com.bravetor.converter.vectorimage.vg.VGTranslateAnimation;

import org.apache.batik.anim.dom.SVGOMAnimateTransformElement;

/**
 * SVG animateTransform element: a translate, scale or rotate animation from one value to
 * another.
 */
public class SVGAnimation {

	/** Linear timing. */
	private static final String LINEAR_INTERPOLATOR = "M 0,0 L 1,1"; //$NON-NLS-1$

	private final String type;
	private final float[] from;
	private final float[] to;
	private final int duration;
	private final int begin;

	public SVGAnimation(SVGOMAnimateTransformElement element) {
		this.type = element.getAttribute("type"); //$NON-NLS-1$
		this.from = parseValues(element.getAttribute("from")); //$NON-NLS-1$
		this.to = parseValues(element.getAttribute("to")); //$NON-NLS-1$
		this.duration = parseTime(element.getAttribute("dur")); //$NON-NLS-1$
		this.begin = parseTime(element.getAttribute("begin")); //$NON-NLS-1$
	}

	private static float[] parseValues(String values) {
		values = values.trim();
		if (values.isEmpty()) {
			return new float[0];
		}
		String[] fields = values.split("[\\s,]+"); //$NON-NLS-1$
		float[] result = new float[fields.length];
		for (int i = 0; i < fields.length; i++) {
			result[i] = Float.parseFloat(fields[i]);
		}
		return result;
	}

	/**
	 * @return the value at the index, or the default when the value is not given
	 */
	private static float value(float[] values, int index, float def) {
		return index < values.length ? values[index] : def;
	}

	/**
	 * @return the clock value in milliseconds ("2s", "500ms"), 0 when it is not a clock value
	 */
	private static int parseTime(String time) {
		time = time.trim();
		try {
			if (time.endsWith("ms")) { //$NON-NLS-1$
				return (int) Float.parseFloat(time.substring(0, time.length() - 2));
			}
			if (time.endsWith("s")) { //$NON-NLS-1$
				time = time.substring(0, time.length() - 1);
			}
			return (int) (Float.parseFloat(time) * 1000);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * @return the VG animation, or null if the type is not supported
	 */
	public VGAnimation toVG() {
		float[] f = this.from;
		float[] t = this.to;
		switch (this.type) {
		case "translate": //$NON-NLS-1$
			return new VGTranslateAnimation(this.duration, this.begin, 0, LINEAR_INTERPOLATOR,
					value(t, 0, 0) - value(f, 0, 0), value(t, 1, 0) - value(f, 1, 0), value(f, 0, 0), value(f, 1, 0));
		case "scale": //$NON-NLS-1$
			// a single value scales both axes
			return new VGScaleAnimation(this.duration, this.begin, 0, LINEAR_INTERPOLATOR, value(f, 0, 1),
					value(t, 0, 1), value(f, 1, value(f, 0, 1)), value(t, 1, value(t, 0, 1)), 0, 0);
		case "rotate": //$NON-NLS-1$
			return new VGRotateAnimation(this.duration, this.begin, 0, LINEAR_INTERPOLATOR, value(f, 0, 0),
					value(t, 0, 0) - value(f, 0, 0), value(f, 1, 0), value(f, 2, 0), value(t, 1, 0) - value(f, 1, 0),
					value(t, 2, 0) - value(f, 2, 0));
		default:
			Logger.logWarnString(String.format(SVGParser.SVG_UNSUPPORTED_ERROR, "animateTransform type", this.type)); //$NON-NLS-1$
			return null;
		}
	}
}

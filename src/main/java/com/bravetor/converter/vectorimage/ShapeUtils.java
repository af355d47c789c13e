package com.bravetor.converter.vectorimage;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.PathIterator;

import org.apache.batik.parser.AWTPathProducer;
import org.apache.batik.parser.ParseException;
import org.apache.batik.parser.PathParser;

/**
 * This class is responsible of providing static useful methods for Shape.
 *
 */
public class ShapeUtils {
	public static final String MOVE_CMD = "M"; //$NON-NLS-1$
	public static final String LINE_CMD = "L"; //$NON-NLS-1$
	public static final String CURVE_CMD = "C"; //$NON-NLS-1$
	public static final String QUAD_CMD = "Q"; //$NON-NLS-1$
	public static final String CLOSE_CMD = "Z"; //$NON-NLS-1$


	/**
	 * @see {@link ShapeUtils#getPathString(Shape, AffineTransform)} with
	 *      transformation equal to null.
	 * @param s the path
	 * @return the String that describe the path
	 */
	public static String getPathString(Shape s) {
		return getPathString(s,null);
	}

	/**
	 * Gets the path string according to affine transformation.
	 *
	 * @param s  the path
	 * @param at the affine transformation
	 * @return the String that describe the path
	 */
	public static String getPathString(Shape s, AffineTransform at) {

		// The iterator applies at itself. A null at yields untransformed coordinates.
		PathIterator pi = s.getPathIterator(at);
		return getPathString(s, at, pi, false);
	}

	/**
	 * Gets the flattened (i.e without curve, only lines) path string.
	 *
	 * @param s  the path
	 * @param at the affine transformation
	 * @param flatness the flatness of the conversion
	 * @return the String that describe the path
	 */
	public static String getFlattenedPathString(Shape s, AffineTransform at, double flatness) {

		// The flattening iterator replaces curves with line segments within flatness of the curve.
		// Only M, L and Z commands come out.
		PathIterator pi = new FlatteningPathIterator(s.getPathIterator(at),flatness);
		return getPathString(s, at, pi, false);
	}

	/**
	 * Gets the path command string (without arguments).
	 *
	 * @param s the path
	 * @return the String that describe the path
	 */
	public static String getPathCmdString(Shape s) {

		PathIterator pi = s.getPathIterator(null);
		return getPathString(s, null, pi, true);
	}



	private static String getPathString(Shape s, AffineTransform at, PathIterator pi, boolean cmdOnly) {
		StringBuilder builder = new StringBuilder(""); //$NON-NLS-1$
		// Six slots fit the largest segment, a cubic with three points.
		double coords[] = new double[6];

		while (!pi.isDone()) {
			int cmd = pi.currentSegment(coords);
			int nbArgs = 0;
			switch (cmd) {
			case PathIterator.SEG_MOVETO:
				// Each token is preceded by a space. %f prints six decimals using the default
				// locale, which Main sets to US. For example, moveTo(1, 2) gives " M 1.000000
				// 2.000000".
				builder.append(String.format(" %s", MOVE_CMD)); //$NON-NLS-1$
				nbArgs = 2;
				break;
			case PathIterator.SEG_LINETO:
				builder.append(String.format(" %s", LINE_CMD)); //$NON-NLS-1$
				nbArgs = 2;
				break;
			case PathIterator.SEG_QUADTO:
				builder.append(String.format(" %s", QUAD_CMD)); //$NON-NLS-1$
				nbArgs = 4;
				break;
			case PathIterator.SEG_CUBICTO:
				builder.append(String.format(" %s", CURVE_CMD)); //$NON-NLS-1$
				nbArgs = 6;
				break;
			case PathIterator.SEG_CLOSE:
				builder.append(String.format(" %s", CLOSE_CMD)); //$NON-NLS-1$
				break;
			default:
				// Any segment type outside the five PathIterator constants aborts the whole
				// string.
				throw new IllegalArgumentException("unexpected segment type (" + cmd + ")"); //$NON-NLS-1$//$NON-NLS-2$
			}

			if (!cmdOnly) {
				for (int i = 0; i < nbArgs; i++) {
					builder.append(String.format(" %f", coords[i])); //$NON-NLS-1$
				}
			}
			pi.next();
		}
		return builder.toString();
	}


	/**
	 * With nbDigits=2, " M 1.234560 2.000000 L 3.500000 4.000000 Z" becomes "M1.23,2L3.50,4Z ".
	 * Negative values keep their sign as separator, e.g. "3 -4" ends as "3-4".
	 */
	public static String minimizePathDataString(String pathData, int nbDigits) {
		// Step 1 - keep only nbDigits decimal digits
		String regExp = "([0-9]+."; //$NON-NLS-1$
		for (int i = 0; i < nbDigits; i++) {
			regExp += "[0-9]"; //$NON-NLS-1$
		}
		regExp += ")[0-9]+"; //$NON-NLS-1$

		String newPathData = pathData.replaceAll(regExp, "$1"); //$NON-NLS-1$
		// Step 2 - replace x .00 ...00 by x
		regExp = "([0-9]+)\\."; //$NON-NLS-1$
		for (int i = 0; i < nbDigits; i++) {
			regExp += "0"; //$NON-NLS-1$
		}
		newPathData = newPathData.replaceAll(regExp, "$1"); //$NON-NLS-1$
		// Step 3 - replace x y by x,y
		newPathData = newPathData.replaceAll("([0-9]) ([0-9])", "$1,$2"); //$NON-NLS-1$ //$NON-NLS-2$
		// Step 3b - second pass for matches overlapping the first ones
		newPathData = newPathData.replaceAll("([0-9]) ([0-9])", "$1,$2"); //$NON-NLS-1$ //$NON-NLS-2$
		// Step 4 - remove space
		newPathData = newPathData.replaceAll(" ", ""); //$NON-NLS-1$ //$NON-NLS-2$
		// Step 5 - add space after Z
		newPathData = newPathData.replaceAll("Z", "Z "); //$NON-NLS-1$ //$NON-NLS-2$
		return newPathData;
	}


	/**
	 * Clips shape using clip path.
	 *
	 * @param shape the shape
	 * @param clip  the clip path
	 * @return the intersection between the shape and the clip
	 */
	public static Shape clipShape(Shape shape, Shape clip) {
		// A null argument makes the other one be returned as is, not a copy. Both null gives null.
		if (shape == null) {
			return clip;
		}

		if (clip == null) {
			return shape;
		}

		Area area = new Area(shape);
		// An empty shape is returned unchanged, without intersecting and without logging.
		if (area.isEmpty()) {
			return shape;
		}
		Area clipArea = new Area(clip);
		// Disjoint inputs leave an empty Area, which is still returned.
		area.intersect(clipArea);
		// shape clipped.
		Logger.logDebugString("[Warning] Clipping shape"); //$NON-NLS-1$
		Logger.logDebugString("    Shape:" + getPathString(shape)); //$NON-NLS-1$
		Logger.logDebugString("    Clip:" + getPathString(clip)); //$NON-NLS-1$
		shape = area;
		return area;
	}

	/**
	 * Checks if two shapes have an intersection.
	 *
	 * @param s0 the first {@link Shape}
	 * @param s1 the second {@link Shape}
	 * @return true if they have an intersection, false otherwise
	 */
	public static boolean overlapping(Shape s0, Shape s1) {
		// A null shape never overlaps anything.
		if ((s0 == null) || (s1 == null)) {
			return false;
		}
		Area area0 = new Area(s0);
		Area area1 = new Area(s1);
		area0.intersect(area1);
		return !area0.isEmpty();
	}


	/**
	 * Gets a {@link Shape} from a path string.
	 *
	 * @param pathString
	 * @return the path string as a shape
	 */
	public static Shape getPathShape(String pathString) {
		PathParser pp = new PathParser();
		AWTPathProducer ph = new AWTPathProducer();
		pp.setPathHandler(ph);

		try {
			pp.parse(pathString);

		} catch (ParseException e) {
			// remove "c" followed by whitespace and retry
			pathString = pathString.replaceAll("c\\s+", ""); //$NON-NLS-1$ //$NON-NLS-2$
			try {
				pp.parse(pathString);
			} catch (ParseException e1) {
				// A second failure is only logged. The shape held by the producer is still
				// returned.
				Logger.logErrString("Can not parse path string(" + e1.getMessage() + "):" + pathString); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}

		}

		return ph.getShape();
	}

	/**
	 * Gets the union between two Shapes.
	 *
	 * @param s0
	 * @param s1
	 * @return a shape representing the union between s0 and s1
	 */
	public static Shape union(Shape s0, Shape s1) {

		// When one side is null the other is returned itself. Otherwise the result is a new Area.
		if ((s0 == null) && (s1 == null)) {
			return null;
		}

		if (s0 == null) {
			return s1;
		}
		if (s1 == null) {
			return s0;
		}
		Area area0 = new Area(s0);
		Area area1 = new Area(s1);
		area0.add(area1);
		return area0;
	}
}

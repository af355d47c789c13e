/*
 * Prints, for each vector path, its name and fill color and then the box that encloses all of its
 * coordinates. startPath prints the header, resets the four bound fields and widens them with
 * every point parsed from the path data. finishPath then prints those bounds and the box center,
 * so the two calls must alternate for each path.
 */
package com.bravetor.converter.vectorimage.generator.text;

import com.bravetor.converter.vectorimage.generator.raw.Path;
import com.bravetor.converter.vectorimage.generator.raw.PathBufferParser;
import com.bravetor.converter.vectorimage.generator.raw.Point;
import com.bravetor.converter.vectorimage.generator.raw.command.AbstractCommand;
import com.bravetor.converter.vectorimage.vg.VGColor;
import com.bravetor.converter.vectorimage.vg.VGPath;
import com.bravetor.converter.vectorimage.vg.VGStyle;

/**
 * Print path information: id, fill color and boundaries.
 */
public class InfoGenerator extends TextGenerator {

	/**
	 * Bounds of the current path: set at each path start and widened by parsePoints.
	 */
	private double minX;
	private double maxX;
	private double minY;
	private double maxY;

	/**
	 * Starts with an inverted box (min at the largest double, max at the most negative) so the
	 * first point compared sets every bound.
	 */
	public InfoGenerator() {
		minX = Double.MAX_VALUE;
		maxX = -Double.MAX_VALUE;
		minY = Double.MAX_VALUE;
		maxY = -Double.MAX_VALUE;
	}

	/**
	 * Widens the bounds with every point of the command as stored, without offsetting relative
	 * coordinates by any current position.
	 */
	private void parsePoints(AbstractCommand cmd) {
		for (Point p : cmd) {
			if (p.getX() > maxX) {
				maxX = p.getX();
			}

			if (p.getX() < minX) {
				minX = p.getX();
			}

			if (p.getY() > maxY) {
				maxY = p.getY();
			}

			if (p.getY() < minY) {
				minY = p.getY();
			}
		}
	}

	@Override
	public void startPath(VGPath p) {
		System.out.println("Path informations:");
		System.out.println("	ID: " + p.getName());

		VGStyle style = p.getStyle();

		if (style != null) {
			System.out.println("	Style: ");
			VGColor fill = style.getFill();

			if ((fill != null) && (fill.getColor() != null)) {
				System.out.println("		fill: " + fill.getColor());
			}
		}

		// Reset here so each path's box holds only its own points.
		minX = Double.MAX_VALUE;
		maxX = -Double.MAX_VALUE;
		minY = Double.MAX_VALUE;
		maxY = -Double.MAX_VALUE;
		PathBufferParser parser = new PathBufferParser();
		parser.parsePathFromSVG(p.getName(), p.getPathData());
		for (Path path : parser.getPaths()) {
			for (AbstractCommand cmd : path) {
				parsePoints(cmd);
			}
		}
	}

	@Override
	public void finishPath(VGPath p) {
		System.out.println("	minX: " + minX);
		System.out.println("	maxX: " + maxX);
		System.out.println("	minY: " + minY);
		System.out.println("	maxY: " + maxY);
		// Midpoint of the box, e.g. minX 2 and maxX 10 give 6; for a path with no points the two
		// sentinels cancel and 0 is printed.
		System.out.println("	centerX: " + (maxX + minX) / 2);
		System.out.println("	centerY: " + (maxY + minY) / 2);
	}

	@Override
	public void end() throws Exception {

	}
}

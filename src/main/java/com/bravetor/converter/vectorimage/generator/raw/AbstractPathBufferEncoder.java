package com.bravetor.converter.vectorimage.generator.raw;

import com.bravetor.converter.vectorimage.Format;
import com.bravetor.converter.vectorimage.Logger;
import com.bravetor.converter.vectorimage.generator.raw.command.AbstractCommand;
import com.bravetor.converter.vectorimage.generator.raw.command.Close;
import com.bravetor.converter.vectorimage.generator.raw.command.CubicTo;
import com.bravetor.converter.vectorimage.generator.raw.command.LineTo;
import com.bravetor.converter.vectorimage.generator.raw.command.MoveTo;
import com.bravetor.converter.vectorimage.generator.raw.command.QuadTo;

/**
 * An abstract class for streams generation. Extend this class to implement your
 * own stream encoder; then call the run() method to generate the stream.
 *
 */
public abstract class AbstractPathBufferEncoder {

	/**
	 * The current position and the bounding box, all in absolute coordinates. run resets them.
	 */
	protected double currentX;
	protected double currentY;
	protected double minX;
	protected double maxX;
	protected double minY;
	protected double maxY;

	/**
	 * Create a new encoder.
	 */
	public AbstractPathBufferEncoder() {
		super();
	}

	/**
	 * Encode the stream of operations write currently received.
	 *
	 * @param data
	 */
	public void run(String id, String data) {
		// These are reset on every run so one encoder can be reused. The bounds start at the int
		// extremes so the first point replaces them; with no points they stay at 2147483647 and
		// -2147483648.
		currentX = 0d;
		currentY = 0d;
		minX = Integer.MAX_VALUE;
		maxX = Integer.MIN_VALUE;
		minY = Integer.MAX_VALUE;
		maxY = Integer.MIN_VALUE;

		// A fresh parser per call, so only the paths of this data string are encoded.
		PathBufferParser pathParser = new PathBufferParser();
		pathParser.parsePathFromSVG(id, data);
		// The range check covers every path before any command is encoded. It has no result, so
		// run encodes the paths whatever it reports.
		checkFormat(pathParser.getPaths());

		// The current position carries over from one path to the next and is reset only at the
		// start of run.
		for (Path path : pathParser.getPaths()) { // for each path
			for (AbstractCommand cmd : path) { // for each command
				// Commands of any other type are skipped without being encoded.
				if (cmd instanceof MoveTo)
					moveTo((MoveTo) cmd);
				else if (cmd instanceof LineTo)
					lineTo((LineTo) cmd);
				else if (cmd instanceof QuadTo)
					quadTo((QuadTo) cmd);
				else if (cmd instanceof CubicTo)
					cubicTo((CubicTo) cmd);
				else if (cmd instanceof Close)
					close((Close) cmd);
			} // for each command
		} // for each path
	}

	/**
	 * Get the minimum x value.
	 *
	 * @return x
	 */
	public double getMinX() {
		return this.minX;
	}

	/**
	 * Get the minimum y value.
	 *
	 * @return y
	 */
	public double getMinY() {
		return this.minY;
	}

	/**
	 * Get the maximum x value.
	 *
	 * @return x
	 */
	public double getMaxX() {
		return this.maxX;
	}

	/**
	 * Get the maximum y value.
	 *
	 * @return y
	 */
	public double getMaxY() {
		return this.maxY;
	}

	/**
	 * Update the maximum and minimum values.
	 *
	 * @param cmd The change with its coordinates.
	 */
	private void updateMinMax(AbstractCommand cmd) {
		// Every point of the command counts, control points included, so the box can be larger
		// than the drawn curve.
		boolean relative = cmd.isRelative();
		for (Point vgPoint : cmd) {
			updateMinMax(relative, vgPoint.getX(), vgPoint.getY());
		}
	}

	/**
	 * Update the maximum and minimum values.
	 *
	 * @param relative Whether the coordinates are relative coordinates.
	 * @param x        The x coordinate.
	 * @param y        The y coordinate.
	 */
	private void updateMinMax(boolean relative, double x, double y) {
		// Relative points are offset from the position before the command. With current (10, 10),
		// the relative point (5, -3) widens the box to include (15, 7).
		if (relative) {
			x += this.currentX;
			y += this.currentY;
		}
		this.minX = Math.min(this.minX, x);
		this.maxX = Math.max(this.maxX, x);
		this.minY = Math.min(this.minY, y);
		this.maxY = Math.max(this.maxY, y);
	}

	/**
	 * Update the current position after a change occurs.
	 *
	 * @param relative Whether the coordinates are relative coordinates.
	 * @param x        The x coordinate.
	 * @param y        The y coordinate.
	 */
	private void updateCurrent(boolean relative, double x, double y) {
		if (relative) {
			this.currentX += x;
			this.currentY += y;
		} else {
			this.currentX = x;
			this.currentY = y;
		}
	}

	/**
	 * Add a <code>MoveTo</code> change.
	 *
	 * @param cmd
	 */
	private void moveTo(MoveTo cmd) {
		boolean relative = cmd.isRelative();

		// This has to run before updateCurrent. Relative points are offset from the start position
		// of the command, and updateCurrent moves that position to the end point.
		updateMinMax(cmd);

		// A MoveTo holds one point. Its coordinates are narrowed to float before being passed on.
		Point vgPoint = cmd.get(0);
		updateCurrent(relative, vgPoint.getX(), vgPoint.getY());
		if (relative) {
			moveRel((float) vgPoint.getX(), (float) vgPoint.getY());
		} else {
			move((float) vgPoint.getX(), (float) vgPoint.getY());
		}
	}

	/**
	 * Add a <code>LineTo</code> change.
	 *
	 * @param cmd
	 */
	private void lineTo(LineTo cmd) {
		boolean relative = cmd.isRelative();

		updateMinMax(cmd);

		Point vgPoint = cmd.get(0);
		updateCurrent(relative, vgPoint.getX(), vgPoint.getY());
		if (relative) {
			lineRel((float) vgPoint.getX(), (float) vgPoint.getY());
		} else {
			line((float) vgPoint.getX(), (float) vgPoint.getY());
		}
	}

	/**
	 * Add a <code>QuadTo</code> change.
	 *
	 * @param cmd
	 */
	private void quadTo(QuadTo cmd) {
		boolean relative = cmd.isRelative();

		updateMinMax(cmd);

		// For QuadTo, index 0 is the control point and index 1 is the end point, which becomes the
		// new current position.
		Point vgPoint = cmd.get(1);
		updateCurrent(relative, vgPoint.getX(), vgPoint.getY());
		Point vgControl = cmd.get(0);
		if (relative) {
			quadRel((float) vgControl.getX(), (float) vgControl.getY(), (float) vgPoint.getX(),
					(float) vgPoint.getY());
		} else {
			quad((float) vgControl.getX(), (float) vgControl.getY(), (float) vgPoint.getX(), (float) vgPoint.getY());
		}
	}

	/**
	 * Add a <code>CubicTo</code> change.
	 *
	 * @param cmd
	 */
	private void cubicTo(CubicTo cmd) {
		boolean relative = cmd.isRelative();

		updateMinMax(cmd);

		// For CubicTo, indexes 0 and 1 are the control points and index 2 is the end point.
		Point vgPoint = cmd.get(2);
		updateCurrent(relative, vgPoint.getX(), vgPoint.getY());
		Point vgControl1 = cmd.get(0);
		Point vgControl2 = cmd.get(1);
		if (relative) {
			cubicRel((float) vgControl1.getX(), (float) vgControl1.getY(), (float) vgControl2.getX(),
					(float) vgControl2.getY(), (float) vgPoint.getX(), (float) vgPoint.getY());
		} else {
			cubic((float) vgControl1.getX(), (float) vgControl1.getY(), (float) vgControl2.getX(),
					(float) vgControl2.getY(), (float) vgPoint.getX(), (float) vgPoint.getY());
		}
	}

	/**
	 * Add a <code>Close</code> change.
	 *
	 * @param cmd
	 */
	private void close(Close cmd) {
		// A Close carries no point, so neither the bounds nor the current position change here.
		close();
	}
	
	/**
	 * Get the selected format.
	 * 
	 * @return The selected format
	 */
	public abstract Format getFormat();

	/**
	 * Close the path.
	 */
	protected abstract void close();

	/**
	 * Move (absolute) of x: someX and y: someY
	 * 
	 * @param someX
	 * @param someY
	 */
	protected abstract void move(double someX, double someY);

	/**
	 * Move (relative) of x: someX and y: someY
	 * 
	 * @param someX
	 * @param someY
	 */
	protected abstract void moveRel(double someX, double someY);

	/**
	 * Line (absolute) from x: someX and y: someY
	 * 
	 * @param someX
	 * @param someY
	 */
	protected abstract void line(double someX, double someY);

	/**
	 * Line (relative) of x: someX and y: someY
	 * 
	 * @param someX
	 * @param someY
	 */
	protected abstract void lineRel(double someX, double someY);

	/**
	 * Quadratic curve with (absolute) 1st control point to x: controlX1 and y:
	 * controlY1 and destination point to x: destinationX and y: destinationY
	 * 
	 * @param controlX1
	 * @param controlY1
	 * @param destinationX
	 * @param destinationY
	 */
	protected abstract void quad(double controlX1, double controlY1, double destinationX, double destinationY);

	/**
	 * Quadratic curve with (relative) 1st control point to x: controlX1 and y:
	 * controlY1 and destination point to x: destinationX and y: destinationY
	 * 
	 * @param controlX1
	 * @param controlY1
	 * @param destinationX
	 * @param destinationY
	 */
	protected abstract void quadRel(double controlX1, double controlY1, double destinationX, double destinationY);

	/**
	 * Cubic curve with (absolute) 1st control point to x: controlX1 and y:
	 * controlY1 and (absolute) 2nd control point to x: controlX2 and y: controlY2
	 * and destination point to x: destinationX and y: destinationY
	 * 
	 * @param controlX1
	 * @param controlY1
	 * @param controlX2
	 * @param controlY2
	 * @param destinationX
	 * @param destinationY
	 */
	protected abstract void cubic(double controlX1, double controlY1, double controlX2, double controlY2,
			double destinationX, double destinationY);

	/**
	 * Cubic curve with (relative) 1st control point to x: controlX1 and y:
	 * controlY1 and (relative) 2nd control point to x: controlX2 and y: controlY2
	 * and destination point to x: destinationX and y: destinationY
	 * 
	 * @param controlX1
	 * @param controlY1
	 * @param controlX2
	 * @param controlY2
	 * @param destinationX
	 * @param destinationY
	 */
	protected abstract void cubicRel(double controlX1, double controlY1, double controlX2, double controlY2,
			double destinationX, double destinationY);
	
	/**
	 * Only VG_S8, VG_S16 and VG_S32 are range-checked; any other format returns at once.
	 */
	private void checkFormat(Iterable<Path> paths) {
		double minValue = 0;
		double maxValue = 0;
		
		switch(getFormat()) {
			case VG_S8: // supported coordinates range is [-0x80;0x7F]
				minValue = -Math.pow(2, 7);
				maxValue = Math.pow(2, 7) - 1;
				break;
			case VG_S16: // supported coordinates range is [-0x8000;0x7FFF]
				minValue = -Math.pow(2, 15);
				maxValue = Math.pow(2, 15) - 1;
				break;
			case VG_S32: // supported coordinates range is [-0x80000000;0x7FFFFFFF]
				minValue = -Math.pow(2, 31);
				maxValue = Math.pow(2, 31) - 1;
				break;
			default:
				return;
		}

		for (Path path : paths) { // for each path
			for (AbstractCommand cmd : path) { // for each command
				// Values are checked as stored. Relative offsets are compared without adding the
				// current position, and control points are checked too.
				for (Point point : cmd) {
					// Each out-of-range value is logged on its own and the check goes on, so a
					// point outside on both axes logs two errors.
					if (point.getX() < minValue || point.getX() > maxValue) {
						Logger.logErrString("Coordinate " + point.getX() + " does not fit the selected format. Coordinates value must be between " + minValue + " and " + maxValue);
					}
					if (point.getY() < minValue || point.getY() > maxValue) {
						Logger.logErrString("Coordinate " + point.getY() + " does not fit the selected format. Coordinates value must be between " + minValue + " and " + maxValue);
					}
				}
			}
		}
	}

}

package com.bravetor.converter.vectorimage.generator.raw.command;

import com.bravetor.converter.vectorimage.generator.raw.Point;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Define a command.
 */
public abstract class AbstractCommand implements Iterable<Point> {

	/**
	 * Points are kept in the order the constructors add them, so get(0) is always the first
	 * parameter of the command.
	 */
	private final ArrayList<Point> points;
	private final boolean relative;

	/**
	 * @param relative
	 *            true if the command is relative to the previous one.
	 */
	public AbstractCommand(boolean relative) {
		this.relative = relative;
		points = new ArrayList<>();
	}

	/**
	 * @return true if the command is relative to the previous one.
	 */
	public boolean isRelative() {
		return this.relative;
	}

	/**
	 * Adds the given point to the command parameter.
	 * @param point
	 *            the point to add
	 */
	protected void addPoint(final Point point) {
		this.points.add(point);
	}

	@Override
	public Iterator<Point> iterator() {
		return points.iterator();
	}

	/**
	 * @return the point of the given index
	 */
	public Point get(int index) {
		// Throws IndexOutOfBoundsException for an index outside the added points; on a Close
		// command every index throws.
		return points.get(index);
	}
}

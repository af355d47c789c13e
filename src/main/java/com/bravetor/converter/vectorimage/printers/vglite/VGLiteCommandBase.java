package com.bravetor.converter.vectorimage.printers.vglite;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Base class for the VGLite commands.
 */
public class VGLiteCommandBase implements Iterable<VGLitePoint> {

	/**
	 * Order is set by each subclass constructor; consumers read points by index.
	 */
	private final ArrayList<VGLitePoint> points;
	/**
	 * When true, points are offsets from the current pen position, not absolute coordinates.
	 */
	private final boolean relative;

	/**
	 * Creates a new <code>VGLiteCommandBase</code> instance.
	 *
	 * @param relative If true - this drawing instruction is relative, otherwise it is absolute.
	 */
	public VGLiteCommandBase(final boolean relative) {
		this.relative = relative;
		this.points = new ArrayList<>();
	}

	/**
	 * Returns true if this command is relative, and false if it is absolute.
	 *
	 * @return True if this command is relative, and false otherwise.
	 */
	public boolean isRelative() {
		return this.relative;
	}

	/**
	 * Adds a path point.
	 *
	 * @param point a new point.
	 */
	protected void addPoint(final VGLitePoint point) {
		this.points.add(point);
	}

	@Override
	public Iterator<VGLitePoint> iterator() {
		return this.points.iterator();
	}

	/**
	 * Get the <i>nth</i> point.
	 *
	 * @param n Rank of the point to return.
	 *
	 * @return The <i>nth</i> point.
	 */
	public VGLitePoint get(final int n) {
		// Throws IndexOutOfBoundsException when n is outside the stored points.
		return this.points.get(n);
	}

}

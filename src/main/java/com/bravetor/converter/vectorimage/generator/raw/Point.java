/*
 * An immutable point with double coordinates; add, sub and mul each return a new Point and leave
 * both operands unchanged.
 */
package com.bravetor.converter.vectorimage.generator.raw;

/**
 * An immutable point of a path command.
 */
public class Point {

	private final double x;
	private final double y;

	public Point(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return this.x;
	}

	public double getY() {
		return this.y;
	}

	public Point add(Point other) {
		return new Point(this.x + other.x, this.y + other.y);
	}

	public Point sub(Point other) {
		return new Point(this.x - other.x, this.y - other.y);
	}

	public Point mul(double factor) {
		return new Point(this.x * factor, this.y * factor);
	}
}

/*
 * Stores a gradient's two end points, stops and units beside an affine transform. Each setter and
 * each transform change calls applyTransform, so the x1, y1, x2 and y2 getters return transformed
 * points while clone works from the raw ones.
 */
package com.bravetor.converter.vectorimage.vg;

import com.bravetor.converter.vectorimage.svg.SVGAffineTransformParser;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

public class VGGradient {
	/**
	 * Raw end points as set; originTransformed and endTransformed hold their images under
	 * transform.
	 */
	private final Point2D origin;

	private final Point2D end;
	
	public final AffineTransform transform;

	private final Point2D originTransformed;

	private final Point2D endTransformed;

	private VGGradientStop[] stops;
	
	private short gradientUnits = 1;

	public VGGradient() {
		origin = new Point2D.Float(0,0);
		end = new Point2D.Float(0,0);
		originTransformed = new Point2D.Float(0,0);
		endTransformed = new Point2D.Float(0,0);
		stops = new VGGradientStop[0];
		transform = new AffineTransform();
	}
	
	public float getX1() {
		return (float) originTransformed.getX();
	}

	public void setX1(float x1) {
		origin.setLocation(x1, origin.getY());
		applyTransform();
	}

	public float getY1() {
		return (float) originTransformed.getY();
	}

	public void setY1(float y1) {
		origin.setLocation(origin.getX(), y1);
		applyTransform();
	}

	public float getX2() {
		return (float) endTransformed.getX();
	}

	public void setX2(float x2) {
		end.setLocation(x2, end.getY());
		applyTransform();
	}

	public float getY2() {
		return (float) endTransformed.getY();
	}

	public void setY2(float y2) {
		end.setLocation(end.getX(), y2);
		applyTransform();
	}

	public VGGradientStop[] getStops() {
		return stops;
	}

	public void setStops(VGGradientStop[] stops) {
		this.stops = stops;
	}

	public short getGradientUnits() {
		return gradientUnits;
	}

	public void setGradientUnits(short gradientUnits) {
		this.gradientUnits = gradientUnits;
	}

	public void addTransform(String transform) {
		addTransform(SVGAffineTransformParser.getAffineTransform(transform));
		applyTransform();
	}
	
	public void setTransform(AffineTransform transform) {
		this.transform.setTransform(transform);
		applyTransform();
	}

	/**
	 * The new transform is composed outside the existing one, so it acts on points after it: with
	 * an existing translate of (10,0) and an added scale of 2, the point (1,0) goes to (11,0) and
	 * then (22,0).
	 */
	public void addTransform(AffineTransform transform) {
		AffineTransform at = new AffineTransform();
		at.concatenate(transform);
		at.concatenate(this.transform);
		this.transform.setTransform(at);
		applyTransform();
	}

	/**
	 * Must run after any change to the raw points or to transform, since the getters read only the
	 * transformed copies.
	 */
	public void applyTransform() {
		transform.transform(origin, originTransformed);
		transform.transform(end, endTransformed);
	}

	@Override
	public VGGradient clone() {
		// Rebuilds from the raw points and adds this transform onto the new gradient's identity
		// transform, so its transformed points match; the stops array itself is shared rather than
		// copied.
		VGGradient gradient = new VGGradient();
		gradient.setX1((float) origin.getX());
		gradient.setY1((float) origin.getY());
		gradient.setX2((float) end.getX());
		gradient.setY2((float) end.getY());
		
		gradient.setStops(stops);
		gradient.addTransform(transform);
		gradient.setGradientUnits(getGradientUnits());
		return gradient;
	}

	@Override
	public String toString() {
		String str = "";
		str += " x1:" + originTransformed.getX();
		str += " Y1:" + originTransformed.getY();
		str += " x2:" + endTransformed.getX();
		str += " Y2:" + endTransformed.getY();
		
		for (int i = 0; i < getStops().length; i++) {
			str += " stop" + i + ": " + getStops()[i];
		}
		return str ;
	}
}

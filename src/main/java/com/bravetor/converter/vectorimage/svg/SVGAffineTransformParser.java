/*
 * Turns an SVG transform-list string into one AffineTransform. The static getAffineTransform
 * creates a fresh handler, registers it with Batik's TransformListParser and parses the string.
 * The parser then calls the matrix, rotate, scale, skew and translate callbacks once per entry, in
 * the order the entries are written. Each callback right-multiplies the one shared transform, so
 * the result composes the entries in that written order.
 */
package com.bravetor.converter.vectorimage.svg;

import java.awt.geom.AffineTransform;

import org.apache.batik.parser.ParseException;
import org.apache.batik.parser.TransformListHandler;
import org.apache.batik.parser.TransformListParser;

public class SVGAffineTransformParser implements TransformListHandler {

	/**
	 * Starts as the identity and only ever accumulates, so a handler instance serves one parse; a
	 * reused one would stack a second list onto the first.
	 */
	private final AffineTransform at;

	public SVGAffineTransformParser() {
		this.at = new AffineTransform();
	}

	public static AffineTransform getAffineTransform(String transformList) throws ParseException {
		TransformListParser parser = new TransformListParser();
		SVGAffineTransformParser handler = new SVGAffineTransformParser();
		parser.setTransformListHandler(handler);
		parser.parse(transformList);
		return handler.getAffineTransform();
	}

	private AffineTransform getAffineTransform() {
		return this.at;
	}

	@Override
	public void endTransformList() throws ParseException {
	}

	@Override
	public void matrix(float a, float b, float c, float d, float e, float f) throws ParseException {
		this.at.concatenate(new AffineTransform(a, b, c, d, e, f));
	}

	@Override
	public void rotate(float angle) throws ParseException {
		// SVG gives degrees while AffineTransform.rotate expects radians, e.g. rotate(90) becomes
		// a rotation of pi/2.
		this.at.rotate(Math.toRadians(angle));
	}

	@Override
	public void rotate(float angle, float cx, float cy) throws ParseException {
		// Rotates about the point (cx, cy) rather than the origin.
		this.at.rotate(Math.toRadians(angle), cx, cy);
	}

	@Override
	public void scale(float sx) throws ParseException {
		// The one-argument form scales both axes equally, e.g. scale(2) acts like scale(2, 2).
		this.at.scale(sx, sx);
	}

	@Override
	public void scale(float sx, float sy) throws ParseException {
		this.at.scale(sx, sy);
	}

	@Override
	public void skewX(float angle) throws ParseException {
		// SVG angles are in degrees; skewX is matrix(1 0 tan(a) 1 0 0)
		matrix(1, 0, (float) Math.tan(Math.toRadians(angle)), 1, 0, 0);
	}

	@Override
	public void skewY(float angle) throws ParseException {
		// SVG angles are in degrees; skewY is matrix(1 tan(a) 0 1 0 0)
		matrix(1, (float) Math.tan(Math.toRadians(angle)), 0, 1, 0, 0);
	}

	@Override
	public void startTransformList() throws ParseException {
	}

	@Override
	public void translate(float tx) throws ParseException {
		// A missing ty defaults to zero
		this.at.translate(tx, 0);
	}

	@Override
	public void translate(float tx, float ty) throws ParseException {
		this.at.translate(tx, ty);
	}

}

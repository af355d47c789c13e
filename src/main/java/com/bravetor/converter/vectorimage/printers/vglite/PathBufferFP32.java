/*
 * Encodes path commands into a byte buffer as little-endian 32-bit words, with each coordinate
 * stored as the raw bits of a float. The double overrides narrow their arguments to float and
 * forward to the float methods. Those methods add the offset from setOffset to absolute points,
 * then pass the command code and coordinates to a command overload. Each overload asks extend for
 * room for the command plus its coordinates, writes them in order, and leaves index just past what
 * it wrote.
 */
package com.bravetor.converter.vectorimage.printers.vglite;

import com.bravetor.converter.vectorimage.Format;

public class PathBufferFP32 extends PathBufferBase {

	@Override
	public Format getFormat() {
		return Format.VG_LITE_FP32;
	}

	/**
	 * Writes the IEEE 754 bits of v low byte first and returns the offset after them; 1.0f has
	 * bits 0x3F800000 and lands as 00 00 80 3F.
	 */
	private static int append(byte[] path, int offset, float v) {
		int i = Float.floatToIntBits(v);
		path[offset++] = (byte) i;
		path[offset++] = (byte) (i >> 8);
		path[offset++] = (byte) (i >> 16);
		path[offset++] = (byte) (i >> 24);
		return offset;
	}
	
	/**
	 * Writes into the field path at index and advances index, so it relies on extend having
	 * already grown that array.
	 */
	private void append(int i) {
		path[index++] = (byte) i;
		path[index++] = (byte) (i >> 8);
		path[index++] = (byte) (i >> 16);
		path[index++] = (byte) (i >> 24);
	}
	
	private static int append(byte[] path, int offset, int i) {
		path[offset++] = (byte) i;
		path[offset++] = (byte) (i >> 8);
		path[offset++] = (byte) (i >> 16);
		path[offset++] = (byte) (i >> 24);
		return offset;
	}

	@Override
	protected void command(int cmd) {
		extend(1);
		append(cmd);
	}

	/**
	 * Offsets are chained through a local and stored into index once at the end; a move to (1, 2)
	 * writes 12 bytes: 02 00 00 00, then the bits of 1.0f and then those of 2.0f.
	 */
	private void command(int cmd, float x, float y) {
		byte[] path = extend(3);
		int offset = append(path, index, cmd);
		offset = append(path, offset, x);
		offset = append(path, offset, y);
		index = offset;
	}

	private void command(int cmd, float x1, float y1, float x2, float y2) {
		byte[] path = extend(5);
		int offset = append(path, index, cmd);
		offset = append(path, offset, x1);
		offset = append(path, offset, y1);
		offset = append(path, offset, x2);
		offset = append(path, offset, y2);
		index = offset;
	}

	private void command(int cmd, float x1, float y1, float x2, float y2, float x3, float y3) {
		byte[] path = extend(7);
		int offset = append(path, index, cmd);
		offset = append(path, offset, x1);
		offset = append(path, offset, y1);
		offset = append(path, offset, x2);
		offset = append(path, offset, y2);
		offset = append(path, offset, x3);
		offset = append(path, offset, y3);
		index = offset;
	}

	/**
	 * Added to every absolute point, control points included, but not to relative ones, since
	 * translating a whole path leaves its deltas unchanged.
	 */
	private float xOffset;
	private float yOffset;

	public void setOffset(float x, float y) {
		xOffset = x;
		yOffset = y;
	}

	private float applyXOffset(float x) {
		return x + xOffset;
	}
	
	private float applyYOffset(float y) {
		return y + yOffset;
	}
	
	public void move(float x, float y) {
		command(2, applyXOffset(x), applyYOffset(y));
	}

	public void moveRel(float x, float y) {
		command(3, x, y);
	}

	public void line(float x, float y) {
		x = applyXOffset(x);
		y = applyYOffset(y);
		command(4, x, y);
	}

	public void lineRel(float x, float y) {
		command(5, x, y);
	}

	public void quad(float cx, float cy, float x, float y) {
		x = applyXOffset(x);
		y = applyYOffset(y);
		command(6, applyXOffset(cx), applyYOffset(cy), x, y);
	}

	public void quadRel(float cx, float cy, float x, float y) {
		command(7, cx, cy, x, y);
	}

	public void cubic(float cx1, float cy1, float cx2, float cy2, float x, float y) {
		x = applyXOffset(x);
		y = applyYOffset(y);
		command(8, applyXOffset(cx1), applyYOffset(cy1), applyXOffset(cx2), applyYOffset(cy2), x, y);
	}

	public void cubicRel(float cx1, float cy1, float cx2, float cy2, float x, float y) {
		command(9, cx1, cy1, cx2, cy2, x, y);
	}

	/**
	 * The double-to-float cast rounds to the nearest float, so large values lose low digits and
	 * values beyond float range become infinity.
	 */
	@Override
	public void move(double x, double y) {
		move((float) x, (float) y);
	}

	@Override
	public void moveRel(double x, double y) {
		moveRel((float) x, (float) y);
	}

	@Override
	public void line(double x, double y) {
		line((float) x, (float) y);
	}

	@Override
	public void lineRel(double x, double y) {
		lineRel((float) x, (float) y);
	}

	@Override
	public void quad(double cx, double cy, double x, double y) {
		quad((float) cx, (float) cy, (float) x, (float) y);
	}

	@Override
	public void quadRel(double cx, double cy, double x, double y) {
		quadRel((float) cx, (float) cy, (float) x, (float) y);
	}

	@Override
	public void cubic(double cx1, double cy1, double cx2, double cy2, double x, double y) {
		cubic((float) cx1, (float) cy1, (float) cx2, (float) cy2, (float) x, (float) y);
	}

	@Override
	public void cubicRel(double cx1, double cy1, double cx2, double cy2, double x, double y) {
		cubicRel((float) cx1, (float) cy1, (float) cx2, (float) cy2, (float) x, (float) y);
	}
}

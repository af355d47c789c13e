/*
 * Encodes a path into two parallel byte streams for the OpenVG output: one command byte per
 * segment, and little-endian 32-bit float parameters. Each drawing call reserves room through the
 * inherited extend, which appends the command byte and returns the parameter array. The call then
 * writes its coordinates at indexParams and advances it. The double overrides used by the base
 * parser narrow to float and delegate to the public float methods.
 */
package com.bravetor.converter.vectorimage.generator.raw.openvg;

import com.bravetor.converter.vectorimage.Format;

public class PathBufferEncoderFP32 extends PathBufferEncoder {

	@Override
	public Format getFormat() {
		return Format.VG_FP32;
	}

	/**
	 * Writes the float's bit pattern least significant byte first and returns the offset just past
	 * the four bytes; the caller must already have reserved the space.
	 */
	private static int append(byte[] path, int offset, float value) {
		int bits = Float.floatToIntBits(value);
		path[offset++] = (byte) bits;
		path[offset++] = (byte) (bits >> 8);
		path[offset++] = (byte) (bits >> 16);
		path[offset++] = (byte) (bits >> 24);
		return offset;
	}

	/**
	 * Close and other bare commands only add a command byte, since zero fields reserve no
	 * parameter space.
	 */
	@Override
	protected void command(byte cmd) {
		// append element
		extend(cmd, 0);
	}

	private void command(byte cmd, float x, float y) {
		// extend has already stored cmd in the command array, so only the coordinates go into the
		// parameters: a move to (1, 2) adds 1 command byte and 8 parameter bytes.
		byte[] path = extend(cmd, 2);
		int offset = indexParams;
		offset = append(path, offset, x);
		offset = append(path, offset, y);
		// indexParams is advanced only after every write, because extend sized the array from its
		// previous value.
		indexParams = offset;
	}

	private void command(byte cmd, float x1, float y1, float x2, float y2) {
		byte[] path = extend(cmd, 4);
		int offset = indexParams;
		offset = append(path, offset, x1);
		offset = append(path, offset, y1);
		offset = append(path, offset, x2);
		offset = append(path, offset, y2);
		indexParams = offset;
	}

	/**
	 * Six floats (24 parameter bytes): two control points and the end point.
	 */
	private void command(byte cmd, float x1, float y1, float x2, float y2, float x3, float y3) {
		byte[] path = extend(cmd, 6);
		int offset = indexParams;
		offset = append(path, offset, x1);
		offset = append(path, offset, y1);
		offset = append(path, offset, x2);
		offset = append(path, offset, y2);
		offset = append(path, offset, x3);
		offset = append(path, offset, y3);
		indexParams = offset;
	}

	public void move(float x, float y) {
		command(CMD_MOVE, x, y);
	}

	public void moveRel(float x, float y) {
		command(CMD_MOVE_REL, x, y);
	}

	public void line(float x, float y) {
		command(CMD_LINE, x, y);
	}

	public void lineRel(float x, float y) {
		command(CMD_LINE_REL, x, y);
	}

	public void quad(float cx, float cy, float x, float y) {
		command(CMD_QUAD, cx, cy, x, y);
	}

	public void quadRel(float cx, float cy, float x, float y) {
		command(CMD_QUAD_REL, cx, cy, x, y);
	}

	public void cubic(float cx1, float cy1, float cx2, float cy2, float x, float y) {
		command(CMD_CUBIC, cx1, cy1, cx2, cy2, x, y);
	}

	public void cubicRel(float cx1, float cy1, float cx2, float cy2, float x, float y) {
		command(CMD_CUBIC_REL, cx1, cy1, cx2, cy2, x, y);
	}

	@Override
	protected void move(double x, double y) {
		move((float) x, (float) y);
	}

	@Override
	protected void moveRel(double x, double y) {
		moveRel((float) x, (float) y);
	}

	@Override
	protected void line(double x, double y) {
		line((float) x, (float) y);
	}

	@Override
	protected void lineRel(double x, double y) {
		lineRel((float) x, (float) y);
	}

	@Override
	protected void quad(double cx, double cy, double x, double y) {
		quad((float) cx, (float) cy, (float) x, (float) y);
	}

	@Override
	protected void quadRel(double cx, double cy, double x, double y) {
		quadRel((float) cx, (float) cy, (float) x, (float) y);
	}

	@Override
	protected void cubic(double cx1, double cy1, double cx2, double cy2, double x, double y) {
		cubic((float) cx1, (float) cy1, (float) cx2, (float) cy2, (float) x, (float) y);
	}

	@Override
	protected void cubicRel(double cx1, double cy1, double cx2, double cy2, double x, double y) {
		cubicRel((float) cx1, (float) cy1, (float) cx2, (float) cy2, (float) x, (float) y);
	}

}

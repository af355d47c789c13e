/*
 * Encodes a path into a single little-endian byte stream for the VGLite output. Each segment is a
 * 32-bit command word followed by its float coordinates. Every command first grows the inherited
 * path array through extend, which counts the command word as one field, then writes at index and
 * advances it. The double overrides used by the base parser narrow to float and delegate to the
 * public float methods.
 */
package com.bravetor.converter.vectorimage.generator.raw.vglite;

import com.bravetor.converter.vectorimage.Format;

public class PathBufferEncoderFP32 extends PathBufferEncoder {
	@Override
	public Format getFormat() {
		return Format.VG_FP32;
	}

	/**
	 * Writes the float's bit pattern least significant byte first and returns the offset just past
	 * it; floatToIntBits maps every NaN to one canonical pattern.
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
	 * Writes at the inherited index and advances it directly, so the caller must first have
	 * reserved four bytes through extend.
	 */
	private void append(int value) {
		path[index++] = (byte) value;
		path[index++] = (byte) (value >> 8);
		path[index++] = (byte) (value >> 16);
		path[index++] = (byte) (value >> 24);
	}

	/**
	 * Offset-based variant used by the multi-field commands, so that index moves only after all
	 * fields are written.
	 */
	private static int append(byte[] path, int offset, int value) {
		path[offset++] = (byte) value;
		path[offset++] = (byte) (value >> 8);
		path[offset++] = (byte) (value >> 16);
		path[offset++] = (byte) (value >> 24);
		return offset;
	}

	/**
	 * Close and other bare commands take a single 4-byte word with no coordinates.
	 */
	@Override
	protected void command(int cmd) {
		// append element
		extend(1);
		append(cmd);
	}

	private void command(int cmd, float x, float y) {
		// Three fields, the command word plus two coordinates, so a line to (3, 4) adds 12 bytes.
		// The local path shadows the field but refers to the same array that extend just stored.
		byte[] path = extend(3);
		int offset = index;
		offset = append(path, offset, cmd);
		offset = append(path, offset, x);
		offset = append(path, offset, y);
		index = offset;
	}

	private void command(int cmd, float x1, float y1, float x2, float y2) {
		// Five fields (20 bytes): the command word, a control point and the end point.
		byte[] path = extend(5);
		int offset = index;
		offset = append(path, offset, cmd);
		offset = append(path, offset, x1);
		offset = append(path, offset, y1);
		offset = append(path, offset, x2);
		offset = append(path, offset, y2);
		index = offset;
	}

	private void command(int cmd, float x1, float y1, float x2, float y2, float x3, float y3) {
		// Seven fields (28 bytes): the command word, two control points and the end point.
		byte[] path = extend(7);
		int offset = index;
		offset = append(path, offset, cmd);
		offset = append(path, offset, x1);
		offset = append(path, offset, y1);
		offset = append(path, offset, x2);
		offset = append(path, offset, y2);
		offset = append(path, offset, x3);
		offset = append(path, offset, y3);
		index = offset;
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

	/**
	 * The base parser calls these double versions, and the cast to float may round coordinates.
	 */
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

package com.bravetor.converter.vectorimage.generator.raw.nema;

import com.bravetor.converter.vectorimage.Format;

/**
 * A PathBufferEncoderFP32 encodes path commands with 32-bit float parameters for NemaVG.
 */
public class PathBufferEncoderFP32 extends PathBufferEncoder {

	/**
	 * The unit size of this format drives buffer growth in extend and the parameter count written
	 * by PathBuffer.
	 */
	@Override
	public Format getFormat() {
		return Format.VG_FP32;
	}

	private static int append(byte[] path, int offset, float v) {
		// Stores the IEEE 754 bits in little-endian order: 1.0f (0x3F800000) becomes 00 00 80 3F.
		// floatToIntBits collapses every NaN to one bit pattern.
		int i = Float.floatToIntBits(v);
		path[offset++] = (byte) (i);
		path[offset++] = (byte) (i >> 8);
		path[offset++] = (byte) (i >> 16);
		path[offset++] = (byte) (i >> 24);
		return offset;
	}

	@Override
	protected void command(byte cmd) {
		// Zero fields, so only the command byte is added; close uses this.
		extend(cmd, 0);
	}

	private void command(byte cmd, float x, float y) {
		// extend must come first: it records the command and makes room, and indexParams still
		// points at the start of this command's parameters.
		byte[] path = extend(cmd, 2);
		int offset = append(path, indexParams, x);
		offset = append(path, offset, y);
		// Advances by 8 bytes, two floats.
		indexParams = offset;
	}

	private void command(byte cmd, float x1, float y1, float x2, float y2) {
		byte[] path = extend(cmd, 4);
		int offset = append(path, indexParams, x1);
		offset = append(path, offset, y1);
		offset = append(path, offset, x2);
		offset = append(path, offset, y2);
		// Advances by 16 bytes, four floats.
		indexParams = offset;
	}

	private void command(byte cmd, float x1, float y1, float x2, float y2, float x3, float y3) {
		byte[] path = extend(cmd, 6);
		int offset = append(path, indexParams, x1);
		offset = append(path, offset, y1);
		offset = append(path, offset, x2);
		offset = append(path, offset, y2);
		offset = append(path, offset, x3);
		offset = append(path, offset, y3);
		// Advances by 24 bytes, six floats.
		indexParams = offset;
	}

	/**
	 * Encodes the given move command.
	 * @param x
	 *            The x coordinate of the move.
	 * @param y
	 *            The y coordinate of the move.
	 */
	public void move(float x, float y) {
		command(CMD_MOVE, x, y);
	}

	/**
	 * Encodes the given relative move command.
	 * @param x
	 *            The x coordinate of the move.
	 * @param y
	 *            The y coordinate of the move.
	 */
	public void moveRel(float x, float y) {
		// Values are offsets from the previous end point, not absolute coordinates.
		command(CMD_MOVE_REL, x, y);
	}

	/**
	 * Encodes the given line command.
	 * @param x
	 *            The x coordinate of the line.
	 * @param y
	 *            The y coordinate of the line.
	 */
	public void line(float x, float y) {
		command(CMD_LINE, x, y);
	}

	/**
	 * Encodes the given relative line command.
	 * @param x
	 *            The x coordinate of the line.
	 * @param y
	 *            The y coordinate of the line.
	 */
	public void lineRel(float x, float y) {
		command(CMD_LINE_REL, x, y);
	}

	/**
	 * Encodes the given quad command.
	 * @param cx
	 *            The x coordinate of the control.
	 * @param cy
	 *            The y coordinate of the control.
	 * @param x
	 *            The x coordinate of the curve.
	 * @param y
	 *            The y coordinate of the curve.
	 */
	public void quad(float cx, float cy, float x, float y) {
		// Parameter order is control, then end point.
		command(CMD_QUAD, cx, cy, x, y);
	}

	/**
	 * Encodes the given relative quad command.
	 * @param cx
	 *            The x coordinate of the control.
	 * @param cy
	 *            The y coordinate of the control.
	 * @param x
	 *            The x coordinate of the curve.
	 * @param y
	 *            The y coordinate of the curve.
	 */
	public void quadRel(float cx, float cy, float x, float y) {
		command(CMD_QUAD_REL, cx, cy, x, y);
	}

	/**
	 * Encodes the given cubic command.
	 * @param cx1
	 *            The first x coordinate of the control.
	 * @param cy1
	 *            The first y coordinate of the control.
	 * @param cx2
	 *            The second x coordinate of the control.
	 * @param cy2
	 *            The second y coordinate of the control.
	 * @param x
	 *            The x coordinate of the curve.
	 * @param y
	 *            The y coordinate of the curve.
	 */
	public void cubic(float cx1, float cy1, float cx2, float cy2, float x, float y) {
		// Parameter order is first control, second control, then end point.
		command(CMD_CUBIC, cx1, cy1, cx2, cy2, x, y);
	}

	/**
	 * Encodes the given relative cubic command.
	 * @param cx1
	 *            The first x coordinate of the control.
	 * @param cy1
	 *            The first y coordinate of the control.
	 * @param cx2
	 *            The second x coordinate of the control.
	 * @param cy2
	 *            The second y coordinate of the control.
	 * @param x
	 *            The x coordinate of the curve.
	 * @param y
	 *            The y coordinate of the curve.
	 */
	public void cubicRel(float cx1, float cy1, float cx2, float cy2, float x, float y) {
		command(CMD_CUBIC_REL, cx1, cy1, cx2, cy2, x, y);
	}

	@Override
	protected void move(double x, double y) {
		// Narrowing to float keeps about 7 significant digits, and values beyond the float range
		// become infinity; the same holds for every double overload below.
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

/*
 * Serializes path commands into a byte buffer as 32-bit signed values, four bytes each, least
 * significant first. The public int methods map each drawing operation to an opcode from 2 to 9
 * and call a command overload sized for zero, two, four or six coordinates. The protected double
 * overrides truncate to int and forward to those methods. The one-value command writes through the
 * shared path and index fields, while the other overloads work on a local index and store it back
 * at the end.
 */
package com.bravetor.converter.vectorimage.generator.raw.vglite;

import com.bravetor.converter.vectorimage.Format;

/**
 * {@link PathBuffer} encoder for {@code int} format data.
 */
public class PathBufferEncoderS32 extends PathBufferEncoder {

	@Override
	public Format getFormat() {
		return Format.VG_S32;
	}

	/**
	 * Writes through the instance fields and advances this.index by four, so it relies on extend
	 * having been called for this slot.
	 */
	private void append(int i) {
		path[index++] = (byte) i;
		path[index++] = (byte) (i >> 8);
		path[index++] = (byte) (i >> 16);
		path[index++] = (byte) (i >> 24);
	}

	/**
	 * Takes the array and offset explicitly and returns the offset after the four bytes, so
	 * callers can chain writes on local variables; for i = 0x01020304 it writes 04, 03, 02, 01.
	 */
	private static int append(byte[] path, int index, int i) {
		path[index++] = (byte) i;
		path[index++] = (byte) (i >> 8);
		path[index++] = (byte) (i >> 16);
		path[index++] = (byte) (i >> 24);
		return index;
	}

	@Override
	protected void command(int cmd) {
		// The array returned by extend is not kept here; append(int) reads the path field instead.
		extend(1);

		append(cmd);
	}

	protected void command(int cmd, int x, int y) {
		// Three four-byte slots for the command, x and y, 12 bytes in all.
		byte[] path = extend(3);
		int index = this.index;

		index = append(path, index, cmd);
		index = append(path, index, x);
		index = append(path, index, y);

		this.index = index;
	}

	protected void command(int cmd, int x1, int y1, int x2, int y2) {
		byte[] path = extend(5);
		int index = this.index;

		index = append(path, index, cmd);
		index = append(path, index, x1);
		index = append(path, index, y1);
		index = append(path, index, x2);
		index = append(path, index, y2);

		this.index = index;
	}

	protected void command(int cmd, int x1, int y1, int x2, int y2, int x3, int y3) {
		byte[] path = extend(7);
		int index = this.index;

		index = append(path, index, cmd);
		index = append(path, index, x1);
		index = append(path, index, y1);
		index = append(path, index, x2);
		index = append(path, index, y2);
		index = append(path, index, x3);
		index = append(path, index, y3);

		this.index = index;
	}

	public void move(int x, int y) {
		command(2, x, y);
	}

	public void moveRel(int x, int y) {
		command(3, x, y);
	}

	public void line(int x, int y) {
		command(4, x, y);
	}

	public void lineRel(int x, int y) {
		command(5, x, y);
	}

	public void quad(int cx, int cy, int x, int y) {
		command(6, cx, cy, x, y);
	}

	public void quadRel(int cx, int cy, int x, int y) {
		command(7, cx, cy, x, y);
	}

	public void cubic(int cx1, int cy1, int cx2, int cy2, int x, int y) {
		command(8, cx1, cy1, cx2, cy2, x, y);
	}

	public void cubicRel(int cx1, int cy1, int cx2, int cy2, int x, int y) {
		command(9, cx1, cy1, cx2, cy2, x, y);
	}

	@Override
	protected void move(double x, double y) {
		// Casting truncates toward zero and clamps to the int range, so -3.7 becomes -3 and 1e10
		// becomes Integer.MAX_VALUE.
		move((int) x, (int) y);
	}

	@Override
	protected void moveRel(double x, double y) {
		moveRel((int) x, (int) y);
	}

	@Override
	protected void line(double x, double y) {
		line((int) x, (int) y);
	}

	@Override
	protected void lineRel(double x, double y) {
		lineRel((int) x, (int) y);
	}

	@Override
	protected void quad(double cx, double cy, double x, double y) {
		quad((int) cx, (int) cy, (int) x, (int) y);
	}

	@Override
	protected void quadRel(double cx, double cy, double x, double y) {
		quadRel((int) cx, (int) cy, (int) x, (int) y);
	}

	@Override
	protected void cubic(double cx1, double cy1, double cx2, double cy2, double x, double y) {
		cubic((int) cx1, (int) cy1, (int) cx2, (int) cy2, (int) x, (int) y);
	}

	@Override
	protected void cubicRel(double cx1, double cy1, double cx2, double cy2, double x, double y) {
		cubicRel((int) cx1, (int) cy1, (int) cx2, (int) cy2, (int) x, (int) y);
	}

}

/*
 * Serializes path commands into a byte buffer with one signed byte per value, the most compact of
 * the encoders. Each public byte method pairs a drawing operation with an opcode from 2 to 9 and
 * calls a command overload. That overload reserves room with extend, writes the opcode and its
 * coordinates in order, and stores the advanced index. The protected double overrides narrow their
 * arguments to byte before forwarding, so coordinates outside -128 to 127 wrap around.
 */
package com.bravetor.converter.vectorimage.generator.raw.vglite;

import com.bravetor.converter.vectorimage.Format;

/**
 * {@link PathBuffer} encoder for {@code byte} format data.
 */
public class PathBufferEncoderS8 extends PathBufferEncoder {

	@Override
	public Format getFormat() {
		return Format.VG_S8;
	}

	@Override
	protected void command(int cmd) {
		byte[] path = extend(1);
		int index = this.index;

		// Only the low eight bits of the opcode are kept.
		path[index++] = (byte) cmd;

		this.index = index;
	}

	protected void command(int cmd, byte x, byte y) {
		// At one byte per value, three slots are exactly three bytes: opcode, x and y.
		byte[] path = extend(3);
		int index = this.index;

		path[index++] = (byte) cmd;
		path[index++] = x;
		path[index++] = y;

		this.index = index;
	}

	protected void command(int cmd, byte x1, byte y1, byte x2, byte y2) {
		byte[] path = extend(5);
		int index = this.index;

		path[index++] = (byte) cmd;
		path[index++] = x1;
		path[index++] = y1;
		path[index++] = x2;
		path[index++] = y2;

		this.index = index;
	}

	protected void command(int cmd, byte x1, byte y1, byte x2, byte y2, byte x3, byte y3) {
		byte[] path = extend(7);
		int index = this.index;

		path[index++] = (byte) cmd;
		path[index++] = x1;
		path[index++] = y1;
		path[index++] = x2;
		path[index++] = y2;
		path[index++] = x3;
		path[index++] = y3;

		this.index = index;
	}

	public void move(byte x, byte y) {
		command(2, x, y);
	}

	public void moveRel(byte x, byte y) {
		command(3, x, y);
	}

	public void line(byte x, byte y) {
		command(4, x, y);
	}

	public void lineRel(byte x, byte y) {
		command(5, x, y);
	}

	public void quad(byte cx, byte cy, byte x, byte y) {
		command(6, cx, cy, x, y);
	}

	public void quadRel(byte cx, byte cy, byte x, byte y) {
		command(7, cx, cy, x, y);
	}

	public void cubic(byte cx1, byte cy1, byte cx2, byte cy2, byte x, byte y) {
		command(8, cx1, cy1, cx2, cy2, x, y);
	}

	public void cubicRel(byte cx1, byte cy1, byte cx2, byte cy2, byte x, byte y) {
		command(9, cx1, cy1, cx2, cy2, x, y);
	}

	@Override
	protected void move(double x, double y) {
		// The narrowing goes through int first and then keeps the low eight bits, so 100.6 becomes
		// 100, 200.0 becomes -56 and -1.5 becomes -1.
		move((byte) x, (byte) y);
	}

	@Override
	protected void moveRel(double x, double y) {
		moveRel((byte) x, (byte) y);
	}

	@Override
	protected void line(double x, double y) {
		line((byte) x, (byte) y);
	}

	@Override
	protected void lineRel(double x, double y) {
		lineRel((byte) x, (byte) y);
	}

	@Override
	protected void quad(double cx, double cy, double x, double y) {
		quad((byte) cx, (byte) cy, (byte) x, (byte) y);
	}

	@Override
	protected void quadRel(double cx, double cy, double x, double y) {
		quadRel((byte) cx, (byte) cy, (byte) x, (byte) y);
	}

	@Override
	protected void cubic(double cx1, double cy1, double cx2, double cy2, double x, double y) {
		cubic((byte) cx1, (byte) cy1, (byte) cx2, (byte) cy2, (byte) x, (byte) y);
	}

	@Override
	protected void cubicRel(double cx1, double cy1, double cx2, double cy2, double x, double y) {
		cubicRel((byte) cx1, (byte) cy1, (byte) cx2, (byte) cy2, (byte) x, (byte) y);
	}

}

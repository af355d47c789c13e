/*
 * Serializes path commands into a byte buffer as 16-bit signed values, each stored in two bytes
 * with the least significant byte first. Each public drawing method passes a fixed opcode from 2
 * to 9 to one of the command overloads; absolute forms use even opcodes and relative forms odd
 * ones. Each overload reserves room through the inherited extend, writes from the current index
 * and then stores the advanced index back. The protected double overrides narrow their arguments
 * to short and forward to the public methods, so both entry points end in the same encoding.
 */
package com.bravetor.converter.vectorimage.generator.raw.vglite;

import com.bravetor.converter.vectorimage.Format;

/**
 * {@link PathBuffer} encoder for {@code short int} format data.
 */
public class PathBufferEncoderS16 extends PathBufferEncoder {

	@Override
	public Format getFormat() {
		return Format.VG_S16;
	}

	@Override
	protected void command(int cmd) {
		// The count given to extend is the number of two-byte slots written below, here only the
		// command.
		byte[] path = extend(1);
		int index = this.index;

		path[index++] = (byte) cmd;
		// The command fills a whole 16-bit slot, so its high byte is written as zero and every
		// value in the record stays two bytes wide.
		path[index++] = 0;

		// Writing the local index back commits the record, and the next command starts from here.
		this.index = index;
	}

	protected void command(int cmd, short x, short y) {
		byte[] path = extend(3);
		int index = this.index;

		path[index++] = (byte) cmd;
		path[index++] = 0;
		// Little-endian order: x = 0x1234 is stored as 0x34 then 0x12, and x = -2 as 0xFE then
		// 0xFF.
		path[index++] = (byte) x;
		path[index++] = (byte) (x >> 8);
		path[index++] = (byte) y;
		path[index++] = (byte) (y >> 8);

		this.index = index;
	}

	protected void command(int cmd, short x1, short y1, short x2, short y2) {
		// Five slots: the command plus two coordinate pairs, 10 bytes in all.
		byte[] path = extend(5);
		int index = this.index;

		path[index++] = (byte) cmd;
		path[index++] = 0;
		path[index++] = (byte) x1;
		path[index++] = (byte) (x1 >> 8);
		path[index++] = (byte) y1;
		path[index++] = (byte) (y1 >> 8);
		path[index++] = (byte) x2;
		path[index++] = (byte) (x2 >> 8);
		path[index++] = (byte) y2;
		path[index++] = (byte) (y2 >> 8);

		this.index = index;
	}

	protected void command(int cmd, short x1, short y1, short x2, short y2, short x3, short y3) {
		// Seven slots: the command plus three coordinate pairs, 14 bytes in all.
		byte[] path = extend(7);
		int index = this.index;

		path[index++] = (byte) cmd;
		path[index++] = 0;
		path[index++] = (byte) x1;
		path[index++] = (byte) (x1 >> 8);
		path[index++] = (byte) y1;
		path[index++] = (byte) (y1 >> 8);
		path[index++] = (byte) x2;
		path[index++] = (byte) (x2 >> 8);
		path[index++] = (byte) y2;
		path[index++] = (byte) (y2 >> 8);
		path[index++] = (byte) x3;
		path[index++] = (byte) (x3 >> 8);
		path[index++] = (byte) y3;
		path[index++] = (byte) (y3 >> 8);

		this.index = index;
	}

	public void move(short x, short y) {
		command(2, x, y);
	}

	public void moveRel(short x, short y) {
		command(3, x, y);
	}

	public void line(short x, short y) {
		command(4, x, y);
	}

	public void lineRel(short x, short y) {
		command(5, x, y);
	}

	public void quad(short cx, short cy, short x, short y) {
		command(6, cx, cy, x, y);
	}

	public void quadRel(short cx, short cy, short x, short y) {
		command(7, cx, cy, x, y);
	}

	public void cubic(short cx1, short cy1, short cx2, short cy2, short x, short y) {
		command(8, cx1, cy1, cx2, cy2, x, y);
	}

	public void cubicRel(short cx1, short cy1, short cx2, short cy2, short x, short y) {
		command(9, cx1, cy1, cx2, cy2, x, y);
	}

	@Override
	protected void move(double x, double y) {
		// The cast truncates toward zero and then keeps the low 16 bits, so 12.9 becomes 12 and
		// 40000.0 becomes -25536.
		move((short) x, (short) y);
	}

	@Override
	protected void moveRel(double x, double y) {
		moveRel((short) x, (short) y);
	}

	@Override
	protected void line(double x, double y) {
		line((short) x, (short) y);
	}

	@Override
	protected void lineRel(double x, double y) {
		lineRel((short) x, (short) y);
	}

	@Override
	protected void quad(double cx, double cy, double x, double y) {
		quad((short) cx, (short) cy, (short) x, (short) y);
	}

	@Override
	protected void quadRel(double cx, double cy, double x, double y) {
		quadRel((short) cx, (short) cy, (short) x, (short) y);
	}

	@Override
	protected void cubic(double cx1, double cy1, double cx2, double cy2, double x, double y) {
		cubic((short) cx1, (short) cy1, (short) cx2, (short) cy2, (short) x, (short) y);
	}

	@Override
	protected void cubicRel(double cx1, double cy1, double cx2, double cy2, double x, double y) {
		cubicRel((short) cx1, (short) cy1, (short) cx2, (short) cy2, (short) x, (short) y);
	}
}

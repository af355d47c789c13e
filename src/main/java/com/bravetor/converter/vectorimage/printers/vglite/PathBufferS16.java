/*
 * Encodes path commands into a byte buffer using 16-bit signed coordinates written low byte first.
 * The double overrides narrow to short and forward to the short methods. Those methods add the
 * offsets from setOffset to absolute points only, then pass the command code and coordinates to a
 * command overload. Each overload requests room from extend for the command plus its coordinates,
 * copies index into a local, writes the bytes, then stores the advanced position back.
 */
package com.bravetor.converter.vectorimage.printers.vglite;

import com.bravetor.converter.vectorimage.Format;

public class PathBufferS16 extends PathBufferBase {

	@Override
	public Format getFormat() {
		return Format.VG_LITE_S16;
	}

	/**
	 * The command takes two bytes, its code and a zero pad, so every value in this format has the
	 * same 16-bit width; command 2 alone would write 02 00.
	 */
	@Override
	protected void command(int cmd) {
		byte[] path = extend(1);
		int index = this.index;
		path[index++] = (byte) cmd;
		path[index++] = 0;
		this.index = index;
	}

	/**
	 * A move to (-2, 300) writes 02 00 FE FF 2C 01: the code, the pad, then each short with its
	 * low byte first.
	 */
	protected void command(int cmd, short x, short y) {
		byte[] path = extend(3);
		int index = this.index;
		path[index++] = (byte) cmd;
		path[index++] = 0;
		path[index++] = (byte) x;
		path[index++] = (byte) (x >> 8);
		path[index++] = (byte) y;
		path[index++] = (byte) (y >> 8);
		this.index = index;
	}

	protected void command(int cmd, short x1, short y1, short x2, short y2) {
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

	/**
	 * Applied only by the absolute methods; relative deltas are written as given because
	 * translating the path does not change them.
	 */
	private short xOffset;
	private short yOffset;

	public void setOffset(short x, short y) {
		xOffset = x;
		yOffset = y;
	}

	/**
	 * The sum is cast back to short and wraps, so 30000 plus an offset of 10000 gives -25536.
	 */
	private short applyXOffset(short x) {
		return (short) (x + xOffset);
	}
	
	private short applyYOffset(short y) {
		return (short) (y + yOffset);
	}
	
	public void move(short x, short y) {
		command(2, applyXOffset(x), applyYOffset(y));
	}

	public void moveRel(short x, short y) {
		command(3, x, y);
	}

	public void line(short x, short y) {
		x = applyXOffset(x);
		y = applyYOffset(y);
		command(4, x, y);
	}

	public void lineRel(short x, short y) {
		command(5, x, y);
	}

	public void quad(short cx, short cy, short x, short y) {
		x = applyXOffset(x);
		y = applyYOffset(y);
		command(6, applyXOffset(cx), applyYOffset(cy), x, y);
	}

	public void quadRel(short cx, short cy, short x, short y) {
		command(7, cx, cy, x, y);
	}

	public void cubic(short cx1, short cy1, short cx2, short cy2, short x, short y) {
		x = applyXOffset(x);
		y = applyYOffset(y);
		command(8, applyXOffset(cx1), applyYOffset(cy1), applyXOffset(cx2), applyYOffset(cy2), x, y);
	}

	public void cubicRel(short cx1, short cy1, short cx2, short cy2, short x, short y) {
		command(9, cx1, cy1, cx2, cy2, x, y);
	}

	/**
	 * Casting double to short goes through int first, so 2.7 becomes 2 and 40000.0 wraps to
	 * -25536.
	 */
	@Override
	public void move(double x, double y) {
		move((short) x, (short) y);
	}

	@Override
	public void moveRel(double x, double y) {
		moveRel((short) x, (short) y);
	}

	@Override
	public void line(double x, double y) {
		line((short) x, (short) y);
	}

	@Override
	public void lineRel(double x, double y) {
		lineRel((short) x, (short) y);
	}

	@Override
	public void quad(double cx, double cy, double x, double y) {
		quad((short) cx, (short) cy, (short) x, (short) y);
	}

	@Override
	public void quadRel(double cx, double cy, double x, double y) {
		quadRel((short) cx, (short) cy, (short) x, (short) y);
	}

	@Override
	public void cubic(double cx1, double cy1, double cx2, double cy2, double x, double y) {
		cubic((short) cx1, (short) cy1, (short) cx2, (short) cy2, (short) x, (short) y);
	}

	@Override
	public void cubicRel(double cx1, double cy1, double cx2, double cy2, double x, double y) {
		cubicRel((short) cx1, (short) cy1, (short) cx2, (short) cy2, (short) x, (short) y);
	}
}

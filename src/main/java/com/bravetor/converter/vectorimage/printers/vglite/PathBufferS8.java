/*
 * Encodes path commands into a byte buffer using one signed byte for the command code and one for
 * each coordinate. The double overrides narrow to byte and forward to the byte methods. Those
 * methods add the offsets from setOffset to absolute points only, then call a command overload
 * that reserves room with extend and writes the values in order. Coordinates outside -128 to 127
 * cannot be represented and wrap.
 */
package com.bravetor.converter.vectorimage.printers.vglite;

import com.bravetor.converter.vectorimage.Format;

public class PathBufferS8 extends PathBufferBase {

	@Override
	public Format getFormat() {
		return Format.VG_LITE_S8;
	}

	@Override
	protected void command(int cmd) {
		byte[] path = extend(1);
		int index = this.index;
		path[index++] = (byte) cmd;
		this.index = index;
	}

	/**
	 * A move to (5, -3) writes three bytes, 02 05 FD, matching the count passed to extend.
	 */
	protected void command(int cmd, byte x, byte y) {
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

	/**
	 * Used only by the absolute methods; relative deltas are written unchanged.
	 */
	private byte xOffset;
	private byte yOffset;

	public void setOffset(byte x, byte y) {
		xOffset = x;
		yOffset = y;
	}

	/**
	 * The sum wraps to a byte, so 100 plus an offset of 50 gives -106.
	 */
	private byte applyXOffset(byte x) {
		return (byte) (x + xOffset);
	}
	
	private byte applyYOffset(byte y) {
		return (byte) (y + yOffset);
	}
	
	public void move(byte x, byte y) {
		command(2, applyXOffset(x), applyYOffset(y));
	}

	public void moveRel(byte x, byte y) {
		command(3, x, y);
	}

	public void line(byte x, byte y) {
		x = applyXOffset(x);
		y = applyYOffset(y);
		command(4, x, y);
	}

	public void lineRel(byte x, byte y) {
		command(5, x, y);
	}

	public void quad(byte cx, byte cy, byte x, byte y) {
		x = applyXOffset(x);
		y = applyYOffset(y);
		command(6, applyXOffset(cx), applyYOffset(cy), x, y);
	}

	public void quadRel(byte cx, byte cy, byte x, byte y) {
		command(7, cx, cy, x, y);
	}

	/**
	 * The end point is offset into the parameters first and the control points inline, so all six
	 * coordinates get the same offset.
	 */
	public void cubic(byte cx1, byte cy1, byte cx2, byte cy2, byte x, byte y) {
		x = applyXOffset(x);
		y = applyYOffset(y);
		command(8, applyXOffset(cx1), applyYOffset(cy1), applyXOffset(cx2), applyYOffset(cy2), x, y);
	}

	public void cubicRel(byte cx1, byte cy1, byte cx2, byte cy2, byte x, byte y) {
		command(9, cx1, cy1, cx2, cy2, x, y);
	}

	/**
	 * Casting double to byte passes through int, so 200.0 becomes -56 and 3.9 becomes 3.
	 */
	@Override
	public void move(double x, double y) {
		move((byte) x, (byte) y);
	}

	@Override
	public void moveRel(double x, double y) {
		moveRel((byte) x, (byte) y);
	}

	@Override
	public void line(double x, double y) {
		line((byte) x, (byte) y);
	}

	@Override
	public void lineRel(double x, double y) {
		lineRel((byte) x, (byte) y);
	}

	@Override
	public void quad(double cx, double cy, double x, double y) {
		quad((byte) cx, (byte) cy, (byte) x, (byte) y);
	}

	@Override
	public void quadRel(double cx, double cy, double x, double y) {
		quadRel((byte) cx, (byte) cy, (byte) x, (byte) y);
	}

	@Override
	public void cubic(double cx1, double cy1, double cx2, double cy2, double x, double y) {
		cubic((byte) cx1, (byte) cy1, (byte) cx2, (byte) cy2, (byte) x, (byte) y);
	}

	@Override
	public void cubicRel(double cx1, double cy1, double cx2, double cy2, double x, double y) {
		cubicRel((byte) cx1, (byte) cy1, (byte) cx2, (byte) cy2, (byte) x, (byte) y);
	}
}

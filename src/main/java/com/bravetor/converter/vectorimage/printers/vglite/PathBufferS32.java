/*
 * Encodes path commands into a byte buffer, storing the command code and every coordinate as a
 * 32-bit signed integer, low byte first. The double overrides truncate to int and forward to the
 * int methods. Those methods add the offsets from setOffset to absolute points only, then call a
 * command overload. Each overload asks extend for room for the command plus its coordinates,
 * writes them through the chained static append, and stores the final offset back into index.
 */
package com.bravetor.converter.vectorimage.printers.vglite;

import com.bravetor.converter.vectorimage.Format;

public class PathBufferS32 extends PathBufferBase {

	@Override
	public Format getFormat() {
		return Format.VG_LITE_S32;
	}

	/**
	 * Writes into the field path at index and advances index, relying on extend to have grown path
	 * first.
	 */
	private void append(int i) {
		path[index++] = (byte) i;
		path[index++] = (byte) (i >> 8);
		path[index++] = (byte) (i >> 16);
		path[index++] = (byte) (i >> 24);
	}
	
	/**
	 * Returns the offset just past the four bytes so calls can chain; 300 is written as 2C 01 00
	 * 00.
	 */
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
	 * A call with command 4 and point (1, -1) writes 04 00 00 00, 01 00 00 00, FF FF FF FF: twelve
	 * bytes for the three values given to extend.
	 */
	protected void command(int cmd, int x, int y) {
		byte[] path = extend(3);
		int offset = append(path, index, cmd);
		offset = append(path, offset, x);
		offset = append(path, offset, y);
		index = offset;
	}

	protected void command(int cmd, int x1, int y1, int x2, int y2) {
		byte[] path = extend(5);
		int offset = append(path, index, cmd);
		offset = append(path, offset, x1);
		offset = append(path, offset, y1);
		offset = append(path, offset, x2);
		offset = append(path, offset, y2);
		index = offset;
	}

	protected void command(int cmd, int x1, int y1, int x2, int y2, int x3, int y3) {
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
	 * Added with plain int arithmetic, which wraps silently on overflow; only the absolute
	 * commands use them.
	 */
	private int xOffset;
	private int yOffset;

	public void setOffset(int x, int y) {
		xOffset = x;
		yOffset = y;
	}

	private int applyXOffset(int x) {
		return x + xOffset;
	}
	
	private int applyYOffset(int y) {
		return y + yOffset;
	}
	
	public void move(int x, int y) {
		command(2, applyXOffset(x), applyYOffset(y));
	}

	public void moveRel(int x, int y) {
		command(3, x, y);
	}

	public void line(int x, int y) {
		x = applyXOffset(x);
		y = applyYOffset(y);
		command(4, x, y);
	}

	public void lineRel(int x, int y) {
		command(5, x, y);
	}

	public void quad(int cx, int cy, int x, int y) {
		x = applyXOffset(x);
		y = applyYOffset(y);
		command(6, applyXOffset(cx), applyYOffset(cy), x, y);
	}

	public void quadRel(int cx, int cy, int x, int y) {
		command(7, cx, cy, x, y);
	}

	public void cubic(int cx1, int cy1, int cx2, int cy2, int x, int y) {
		x = applyXOffset(x);
		y = applyYOffset(y);
		command(8, applyXOffset(cx1), applyYOffset(cy1), applyXOffset(cx2), applyYOffset(cy2), x, y);
	}

	public void cubicRel(int cx1, int cy1, int cx2, int cy2, int x, int y) {
		command(9, cx1, cy1, cx2, cy2, x, y);
	}

	/**
	 * The cast truncates toward zero, so -2.7 becomes -2 and NaN becomes 0, while values past the
	 * int range clamp to its limits.
	 */
	@Override
	public void move(double x, double y) {
		move((int) x, (int) y);
	}

	@Override
	public void moveRel(double x, double y) {
		moveRel((int) x, (int) y);
	}

	@Override
	public void line(double x, double y) {
		line((int) x, (int) y);
	}

	@Override
	public void lineRel(double x, double y) {
		lineRel((int) x, (int) y);
	}

	@Override
	public void quad(double cx, double cy, double x, double y) {
		quad((int) cx, (int) cy, (int) x, (int) y);
	}

	@Override
	public void quadRel(double cx, double cy, double x, double y) {
		quadRel((int) cx, (int) cy, (int) x, (int) y);
	}

	@Override
	public void cubic(double cx1, double cy1, double cx2, double cy2, double x, double y) {
		cubic((int) cx1, (int) cy1, (int) cx2, (int) cy2, (int) x, (int) y);
	}

	@Override
	public void cubicRel(double cx1, double cy1, double cx2, double cy2, double x, double y) {
		cubicRel((int) cx1, (int) cy1, (int) cx2, (int) cy2, (int) x, (int) y);
	}
}

/*
 * Abstract byte buffer for encoding a vector path in a fixed numeric format. Subclasses supply the
 * format and the per-command encoding, and call extend to make room before writing. index marks
 * the end of the written bytes, while close and reset manage the closed flag.
 */
package com.bravetor.converter.vectorimage.printers.vglite;

import com.bravetor.converter.vectorimage.Format;

@SuppressWarnings("javadoc")
public abstract class PathBufferBase {

	// command constants
	protected static final int CMD_CLOSE = 0;
	protected static final int CMD_MOVE = 2;
	protected static final int CMD_MOVE_REL = 3;
	protected static final int CMD_LINE = 4;
	protected static final int CMD_LINE_REL = 5;
	protected static final int CMD_QUAD = 6;
	protected static final int CMD_QUAD_REL = 7;
	protected static final int CMD_CUBIC = 8;
	protected static final int CMD_CUBIC_REL = 9;

	// buffer
	private static final int CHUNK_SIZE = 20;
	/**
	 * Count of bytes written so far, which is also the next write position.
	 */
	int index;
	byte[] path;
	boolean closed;

	public PathBufferBase() {
		this.path = new byte[CHUNK_SIZE];
		this.index = 0;
		this.closed = false;
	}

	/**
	 * Returns the whole backing array, which may end with unused bytes; only the first getLength
	 * bytes are valid.
	 */
	public byte[] getPath() {
		return path;
	}

	public int getLength() {
		return this.index;
	}

	/**
	 * Grows by one chunk of 20 bytes and copies only the written bytes into the new array.
	 */
	protected byte[] extend() {
		byte[] newPath = new byte[this.path.length + CHUNK_SIZE];
		System.arraycopy(this.path, 0, newPath, 0, this.index);
		this.path = newPath;
		return newPath;
	}

	/**
	 * E.g. with a 20-byte array, index 12 and a unit size of 4, three fields need 12 bytes but
	 * only 8 are free, so one chunk is added.
	 */
	protected byte[] extend(int nbFields) {
		// grow by chunks until nbFields units of the format fit after the index
		while ((path.length - this.index) < (nbFields * getFormat().getUnitSize())) {
			this.extend();
		}

		return this.path;
	}

	public abstract Format getFormat();

	protected abstract void command(int cmd);

	public boolean isClosed() {
		return closed;
	}

	public void close() {
		command(CMD_CLOSE);
		closed = true;
	}

	/**
	 * Rewinds without shrinking or clearing the array, so old bytes past index remain but are
	 * ignored.
	 */
	public void reset() {
		this.index = 0;
		this.closed = false;
	}

	public abstract void move(double x, double y);

	public abstract void moveRel(double x, double y);

	public abstract void line(double x, double y);

	public abstract void lineRel(double x, double y);

	public abstract void quad(double x1, double y1, double x2, double y2);

	public abstract void quadRel(double x1, double y1, double x2, double y2);

	public abstract void cubic(double x1, double y1, double x2, double y2, double x3, double y3);

	public abstract void cubicRel(double x1, double y1, double x2, double y2, double x3, double y3);
}

package com.bravetor.converter.vectorimage.generator.raw.vglite;

import com.bravetor.converter.vectorimage.generator.raw.AbstractPathBufferEncoder;

/**
 * Convert an svg path into a VGLite path buffer.
 *
 */
public abstract class PathBufferEncoder extends AbstractPathBufferEncoder {
	// null-terminate the path
	protected static final int CMD_CLOSE = 0;

	// move cursor to
	protected static final int CMD_MOVE = 2;
	protected static final int CMD_MOVE_REL = 3;

	// draw line up to coordinate
	protected static final int CMD_LINE = 4;
	protected static final int CMD_LINE_REL = 5;

	// quadric
	protected static final int CMD_QUAD = 6;
	/**
	 * Relative codes are the absolute ones plus one. The quad and cubic codes differ from the
	 * OpenVG encoder's 10 to 13.
	 */
	protected static final int CMD_QUAD_REL = 7;

	// cubic
	protected static final int CMD_CUBIC = 8;
	protected static final int CMD_CUBIC_REL = 9;

	// allocation chunk for the path (in bytes)
	private static final int CHUNK_SIZE = 20;

	/**
	 * Store the encoded path of the current encoded path.
	 */
	protected byte[] path;

	/**
	 * Store the current index of the current encoded path segment
	 */
	protected int index; // next element to fill.

	private boolean closed;

	@Override
	public void run(String pathName, String pathData) {
		// Each run() starts with a fresh buffer, so a reused encoder carries nothing over.
		path = new byte[CHUNK_SIZE];
		index = 0;
		closed = false;
		super.run(pathName, pathData);
	}

	/**
	 * @return the encoded path
	 */
	public byte[] getPath() {
		return path;
	}

	/**
	 * @return the number of byte encoded, i.e. the useful number of byte
	 *         in <code>getPath()</code>.
	 */
	public int getLength() {
		return index;
	}

	/**
	 * Replace the path by a new array with a size of
	 * <code>(path.length + CHUNK_SIZE)</code> holding the
	 * <code>index</code> first bytes of the previous path.
	 *
	 * @return the extended array
	 */
	protected byte[] extend() {
		// Only the first index bytes are copied, and the rest of the new array stays zero.
		byte[] newPath = new byte[path.length + CHUNK_SIZE];
		System.arraycopy(path, 0, newPath, 0, index);
		path = newPath;
		return newPath;
	}

	/**
	 * Internally extend the byte array
	 *
	 * @param nbFields the number of fields(float, int...) to append.
	 * @return the extended array
	 */
	protected byte[] extend(int nbFields) {
		// Loops because one 20-byte chunk may not fit a 7-field command, which takes 28 bytes with
		// FP32.
		while (path.length - index < nbFields * getFormat().getUnitSize()) {
			path = extend();
		}

		return path;
	}

	/*
	 * We implement the command in each subclass to be able to
	 * efficiently append the data with minimum mal-allocation of large
	 * arrays
	 */

	protected abstract void command(int cmd);

	/**
	 * @return whether the path has been closed
	 */
	public boolean isClosed() {
		return closed;
	}

	@Override
	protected void close() {
		// Close is encoded as a command with no coordinates.
		command(CMD_CLOSE);
		closed = true;
	}

	/**
	 * Reset the path position (to drop and generate the data multiple
	 * times).
	 */
	public void reset() {
		index = 0;
		closed = false;
	}
}

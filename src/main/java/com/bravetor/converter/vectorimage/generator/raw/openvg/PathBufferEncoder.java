package com.bravetor.converter.vectorimage.generator.raw.openvg;

import com.bravetor.converter.vectorimage.generator.raw.AbstractPathBufferEncoder;

/**
 * Convert an svg path into an nema path that can be drawn by
 * <code>nema_vg_draw_path()</code>.
 *
 */
public abstract class PathBufferEncoder extends AbstractPathBufferEncoder {

	// null-terminate the path
	protected static final byte CMD_CLOSE = 0;

	// move cursor to
	protected static final byte CMD_MOVE = 2;
	/**
	 * Each relative command code is its absolute code plus one.
	 */
	protected static final byte CMD_MOVE_REL = 3;

	// draw line up to coordinate
	protected static final byte CMD_LINE = 4;
	protected static final byte CMD_LINE_REL = 5;

	// quadric
	protected static final byte CMD_QUAD = 10;
	protected static final byte CMD_QUAD_REL = 11;

	// cubic
	protected static final byte CMD_CUBIC = 12;
	protected static final byte CMD_CUBIC_REL = 13;

	// allocation chunk for the path arrays (in bytes)
	private static final int CHUNK_SIZE = 20;

	/**
	 * Store parameters of commands for the path.
	 */
	private byte[] pathParams;

	/**
	 * Store the current index for pathParams.
	 */
	protected int indexParams;

	/**
	 * Store the current index for pathCommands.
	 */
	private int indexCommands;

	/**
	 * Store command for the path.
	 */
	private byte[] pathCommands;

	/**
	 * Set only by close(). Cleared by run() and reset().
	 */
	private boolean closed;

	@Override
	public void run(String pathName, String pathData) {
		// Each run() starts from fresh arrays, so a reused encoder carries nothing over from an
		// earlier path.
		pathParams = new byte[CHUNK_SIZE];
		pathCommands = new byte[CHUNK_SIZE];
		indexParams = 0;
		indexCommands = 0;
		closed = false;
		super.run(pathName, pathData);
	}

	/**
	 * @return the encoded path parameters
	 */
	public byte[] getPathParams() {
		return pathParams;
	}

	/**
	 * @return the encoded path commands
	 */
	public byte[] getPathCommands() {
		return pathCommands;
	}

	/**
	 * @return the number of byte encoded for path parameters, i.e. the
	 *         useful number of byte in <code>getPathParams()</code>.
	 */
	public int getParamsLength() {
		return indexParams;
	}

	/**
	 * @return the number of byte encoded for commands, i.e. the useful
	 *         number of byte in <code>getPathCommands()</code>.
	 */
	public int getCommandLength() {
		return indexCommands;
	}

	/**
	 * Create a new array and copy n first elements of the given one
	 *
	 * @param previousPath the array
	 * @param n the numbers of elements to copy
	 * @return the extended array
	 */
	private byte[] extend(byte[] previousPath, int n) {
		// Grows by one chunk only, so callers loop until there is enough free space. Bytes past n
		// stay zero.
		byte[] newPath = new byte[previousPath.length + CHUNK_SIZE];
		System.arraycopy(previousPath, 0, newPath, 0, n);
		return newPath;
	}

	/**
	 * Extend the internal arrays to have enough space for
	 * <code>nbFields</code> parameter fields and one command, then append
	 * the command. The parameters index is not shifted.
	 *
	 * @param cmd the command to append.
	 * @param nbFields the number of fields (float, int...) to append.
	 * @return the parameters array
	 */
	protected byte[] extend(byte cmd, int nbFields) {
		// Params need nbFields units of room, and a command always takes one byte. Only the
		// command index moves here; the caller writes params at indexParams and advances it
		// afterwards.
		while (pathParams.length - indexParams < (nbFields * getFormat().getUnitSize())) {
			pathParams = extend(pathParams, indexParams);
		}

		while (pathCommands.length - indexCommands < 1) {
			pathCommands = extend(pathCommands, indexCommands);
		}

		pathCommands[indexCommands++] = cmd;

		// The array may have been replaced, so callers must write into this returned array and not
		// into one fetched before the call.
		return pathParams;
	}

	/*
	 * We implement the command in each subclass to be able to
	 * efficiently append the data with minimum mal-allocation of large
	 * arrays
	 */

	protected abstract void command(byte cmd);

	/**
	 * @return whether the path has been closed
	 */
	public boolean isClosed() {
		return closed;
	}

	@Override
	protected void close() {
		// Close adds a command byte with no parameters.
		command(CMD_CLOSE);
		closed = true;
	}

	/**
	 * Reset the path position (to drop and generate the data multiple
	 * times).
	 */
	public void reset() {
		indexParams = 0;
		indexCommands = 0;
		closed = false;
	}
}

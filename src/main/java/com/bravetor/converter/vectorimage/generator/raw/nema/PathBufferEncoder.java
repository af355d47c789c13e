package com.bravetor.converter.vectorimage.generator.raw.nema;

import com.bravetor.converter.vectorimage.generator.raw.AbstractPathBufferEncoder;

/**
 * Defines a PathBufferEncoder.
 */
public abstract class PathBufferEncoder extends AbstractPathBufferEncoder {

	/**
	 * Defines a close command in PathBufferEncoder.
	 */
	protected static final byte CMD_CLOSE = 0;
	/**
	 * Defines a move command in PathBufferEncoder.
	 */
	protected static final byte CMD_MOVE = 1;
	/**
	 * Defines a relative move command in PathBufferEncoder.
	 */
	protected static final byte CMD_MOVE_REL = 17;
	/**
	 * Defines a line command in PathBufferEncoder.
	 */
	protected static final byte CMD_LINE = 2;
	/**
	 * Defines a relative line command in PathBufferEncoder.
	 */
	protected static final byte CMD_LINE_REL = 18;
	/**
	 * Defines a quad command in PathBufferEncoder.
	 */
	protected static final byte CMD_QUAD = 5;
	/**
	 * Defines a relative quad command in PathBufferEncoder.
	 */
	protected static final byte CMD_QUAD_REL = 21;
	/**
	 * Defines a cubic command in PathBufferEncoder.
	 */
	protected static final byte CMD_CUBIC = 6;
	/**
	 * Defines a relative cubic command in PathBufferEncoder.
	 */
	protected static final byte CMD_CUBIC_REL = 22;

	/**
	 * Byte index of the next free parameter slot; subclasses write at this index in the array
	 * returned by extend, then advance it.
	 */
	protected int indexParams;
	private int indexCommands;
	private byte[] pathParams;
	private byte[] pathCommands;
	private boolean closed;

	/**
	 * Both buffers start at this many bytes and grow by this many bytes each step.
	 */
	private static final int CHUNK_SIZE = 20;

	@Override
	public void run(String pathName, String pathData) {
		// New arrays on every run, so arrays returned earlier by the getters still hold the
		// previous path.
		this.pathParams = new byte[CHUNK_SIZE];
		this.pathCommands = new byte[CHUNK_SIZE];
		indexParams = 0;
		indexCommands = 0;
		closed = false;
		super.run(pathName, pathData);
	}

	/**
	 * Gets the path parameters.
	 * @return The path parameters.
	 */
	public byte[] getPathParams() {
		// The array may be longer than getParamsLength; only that many leading bytes are
		// meaningful.
		return pathParams;
	}

	/**
	 * Gets the path commands.
	 * @return The path commands.
	 */
	public byte[] getPathCommands() {
		// Only the first getCommandLength bytes are meaningful.
		return pathCommands;
	}

	/**
	 * Gets the parameters length.
	 * @return The parameters length.
	 */
	public int getParamsLength() {
		return indexParams;
	}

	/**
	 * Gets the commands length.
	 * @return The commands length.
	 */
	public int getCommandLength() {
		return indexCommands;
	}

	private byte[] extend(byte[] previousPath, int index) {
		byte[] newPath = new byte[previousPath.length + CHUNK_SIZE];
		// Only the first index bytes are copied; the new tail is zero.
		System.arraycopy(previousPath, 0, newPath, 0, index);
		return newPath;
	}

	/**
	 * @param cmd
	 *            The command.
	 * @param nbFields
	 *            The number of fields of the command.
	 * @return The path parameters.
	 */
	protected byte[] extend(byte cmd, int nbFields) {
		// Grows until nbFields values of the format's unit size fit. Six FP32 fields need 24
		// bytes, so an empty 20-byte array grows once, to 40.
		while (pathParams.length - indexParams < nbFields * getFormat().getUnitSize()) {
			pathParams = extend(pathParams, indexParams);
		}

		while (pathCommands.length - indexCommands < 1) {
			pathCommands = extend(pathCommands, indexCommands);
		}

		// The command byte is recorded here, before its parameters are written, so callers must
		// write those at indexParams afterwards.
		pathCommands[indexCommands++] = cmd;

		// The returned array may be a new one, so callers must write into it rather than into an
		// earlier reference.
		return pathParams;
	}

	/**
	 * Encodes the given command.
	 * @param cmd
	 *            The command to encode.
	 */
	protected abstract void command(byte cmd);

	/**
	 * @return true, if the path is closed.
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
	 * Reset the object.
	 */
	public void reset() {
		indexParams = 0;
		indexCommands = 0;
		closed = false;
	}
}

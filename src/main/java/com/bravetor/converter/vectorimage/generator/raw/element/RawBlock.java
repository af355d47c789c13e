package com.bravetor.converter.vectorimage.generator.raw.element;

import com.bravetor.converter.vectorimage.Logger;
import com.bravetor.converter.vectorimage.generator.raw.LittleEndianDataOutputStream;

import java.io.IOException;

/**
 * Block of IR stream.
 */
public abstract class RawBlock {

	/**
	 * Stays 0 until encode runs. Blocks that write another block's offset depend on that block
	 * being encoded first.
	 */
	private int offset;

	/**
	 * Shared by all blocks. Each increase must be paired with a decrease, since decreasing an
	 * empty string throws.
	 */
	private static String debugGroupShift = "\t";

	/**
	 * Returns the amount of bytes needed for the current block.
	 *
	 * @return Block encoded size in bytes
	 */
	public abstract int getEncodedSize();

	/**
	 * Encodes the current block.
	 *
	 * <b> Must be the first line of an overriding function</b>: <code>super.encode(buffer)</code>
	 *
	 * @param buffer buffer used to encode.
	 * @throws IOException Indicates that the VectorImage can't be written.
	 */
	public void encode(LittleEndianDataOutputStream buffer) throws IOException {
		// Taken from the stream before any byte of this block is written.
		this.offset = buffer.getOffset();
		if (Logger.logEnabled(3)) {
			Logger.logDebugString("[0x" + Integer.toHexString(this.offset) + "]" + debugGroupShift + this.getClass().getSimpleName());
		}
	}

	/**
	 * Get block offset in AHDS section; relative to the beginning of data section.
	 *
	 * @return block offset.
	 */
	public int getOffset() {
		return this.offset;	
	}

	/**
	 * Debug function shift all the logs in a group block to visualize Block sequence.
	 *
	 * @param inc shift increment or decrement.
	 */
	protected static void debugUpdateBlockShift(boolean inc) {
		if(inc) {
			debugGroupShift+='\t';
		}else {
			// Throws if called more often than the increment branch.
			debugGroupShift = debugGroupShift.substring(0, debugGroupShift.length()-1);
		}
	}
}

package com.bravetor.converter.vectorimage.generator.raw.element;

import com.bravetor.converter.vectorimage.generator.raw.LittleEndianDataOutputStream;
import com.bravetor.converter.vectorimage.generator.raw.RawUtils;

import java.io.IOException;

/**
 * Base representation of an element in the customized queue.
 * <p>
 * A block can be linked to this successor. The successor is not necessarily the next in a container (e.g. the draw
 * commands in the {@link RawGroupTransform}).
 */
public abstract class RawQueueBlock extends RawBlock {

	/**
	 * Kind values are written as a byte into the output, so renumbering them changes the encoded
	 * format.
	 */
	public static final int KIND_LAST = 0;
	public static final int KIND_PATH_COLOR = 1;
	public static final int KIND_PATH_GRADIENT = 2;
	public static final int KIND_GROUP_TRANSFORM = 3;
	public static final int KIND_GROUP_ANIMATE = 4;
	public static final int KIND_GROUP_END = 5;
	public static final int KIND_PATH_COLOR_ANIMATE = 6;
	public static final int KIND_PATH_GRADIENT_ANIMATE = 7;

	/**
	 * This is null until setNextElement is called.
	 */
	private RawQueueBlock next;

	/**
	 * {@linkplain #getKind() kind}.
	 */
	@Override
	public int getEncodedSize() {
		// This is the one byte for the kind written in encode.
		return 1;
	}

	/**
	 * Set the next element in the queue. The successor is not necessarily the next in a container (e.g. the draw
	 * commands in the {@link RawGroupTransform}).
	 */
	public void setNextElement(RawQueueBlock next) {
		this.next = next;
	}

	/**
	 * Return the next element in the queue. The successor is not necessarily the next in a container (e.g. the draw
	 * commands in the {@link RawGroupTransform}).
	 */
	public RawQueueBlock getNextElement() {
		return this.next;
	}
	
	/**
	 * Return the kind of the block. (one of the KIND_* enume values).
	 */
	protected abstract byte getKind();

	@Override
	public void encode(LittleEndianDataOutputStream buffer) throws IOException {
		super.encode(buffer);
		buffer.writeByte(getKind());
	}

	/**
	 * this method writes the aligned size of the block in the buffer at the current position.
	 */
	protected void encodeBlockSize(LittleEndianDataOutputStream buffer) throws IOException {
		// writeChar keeps only 16 bits, so an aligned size above 65535 does not fit.
		buffer.writeChar(RawUtils.align32(getEncodedSize()));
	}
}

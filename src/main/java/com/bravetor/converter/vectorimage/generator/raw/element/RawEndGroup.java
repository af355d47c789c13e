/*
 * Closes a group in the queue with kind 0x5, dropping one tab of debug indentation that the
 * group's opening block added.
 */
package com.bravetor.converter.vectorimage.generator.raw.element;

import com.bravetor.converter.vectorimage.generator.raw.LittleEndianDataOutputStream;

import java.io.IOException;

/**
 * End of a group.
 */
public class RawEndGroup extends RawQueueBlock {

	@Override
	protected byte getKind() {
		return 0x5;
	}

	@Override
	public void encode(LittleEndianDataOutputStream buffer) throws IOException {
		debugUpdateBlockShift(false);
		super.encode(buffer);
	}

}

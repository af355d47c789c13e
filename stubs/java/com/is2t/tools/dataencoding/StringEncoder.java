/*
 * Stand-in for the platform maker's string encoder (com.is2t.tools.dataencoding.StringEncoder), used by the NLS
 * generator to write the strings of its dictionaries. It writes each string in modified UTF-8 after its 2-byte length
 * (DataOutput.writeUTF).
 */
package com.is2t.tools.dataencoding;

import java.io.DataOutput;
import java.io.IOException;

public class StringEncoder {

	/**
	 * Writes one string.
	 *
	 * @param string
	 *            the string to write.
	 * @param output
	 *            where to write it.
	 * @throws IOException
	 *             if the output fails, or if the encoded string is longer than 65535 bytes.
	 */
	public void encode(String string, DataOutput output) throws IOException {
		output.writeUTF(string);
	}
}

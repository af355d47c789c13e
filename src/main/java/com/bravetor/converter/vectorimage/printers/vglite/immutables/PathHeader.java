/*
 * Serializes a path's 24-byte header in little-endian order: a 16-bit data length, a 16-bit data
 * offset, a format byte, then four float bounds. The data offset always equals the header size, so
 * the path data is expected immediately after it. The offsets are fixed constants, so the return
 * value of each append helper goes unused.
 */
package com.bravetor.converter.vectorimage.printers.vglite.immutables;

import com.bravetor.converter.vectorimage.printers.vglite.PathBufferBase;

/**
 * Describe the path format used for .immutables files.
 */
public class PathHeader {

	private static final int OFFSET_DATA_SIZE = 0;
	private static final int OFFSET_DATA_OFFSET = 2;
	private static final int OFFSET_FORMAT = 4;
	/**
	 * Bytes 5 to 7 stay zero as padding. The bounds are stored in the order xmin, xmax, ymin,
	 * ymax, not min-point then max-point.
	 */
	private static final int OFFSET_BOUNDS_XMIN = 8;
	private static final int OFFSET_BOUNDS_XMAX = 12;
	private static final int OFFSET_BOUNDS_YMIN = 16;
	private static final int OFFSET_BOUNDS_YMAX = 20;
	private static final int HEADER_SIZE = 24;

	public static byte[] getHeader(PathBufferBase pathBuffer, double minX, double minY, double maxX, double maxY) {
		byte[] header = new byte[HEADER_SIZE];
		// data size
		int size = pathBuffer.getLength();
		// The char cast keeps only the low 16 bits of the length. For example, 70000 is stored as
		// 4464.
		append(header, OFFSET_DATA_SIZE, (char) size);
		// data offset
		append(header, OFFSET_DATA_OFFSET, (char) HEADER_SIZE);
		// format
		append(header, OFFSET_FORMAT, (byte) pathBuffer.getFormat().ordinal());
		// bounds
		append(header, OFFSET_BOUNDS_XMIN, (float) minX);
		append(header, OFFSET_BOUNDS_XMAX, (float) maxX);
		append(header, OFFSET_BOUNDS_YMIN, (float) minY);
		append(header, OFFSET_BOUNDS_YMAX, (float) maxY);
		return header;
	}

	/**
	 * Writes the float's IEEE bits least significant byte first and returns the offset just past
	 * them.
	 */
	private static int append(byte[] path, int offset, float f) {
		int i = Float.floatToIntBits(f);
		path[offset++] = (byte) i;
		path[offset++] = (byte) (i >> 8);
		path[offset++] = (byte) (i >> 16);
		path[offset++] = (byte) (i >> 24);
		return offset;
	}

	private static int append(byte[] path, int offset, char c) {
		path[offset++] = (byte) c;
		path[offset++] = (byte) (c >> 8);
		return offset;
	}

	private static int append(byte[] path, int offset, byte b) {
		path[offset++] = b;
		return offset;
	}
}

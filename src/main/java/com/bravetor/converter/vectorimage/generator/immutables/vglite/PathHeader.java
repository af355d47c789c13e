package com.bravetor.converter.vectorimage.generator.immutables.vglite;

import com.bravetor.converter.vectorimage.generator.raw.vglite.PathBufferEncoder;

/**
 * Builds the binary header of an encoded path: data size, data offset, data
 * format and bounds.
 *
 */
public class PathHeader {

	/**
	 * Layout, little-endian: data size (2 bytes) at 0, data offset (2) at 2, format (1) at 4,
	 * bytes 5 to 7 left zero, then the float bounds at 8, 12, 16 and 20. That gives HEADER_SIZE
	 * 24, which is also the data offset written.
	 */
	private static final int OFFSET_DATA_SIZE = 0;
	private static final int OFFSET_DATA_OFFSET = OFFSET_DATA_SIZE + 2;
	private static final int OFFSET_FORMAT = OFFSET_DATA_OFFSET + 2;
	private static final int OFFSET_BOUNDS_XMIN = 4 + OFFSET_FORMAT;
	private static final int OFFSET_BOUNDS_XMAX = 4 + OFFSET_BOUNDS_XMIN;
	private static final int OFFSET_BOUNDS_YMIN = 4 + OFFSET_BOUNDS_XMAX;
	private static final int OFFSET_BOUNDS_YMAX = 4 + OFFSET_BOUNDS_YMIN;
	private static final int HEADER_SIZE = OFFSET_BOUNDS_YMAX + 4;

	/**
	 * Creates the path header
	 * 
	 * @param pathBuffer
	 * @param minX
	 * @param minY
	 * @param maxX
	 * @param maxY
	 * @return
	 */public static byte[] getHeader(PathBufferEncoder pathBuffer, double minX, double minY, double maxX, double maxY) {
		// Bounds are stored as xmin, xmax, ymin, ymax, although the parameters arrive as minX,
		// minY, maxX, maxY.
		byte[] header = new byte[HEADER_SIZE];
		/* path header */
		// data Size
		int size = pathBuffer.getLength();
		// The char cast keeps only the low 16 bits, so a length of 70000 is written as 4464.
		append(header, OFFSET_DATA_SIZE, (char) size);
		// data start offset
		append(header, OFFSET_DATA_OFFSET, (char) HEADER_SIZE);
		// data format
		byte format = (byte) pathBuffer.getFormat().ordinal();
		// The format is written as its enum ordinal, so reordering the constants of that enum
		// changes the encoded byte.
		append(header, OFFSET_FORMAT, format);
		// bound min x
		append(header, OFFSET_BOUNDS_XMIN, (float)minX);
		// bound max x
		append(header, OFFSET_BOUNDS_XMAX, (float)maxX);
		// bound min y
		append(header, OFFSET_BOUNDS_YMIN, (float)minY);
		// bound max y
		append(header, OFFSET_BOUNDS_YMAX, (float)maxY);

		return header;
	}

    private static int append(byte[] path, int offset, float f) {
        // Writes the IEEE 754 bits of f, lowest byte first.
        int i = Float.floatToIntBits(f);
        path[offset++] = (byte) (i);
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

package com.bravetor.converter.vectorimage.generator.raw.element;

import com.bravetor.converter.vectorimage.generator.raw.LittleEndianDataOutputStream;
import com.bravetor.converter.vectorimage.generator.raw.RawUtils;
import com.bravetor.converter.vectorimage.vg.VGPath;
import com.bravetor.converter.vectorimage.vg.VGPathSegment;

import java.io.IOException;
import java.util.List;

public class RawPathInterpolator extends RawBlock {
	private final short[] endTimeRatio;
	private final float[] startX;
	private final float[] startY;

	/**
	 * Generate the interpolator data based on the segments.
	 */
	public RawPathInterpolator(List<VGPathSegment> segments, boolean xy) {
		int size = segments.size();
		// The arrays hold one start point per segment plus the end point of the last segment. This
		// needs at least one segment, since get(size - 1) fails on an empty list.
		short[] localEndTimeRatio = new short[size + 1]; // n + 1 (for conversion to linear list)
		float[] localStartX = new float[size + 1];
		float[] localStartY = new float[size + 1];

		// the loop stores the start of each segment: the end of the last segment
		// is added in the last part of this function
		for (int segmentId = 0; segmentId < size; segmentId ++) {
			VGPathSegment segment = segments.get(segmentId);
			localEndTimeRatio[segmentId] = segment.getEndShort();
			localStartX[segmentId] = segment.getX0();
			localStartY[segmentId] = segment.getY0();
		}

		// special case for the last segment
		VGPathSegment segment = segments.get(size - 1);
		// The extra entry repeats the last segment's end ratio and stores its end point.
		localEndTimeRatio[size] = segment.getEndShort();
		localStartX[size] = segment.getX1();
		localStartY[size] = segment.getY1();

		this.endTimeRatio = localEndTimeRatio;
		// When xy is false, only the Y values are kept, in startX, and startY is empty, so one
		// coordinate column is encoded.
		this.startX = xy ? localStartX : localStartY;
		this.startY = xy ? localStartY : new float[0];
	}

	/**
	 * Return the identifier of the path data of the given path.
	 */
	public static String getPathDataIdentifier(VGPath path) {
		return path.getPathData();
	}

	@Override
	public int getEncodedSize() {
		// 4 bytes for the count, the shorts rounded up by align32, then 4 bytes per float. For 3
		// segments with xy, that is 4 + align32(8) + 16 + 16.
		return 4 + RawUtils.align32(this.endTimeRatio.length * 2) + 4 * this.startX.length + 4 * this.startY.length;
	}

	@Override
	public void encode(LittleEndianDataOutputStream buffer) throws IOException {
		super.encode(buffer);
		buffer.writeInt(this.endTimeRatio.length);
		for (short s : this.endTimeRatio) {
			buffer.writeShort(s);
		}
		// Padding after the shorts makes the floats start where the align32 term in getEncodedSize
		// expects.
		RawUtils.addPadding(buffer);
		for (float s : this.startX) {
			buffer.writeFloat(s);
		}
		for (float s : this.startY) {
			buffer.writeFloat(s);
		}
	}

}

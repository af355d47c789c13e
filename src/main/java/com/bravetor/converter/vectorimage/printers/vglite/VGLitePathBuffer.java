/*
 * Parses one SVG path string into VGLite commands, replays them into a path buffer chosen by the
 * format, and records the bounding box of the points it sees. The constructor does all the work.
 * It picks the buffer, parses the string and logs coordinates that do not fit an integer format.
 * It then hands each command to the matching method, which updates the bounds and the pen position
 * before writing to the buffer. Callers read the result through the getters.
 */
package com.bravetor.converter.vectorimage.printers.vglite;

import com.bravetor.converter.vectorimage.Format;
import com.bravetor.converter.vectorimage.Logger;

/**
 * Converts SVG path data into a VGLite path buffer of the selected format, tracking the path bounds.
 */
public class VGLitePathBuffer {
	protected PathBufferBase pb;
	/**
	 * Pen position, needed to turn relative points into absolute ones for the bounds.
	 */
	protected double currentX = 0;
	protected double currentY = 0;
	/**
	 * Bounds start inverted so the first point sets both ends; with no points they keep these
	 * values, with min above max.
	 */
	protected double minX = Integer.MAX_VALUE;
	protected double maxX = Integer.MIN_VALUE;
	protected double minY = Integer.MAX_VALUE;
	protected double maxY = Integer.MIN_VALUE;
	private final Format format;

	public VGLitePathBuffer(final String pathName, final String pathData, final Format format) {
		final PathBufferBase pb1;
		// format must be set before getPathBufferBase, which switches on it.
		this.format = format;
		pb1 = getPathBufferBase();

		this.pb = pb1;

		VGLitePathParser pathParser = new VGLitePathParser();
		pathParser.parsePathFromSVG(pathName, pathData);

		// This step only logs out-of-range values; the conversion carries on either way.
		checkFormat(pathParser.getPaths());

		for (VGLitePath path : pathParser.getPaths()) {
			for (VGLiteCommandBase cmd : path) {
				// Commands of any other type are skipped without notice.
				if (cmd instanceof VGLiteMoveTo) {
					moveTo((VGLiteMoveTo) cmd);
				} else if (cmd instanceof VGLiteLineTo) {
					lineTo((VGLiteLineTo) cmd);
				} else if (cmd instanceof VGLiteQuadTo) {
					quadTo((VGLiteQuadTo) cmd);
				} else if (cmd instanceof VGLiteCubicTo) {
					cubicTo((VGLiteCubicTo) cmd);
				} else if (cmd instanceof VGLiteClose) {
					close((VGLiteClose) cmd);
				}
			}
		}
	}

	public PathBufferBase getBuffer() {
		return this.pb;
	}

	public double getMinX() {
		return this.minX;
	}

	public double getMinY() {
		return this.minY;
	}

	public double getMaxX() {
		return this.maxX;
	}

	public double getMaxY() {
		return this.maxY;
	}

	/**
	 * Bounds include the control points of curves, so the box can be larger than the drawn curve.
	 * Every relative point is offset from the pen position at the start of the command, which is
	 * why callers run this before updateCurrent.
	 */
	protected void updateMinMax(final VGLiteCommandBase cmd) {
		final boolean relative = cmd.isRelative();
		for (VGLitePoint vgPoint : cmd) {
			updateMinMax(relative, vgPoint.getX(), vgPoint.getY());
		}
	}

	private void updateMinMax(final boolean relative, double x, double y) {
		if (relative) {
			// For example, with the pen at (10,10), the relative point (5,-3) bounds (15,7).
			x += this.currentX;
			y += this.currentY;
		}
		this.minX = Math.min(this.minX, x);
		this.maxX = Math.max(this.maxX, x);
		this.minY = Math.min(this.minY, y);
		this.maxY = Math.max(this.maxY, y);
	}

	protected void updateCurrent(final boolean relative, double x, double y) {
		if (relative) {
			// Relative moves accumulate: a pen at (10,10) plus (5,-3) moves to (15,7).
			this.currentX += x;
			this.currentY += y;
		} else {
			this.currentX = x;
			this.currentY = y;
		}
	}

	public void moveTo(final VGLiteMoveTo cmd) {
		final boolean relative = cmd.isRelative();
		updateMinMax(cmd);

		final VGLitePoint vgPoint = cmd.get(0);
		// Called after updateMinMax; swapping the two would offset relative bounds twice.
		updateCurrent(relative, vgPoint.getX(), vgPoint.getY());
		if (relative) {
			this.pb.moveRel((float) vgPoint.getX(), (float) vgPoint.getY());
		} else {
			this.pb.move((float) vgPoint.getX(), (float) vgPoint.getY());
		}
	}

	public void lineTo(final VGLiteLineTo cmd) {
		final boolean relative = cmd.isRelative();
		updateMinMax(cmd);

		final VGLitePoint vgPoint = cmd.get(0);
		updateCurrent(relative, vgPoint.getX(), vgPoint.getY());
		if (relative) {
			this.pb.lineRel((float) vgPoint.getX(), (float) vgPoint.getY());
		} else {
			this.pb.line((float) vgPoint.getX(), (float) vgPoint.getY());
		}
	}

	public void quadTo(final VGLiteQuadTo cmd) {
		final boolean relative = cmd.isRelative();
		updateMinMax(cmd);

		// The end point is index 1 and the control point index 0; only the end point moves the
		// pen.
		final VGLitePoint vgPoint = cmd.get(1);
		updateCurrent(relative, vgPoint.getX(), vgPoint.getY());

		final VGLitePoint vgControl = cmd.get(0);
		if (relative) {
			this.pb.quadRel((float) vgControl.getX(), (float) vgControl.getY(), (float) vgPoint.getX(),
					(float) vgPoint.getY());
		} else {
			this.pb.quad((float) vgControl.getX(), (float) vgControl.getY(), (float) vgPoint.getX(),
					(float) vgPoint.getY());
		}
	}

	public void cubicTo(final VGLiteCubicTo cmd) {
		final boolean relative = cmd.isRelative();
		updateMinMax(cmd);

		// The end point sits at index 2, after the two control points.
		final VGLitePoint vgPoint = cmd.get(2);
		updateCurrent(relative, vgPoint.getX(), vgPoint.getY());

		final VGLitePoint vgControl1 = cmd.get(0);
		final VGLitePoint vgControl2 = cmd.get(1);
		if (relative) {

			this.pb.cubicRel((float) vgControl1.getX(), (float) vgControl1.getY(), (float) vgControl2.getX(),
					(float) vgControl2.getY(), (float) vgPoint.getX(), (float) vgPoint.getY());
		} else {

			this.pb.cubic((float) vgControl1.getX(), (float) vgControl1.getY(), (float) vgControl2.getX(),
					(float) vgControl2.getY(), (float) vgPoint.getX(), (float) vgPoint.getY());
		}
	}

	public void close(final VGLiteClose cmd) {
		this.pb.close();
	}

	private PathBufferBase getPathBufferBase() {
		// FP32 and any format not listed fall back to the floating-point buffer.
		switch (this.format) {
		case VG_LITE_S8:
			return new PathBufferS8();
		case VG_LITE_S16:
			return new PathBufferS16();
		case VG_LITE_S32:
			return new PathBufferS32();
		case VG_LITE_FP32:
		default:
			return new PathBufferFP32();
		}
	}

	// Logs every coordinate outside the range of the integer formats; FP32 is not checked.
	private void checkFormat(Iterable<VGLitePath> vgLitePathIterable) {
		// Checked range is -2^(n-1) to 2^(n-1)-1, e.g. S8 -128..127, S16 -32768..32767. Points are checked as stored,
		// so relative offsets are compared without adding the pen position.
		double min = 0, max = 0;
		switch (this.format) {
		case VG_LITE_S8:
			min = -Math.pow(2, 7);
			max = Math.pow(2, 7) - 1;
			break;
		case VG_LITE_S16:
			min = -Math.pow(2, 15);
			max = Math.pow(2, 15) - 1;
			break;
		case VG_LITE_S32:
			min = -Math.pow(2, 31);
			max = Math.pow(2, 31) - 1;
			break;
		case VG_LITE_FP32:
		default:
			return;
		}

		for (VGLitePath path : vgLitePathIterable) {
			for (VGLiteCommandBase cmd : path) {
				for (VGLitePoint vgPoint : cmd) {
					// Each axis is checked and logged on its own, so a point out of range on both
					// axes logs twice.
					if (vgPoint.getX() < min || vgPoint.getX() > max) {
						Logger.logErrString("Coordinate " + vgPoint.getX()
								+ " does not fit the selected format. Coordinates value must be between " + min
								+ " and " + max);
					}
					if (vgPoint.getY() < min || vgPoint.getY() > max) {
						Logger.logErrString("Coordinate " + vgPoint.getY()
								+ " does not fit the selected format. Coordinates value must be between " + min
								+ " and " + max);
					}
				}
			}
		}

	}

}

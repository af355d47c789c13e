package com.bravetor.converter.vectorimage.printers.vglite;

import com.bravetor.converter.vectorimage.Logger;

import java.util.ArrayList;
import java.util.List;

import org.apache.batik.parser.ParseException;
import org.apache.batik.parser.PathHandler;
import org.apache.batik.parser.PathParser;

/**
 * A class to only parse a path expressed as a SVG string.
 */
public class VGLitePathParser {
	private final PathParser pp;
	private final List<VGLitePath> paths;

	/**
	 * Create a VGLitePathParser object without path.
	 */
	public VGLitePathParser() {
		pp = new PathParser();
		paths = new ArrayList<>();
	}

	/**
	 * Add a path to the current list of paths.
	 * 
	 * @param path a path
	 */
	public void addPath(VGLitePath path) {
		paths.add(path);
	}

	/**
	 * Convert a SVG expression to a list of path commands described with VGLite.
	 * 
	 * @param id   id to associate the path to
	 * @param path string containing an SVG description of a path
	 */
	public void parsePathFromSVG(String id, String path) {
		pp.setPathHandler(new MyPathHandler(id));
		try {
			pp.parse(path);
		} catch (ParseException e) {
			// A path may contain a 'c' used as separator: remove it and parse again
			path = path.replaceAll("c\\s+", "");
			pp.parse(path);
		}
	}

	public Iterable<VGLitePath> getPaths() {
		return this.paths;
	}

	/**
	 * Class that handles each command parsed in a path.
	 */
	class MyPathHandler implements PathHandler {
		/**
		 * pos always holds the absolute current point, even after relative commands, so smooth
		 * curves and H/V lines can be derived from it; ctrl holds the last absolute control point.
		 */
		private final String id;
		private VGLitePath currentPath;
		private VGLitePoint ctrl;
		private VGLitePoint pos;
		// Start point of the current subpath, and the pos objects left by the last cubic and
		// quadratic commands: every command that moves the pen gives pos a new object.
		private VGLitePoint start;
		private VGLitePoint cubicEnd;
		private VGLitePoint quadEnd;

		/**
		 * Class that defines method to handle each command in an SVG path.
		 * 
		 * @param id id to identify the path
		 */
		public MyPathHandler(String id) {
			this.id = id;
		}

		@Override
		public void startPath() throws ParseException {
			pos = new VGLitePoint(0, 0);
			start = pos;
			currentPath = new VGLitePath(id);
		}

		@Override
		public void endPath() throws ParseException {
			// A close command is appended to every path, whether or not the SVG string ended with
			// z, which is why closePath adds nothing.
			currentPath.add(new VGLiteClose());
			addPath(currentPath);
		}

		@Override
		public void arcAbs(float rx, float ry, float xAxisRotation, boolean largeArcFlag, boolean sweepFlag, float x,
				float y) throws ParseException {
			// Arcs emit no command and leave pos unchanged.
			Logger.logWarnString(
					"Unsupported absolute arc in paths. It must be converted to a curve, refer to the documentation for more information.");
		}

		@Override
		public void arcRel(float rx, float ry, float xAxisRotation, boolean largeArcFlag, boolean sweepFlag, float x,
				float y) throws ParseException {
			Logger.logWarnString(
					"Unsupported relative arc in paths. It must be converted to a curve, refer to the documentation for more information.");
		}

		@Override
		public void closePath() throws ParseException {
			// Nothing is added, but the pen goes back to the start of the subpath.
			pos = start;
		}

		@Override
		public void curvetoCubicAbs(float x1, float y1, float x2, float y2, float x, float y) throws ParseException {
			VGLitePoint c1Abs = new VGLitePoint(x1, y1);
			VGLitePoint c2Abs = new VGLitePoint(x2, y2);
			VGLitePoint dstAbs = new VGLitePoint(x, y);
			currentPath.add(new VGLiteCubicTo(c1Abs, c2Abs, dstAbs, false));
			ctrl = c2Abs;
			pos = dstAbs;
			cubicEnd = pos;
		}

		@Override
		public void curvetoCubicRel(float x1, float y1, float x2, float y2, float x, float y) throws ParseException {
			VGLitePoint c1Rel = new VGLitePoint(x1, y1);
			VGLitePoint c2Rel = new VGLitePoint(x2, y2);
			VGLitePoint dstRel = new VGLitePoint(x, y);
			currentPath.add(new VGLiteCubicTo(c1Rel, c2Rel, dstRel, true));
			// The relative command is emitted as given, but ctrl and pos are kept absolute: pos
			// (10,10) with c2 (5,0) gives ctrl (15,10).
			ctrl = pos.add(c2Rel);
			pos = pos.add(dstRel);
			cubicEnd = pos;
		}

		@Override
		public void curvetoCubicSmoothAbs(float x2, float y2, float x, float y) throws ParseException {
			// Reflect the previous control point about pos: pos (10,10) and ctrl (8,6) give
			// (12,14). Without a cubic just before, the first control point is pos.
			VGLitePoint c1Abs = pos == cubicEnd ? pos.mul(2).sub(ctrl) : pos;
			VGLitePoint c2Abs = new VGLitePoint(x2, y2);
			VGLitePoint dstAbs = new VGLitePoint(x, y);
			currentPath.add(new VGLiteCubicTo(c1Abs, c2Abs, dstAbs, false));
			ctrl = c2Abs;
			pos = dstAbs;
			cubicEnd = pos;
		}

		@Override
		public void curvetoCubicSmoothRel(float x2, float y2, float x, float y) throws ParseException {
			// Relative to pos the reflection is pos - ctrl: with the same numbers that is (2,4),
			// and pos + (2,4) is the absolute (12,14).
			VGLitePoint c1Rel = pos == cubicEnd ? pos.sub(ctrl) : new VGLitePoint(0, 0);
			VGLitePoint c2Rel = new VGLitePoint(x2, y2);
			VGLitePoint dstRel = new VGLitePoint(x, y);
			currentPath.add(new VGLiteCubicTo(c1Rel, c2Rel, dstRel, true));
			ctrl = pos.add(c2Rel);
			pos = pos.add(dstRel);
			cubicEnd = pos;
		}

		@Override
		public void curvetoQuadraticAbs(float x1, float y1, float x, float y) throws ParseException {
			VGLitePoint ctrlAbs = new VGLitePoint(x1, y1);
			VGLitePoint dstAbs = new VGLitePoint(x, y);
			currentPath.add(new VGLiteQuadTo(ctrlAbs, dstAbs, false));
			ctrl = ctrlAbs;
			pos = dstAbs;
			quadEnd = pos;
		}

		@Override
		public void curvetoQuadraticRel(float x1, float y1, float x, float y) throws ParseException {
			VGLitePoint ctrlRel = new VGLitePoint(x1, y1);
			VGLitePoint dstRel = new VGLitePoint(x, y);
			currentPath.add(new VGLiteQuadTo(ctrlRel, dstRel, true));
			ctrl = pos.add(ctrlRel);
			pos = pos.add(dstRel);
			quadEnd = pos;
		}

		@Override
		public void curvetoQuadraticSmoothAbs(float x, float y) throws ParseException {
			// Same reflection as the smooth cubic; the reflected point becomes ctrl for a
			// following smooth quad. Without a quad just before, the control point is pos.
			VGLitePoint ctrlAbs = pos == quadEnd ? pos.mul(2).sub(ctrl) : pos;
			VGLitePoint dstAbs = new VGLitePoint(x, y);
			currentPath.add(new VGLiteQuadTo(ctrlAbs, dstAbs, false));
			ctrl = ctrlAbs;
			pos = dstAbs;
			quadEnd = pos;

		}

		@Override
		public void curvetoQuadraticSmoothRel(float x, float y) throws ParseException {
			VGLitePoint ctrlRel = pos == quadEnd ? pos.sub(ctrl) : new VGLitePoint(0, 0);
			VGLitePoint dstRel = new VGLitePoint(x, y);
			currentPath.add(new VGLiteQuadTo(ctrlRel, dstRel, true));
			ctrl = pos.add(ctrlRel);
			pos = pos.add(dstRel);
			quadEnd = pos;
		}

		@Override
		public void linetoAbs(float x, float y) throws ParseException {
			VGLitePoint dstAbs = new VGLitePoint(x, y);
			currentPath.add(new VGLiteLineTo(dstAbs, false));
			pos = dstAbs;
		}

		@Override
		public void linetoHorizontalAbs(float x) throws ParseException {
			VGLitePoint dstAbs = new VGLitePoint(x, pos.getY());
			currentPath.add(new VGLiteLineTo(dstAbs, false));
			pos = dstAbs;

		}

		@Override
		public void linetoHorizontalRel(float x) throws ParseException {
			VGLitePoint dstRel = new VGLitePoint(x, 0);
			currentPath.add(new VGLiteLineTo(dstRel, true));
			pos = pos.add(dstRel);
		}

		@Override
		public void linetoRel(float x, float y) throws ParseException {
			VGLitePoint dstRel = new VGLitePoint(x, y);
			currentPath.add(new VGLiteLineTo(dstRel, true));
			pos = pos.add(dstRel);
		}

		@Override
		public void linetoVerticalAbs(float y) throws ParseException {
			VGLitePoint dstAbs = new VGLitePoint(pos.getX(), y);
			currentPath.add(new VGLiteLineTo(dstAbs, false));
			pos = dstAbs;
		}

		@Override
		public void linetoVerticalRel(float y) throws ParseException {
			VGLitePoint dstRel = new VGLitePoint(0, y);
			currentPath.add(new VGLiteLineTo(dstRel, true));
			pos = pos.add(dstRel);
		}

		@Override
		public void movetoAbs(float x, float y) throws ParseException {
			// pos is set first, so the emitted move and the tracked point hold the same absolute
			// value.
			pos = new VGLitePoint(x, y);
			currentPath.add(new VGLiteMoveTo(pos, false));
			start = pos;
		}

		@Override
		public void movetoRel(float x, float y) throws ParseException {
			VGLitePoint dstRel = new VGLitePoint(x, y);
			currentPath.add(new VGLiteMoveTo(dstRel, true));
			pos = pos.add(dstRel);
			start = pos;
		}
	}
}

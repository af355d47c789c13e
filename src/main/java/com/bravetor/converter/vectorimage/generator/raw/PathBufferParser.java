/*
 * Turns SVG path data into Path objects by handing it to Batik's PathParser, whose callbacks go to
 * an inner handler that records one command per drawing callback. The handler keeps the pen
 * position in absolute coordinates so that relative and smooth commands can derive their control
 * points, and it appends the finished Path to the outer list at endPath. Paths from every
 * parsePathFromSVG call pile up in that list, and getPaths returns the live list, which the
 * encoder reads after a single parse.
 */
package com.bravetor.converter.vectorimage.generator.raw;

import com.bravetor.converter.vectorimage.Logger;
import com.bravetor.converter.vectorimage.generator.raw.command.Close;
import com.bravetor.converter.vectorimage.generator.raw.command.CubicTo;
import com.bravetor.converter.vectorimage.generator.raw.command.LineTo;
import com.bravetor.converter.vectorimage.generator.raw.command.MoveTo;
import com.bravetor.converter.vectorimage.generator.raw.command.QuadTo;

import java.util.ArrayList;
import java.util.List;

import org.apache.batik.parser.ParseException;
import org.apache.batik.parser.PathHandler;
import org.apache.batik.parser.PathParser;

/**
 * Parses SVG path data into a list of paths made of move, line, quadratic
 * Bezier curve, cubic Bezier curve and close commands.
 *
 */
public class PathBufferParser {

	/**
	 * One Batik parser is reused; each parse first gets a new handler carrying that call's id.
	 */
	private final PathParser pp;
	/**
	 * This list is never cleared, so repeated parses on one instance add to the same list.
	 */
	private final List<Path> paths;

	public PathBufferParser() {
		super();
		pp = new PathParser();
		paths = new ArrayList<>();
	}

	public void addPath(Path path) {
		paths.add(path);
	}

	/**
	 * If Batik rejects the data, every "c" followed by whitespace is removed and the data is
	 * parsed once more, so "c  1" becomes "1"; a second ParseException is not caught here.
	 */
	public void parsePathFromSVG(String id, String path) {
		pp.setPathHandler(new MyPathHandler(id));
		try {
			pp.parse(path);
		} catch (ParseException e) {
			// Try to replace c with nothing
			path = path.replaceAll("c\\s+", "");
			pp.parse(path);
		}
	}

	public Iterable<Path> getPaths() {
		return paths;
	}

	/**
	 * Receives Batik's callbacks during one parse and writes commands into currentPath. ctrl holds
	 * the last curve control point and pos the current point, and both stay absolute even when the
	 * command is relative.
	 */
	class MyPathHandler implements PathHandler {

		private final String id;
		private Path currentPath;
		private Point ctrl, pos;
		/**
		 * The pos instances set by the last cubic and quadratic commands, so a smooth curve can
		 * tell whether it directly follows one of its kind.
		 */
		private Point cubicEnd, quadEnd;
		/**
		 * The start of the current subpath, where a close command puts pos back.
		 */
		private Point start;

		public MyPathHandler(String id) {
			this.id = id;
		}

		/**
		 * Puts pos and start at the origin and begins a fresh Path, so a relative move at the
		 * start is measured from (0, 0).
		 */
		@Override
		public void startPath() throws ParseException {
			this.pos = new Point(0, 0);
			this.start = this.pos;
			this.currentPath = new Path(id);
		}

		@Override
		public void endPath() throws ParseException {
			// Every parsed path ends with exactly one Close, whether or not the data had a Z.
			// Explicit Z commands add no command of their own.
			this.currentPath.add(new Close());
			addPath(this.currentPath);
		}

		/**
		 * Only a warning is logged here: no command is added and pos stays where it was.
		 */
		@Override
		public void arcAbs(float rx, float ry, float xAxisRotation, boolean largeArcFlag, boolean sweepFlag, float x,
				float y) throws ParseException {
			Logger.logWarnString(
					"Unsupported absolute arc in paths. It must be converted to a curve, refer to the documentation for more information.");
		}

		/**
		 * As for absolute arcs, nothing is recorded and pos is left unchanged.
		 */
		@Override
		public void arcRel(float rx, float ry, float xAxisRotation, boolean largeArcFlag, boolean sweepFlag, float x,
				float y) throws ParseException {
			Logger.logWarnString(
					"Unsupported relative arc in paths. It must be converted to a curve, refer to the documentation for more information.");
		}

		@Override
		public void curvetoCubicAbs(float x1, float y1, float x2, float y2, float x, float y) throws ParseException {
			Point c1Abs = new Point(x1, y1);
			Point c2Abs = new Point(x2, y2);
			Point dstAbs = new Point(x, y);
			this.currentPath.add(new CubicTo(c1Abs, c2Abs, dstAbs, false));
			// The second control point is kept so that a following smooth cubic can reflect it.
			this.ctrl = c2Abs;
			this.pos = dstAbs;
			this.cubicEnd = this.pos;
		}

		@Override
		public void curvetoCubicRel(float x1, float y1, float x2, float y2, float x, float y) throws ParseException {
			Point c1Rel = new Point(x1, y1);
			Point c2Rel = new Point(x2, y2);
			Point dstRel = new Point(x, y);
			this.currentPath.add(new CubicTo(c1Rel, c2Rel, dstRel, true));
			// The command keeps the offsets as given, but ctrl and pos are made absolute by adding
			// them to the old pos. For example, pos (10, 10) with c2 (2, 3) and destination (5, 5)
			// gives ctrl (12, 13) and pos (15, 15).
			this.ctrl = this.pos.add(c2Rel);
			this.pos = this.pos.add(dstRel);
			this.cubicEnd = this.pos;
		}

		@Override
		public void curvetoCubicSmoothAbs(float x2, float y2, float x, float y) throws ParseException {
			// After a cubic command, the first control point is the previous control point
			// reflected through pos; otherwise it is pos. For example, pos (10, 10) and ctrl (6, 8)
			// give (14, 12).
			Point c1Abs = this.pos == this.cubicEnd ? this.pos.mul(2.0).sub(this.ctrl) : this.pos;
			Point c2Abs = new Point(x2, y2);
			Point dstAbs = new Point(x, y);
			this.currentPath.add(new CubicTo(c1Abs, c2Abs, dstAbs, false));
			this.ctrl = c2Abs;
			this.pos = dstAbs;
			this.cubicEnd = this.pos;
		}

		@Override
		public void curvetoCubicSmoothRel(float x2, float y2, float x, float y) throws ParseException {
			// This is the relative form of the reflection, since the reflected point minus pos
			// equals pos minus ctrl. So pos (10, 10) and ctrl (6, 8) give the offset (4, 2);
			// without a preceding cubic the offset is (0, 0), which puts the control at pos.
			Point c1Rel = this.pos == this.cubicEnd ? this.pos.sub(this.ctrl) : new Point(0, 0);
			Point c2Rel = new Point(x2, y2);
			Point dstRel = new Point(x, y);
			this.currentPath.add(new CubicTo(c1Rel, c2Rel, dstRel, true));
			this.ctrl = this.pos.add(c2Rel);
			this.pos = this.pos.add(dstRel);
			this.cubicEnd = this.pos;
		}

		@Override
		public void curvetoQuadraticAbs(float x1, float y1, float x, float y) throws ParseException {
			Point ctrlAbs = new Point(x1, y1);
			Point dstAbs = new Point(x, y);
			this.currentPath.add(new QuadTo(ctrlAbs, dstAbs, false));
			this.ctrl = ctrlAbs;
			this.pos = dstAbs;
			this.quadEnd = this.pos;
		}

		@Override
		public void curvetoQuadraticRel(float x1, float y1, float x, float y) throws ParseException {
			Point ctrlRel = new Point(x1, y1);
			Point dstRel = new Point(x, y);
			this.currentPath.add(new QuadTo(ctrlRel, dstRel, true));
			this.ctrl = this.pos.add(ctrlRel);
			this.pos = this.pos.add(dstRel);
			this.quadEnd = this.pos;
		}

		@Override
		public void curvetoQuadraticSmoothAbs(float x, float y) throws ParseException {
			// This is the same reflection as for smooth cubics, but it is checked against quadEnd,
			// so after a cubic command the control point is pos itself.
			Point ctrlAbs = this.pos == this.quadEnd ? this.pos.mul(2.0).sub(this.ctrl) : this.pos;
			Point dstAbs = new Point(x, y);
			this.currentPath.add(new QuadTo(ctrlAbs, dstAbs, false));
			// The derived control becomes ctrl, so a chain of smooth quadratics keeps reflecting
			// the previous one.
			this.ctrl = ctrlAbs;
			this.pos = dstAbs;
			this.quadEnd = this.pos;
		}

		@Override
		public void curvetoQuadraticSmoothRel(float x, float y) throws ParseException {
			Point ctrlRel = this.pos == this.quadEnd ? this.pos.sub(this.ctrl) : new Point(0, 0);
			Point dstRel = new Point(x, y);
			this.currentPath.add(new QuadTo(ctrlRel, dstRel, true));
			this.ctrl = this.pos.add(ctrlRel);
			this.pos = this.pos.add(dstRel);
			this.quadEnd = this.pos;
		}

		@Override
		public void linetoAbs(float x, float y) throws ParseException {
			Point dstAbs = new Point(x, y);
			this.currentPath.add(new LineTo(dstAbs, false));
			this.pos = dstAbs;
		}

		@Override
		public void linetoHorizontalAbs(float x) throws ParseException {
			// Horizontal and vertical lines become ordinary LineTo commands. The absolute form
			// copies the unchanged coordinate from pos, and the relative form uses 0 for it.
			Point dstAbs = new Point(x, this.pos.getY());
			this.currentPath.add(new LineTo(dstAbs, false));
			this.pos = dstAbs;
		}

		@Override
		public void linetoHorizontalRel(float x) throws ParseException {
			Point dstRel = new Point(x, 0);
			this.currentPath.add(new LineTo(dstRel, true));
			this.pos = this.pos.add(dstRel);
		}

		@Override
		public void linetoRel(float x, float y) throws ParseException {
			Point dstRel = new Point(x, y);
			this.currentPath.add(new LineTo(dstRel, true));
			this.pos = this.pos.add(dstRel);
		}

		@Override
		public void linetoVerticalAbs(float y) throws ParseException {
			Point dstAbs = new Point(this.pos.getX(), y);
			this.currentPath.add(new LineTo(dstAbs, false));
			this.pos = dstAbs;
		}

		@Override
		public void linetoVerticalRel(float y) throws ParseException {
			Point dstRel = new Point(0, y);
			this.currentPath.add(new LineTo(dstRel, true));
			this.pos = this.pos.add(dstRel);
		}

		@Override
		public void movetoAbs(float x, float y) throws ParseException {
			// The MoveTo, pos and start all share this one Point instance.
			this.pos = new Point(x, y);
			this.currentPath.add(new MoveTo(this.pos, false));
			this.start = this.pos;
		}

		@Override
		public void movetoRel(float x, float y) throws ParseException {
			Point dstRel = new Point(x, y);
			this.currentPath.add(new MoveTo(dstRel, true));
			this.pos = this.pos.add(dstRel);
			this.start = this.pos;
		}

		@Override
		public void closePath() throws ParseException {
			// Nothing is added, but the pen goes back to the start of the subpath.
			this.pos = this.start;
		}

	}

}

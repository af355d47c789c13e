/*
 * Stand-in for the platform's thick and anti-aliased shapes (ej.drawing.ShapePainter), part of the
 * device's renderer, which is not rebuilt here. Called members only: each shape hands on to a
 * Java2D stroke of the given thickness, drawn through pixel centres; a fade above 0 turns Java2D's
 * anti-aliasing on.
 */
package ej.drawing;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;

import ej.microui.display.GraphicsContext;

/**
 * Draws thick and anti-aliased shapes.
 */
public class ShapePainter {

	private static final float CENTER = 0.5f;

	/**
	 * The ends of a line or an arc.
	 */
	public enum Cap {
		/** Cut at the end point. */
		NONE(BasicStroke.CAP_BUTT),
		/** A half disc around the end point. */
		ROUNDED(BasicStroke.CAP_ROUND),
		/** A half square around the end point. */
		PERPENDICULAR(BasicStroke.CAP_SQUARE);

		private final int awtCap;

		Cap(int awtCap) {
			this.awtCap = awtCap;
		}
	}

	private ShapePainter() {
	}

	/**
	 * Draws a thick line.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param startX
	 *            the start's x.
	 * @param startY
	 *            the start's y.
	 * @param endX
	 *            the end's x.
	 * @param endY
	 *            the end's y.
	 * @param thickness
	 *            the thickness.
	 */
	public static void drawThickLine(GraphicsContext gc, int startX, int startY, int endX, int endY, int thickness) {
		drawThickFadedLine(gc, startX, startY, endX, endY, thickness, 0, Cap.NONE, Cap.NONE);
	}

	/**
	 * Draws a thick line with faded edges.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param startX
	 *            the start's x.
	 * @param startY
	 *            the start's y.
	 * @param endX
	 *            the end's x.
	 * @param endY
	 *            the end's y.
	 * @param thickness
	 *            the thickness.
	 * @param fade
	 *            the fade.
	 * @param startCap
	 *            the start's cap.
	 * @param endCap
	 *            the end's cap (Java2D has one cap for both ends: the start's is used).
	 */
	public static void drawThickFadedLine(GraphicsContext gc, int startX, int startY, int endX, int endY,
			int thickness, int fade, Cap startCap, Cap endCap) {
		draw(gc, new Line2D.Float(startX + CENTER, startY + CENTER, endX + CENTER, endY + CENTER), thickness, fade,
				startCap);
	}

	/**
	 * Draws a disc with faded edges.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param x
	 *            the centre's x.
	 * @param y
	 *            the centre's y.
	 * @param thickness
	 *            the diameter.
	 * @param fade
	 *            the fade.
	 */
	public static void drawThickFadedPoint(GraphicsContext gc, int x, int y, int thickness, int fade) {
		Graphics2D g = createGraphics(gc, 0, fade, Cap.NONE);
		float radius = thickness / 2f;
		g.fill(new Ellipse2D.Float(x + CENTER - radius, y + CENTER - radius, thickness, thickness));
		g.dispose();
	}

	/**
	 * Draws a thick circle.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param x
	 *            the x of the enclosing square.
	 * @param y
	 *            the y of the enclosing square.
	 * @param diameter
	 *            the diameter.
	 * @param thickness
	 *            the thickness.
	 */
	public static void drawThickCircle(GraphicsContext gc, int x, int y, int diameter, int thickness) {
		drawThickFadedEllipse(gc, x, y, diameter, diameter, thickness, 0);
	}

	/**
	 * Draws a thick circle with faded edges.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param x
	 *            the x of the enclosing square.
	 * @param y
	 *            the y of the enclosing square.
	 * @param diameter
	 *            the diameter.
	 * @param thickness
	 *            the thickness.
	 * @param fade
	 *            the fade.
	 */
	public static void drawThickFadedCircle(GraphicsContext gc, int x, int y, int diameter, int thickness, int fade) {
		drawThickFadedEllipse(gc, x, y, diameter, diameter, thickness, fade);
	}

	/**
	 * Draws a thick arc of a circle.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param x
	 *            the x of the enclosing square.
	 * @param y
	 *            the y of the enclosing square.
	 * @param diameter
	 *            the diameter.
	 * @param startAngle
	 *            the start, in degrees counter-clockwise from 3 o'clock.
	 * @param arcAngle
	 *            the extent, in degrees counter-clockwise.
	 * @param thickness
	 *            the thickness.
	 */
	public static void drawThickCircleArc(GraphicsContext gc, int x, int y, int diameter, float startAngle,
			float arcAngle, int thickness) {
		drawThickFadedCircleArc(gc, x, y, diameter, startAngle, arcAngle, thickness, 0, Cap.NONE, Cap.NONE);
	}

	/**
	 * Draws a thick arc of a circle with faded edges.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param x
	 *            the x of the enclosing square.
	 * @param y
	 *            the y of the enclosing square.
	 * @param diameter
	 *            the diameter.
	 * @param startAngle
	 *            the start, in degrees counter-clockwise from 3 o'clock.
	 * @param arcAngle
	 *            the extent, in degrees counter-clockwise.
	 * @param thickness
	 *            the thickness.
	 * @param fade
	 *            the fade.
	 * @param startCap
	 *            the start's cap.
	 * @param endCap
	 *            the end's cap (Java2D has one cap for both ends: the start's is used).
	 */
	public static void drawThickFadedCircleArc(GraphicsContext gc, int x, int y, int diameter, float startAngle,
			float arcAngle, int thickness, int fade, Cap startCap, Cap endCap) {
		draw(gc, new Arc2D.Float(x + CENTER, y + CENTER, diameter - 1, diameter - 1, startAngle, arcAngle,
				Arc2D.OPEN), thickness, fade, startCap);
	}

	/**
	 * Draws a thick ellipse.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param x
	 *            the x of the enclosing rectangle.
	 * @param y
	 *            the y of the enclosing rectangle.
	 * @param width
	 *            the width.
	 * @param height
	 *            the height.
	 * @param thickness
	 *            the thickness.
	 */
	public static void drawThickEllipse(GraphicsContext gc, int x, int y, int width, int height, int thickness) {
		drawThickFadedEllipse(gc, x, y, width, height, thickness, 0);
	}

	/**
	 * Draws a thick ellipse with faded edges.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param x
	 *            the x of the enclosing rectangle.
	 * @param y
	 *            the y of the enclosing rectangle.
	 * @param width
	 *            the width.
	 * @param height
	 *            the height.
	 * @param thickness
	 *            the thickness.
	 * @param fade
	 *            the fade.
	 */
	public static void drawThickFadedEllipse(GraphicsContext gc, int x, int y, int width, int height, int thickness,
			int fade) {
		draw(gc, new Ellipse2D.Float(x + CENTER, y + CENTER, width - 1, height - 1), thickness, fade, Cap.NONE);
	}

	/**
	 * Draws the outline of a polygon.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param xys
	 *            the points: x0, y0, x1, y1...
	 */
	public static void drawPolygon(GraphicsContext gc, int[] xys) {
		Graphics2D g = gc.createGraphics();
		g.drawPolygon(xs(xys, 0), xs(xys, 1), xys.length / 2);
		g.dispose();
	}

	/**
	 * Fills a polygon.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param xys
	 *            the points: x0, y0, x1, y1...
	 */
	public static void fillPolygon(GraphicsContext gc, int[] xys) {
		Graphics2D g = gc.createGraphics();
		g.fillPolygon(xs(xys, 0), xs(xys, 1), xys.length / 2);
		g.dispose();
	}

	private static int[] xs(int[] xys, int first) {
		int[] coordinates = new int[xys.length / 2];
		for (int i = 0; i < coordinates.length; i++) {
			coordinates[i] = xys[2 * i + first];
		}
		return coordinates;
	}

	private static void draw(GraphicsContext gc, Shape shape, int thickness, int fade, Cap cap) {
		Graphics2D g = createGraphics(gc, thickness, fade, cap);
		g.draw(shape);
		g.dispose();
	}

	private static Graphics2D createGraphics(GraphicsContext gc, int thickness, int fade, Cap cap) {
		Graphics2D g = gc.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
		if (fade > 0) {
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		}
		g.setStroke(new BasicStroke(thickness, cap.awtCap, BasicStroke.JOIN_ROUND));
		return g;
	}
}

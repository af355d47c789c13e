/*
 * Stand-in for the platform's drawing primitives (ej.microui.display.Painter), part of the
 * device's renderer, which is not rebuilt here. Called members only: each primitive hands on to
 * Java2D, aliased, on the graphics context's drawing area. Sizes are in pixels covered: a 30x20
 * rectangle covers 30 columns and 20 rows, outlined or filled.
 */
package ej.microui.display;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.geom.Arc2D;

/**
 * Draws shapes, images and texts.
 */
public class Painter {

	private static final int OPAQUE = 0xFF;

	private Painter() {
	}

	/**
	 * Draws one pixel.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param x
	 *            the x.
	 * @param y
	 *            the y.
	 */
	public static void writePixel(GraphicsContext gc, int x, int y) {
		fillRectangle(gc, x, y, 1, 1);
	}

	/**
	 * Draws a line, both ends included.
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
	 */
	public static void drawLine(GraphicsContext gc, int startX, int startY, int endX, int endY) {
		Graphics2D g = gc.createGraphics();
		g.drawLine(startX, startY, endX, endY);
		g.dispose();
	}

	/**
	 * Draws a horizontal line.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param x
	 *            the x.
	 * @param y
	 *            the y.
	 * @param width
	 *            the length.
	 */
	public static void drawHorizontalLine(GraphicsContext gc, int x, int y, int width) {
		fillRectangle(gc, x, y, width, 1);
	}

	/**
	 * Draws a vertical line.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param x
	 *            the x.
	 * @param y
	 *            the y.
	 * @param height
	 *            the length.
	 */
	public static void drawVerticalLine(GraphicsContext gc, int x, int y, int height) {
		fillRectangle(gc, x, y, 1, height);
	}

	/**
	 * Draws the outline of a rectangle.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param x
	 *            the x.
	 * @param y
	 *            the y.
	 * @param width
	 *            the width.
	 * @param height
	 *            the height.
	 */
	public static void drawRectangle(GraphicsContext gc, int x, int y, int width, int height) {
		if (width > 0 && height > 0) {
			Graphics2D g = gc.createGraphics();
			g.drawRect(x, y, width - 1, height - 1);
			g.dispose();
		}
	}

	/**
	 * Fills a rectangle.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param x
	 *            the x.
	 * @param y
	 *            the y.
	 * @param width
	 *            the width.
	 * @param height
	 *            the height.
	 */
	public static void fillRectangle(GraphicsContext gc, int x, int y, int width, int height) {
		Graphics2D g = gc.createGraphics();
		g.fillRect(x, y, width, height);
		g.dispose();
	}

	/**
	 * Draws the outline of a rounded rectangle.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param x
	 *            the x.
	 * @param y
	 *            the y.
	 * @param width
	 *            the width.
	 * @param height
	 *            the height.
	 * @param cornerEllipseWidth
	 *            the corners' width (below zero counts as zero).
	 * @param cornerEllipseHeight
	 *            the corners' height (below zero counts as zero).
	 */
	public static void drawRoundedRectangle(GraphicsContext gc, int x, int y, int width, int height,
			int cornerEllipseWidth, int cornerEllipseHeight) {
		if (width > 0 && height > 0) {
			Graphics2D g = gc.createGraphics();
			g.drawRoundRect(x, y, width - 1, height - 1, Math.max(0, cornerEllipseWidth),
					Math.max(0, cornerEllipseHeight));
			g.dispose();
		}
	}

	/**
	 * Fills a rounded rectangle.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param x
	 *            the x.
	 * @param y
	 *            the y.
	 * @param width
	 *            the width.
	 * @param height
	 *            the height.
	 * @param cornerEllipseWidth
	 *            the corners' width (below zero counts as zero).
	 * @param cornerEllipseHeight
	 *            the corners' height (below zero counts as zero).
	 */
	public static void fillRoundedRectangle(GraphicsContext gc, int x, int y, int width, int height,
			int cornerEllipseWidth, int cornerEllipseHeight) {
		Graphics2D g = gc.createGraphics();
		g.fillRoundRect(x, y, width, height, Math.max(0, cornerEllipseWidth), Math.max(0, cornerEllipseHeight));
		g.dispose();
	}

	/**
	 * Draws the outline of a circle.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param x
	 *            the x of the enclosing square.
	 * @param y
	 *            the y of the enclosing square.
	 * @param diameter
	 *            the diameter.
	 */
	public static void drawCircle(GraphicsContext gc, int x, int y, int diameter) {
		drawEllipse(gc, x, y, diameter, diameter);
	}

	/**
	 * Fills a circle.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param x
	 *            the x of the enclosing square.
	 * @param y
	 *            the y of the enclosing square.
	 * @param diameter
	 *            the diameter.
	 */
	public static void fillCircle(GraphicsContext gc, int x, int y, int diameter) {
		fillEllipse(gc, x, y, diameter, diameter);
	}

	/**
	 * Draws the outline of an ellipse.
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
	 */
	public static void drawEllipse(GraphicsContext gc, int x, int y, int width, int height) {
		if (width > 0 && height > 0) {
			Graphics2D g = gc.createGraphics();
			g.drawOval(x, y, width - 1, height - 1);
			g.dispose();
		}
	}

	/**
	 * Fills an ellipse.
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
	 */
	public static void fillEllipse(GraphicsContext gc, int x, int y, int width, int height) {
		Graphics2D g = gc.createGraphics();
		g.fillOval(x, y, width, height);
		g.dispose();
	}

	/**
	 * Draws an arc of a circle.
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
	 */
	public static void drawCircleArc(GraphicsContext gc, int x, int y, int diameter, float startAngle,
			float arcAngle) {
		drawEllipseArc(gc, x, y, diameter, diameter, startAngle, arcAngle);
	}

	/**
	 * Fills a sector of a circle.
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
	 */
	public static void fillCircleArc(GraphicsContext gc, int x, int y, int diameter, float startAngle,
			float arcAngle) {
		fillEllipseArc(gc, x, y, diameter, diameter, startAngle, arcAngle);
	}

	/**
	 * Draws an arc of an ellipse.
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
	 * @param startAngle
	 *            the start, in degrees counter-clockwise from 3 o'clock.
	 * @param arcAngle
	 *            the extent, in degrees counter-clockwise.
	 */
	public static void drawEllipseArc(GraphicsContext gc, int x, int y, int width, int height, float startAngle,
			float arcAngle) {
		if (width > 0 && height > 0) {
			Graphics2D g = gc.createGraphics();
			g.draw(new Arc2D.Float(x, y, width - 1, height - 1, startAngle, arcAngle, Arc2D.OPEN));
			g.dispose();
		}
	}

	/**
	 * Fills a sector of an ellipse.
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
	 * @param startAngle
	 *            the start, in degrees counter-clockwise from 3 o'clock.
	 * @param arcAngle
	 *            the extent, in degrees counter-clockwise.
	 */
	public static void fillEllipseArc(GraphicsContext gc, int x, int y, int width, int height, float startAngle,
			float arcAngle) {
		Graphics2D g = gc.createGraphics();
		g.fill(new Arc2D.Float(x, y, width, height, startAngle, arcAngle, Arc2D.PIE));
		g.dispose();
	}

	/**
	 * Draws an image.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param image
	 *            the image.
	 * @param x
	 *            the x.
	 * @param y
	 *            the y.
	 */
	public static void drawImage(GraphicsContext gc, Image image, int x, int y) {
		drawImage(gc, image, x, y, OPAQUE);
	}

	/**
	 * Draws an image with an opacity.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param image
	 *            the image.
	 * @param x
	 *            the x.
	 * @param y
	 *            the y.
	 * @param alpha
	 *            the opacity, 0 to 255.
	 */
	public static void drawImage(GraphicsContext gc, Image image, int x, int y, int alpha) {
		drawImageRegion(gc, image, 0, 0, image.getWidth(), image.getHeight(), x, y, alpha);
	}

	/**
	 * Draws a region of an image.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param image
	 *            the image.
	 * @param xRegion
	 *            the region's x in the image.
	 * @param yRegion
	 *            the region's y in the image.
	 * @param width
	 *            the region's width.
	 * @param height
	 *            the region's height.
	 * @param x
	 *            the destination's x.
	 * @param y
	 *            the destination's y.
	 */
	public static void drawImageRegion(GraphicsContext gc, Image image, int xRegion, int yRegion, int width,
			int height, int x, int y) {
		drawImageRegion(gc, image, xRegion, yRegion, width, height, x, y, OPAQUE);
	}

	/**
	 * Draws a region of an image with an opacity. The region may overlap the destination when the
	 * image is the graphics context's own.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param image
	 *            the image.
	 * @param xRegion
	 *            the region's x in the image.
	 * @param yRegion
	 *            the region's y in the image.
	 * @param width
	 *            the region's width.
	 * @param height
	 *            the region's height.
	 * @param x
	 *            the destination's x.
	 * @param y
	 *            the destination's y.
	 * @param alpha
	 *            the opacity, 0 to 255.
	 */
	public static void drawImageRegion(GraphicsContext gc, Image image, int xRegion, int yRegion, int width,
			int height, int x, int y, int alpha) {
		drawRegion(gc, image.pixelsFor(gc), xRegion, yRegion, width, height, x, y, alpha);
	}

	/**
	 * Draws a region of the display.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param xRegion
	 *            the region's x on the display.
	 * @param yRegion
	 *            the region's y on the display.
	 * @param width
	 *            the region's width.
	 * @param height
	 *            the region's height.
	 * @param x
	 *            the destination's x.
	 * @param y
	 *            the destination's y.
	 */
	public static void drawDisplayRegion(GraphicsContext gc, int xRegion, int yRegion, int width, int height, int x,
			int y) {
		drawDisplayRegion(gc, xRegion, yRegion, width, height, x, y, OPAQUE);
	}

	/**
	 * Draws a region of the display with an opacity. The region may overlap the destination when
	 * drawing on the display.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param xRegion
	 *            the region's x on the display.
	 * @param yRegion
	 *            the region's y on the display.
	 * @param width
	 *            the region's width.
	 * @param height
	 *            the region's height.
	 * @param x
	 *            the destination's x.
	 * @param y
	 *            the destination's y.
	 * @param alpha
	 *            the opacity, 0 to 255.
	 */
	public static void drawDisplayRegion(GraphicsContext gc, int xRegion, int yRegion, int width, int height, int x,
			int y, int alpha) {
		drawRegion(gc, Display.getDisplay().getGraphicsContext().target, xRegion, yRegion, width, height, x, y, alpha);
	}

	private static void drawRegion(GraphicsContext gc, java.awt.image.BufferedImage source, int xRegion, int yRegion,
			int width, int height, int x, int y, int alpha) {
		if (width <= 0 || height <= 0) {
			return;
		}
		if (source == gc.target) {
			// copy the region first: it may overlap the destination
			java.awt.image.BufferedImage copy = new java.awt.image.BufferedImage(source.getWidth(), source.getHeight(),
					source.getType());
			copy.setData(source.getData());
			source = copy;
		}
		Graphics2D g = gc.createGraphics();
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha / (float) OPAQUE));
		g.drawImage(source, x, y, x + width, y + height, xRegion, yRegion, xRegion + width, yRegion + height, null);
		g.dispose();
	}

	/**
	 * Draws a string, its top-left corner at (x, y).
	 *
	 * @param gc
	 *            the graphics context.
	 * @param string
	 *            the string.
	 * @param font
	 *            the font.
	 * @param x
	 *            the x.
	 * @param y
	 *            the y.
	 */
	public static void drawString(GraphicsContext gc, String string, Font font, int x, int y) {
		Graphics2D g = gc.createGraphics();
		g.setFont(font.awtFont);
		g.drawString(string, x, y + g.getFontMetrics().getAscent());
		g.dispose();
	}
}

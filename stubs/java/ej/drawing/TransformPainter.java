/*
 * Stand-in for the platform's image transformations (ej.drawing.TransformPainter), part of the
 * device's renderer, which is not rebuilt here. Called members only: flips and deformations map
 * each pixel; rotations and scalings hand on to Java2D's nearest-neighbour and bilinear
 * interpolations. Angles are in degrees, positive counter-clockwise on screen.
 */
package ej.drawing;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import ej.microui.display.GraphicsContext;
import ej.microui.display.Image;

/**
 * Draws transformed images.
 */
public class TransformPainter {

	private static final int OPAQUE = 0xFF;

	/**
	 * The flips: a rotation counter-clockwise, after a horizontal mirror for the FLIP_MIRROR ones.
	 */
	public enum Flip {
		/** As is. */
		FLIP_NONE,
		/** Rotated by 90 degrees. */
		FLIP_90,
		/** Rotated by 180 degrees. */
		FLIP_180,
		/** Rotated by 270 degrees. */
		FLIP_270,
		/** Mirrored. */
		FLIP_MIRROR,
		/** Mirrored, then rotated by 90 degrees. */
		FLIP_MIRROR_90,
		/** Mirrored, then rotated by 180 degrees. */
		FLIP_MIRROR_180,
		/** Mirrored, then rotated by 270 degrees. */
		FLIP_MIRROR_270
	}

	private TransformPainter() {
	}

	/**
	 * Draws a flipped image, its top-left corner at (x, y).
	 *
	 * @param gc
	 *            the graphics context.
	 * @param image
	 *            the image.
	 * @param x
	 *            the x.
	 * @param y
	 *            the y.
	 * @param flip
	 *            the flip.
	 */
	public static void drawFlippedImage(GraphicsContext gc, Image image, int x, int y, Flip flip) {
		drawFlippedImage(gc, image, x, y, flip, OPAQUE);
	}

	/**
	 * Draws a flipped image with an opacity, its top-left corner at (x, y).
	 *
	 * @param gc
	 *            the graphics context.
	 * @param image
	 *            the image.
	 * @param x
	 *            the x.
	 * @param y
	 *            the y.
	 * @param flip
	 *            the flip.
	 * @param alpha
	 *            the opacity, 0 to 255.
	 */
	public static void drawFlippedImage(GraphicsContext gc, Image image, int x, int y, Flip flip, int alpha) {
		java.awt.image.BufferedImage source = image.pixelsFor(gc);
		int w = source.getWidth();
		int h = source.getHeight();
		boolean mirror = flip.ordinal() >= Flip.FLIP_MIRROR.ordinal();
		int quarters = flip.ordinal() % 4;
		boolean turned = quarters % 2 == 1;
		java.awt.image.BufferedImage flipped = new java.awt.image.BufferedImage(turned ? h : w, turned ? w : h,
				java.awt.image.BufferedImage.TYPE_INT_ARGB);
		for (int v = 0; v < h; v++) {
			for (int u = 0; u < w; u++) {
				int mu = mirror ? w - 1 - u : u;
				int dx;
				int dy;
				switch (quarters) {
				case 1:
					dx = v;
					dy = w - 1 - mu;
					break;
				case 2:
					dx = w - 1 - mu;
					dy = h - 1 - v;
					break;
				case 3:
					dx = h - 1 - v;
					dy = mu;
					break;
				default:
					dx = mu;
					dy = v;
					break;
				}
				flipped.setRGB(dx, dy, source.getRGB(u, v));
			}
		}
		Graphics2D g = createGraphics(gc, alpha, false);
		g.drawImage(flipped, x, y, null);
		g.dispose();
	}

	/**
	 * Draws an image rotated about a point, with bilinear interpolation.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param image
	 *            the image.
	 * @param x
	 *            the x of the image before the rotation.
	 * @param y
	 *            the y of the image before the rotation.
	 * @param rx
	 *            the x of the rotation's centre.
	 * @param ry
	 *            the y of the rotation's centre.
	 * @param angle
	 *            the angle, in degrees.
	 */
	public static void drawRotatedImageBilinear(GraphicsContext gc, Image image, int x, int y, int rx, int ry,
			int angle) {
		drawRotatedImageBilinear(gc, image, x, y, rx, ry, angle, OPAQUE);
	}

	/**
	 * Draws an image rotated about a point with an opacity, with bilinear interpolation.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param image
	 *            the image.
	 * @param x
	 *            the x of the image before the rotation.
	 * @param y
	 *            the y of the image before the rotation.
	 * @param rx
	 *            the x of the rotation's centre.
	 * @param ry
	 *            the y of the rotation's centre.
	 * @param angle
	 *            the angle, in degrees.
	 * @param alpha
	 *            the opacity, 0 to 255.
	 */
	public static void drawRotatedImageBilinear(GraphicsContext gc, Image image, int x, int y, int rx, int ry,
			int angle, int alpha) {
		drawRotatedImage(gc, image, x, y, rx, ry, angle, alpha, true);
	}

	/**
	 * Draws an image rotated about a point, with nearest-neighbour interpolation.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param image
	 *            the image.
	 * @param x
	 *            the x of the image before the rotation.
	 * @param y
	 *            the y of the image before the rotation.
	 * @param rx
	 *            the x of the rotation's centre.
	 * @param ry
	 *            the y of the rotation's centre.
	 * @param angle
	 *            the angle, in degrees.
	 */
	public static void drawRotatedImageNearestNeighbor(GraphicsContext gc, Image image, int x, int y, int rx, int ry,
			int angle) {
		drawRotatedImageNearestNeighbor(gc, image, x, y, rx, ry, angle, OPAQUE);
	}

	/**
	 * Draws an image rotated about a point with an opacity, with nearest-neighbour interpolation.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param image
	 *            the image.
	 * @param x
	 *            the x of the image before the rotation.
	 * @param y
	 *            the y of the image before the rotation.
	 * @param rx
	 *            the x of the rotation's centre.
	 * @param ry
	 *            the y of the rotation's centre.
	 * @param angle
	 *            the angle, in degrees.
	 * @param alpha
	 *            the opacity, 0 to 255.
	 */
	public static void drawRotatedImageNearestNeighbor(GraphicsContext gc, Image image, int x, int y, int rx, int ry,
			int angle, int alpha) {
		drawRotatedImage(gc, image, x, y, rx, ry, angle, alpha, false);
	}

	private static void drawRotatedImage(GraphicsContext gc, Image image, int x, int y, int rx, int ry, int angle,
			int alpha, boolean bilinear) {
		Graphics2D g = createGraphics(gc, alpha, bilinear);
		g.rotate(-Math.toRadians(angle), rx, ry);
		g.drawImage(image.pixelsFor(gc), x, y, null);
		g.dispose();
	}

	/**
	 * Draws a scaled image, with bilinear interpolation.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param image
	 *            the image.
	 * @param x
	 *            the x.
	 * @param y
	 *            the y.
	 * @param factorX
	 *            the horizontal factor.
	 * @param factorY
	 *            the vertical factor.
	 */
	public static void drawScaledImageBilinear(GraphicsContext gc, Image image, int x, int y, float factorX,
			float factorY) {
		drawScaledImageBilinear(gc, image, x, y, factorX, factorY, OPAQUE);
	}

	/**
	 * Draws a scaled image with an opacity, with bilinear interpolation.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param image
	 *            the image.
	 * @param x
	 *            the x.
	 * @param y
	 *            the y.
	 * @param factorX
	 *            the horizontal factor.
	 * @param factorY
	 *            the vertical factor.
	 * @param alpha
	 *            the opacity, 0 to 255.
	 */
	public static void drawScaledImageBilinear(GraphicsContext gc, Image image, int x, int y, float factorX,
			float factorY, int alpha) {
		drawScaledImage(gc, image, x, y, factorX, factorY, alpha, true);
	}

	/**
	 * Draws a scaled image, with nearest-neighbour interpolation.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param image
	 *            the image.
	 * @param x
	 *            the x.
	 * @param y
	 *            the y.
	 * @param factorX
	 *            the horizontal factor.
	 * @param factorY
	 *            the vertical factor.
	 */
	public static void drawScaledImageNearestNeighbor(GraphicsContext gc, Image image, int x, int y, float factorX,
			float factorY) {
		drawScaledImageNearestNeighbor(gc, image, x, y, factorX, factorY, OPAQUE);
	}

	/**
	 * Draws a scaled image with an opacity, with nearest-neighbour interpolation.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param image
	 *            the image.
	 * @param x
	 *            the x.
	 * @param y
	 *            the y.
	 * @param factorX
	 *            the horizontal factor.
	 * @param factorY
	 *            the vertical factor.
	 * @param alpha
	 *            the opacity, 0 to 255.
	 */
	public static void drawScaledImageNearestNeighbor(GraphicsContext gc, Image image, int x, int y, float factorX,
			float factorY, int alpha) {
		drawScaledImage(gc, image, x, y, factorX, factorY, alpha, false);
	}

	private static void drawScaledImage(GraphicsContext gc, Image image, int x, int y, float factorX, float factorY,
			int alpha, boolean bilinear) {
		if (factorX < 0 || factorY < 0) {
			throw new IllegalArgumentException("negative factor");
		}
		Graphics2D g = createGraphics(gc, alpha, bilinear);
		g.translate(x, y);
		g.scale(factorX, factorY);
		g.drawImage(image.pixelsFor(gc), 0, 0, null);
		g.dispose();
	}

	/**
	 * Draws an image deformed to a quadrilateral.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param image
	 *            the image.
	 * @param x
	 *            the x the corners are relative to.
	 * @param y
	 *            the y the corners are relative to.
	 * @param xys
	 *            the pixels where the image's corners go, clockwise from the top-left one: x0, y0,
	 *            x1, y1, x2, y2, x3, y3.
	 */
	public static void drawDeformedImage(GraphicsContext gc, Image image, int x, int y, int[] xys) {
		java.awt.image.BufferedImage source = image.pixelsFor(gc);
		int w = source.getWidth();
		int h = source.getHeight();
		int minX = Math.min(Math.min(xys[0], xys[2]), Math.min(xys[4], xys[6]));
		int minY = Math.min(Math.min(xys[1], xys[3]), Math.min(xys[5], xys[7]));
		int maxX = Math.max(Math.max(xys[0], xys[2]), Math.max(xys[4], xys[6]));
		int maxY = Math.max(Math.max(xys[1], xys[3]), Math.max(xys[5], xys[7]));
		java.awt.image.BufferedImage deformed = new java.awt.image.BufferedImage(maxX - minX + 1, maxY - minY + 1,
				java.awt.image.BufferedImage.TYPE_INT_ARGB);
		// the unit square maps to the quadrilateral by a projective map: each pixel of the
		// quadrilateral is mapped back to the image by its inverse
		double[] toQuad = squareToQuad(xys);
		double[] toSquare = invert(toQuad);
		for (int py = minY; py <= maxY; py++) {
			for (int px = minX; px <= maxX; px++) {
				double z = toSquare[6] * px + toSquare[7] * py + toSquare[8];
				double u = (toSquare[0] * px + toSquare[1] * py + toSquare[2]) / z;
				double v = (toSquare[3] * px + toSquare[4] * py + toSquare[5]) / z;
				long sx = Math.round(u * (w - 1));
				long sy = Math.round(v * (h - 1));
				if (sx >= 0 && sy >= 0 && sx < w && sy < h) {
					deformed.setRGB(px - minX, py - minY, source.getRGB((int) sx, (int) sy));
				}
			}
		}
		Graphics2D g = createGraphics(gc, OPAQUE, false);
		g.drawImage(deformed, x + minX, y + minY, null);
		g.dispose();
	}

	/**
	 * Gets the projective map (3x3, by rows) of the unit square to the quadrilateral.
	 */
	private static double[] squareToQuad(int[] q) {
		double dx1 = q[2] - q[4];
		double dx2 = q[6] - q[4];
		double dx3 = q[0] - q[2] + q[4] - q[6];
		double dy1 = q[3] - q[5];
		double dy2 = q[7] - q[5];
		double dy3 = q[1] - q[3] + q[5] - q[7];
		double det = dx1 * dy2 - dx2 * dy1;
		double g = det == 0 ? 0 : (dx3 * dy2 - dx2 * dy3) / det;
		double h = det == 0 ? 0 : (dx1 * dy3 - dx3 * dy1) / det;
		return new double[] { q[2] - q[0] + g * q[2], q[6] - q[0] + h * q[6], q[0], q[3] - q[1] + g * q[3],
				q[7] - q[1] + h * q[7], q[1], g, h, 1 };
	}

	private static double[] invert(double[] m) {
		double a = m[4] * m[8] - m[5] * m[7];
		double b = m[5] * m[6] - m[3] * m[8];
		double c = m[3] * m[7] - m[4] * m[6];
		// the adjugate: the inverse up to a factor, which the projective map divides out
		return new double[] { a, m[2] * m[7] - m[1] * m[8], m[1] * m[5] - m[2] * m[4], b, m[0] * m[8] - m[2] * m[6],
				m[2] * m[3] - m[0] * m[5], c, m[1] * m[6] - m[0] * m[7], m[0] * m[4] - m[1] * m[3] };
	}

	private static Graphics2D createGraphics(GraphicsContext gc, int alpha, boolean bilinear) {
		Graphics2D g = gc.createGraphics();
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha / (float) OPAQUE));
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, bilinear ? RenderingHints.VALUE_INTERPOLATION_BILINEAR
				: RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
		return g;
	}
}

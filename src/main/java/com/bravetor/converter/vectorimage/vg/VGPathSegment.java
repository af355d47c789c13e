package com.bravetor.converter.vectorimage.vg;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Straight segment of a path, with the ratio (0 to 1) of the animation time at which it ends.
 */
public class VGPathSegment {

	private static final Pattern TOKEN = Pattern.compile("[A-Za-z]|[-+]?(?:[0-9]+\\.?[0-9]*|\\.[0-9]+)(?:[eE][-+]?[0-9]+)?"); //$NON-NLS-1$

	private final float x0;
	private final float y0;
	private final float x1;
	private final float y1;
	private float end;

	public VGPathSegment(float x0, float y0, float x1, float y1) {
		this.x0 = x0;
		this.y0 = y0;
		this.x1 = x1;
		this.y1 = y1;
	}

	/**
	 * Splits path data into segments from each point to the next end point, a curve giving one
	 * segment to its end point. Moves start a new sub-path and give no segment.
	 *
	 * @param pathData path data, such as " M 0.000000 0.000000 L 1.000000 1.000000" or "M10,0 l20,0"
	 * @return the segments, in path order
	 */
	public static ArrayList<VGPathSegment> pathData2Segments(String pathData) {
		ArrayList<String> tokens = new ArrayList<>();
		Matcher matcher = TOKEN.matcher(pathData);
		while (matcher.find()) {
			tokens.add(matcher.group());
		}

		ArrayList<VGPathSegment> segments = new ArrayList<>();
		float x = 0;
		float y = 0;
		float startX = 0;
		float startY = 0;
		char cmd = 'M';
		int i = 0;
		while (i < tokens.size()) {
			if (Character.isLetter(tokens.get(i).charAt(0))) {
				cmd = tokens.get(i++).charAt(0);
				if (cmd == 'Z' || cmd == 'z') {
					segments.add(new VGPathSegment(x, y, startX, startY));
					x = startX;
					y = startY;
					continue;
				}
			}
			boolean relative = Character.isLowerCase(cmd);
			float[] values = new float[argumentCount(cmd)];
			for (int v = 0; v < values.length; v++) {
				values[v] = Float.parseFloat(tokens.get(i++));
			}
			float nextX = values.length < 2 ? x : values[values.length - 2];
			float nextY = values.length < 2 ? y : values[values.length - 1];
			char upper = Character.toUpperCase(cmd);
			if (upper == 'H') {
				nextX = values[0];
				nextY = relative ? 0 : y;
			} else if (upper == 'V') {
				nextX = relative ? 0 : x;
				nextY = values[0];
			}
			if (relative) {
				nextX += x;
				nextY += y;
			}
			if (upper == 'M') {
				startX = nextX;
				startY = nextY;
				// the coordinates following a move are lines
				cmd = relative ? 'l' : 'L';
			} else {
				segments.add(new VGPathSegment(x, y, nextX, nextY));
			}
			x = nextX;
			y = nextY;
		}
		return segments;
	}

	private static int argumentCount(char cmd) {
		switch (Character.toUpperCase(cmd)) {
		case 'H':
		case 'V':
			return 1;
		case 'S':
		case 'Q':
			return 4;
		case 'C':
			return 6;
		case 'A':
			return 7;
		default:
			return 2;
		}
	}

	public float getX0() {
		return this.x0;
	}

	public float getY0() {
		return this.y0;
	}

	public float getX1() {
		return this.x1;
	}

	public float getY1() {
		return this.y1;
	}

	public float getLength() {
		return (float) Math.hypot(this.x1 - this.x0, this.y1 - this.y0);
	}

	public void setEnd(float end) {
		this.end = end;
	}

	/**
	 * @return the end ratio, 0 to 1 mapped to 0 to {@link Short#MAX_VALUE}
	 */
	public short getEndShort() {
		return (short) Math.round(this.end * Short.MAX_VALUE);
	}

	@Override
	public String toString() {
		return "M " + this.x0 + " " + this.y0 + " L " + this.x1 + " " + this.y1 + " E " + this.end; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}

/*
 * Holds one gradient stop: an offset, a VGColor and an opacity, starting at offset 0, black and
 * opacity 1 until the setters change them.
 */
package com.bravetor.converter.vectorimage.vg;

import java.awt.Color;

public class VGGradientStop {
	private float offset = 0.f;
	private VGColor color = new VGColor(Color.BLACK);
	private float opacity = 1.f;

	public float getOpacity() {
		return opacity;
	}

	public void setOpacity(float opacity) {
		this.opacity = opacity;
	}

	public float getOffset() {
		return offset;
	}

	public void setOffset(float offset) {
		this.offset = offset;
	}

	public VGColor getColor() {
		return color;
	}

	public void setColor(VGColor color) {
		this.color = color;
	}
	
	@Override
	public String toString() {
		return "offset=" + offset + " color=" + color;
	}
	
}

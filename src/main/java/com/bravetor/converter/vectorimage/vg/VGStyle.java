package com.bravetor.converter.vectorimage.vg;

import java.awt.Color;

/**
 * Fill of a path: a color or a gradient, an opacity and a fill rule. Defaults are an opaque black
 * fill with the non-zero rule.
 */
public class VGStyle {

	private VGColor fill = new VGColor(Color.BLACK);
	private boolean noFill;
	private float opacity = 1f;
	private VGGradient gradient;
	/** true for even-odd, false for non-zero. */
	private boolean fillRule;
	private String paintOrder = "normal"; //$NON-NLS-1$

	public VGColor getFill() {
		return this.fill;
	}

	public void setFill(VGColor fill) {
		this.fill = fill;
	}

	public boolean getNoFill() {
		return this.noFill;
	}

	public void setNoFill(boolean noFill) {
		this.noFill = noFill;
	}

	public float getOpacity() {
		return this.opacity;
	}

	public void setOpacity(float opacity) {
		this.opacity = opacity;
	}

	public VGGradient getGradient() {
		return this.gradient;
	}

	public void setGradient(VGGradient gradient) {
		this.gradient = gradient;
	}

	public boolean getFillRule() {
		return this.fillRule;
	}

	public void setFillRule(boolean fillRule) {
		this.fillRule = fillRule;
	}

	public String getPaintOrder() {
		return this.paintOrder;
	}

	public void setPaintOrder(String paintOrder) {
		this.paintOrder = paintOrder;
	}

	@Override
	public String toString() {
		return "fill:" + this.fill + " noFill:" + this.noFill + " opacity:" + this.opacity + " evenOdd:"
				+ this.fillRule + (this.gradient == null ? "" : " gradient:" + this.gradient);
	}
}

package com.bravetor.converter.vectorimage;

import com.bravetor.converter.vectorimage.vg.VGGroupMaster;

/**
 * Parser of an input file (SVG or VectorDrawable) into the vector data model.
 */
public abstract class FileParser {

	/** Root of the data model, filled by the parser. */
	protected VGGroupMaster topGroup;

	public abstract VGGroupMaster getVGTopGroup();

	public abstract float getSVGWidth();

	public abstract float getSVGHeight();
}

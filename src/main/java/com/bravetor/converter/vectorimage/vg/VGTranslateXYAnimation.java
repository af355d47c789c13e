package com.bravetor.converter.vectorimage.vg;

import com.bravetor.converter.vectorimage.ShapeUtils;
import com.bravetor.converter.vectorimage.generator.AbstractGenerator;

import java.util.ArrayList;

/**
 * This class describes a XY translation animation
 */
public class VGTranslateXYAnimation extends VGAnimation {

	// ----------------------------------------------------------------------------------------------------------------
	// MEMBERS
	// ----------------------------------------------------------------------------------------------------------------
	private final String pathData;
	private final ArrayList<VGPathSegment>	segments;
	private final ArrayList<VGPathSegment>	linearSegments;
	

	// ----------------------------------------------------------------------------------------------------------------
	// CONSTRUCTORS
	// ----------------------------------------------------------------------------------------------------------------

	/**
	 * Constructor
	 * @param duration - Animation duration
	 * @param startOffset - Translation animation start offset
	 * @param keepDuration - Keep frame duration
	 * @param interpolatorPathData - Interpolator path data
	 * @param pathData - Translation path data
	 */
	public VGTranslateXYAnimation(int duration, int startOffset, int keepDuration, String interpolatorPathData, String pathData) {
		super(duration, startOffset, keepDuration, interpolatorPathData);

		this.pathData = pathData;
		this.segments = VGPathSegment.pathData2Segments(pathData);
		
		// The flattened copy of the same path supplies linearSegments, so the translation can be
		// stepped along straight pieces.
		String path = ShapeUtils.getFlattenedPathString(ShapeUtils.getPathShape(pathData), null, 0.01f);
		this.linearSegments = VGPathSegment.pathData2Segments(path);
		// Must run after both lists are set, because the bounds use the length of segments and the
		// pieces of linearSegments.
		setSegmentsBounds();
	}
	
	/**
	 * Return the linear interpolator path data
	 * @return the linear interpolator path data
	 */
	public String getTranslationPathData() {
		// Each segment is preceded by a space, so the result starts with a space. With no segments
		// it is empty.
		String linearPathDataInterpolator="";
		for (int i = 0; i < linearSegments.size(); i++) {
			linearPathDataInterpolator += " "+linearSegments.get(i);	
		}
		return linearPathDataInterpolator;
	}
	
	/** 
	 * @return the linearSegments
	 */
	public ArrayList<VGPathSegment> getTranslationPathSegments() {
		// Returns the live list, so changes made by a caller affect this animation.
		return linearSegments;
	}

	
	/* (non-Javadoc)
	 * @see com.bravetor.converter.vectorimage.vg.VGAnimation#isNull()
	 */
	@Override
	public boolean isNull() {
		// The animation counts as null when the path has no segments or its total length is zero.
		if((segments.size() != 0) && (0.0f != getPathLength())){
			return false;
		}
		else{
			return true;
		}
	}
	/**
	 * Returns path length 
	 * @return the path length
	 */
	private float getPathLength(){
		float length=0;
		for (int i = 0; i < segments.size(); i++) {
			length+=segments.get(i).getLength();
		}
		return length;
	}
	
	/**
	 * Set the end bound of each linear segment as a fraction of the path length
	 */
	private void setSegmentsBounds(){
		// Fractions divide flattened piece lengths by the original path length. For pieces of 3
		// and 1 over a length of 4, the ends are 0.75 and 1.0. A zero length gives non-finite
		// ends.
		float length=getPathLength();
		float end,begin=0;

		for (int i = 0; i < linearSegments.size(); i++) {
			float segmentlength=linearSegments.get(i).getLength();
			end=begin+(segmentlength/length);
			linearSegments.get(i).setEnd(end);
			begin=end;
		}
		// The sum of fractions may drift from 1, so the last end is forced to 1 when linearSegments
		// has a last segment.
		if (!linearSegments.isEmpty()) {
			linearSegments.get(linearSegments.size()-1).setEnd(1.0f);
		}
	}
	
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
	@Override
	public String toString (){
		String logStr = "TranslateXY animation -";

		logStr+=" PathData:"+pathData+" - "+super.toString();

		return logStr;
	}

	/** 
	 * Print animation
	 * @param printerBase - printer instance
	 */
	@Override
	public void print(AbstractGenerator printerBase) {
		printerBase.print(this);		
	}
}

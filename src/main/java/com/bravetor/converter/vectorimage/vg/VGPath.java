/*
 * Describes one path element: its path data, style and animations. The animations argument is
 * stored as an array, while the color, alpha and path-data animations stay as VGAnimations lists.
 * getShape parses the path data into a Shape on each call, isVisible and hasAnimations answer from
 * the style and those lists, and print passes the path to a generator.
 */
package com.bravetor.converter.vectorimage.vg;

import com.bravetor.converter.vectorimage.ShapeUtils;
import com.bravetor.converter.vectorimage.generator.AbstractGenerator;

import java.awt.Shape;
import java.awt.geom.AffineTransform;

public class VGPath extends VGElement {

	private final String pathData;
	private final VGStyle style;
	private final VGAnimations colorAnimations;
	private final VGAnimations alphaAnimations;
	private final VGAnimations pathDataAnimations;

	public VGPath(String name, String pathData, VGStyle style,
				  VGAnimations animations, VGAnimations colorAnimations,
				  VGAnimations alphaAnimations, VGAnimations pathDataAnimations) {
		super(name);
		this.pathData = pathData;
		this.style = style;
		// The animations are copied into a new array here, so entries added to that VGAnimations
		// object later are not seen.
		this.animations = animations.toArray();
		
		this.colorAnimations = colorAnimations;
		this.alphaAnimations = alphaAnimations;
		this.pathDataAnimations = pathDataAnimations;
	}

	public String getPathData() {
		return pathData;
	}
	
	public VGStyle getStyle() {
		return style;
	}

	public VGAnimation[] getAnimations() {
		return animations;
	}
	
	public VGAnimations getColorAnimations() {
		return colorAnimations;
	}
	
	public VGAnimations getAlphaAnimations() {
		return alphaAnimations;
	}
	
	public VGAnimations getPathDataAnimations() {
		return pathDataAnimations;
	}

	@Override
	public Shape getShape(AffineTransform parentAt) {
		// The path is reparsed on every call and transformed only when a parent transform is
		// given; with null the shape stays in its own coordinates.
		Shape s = ShapeUtils.getPathShape(pathData);
		if (parentAt != null) {
			s = parentAt.createTransformedShape(s);
		}
		return s;
	}

	/**
	 * Visible when the style has a gradient, or a non-zero opacity with fill enabled, or at least
	 * one alpha animation exists; opacity 0 with no alpha animation and no gradient gives false.
	 */
	public boolean isVisible() {
		if (style.getGradient() != null) {
			return true;
		}
		
		if ( 0.f != style.getOpacity() && !style.getNoFill()) {
			return true;
		}
		
		// an alpha animation makes the path visible
		if(!alphaAnimations.animations.isEmpty()) return true;
		
		return false;
	}
	
	public String toString() {
		String str = "";
		String indent = "";
		
		for (int i = 0; i < level; i++) {
			indent += "  ";
		}
		str += indent + "Path " + name + " level:" + level + "\n";
		
		// Path data over 1000 characters is cut to its first 1000 in the dump.
		if (pathData.length() > 1000) {
			str += indent + "Path:" + pathData.substring(0, 1000) + " ..." + "\n";
		} else {
			str += indent + "Path:" + pathData + "\n";
		}
		str += indent + "Style:" + style + "\n";
		
		
		if(!colorAnimations.animations.isEmpty()){

			String animStr = "";
			for(VGAnimation vgAnimation: colorAnimations.animations){
				animStr += vgAnimation;
			}
			str += indent + "    colorAnimations:" + animStr + "\n";
		}

		if(!alphaAnimations.animations.isEmpty()){
			
			String animStr = "";
			for(VGAnimation vgAnimation: alphaAnimations.animations){
				animStr += vgAnimation;
			}
			str += indent + "    alphaAnimations:" + animStr + "\n";
		}
		
		if(!pathDataAnimations.animations.isEmpty()){
			
			String animStr = "";
			for(VGAnimation vgAnimation: pathDataAnimations.animations){
				animStr += vgAnimation;
			}
			str += indent + "    pathDataAnimations:" + animStr + "\n";
		}
		
		return str;
	}

	/**
	 * Only the color, alpha and path-data lists are checked; the array returned by getAnimations
	 * does not count here.
	 */
	public boolean hasAnimations(){
		if(colorAnimations.animations.isEmpty() && alphaAnimations.animations.isEmpty() && pathDataAnimations.animations.isEmpty()){
			return false;
		}
		return true;
	}

	@Override
	public void print(AbstractGenerator printer)throws Exception{
		printer.print(this);
	}
}

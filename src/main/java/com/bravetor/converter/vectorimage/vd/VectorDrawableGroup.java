/*
 * Parses a group element of a VectorDrawable into its transform attributes, child paths, nested
 * groups and clip shape, then emits the matching VG group tree. The constructor recurses through
 * child elements. When the shared animation map in VectorDrawableParser has an entry under this
 * group's name, it pushes the group's pivot and base transform values into those animators, so
 * that map must be built before any group is parsed. computePaths later builds the VG group,
 * composes this group's transform onto the inherited one, and walks the children in document
 * order, threading a path counter and the accumulated animations through each call.
 */
package com.bravetor.converter.vectorimage.vd;

import com.bravetor.converter.vectorimage.ShapeUtils;
import com.bravetor.converter.vectorimage.XmlUtils;
import com.bravetor.converter.vectorimage.vg.VGAnimations;
import com.bravetor.converter.vectorimage.vg.VGGroup;
import com.bravetor.converter.vectorimage.vg.VGGroupAnimate;
import com.bravetor.converter.vectorimage.vg.VGGroupTransform;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Group parsing for VectorDrawable conversion
 *
 */
public class VectorDrawableGroup {
	private static final String VD_ATTRIBUTE_NAME = "android:name";
	private static final String VD_ATTRIBUTE_ROTATION = "android:rotation";
	private static final String VD_ATTRIBUTE_PIVOTX = "android:pivotX";
	private static final String VD_ATTRIBUTE_PIVOTY = "android:pivotY";
	private static final String VD_ATTRIBUTE_SCALEX = "android:scaleX";
	private static final String VD_ATTRIBUTE_SCALEY = "android:scaleY";
	private static final String VD_ATTRIBUTE_TRANSLATEX =  "android:translateX";
	private static final String VD_ATTRIBUTE_TRANSLATEY = "android:translateY";

	private static final String VD_ELEMENT_GROUP = "group";
	private static final String VD_ELEMENT_PATH = "path";
	private static final String VD_ELEMENT_CLIP_PATH = "clip-path";

	private static float ZERO_SCALE = 0.000001f;

	ArrayList<Object> children = new ArrayList<>();
	Shape clip = null;

	String name = "NoName"; // there can be several unnamed groups...
    float rotation = 0.0f;
	float pivotX = 0.0f;
	float pivotY = 0.0f;
	float scaleX = 1.0f;
	float scaleY = 1.0f;
	float translateX = 0.0f;
	float translateY = 0.0f;

	public VectorDrawableGroup(Element group){
		this.rotation = XmlUtils.getAttribute(group, this.rotation, VD_ATTRIBUTE_ROTATION);
		this.pivotX = XmlUtils.getAttribute(group, this.pivotX, VD_ATTRIBUTE_PIVOTX);
		this.pivotY = XmlUtils.getAttribute(group, this.pivotY, VD_ATTRIBUTE_PIVOTY);
		this.scaleX = XmlUtils.getAttribute(group, this.scaleX, VD_ATTRIBUTE_SCALEX);
		this.scaleY = XmlUtils.getAttribute(group, this.scaleY, VD_ATTRIBUTE_SCALEY);
		this.translateX = XmlUtils.getAttribute(group, this.translateX, VD_ATTRIBUTE_TRANSLATEX);
		this.translateY = XmlUtils.getAttribute(group, this.translateY, VD_ATTRIBUTE_TRANSLATEY);
		// A group without android:name keeps "NoName", so all unnamed groups share one key in the
		// animation lookup below.
		this.name = XmlUtils.getAttribute(group, this.name, VD_ATTRIBUTE_NAME); // might be "NoName"
		
		// Handle weird case when either scaleX or scaleY is set to 0. AffineTransform can not work
		// with a null scale (determinant will be null). We chose to replace the null scale by 
		// a very small one instead.
		if (0.0f == this.scaleX) {
			this.scaleX = ZERO_SCALE;
		}
		if (0.0f == this.scaleY) {
			this.scaleY = ZERO_SCALE;
		}

		AffineTransform at = new AffineTransform();
		this.clip = at.createTransformedShape(this.clip);

		// Get the children of the group.
		NodeList list = group.getChildNodes();

		// Recursive xml parsing
		for(int i = 0; i < list.getLength(); i++){
			Node node = list.item(i);

			if (Node.ELEMENT_NODE == node.getNodeType() &&
					node != null){
				Element element = (Element)node;
				String elementName = element.getNodeName();

				// Process elements
				switch (elementName){
				// Children are kept in document order, which is the order computePaths emits them.
				case VD_ELEMENT_PATH:
					VectorDrawablePath path = new VectorDrawablePath(element);
					children.add(path);
					break;
				case VD_ELEMENT_GROUP:
					children.add(new VectorDrawableGroup(element));
					break;
				// Only the last clip-path child is kept; each one replaces the previous clip.
				case VD_ELEMENT_CLIP_PATH:
					// Create a shape based on path description
					Shape newClip = VectorDrawableClipPath.getShape(element);
					this.clip = newClip;
					break;
				}

			}

		}

        // Keep trace of local animations.
		if (VectorDrawableParser.animations.getAnimationsMap().containsKey(this.name)){
			// The animators are the same objects held in the map, so the values set here are what
			// their toVG sees later in computePaths.
			VectorDrawableGroupAnimations groupAnimations = VectorDrawableParser.animations.getAnimationsMap().get(this.name);
			for (int i = 0; i < groupAnimations.size(); i++) {
				VectorDrawableObjectAnimator objectAnimator = groupAnimations.get(i);
				objectAnimator.setPivotX(this.pivotX);
				objectAnimator.setPivotY(this.pivotY);
				objectAnimator.updateTranslateX(this.translateX);
				objectAnimator.updateTranslateY(this.translateY);
				objectAnimator.updateScaleX(this.scaleX);
				objectAnimator.updateScaleY(this.scaleY);
				objectAnimator.updateRotation(this.rotation);
			}
		}
	}

	/**
	 * Entry point for a top-level group: starts with an empty animation set and zero parent pivot,
	 * and discards the final path counter.
	 */
	public void computePaths(VGGroup parent, int pathId, float alpha, AffineTransform at, Shape parentClip){
		VectorDrawableGroupAnimations animations = new VectorDrawableGroupAnimations();
		computePaths(parent, pathId, alpha, at, animations, 0, 0, parentClip);
	}

	public int computePaths(VGGroup parent, int pathId, float alpha, AffineTransform at, VectorDrawableGroupAnimations animations, float parentPivotX, float parentPivotY, Shape parentClip){
		// Combines this group's clip with the inherited one through ShapeUtils.clipShape and
		// stores the result in the field, which is then handed to every child.
		if (parentClip != null) {
			this.clip = ShapeUtils.clipShape(this.clip, parentClip);
		}
		AffineTransform groupAT = new AffineTransform(at);
		VectorDrawableGroupAnimations localAnimations = null;

		VGGroup vgGroup;

		// Animated groups become VGGroupAnimate carrying every animator converted with toVG;
		// otherwise a VGGroupTransform is built, and it is replaced by a plain VGGroup when it
		// reports no transformations.
		if (VectorDrawableParser.animations.getAnimationsMap().containsKey(this.name)) {

			// Create animate group
			localAnimations = VectorDrawableParser.animations.getAnimationsMap().get(this.name);
			VGAnimations vgAnimations = new VGAnimations();
			for (int i = 0; i < localAnimations.size(); i++) {
				vgAnimations.add(localAnimations.get(i).toVG());
			}
			vgGroup = new VGGroupAnimate(this.name, vgAnimations, this.scaleX, this.scaleY, this.translateX, this.translateY, this.rotation, this.pivotX, this.pivotY);

		} else {

			// There is no animations, create transform group
			vgGroup = new VGGroupTransform(this.name, this.scaleX, this.scaleY, this.translateX, this.translateY, this.rotation, this.pivotX, this.pivotY);

			if (!((VGGroupTransform)vgGroup).hasTransformations()) {
				// VectorDrawable group may have no tranformation attribute 
				// in that case, a simple group is the good candidate
				vgGroup = new VGGroup(this.name);
			}
		}

		// The calls compose right to left, so a child point is shifted by -pivot, scaled, rotated,
		// shifted back by the pivot, then translated; for pivot (10,10), scale 2 and no rotation
		// or translation, (12,10) becomes (2,0), then (4,0), then (14,10).
		groupAT.translate(translateX, translateY);
		groupAT.translate(pivotX, pivotY);
		groupAT.rotate(Math.toRadians(this.rotation));
		groupAT.scale(this.scaleX, this.scaleY);
		groupAT.translate(-pivotX, -pivotY);

		// The group is attached to the parent before its children are added to it.
		parent.addChild(vgGroup);

		// Ancestor animations come first, then this group's own, so a child receives the whole
		// chain from the root down.
		VectorDrawableGroupAnimations globalAnimations = new VectorDrawableGroupAnimations();
		if (null != animations) { // Animations of this group parent should be included
			globalAnimations.add(animations);
		}
		if (null != localAnimations) { // Local animations as well
			globalAnimations.add(localAnimations);
		}

		// The pathId returned by each child is passed to the next, so numbering continues across
		// nested groups and is returned to the caller.
		for (Object child : children) {
			if (child instanceof VectorDrawableGroup) {
				pathId = ((VectorDrawableGroup)child).computePaths(vgGroup, pathId, alpha, groupAT, globalAnimations, pivotX, pivotY, clip);
			} else {
				pathId = ((VectorDrawablePath)child).computePaths(vgGroup, pathId, alpha, groupAT, globalAnimations, clip);
			}

		}

		return pathId;
	}

	public String getName(){
		return this.name;
	}
}

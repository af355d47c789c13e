/*
 * Collects animation targets from an animated-vector document and indexes their object animators
 * by target name. The constructor searches the whole tree below the root for target elements, then
 * for objectAnimator elements under each one. It wraps those animators in a
 * VectorDrawableGroupAnimations and stores it under the target's android:name. getAnimationsMap
 * hands out that map, which groups later read by their own name.
 */
package com.bravetor.converter.vectorimage.vd;

import com.bravetor.converter.vectorimage.XmlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class VectorDrawableAnimations {
	private static final String VD_ATTRIBUTE_NAME = "android:name";

	/**
	 * Built by the constructor; each instance returns the map built for its own root.
	 */
	private Map<String, VectorDrawableGroupAnimations> groupAnimationsMap = null;

	public VectorDrawableAnimations(Element root){
		groupAnimationsMap = new HashMap<>();

		ArrayList<Element> targetElementList = getElementChildren(root, "target");

		for (int i = 0; i < targetElementList.size(); i++){
			Element targetElement = targetElementList.get(i);

			String targetName = XmlUtils.getAttribute(targetElement, "", VD_ATTRIBUTE_NAME);

			ArrayList<Element> objectAnimatorList = getElementChildren(targetElement, "objectAnimator");
			VectorDrawableGroupAnimations groupAnimations = new VectorDrawableGroupAnimations(targetName, objectAnimatorList);

			// Two targets with the same name are merged: the later target's animators are appended
			// to the first entry, so a name maps to one combined set.
			if (groupAnimationsMap.containsKey(targetName)){
				// There are several animation sets for a VD group.
				VectorDrawableGroupAnimations previousAnimations = groupAnimationsMap.get(targetName);
				previousAnimations.add(groupAnimations);
				groupAnimationsMap.put(targetName, previousAnimations);

			} else {
				groupAnimationsMap.put(targetName, groupAnimations);
			}
		}
	}

	public Map<String, VectorDrawableGroupAnimations> getAnimationsMap(){
		return groupAnimationsMap;
	}

	/**
	 * Depth-first search in document order that includes the element itself when it matches, so a
	 * target nested inside another target is found too; returns an empty list when nothing
	 * matches.
	 */
	private ArrayList<Element> getElementChildren(Element element, String elementName){
		ArrayList<Element> elementList = new ArrayList<>();

		// Check that the element itself is the target element.
		if (elementName.equals(element.getNodeName())) {
			elementList.add(element);
		}

		// Get the children of the element.
		NodeList list = element.getChildNodes();

		// Recursive search
		for(int i = 0; i < list.getLength(); i++){
			Node node = list.item(i);

			if (Node.ELEMENT_NODE == node.getNodeType() &&
					node != null){
				Element child = (Element)node;
				ArrayList<Element> childElementList = new ArrayList<>();
				childElementList = getElementChildren(child, elementName);
				elementList.addAll(childElementList);
			}
		}

		return elementList;
	}
}

/*
 * Holds an ordered list of animations and compacts it: reduce merges adjacent animations of the
 * same class through VGAnimation.merge and removes merged results that report isNull, while
 * toArray and print hand the list on.
 */
package com.bravetor.converter.vectorimage.vg;

import com.bravetor.converter.vectorimage.generator.AbstractGenerator;

import java.util.ArrayList;

public class VGAnimations {
	public ArrayList<VGAnimation> animations = new ArrayList<VGAnimation>();
	
	public void add(VGAnimation animation) {
		animations.add(animation);
	}
	
	/**
	 * The index advances only on a class mismatch or refused merge, so a merged animation can
	 * absorb further neighbours. Rotations of 90 and -90 with equal timing merge to 0, both are
	 * removed, and the index steps back to compare the previous animation with its new neighbour.
	 */
	public void reduce() {
		int currentAnim = 0;
		
		if(animations.size() == 0) {
			return;
		}
		while(currentAnim != animations.size()-1) {
			VGAnimation anim1 = animations.get(currentAnim);
			VGAnimation anim2 = animations.get(currentAnim+1);
			if(anim1.getClass() != anim2.getClass()) {
				currentAnim++;
				
			} else {
				if(anim1.merge(anim2)) {
					animations.remove(currentAnim+1);
					if(anim1.isNull()) {
						animations.remove(currentAnim);
						if(currentAnim != 0) {
							currentAnim--;
						}
						if(animations.size() == 0) {
							return;
						}
					}
				} else {
					currentAnim++;
				}
			}
		}
	}
	
	public VGAnimation[] toArray() {
		VGAnimation[] animationsArray = new VGAnimation[animations.size()];
		for (int i = 0; i<animations.size(); i++) {
			animationsArray[i] = animations.get(i);
		}
		return animationsArray;
	}
	
	@Override
	public String toString() {
		String res = "";
		for (int i = 0; i<animations.size(); i++) {
			res += animations.get(i) + " / ";
		}
		return res;
	}
	
	public void print(AbstractGenerator printer) throws Exception {		
		printer.print(this);
	}
}

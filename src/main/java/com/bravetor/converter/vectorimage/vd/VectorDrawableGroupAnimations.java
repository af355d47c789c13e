package com.bravetor.converter.vectorimage.vd;

import com.bravetor.converter.vectorimage.Logger;
import com.bravetor.converter.vectorimage.vg.VGColor;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;

import org.w3c.dom.Element;

/**
 * Ordered list of animators for one target or for an inherited chain of groups.
 */
public class VectorDrawableGroupAnimations {
	ArrayList<VectorDrawableObjectAnimator> animations;

	// Create empty animations set
	public VectorDrawableGroupAnimations() {
		this.animations = new ArrayList<>();
	}

	/**
	 * Order matters here. The translateXY merge and alpha extraction run before
	 * computeKeepDuration, so the animators they create also get keep durations. The sort runs
	 * last.
	 */
	public VectorDrawableGroupAnimations(String targetName, ArrayList<Element> objectAnimatorList) {
		this.animations = new ArrayList<>();

		for (int i = 0; i < objectAnimatorList.size(); i++) {
			VectorDrawableObjectAnimator objectAnimator = new VectorDrawableObjectAnimator(objectAnimatorList.get(i));
			this.animations.add(objectAnimator);
		}

		// Additional processing of animations
		Logger.logDebugString(targetName + " animations before computation:" + this.animations.toString());
		convertToTranslateXY();
		extractAdditionalAlphaAnimations();
		computeKeepDuration();
		Logger.logDebugString(targetName + " animations after computation:" + this.animations.toString());

		Collections.sort(animations);

	}

	/**
	 * Wraps the given animators as they are, without translateXY merging, alpha extraction, keep
	 * durations or sorting.
	 */
	public VectorDrawableGroupAnimations(VectorDrawableObjectAnimator[] objectAnimatorList){
		this.animations = new ArrayList<>();

		for (int i = 0; i < objectAnimatorList.length; i++) {
			this.animations.add(objectAnimatorList[i]);
		}
	}

	/**
	 * Appends references: the same animator objects are then shared by both sets.
	 */
	public void add(VectorDrawableGroupAnimations animations){
		this.animations.addAll(animations.get());
	}

	public void add(VectorDrawableObjectAnimator animation){
		this.animations.add(animation);
	}

	/**
	 * Returns the live list, so changes made by callers affect this set.
	 */
	public ArrayList<VectorDrawableObjectAnimator> get(){
		return this.animations;
	}

	/**
	 * If translateXY properties are used, translateX and translateY animations
	 * are combined into translateXY animations
	 */
	public void convertToTranslateXY() {
		// Is there a translateXY property in animations?
		boolean hasTranslateXY = false;
		for (VectorDrawableObjectAnimator animation : this.animations){
			if (animation.getPropertyName().equals("translateXY")){
				hasTranslateXY = true;
				break;
			}
		}

		if (hasTranslateXY) { // translateXY property found
			ArrayList<VectorDrawableObjectAnimator> txAnimations = new ArrayList<>();
			ArrayList<VectorDrawableObjectAnimator> tyAnimations = new ArrayList<>();

			for (VectorDrawableObjectAnimator animation : animations){
				if (animation.getPropertyName().equals("translateX")){
					txAnimations.add(animation);
				}
				if (animation.getPropertyName().equals("translateY")){
					tyAnimations.add(animation);
				}
			}

			// Process tx animations
			// - If there is an associated ty animation, combine them
			// - If not, use 0 as ty value
			for (VectorDrawableObjectAnimator txAnimation : txAnimations) {
				// Remove from animations, later add the new animation
				animations.remove(txAnimation);

				float startOffset = txAnimation.getStartOffset();
				float duration = txAnimation.getDuration();
				String interpolatorPathData = txAnimation.getInterpolatorPathData();

				// Is there some associated Y animation?
				VectorDrawableObjectAnimator tyAnimation;
				boolean hasAssociatedTy = false;
				tyAnimation = null;

				// A tx animator pairs with the first remaining ty animator that has an equal start
				// offset, duration and interpolator path. A matched ty is consumed, so it pairs
				// only once.
				for (int j = 0; j < tyAnimations.size(); j++){
					tyAnimation = tyAnimations.get(j);
					if (startOffset == tyAnimation.getStartOffset() &&
							duration == tyAnimation.getDuration() &&
							interpolatorPathData.equals(tyAnimation.getInterpolatorPathData())
							) {
						hasAssociatedTy = true;
						break;
					}
				}

				// Create data for translateXY animation
				String txValueFrom = txAnimation.getValueFrom();
				String txValueTo = txAnimation.getValueTo();

				String tyValueFrom = "0";
				String tyValueTo = "0";

				// tyAnimation still points at the last animator tried when nothing matched, so
				// only the flag decides.
				if (hasAssociatedTy){
					// If there is an associated TY animation, get and remove it
					tyValueFrom = tyAnimation.getValueFrom();
					tyValueTo = tyAnimation.getValueTo();

					animations.remove(tyAnimation);
					tyAnimations.remove(tyAnimation);
				}

				// Creation of a new animation of type translateXY
				String pathData = "M" + txValueFrom + "," + tyValueFrom + " L" + txValueTo + "," + tyValueTo;
				VectorDrawableObjectAnimator txyAnimation;
				txyAnimation = new VectorDrawableObjectAnimator("translateXY", startOffset, duration, 0, interpolatorPathData, "", "", "", pathData, 0, 0);
				animations.add(txyAnimation);
			}

			// Check if a remaining (isolated) ty animation exists
			for (VectorDrawableObjectAnimator tyAnimation : tyAnimations){
				// Will create a special translateXY Animation, with 0 as value for tx
				String txValueFrom = "0";
				String txValueTo = "0";

				String tyValueFrom = tyAnimation.getValueFrom();
				String tyValueTo = tyAnimation.getValueTo();

				String pathData = "M" + txValueFrom + "," + tyValueFrom + " L" + txValueTo + "," + tyValueTo;

				VectorDrawableObjectAnimator txyAnimation = new VectorDrawableObjectAnimator("translateXY", tyAnimation.getStartOffset(), tyAnimation.getDuration(), 0, tyAnimation.getInterpolatorPathData(), "", "", "", pathData, 0, 0);
				animations.add(txyAnimation);

				animations.remove(tyAnimation);
			}

		}
	}

	/**
	 * If fill/stroke alpha animations derive from some 9 long color values (leading
	 * alpha expressed as a byte).
	 * We need to extract alpha animations
	 */
	public void extractAdditionalAlphaAnimations() {
		// Additional alpha animations can only be created from a preexisting color transition
		// so we create a new ArrayList with the additional animations to create, and append
		// it to the 'animations' ArrayList.
		ArrayList<VectorDrawableObjectAnimator> newAnimations = new ArrayList<>();

		String[] colorNames = {"fillColor", "strokeColor"};
		String[] alphaNames = {"fillAlpha", "strokeAlpha"};

		for (int i = 0; i < colorNames.length; i++) {
			// Check through all the animations for color animations using alpha colors
			for (VectorDrawableObjectAnimator animation : animations){
				if (animation.getPropertyName().equals(colorNames[i])){
					// Only valueFrom's length is checked, and valueTo is parsed as a color as
					// well.
					if (9 == animation.getValueFrom().length()){ // Check how long the colors involved are
						// Create the corresponding alpha color animation
						Color colorFrom = VGColor.createColor(animation.getValueFrom()).getColor();
						Color colorTo = VGColor.createColor(animation.getValueTo()).getColor();

						if (colorFrom.getAlpha() != colorTo.getAlpha()){ // If there is no alpha change modulated by the animation, don't bother
							// Let's create an alpha animation
							float fromAlpha = colorFrom.getAlpha() / 255.0f;
							float toAlpha = colorTo.getAlpha() / 255.0f;

							VectorDrawableObjectAnimator alphaAnimation = new VectorDrawableObjectAnimator(alphaNames[i], animation.getStartOffset(), animation.getDuration(), 0, animation.getInterpolatorPathData(), Float.toString(fromAlpha), Float.toString(toAlpha), "", "", 0, 0);
							newAnimations.add(alphaAnimation); // These will be appended to the existing "animations" array
						}
					}
				}
			}
		}

		// Include new animations in the existing ArrayList
		animations.addAll(newAnimations);
	}

	/**
	 * Keep duration is the time between two animations with the same property to change
	 * It allows freezing the change between 2 animations
	 */
	public void computeKeepDuration() {
		String[] propertyNames = {"translateX", "translateY", "translateXY", "scaleX", "scaleY", "rotation", "fillColor", "strokeColor", "fillAlpha", "strokeAlpha", "pathData"};

		// Property-based processing
		for(String propertyName : propertyNames){
			ArrayList<VectorDrawableObjectAnimator> localAnimations = new ArrayList<>();

			// Get animations of the property.
			for (int j = 0; j < this.animations.size(); j ++) {
				if (propertyName.equals(this.animations.get(j).getPropertyName())){
					localAnimations.add(this.animations.get(j));
				}
			}

			if (0 != localAnimations.size()){
				// We handle animation by animation
				// When you add a keepDuration, gather data from the next animation (if any)
				// For the last animation, put the keep duration to the end (-1.0f)
				Collections.sort(localAnimations);
				// Update duration of these animations to handle "keep" duration
					for (int j = 0; j < localAnimations.size() - 1; j ++) {
						// Now we have the list of the animations to keep, we can compute keepDuration
						// First, we need the starting delay til this animation + duration => then the delay with next
						float untilNext = localAnimations.get(j+1).getStartOffset() -
								(localAnimations.get(j).getStartOffset() +
										localAnimations.get(j).getDuration());

						// Set keepDuration only if it is necessary
						if (untilNext > 0) {
							localAnimations.get(j).setKeepDuration(untilNext);
						}		
					}

				// put the keep duration to the remaining time
				localAnimations.get(localAnimations.size() - 1).setKeepDuration(-1);
			}

		}
	}

	public int size() {
		return this.animations.size();
	}

	public VectorDrawableObjectAnimator get(int i) {
		return this.animations.get(i);
	}

	@Override
	public String toString(){
		String res = "";
		for (int i = 0; i < this.animations.size(); i++) {
			res += this.animations.get(i) + " / ";
		}

		return res;
	}
}

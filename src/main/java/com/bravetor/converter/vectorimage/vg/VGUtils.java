package com.bravetor.converter.vectorimage.vg;

/**
 * Builds VG paths and holds type checks for animations.
 */
public class VGUtils {

	public static VGPath createVGPath(String name, String pathData, VGStyle style,
			VGAnimations animations, VGAnimations colorAnimations, VGAnimations alphaAnimations, VGAnimations pathDataAnimations) {
		// Any gradient in the style selects VGPathGradient, otherwise VGPathColor. The style must
		// not be null. All animation sets are passed through unchanged.
		if (style.getGradient() != null) {
			return new VGPathGradient(name, pathData, style, animations, colorAnimations, alphaAnimations, pathDataAnimations);
		}
		return new VGPathColor(name, pathData, style, animations, colorAnimations, alphaAnimations, pathDataAnimations);
	}

	/**
	 * @param animation
	 * @return true if the animation is a translate animation
	 */
	@Deprecated
	public static boolean isAnimationTranslate(VGAnimation animation) {
		// These checks are plain instanceof tests, so they return false for null and true for
		// subclasses.
		return animation instanceof VGTranslateAnimation;
	}

	/**
	 * @param animation
	 * @return true if the animation is a translate XY animation
	 */
	@Deprecated
	public static boolean isAnimationTranslateXY(VGAnimation animation) {
		return animation instanceof VGTranslateXYAnimation;
	}

	/**
	 * @param animation
	 * @return true if the animation is a scale animation
	 */
	@Deprecated
	public static boolean isAnimationScale(VGAnimation animation) {
		return animation instanceof VGScaleAnimation;
	}
	
	/**
	 * @param animation
	 * @return true if the animation is a rotate animation
	 */
	@Deprecated
	public static boolean isAnimationRotate(VGAnimation animation) {
		return animation instanceof VGRotateAnimation;
	}
	/**
	 * @param animation
	 * @return true if the animation is a color animation
	 */
	@Deprecated
	public static boolean isAnimationColor(VGAnimation animation) {
		return animation instanceof VGColorAnimation;
	}
	
	/**
	 * @param animation
	 * @return true if the animation is an alpha animation
	 */
	@Deprecated
	public static boolean isAnimationAlpha(VGAnimation animation) {
		return animation instanceof VGAlphaAnimation;
	}
	/**
	 * @param animation
	 * @return true if the animation is a pathdata animation
	 */
	@Deprecated
	public static boolean isAnimationPathData(VGAnimation animation) {
		return animation instanceof VGPathDataAnimation;
	}
	
}

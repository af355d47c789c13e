package com.bravetor.converter.vectorimage.generator.raw.element;

import com.bravetor.converter.vectorimage.generator.raw.LittleEndianDataOutputStream;
import com.bravetor.converter.vectorimage.vg.VGGroupAnimate;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Raw animated group.
 */
public class RawGroupAnimate extends RawQueueBlock implements RawAnimationHandler {

	/** VG animation data for the group. */
	private final VGGroupAnimate animationData;

	/** List of scale animations. */
	private final ArrayList<RawAnimation> rawScaleAnimations;

	/** List of rotate animations. */
	private final ArrayList<RawAnimation> rawRotateAnimations;

	/**
	 * List of translate animations. Used with the special case where the item is not
	 * moved to follow a new path, but moved to an offset position.
	 */
	private final ArrayList<RawAnimation> rawTranslateXAnimations;

	/**
	 * List of translate XY animations. Used with the general case where the item must
	 * follow a new path.
	 */
	private final ArrayList<RawAnimation> rawTranslateXYAnimations;

	/**
	 * Instantiates a new raw animated group.
	 *
	 * @param animationData the group animation data.
	 */
	public RawGroupAnimate(VGGroupAnimate animationData) {
		this.animationData = animationData;
		this.rawScaleAnimations = new ArrayList<>();
		this.rawRotateAnimations = new ArrayList<>();
		this.rawTranslateXAnimations = new ArrayList<>();
		this.rawTranslateXYAnimations = new ArrayList<>();
	}

	/**
	 * The group lasts until its latest animation ends, and gives 0 when no animation was added.
	 */
	@Override
	public int getDuration() {
		int duration = 0;
		duration = Math.max(duration, getDuration(this.rawRotateAnimations));
		duration = Math.max(duration, getDuration(this.rawScaleAnimations));
		duration = Math.max(duration, getDuration(this.rawTranslateXAnimations));
		duration = Math.max(duration, getDuration(this.rawTranslateXYAnimations));
		return duration;
	}

	@Override
	protected byte getKind() {
		return 0x4;
	}

	@Override
	public int getEncodedSize() {
		// Translate and translateXY are exclusive. Asking for the size with both sets filled
		// throws, so the conflict is reported here.
		int sizeTranslateX = getEncodedSize(this.rawTranslateXAnimations);
		int sizeTranslateXY = getEncodedSize(this.rawTranslateXYAnimations);
		if(sizeTranslateX!=0 && sizeTranslateXY!=0 ) {
			throw new IllegalArgumentException("an animation can only hold a set of translation or a set of translationXY");
		}
		// The 32 bytes are the 4 count bytes and 7 floats (4 + 28) written in encode.
		return 
				super.getEncodedSize() 
				+ 1											//	| reserved	|	1 byte
				+ 2											//	| block size	|	2 bytes
				+ 32				                		//	|-------| 32 bytes --> counts and line of floats
				+ getEncodedSize(this.rawScaleAnimations)	//	|-------| n bytes (depends on number/size of items)
				+ getEncodedSize(this.rawRotateAnimations)  // |-------------------| n bytes
				+ sizeTranslateX 							// |-------------------| n bytes
				+ sizeTranslateXY; 							//  |-------------------| n bytes
	}

	@Override
	public void setTranslate(RawAnimation raw) {
		this.rawTranslateXAnimations.add(raw);
	}
	
	@Override
	public void setTranslateXY(RawAnimation raw) {
		this.rawTranslateXYAnimations.add(raw);
	}

	@Override
	public void setScale(RawAnimation raw) {
		this.rawScaleAnimations.add(raw);
	}

	@Override
	public void setRotate(RawAnimation raw) {
		this.rawRotateAnimations.add(raw);
	}

	/**
	 * Groups only take transform animations. Alpha, color and path data belong to paths.
	 */
	@Override
	public void setAlpha(RawAnimation animation) {
		throw new IllegalArgumentException("unexpected animation on a group: alpha");

	}

	@Override
	public void setColor(RawAnimation animation) {
		throw new IllegalArgumentException("unexpected animation on a group: color");
	}

	@Override
	public void setPathData(RawAnimation animation) {
		throw new IllegalArgumentException("unexpected animation on a group: path data");
	}

	@Override
	public void encode(LittleEndianDataOutputStream buffer) throws IOException {
		super.encode(buffer);

		// The indent is not reduced here. The matching end group block reduces it.
		debugUpdateBlockShift(true);	
		
		// Write values
		buffer.writeByte(0);	//1 byte reserved
		encodeBlockSize(buffer); // 2 bytes block size
		// Counts are single bytes in translate, translateXY, rotate, scale order, and the lists
		// follow in the same order.
		buffer.writeByte(this.rawTranslateXAnimations.size());
		buffer.writeByte(this.rawTranslateXYAnimations.size());
		
		
		buffer.writeByte(this.rawRotateAnimations.size());
		buffer.writeByte(this.rawScaleAnimations.size());

		// Seven floats: the scale, translation and pivot pairs, then rotation.
		buffer.writeFloat(this.animationData.getScaleX());
		buffer.writeFloat(this.animationData.getScaleY());
		buffer.writeFloat(this.animationData.getTranslateX());
		buffer.writeFloat(this.animationData.getTranslateY());
		buffer.writeFloat(this.animationData.getPivotX());
		buffer.writeFloat(this.animationData.getPivotY());
		buffer.writeFloat(this.animationData.getRotation());

		encode(buffer, this.rawTranslateXAnimations);
		encode(buffer, this.rawTranslateXYAnimations);
		encode(buffer, this.rawRotateAnimations);
		encode(buffer, this.rawScaleAnimations);

	}

}

/*
 * Collects a vector image's groups, paths, gradients and animations as they are printed, then
 * writes them as a binary file when end() is called. Each print callback appends a block to a
 * singly linked queue. Path data and interpolators are shared, so each is stored once in a map
 * keyed by its description string, while gradients go into a list. Animation callbacks attach to
 * whichever animated group or path is currently open, tracked by a swapped handler. end() must
 * come last: it writes a header, the shared data sections, the element queue and a closing zero
 * byte, all buffered in memory before the file is written.
 */
package com.bravetor.converter.vectorimage.generator.raw;

import com.bravetor.converter.vectorimage.Format;
import com.bravetor.converter.vectorimage.generator.AbstractGenerator;
import com.bravetor.converter.vectorimage.generator.raw.element.RawAnimation;
import com.bravetor.converter.vectorimage.generator.raw.element.RawAnimationHandler;
import com.bravetor.converter.vectorimage.generator.raw.element.RawBlock;
import com.bravetor.converter.vectorimage.generator.raw.element.RawEndGroup;
import com.bravetor.converter.vectorimage.generator.raw.element.RawGradient;
import com.bravetor.converter.vectorimage.generator.raw.element.RawGroupAnimate;
import com.bravetor.converter.vectorimage.generator.raw.element.RawGroupTransform;
import com.bravetor.converter.vectorimage.generator.raw.element.RawPathColor;
import com.bravetor.converter.vectorimage.generator.raw.element.RawPathColorAnimate;
import com.bravetor.converter.vectorimage.generator.raw.element.RawPathData;
import com.bravetor.converter.vectorimage.generator.raw.element.RawPathGradient;
import com.bravetor.converter.vectorimage.generator.raw.element.RawPathGradientAnimate;
import com.bravetor.converter.vectorimage.generator.raw.element.RawPathInterpolator;
import com.bravetor.converter.vectorimage.generator.raw.element.RawQueueBlock;
import com.bravetor.converter.vectorimage.vg.VGAlphaAnimation;
import com.bravetor.converter.vectorimage.vg.VGAnimation;
import com.bravetor.converter.vectorimage.vg.VGColor;
import com.bravetor.converter.vectorimage.vg.VGColorAnimation;
import com.bravetor.converter.vectorimage.vg.VGGradient;
import com.bravetor.converter.vectorimage.vg.VGGroupAnimate;
import com.bravetor.converter.vectorimage.vg.VGGroupTransform;
import com.bravetor.converter.vectorimage.vg.VGPath;
import com.bravetor.converter.vectorimage.vg.VGPathColor;
import com.bravetor.converter.vectorimage.vg.VGPathDataAnimation;
import com.bravetor.converter.vectorimage.vg.VGPathGradient;
import com.bravetor.converter.vectorimage.vg.VGPathSegment;
import com.bravetor.converter.vectorimage.vg.VGRotateAnimation;
import com.bravetor.converter.vectorimage.vg.VGScaleAnimation;
import com.bravetor.converter.vectorimage.vg.VGTranslateAnimation;
import com.bravetor.converter.vectorimage.vg.VGTranslateXYAnimation;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses choose how colors and fill rules are encoded and build the concrete path data and
 * gradient blocks for a format.
 */
public abstract class RawGenerator extends AbstractGenerator {

	public static final int RAW_VERSION = 1;

	/**
	 * Keyed by the path data string, so identical geometry from different paths is encoded once,
	 * and the first caller's name is kept.
	 */
	private final Map<String, RawPathData> pathDatas;
	private final Map<String, RawPathInterpolator> pathInterpolators;
	/**
	 * Kept apart from pathInterpolators because these interpolators are built with the xy flag
	 * set. A descriptor also used by a plain animation therefore still gets its own entry here.
	 */
	private final Map<String, RawPathInterpolator> pathTranslationXY;
	/**
	 * Not deduplicated: every gradient path adds its own block, in call order.
	 */
	private final ArrayList<RawBlock> gradients;

	/**
	 * All output is buffered here and written to disk only in end(), because the header needs
	 * totals that are known only after printing.
	 */
	private final ByteArrayOutputStream baos;
	private final LittleEndianDataOutputStream buffer;

	private final File outputFolder;
	private final File outputFile;

	private final Format format;

	private float width;
	private float height;
	private int duration;

	/**
	 * Head and tail of the element queue; keeping the tail lets each append run in constant time.
	 */
	private RawQueueBlock firstElement;
	private RawQueueBlock lastElement;

	/**
	 * The animated group or path whose children are being printed; animation callbacks store their
	 * data on it.
	 */
	private RawAnimationHandler currentAnimationHandler;

	public RawGenerator(String outputFolder, String name, Format format) {
		baos = new ByteArrayOutputStream();
		buffer = new LittleEndianDataOutputStream(baos);

		pathDatas = new HashMap<>();
		pathInterpolators = new HashMap<>();
		pathTranslationXY = new HashMap<>();
		gradients = new ArrayList<>();

		// A null folder falls back to the working directory, and the output file is built from
		// that same folder string and the given name.
		if (outputFolder == null) {
			outputFolder = System.getProperty("user.dir");
		}
		this.outputFolder = new File(outputFolder);
		this.outputFile = new File(outputFolder, name);

		this.format = format;
	}

	public int convertColor(VGColor color, float opacity) {
		return convertColor(color.getColor(), opacity);
	}

	public abstract int convertColor(Color color, float opacity);

	public abstract int convertFillRule(boolean reversePath);

	@Override
	public void init(final float width, final float height, boolean hasOverlappingPaths, boolean hierarchical)
			throws Exception {
		super.init(width, height, hasOverlappingPaths, hierarchical);
		this.width = width;
		this.height = height;
		// Reset so the maximum taken over animated elements starts from zero.
		this.duration = 0;
	}

	/**
	 * The first element becomes both head and tail; later ones are linked from the current tail.
	 */
	private void addRawElementInQueue(RawQueueBlock elem) {
		if (this.firstElement == null) {
			firstElement = elem;
			lastElement = firstElement;
		} else {
			lastElement.setNextElement(elem);
			lastElement = elem;
		}
	}

	@Override
	public void print(final VGGroupTransform vgGroup) throws Exception {
		// Children printed by super fall between the transform block and the end marker, so the
		// file keeps the group nesting.
		addRawElementInQueue(new RawGroupTransform(vgGroup));
		super.print(vgGroup);
		addRawElementInQueue(new RawEndGroup());
	}

	/**
	 * Returns the previous handler so callers can restore it after their children, which keeps
	 * nested animated elements separate.
	 */
	private RawAnimationHandler replaceAnimationHandler(RawAnimationHandler newHandler) {
		RawAnimationHandler oldHandler = currentAnimationHandler;
		currentAnimationHandler = newHandler;
		return oldHandler;
	}

	@Override
	public void print(final VGGroupAnimate vgGroup) throws Exception {
		RawGroupAnimate group = new RawGroupAnimate(vgGroup);
		// Installed before super.print so animations inside this group attach to it. The old
		// handler is restored only after the group's duration has been folded in.
		RawAnimationHandler oldHandler = replaceAnimationHandler(group);
		addRawElementInQueue(group);
		super.print(vgGroup);
		addRawElementInQueue(new RawEndGroup());
		// The file duration is the longest of all animated elements, e.g. 800 so far and a group
		// of 1200 gives 1200.
		duration = Math.max(duration, group.getDuration());
		replaceAnimationHandler(oldHandler);
	}

	private RawPathInterpolator getRawPathInterpolator(VGAnimation animation) {
		return getRawPathInterpolator(pathInterpolators, animation.getInterpolatorPathData(),
				animation.getInterpolatorSegments(), false);
	}

	private RawPathInterpolator getRawPathInterpolatorTranslationXY(VGTranslateXYAnimation animation) {
		return getRawPathInterpolator(pathTranslationXY, animation.getTranslationPathData(),
				animation.getTranslationPathSegments(), true);
	}

	private RawPathInterpolator getRawPathInterpolator(Map<String, RawPathInterpolator> pathInterpolators, String desc,
			ArrayList<VGPathSegment> segments, boolean xy) {
		// Creates an interpolator only the first time a descriptor is seen; later animations with
		// the same descriptor share that instance.
		return pathInterpolators.computeIfAbsent(desc, key -> new RawPathInterpolator(segments, xy));
	}

	@Override
	public void print(VGTranslateAnimation animation) {
		// These animation callbacks rely on an animated group or path being open. Otherwise
		// currentAnimationHandler is null and the call throws NullPointerException.
		currentAnimationHandler
				.setTranslate(new RawAnimation.RawAnimationTranslate(animation, getRawPathInterpolator(animation)));
		super.print(animation);
	}

	@Override
	public void print(VGTranslateXYAnimation animation) {
		// Uses two interpolators: the timing one from the shared map and the translation-path one
		// from the xy map.
		currentAnimationHandler.setTranslateXY(new RawAnimation.RawAnimationTranslateXY(animation,
				getRawPathInterpolator(animation), getRawPathInterpolatorTranslationXY(animation)));
		super.print(animation);
	}

	@Override
	public void print(VGRotateAnimation animation) {
		currentAnimationHandler
				.setRotate(new RawAnimation.RawAnimationRotate(animation, getRawPathInterpolator(animation)));
		super.print(animation);
	}

	@Override
	public void print(VGScaleAnimation animation) {
		currentAnimationHandler
				.setScale(new RawAnimation.RawAnimationScale(animation, getRawPathInterpolator(animation)));
		super.print(animation);
	}

	@Override
	public void print(VGAlphaAnimation animation) {
		currentAnimationHandler
				.setAlpha(new RawAnimation.RawAnimationAlpha(animation, getRawPathInterpolator(animation)));
		super.print(animation);
	}

	@Override
	public void print(VGColorAnimation animation) {
		currentAnimationHandler
				.setColor(new RawAnimation.RawAnimationColor(animation, getRawPathInterpolator(animation)));
		super.print(animation);
	}

	@Override
	public void print(VGPathDataAnimation animation) {
		// The from and to path data go through the same cache as static paths, keyed by their data
		// string with an empty name.
		currentAnimationHandler
				.setPathData(new RawAnimation.RawAnimationPathData(animation, getRawPathInterpolator(animation),
						getRawPathData(animation.getValueFrom()), getRawPathData(animation.getValueTo())));
		super.print(animation);
	}

	@Override
	public void print(final VGPath path) throws Exception {
		// nothing to encode for a plain path
	}

	@Override
	public void printVGPathColorAnimated(final VGPathColor pathColor) throws Exception {
		// Fetching the path data here registers it in the shared map before end() sizes the data
		// section.
		RawPathColorAnimate path = new RawPathColorAnimate(pathColor, getRawPathData(pathColor), this);
		RawAnimationHandler oldHandler = replaceAnimationHandler(path);
		addRawElementInQueue(path);
		super.printVGPathColorAnimated(pathColor);
		duration = Math.max(duration, path.getDuration());
		replaceAnimationHandler(oldHandler);
	}

	@Override
	public void printVGPathColorNotAnimated(final VGPathColor pathColor) throws Exception {
		addRawElementInQueue(new RawPathColor(pathColor, getRawPathData(pathColor), this));
		super.printVGPathColorNotAnimated(pathColor);
	}

	@Override
	public void printVGPathGradientAnimated(final VGPathGradient pathGradient) throws Exception {
		RawPathGradientAnimate path = new RawPathGradientAnimate(pathGradient, getRawPathData(pathGradient),
				createRawGradient(pathGradient), this);
		RawAnimationHandler oldHandler = replaceAnimationHandler(path);
		addRawElementInQueue(path);
		super.printVGPathGradientAnimated(pathGradient);
		duration = Math.max(duration, path.getDuration());
		replaceAnimationHandler(oldHandler);
	}

	@Override
	public void printVGPathGradientNotAnimated(final VGPathGradient pathGradient) throws Exception {
		addRawElementInQueue(new RawPathGradient(pathGradient, getRawPathData(pathGradient),
				createRawGradient(pathGradient), this));
		super.printVGPathGradientNotAnimated(pathGradient);
	}

	private RawGradient createRawGradient(VGPathGradient pathGradient) {
		// getRawPathData returns the cached instance for this path's data, the same one the caller
		// passes to the path block.
		RawGradient g = newRawGradient(pathGradient.getStyle().getGradient(), getRawPathData(pathGradient));
		this.gradients.add(g);
		return g;
	}

	protected abstract RawGradient newRawGradient(VGGradient gradient, RawPathData pathData);

	@Override
	public void end() throws Exception {
		// This order must match the data size used in the header: path data, both interpolator
		// maps and gradients come before the elements.
		encodeFileHeader();
		encodePathData();
		encodePathInterpolators(pathInterpolators);
		encodePathInterpolators(pathTranslationXY);
		encodeRawData(gradients);
		encodeElements();
		encodeLastElement();

		buffer.flush();

		// Creates a missing output folder; its result is not checked, so any failure surfaces when
		// the stream opens.
		outputFolder.mkdirs();
		try (FileOutputStream outputStream = new FileOutputStream(outputFile)) {
			outputStream.write(baos.toByteArray());
		}
		baos.close();
	}

	private RawPathData getRawPathData(final VGPath path) {
		return getRawPathData(path.getName(), path.getPathData());
	}

	private RawPathData getRawPathData(final String id) {
		// An empty name is used because only the data string is available here.
		return getRawPathData("", id);
	}

	private RawPathData getRawPathData(final String name, final String pathData) {
		// When the data string is already cached, the stored block is returned and the name passed
		// now is ignored.
		return pathDatas.computeIfAbsent(pathData, key -> newPathData(name, pathData, format));
	}

	protected abstract RawPathData newPathData(String name, String pathData, Format format);

	/**
	 * Sums the encoded sizes of the same shared collections that end() writes before the elements,
	 * so the header can point past them.
	 */
	private int getDataSize() {
		int dataSize = 0;

		for (RawPathData data : pathDatas.values()) {
			dataSize += data.getEncodedSize();
		}

		for (RawPathInterpolator data : pathInterpolators.values()) {
			dataSize += data.getEncodedSize();
		}

		for (RawPathInterpolator data : pathTranslationXY.values()) {
			dataSize += data.getEncodedSize();
		}

		for (RawBlock data : gradients) {
			dataSize += data.getEncodedSize();
		}

		return RawUtils.align32(dataSize);
	}

	/**
	 * The header holds 8 magic and version bytes, two 4-byte floats, a flag and duration int, then
	 * the element offset int. For example, a duration of 1500 with overlapping paths packs to
	 * 0x800005DC, and only the low 24 bits of the duration are kept. Twenty bytes precede the
	 * offset field, so a data size of 100 gives an offset of 124.
	 */
	private void encodeFileHeader() throws IOException {
		buffer.writeByte('M');
		buffer.writeByte('E');
		buffer.writeByte('J');
		buffer.writeByte('_');
		buffer.writeByte('M');
		buffer.writeByte('V');
		buffer.writeByte('G');
		buffer.writeByte(RAW_VERSION);
		buffer.writeFloat(width);
		buffer.writeFloat(height);
		// save the duration of the animation and set the overlap flag
		buffer	.writeInt((hasOverlappingPaths ? 1 << 31 : 0)
									| (duration & 0x00ffffff));

		// offset of the first element: current header size, this field and the 32-bit aligned data size
		buffer.writeInt(buffer.getOffset() + Integer.SIZE / Byte.SIZE + getDataSize());
	}

	private void encodePathData() throws IOException {
		for (RawPathData data : pathDatas.values()) {
			data.encode(buffer);
		}
		// Padding after each section keeps the next section aligned.
		RawUtils.addPadding(buffer);
	}

	private void encodeElements() throws IOException {
		// Each element is padded so the next one starts aligned. The walk stops after the tail,
		// whose next element is null.
		for (RawQueueBlock element = firstElement; element != null;) {
			element.encode(buffer);
			RawUtils.addPadding(buffer);
			element = element.getNextElement();
		}
	}

	private void encodePathInterpolators(Map<String, RawPathInterpolator> pathInterpolators)
			throws IOException {
		for (RawPathInterpolator data : pathInterpolators.values()) {
			data.encode(buffer);
		}
		RawUtils.addPadding(buffer);
	}

	private void encodeRawData(ArrayList<RawBlock> list) throws IOException {
		for (RawBlock data : list) {
			data.encode(buffer);
		}
		RawUtils.addPadding(buffer);
	}

	private void encodeLastElement() throws IOException {
		// A single zero byte after the last element ends the queue.
		buffer.writeByte(0);
	}

}

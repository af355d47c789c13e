/*
 * Collects a vector image into an in-memory byte stream and writes it to a file when end() runs.
 * The print callbacks append group, path-colour and gradient blocks to a singly linked queue in
 * visit order. Shared path data and interpolators are deduplicated in maps keyed by their
 * description string. Animated groups and paths install themselves as the current animation
 * handler, so the animation callbacks for their children attach to them, and the longest duration
 * seen is kept. end() writes the header, the shared data sections, the queued elements and an end
 * marker through a LittleEndianDataOutputStream.
 */
package com.bravetor.converter.vectorimage.printers.vglite;

import com.bravetor.converter.vectorimage.Format;
import com.bravetor.converter.vectorimage.printers.LittleEndianDataOutputStream;
import com.bravetor.converter.vectorimage.printers.PrinterBase;
import com.bravetor.converter.vectorimage.printers.vglite.raw.RawAnimation;
import com.bravetor.converter.vectorimage.printers.vglite.raw.RawAnimationHandler;
import com.bravetor.converter.vectorimage.printers.vglite.raw.RawBlock;
import com.bravetor.converter.vectorimage.printers.vglite.raw.RawEndGroup;
import com.bravetor.converter.vectorimage.printers.vglite.raw.RawGradient;
import com.bravetor.converter.vectorimage.printers.vglite.raw.RawGroupAnimate;
import com.bravetor.converter.vectorimage.printers.vglite.raw.RawGroupTransform;
import com.bravetor.converter.vectorimage.printers.vglite.raw.RawPathColor;
import com.bravetor.converter.vectorimage.printers.vglite.raw.RawPathColorAnimate;
import com.bravetor.converter.vectorimage.printers.vglite.raw.RawPathData;
import com.bravetor.converter.vectorimage.printers.vglite.raw.RawPathGradient;
import com.bravetor.converter.vectorimage.printers.vglite.raw.RawPathGradientAnimate;
import com.bravetor.converter.vectorimage.printers.vglite.raw.RawPathInterpolator;
import com.bravetor.converter.vectorimage.printers.vglite.raw.RawQueueBlock;
import com.bravetor.converter.vectorimage.vg.VGAlphaAnimation;
import com.bravetor.converter.vectorimage.vg.VGAnimation;
import com.bravetor.converter.vectorimage.vg.VGColorAnimation;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Vector Graphics printer for the RAW format which is an internal binary format.
 */
public class RawPrinter extends PrinterBase {

	/** Version of the file format */
	public static final int RAW_VERSION = 0x1;

	/** Number of bytes in a 32-bit value */
	public static final int SIZE_32BITS = 4;

	/**
	 * Shared path geometry keyed by the path data string, so paths with identical data reuse one
	 * RawPathData and it is encoded once; the name kept is the one from the first request.
	 */
	private final Map<String, RawPathData> pathDatas = new HashMap<>();
	/**
	 * Interpolators keyed by the animation's interpolator description, so every animation with the
	 * same description shares one instance.
	 */
	private final Map<String, RawPathInterpolator> pathInterpolators = new HashMap<>();
	/**
	 * Kept apart from pathInterpolators because entries here are built with xy set to true; the
	 * two maps are encoded as two separate sections.
	 */
	private final Map<String, RawPathInterpolator> pathTranslationXY = new HashMap<>();
	/**
	 * Every gradient created, in creation order and including repeats for the same path; encoded
	 * as one section after both interpolator maps.
	 */
	private final ArrayList<RawBlock> gradients = new ArrayList<>();
	/**
	 * The whole file is built in memory and copied to outputFile only at the end of end().
	 */
	private final ByteArrayOutputStream baos = new ByteArrayOutputStream();
	private final LittleEndianDataOutputStream buffer = new LittleEndianDataOutputStream(baos);
	private final File outputFolder;
	private final File outputFile;
	private final Format format;
	private float width;
	private float height;
	/**
	 * Longest duration among animated groups and paths, reset by init and stored in the low 24
	 * bits of the header word.
	 */
	private int duration;
	/**
	 * Head and tail of the element queue; keeping the tail lets each append run without walking
	 * the list.
	 */
	private RawQueueBlock firstElement;
	private RawQueueBlock lastElement;
	/**
	 * Target of the animation callbacks; null until an animated group or path is being printed,
	 * then restored to the enclosing one afterwards.
	 */
	private RawAnimationHandler currentAnimationHandler;

	/**
	 * Create RawPrinter
	 *
	 * @param outputFolder to write the mej file.
	 * @param outputFile   to write the mej binary output to.
	 * @param format       path format.
	 */
	public RawPrinter(final String outputFolder, final String outputFile, final Format format) {
		this.outputFolder = new File(outputFolder);
		// The file name is resolved inside outputFolder, so a relative name lands in that folder.
		this.outputFile = new File(outputFolder, outputFile);
		this.format = format;
	}

	@Override
	public void init(final float width, final float height, final boolean hasOverlappingPaths, final boolean hierarchical)
			throws Exception {
		super.init(width, height, hasOverlappingPaths, hierarchical);
		this.width = width;
		this.height = height;
		// Reset so that a printer reused through init does not carry over the previous image's
		// maximum duration.
		this.duration = 0;
	}

	/**
	 * Appends at the tail of the singly linked queue, keeping visit order; the first element
	 * becomes both head and tail.
	 */
	private void addRawElementInQueue(final RawQueueBlock elem) {
		if (this.firstElement == null) {
			this.firstElement = elem;
			this.lastElement = this.firstElement;
		} else {
			this.lastElement.setNextElement(elem);
			this.lastElement = elem;
		}
	}

	@Override
	public void print(final VGGroupTransform vgGroup) throws Exception {
		// Group start and end markers bracket whatever super.print queues for the children, so the
		// encoded stream expresses nesting by order alone.
		addRawElementInQueue(new RawGroupTransform(vgGroup));
		super.print(vgGroup);
		addRawElementInQueue(new RawEndGroup());
	}

	/**
	 * Replace the {@link RawAnimationHandler}.
	 *
	 * @param newHandler new {@link RawAnimationHandler} to set.
	 */
	private RawAnimationHandler replaceAnimationHandler(final RawAnimationHandler newHandler) {
		// Handing back the previous handler lets callers restore it after their children, which
		// gives stack-like nesting without an explicit stack.
		final RawAnimationHandler oldHandler = this.currentAnimationHandler;
		this.currentAnimationHandler = newHandler;
		return oldHandler;
	}

	@Override
	public void print(final VGGroupAnimate vgGroup) throws Exception {
		final RawGroupAnimate group = new RawGroupAnimate(vgGroup);
		// Installed before super.print so the animation callbacks for the children attach to this
		// group, and restored afterwards so nested animated groups work.
		final RawAnimationHandler oldHandler = replaceAnimationHandler(group);

		addRawElementInQueue(group);
		super.print(vgGroup);
		addRawElementInQueue(new RawEndGroup());

		// Taken after the children are printed, once every animation for the group has been
		// attached; for example, groups lasting 500 then 1200 leave 1200.
		this.duration = Math.max(this.duration, group.getDuration());
		replaceAnimationHandler(oldHandler);
	}

	/**
	 * Uses the general interpolator map with xy false.
	 */
	private RawPathInterpolator getRawPathInterpolator(final VGAnimation animation) {
		return getRawPathInterpolator(this.pathInterpolators, animation.getInterpolatorPathData(),
				animation.getInterpolatorSegments(), false);
	}

	/**
	 * Uses the separate translation map with xy true, so the same description can yield two
	 * different interpolators, one per map.
	 */
	private RawPathInterpolator getRawPathInterpolatorTranslationXY(final VGTranslateXYAnimation animation) {
		return getRawPathInterpolator(this.pathTranslationXY, animation.getTranslationPathData(),
				animation.getTranslationPathSegments(), true);
	}

	private RawPathInterpolator getRawPathInterpolator(final Map<String, RawPathInterpolator> pathInterpolators,
			final String desc, final ArrayList<VGPathSegment> segments, final boolean xy) {
		// A new interpolator is created only for an unseen description; later calls with the same
		// description get the first one, even if their segments differ.
		return pathInterpolators.computeIfAbsent(desc, k -> new RawPathInterpolator(segments, xy));
	}

	@Override
	public void print(final VGTranslateAnimation animation) {
		// Needs an enclosing animated group or path to have set currentAnimationHandler; otherwise
		// the field is null and this call throws NullPointerException.
		this.currentAnimationHandler
				.setTranslate(new RawAnimation.RawAnimationTranslate(animation, getRawPathInterpolator(animation)));
		super.print(animation);
	}

	@Override
	public void print(final VGTranslateXYAnimation animation) {
		// Takes the animation's interpolator from the shared map and its translation path from the
		// translation-XY map.
		this.currentAnimationHandler
				.setTranslateXY(new RawAnimation.RawAnimationTranslateXY(animation, getRawPathInterpolator(animation),
						getRawPathInterpolatorTranslationXY(animation)));
		super.print(animation);
	}

	@Override
	public void print(final VGRotateAnimation animation) {
		this.currentAnimationHandler
				.setRotate(new RawAnimation.RawAnimationRotate(animation, getRawPathInterpolator(animation)));
		super.print(animation);
	}

	@Override
	public void print(final VGScaleAnimation animation) {
		this.currentAnimationHandler
				.setScale(new RawAnimation.RawAnimationScale(animation, getRawPathInterpolator(animation)));
		super.print(animation);
	}

	@Override
	public void print(final VGAlphaAnimation animation) {
		this.currentAnimationHandler
				.setAlpha(new RawAnimation.RawAnimationAlpha(animation, getRawPathInterpolator(animation)));
		super.print(animation);
	}

	@Override
	public void print(final VGColorAnimation animation) {
		this.currentAnimationHandler
				.setColor(new RawAnimation.RawAnimationColor(animation, getRawPathInterpolator(animation)));
		super.print(animation);
	}

	@Override
	public void print(final VGPathDataAnimation animation) {
		// The start and end shapes both go through the shared path data map with an empty name, so
		// a shape already used by a drawn path is reused.
		this.currentAnimationHandler
				.setPathData(new RawAnimation.RawAnimationPathData(animation, getRawPathInterpolator(animation),
						getRawPathData(animation.getValueFrom()), getRawPathData(animation.getValueTo())));
		super.print(animation);
	}

	/**
	 * Nothing is queued for a bare path; path blocks come from the colour and gradient callbacks
	 * below.
	 */
	@Override
	public void print(final VGPath p) throws Exception {
		// Nothing
	}

	/**
	 * @see com.bravetor.converter.vectorimage.printers.PrinterBase#printVGPathColorAnimated(com.bravetor.converter.vectorimage.vg.VGPathColor)
	 */
	@Override
	public void printVGPathColorAnimated(final VGPathColor p) throws Exception {
		final RawPathColorAnimate path = new RawPathColorAnimate(p, getRawPathData(p));
		// Same handler swap as for animated groups, but no RawEndGroup follows the path block.
		final RawAnimationHandler oldHandler = replaceAnimationHandler(path);

		addRawElementInQueue(path);
		super.printVGPathColorAnimated(p);

		this.duration = Math.max(this.duration, path.getDuration());
		replaceAnimationHandler(oldHandler);
	}

	/**
	 * @see com.bravetor.converter.vectorimage.printers.PrinterBase#printVGPathColorNotAnimated(com.bravetor.converter.vectorimage.vg.VGPathColor)
	 */
	@Override
	public void printVGPathColorNotAnimated(final VGPathColor p) throws Exception {
		final RawPathColor color = new RawPathColor(p, getRawPathData(p));
		// No handler swap here, so animation callbacks made during super go to the enclosing
		// handler, if any.
		addRawElementInQueue(color);
		super.printVGPathColorNotAnimated(p);
	}

	/**
	 * @see com.bravetor.converter.vectorimage.printers.PrinterBase#printVGPathGradientAnimated(com.bravetor.converter.vectorimage.vg.VGPathGradient)
	 */
	@Override
	public void printVGPathGradientAnimated(final VGPathGradient p) throws Exception {
		final RawPathGradientAnimate path = new RawPathGradientAnimate(createRawGradient(p));
		final RawAnimationHandler oldHandler = replaceAnimationHandler(path);
		addRawElementInQueue(path);
		super.printVGPathGradientAnimated(p);

		this.duration = Math.max(this.duration, path.getDuration());
		replaceAnimationHandler(oldHandler);
	}

	/**
	 * @see com.bravetor.converter.vectorimage.printers.PrinterBase#printVGPathGradientNotAnimated(com.bravetor.converter.vectorimage.vg.VGPathGradient)
	 */
	@Override
	public void printVGPathGradientNotAnimated(final VGPathGradient p) throws Exception {
		final RawPathGradient gradient = new RawPathGradient(createRawGradient(p));
		addRawElementInQueue(gradient);
		super.printVGPathGradientNotAnimated(p);
	}

	private RawGradient createRawGradient(final VGPathGradient p) {
		// Each call adds a new gradient to the list, even for the same path, while its path data
		// is shared through pathDatas.
		final RawGradient g = new RawGradient(p, getRawPathData(p));
		this.gradients.add(g);
		return g;
	}

	@Override
	public void end() throws Exception {
		// encoding the file content
		encodeFileHeader();
		// The section order must match getDataSize, which sums the same sections with the same
		// alignment; otherwise the element offset written in the header is wrong.
		encodePathData();
		encodePathInterpolators(this.pathInterpolators);
		encodePathInterpolators(this.pathTranslationXY);
		encodeRawData(this.gradients);
		encodeElements();
		// A single zero byte ends the element stream.
		encodeLastElement();
		buffer.flush();

		// writing it in the FS
		this.outputFolder.mkdirs();
		// If the folder cannot be created, mkdirs' result is ignored and the FileOutputStream
		// constructor throws instead.
		try (FileOutputStream outputStream = new FileOutputStream(this.outputFile)) {
			outputStream.write(this.baos.toByteArray());
		}
		baos.close();
	}

	private RawPathData getRawPathData(final VGPath p) {
		// Paths are deduplicated by their data string, not by name.
		return getRawPathData(p.getName(), p.getPathData());
	}

	private RawPathData getRawPathData(final String id) {
		// Animation shapes carry no name, so an empty one is stored when this call creates the
		// entry.
		return getRawPathData("", id);
	}

	private RawPathData getRawPathData(final String name, final String id) {
		return this.pathDatas.computeIfAbsent(id, k -> new RawPathData(name, id, this.format));
	}

	/**
	 * Total size of the data sections between the header and the elements; the running total goes
	 * through align32 after each section, mirroring the addPadding that follows each encoded
	 * section in end().
	 */
	private int getDataSize() {
		int dataSize = 0;
		for (RawPathData data : this.pathDatas.values()) {
			dataSize += data.getEncodedSize();
		}
		dataSize = align32(dataSize);
		for (RawPathInterpolator data : this.pathInterpolators.values()) {
			dataSize += data.getEncodedSize();
		}
		dataSize = align32(dataSize);
		for (RawPathInterpolator data : this.pathTranslationXY.values()) {
			dataSize += data.getEncodedSize();
		}
		dataSize = align32(dataSize);
		for (RawBlock data : this.gradients) {
			dataSize += data.getEncodedSize();
		}
		return align32(dataSize);
	}

	private void encodeFileHeader() throws IOException {
		// Seven magic bytes, then a version byte.
		this.buffer.writeByte(0x4D); // MagicBravetorVGByte1
		this.buffer.writeByte(0x45); // MagicBravetorVGByte2
		this.buffer.writeByte(0x4A); // MagicBravetorVGByte3
		this.buffer.writeByte(0x5F); // MagicBravetorVGByte4
		this.buffer.writeByte(0x4D); // MagicBravetorVGByte5
		this.buffer.writeByte(0x56); // MagicBravetorVGByte6
		this.buffer.writeByte(0x47); // MagicBravetorVGByte7
		this.buffer.writeByte(0x1); // VersionByte
		// Width and height are written as 32-bit floats.
		this.buffer.writeFloat(this.width);
		this.buffer.writeFloat(this.height);
		// The top bit flags overlapping paths and the low 24 bits hold the duration, so a duration
		// above 0xFFFFFF loses its upper bits; for example, overlap with duration 1000 gives
		// 0x800003E8.
		this.buffer.writeInt((this.hasOverlappingPaths ? 0x80000000 : 0) | (0xFFFFFF & this.duration));
		// Offset where the element queue starts: the 20 bytes already written, 4 for this int,
		// then the data sections, which gives 24 plus getDataSize().
		this.buffer.writeInt(this.buffer.getOffset() + SIZE_32BITS + getDataSize());
	}

	private void encodePathData() throws IOException {
		// Written in HashMap iteration order, then padded by addPadding.
		for (RawPathData data : this.pathDatas.values()) {
			data.encode(this.buffer);
		}
		addPadding(this.buffer);
	}

	private void encodeElements() throws IOException {
		RawQueueBlock elem = this.firstElement;
		while (elem != null) {
			elem.encode(this.buffer);
			// Padding follows every single element, not only the end of the section.
			addPadding(this.buffer);
			elem = elem.getNextElement();
		}
	}

	private void encodePathInterpolators(final Map<String, RawPathInterpolator> pathInterpolators) throws IOException {
		for (RawPathInterpolator data : pathInterpolators.values()) {
			data.encode(this.buffer);
		}
		addPadding(this.buffer);
	}

	private void encodeRawData(final ArrayList<RawBlock> raws) throws IOException {
		for (RawBlock data : raws) {
			data.encode(this.buffer);
		}
		addPadding(this.buffer);
	}

	private void encodeLastElement() throws IOException {
		this.buffer.writeByte(0x0); // Type END_OF_FILE;
	}

}

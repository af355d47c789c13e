/*
 * Converts a tree of VG elements into an XML immutables description of an ej.microvg.VectorImage,
 * kept as a DOM by an ImmutablesXmlHandler. The TextGenerator superclass drives the walk. init
 * creates the root image object. finishPath emits each path's encoded bytes, its colour or
 * gradient object and its animation objects. The print overloads wrap paths and groups, and in
 * hierarchical mode they build group objects whose children arrays are tracked through a saved and
 * restored current-array field. end writes the top-level element array and the overall duration,
 * then serializes the DOM to the output file. init must run before any print or finishPath call,
 * since the handler field is null until then, and end must run last.
 */
package com.bravetor.converter.vectorimage.generator.immutables.vglite;

import com.bravetor.converter.vectorimage.Format;
import com.bravetor.converter.vectorimage.InvalidOutputException;
import com.bravetor.converter.vectorimage.Logger;
import com.bravetor.converter.vectorimage.generator.raw.RawUtils;
import com.bravetor.converter.vectorimage.generator.raw.vglite.GradientHeader;
import com.bravetor.converter.vectorimage.generator.raw.vglite.PathBufferEncoder;
import com.bravetor.converter.vectorimage.generator.raw.vglite.VGLiteUtils;
import com.bravetor.converter.vectorimage.generator.text.TextGenerator;
import com.bravetor.converter.vectorimage.vg.VGAlphaAnimation;
import com.bravetor.converter.vectorimage.vg.VGAnimation;
import com.bravetor.converter.vectorimage.vg.VGColorAnimation;
import com.bravetor.converter.vectorimage.vg.VGElement;
import com.bravetor.converter.vectorimage.vg.VGGradient;
import com.bravetor.converter.vectorimage.vg.VGGradientStop;
import com.bravetor.converter.vectorimage.vg.VGGroup;
import com.bravetor.converter.vectorimage.vg.VGGroupAnimate;
import com.bravetor.converter.vectorimage.vg.VGGroupTransform;
import com.bravetor.converter.vectorimage.vg.VGPath;
import com.bravetor.converter.vectorimage.vg.VGPathDataAnimation;
import com.bravetor.converter.vectorimage.vg.VGPathSegment;
import com.bravetor.converter.vectorimage.vg.VGRotateAnimation;
import com.bravetor.converter.vectorimage.vg.VGScaleAnimation;
import com.bravetor.converter.vectorimage.vg.VGStyle;
import com.bravetor.converter.vectorimage.vg.VGTranslateAnimation;
import com.bravetor.converter.vectorimage.vg.VGTranslateXYAnimation;
import com.bravetor.converter.vectorimage.vg.VGUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;

/**
 * Caches, name maps, counters and the running duration are never reset, so everything accumulates
 * across all calls made on one instance.
 */
public class ImmutablesVectorImageGenerator extends TextGenerator {

	/**
	 * Maps an interpolator path-data string to the numeric id in its generated ".interpolatorN"
	 * name, so equal timing curves are emitted once and then referenced by name.
	 */
	private final Map<String, Integer> pathInterpolators = new HashMap<>();
	/**
	 * Next interpolator id. It is shared by pathInterpolators and pathTranslations, so ids and
	 * node names never clash between the two maps.
	 */
	private int interpolatorId = 0;
	/**
	 * Maps a path-data string to the byte[] array node that encodes it. Paths and path-data
	 * animation from/to shapes with the same data then reference one array.
	 */
	private final Map<String, Element> pathDatas = new HashMap<>();
	/**
	 * Same role as pathInterpolators, but for the paths that drive XY translate animations.
	 */
	private final Map<String, Integer> pathTranslations = new HashMap<>();

	private final String identifier;
	private final File outputFile;
	private final String outputName;
	private final String imageName;
	private final List<String> pathNames;
	private final boolean outputListFile;
	private final Format format;

	/**
	 * Created in init; null before that.
	 */
	private ImmutablesXmlHandler xml;
	private Element imageNode;
	/**
	 * Largest duration plus start offset over every animation seen. For example, a 1000 animation
	 * starting at 500 raises it to 1500.
	 */
	private long duration;

	/**
	 * Suffix counter for names generated for elements whose id is empty.
	 */
	private int generatedNameCount;
	/**
	 * Keyed by identity, so two distinct elements that compare equal still get separate entries,
	 * and one element keeps the same name across startChild, finishPath and endChild.
	 */
	private final Map<VGElement, String> elementNames = new IdentityHashMap<>();
	/**
	 * Children array of the group being printed. It is null at top level and in non-hierarchical
	 * mode, and startChild then records nothing.
	 */
	private Element currentGroupChildrenArrayNode;

	/**
	 * Creates a VectorImage immutables generator.
	 *
	 * @param outputFolder
	 *            the path to the root folder that contains the generated file, or
	 *            {@code null} to use the working directory.
	 * @param outputName
	 *            the name of the generated immutables file. Cannot be
	 *            {@code null}.
	 * @param imageName
	 *            the name of the root VectorImage.
	 * @param identifier
	 *            the name of the generated declaration. Cannot be {@code null}.
	 * @param format
	 *            the format used to encode the paths.
	 * @param outputListFile
	 *            whether an immutables list file is generated next to the output
	 *            file.
	 */
	public ImmutablesVectorImageGenerator(String outputFolder, String outputName, String imageName, String identifier,
			Format format, boolean outputListFile) {
		this.outputName = outputName;
		this.imageName = imageName;
		this.identifier = identifier;
		this.format = format;
		this.outputListFile = outputListFile;

		this.duration = 0;

		// With a null folder the working directory is used, so the file always has a parent
		// folder.
		this.outputFile = getOutputFile(outputFolder, outputName);

		// check if the output to create is valid.
		File parent = this.outputFile.getParentFile();
		// Missing folders are created now, so an unwritable location fails at construction with
		// InvalidOutputException rather than later in end().
		if (!parent.exists() && !parent.mkdirs()) {
			throw new InvalidOutputException("Invalid output parameters for immutables. "
					+ this.outputFile.getAbsolutePath() + " cannot be written.");
		}
		// Names that end() places in the root element array.
		this.pathNames = new ArrayList<>();
	}

	/**
	 * For example, folder null and name "img.xml" give the file "img.xml" under the user.dir
	 * system property.
	 */
	private static File getOutputFile(String outputFolder, String outputName) {
		if (outputFolder == null) {
			outputFolder = System.getProperty("user.dir");
		}
		String outputPath = outputFolder + File.separatorChar + outputName;
		return new File(outputPath);
	}

	@Override
	public void init(float width, float height, boolean hasOverlappingPaths, boolean hierarchical) throws Exception {
		super.init(width, height, hasOverlappingPaths, hierarchical);
		this.xml = new ImmutablesXmlHandler(imageName, format);
		// Root object named by the identifier. It is not marked like the other nodes (last
		// argument false).
		this.imageNode = this.xml.createObjectNode(this.identifier, "ej.microvg.VectorImage", false);

		// References the root array by name before that array exists; end() creates it under the
		// same name from getImageArrayName().
		this.xml.addRefField("paths", getImageArrayName(), this.imageNode);
		this.xml.addField("width", width, this.imageNode);
		this.xml.addField("height", height, this.imageNode);
		this.xml.addField("hasOverlappingElements", hasOverlappingPaths, this.imageNode);
	}

	@Override
	public void startPath(VGPath p) throws IOException {
		// nothing to do: the path is generated in finishPath().
	}

	/**
	 * An empty id yields a generated name such as "Path0". Otherwise dashes become underscores and
	 * the first character is upper-cased, so identifier "Logo" with id "my-path" gives
	 * "LogoMy_path". The identifier is always prepended.
	 */
	private String getName(String id) {
		String name;
		if (id.isEmpty()) {
			name = generateName("Path");
		} else {
			// The non-empty check above guarantees that firstToUpperCase has a first character to
			// read.
			name = firstToUpperCase(id.replaceAll("-", "_"));
		}
		return this.identifier + name;
	}

	/**
	 * Memoised per element, so repeated lookups return the first name even if a generated one was
	 * used.
	 */
	private String getName(VGElement element) {
		String name = this.elementNames.get(element);
		if (name == null) {
			name = getName(element.getName());
			this.elementNames.put(element, name);
		}
		return name;
	}

	private String generateName(String prefix) {
		// Post-increment: the first generated name ends in 0, the next in 1, and so on.
		return prefix + this.generatedNameCount++;
	}

	private String firstToUpperCase(String name) {
		// Requires a non-empty string. A leading character with no upper case, such as '.', is
		// kept as is.
		char firstChar = Character.toUpperCase(name.charAt(0));
		name = firstChar + name.substring(1);
		return name;
	}

	@Override
	public void finishPath(VGPath p) throws IOException {

		String pathID = getName(p);

		Logger.logDebugString(pathID);

		// In non-hierarchical mode every path name accumulates here. In hierarchical mode endChild
		// then replaces the list with the name of the element just ended.
		this.pathNames.add(pathID);
		Element pathArrayNode = null;
		// The encoder is built even when the bytes are cached, because its bounds feed the
		// gradient header below.
		PathBufferEncoder enc = VGLiteUtils.newPathBufferEncoder(p.getName(), p.getPathData(), this.format);
		// Reuses the byte array of identical path data, so the path node refers to the first array
		// emitted for that data.
		if (this.pathDatas.containsKey(p.getPathData())) {
			pathArrayNode = this.pathDatas.get(p.getPathData());
		} else {
			String pathName = pathID + "Bytes";
			pathArrayNode = xml.createArrayNode(pathName, "byte[]", true);
			// The array holds the header computed from the encoder's bounds, followed by the
			// encoded path bytes.
			byte[] header = PathHeader.getHeader(enc, enc.getMinX(), enc.getMinY(), enc.getMaxX(), enc.getMaxY());
			xml.addArrayElements(pathArrayNode, header, 0, header.length);
			xml.addArrayElements(pathArrayNode, enc.getPath(), 0, enc.getLength());
			this.pathDatas.put(p.getPathData(), pathArrayNode);
		}

		VGStyle style = p.getStyle();
		VGGradient svgGradient = style.getGradient();

		// Only the plain colour branch uses this opacity; gradient stops carry their own opacity.
		float opacity = RawUtils.getOpacity(style);
		int fillRule = VGLiteUtils.convertFillRule(style.getFillRule());

		Element pathNode = null;
		if (svgGradient != null) {
			String gradientName = pathID + "Gradient";
			Element gradientNode = xml.createArrayNode(gradientName, "int[]", true);
			// add the gradient header
			int[] header = GradientHeader.getHeader(svgGradient, enc.getMinX(), enc.getMinY(), enc.getMaxX(),
					enc.getMaxY());
			xml.addArrayElements(gradientNode, header, 0, header.length);

			// Array layout: the header, then one colour per stop, then one offset per stop. Two
			// stops give header + 2 colours + 2 offsets.
			VGGradientStop[] stops = svgGradient.getStops();
			// add color stops
			for (VGGradientStop curStop : stops) {
				xml.addArrayElement(gradientNode,
						VGLiteUtils.convertColor(curStop.getColor(), curStop.getOpacity()));
			}
			// add the offsets, in a normalized way [0..255].
			for (VGGradientStop curStop : stops) {
				// Scales the stop offset to 0..255 and truncates it; an offset of 0.5 becomes 127.
				xml.addArrayElement(gradientNode, (int) (curStop.getOffset() * 255));
			}

			// Animated paths use the Animated variant so the animation array fields below have an
			// owner.
			String gradientType = "GradientElement";
			if (p.hasAnimations()) {
				gradientType = "AnimatedGradientElement";
			}

			pathNode = xml.createObjectNode(pathID, "ej.microvg.image." + gradientType, true);
			xml.addRefField("path", pathArrayNode, pathNode);
			xml.addRefField("gradient", gradientNode, pathNode);
			xml.addField("fillRule", fillRule, pathNode);

			// A gradient path gets only an alpha animation array here, no colour animation array.
			if (p.hasAnimations()) {
				// The array is created and referenced even when it stays empty, so every animated
				// element carries the field.
				Element alphaAnimationArrayPathNode = xml.createArrayNode(pathID + ".alphaAnimations",
						"ej.microvg.image.AlphaAnimation[]", true);
				xml.addRefField("alphaAnimations", alphaAnimationArrayPathNode, pathNode);

				if (!p.getAlphaAnimations().animations.isEmpty()) {

					for (int i = 0; i < p.getAlphaAnimations().animations.size(); i++) {
						VGAlphaAnimation alphaAnimation = (VGAlphaAnimation) p.getAlphaAnimations().animations.get(i);

						// Names are indexed by position, for example "LogoShape.alphaanimation0".
						Element alphaAnimationNode = xml.createObjectNode(pathID + ".alphaanimation" + i,
								"ej.microvg.image.AlphaAnimation", true);
						xml.addRefElement(alphaAnimationNode, alphaAnimationArrayPathNode);

						xml.addField("duration", alphaAnimation.getDuration(), alphaAnimationNode);
						xml.addField("begin", alphaAnimation.getStartOffset(), alphaAnimationNode);
						xml.addField("keepDuration", alphaAnimation.getKeepDuration(), alphaAnimationNode);
						// Start and end alpha values are narrowed to byte before being written.
						xml.addField("startAlpha", (byte) alphaAnimation.getStartColor(), alphaAnimationNode);
						xml.addField("endAlpha", (byte) alphaAnimation.getEndColor(), alphaAnimationNode);

						// Adds or reuses the timing interpolator and links it to this animation
						// node.
						addAnimationInterpolator(alphaAnimation, alphaAnimationNode);

						// Keeps the image duration at the latest end time of any animation.
						duration = Math.max(duration,
								alphaAnimation.getDuration() + alphaAnimation.getStartOffset());
					}
				}

			}

		} else {
			// Combines the fill colour with the style opacity into one packed int.
			int fill = VGLiteUtils.convertColor(style.getFill().getColor(), opacity);

			String colorType = "ColorElement";
			if (p.hasAnimations()) {
				colorType = "AnimatedColorElement";
			}

			pathNode = xml.createObjectNode(pathID, "ej.microvg.image." + colorType, true);
			xml.addRefField("path", pathArrayNode, pathNode);
			// Written as an unsigned hex string, so a negative packed colour still prints as eight
			// hex digits, for example "0xff00ff00".
			xml.addField("color", getHexa(fill), pathNode);
			xml.addField("fillRule", fillRule, pathNode);

			// An animated colour path gets both colour and alpha animation arrays, each referenced
			// even when empty.
			if (p.hasAnimations()) {

				Element colorAnimationArrayPathNode = xml.createArrayNode(pathID + ".colorAnimations",
						"ej.microvg.image.ColorAnimation[]", true);
				xml.addRefField("colorAnimations", colorAnimationArrayPathNode, pathNode);

				if (!p.getColorAnimations().animations.isEmpty()) {

					for (int i = 0; i < p.getColorAnimations().animations.size(); i++) {
						VGColorAnimation colorAnimation = (VGColorAnimation) p.getColorAnimations().animations.get(i);

						Element colorAnimationNode = xml.createObjectNode(pathID + ".coloranimation" + i,
								"ej.microvg.image.ColorAnimation", true);
						xml.addRefElement(colorAnimationNode, colorAnimationArrayPathNode);

						xml.addField("duration", colorAnimation.getDuration(), colorAnimationNode);
						xml.addField("begin", colorAnimation.getStartOffset(), colorAnimationNode);
						xml.addField("keepDuration", colorAnimation.getKeepDuration(), colorAnimationNode);
						// Colours are written as they come, unlike the alpha values, which are
						// narrowed to byte.
						xml.addField("startColor", colorAnimation.getStartColor(), colorAnimationNode);
						xml.addField("endColor", colorAnimation.getEndColor(), colorAnimationNode);

						addAnimationInterpolator(colorAnimation, colorAnimationNode);

						duration = Math.max(duration, colorAnimation.getDuration() + colorAnimation.getStartOffset());
					}
				}

				Element alphaAnimationArrayPathNode = xml.createArrayNode(pathID + ".alphaAnimations",
						"ej.microvg.image.AlphaAnimation[]", true);
				xml.addRefField("alphaAnimations", alphaAnimationArrayPathNode, pathNode);

				if (!p.getAlphaAnimations().animations.isEmpty()) {

					for (int i = 0; i < p.getAlphaAnimations().animations.size(); i++) {
						VGAlphaAnimation alphaAnimation = (VGAlphaAnimation) p.getAlphaAnimations().animations.get(i);

						Element alphaAnimationNode = xml.createObjectNode(pathID + ".alphaanimation" + i,
								"ej.microvg.image.AlphaAnimation", true);
						xml.addRefElement(alphaAnimationNode, alphaAnimationArrayPathNode);

						xml.addField("duration", alphaAnimation.getDuration(), alphaAnimationNode);
						xml.addField("begin", alphaAnimation.getStartOffset(), alphaAnimationNode);
						xml.addField("keepDuration", alphaAnimation.getKeepDuration(), alphaAnimationNode);
						xml.addField("startAlpha", (byte) alphaAnimation.getStartColor(), alphaAnimationNode);
						xml.addField("endAlpha", (byte) alphaAnimation.getEndColor(), alphaAnimationNode);

						addAnimationInterpolator(alphaAnimation, alphaAnimationNode);

						duration = Math.max(duration,
								alphaAnimation.getDuration() + alphaAnimation.getStartOffset());
					}
				}
			}
		}

		// Path-data animations apply to both branches; pathNode has been set in either one.
		if (p.hasAnimations()) {
			Element pathDataAnimationArrayPathNode = xml.createArrayNode(pathID + ".pathDataAnimations",
					"ej.microvg.image.PathDataAnimation[]", true);
			xml.addRefField("pathDataAnimations", pathDataAnimationArrayPathNode, pathNode);

			if (!p.getPathDataAnimations().animations.isEmpty()) {

				for (int i = 0; i < p.getPathDataAnimations().animations.size(); i++) {
					VGPathDataAnimation pathDataAnimation = (VGPathDataAnimation) p.getPathDataAnimations().animations
							.get(i);

					String pathDataAnimationName = pathID + ".pathDataanimation" + i;
					Element pathDataAnimationNode = xml.createObjectNode(pathDataAnimationName,
							"ej.microvg.image.PathDataAnimation", true);
					xml.addRefElement(pathDataAnimationNode, pathDataAnimationArrayPathNode);

					xml.addField("duration", pathDataAnimation.getDuration(), pathDataAnimationNode);
					xml.addField("begin", pathDataAnimation.getStartOffset(), pathDataAnimationNode);
					xml.addField("keepDuration", pathDataAnimation.getKeepDuration(), pathDataAnimationNode);

					// Looks up the from shape in the shared cache, so a keyframe equal to any
					// earlier path or keyframe reuses that byte array.
					Element pathFromArrayNode = null;
					if (this.pathDatas.containsKey(pathDataAnimation.getValueFrom())) {
						pathFromArrayNode = this.pathDatas.get(pathDataAnimation.getValueFrom());
					} else {
						String pathName = pathDataAnimationName + ".pathFrom";
						pathFromArrayNode = xml.createArrayNode(pathName, "byte[]", true);
						// The empty name is only passed to the encoder; the array node is named
						// after the animation.
						PathBufferEncoder encPathFrom = VGLiteUtils.newPathBufferEncoder("",
								pathDataAnimation.getValueFrom(), this.format);
						// Encoded like a normal path: a header from the shape's own bounds, then
						// the path bytes.
						byte[] header = PathHeader.getHeader(encPathFrom, encPathFrom.getMinX(), encPathFrom.getMinY(),
								encPathFrom.getMaxX(), encPathFrom.getMaxY());
						xml.addArrayElements(pathFromArrayNode, header, 0, header.length);
						xml.addArrayElements(pathFromArrayNode, encPathFrom.getPath(), 0, encPathFrom.getLength());
						this.pathDatas.put(pathDataAnimation.getValueFrom(), pathFromArrayNode);
					}

					xml.addRefField("pathFrom", pathFromArrayNode, pathDataAnimationNode);

					// The to shape follows the same cache-or-encode steps as the from shape.
					Element pathToArrayNode = null;
					if (this.pathDatas.containsKey(pathDataAnimation.getValueTo())) {
						pathToArrayNode = this.pathDatas.get(pathDataAnimation.getValueTo());
					} else {
						String pathName = pathDataAnimationName + ".pathTo";
						pathToArrayNode = xml.createArrayNode(pathName, "byte[]", true);
						PathBufferEncoder encPathTo = VGLiteUtils.newPathBufferEncoder("",
								pathDataAnimation.getValueTo(), this.format);
						byte[] header = PathHeader.getHeader(encPathTo, encPathTo.getMinX(), encPathTo.getMinY(),
								encPathTo.getMaxX(), encPathTo.getMaxY());
						xml.addArrayElements(pathToArrayNode, header, 0, header.length);
						xml.addArrayElements(pathToArrayNode, encPathTo.getPath(), 0, encPathTo.getLength());
						this.pathDatas.put(pathDataAnimation.getValueTo(), pathToArrayNode);
					}

					xml.addRefField("pathTo", pathToArrayNode, pathDataAnimationNode);

					addAnimationInterpolator(pathDataAnimation, pathDataAnimationNode);

					duration = Math.max(duration,
							pathDataAnimation.getDuration() + pathDataAnimation.getStartOffset());
				}
			}
		}
	}

	@Override
	public void print(VGGroupTransform vgGroup) throws Exception {
		// Registers the group in its parent's children array before the current array is replaced
		// with this group's own.
		startGroup(vgGroup);
		// Saved so endGroup can restore the parent's children array once this group's content is
		// printed.
		Element previousGroupChildrenArrayNode = this.currentGroupChildrenArrayNode;
		if (this.isHierarchical()) {

			String groupID = getName(vgGroup);

			Element groupNode = xml.createObjectNode(groupID, "ej.microvg.image.TransformedGroupElement", true);
			// Children printed during super.print in endGroup are added to this array.
			this.currentGroupChildrenArrayNode = xml.createArrayNode(groupID + ".children",
					"ej.microvg.image.ImageElement[]", true);
			xml.addRefField("children", this.currentGroupChildrenArrayNode, groupNode);

			// The transformation is stored as a ej.microvg.Matrix whose "values" field refers to a
			// float array.
			Element matrixNode = xml.createObjectNode(groupID + ".matrix", "ej.microvg.Matrix", true);
			xml.addRefField("transformationMatrix", matrixNode, groupNode);
			Element matrixDataNode = xml.createArrayNode(groupID + ".matrix.data", "float[]", true);

			// Row-major 3x3 layout: scaleX, shearX, translateX, then shearY, scaleY, translateY,
			// then the fixed row 0, 0, 1.
			xml.addArrayElement(matrixDataNode, (float) vgGroup.getTransformation().getScaleX());
			xml.addArrayElement(matrixDataNode, (float) vgGroup.getTransformation().getShearX());
			xml.addArrayElement(matrixDataNode, (float) vgGroup.getTransformation().getTranslateX());

			xml.addArrayElement(matrixDataNode, (float) vgGroup.getTransformation().getShearY());
			xml.addArrayElement(matrixDataNode, (float) vgGroup.getTransformation().getScaleY());
			xml.addArrayElement(matrixDataNode, (float) vgGroup.getTransformation().getTranslateY());

			xml.addArrayElement(matrixDataNode, 0.f);
			xml.addArrayElement(matrixDataNode, 0.f);
			xml.addArrayElement(matrixDataNode, 1.f);

			xml.addRefField("values", matrixDataNode, matrixNode);
		}
		endGroup(vgGroup, previousGroupChildrenArrayNode);
	}

	@Override
	public void print(VGGroupAnimate vgGroup) throws Exception {
		startGroup(vgGroup);
		Element previousGroupChildrenArrayNode = this.currentGroupChildrenArrayNode;
		if (this.isHierarchical()) {

			String groupID = getName(vgGroup);

			Element groupNode = xml.createObjectNode(groupID, "ej.microvg.image.AnimatedGroupElement", true);
			this.currentGroupChildrenArrayNode = xml.createArrayNode(groupID + ".children",
					"ej.microvg.image.ImageElement[]", true);
			xml.addRefField("children", this.currentGroupChildrenArrayNode, groupNode);

			// Static transform values of the animated group; the animation arrays below are added
			// by printAnimations.
			xml.addField("scaleX", vgGroup.getScaleX(), groupNode);
			xml.addField("scaleY", vgGroup.getScaleY(), groupNode);
			xml.addField("translateX", vgGroup.getTranslateX(), groupNode);
			xml.addField("translateY", vgGroup.getTranslateY(), groupNode);
			xml.addField("pivotX", vgGroup.getPivotX(), groupNode);
			xml.addField("pivotY", vgGroup.getPivotY(), groupNode);
			xml.addField("rotation", vgGroup.getRotation(), groupNode);

			printAnimations(vgGroup, groupNode);
		}
		endGroup(vgGroup, previousGroupChildrenArrayNode);
	}

	@Override
	public void print(VGGroup vgGroup) throws Exception {
		startGroup(vgGroup);
		Element previousGroupChildrenArrayNode = this.currentGroupChildrenArrayNode;

		// In non-hierarchical mode no group node is written and the children array stays as it
		// was, so the paths land wherever the walk reaches them.
		if (this.isHierarchical()) {
			String groupID = getName(vgGroup);
			String groupType = "GroupElement";

			Element groupNode = xml.createObjectNode(groupID, "ej.microvg.image." + groupType, true);
			this.currentGroupChildrenArrayNode = xml.createArrayNode(groupID + ".children",
					"ej.microvg.image.ImageElement[]", true);
			xml.addRefField("children", this.currentGroupChildrenArrayNode, groupNode);
		}
		endGroup(vgGroup, previousGroupChildrenArrayNode);
	}

	@Override
	public void print(VGPath p) throws Exception {
		// Empty paths are skipped entirely: no child reference, no path node, no name in
		// pathNames.
		if (!isEmptyPath(p)) {
			// The child reference is added by name before finishPath creates the node with that
			// name.
			startChild(p);
			super.print(p);
			endChild(p);
		}
	}

	private void startChild(VGElement child) {
		// References the child by its generated name, which getName keeps stable for the same
		// element.
		if (this.currentGroupChildrenArrayNode != null) {
			String refNode = getName(child);
			xml.addRefElement(refNode, this.currentGroupChildrenArrayNode);
		}
	}

	private void endChild(VGElement child) {
		if (this.isHierarchical()) {
			// Removing the list from itself empties it, leaving only the element just ended.
			this.pathNames.removeAll(this.pathNames);
			this.pathNames.add(getName(child));
		}
	}

	private void startGroup(VGGroup vgGroup) {
		startChild(vgGroup);
	}

	private void endGroup(VGGroup vgGroup, Element previousGroupChildrenArrayNode) throws Exception {
		// Runs while this group's children array is current, then restores the parent's array.
		super.print(vgGroup);
		this.currentGroupChildrenArrayNode = previousGroupChildrenArrayNode;
		endChild(vgGroup);
	}

	/**
	 * Always creates the scale, rotate and translate arrays and links them, even if the group has
	 * no animations. Plain translate and translate-XY animations both go into the translate array.
	 */
	private void printAnimations(VGGroupAnimate group, Element groupNode) {

		String groupID = getName(group);

		Element scaleAnimationArrayPathNode = this.xml.createArrayNode(groupID + ".scaleAnimations",
				"ej.microvg.image.GroupAnimation[]", true);
		this.xml.addRefField("scaleAnimations", scaleAnimationArrayPathNode, groupNode);

		Element rotateAnimationArrayPathNode = this.xml.createArrayNode(groupID + ".rotateAnimations",
				"ej.microvg.image.GroupAnimation[]", true);
		this.xml.addRefField("rotateAnimations", rotateAnimationArrayPathNode, groupNode);

		Element translateAnimationArrayPathNode = this.xml.createArrayNode(groupID + ".translateAnimations",
				"ej.microvg.image.GroupAnimation[]", true);
		this.xml.addRefField("translateAnimations", translateAnimationArrayPathNode, groupNode);

		VGAnimation[] animations = null;

		// A null animation list leaves the three arrays empty.
		if (group.getAnimations() != null) {
			animations = group.getAnimations().toArray();
			for (int i = 0; i < animations.length; i++) {
				VGAnimation animation = animations[i];
				String className = "";
				String name = groupID;
				// Picks the class and a name suffix from the animation kind. For a group "LogoG",
				// a rotate animation at index 2 is named "LogoGRotateAnimation2". If no kind
				// matches, the class name stays empty.
				if (VGUtils.isAnimationTranslate(animation)) {
					className = "ej.microvg.image.TranslateAnimation";
					name = name + "TranslateAnimation";
				}

				if (VGUtils.isAnimationTranslateXY(animation)) {
					className = "ej.microvg.image.TranslateXYAnimation";
					name = name + "TranslateXYAnimation";
				}

				if (VGUtils.isAnimationScale(animation)) {
					className = "ej.microvg.image.ScaleAnimation";
					name = name + "ScaleAnimation";
				}
				if (VGUtils.isAnimationRotate(animation)) {
					className = "ej.microvg.image.RotateAnimation";
					name = name + "RotateAnimation";
				}

				name = name + i;

				// Common timing fields and the interpolator are written for every kind before the
				// kind-specific fields.
				Element animationArrayPathNode = this.xml.createObjectNode(name, className, true);
				this.xml.addField("duration", animation.getDuration(), animationArrayPathNode);
				this.xml.addField("begin", animation.getStartOffset(), animationArrayPathNode);
				this.xml.addField("keepDuration", animation.getKeepDuration(), animationArrayPathNode);
				addAnimationInterpolator(animation, animationArrayPathNode);

				// Group animations also extend the image duration.
				this.duration = Math.max(this.duration, animation.getDuration() + animation.getStartOffset());

				if (VGUtils.isAnimationTranslate(animation)) {
					VGTranslateAnimation translateAnimation = (VGTranslateAnimation) animation;
					this.xml.addField("translationX", translateAnimation.getTranslationX(), animationArrayPathNode);
					this.xml.addField("translationY", translateAnimation.getTranslationY(), animationArrayPathNode);
					this.xml.addField("startX", translateAnimation.getStartX(), animationArrayPathNode);
					this.xml.addField("startY", translateAnimation.getStartY(), animationArrayPathNode);
					this.xml.addRefElement(animationArrayPathNode, translateAnimationArrayPathNode);
				}

				if (VGUtils.isAnimationTranslateXY(animation)) {
					VGTranslateXYAnimation translateAnimationXY = (VGTranslateXYAnimation) animation;
					String pathDatas = translateAnimationXY.getTranslationPathData();

					// The first time a translation path is seen it gets a new interpolator id from
					// the shared counter. Later animations with the same path data refer to that
					// interpolator by name.
					if (!this.pathTranslations.containsKey(pathDatas)) {
						this.pathTranslations.put(pathDatas, interpolatorId);

						ArrayList<VGPathSegment> segments = translateAnimationXY.getTranslationPathSegments();

						// Passing ".interpolatorN" to getName keeps the dot, giving the identifier
						// followed by ".interpolator0".
						String interpolatorName = getName(".interpolator" + interpolatorId);
						interpolatorId++;

						Element pathInterpolatorNode = xml.createObjectNode(interpolatorName,
								"ej.microvg.image.PathInterpolator", true);
						xml.addRefField("pathDataTranslation", pathInterpolatorNode, animationArrayPathNode);

						Element endTimeRatio = xml.createArrayNode(interpolatorName + ".endTimeRatio", "short[]", true);
						Element startX = xml.createArrayNode(interpolatorName + ".startX", "float[]", true);
						Element startY = xml.createArrayNode(interpolatorName + ".startY", "float[]", true);
						xml.addRefField("endTimeRatio", endTimeRatio, pathInterpolatorNode);
						xml.addRefField("startX", startX, pathInterpolatorNode);
						xml.addRefField("startY", startY, pathInterpolatorNode);

						// Each segment contributes its end ratio and start point. The last one
						// also adds its end point, repeating its end ratio. Two segments therefore
						// give endTimeRatio [e0, e1, e1] and startX [x0 of first, x0 of second, x1
						// of second].
						for (int j = 0; j < segments.size(); j++) {
							VGPathSegment segment = segments.get(j);
							xml.addArrayElement(endTimeRatio, segment.getEndShort());
							xml.addArrayElement(startX, segment.getX0());
							xml.addArrayElement(startY, segment.getY0());

							if (j == segments.size() - 1) {
								xml.addArrayElement(endTimeRatio, segment.getEndShort());
								xml.addArrayElement(startX, segment.getX1());
								xml.addArrayElement(startY, segment.getY1());
							}
						}

					} else {
						// Rebuilds the name from the cached id, so the reference matches the node
						// created on first sight.
						String interpolatorName = getName(
								".interpolator" + this.pathTranslations.get(pathDatas));
						xml.addRefField("pathDataTranslation", interpolatorName, animationArrayPathNode);
					}

					this.xml.addRefElement(animationArrayPathNode, translateAnimationArrayPathNode);
				}

				if (VGUtils.isAnimationScale(animation)) {
					VGScaleAnimation scaleAnimation = (VGScaleAnimation) animation;

					this.xml.addField("scaleXFrom", scaleAnimation.getScaleXFrom(), animationArrayPathNode);
					this.xml.addField("scaleXTo", scaleAnimation.getScaleXTo(), animationArrayPathNode);
					this.xml.addField("scaleYFrom", scaleAnimation.getScaleYFrom(), animationArrayPathNode);
					this.xml.addField("scaleYTo", scaleAnimation.getScaleYTo(), animationArrayPathNode);
					this.xml.addField("pivotX", scaleAnimation.getPivotX(), animationArrayPathNode);
					this.xml.addField("pivotY", scaleAnimation.getPivotY(), animationArrayPathNode);
					this.xml.addRefElement(animationArrayPathNode, scaleAnimationArrayPathNode);
				}

				if (VGUtils.isAnimationRotate(animation)) {
					VGRotateAnimation rotateAnimation = (VGRotateAnimation) animation;

					this.xml.addField("startAngle", rotateAnimation.getStartAngle(), animationArrayPathNode);
					this.xml.addField("rotationAngle", rotateAnimation.getRotationAngle(),
							animationArrayPathNode);
					this.xml.addField("startRotationCenterX", rotateAnimation.getStartRotationCenterX(),
							animationArrayPathNode);
					this.xml.addField("startRotationCenterY", rotateAnimation.getStartRotationCenterY(),
							animationArrayPathNode);
					this.xml.addField("rotationTranslationCenterX",
							rotateAnimation.getRotationTranslationCenterX(),
							animationArrayPathNode);
					this.xml.addField("rotationTranslationCenterY",
							rotateAnimation.getRotationTranslationCenterY(),
							animationArrayPathNode);

					this.xml.addRefElement(animationArrayPathNode, rotateAnimationArrayPathNode);
				}
			}
		}
	}

	private String getHexa(int value) {
		// Integer.toHexString treats the value as unsigned and omits leading zeros; 255 gives
		// "0xff".
		return "0x" + Integer.toHexString(value);
	}

	/**
	 * One name shared by the reference set in init and the array created in end().
	 */
	protected String getImageArrayName() {
		return this.identifier + "Array";
	}

	/**
	 * Emits a PathInterpolator once per distinct interpolator path data and links animations to it
	 * by node or by name. For each segment it adds the end ratio and the start y value to the
	 * endTimeRatio and startX arrays, and the last segment also adds its end y. The startY array
	 * is linked but receives no elements here.
	 */
	private void addAnimationInterpolator(VGAnimation animation, Element animationNode) {
		String pathDatas = animation.getInterpolatorPathData();

		if (!this.pathInterpolators.containsKey(pathDatas)) {
			// Takes its id from the same counter as translate-XY paths, so the ".interpolatorN"
			// names stay unique.
			this.pathInterpolators.put(pathDatas, interpolatorId);

			ArrayList<VGPathSegment> segments = animation.getInterpolatorSegments();

			String interpolatorName = getName(".interpolator" + interpolatorId);
			interpolatorId++;

			Element pathInterpolatorNode = xml.createObjectNode(interpolatorName,
					"ej.microvg.image.PathInterpolator", true);
			xml.addRefField("pathInterpolator", pathInterpolatorNode, animationNode);

			Element endTimeRatio = xml.createArrayNode(interpolatorName + ".endTimeRatio", "short[]", true);
			Element startX = xml.createArrayNode(interpolatorName + ".startX", "float[]", true);
			Element startY = xml.createArrayNode(interpolatorName + ".startY", "float[]", true);
			xml.addRefField("endTimeRatio", endTimeRatio, pathInterpolatorNode);
			xml.addRefField("startX", startX, pathInterpolatorNode);
			xml.addRefField("startY", startY, pathInterpolatorNode);

			for (int i = 0; i < segments.size(); i++) {
				VGPathSegment segment = segments.get(i);
				xml.addArrayElement(endTimeRatio, segment.getEndShort());
				xml.addArrayElement(startX, segment.getY0());

				if (i == segments.size() - 1) {
					xml.addArrayElement(endTimeRatio, segment.getEndShort());
					xml.addArrayElement(startX, segment.getY1());
				}
			}
		} else {
			// Cached data: refer to the existing interpolator by its rebuilt name instead of
			// emitting a new node.
			String interpolatorName = getName(
					".interpolator" + this.pathInterpolators.get(pathDatas));
			xml.addRefField("pathInterpolator", interpolatorName, animationNode);
		}
	}

	@Override
	public void end() throws Exception {

		String imageArrayName = getImageArrayName();
		// Created last, under the name init already referenced from the root object's "paths"
		// field.
		Element imageArrayNode = this.xml.createArrayNode(imageArrayName, "ej.microvg.image.ImageElement[]", true);
		// Lists every accumulated path name in non-hierarchical mode. In hierarchical mode it
		// lists only the last element that was ended.
		for (String pathName : this.pathNames) {
			this.xml.addRefElement(pathName, imageArrayNode);
		}

		// Written only now, because the final maximum is known only after every animation has been
		// processed.
		this.xml.addField("duration", duration, this.imageNode);

		TransformerFactory transformerFactory = TransformerFactory.newInstance();
		Transformer transformer = transformerFactory.newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		// Indentation amount via the property name that Apache-based transformers understand; no
		// XML declaration is written.
		transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");

		DOMSource source = new DOMSource(this.xml.getDoc());
		// The file path is passed as a string, so the transformer opens the file and overwrites
		// any existing content.
		StreamResult result = new StreamResult(this.outputFile.getPath());
		transformer.transform(source, result);

		// The optional list file sits next to the output, with ".immutables.list" appended, and is
		// overwritten. Besides two comment lines it holds the output name prefixed with "/".
		if (this.outputListFile) {
			File listFile = new File(this.outputFile.getAbsolutePath() + ".immutables.list");
			try (BufferedWriter w = new BufferedWriter(new FileWriter(listFile, false))) {
				w.append("# Generated by vectorimage-converter tool.\n");
				w.append("# Make the image immutables available at runtime.\n");
				w.append("/" + this.outputName + "\n");
				w.flush();
			}
		}

		// Logged after both files are written; any earlier failure propagates as an exception
		// instead.
		Logger.logString("Immutables file generated: " + this.outputFile.getAbsolutePath());

	}

}

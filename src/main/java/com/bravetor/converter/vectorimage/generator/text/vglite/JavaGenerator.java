package com.bravetor.converter.vectorimage.generator.text.vglite;

import com.bravetor.converter.vectorimage.Format;
import com.bravetor.converter.vectorimage.InvalidOutputException;
import com.bravetor.converter.vectorimage.Logger;
import com.bravetor.converter.vectorimage.generator.raw.Path;
import com.bravetor.converter.vectorimage.generator.raw.PathBufferParser;
import com.bravetor.converter.vectorimage.generator.raw.Point;
import com.bravetor.converter.vectorimage.generator.raw.command.AbstractCommand;
import com.bravetor.converter.vectorimage.generator.raw.command.Close;
import com.bravetor.converter.vectorimage.generator.raw.command.CubicTo;
import com.bravetor.converter.vectorimage.generator.raw.command.LineTo;
import com.bravetor.converter.vectorimage.generator.raw.command.MoveTo;
import com.bravetor.converter.vectorimage.generator.raw.command.QuadTo;
import com.bravetor.converter.vectorimage.generator.raw.vglite.PathBufferEncoder;
import com.bravetor.converter.vectorimage.generator.raw.vglite.VGLiteUtils;
import com.bravetor.converter.vectorimage.generator.text.TextGenerator;
import com.bravetor.converter.vectorimage.vg.VGGradient;
import com.bravetor.converter.vectorimage.vg.VGGradientStop;
import com.bravetor.converter.vectorimage.vg.VGPath;
import com.bravetor.converter.vectorimage.vg.VGStyle;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Text generator for SVG images, to convert it to a Java class, specific for VG-Lite style.
 */
public class JavaGenerator extends TextGenerator {

	private final String className;
	private final String packageArg;
	private final String pathBufferClass;
	private final String imageName;
	private final List<String> pathClassNames;
	private int generatedNameCount;
	private BufferedWriter writer;
	private final File outputFile;
	private final Format format;

	private int indent;
	private String indentStr;

	/**
	 * Building the generator with the minimal parameters.
	 *
	 * @param outDir     the target path dir for output file
	 * @param outputFile the target class name
	 * @param imageName  the source input file
	 * @param format     the number format to use in the generated file
	 */
	public JavaGenerator(String outDir, String outputFile, String imageName, Format format) {
		this.imageName = imageName;
		this.format = format;
		this.pathBufferClass = getPathBuffer(this.format);

		this.indent = 0;
		genIndentString();

		// The name is split on its last dot: "a.b.Foo" gives package "a.b" and class "Foo". A name
		// with no dot gets no package line.
		int dot = outputFile.lastIndexOf('.');
		if (dot != -1) {
			this.className = outputFile.substring(dot + 1);
			this.packageArg = outputFile.substring(0, dot);
		} else {
			this.className = outputFile;
			this.packageArg = null;
		}
		this.outputFile = getOutputFile(outDir, outputFile);

		this.pathClassNames = new ArrayList<>();

		File parentFolder = this.outputFile.getParentFile();
		// The exists check comes first because mkdirs returns false for a folder that is already
		// there.
		if (!parentFolder.exists() && !parentFolder.mkdirs()) {
			throw new InvalidOutputException("Invalid output parameters for Java. " + this.outputFile.getAbsolutePath()
					+ " cannot be written.");
		}
	}

	/**
	 * Helper function to compute the output file name.
	 *
	 * @param path      the output path
	 * @param className the output class name
	 * @return The output class file name
	 */
	private static File getOutputFile(String path, String className) {
		if (path == null) {
			path = System.getProperty("user.dir");
		}

		// Every dot in the qualified name becomes a directory level, so "a.b.Foo" under outDir is
		// written to outDir/a/b/Foo.java.
		path += File.separatorChar + className.replace(".", File.separator) + ".java";
		return new File(path);
	}

	/**
	 * Helper function to name the PathBuffer according to the format.
	 *
	 * @param format the format type
	 * @return the corresponding name for the PathBuffer
	 */
	private String getPathBuffer(Format format) {
		switch (format) {
		case VG_S8:
			return "PathBufferS8";

		case VG_S16:
			return "PathBufferS16";

		case VG_S32:
			return "PathBufferS32";

		case VG_FP32:
		default:
			return "PathBufferFP32";
		}
	}

	private String printPoints(AbstractCommand pointSet) {
		String strPoints = "";
		String separator = "";
		// The separator is set only after the first coordinate, so the list has no leading comma.
		// With S32, points (1,2),(3,4) give "1, 2, 3, 4".
		for (Point point : pointSet) {
			strPoints += separator;
			strPoints += printPoint(point.getX());

			separator = ", ";
			strPoints += separator;
			strPoints += printPoint(point.getY());
		}
		return strPoints;
	}

	private String printPoint(double value) {
		switch (this.format) {
		case VG_S8:
			// The cast truncates toward zero, so 3.9 gives 3 and -3.9 gives -3. The same applies
			// to the short and int cases.
			return "(byte) " + Byte.toString((byte) value);

		case VG_S16:
			return "(short) " + Short.toString((short) value);

		case VG_S32:
			return Integer.toString((int) value);

		case VG_FP32:
		default:
			// Float's string form may use an exponent, as in "1.0E10", which is still a valid
			// float literal once "f" is appended.
			return Float.valueOf((float) value) + "f";
		}
	}

	/**
	 * Helper function to write a line in the buffer according to current number of moves (to keep coherence for
	 * tabulations).
	 *
	 * @param str the string to write
	 * @throws IOException if the line cannot be written
	 */
	private void write(String str) throws IOException {
		// The indent is also written on empty lines.
		this.writer.append(this.indentStr + str + "\n");
	}

	private void writeNewLine() throws IOException {
		write("");
	}

	private void genIndentString() {
		// new char[indent] holds indent NUL characters, which are turned into tabs. A negative
		// indent throws, so every begin needs exactly one matching end.
		this.indentStr = new String(new char[indent]).replace("\0", "\t");
	}

	private void incrementIndent() {
		this.indent++;
		genIndentString();
	}

	private void decrementIndent() {
		this.indent--;
		genIndentString();
	}

	private void writeBeginClass(String className, String visibility, String derivedClass) throws IOException {
		String declaration = visibility + " class " + className;
		if (derivedClass != null) {
			declaration += " extends " + derivedClass;
		}
		declaration += " {";
		write(declaration);
		incrementIndent();
	}

	private void writeBeginMethod(String declaration) throws IOException {
		write(declaration + " {");
		incrementIndent();
	}

	private void writeEndMethod() throws IOException {
		decrementIndent();
		write("}");
	}

	private void writeEndClass() throws IOException {
		decrementIndent();
		write("}");
	}

	@Override
	public void init(float imageWidth, float imageHeight, boolean hasOverlappingPaths, boolean isHierarchical)
			throws Exception {
		super.init(imageWidth, imageHeight, hasOverlappingPaths, isHierarchical);

		// The writer truncates any existing file. It stays open until end() closes it, or until a
		// failure closes it early, so init, the path calls and end must run in that order.
		this.writer = new BufferedWriter(new FileWriter(this.outputFile, false));

		try {
			if (this.packageArg != null) {
				write("package " + this.packageArg + ";");
				writeNewLine();
			}

			// Imports
			write("import com.bravetor.vivante.utils.ColoredPath;");
			write("import com.bravetor.vivante.utils.DynamicGradientPath;");
			write("import com.bravetor.vivante.utils.Path;");
			write("import com.bravetor.vivante.utils." + this.pathBufferClass + ";");
			write("import com.bravetor.vivante.utils.SvgImage;");
			write("import com.verisilicon.vivante.vg_lite;");
			write("import com.verisilicon.vivante.vg_lite_gradient;");
			write("import com.verisilicon.vivante.vg_lite_matrix;");
			write("import com.verisilicon.vivante.vg_lite_path;");
			writeNewLine();
			write("import ej.microui.display.GraphicsContext;");
			writeNewLine();

			// Documentation
			write("/**");
			write(" * Generated by vectorimage-converter tool " + System.getProperty("vectorimage-converter.version")
					+ " from \"" + this.imageName + "\" with {@link vg_lite_path#" + this.format + "} format.");
			write(" */");

			// Beginning of class
			writeBeginClass(this.className, "public", "SvgImage");
			writeNewLine();

			// Constructor
			writeBeginMethod("public " + this.className + "()");
			// createPaths() is static, so it can be called inside the super(...) arguments before the
			// instance exists.
			write("super(createPaths(), " + imageWidth + "f, " + imageHeight + "f);");
			writeEndMethod();
		} catch (Exception e) {
			closeAfterFailure(e);
			throw e;
		}
	}

	private void closeAfterFailure(Exception failure) {
		try {
			this.writer.close();
		} catch (IOException e) {
			failure.addSuppressed(e);
		}
	}

	@Override
	public void startPath(VGPath path) throws IOException {
		// Reset min/max values
		this.currentX = 0;
		this.currentY = 0;
		// The extremes let the first point set each bound. A path with no points keeps these
		// values into finishPath.
		this.minX = Integer.MAX_VALUE;
		this.maxX = Integer.MIN_VALUE;
		this.minY = Integer.MAX_VALUE;
		this.maxY = Integer.MIN_VALUE;

		try {
			String pathClassName = getName(path.getName());
			pathClassName = firstToUpperCase(pathClassName);
			// Names are recorded in startPath order, and createPaths() fills the array in this same
			// order.
			this.pathClassNames.add(pathClassName);

			writeNewLine();
			// This method is left open here and closed by finishPath, which also reads the bounds
			// gathered below. The two calls must be paired for each path.
			writeBeginMethod("private static Path create" + pathClassName + "()");
			write("/* Printing path \'" + path.getName() + "\' */");
			write(this.pathBufferClass + " pb = new " + this.pathBufferClass + "();");

			PathBufferParser parser = new PathBufferParser();
			parser.parsePathFromSVG(path.getName(), path.getPathData());

			for (Path p : parser.getPaths()) {
				for (AbstractCommand command : p) {
					if (command instanceof MoveTo) {
						this.moveTo((MoveTo) command);
					} else if (command instanceof LineTo) {
						this.lineTo((LineTo) command);
					} else if (command instanceof QuadTo) {
						this.quadTo((QuadTo) command);
					} else if (command instanceof CubicTo) {
						this.cubicTo((CubicTo) command);
					} else if (command instanceof Close) {
						this.close((Close) command);
					}
				}
			}
		} catch (IOException | RuntimeException e) {
			closeAfterFailure(e);
			throw e;
		}
	}

	/**
	 * Maps the given name with the fact that an empty SVG path id means the path does not need to be retrieved by its
	 * name.
	 *
	 * @param id the SVG id of the generated path.
	 * @return the name of the generated path.
	 */
	private String getName(String id) {
		// Ids that are not empty only have hyphens replaced, so two ids that differ only by '-'
		// versus '_' give the same method name.
		if (id.isEmpty()) {
			return generateName("path");
		}
		return id.replaceAll("-", "_");
	}

	/**
	 * Generates a unique name for global elements.
	 *
	 * @param prefix the prefix for name of the generated element.
	 * @return the generated name.
	 */
	private String generateName(String prefix) {
		// One counter serves all prefixes, giving "path0", "path1" and so on across the whole
		// image.
		return prefix + this.generatedNameCount++;
	}

	private String firstToUpperCase(String str) {
		char first = Character.toUpperCase(str.charAt(0));
		str = first + str.substring(1);
		return str;
	}

	private void printCommand(String iFuncName, String iStrPoints) throws IOException {
		write("pb." + iFuncName + "(" + iStrPoints + ");");
	}

	public void moveTo(MoveTo command) throws IOException {
		final boolean relative = command.isRelative();
		String iFuncName = relative ? "moveRel" : "move";

		// The bounds are updated before the current point moves, because relative points are
		// offsets from the point in effect before this command.
		this.updateMinMax(command);
		Point p = command.get(0);
		this.updateCurrent(relative, p.getX(), p.getY());
		printCommand(iFuncName, printPoints(command));
	}

	public void lineTo(LineTo command) throws IOException {
		final boolean relative = command.isRelative();
		String iFuncName = relative ? "lineRel" : "line";

		this.updateMinMax(command);
		Point p = command.get(0);
		this.updateCurrent(relative, p.getX(), p.getY());
		printCommand(iFuncName, printPoints(command));
	}

	public void quadTo(QuadTo command) throws IOException {
		final boolean relative = command.isRelative();
		String iFuncName = relative ? "quadRel" : "quad";

		this.updateMinMax(command);
		// A quad holds a control point and then an end point. Only the end point, index 1, becomes
		// the new current point.
		Point p = command.get(1);
		this.updateCurrent(relative, p.getX(), p.getY());
		printCommand(iFuncName, printPoints(command));
	}

	public void cubicTo(CubicTo command) throws IOException {
		final boolean relative = command.isRelative();
		String iFuncName = relative ? "cubicRel" : "cubic";

		this.updateMinMax(command);
		// A cubic holds two control points and then an end point, at index 2.
		Point p = command.get(2);
		this.updateCurrent(relative, p.getX(), p.getY());
		printCommand(iFuncName, printPoints(command));
	}

	public void close(Close command) throws IOException {
		printCommand("close", printPoints(command));
	}

	private String convertFillRule(boolean fillRule) {
		if (fillRule) {
			return "vg_lite.VG_LITE_FILL_EVEN_ODD";
		}

		return "vg_lite.VG_LITE_FILL_NON_ZERO";
	}

	@Override
	public void finishPath(VGPath path) throws IOException {
		try {
			// Get the style data
			VGStyle style = path.getStyle();
			float opacity = style.getOpacity();
			boolean noFill = style.getNoFill();
			// Only the solid-colour branch uses this opacity. Gradient colours take each stop's own
			// opacity.
			if (noFill) {
				opacity = 0.0f;
			}
			final VGGradient gradient = style.getGradient();
			String fillRule = convertFillRule(style.getFillRule());

			writeNewLine();

			if (gradient != null) {
				// Gradient vector
				float x1 = gradient.getX1();
				float y1 = gradient.getY1();
				float x2 = gradient.getX2();
				float y2 = gradient.getY2();
				// For example, (x1,y1)=(0,0) and (x2,y2)=(3,4) give length 5 and an angle of about
				// 53.13 degrees.
				float length = (float) Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
				float angle = 0.0f;

				// With zero length, the angle stays 0 and the gradient spans the path's horizontal
				// bounds starting from (minX, minY).
				if (0 == length) {
					// Degenerate gradient: fall back to the horizontal extent of the path bounds
					x1 = (float) this.minX;
					y1 = (float) this.minY;
					length = (float) (this.maxX - this.minX);
				} else {
					angle = (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
				}

				// x1, y1, length and angle
				write("float x1 = " + x1 + "f;");
				write("float y1 = " + y1 + "f;");
				write("float length = " + length + "f;");
				write("float angle = " + angle + "f;");

				// Stops
				VGGradientStop[] stops = gradient.getStops();
				StringBuilder colors = new StringBuilder();
				StringBuilder ramps = new StringBuilder();
				for (VGGradientStop stop : stops) {
					// The trailing ", " after the last entry is allowed in a Java array initializer.
					colors.append(VGLiteUtils.convertColor(stop.getColor(), stop.getOpacity())).append(", ");
					// An offset in 0..1 is scaled to 0..255 and truncated, so 0.5 gives 127.
					ramps.append((int) (stop.getOffset() * 255)).append(", ");
				}

				// Generate a DynamicGradientPath
				write(String.format("return new DynamicGradientPath("
						+ "pb.toVGLitePath(%d, %d, %d, %d, vg_lite_path.VG_LITE_HIGH), "
						+ "x1, y1, length, angle, new int[] {%s},\t" + "new int[] {%s}, %s);", (int) this.minX,
						(int) this.minY, (int) this.maxX + 1, (int) this.maxY + 1, colors, ramps, fillRule));
			} else {
				// %08X prints the int as 8 hex digits, and negative colours come out in
				// two's-complement form.
				int color = VGLiteUtils.convertColor(style.getFill().getColor(), opacity);

				// Generate a ColoredPath
				write(String.format("return new ColoredPath("
						+ "pb.toVGLitePath(%d, %d, %d, %d, vg_lite_path.VG_LITE_HIGH), 0x%08X, %s);", (int) this.minX,
						(int) this.minY, (int) this.maxX + 1, (int) this.maxY + 1, color, fillRule));
			}
			writeEndMethod();
		} catch (IOException | RuntimeException e) {
			closeAfterFailure(e);
			throw e;
		}
	}

	@Override
	public void end() throws Exception {
		try {
			writeNewLine();
			writeBeginMethod("private static Path[] createPaths()");
			// The array size equals the number of startPath calls made before end().
			write("Path[] paths = new Path[" + this.pathClassNames.size() + "];");
			writeNewLine();

			int pathIndex = 0;
			for (String pathClassName : this.pathClassNames) {
				write("paths[" + (pathIndex++) + "] = create" + pathClassName + "();");
			}

			write("return paths;");
			writeEndMethod();

			writeEndClass();
		} catch (Exception e) {
			closeAfterFailure(e);
			throw e;
		}
		// Closing flushes the buffered text. Nothing reaches the file unless end() runs or a
		// failure closes the writer.
		this.writer.close();

		Logger.logString("Java class generated: " + this.outputFile.getAbsolutePath());
	}

	// ------------------------------------------------------------------------------------------------
	// Current point and bounds management
	// -----------------------------------------------------------------------------------------------

	protected double currentX;
	protected double currentY;
	protected double minX;
	protected double maxX;
	protected double minY;
	protected double maxY;
	protected PathBufferEncoder pb;

	protected void updateMinMax(AbstractCommand command) {
		boolean relative = command.isRelative();
		for (Point p : command) {
			double x = p.getX();
			double y = p.getY();
			updateMinMax(relative, x, y);
		}
	}

	private void updateMinMax(boolean relative, double x, double y) {
		if (relative) {
			x += this.currentX;
			y += this.currentY;
		}

		this.minX = Math.min(this.minX, x);
		this.maxX = Math.max(this.maxX, x);
		this.minY = Math.min(this.minY, y);
		this.maxY = Math.max(this.maxY, y);
	}

	protected void updateCurrent(boolean relative, double x, double y) {
		if (relative) {
			this.currentX += x;
			this.currentY += y;
		} else {
			this.currentX = x;
			this.currentY = y;
		}
	}

}

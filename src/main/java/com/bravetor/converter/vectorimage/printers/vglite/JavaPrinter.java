/*
 * Writes a Java source file that rebuilds an SVG image as VG-Lite paths at run time. init opens
 * the file and emits the header, imports and a constructor that calls createPaths. Each
 * startPath/finishPath pair emits one private static create method, walking the parsed commands to
 * print buffer calls while tracking the pen position and bounding box. end emits createPaths and
 * closes the class and the writer. The numeric format chosen at construction fixes both the path
 * buffer class name and how each coordinate literal is printed. Calls must come in the order init,
 * then startPath/finishPath for each path, then end.
 */
package com.bravetor.converter.vectorimage.printers.vglite;

import com.bravetor.converter.vectorimage.Format;
import com.bravetor.converter.vectorimage.InvalidOutputException;
import com.bravetor.converter.vectorimage.Logger;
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

public class JavaPrinter extends PrinterVGLite {

	private final File outputFile;
	private final String className;
	private final String packageArg;
	private final Format format;
	private final String pathBufferClass;
	private final String imageName;
	/**
	 * Opened in init and closed in end; every write goes through it, so no output method may run
	 * before init.
	 */
	private BufferedWriter writer;
	/**
	 * Nesting depth of the generated code; indentStr caches the matching run of tabs and is
	 * rebuilt whenever the depth changes.
	 */
	private int indent;
	private String indentStr;
	/**
	 * Method name suffixes in startPath order, read by end to build the body of createPaths.
	 */
	private final List<String> pathClassNames;
	/**
	 * Counter for names given to paths without an id; it only grows, so generated names never
	 * repeat within one file.
	 */
	private int generatedNameCount;

	/**
	 * Absolute pen position after the last command, used to turn relative points into absolute
	 * ones for the bounds.
	 */
	protected double currentX;
	protected double currentY;

	/**
	 * Absolute position of the last move, where close puts the pen back.
	 */
	private double subpathStartX;
	private double subpathStartY;

	/**
	 * Bounding box of the current path in absolute coordinates; finishPath passes it to the
	 * generated toVGLitePath call.
	 */
	protected double minX;
	protected double maxX;
	protected double minY;
	protected double maxY;

	protected PathBufferBase pb;

	public JavaPrinter(String outputPath, String outputClass, String imageName, Format format) {
		this.imageName = imageName;
		this.format = format;
		this.pathBufferClass = getPathBuffer(format);
		this.indent = 0;
		genIndentString();

		// Splits a qualified name at the last dot, e.g. "com.x.Icon" gives class "Icon" and
		// package "com.x"; without a dot no package statement is written.
		int lastIndexOfDot = outputClass.lastIndexOf('.');
		if (lastIndexOfDot != -1) {
			this.className = outputClass.substring(lastIndexOfDot + 1);
			this.packageArg = outputClass.substring(0, lastIndexOfDot);
		} else {
			this.className = outputClass;
			this.packageArg = null;
		}

		this.outputFile = getOutputFile(outputPath, outputClass);
		this.pathClassNames = new ArrayList<>();

		// Creates the package folders up front so a path that cannot be written fails at
		// construction rather than in init.
		File parentFolder = outputFile.getParentFile();
		if (!parentFolder.exists()) {
			if (!parentFolder.mkdirs()) {
				throw new InvalidOutputException(
						"Invalid output parameters for Java. " + outputFile.getAbsolutePath() + " cannot be written.");
			}
		}
	}

	/**
	 * Maps the class name onto a source path under outputPath, or under the working directory when
	 * it is null; e.g. "out" and "a.b.Icon" give out/a/b/Icon.java.
	 */
	private static File getOutputFile(String outputPath, String outputClass) {
		if (outputPath == null) {
			outputPath = System.getProperty("user.dir");
		}

		String path = outputPath + File.separatorChar + outputClass.replace(".", File.separator) + ".java";
		return new File(path);
	}

	/**
	 * Any format other than the three integer ones falls back to the float buffer.
	 */
	private String getPathBuffer(Format format) {
		switch (format) {
		case VG_LITE_S8:
			return "PathBufferS8";
		case VG_LITE_S16:
			return "PathBufferS16";
		case VG_LITE_S32:
			return "PathBufferS32";
		case VG_LITE_FP32:
		default:
			return "PathBufferFP32";
		}
	}

	/**
	 * Joins the coordinates of all points as x, y pairs in order, e.g. points (1, 2) and (3, 4) in
	 * S32 give "1, 2, 3, 4"; a command with no points gives an empty string.
	 */
	private String printPoints(VGLiteCommandBase cmd) {
		String pointsStr = "";
		String separator = "";
		for (VGLitePoint p : cmd) {
			// Print the point
			pointsStr += separator;
			pointsStr += printPoint(p.getX());
			separator = ", ";
			pointsStr += separator;
			pointsStr += printPoint(p.getY());
		}
		return pointsStr;
	}

	/**
	 * Integer formats use Java narrowing casts, which drop the fraction toward zero and wrap
	 * values outside the type's range, e.g. 2.7 in S16 prints "(short) 2" and 200 in S8 prints
	 * "(byte) -56"; the float form appends f so the literal compiles as a float.
	 */
	private String printPoint(double value) {
		switch (format) {
		case VG_LITE_S8:
			return "(byte) " + Byte.toString((byte) value);
		case VG_LITE_S16:
			return "(short) " + Short.toString((short) value);
		case VG_LITE_S32:
			return Integer.toString((int) value);
		case VG_LITE_FP32:
		default:
			return ((float) value) + "f";
		}
	}

	private void write(String str) throws IOException {
		this.writer.append(this.indentStr + str + "\n");
	}

	private void writeNewLine() throws IOException {
		write("");
	}

	private void genIndentString() {
		// A fresh char array holds only '\0' characters, so replacing them gives one tab per
		// indent level, e.g. indent 2 yields two tabs.
		this.indentStr = new String(new char[indent]).replace("\0", "	");
	}

	private void incrementIndent() {
		this.indent++;
		genIndentString();
	}

	private void decrementIndent() {
		this.indent--;
		genIndentString();
	}

	/**
	 * Each begin call raises the indent and its matching end call lowers it again before writing
	 * the closing brace, so begins and ends must balance.
	 */
	private void writeBeginClass(String className, String visibility, String extendsClass) throws IOException {
		String instruction = visibility + " class " + className;
		if (extendsClass != null) {
			instruction += " extends " + extendsClass;
		}
		write(instruction + " {");
		incrementIndent();
	}

	private void writeBeginMethod(String method) throws IOException {
		write(method + " {");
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
	public void init(float width, float height, boolean hasOverlappingPaths, boolean hierarchical) throws Exception {
		super.init(width, height, hasOverlappingPaths, hierarchical);

		// Opens without append, so any existing file at that path is overwritten.
		this.writer = new BufferedWriter(new FileWriter(this.outputFile, false));

		if (this.packageArg != null) {
			write("package " + this.packageArg + ";");
			writeNewLine();
		}

		write("import com.bravetor.vivante.utils.ColoredPath;");
		write("import com.bravetor.vivante.utils.DynamicGradientPath;");
		write("import com.bravetor.vivante.utils.Path;");
		write("import com.bravetor.vivante.utils." + pathBufferClass + ";");
		write("import com.bravetor.vivante.utils.SvgImage;");

		write("import com.verisilicon.vivante.vg_lite;");
		write("import com.verisilicon.vivante.vg_lite_gradient;");
		write("import com.verisilicon.vivante.vg_lite_matrix;");
		write("import com.verisilicon.vivante.vg_lite_path;");

		writeNewLine();

		write("import ej.microui.display.GraphicsContext;");

		writeNewLine();

		write("/**");
		write(" * Generated by vectorimage-converter tool " + System.getProperty("vectorimage-converter.version")
				+ " from \"" + imageName + "\" with {@link vg_lite_path#" + format + "} format.");
		write(" */");

		writeBeginClass(className, "public", "SvgImage");
		writeNewLine();

		String constructor = "public " + className + "()";
		writeBeginMethod(constructor);

		// createPaths is emitted only by end, so the generated class compiles only once end has
		// run.
		write("super(createPaths(), " + width + "f, " + height + "f);");
		writeEndMethod();
	}

	@Override
	public void startPath(VGPath p) throws IOException {
		// Each path starts from the origin with an inverted box, so neither its bounds nor its
		// relative offsets carry over from the previous path.
		this.currentX = 0;
		this.currentY = 0;
		this.subpathStartX = 0;
		this.subpathStartY = 0;

		this.minX = Integer.MAX_VALUE;
		this.maxX = Integer.MIN_VALUE;
		this.minY = Integer.MAX_VALUE;
		this.maxY = Integer.MIN_VALUE;

		// The name becomes the suffix of the create method, so it must be usable inside a Java
		// identifier; two paths with the same id give two methods with the same name.
		String pathClassName = getName(p.getName());
		pathClassName = firstToUpperCase(pathClassName);
		this.pathClassNames.add(pathClassName);

		// create method to build the VG-Lite path.
		writeNewLine();
		String constructor = "private static Path create" + pathClassName + "()";
		writeBeginMethod(constructor);
		write("/* Printing path '" + p.getName() + "' */");

		// Every generated method declares its own local buffer named pb, which the calls written
		// by printCommand refer to.
		write(pathBufferClass + " pb = new " + pathBufferClass + "();");
		VGLitePathParser pathParser = new VGLitePathParser();
		pathParser.parsePathFromSVG(p.getName(), p.getPathData());

		// Commands of any other type are skipped and print nothing.
		for (VGLitePath path : pathParser.getPaths()) {
			for (VGLiteCommandBase cmd : path) {
				if (cmd instanceof VGLiteMoveTo) {
					moveTo((VGLiteMoveTo) cmd);
				} else if (cmd instanceof VGLiteLineTo) {
					lineTo((VGLiteLineTo) cmd);
				} else if (cmd instanceof VGLiteQuadTo) {
					quadTo((VGLiteQuadTo) cmd);
				} else if (cmd instanceof VGLiteCubicTo) {
					cubicTo((VGLiteCubicTo) cmd);
				} else if (cmd instanceof VGLiteClose) {
					close((VGLiteClose) cmd);
				}
			}
		}
	}

	/**
	 * Empty ids get generated names such as path0, path1; hyphens, which Java identifiers cannot
	 * hold, become underscores, e.g. "arrow-left" gives "arrow_left" and then "Arrow_left".
	 */
	private String getName(String id) {
		if (id.isEmpty()) {
			return generateName("path");
		} else {
			return id.replaceAll("-", "_");
		}
	}

	private String generateName(String prefix) {
		return prefix + generatedNameCount++;
	}

	/**
	 * Would fail on an empty string, which getName never returns because empty ids are replaced.
	 */
	private String firstToUpperCase(String name) {
		char firstChar = Character.toUpperCase(name.charAt(0));
		name = firstChar + name.substring(1);
		return name;
	}

	private void printCommand(String iFuncName, String iStrPoints) throws IOException {
		write("pb." + iFuncName + "(" + iStrPoints + ");");
	}

	public void moveTo(VGLiteMoveTo cmd) throws IOException {

		boolean relative = cmd.isRelative();
		String command;

		if (relative) {
			command = "moveRel";
		} else {
			command = "move";
		}

		// Bounds are updated before the pen moves because relative points are offsets from the
		// position before this command.
		updateMinMax(cmd);
		VGLitePoint vgPoint = cmd.get(0);
		updateCurrent(relative, vgPoint.getX(), vgPoint.getY());
		// Remembers where the subpath began so that close can return the pen there.
		this.subpathStartX = this.currentX;
		this.subpathStartY = this.currentY;
		printCommand(command, printPoints(cmd));
	}

	public void lineTo(VGLiteLineTo cmd) throws IOException {

		boolean relative = cmd.isRelative();
		String command;

		if (relative) {
			command = "lineRel";
		} else {
			command = "line";
		}

		updateMinMax(cmd);
		VGLitePoint vgPoint = cmd.get(0);
		updateCurrent(relative, vgPoint.getX(), vgPoint.getY());
		printCommand(command, printPoints(cmd));
	}

	public void quadTo(VGLiteQuadTo cmd) throws IOException {

		boolean relative = cmd.isRelative();
		String command;

		if (relative) {
			command = "quadRel";
		} else {
			command = "quad";
		}

		updateMinMax(cmd);
		// The end point is the second point; the first is the control point.
		VGLitePoint vgPoint = cmd.get(1);
		updateCurrent(relative, vgPoint.getX(), vgPoint.getY());
		printCommand(command, printPoints(cmd));
	}

	public void cubicTo(VGLiteCubicTo cmd) throws IOException {

		boolean relative = cmd.isRelative();
		String command;

		if (relative) {
			command = "cubicRel";
		} else {
			command = "cubic";
		}

		updateMinMax(cmd);
		// The end point is the third point, after the two control points.
		VGLitePoint vgPoint = cmd.get(2);
		updateCurrent(relative, vgPoint.getX(), vgPoint.getY());
		printCommand(command, printPoints(cmd));
	}

	/**
	 * Moving the pen back to the subpath start keeps relative commands after a close anchored
	 * correctly; a close adds nothing to the bounds.
	 */
	public void close(VGLiteClose cmd) throws IOException {
		this.currentX = this.subpathStartX;
		this.currentY = this.subpathStartY;
		printCommand("close", printPoints(cmd));
	}

	/**
	 * True selects even-odd filling, false selects non-zero.
	 */
	private String convertFillRule(boolean fillRule) {
		if (fillRule) {
			return "vg_lite.VG_LITE_FILL_EVEN_ODD";
		}
		return "vg_lite.VG_LITE_FILL_NON_ZERO";
	}

	@Override
	public void finishPath(VGPath p) throws IOException {

		VGStyle style = p.getStyle();
		float opacity = style.getOpacity();
		// A path marked as not filled is still emitted, but with opacity zero.
		if (style.getNoFill()) {
			opacity = 0;
		}
		VGGradient gradient = style.getGradient();
		String fillRule = convertFillRule(style.getFillRule());

		writeNewLine();

		if (gradient != null) {
			float x1 = gradient.getX1();
			float y1 = gradient.getY1();
			float x2 = gradient.getX2();
			float y2 = gradient.getY2();
			// Length and angle of the gradient vector, e.g. from (0, 0) to (10, 10) gives about
			// 14.14 and 45 degrees.
			float length = (float) Math.sqrt(Math.pow((x2 - x1), 2) + Math.pow((y2 - y1), 2));
			float angle = 0;
			if (0 == length) {
				// The parameter are absent for the gradient: use the size of the bounding box
				// instead.
				x1 = (float) minX;
				// In this case the gradient runs horizontally (angle 0) across the width of the
				// box.
				y1 = (float) minY;
				length = (float) (maxX - minX);
			}

			else {
				angle = (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
			}

			write("float x1 = " + x1 + "f;");
			write("float y1 = " + y1 + "f;");
			write("float length = " + length + "f;");
			write("float angle = " + angle + "f;");

			final VGGradientStop[] gradientStops = gradient.getStops();

			StringBuilder colors = new StringBuilder();
			StringBuilder stops = new StringBuilder();

			for (VGGradientStop gradientStop : gradientStops) {
				// update data
				colors.append(VGLiteUtils.convertColor(gradientStop.getColor(), gradientStop.getOpacity())).append(", ");
				// Offsets from 0 to 1 scale to 0..255 with truncation, e.g. 0.5 gives 127.
				stops.append((int) (gradientStop.getOffset() * 255)).append(", ");
			}

			// The max bounds are truncated and raised by one so a fractional edge stays inside,
			// e.g. maxX 9.7 gives 10; each stop list ends with a trailing comma, which Java array
			// initializers accept.
			write(String.format(
					"return new DynamicGradientPath(pb.toVGLitePath(%d, %d, %d, %d, vg_lite_path.VG_LITE_HIGH), x1, y1, length, angle, new int[] {%s},	new int[] {%s}, %s);",
					(int) minX, (int) minY, (int) maxX + 1, (int) maxY + 1, colors, stops, fillRule));

		} else {
			// Without a gradient, the solid fill color and the opacity are combined into one int,
			// printed as eight hex digits.
			int fill = VGLiteUtils.convertColor(style.getFill().getColor(), opacity);
			write(String.format(
					"return new ColoredPath(pb.toVGLitePath(%d, %d, %d, %d, vg_lite_path.VG_LITE_HIGH), 0x%08X, %s);",
					(int) minX, (int) minY, (int) maxX + 1, (int) maxY + 1, fill, fillRule));
		}

		// Closes the create method that startPath opened.
		writeEndMethod();
	}

	/**
	 * Must be the last call: it emits createPaths, which sizes an array to the number of paths and
	 * fills it by calling each create method in startPath order, then closes the class and the
	 * file.
	 */
	@Override
	public void end() throws Exception {

		// generate the main method to create all paths.
		writeNewLine();
		writeBeginMethod("private static Path[] createPaths()");
		write("Path[] paths = new Path[" + this.pathClassNames.size() + "];");
		writeNewLine();
		int i = 0;

		for (String pathClassName : this.pathClassNames) {
			write("paths[" + (i++) + "] = create" + pathClassName + "();");
		}
		write("return paths;");
		writeEndMethod();

		writeEndClass();

		this.writer.close();
		Logger.logString("Java class generated: " + this.outputFile.getAbsolutePath());
	}

	/**
	 * This method will update the {@link #minX}, {@link #maxX}, {@link #minY} and
	 * {@link #maxY} variables with the new values of the given path
	 *
	 * Must be called before {@link #updateCurrent(boolean, double, double)}.
	 *
	 * @param cmd
	 *            the path to inspect.
	 */
	protected void updateMinMax(VGLiteCommandBase cmd) {
		// The command's relative flag applies to all of its points, so control and end points
		// alike are offset from the same pen position before the command.
		boolean relative = cmd.isRelative();
		for (VGLitePoint vgPoint : cmd) {
			updateMinMax(relative, vgPoint.getX(), vgPoint.getY());
		}
	}

	/**
	 * This method will update the {@link #minX}, {@link #maxX}, {@link #minY} and
	 * {@link #maxY} variables with the values of the given point.
	 *
	 * @param relative
	 *            the point is relative to the previous point set by
	 *            {{@link #updateCurrent(boolean, double, double)}.
	 * @param x
	 *            the x position of the point
	 * @param y
	 *            the y position of the point
	 */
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

	/**
	 * This method will update the {@link #currentX} and {@link #currentY} variables
	 * with the position of last point specified or relatively to the previous
	 * position.
	 *
	 * Must be called after {{@link #updateMinMax(VGLiteCommandBase)}.
	 *
	 * @param relative
	 *            the point is relative to the previous point.
	 * @param x
	 *            the x position of the point
	 * @param y
	 *            the y position of the point
	 */
	protected void updateCurrent(boolean relative, double x, double y) {
		// Relative moves add to the pen position and absolute ones replace it, e.g. pen (5, 5)
		// plus relative (2, -1) gives (7, 4).
		if (relative) {
			this.currentX += x;
			this.currentY += y;
		} else {
			this.currentX = x;
			this.currentY = y;
		}
	}
}

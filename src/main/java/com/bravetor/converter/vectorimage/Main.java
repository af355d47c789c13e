/*
 * Reads command-line options, turns each requested output into a generator, then converts one SVG
 * or VectorDrawable file into every one of those outputs. run0 first fills all argument objects
 * with one parse call and sets the log level. It then checks help, errors, input, format and GPU,
 * and builds the generator list, returning false at the first problem. Only after that does it
 * load the bundled properties and pick a parser from the input's XML root tag. It reduces the
 * parsed top group once and then drives each generator through init, print and end in turn.
 */
package com.bravetor.converter.vectorimage;

import com.bravetor.arguments.ArgumentParser;
import com.bravetor.arguments.GenericArgument;
import com.bravetor.arguments.ToggleArgument;
import com.bravetor.arguments.UnexpectedArgumentException;
import com.bravetor.converter.vectorimage.generator.AbstractGenerator;
import com.bravetor.converter.vectorimage.generator.AvdGenerator;
import com.bravetor.converter.vectorimage.generator.SvgGenerator;
import com.bravetor.converter.vectorimage.generator.immutables.vglite.ImmutablesVectorImageGenerator;
import com.bravetor.converter.vectorimage.generator.text.InfoGenerator;
import com.bravetor.converter.vectorimage.generator.text.vglite.JavaGenerator;
import com.bravetor.converter.vectorimage.svg.SVGParser;
import com.bravetor.converter.vectorimage.vd.VectorDrawableParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * This class validate/parse/launch computation command line arguments.
 *
 */
public class Main {
	public static final String VERSION_KEY = "vectorimage-converter.version"; //$NON-NLS-1$

	/**
	 * Used when --decimalDigits is absent; only the AVD and SVG generators receive this value.
	 */
	private static final int DEFAULT_DECIMAL_DIGITS = 2;

	/**
	 * Main method.
	 *
	 * @param args program arguments.
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception {
		// Calls run0 directly, so exceptions reach the JVM and the boolean result is dropped.
		run0(args);
	}

	/**
	 * Same as main, but any exception becomes false, giving callers a plain success flag.
	 */
	public static boolean run(String[] args) {
		try {
			return run0(args);
		} catch (Exception e) {
			return false;
		}
	}

	private static boolean run0(String[] args) throws Exception {

		// set the locale for decimal format parsing.
		Locale.setDefault(Locale.US);
		// set arg parser instance
		ArgumentParser argParser = new ArgumentParser(
				"java -jar vectorimage-converter.jar", //$NON-NLS-1$
				" --input \"<path-to-vectorial-image-file>\"" + //$NON-NLS-1$
						" [--folder \"<path-to-output-directory>\"] {--raw myRaw.bin | --immutablesVectorImage myimmutable.xml | --class my.package.Class | --avd myAvd.xml | --svg mySVG.svg} [--gpu GPU] [--format FORMAT] [--pathinfo] [--list] [--verbose LEVEL] [--hierarchical] [--decimalDigits NBDIGITS]"); //$NON-NLS-1$

		// Every argument object is built on argParser before parse runs. A getValue of null means
		// the option was not given, and later steps rely on that to apply defaults.
		GenericArgument<String> inputFileArg = new GenericArgument<>(argParser, String.class,
				"input file (SVG or VectorDrawable)", null, "input");

		GenericArgument<String> outputJavaFileArg = new GenericArgument<>(argParser, String.class,
				"output class fully qualified name (my.package.Class)", "c", "class");

		GenericArgument<String> outputImmutableVectorImageFileArg = new GenericArgument<>(argParser, String.class,
				"output immutables for VectorImage class file name (myImmutable.xml)", "iv", "immutablesVectorImage");

		GenericArgument<String> outputAvdFileArg = new GenericArgument<>(argParser, String.class,
				"output android vectordrawable file name (myAvd.xml)", "a", "avd");

		GenericArgument<String> outputSvgFileArg = new GenericArgument<>(argParser, String.class,
				"output SVG file name (mySVG.svg)", "s", "svg");

		GenericArgument<String> outputRawArg = new GenericArgument<>(argParser, String.class, "output RAW file", "r",
				"raw");
		
		// Only the raw output depends on the GPU choice. VGLite is applied later when the option
		// is absent.
		GenericArgument<String> gpuArg = new GenericArgument<>(argParser, String.class,
				"GPU kind: one of \"VGLite\" (default), \"Nema\", \"OpenVG\", ", "g",
				"gpu");	

		GenericArgument<String> folderArg = new GenericArgument<>(argParser, String.class, "output folder", "f",
				"folder");

		GenericArgument<String> formatArg = new GenericArgument<>(argParser, String.class,
				"output format: one of \"S8\", \"S16\", \"S32\", \"FP32\" (default)", null, "format");

		// Falls back to the input file name, and only the immutables generator uses it.
		GenericArgument<String> identifierArg = new GenericArgument<>(argParser, String.class,
				"output identifier: id in the output file (if required), use file name by default", null, "identifier");

		ToggleArgument infoArg = new ToggleArgument(argParser, "print path information", null, "pathinfo");

		ToggleArgument hierArg = new ToggleArgument(argParser, "keep hierarchy in output file when available", null,
				"hierarchical");
		
		GenericArgument<Integer> verboseArg = new GenericArgument<>(argParser, Integer.class,
				"verbosity level, one of \n" //$NON-NLS-1$
						+ "\t0 (Errors)\n" //$NON-NLS-1$
						+ "\t1 (Errors+Warnings)\n" //$NON-NLS-1$
						+ "\t2 (Errors+Warnings+Logs) (default) \n" //$NON-NLS-1$
						+ "\t3 (Errors+Warnings+Logs+Debug)",
				null, "verbose"); //$NON-NLS-1$ //$NON-NLS-2$

		GenericArgument<Integer> decimalDigitsArg = new GenericArgument<>(argParser, Integer.class,
				"number of decimal digit in avd/svg output file paths)", null, "decimalDigits"); //$NON-NLS-1$ //$NON-NLS-2$
		
		ToggleArgument outputListFileArg = new ToggleArgument(argParser, "generate .list file", null, "list"); //$NON-NLS-1$ //$NON-NLS-2$

		ToggleArgument helpArg = new ToggleArgument(argParser, "this help", null, "help");

		// parse command line
		boolean error = false;
		// Parse failures are only recorded here. Reporting waits until verbosity is set, so the
		// synopsis and messages follow the chosen level.
		try {
			error = !argParser.parse(args);
		} catch (UnexpectedArgumentException e) {
			Logger.logWarnString("An unexpected argument has been found: " + e.getArgument()); //$NON-NLS-1$
			error = true;
		} catch (Exception e) {
			Logger.logErrString("Unexpected exception when parsing command line: " ); //$NON-NLS-1$
			e.printStackTrace();
			error = true;
		}

		// Here the command line is parsed, all arguments are filled except if
		// parsing errors occur

		// first manage log and exit argument
		if (verboseArg.getValue() != null) {
			// Verbosity is set before the help and error checks so their output respects it.
			// Without the option, level 2 is used.
			Logger.setVerbosity(verboseArg.getValue().intValue());
		} else {
			Logger.setVerbosity(2);
		}
		// manage help
		if (helpArg.isSet()) {
			// Help is checked before errors, so --help always prints the synopsis and ends the run
			// with false.
			argParser.printSynopsis();
			return false;
		}
		if (error) {
			argParser.printSynopsis();
			return false;
		}

		int decimalDigits = DEFAULT_DECIMAL_DIGITS;

		// manage decimal digits argument
		if (decimalDigitsArg.getValue() != null) {
			// A command-line value replaces the default of 2.
			decimalDigits = decimalDigitsArg.getValue().intValue();
		}

		// manage input file argument
		if (inputFileArg.getValue() == null) {
			Logger.logWarnString("Please add input SVG or AVD(--" + inputFileArg.getLongName() + ")."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			argParser.printSynopsis();
			return false;
		}
		// get input file path;
		String inputFile = ""; //$NON-NLS-1$
		if (inputFileArg.getValue() != null) {
			inputFile = inputFileArg.getValue();
		}
		// Keeps only the last path element, e.g. "icons/arrow.svg" gives "arrow.svg". Generators
		// receive this name, and it is the identifier default.
		String imageName = new File(inputFile).getName();


		// manage output format argument :
		String formatValue = formatArg.getValue();
		Format format = null;
		// Format.parse switches on the string, so a null would throw; the check avoids that.
		// Matching is exact: "s16" in lower case is rejected, while "S16" gives VG_S16.
		if (formatValue != null) {
			format = Format.parse(formatValue);
			if (format == null) {
				// the argument is not correct
				Logger.logErrString("Wrong format: " + formatValue); //$NON-NLS-1$
				argParser.printSynopsis();
				return false;
			}
		} else {
			// set default format
			format = Format.VG_FP32;
		}
		
		// manage GPU argument :
		String gpuValue = gpuArg.getValue();
		GPU gpu = null;
		if (gpuValue != null) {
			// A null result from GPU.parse is treated as an unrecognised value.
			gpu = GPU.parse(gpuValue);
			if (gpu == null) {
				// the argument is not correct
				Logger.logErrString("Wrong GPU: " + gpuValue); //$NON-NLS-1$
				argParser.printSynopsis();
				return false;
			}
		} else {
			// set default GPU
			gpu = GPU.VGLITE;
		}

		// Generators are added in printerArgs index order, then the info generator, and they run
		// in that order.
		ArrayList<AbstractGenerator> printers = new ArrayList<>();

		// manage identifier
		String identifierValue = identifierArg.getValue();
		if (identifierValue == null) {
			identifierValue = imageName;
		}

		
		// The array index must match the switch cases below (0 class, 1 immutables, 2 avd, 3 svg,
		// 4 raw). Reordering one without the other sends a path to the wrong generator.
		String[] printerArgs = { outputJavaFileArg.getValue(), //
				outputImmutableVectorImageFileArg.getValue(), //
				outputAvdFileArg.getValue(), //
				outputSvgFileArg.getValue(), //
				outputRawArg.getValue() //
		};

		// Several outputs may be requested at once; each non-null path adds exactly one generator.
		for (int i = 0; i < printerArgs.length; i++) {
			String outputFilePath = printerArgs[i];
			if (outputFilePath != null) {
				try {
					switch (i) {
					case 0: // java
						printers.add(new JavaGenerator(folderArg.getValue(), outputFilePath, imageName, format));
						break;
					case 1: // vectorimage immutable xml description
						printers.add(new ImmutablesVectorImageGenerator(folderArg.getValue(), outputFilePath, //
								imageName, identifierValue, format, outputListFileArg.isSet()));
						break;
					case 2: // avd 
						printers.add(new AvdGenerator(folderArg.getValue(), outputFilePath, imageName, decimalDigits));
						break;
					case 3: // svg
						printers.add(new SvgGenerator(folderArg.getValue(), outputFilePath, imageName, decimalDigits));
						break;

					case 4: // raw
						// The GPU enum supplies the raw generator, which gets the folder, path and
						// chosen format.
						printers.add(gpu.getRawPrinter(folderArg.getValue(), outputFilePath, format));
						break;
					}
				} catch (InvalidOutputException e) {
					Logger.logWarnString(e.getMessage());
					return false;
				}
			}
		}
		if (infoArg.isSet()) {
			// The info generator counts as an output, so --pathinfo alone passes the check below.
			printers.add(new InfoGenerator());
		}

		// check if at least one output has been declared
		if (printers.isEmpty()) {
			Logger.logWarnString("Please choose an output (--" + outputJavaFileArg.getLongName() + "--" //$NON-NLS-1$ //$NON-NLS-2$
					+ outputAvdFileArg.getLongName() + "--" + outputSvgFileArg.getLongName() + ")."); //$NON-NLS-1$ //$NON-NLS-2$
			// The run stops before reading the input whenever no generator exists.
			argParser.printSynopsis();
			return false;
		}

		// System properties are loaded only once the arguments are known to be usable.
		readProperties();

		Logger.logString("Start parsing of: " + inputFile); //$NON-NLS-1$

		// This call sits outside the try below, so its XML and IO exceptions leave run0. main
		// rethrows them and run turns them into false.
		FileParser parser = selectParser(inputFile);

		try {
			if (parser != null) {
				// Reduction happens once, before any generator runs, so every output sees the same
				// reduced tree.
				parser.getVGTopGroup().reduce();

				if (hierArg.isSet()) {
					// Child names are assigned with an empty prefix only in hierarchical mode,
					// where the hierarchy is kept in the output.
					parser.getVGTopGroup().setChildrenNames(""); //$NON-NLS-1$
					// display vector image as a debug string
					Logger.logDebugString(parser.getVGTopGroup().toString());
				}

				for (AbstractGenerator printer : printers) {

					// Each generator gets the width, the height, whether any paths of the top
					// group overlap (checked again on every pass) and the hierarchical flag. The
					// tree is then printed into it and end closes it, in that order.
					printer.init(parser.getSVGWidth(), parser.getSVGHeight(), //
							parser.getVGTopGroup().hasOverlappingPaths(null), //
							hierArg.isSet() //
					);

					parser.getVGTopGroup().print(printer);
					printer.end();
				}

				Logger.logString("BUILD SUCCESSFUL"); //$NON-NLS-1$
				// True only when a parser was found and every generator finished without an
				// exception.
				return true;
			}

		} catch (Exception e) {
			// An exception from any generator skips those still left in the list, and the run
			// returns false.
			Logger.logErrString("Unexpected exception when parsing file(" + e.getMessage() + ")"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// Also reached when selectParser returned null for an unknown root tag.
		return false;
	}

	private static void readProperties() {
		// Loads the resource into the global system properties, so its entries are visible
		// process-wide afterwards.
		try (InputStream resource = Main.class.getResourceAsStream("/vectorimage-converter.properties")) { //$NON-NLS-1$
			Properties properties = System.getProperties();
			properties.load(resource);
		} catch (IOException e) {
			// A read failure is only printed; the conversion still goes on.
			e.printStackTrace();
		}
	}



	/**
	 * Select the right parser for different input formats.
	 *
	 * @param inFilePath the input file path
	 * @return suitable parser or null if will not be able to parse the file
	 * @throws FileNotFoundException
	 * @throws IOException
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 *
	 */
	private static FileParser selectParser(String inFilePath)
			throws FileNotFoundException, IOException, ParserConfigurationException, SAXException {
		// Parses the whole file into a DOM only to read its root tag. The chosen parser gets the
		// path and reads the file again.
		File inputFile = new File(inFilePath);
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		// do not resolve external entities nor load external DTDs
		dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
		dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
		dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
		dbFactory.setExpandEntityReferences(false);
		DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
		Document doc = dBuilder.parse(inputFile);
		Element root = doc.getDocumentElement();
		String rootName = root.getTagName();
		// getTagName returns the qualified name and the comparison is exact, so a prefixed root
		// such as "svg:svg" finds no parser.
		if (rootName.equals("svg")) { //$NON-NLS-1$
			return new SVGParser(inFilePath);
		} else if (rootName.equals("vector") || rootName.equals("animated-vector")) { //$NON-NLS-1$ //$NON-NLS-2$
			return new VectorDrawableParser(inFilePath);
		}

		// Any other root is logged as an error and yields null, which makes run0 return false.
		Logger.logErrString("Can not find a suitable parser for " + rootName + " type file"); //$NON-NLS-1$ //$NON-NLS-2$
		return null;
	}



}

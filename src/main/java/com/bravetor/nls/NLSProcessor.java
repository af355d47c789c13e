package com.bravetor.nls;

import com.is2t.tools.dataencoding.StringEncoder;
import com.bravetor.nls.generator.NLSData;
import com.bravetor.nls.generator.NLSGenerator;
import com.bravetor.nls.generator.NLSGeneratorException;
import com.bravetor.nls.generator.PoParser;

import ej.tool.addon.AddonProcessor;
import ej.tool.addon.Delta;
import ej.tool.addon.FolderKind;
import ej.tool.addon.JavaProject;
import ej.tool.addon.Marker;
import ej.tool.addon.Marker.MarkerLevel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * Implementation of an {@link AddonProcessor} for BraveTor NLS project.
 */
public class NLSProcessor implements AddonProcessor {

	private static final String PROCESSOR_ID = "nlspo";

	private static final String EXT_PO = ".po";
	private static final String EXT_NLS = ".nls.list";

	/**
	 * Comment line.
	 */
	private static final String LINE_COMMENT = "#";

	@Override
	public String getId() {
		return PROCESSOR_ID;
	}

	@Override
	public FolderKind getPreferredOutputFolderKind() {
		return FolderKind.MainJava;
	}

	@Override
	public FilenameFilter getDeltaFilter(JavaProject project) {
		return new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				// Names are matched in lower case, so "X.PO" and "x.po" both trigger a build, the
				// same as in the recursive file listing.
				name = name.toLowerCase();
				return (name.endsWith(EXT_PO) || name.endsWith(EXT_NLS));
			}
		};
	}

	/**
	 * Every build regenerates all classes from all project files, so the deltas are ignored. Any
	 * throwable is turned into an error marker, so the caller always gets a marker list and never
	 * an exception.
	 */
	@Override
	public List<Marker> execute(ExecutionKind kind, JavaProject project, List<Delta> deltas, File outputFolder) {

		// init markers list
		final List<Marker> markers = new ArrayList<Marker>();

		try {
			// all project files must be re-generated
			execute(project, outputFolder, markers);
		} catch (Throwable e) {
			markers.add(new Marker("Unknown error " + e, project.getIvyModule(), 0, MarkerLevel.Error));
		}

		return markers;
	}

	/**
	 * The output folder is emptied before anything else, so classes from an earlier run are gone
	 * even when a later step stops early. Each step reports through markers and returns false to
	 * stop the steps after it.
	 */
	private void execute(JavaProject project, File outputFolder, List<Marker> markers) {

		// clear the output folder
		if (!cleanDirectory(project, outputFolder, markers)) {
			return;
		}

		// get the nls list files from the source folder
		List<File> nls = new ArrayList<File>();
		List<File> pos = new ArrayList<File>();
		if (!listFiles(project, nls, pos, markers)) {
			return;
		}

		// list interfaces to process
		List<NLSInterface> interfaces = new ArrayList<NLSInterface>();
		if (!listInterfaces(nls, interfaces, markers)) {
			return;
		}

		// parse the PO files of each interface
		if (!parsePO(project, interfaces, markers)) {
			return;
		}

		// generate NLS classes
		generate(interfaces, outputFolder, markers);

	}

	private void generate(List<NLSInterface> interfaces, File outputFolder, List<Marker> markers) {

		// for each Interface header, generate the related class
		for (NLSInterface i : interfaces) {
			NLSGenerator nlsGenerator;
			try {
				NLSData data = new NLSData(i.getClassname(), i.getPackname(), i.getLocales(), i.getMessages());
				nlsGenerator = new NLSGenerator(data, outputFolder, new StringEncoder());
			} catch (NLSGeneratorException e) {
				// An invalid message ID stops generation for this interface and for all those
				// after it. An IO error below only skips the current interface.
				markers.add(new Marker("Invalid PO message ID", i.getFile(), i.getLine(), MarkerLevel.Error));
				return;
			}
			try {
				nlsGenerator.generate();
			} catch (IOException e) {
				markers.add(new Marker("IO exception during NLS generation", i.getFile(), i.getLine(), MarkerLevel.Error));
			}
		}
	}

	/**
	 * Each interface is parsed against every Java and resource folder, so its locales and messages
	 * can come from PO files in several folders. Locales are checked only after all folders are
	 * merged. The first parse failure stops all later interfaces.
	 */
	private boolean parsePO(JavaProject project, List<NLSInterface> interfaces, List<Marker> markers) {

		// parse PO file for each interface
		for (NLSInterface i : interfaces) {
			// for each source folder
			for (File folder : project.getFolders(FolderKind.MainJava)) {

				// parse the PO files of the current interface
				if (!parsePO(folder, i, markers)) {
					return false;
				}

			}
			// for each resource folder
			for (File folder : project.getFolders(FolderKind.MainResources)) {

				// parse the PO files of the current interface
				if (!parsePO(folder, i, markers)) {
					return false;
				}

			}
			// check locale validity among all existing locales
			i.checkLocales();
		}

		return true;
	}

	private boolean parsePO(File sourceDir, NLSInterface header, List<Marker> markers) {

		// use a POParser on the given path
		PoParser poParser = new PoParser(sourceDir, header.getClassname());

		try {
			// parse all locale PO files found
			poParser.parse();

			// add locales and messages keys to the NLS interface
			header.addLocalesAndMessages(poParser.getLocales(), poParser.getMessagesKeys());
		} catch (IOException e) {
			// retrieve last file in error
			File lastError = poParser.getLastErrorOnFile();
			// Without a known PO file, the marker points at the interface line in the nls list
			// file. Otherwise it points at line 1 of the failing PO file.
			if (lastError == null) {
				markers.add(new Marker("A PO file cannot be parsed for this header", header.getFile(), header.getLine(),
						MarkerLevel.Error));
			} else {
				markers.add(new Marker("PO file parsing error (" + e.getCause().getMessage() + ")", lastError, 1,
						MarkerLevel.Error));
			}
			return false;
		}

		return true;
	}

	private boolean listInterfaces(List<File> nls, List<NLSInterface> interfaces, List<Marker> markers) {

		// for each nls list file on the project
		for (File file : nls) {

			// read all lines of the nls list file
			BufferedReader br = null;
			// This counts every line read, including blank and comment lines, so marker line
			// numbers match the nls list file.
			int lineCounter = 1;
			try {
				br = new BufferedReader(new FileReader(file));
				String line;
				while ((line = br.readLine()) != null) {
					line = line.trim();

					// skip empty or commented lines
					if (line.length() > 0 && !line.startsWith(LINE_COMMENT)) {

						try {
							// A line rejected by NLSInterface gets an error marker, but reading
							// goes on with the next line. Only a failure to read the file stops
							// the whole run.
							interfaces.add(new NLSInterface(line, file, lineCounter));
						} catch (IllegalArgumentException e) {
							markers.add(new Marker(e.getMessage(), file, lineCounter, MarkerLevel.Error));
						}
					}

					lineCounter++;
				}

			} catch (FileNotFoundException e) {
				markers.add(new Marker("File unknown error", file, 0, MarkerLevel.Error));
				return false;
			} catch (IOException e) {
				markers.add(new Marker("Invalid line content", file, lineCounter, MarkerLevel.Error));
				return false;
			} finally {
				if (br != null) {
					try {
						br.close();
					} catch (IOException e) {
						// ignore
					}
				}
			}
		}

		// if no interface found, warn and quit
		if (interfaces.size() == 0) {
			// This is a warning rather than an error, but nothing is generated.
			markers.add(new Marker("No interface listed in nls list file(s). Nothing to do.", MarkerLevel.Warning));
			return false;
		}

		return true;
	}

	private boolean listFiles(JavaProject project, List<File> nls, List<File> pos, List<Marker> markers) {

		// for each Java folder contained in the project
		for (File folder : project.getFolders(FolderKind.MainJava)) {

			// list files
			listFiles(folder, nls, pos);
		}
		
		// for each Resources folder contained in the project
		for (File folder : project.getFolders(FolderKind.MainResources)) {

			// list files
			listFiles(folder, nls, pos);
		}

		// if no nls list file is found, warn and quit
		if (nls.size() == 0) {
			markers.add(new Marker("There is no nls file to parse", MarkerLevel.Warning));
			return false;
		}

		return true;
	}

	/**
	 * Directories are walked recursively. The extension check ignores case.
	 */
	private void listFiles(File file, List<File> nls, List<File> pos) {

		// if file is a directory
		if (file.isDirectory()) {

			// explore sub-files
			for (File subfile : file.listFiles()) {
				listFiles(subfile, nls, pos);
			}
			return;
		}

		// else get filenames in lower case
		String filename = file.getName().toLowerCase();

		// if file is a nls list or po file, adds it to the corresponding list
		if (filename.endsWith(EXT_NLS)) {
			nls.add(file);
		} else if (filename.endsWith(EXT_PO)) {
			pos.add(file);
		}
	}

	private boolean cleanDirectory(JavaProject project, File outputFolder, List<Marker> markers) {
		try {
			// This deletes the folder itself, so it must be recreated afterwards. Any failure
			// becomes an error marker and the run stops.
			FileUtils.deleteDirectory(outputFolder);

			// create an empty directory if it does not exist
			outputFolder.mkdirs();

			return true;
		} catch (Throwable e) {
			markers.add(new Marker("Cannot delete directory " + outputFolder.getName(), project.getIvyModule(), 0, MarkerLevel.Error));
		}

		return false;
	}

}

package com.bravetor.nls;

import com.is2t.tools.dataencoding.StringEncoder;
import com.bravetor.nls.generator.NLSData;
import com.bravetor.nls.generator.NLSGenerator;
import com.bravetor.nls.generator.NLSGeneratorException;
import com.bravetor.nls.generator.NLSLocale;
import com.bravetor.nls.generator.PoParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Converts the .po translations of each NLS interface listed in the *.nls.list files into NLS
 * output.
 */
public class PoNLSConverter {
	private static final String EXT_PO = ".po"; //$NON-NLS-1$ 
	private static final String EXT_NLS= ".nls"; //$NON-NLS-1$

	private static final String EXT_NLS_LIST = EXT_NLS + ".list"; //$NON-NLS-1$

	private static final String LINE_COMMENT = "#"; //$NON-NLS-1$

	private static final char SEPARATOR_CHAR = ':';


	private final String sourcePoDir;
	private final String sourceNlsDir;
	private final String tmpDir;
	private final String outputDir;

	public PoNLSConverter(String sourceNlsDir, String sourcePoDir, String tmpDir, String outputDir) {
		this.sourceNlsDir = sourceNlsDir;
		this.sourcePoDir = sourcePoDir;
		this.tmpDir = tmpDir;
		this.outputDir = outputDir;
	}


	/**
	 * Executes the application:
	 * <ul>
	 * 	<li>finds all the .po files in the given source Po directory</li>
	 * 	<li>finds the *.nls.list files in the temporary directory and reads the NLS interfaces they declare</li>
	 * 	<li>for each NLS interface having .po files, parses them and generates the NLS output</li>
	 * </ul>
	 *
	 * @throws IOException
	 * @throws NLSGeneratorException 
	 */
	public void execute() throws IOException, NLSGeneratorException {
		// A missing source .po directory ends the run quietly, with no error and no output.
		if(!checkSourcePoDirExists()) {
			return;
		}


		// is there any .po files in the source directory ?
		List<String> poPrefixes = new ArrayList<>();
		// Names are simple file names without ".po", so "Messages_fr.po" is stored as
		// "Messages_fr", and the same name in two subdirectories counts once.
		findFiles(new File(sourcePoDir), EXT_PO, poPrefixes, false);


		// Then looks for the *.nls.list files in the temp dir
		File tmpDirFile = new File(tmpDir);
		// Keyed by interface name, so a later entry for the same interface replaces the earlier
		// fallback locale.
		Map<String, String> nlsInterfaces = new HashMap<>();
		// Without a temporary directory the map stays empty and nothing is generated.
		if (tmpDirFile != null && tmpDirFile.exists() && tmpDirFile.isDirectory()) {
			// load them and find the NLSInterface
			List<String> nlsListsFileNames = new ArrayList<>();
			findFiles(tmpDirFile, EXT_NLS_LIST, nlsListsFileNames, false);
			if (!nlsListsFileNames.isEmpty()) {
				System.out.println("*.nls.list file(s) found :");  //$NON-NLS-1$
				for(String nlsListFilename : nlsListsFileNames) {
					// findFiles stripped the extension, so it is added back for display and when
					// the file is opened.
					System.out.println("  - " + nlsListFilename +  EXT_NLS_LIST);  //$NON-NLS-1$
					readNlsList(tmpDirFile, nlsListFilename, nlsInterfaces);
				}

			}
			else {
				System.out.println("No *.nls.list found.");  //$NON-NLS-1$
			}
		}



		// Go through each NLS Interface specified in the .nls list.
		// Load the po file (if any) and generate the NLS output
		for(Map.Entry<String, String> nlsInterface : nlsInterfaces.entrySet()) {
			String nlsInterfaceName = nlsInterface.getKey();
			String fallbackLocale = nlsInterface.getValue();


			NLSInterface nlsInterfaceInfo = new NLSInterface(nlsInterfaceName, null, 0, fallbackLocale);

			// This is a prefix test, so any .po base name starting with the class name counts as
			// found.
			boolean poFound = poPrefixes.stream().anyMatch(prefix -> prefix.startsWith(nlsInterfaceInfo.getClassname()));

			if(!poFound) {
				System.out.println("No *.po files for NLS interface " + nlsInterfaceName + " (fallback " + fallbackLocale + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				continue;
			}


			

			// load files and modify the interface
			System.out.println("Loading *.po files for NLS interface " + nlsInterfaceName + " (fallback " + fallbackLocale + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			PoParser poParser = new PoParser(new File(this.sourcePoDir), nlsInterfaceInfo.getClassname());
			poParser.parse();
			System.out.println("  => loaded locales : " + String.join(",",poParser.getLocales().stream().map(NLSLocale::getLocaleName).collect(Collectors.toList()))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

			nlsInterfaceInfo.addLocalesAndMessages(poParser.getLocales(), poParser.getMessagesKeys());
			
			NLSData data = new NLSData(nlsInterfaceInfo.getClassname(), nlsInterfaceInfo.getPackname(), nlsInterfaceInfo.getLocales(), nlsInterfaceInfo.getMessages());
			NLSGenerator nlsGenerator = new NLSGenerator(data, new File(this.outputDir), new StringEncoder(), nlsInterfaceInfo.getFallbackLocaleName());
			
			nlsGenerator.generate();
			
		}

	}
	

	private boolean checkSourcePoDirExists() {
		File file = new File(this.sourcePoDir);
		if (file != null && file.exists() && file.isDirectory()) {
			return true;
		}
		return false;
	}
	
	/**
	 * <p>
	 * Recursively collects the names of the <strong>files</strong> under the given <code>directory</code> ending with the given <code>extension</code>.
	 * </p>
	 * <p>The names are added without the extension, each only once, to the given list.</p>
	 * 
	 * @param directory the directory to search
	 * @param extension the file name extension to look for
	 * @param files the list filled with the found file names
	 * @param fullPath whether the names are the paths relative to the source NLS directory instead of the simple file names
	 * @throws IllegalArgumentException if the given file is not a directory
	 */
	private void findFiles(File directory, String extension, List<String> files, boolean fullPath) {
		if (directory.exists() && directory.isDirectory()) {
			File[] children = directory.listFiles();
			for(File child : children) {
				if (child.isFile()) {
					String name = child.getName();
					if(name.endsWith(extension)) {
						// The path is cut after sourceNlsDir and its separator, e.g. "src/a/B.nls"
						// with "src" gives "a/B.nls". This only holds for files under
						// sourceNlsDir.
						String filename = fullPath ? child.getPath().substring(this.sourceNlsDir.length() + 1) : child.getName();
						filename = filename.substring(0, filename.length() - extension.length());
						// Keeps the first occurrence and the order in which names were found.
						if(!files.contains(filename)) {
							files.add(filename);
						}
					}
				}
				else {
					// Anything that is not a regular file is searched as a directory, and one that
					// is not a directory throws.
					findFiles(child, extension, files, fullPath);
				}
			}
		}
		else {
			throw new IllegalArgumentException("Given file " + directory.getAbsolutePath() + " is not a directory"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
	
	
	/**
	 * Reads the *.nls.list file to find each NLS interface to convert.
	 * If those NLS interfaces has a ':' appended to them it is followed by their fallback locale.
	 * 
	 * @param sourceDir
	 * @param nlsListFileName
	 * @param interfacesFallbackLocales will be filled with the NLS interface prefix and its fallback locale
	 * @throws IOException 
	 */
	private void readNlsList(File sourceDir, String nlsListFileName, Map<String, String> interfacesFallbackLocales) throws IOException {
		BufferedReader br = new BufferedReader(new FileReader(new File(sourceDir, nlsListFileName +  EXT_NLS_LIST)));
		String line;
		while((line = br.readLine()) != null) {
			line = line.trim();
			String fallbackLocaleName = null;
			// Lines are trimmed first, so indented comments and blank lines are skipped too.
			if (line.length() > 0 && !line.startsWith(LINE_COMMENT)) {
				int separatorCharIndex = line.indexOf(SEPARATOR_CHAR);
				// Splits at the first ':' only, and only if something follows it. "a.Msg:en_US"
				// gives key "a.Msg" and fallback "en_US", while "a.Msg:" keeps the colon in the
				// key and has a null fallback.
				if(separatorCharIndex != -1 && (line.length() - (separatorCharIndex + 1)) > 0) {
					fallbackLocaleName = line.substring(separatorCharIndex + 1);
					line = line.substring(0, separatorCharIndex);
				}
				interfacesFallbackLocales.put(line, fallbackLocaleName);
			}
		}
		br.close();
	}

}

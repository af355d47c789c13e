/*
 * Loads a Java properties file into a Configuration. It checks that the file exists and that the
 * token and project ids are present and non-blank, and otherwise throws a RuntimeException whose
 * message names the missing key. An IOException while reading is rethrown as a RuntimeException
 * that carries only its message.
 */
package com.bravetor.nls.crowdin;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * Builder to create a {@link Configuration} object from a property file.
 *
 */
public class ConfigurationBuilder {

	// @formatter:off
	/**
	 * Property file format:
	 * crowdin.token=XXXXXX
	 * crowdin.projectsIds=YYYY,ZZZZ
	 * crowdin.exportApprovedOnly=XXXX
	 * target.folder=XXX
	 * verbose=false/true
	 */
	// @formatter:on

	public static final String TARGET_FOLDER = "target.folder";
	public static final String CROWDIN_PROJECTS_IDs = "crowdin.projectsIds";
	public static final String CROWDIN_EXPORT_APPROVED_ONLY = "crowdin.exportApprovedOnly";
	public static final String CROWDIN_TOKEN = "crowdin.token";
	public static final String VERBOSE = "verbose";

	public static Configuration fromPropertyFile(final String filePath) {
		if (filePath == null) {
			throw new RuntimeException("Missing configuration file");
		}
		File configurationFile = new File(filePath);
		if (!configurationFile.exists()) {
			throw new RuntimeException("Configuration file " + filePath + " does not exist");
		}
		Properties confProps = new Properties();
		try (FileInputStream in = new FileInputStream(configurationFile)) {
			confProps.load(in);
			String token = confProps.getProperty(CROWDIN_TOKEN);
			if (token == null || token.trim().length() == 0) {
				throw new RuntimeException(
						"Authorization token (\"" + CROWDIN_TOKEN + "\") is mandatory in the configuration file");
			}
			String projectIds = confProps.getProperty(CROWDIN_PROJECTS_IDs);
			if (projectIds == null || projectIds.trim().length() == 0) {
				throw new RuntimeException(
						"Projects ids (\"" + CROWDIN_PROJECTS_IDs + "\") is mandatory in the configuration file");
			}
			// Split on commas with no trimming, so "12, 34" yields "12" and " 34".
			List<String> projectIdsList = Arrays.asList(projectIds.split(","));
			// parseBoolean gives true only for "true" in any letter case, so an absent key reads
			// as false; verbose is parsed the same way.
			boolean exportApprovedOnly = Boolean.parseBoolean(confProps.getProperty(CROWDIN_EXPORT_APPROVED_ONLY));
			// May be null; CrowdinTransationsFetcher substitutes a default folder.
			String targetFolderPath = confProps.getProperty(TARGET_FOLDER);
			boolean verbose = Boolean.parseBoolean(confProps.getProperty(VERBOSE));
			return new Configuration(token, projectIdsList, exportApprovedOnly, targetFolderPath, verbose);
		} catch (IOException e) {
			throw new RuntimeException("Cannot load configuration file " + filePath + ": " + e.getMessage());
		}
	}

}

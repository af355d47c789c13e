/*
 * Command-line entry point that reads the properties file named by the first argument (or
 * crowdin.properties), picks the target folder and runs the fetch for every configured project.
 * Any exception, including a configuration error, is printed with its message and ends the process
 * with exit code 1.
 */
package com.bravetor.nls.crowdin;

/**
 * Crowdin translations fetch command line.
 *
 */
public class CrowdinTransationsFetcher {

	private static final String DEFAULT_CONFIGURATION_FILE_PATH = "crowdin.properties";
	private static final String DEFAULT_TARGET_FOLDER_PATH = ".";

	public static void main(String[] args) {
		System.out.println("=== Crowdin translations fetch ===");
		try {
			String configurationFilePath = DEFAULT_CONFIGURATION_FILE_PATH;
			if (args.length >= 1) {
				configurationFilePath = args[0];
			}
			System.out.println("Use configuration file " + configurationFilePath);
			Configuration configuration = ConfigurationBuilder.fromPropertyFile(configurationFilePath);
			String targetFolderPath = configuration.getTargetFolder();
			// A missing or blank target.folder falls back to the current working directory.
			if (targetFolderPath == null || targetFolderPath.trim().isEmpty()) {
				targetFolderPath = DEFAULT_TARGET_FOLDER_PATH;
			}
			System.out.println("Use target folder " + targetFolderPath);
			CrowdinTranslationsClient crowdinTranslations = new CrowdinTranslationsClient(configuration);
			crowdinTranslations.fetchTranslations(targetFolderPath);
		} catch (Exception e) {
			System.out.println("ERROR - Crowdin translations fetch failed: " + e.getMessage());
			System.exit(1);
		}
	}
}

/*
 * Immutable holder for the settings of one fetch run: the API token, the project ids to fetch one
 * after another, whether only approved translations are exported, the output folder and the
 * verbose flag.
 */
package com.bravetor.nls.crowdin;

import java.util.List;

/**
 * Configuration object to fetch the translations from Crowdin.
 *
 */
public class Configuration {

	private final String token;
	/**
	 * Stored as passed in; ConfigurationBuilder supplies a fixed-size list from Arrays.asList.
	 */
	private final List<String> projectsIds;
	private final boolean exportApprovedOnly;
	/**
	 * May be null, in which case the command line falls back to the current directory.
	 */
	private final String targetFolder;
	private final boolean verbose;

	public Configuration(final String token, final List<String> projectsIds, final boolean exportApprovedOnly,
			final String targetFolder, final boolean verbose) {
		this.token = token;
		this.projectsIds = projectsIds;
		this.exportApprovedOnly = exportApprovedOnly;
		this.targetFolder = targetFolder;
		this.verbose = verbose;
	}

	public String getToken() {
		return this.token;
	}

	public List<String> getProjectsIds() {
		return this.projectsIds;
	}

	public boolean isExportApprovedOnly() {
		return this.exportApprovedOnly;
	}

	public String getTargetFolder() {
		return this.targetFolder;
	}

	public boolean isVerbose() {
		return this.verbose;
	}
}

/*
 * Pairs a translation build's state with its completion percentage as parsed from a status reply,
 * where the constants must match the server's status text upper-cased.
 */
package com.bravetor.nls.crowdin;

/**
 * Build status of Crowdin project translations.
 *
 */
public class CrowdinBuildStatus {

	enum Status {
		CREATED, INPROGRESS, CANCELED, FAILED, FINISHED;
	}

	private final Status status;
	private final int progress;

	public CrowdinBuildStatus(final Status status, final int progress) {
		this.status = status;
		this.progress = progress;
	}

	public CrowdinBuildStatus.Status getStatus() {
		return this.status;
	}

	public int getProgress() {
		return this.progress;
	}
}

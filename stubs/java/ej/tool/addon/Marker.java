/*
 * Stand-in for the add-on host's marker (ej.tool.addon): an error or a warning shown on a file line.
 */
package ej.tool.addon;

import java.io.File;

public class Marker {

	public enum MarkerLevel {
		Error, Warning
	}

	private final String message;
	private final File file;
	private final int line;
	private final MarkerLevel level;

	public Marker(String message, File file, int line, MarkerLevel level) {
		this.message = message;
		this.file = file;
		this.line = line;
		this.level = level;
	}

	public Marker(String message, MarkerLevel level) {
		this(message, null, 0, level);
	}

	@Override
	public String toString() {
		return level + (file == null ? "" : " " + file + ':' + line) + ": " + message; //$NON-NLS-1$ //$NON-NLS-2$
	}
}

/*
 * Stand-in for the add-on processor interface of the platform's build host (ej.tool.addon). The host calls a
 * processor on the files of a project and shows the markers it returns. See AddonHost for a host that runs one.
 */
package ej.tool.addon;

import java.io.File;
import java.io.FilenameFilter;
import java.util.List;

public interface AddonProcessor {

	/**
	 * Why the host runs the processor.
	 */
	enum ExecutionKind {
		Full
	}

	String getId();

	FolderKind getPreferredOutputFolderKind();

	/**
	 * @return the filter of the changed files that make the host run the processor.
	 */
	FilenameFilter getDeltaFilter(JavaProject project);

	List<Marker> execute(ExecutionKind kind, JavaProject project, List<Delta> deltas, File outputFolder);
}

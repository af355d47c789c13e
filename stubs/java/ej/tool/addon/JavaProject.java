/*
 * Stand-in for the add-on host's view of a project (ej.tool.addon).
 */
package ej.tool.addon;

import java.io.File;
import java.util.List;

public interface JavaProject {

	/**
	 * @return the existing folders of the given kind.
	 */
	List<File> getFolders(FolderKind kind);

	/**
	 * @return the module description file of the project, where the markers not bound to a source file are shown.
	 */
	File getIvyModule();
}

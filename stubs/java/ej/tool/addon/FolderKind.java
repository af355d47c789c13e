/*
 * Stand-in for the add-on host's folder kinds (ej.tool.addon): the source folders of a project.
 */
package ej.tool.addon;

public enum FolderKind {
	MainJava, MainResources
}

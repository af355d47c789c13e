/*
 * Stand-in for the add-on host's changed file (ej.tool.addon). The NLS processor regenerates everything and reads no
 * delta.
 */
package ej.tool.addon;

public class Delta {
}

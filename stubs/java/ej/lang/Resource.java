/*
 * Stand-in for the platform's reclaimable resource type, as held by ej.lang.ResourceManager.
 */
package ej.lang;

/**
 * A platform resource, such as an open stream.
 */
public interface Resource {

	/**
	 * Frees the resource: further use of it fails.
	 */
	void reclaim();
}

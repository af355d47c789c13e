/*
 * Stand-in for the platform's resource manager (ej.lang.ResourceManager). On the device, the
 * platform's streams report to the installed manager when they open and close; a JVM's streams
 * report nothing, so a manager installed here is never told of any resource.
 */
package ej.lang;

/**
 * Told of the platform resources (open streams) as they open and close.
 */
public class ResourceManager {

	private static ResourceManager manager = new ResourceManager();

	/**
	 * Gets the installed manager.
	 *
	 * @return the manager.
	 */
	public static ResourceManager getResourceManager() {
		return manager;
	}

	/**
	 * Installs a manager.
	 *
	 * @param resourceManager
	 *            the manager.
	 */
	public static void setResourceManager(ResourceManager resourceManager) {
		manager = resourceManager;
	}

	/**
	 * Called by the platform when a resource opens.
	 *
	 * @param resource
	 *            the resource.
	 */
	public void resourceOpened(Resource resource) {
	}

	/**
	 * Called by the platform when a resource closes or is reclaimed.
	 *
	 * @param resource
	 *            the resource.
	 */
	public void resourceClosed(Resource resource) {
	}
}

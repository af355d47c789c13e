package com.bravetor.fs.tests;

import ej.lang.Resource;
import ej.lang.ResourceManager;

import java.util.Vector;

/**
 * A resource manager that keeps the resources currently open, so that the tests can count them.
 */
public class MyResourceManager extends ResourceManager {

	/**
	 * The resources opened and not yet closed, in opening order.
	 */
	public Vector<Resource> resourcesVect = new Vector<>();

	@Override
	public void resourceOpened(Resource resource) {
		this.resourcesVect.add(resource);
	}

	@Override
	public void resourceClosed(Resource resource) {
		this.resourcesVect.remove(resource);
	}
}

/*
 * Collects closeables for bulk closing. Nulls are ignored, close failures are swallowed, and
 * entries are never removed, so each closeAll closes everything registered so far.
 */
package com.bravetor.net.test.remoteapp.util;

import java.io.Closeable;
import java.io.IOException;
import java.util.Vector;

/**
 * Facility to simplify the Closeable lifecycle
 */
public class ResourceManager {

	private final Vector<Closeable> resources = new Vector<>();

	public void register(Closeable resource) {
		if (resource != null) {
			resources.add(resource);
		}
	}

	public void closeAll() {
		for (Closeable res : resources.toArray(new Closeable[0])) {
			try {
				res.close();
			} catch (IOException e) {
				// noop: best effort
			}
		}
	}
}

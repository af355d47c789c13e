/*
 * Stand-in for the platform's native resource registry (ej.sni.NativeResource): it holds each
 * owner weakly, with the ids of the native resource and of its close function. Closing the
 * resources of collected owners is the native side's work (see the native crypto stand-in).
 */
package ej.sni;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Native resources closed when their owner is collected.
 */
public class NativeResource {

	private static final Map<Long, WeakReference<Object>> RESOURCES = new HashMap<>();

	private NativeResource() {
	}

	private static Long key(int id, int closeId) {
		return Long.valueOf(((long) closeId << 32) | (id & 0xFFFFFFFFL));
	}

	/**
	 * Registers a native resource to close when its owner is collected.
	 *
	 * @param id
	 *            the resource's id.
	 * @param closeId
	 *            the id of its close function.
	 * @param owner
	 *            the owner.
	 */
	public static synchronized void closeOnGC(int id, int closeId, Object owner) {
		RESOURCES.put(key(id, closeId), new WeakReference<>(owner));
	}

	/**
	 * Unregisters a native resource (it has been closed).
	 *
	 * @param id
	 *            the resource's id.
	 * @param closeId
	 *            the id of its close function.
	 */
	public static synchronized void clearCloseOnGC(int id, int closeId) {
		RESOURCES.remove(key(id, closeId));
	}
}

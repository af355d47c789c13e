/*
 * Stand-in for the platform's native resource registry (ej.sni.NativeResource): it holds each
 * owner weakly, with the ids of the native resource and of its close function. Closing the
 * resources of collected owners is the native side's work: it takes them with takeCollected (see the
 * native crypto stand-in).
 */
package ej.sni;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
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
	 * Takes the resources whose owners have been collected, for the native side to close.
	 *
	 * @return the id and close id of each.
	 */
	public static synchronized List<int[]> takeCollected() {
		List<int[]> collected = new ArrayList<>();
		for (Iterator<Map.Entry<Long, WeakReference<Object>>> i = RESOURCES.entrySet().iterator(); i.hasNext();) {
			Map.Entry<Long, WeakReference<Object>> resource = i.next();
			if (resource.getValue().get() == null) {
				long key = resource.getKey().longValue();
				collected.add(new int[] { (int) key, (int) (key >>> 32) });
				i.remove();
			}
		}
		return collected;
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

package com.bravetor.converter.vectorimage.printers.vglite;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A path made of successive VGLite drawing instructions.
 */
public class VGLitePath implements Iterable<VGLiteCommandBase> {

	/**
	 * Insertion order is drawing order; commands are iterated as added.
	 */
	private final ArrayList<VGLiteCommandBase> commands;
	private final String id;

	/**
	 * Creates a new <code>VGLitePath</code> instance.
	 *
	 * @param id path identifier.
	 */
	public VGLitePath(final String id) {
		this.id = id;
		this.commands = new ArrayList<>();
	}

	/**
	 * Adds a drawing instruction to this path.
	 *
	 * @param cmd drawing instruction to add.
	 */
	public void add(final VGLiteCommandBase cmd) {
		this.commands.add(cmd);
	}

	@Override
	public Iterator<VGLiteCommandBase> iterator() {
		return this.commands.iterator();
	}

	/**
	 * Returns the path identifier.
	 *
	 * @return the path identifier.
	 */
	public String getID() {
		return this.id;
	}

}

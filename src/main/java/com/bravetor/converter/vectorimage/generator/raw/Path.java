/*
 * Holds the ordered commands of one parsed SVG path along with the id it was parsed under;
 * iteration returns the commands in the order they were added.
 */
package com.bravetor.converter.vectorimage.generator.raw;

import com.bravetor.converter.vectorimage.generator.raw.command.AbstractCommand;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A path is a collection of operations describing a path.
 *
 */
public class Path implements Iterable<AbstractCommand> {

	/**
	 * Insertion order is kept, and the encoder's run method emits commands in that same order.
	 */
	private final ArrayList<AbstractCommand> commands;
	private final String id;

	public Path(String id) {
		this.id = id;
		this.commands = new ArrayList<>();
	}

	public void add(AbstractCommand cmd) {
		this.commands.add(cmd);
	}

	@Override
	public Iterator<AbstractCommand> iterator() {
		return this.commands.iterator();
	}

	public String getID() {
		return this.id;
	}

}

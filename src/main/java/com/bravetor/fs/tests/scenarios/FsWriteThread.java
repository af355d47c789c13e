/*
 * Writes a string's bytes to a given stream ite times on its own thread, printing any I/O error
 * instead of throwing it.
 */
package com.bravetor.fs.tests.scenarios;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FsWriteThread extends Thread {

	FileOutputStream fos;
	String data;
	int ite;

	public FsWriteThread(FileOutputStream fos, String data, int ite) {
		super();
		this.fos = fos;
		this.data = data;
		this.ite = ite;
	}

	@Override
	public void run() {
		try {
			for (int i = 0; i < this.ite; i++) {
				// Encodes with the platform default charset on each pass; a zero or negative ite
				// writes nothing.
				this.fos.write(this.data.getBytes());
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}

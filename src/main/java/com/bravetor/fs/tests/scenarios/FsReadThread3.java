/*
 * Thread that reads ite consecutive chunks from one open stream into the caller's buffer,
 * concatenates them and sets a flag if the text begins with a fixed sentence; getReturn reports
 * that flag after the thread ends.
 */
package com.bravetor.fs.tests.scenarios;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * This thread read the given file the given number of times
 *
 */
public class FsReadThread3 extends Thread {
	File file;

	byte[] data;

	int ite;

	boolean res = false;

	public FsReadThread3(File file, byte[] data, int ite) {
		this.file = file;
		this.data = data;
		this.ite = ite;
	}

	public void run() {
		try {

			String readData = new String();
			FileInputStream fis = new FileInputStream(file);

			for (int i = 0; i < ite; i++) {
				// The stream is not reopened, so each read continues from where the last one
				// stopped.
				fis.read(data);
				readData += new String(data);
			}

			fis.close();

			if (readData
					.startsWith("Bonjour, je test la lecture en multi thread"))
				res = true;

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public boolean getReturn() {
		return res;
	}
}

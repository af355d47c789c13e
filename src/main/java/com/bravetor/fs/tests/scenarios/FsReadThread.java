/*
 * Thread that opens the file once and performs ite reads of up to dataLength bytes into one reused
 * buffer, so each read continues through the file; the decoded data is discarded and I/O errors
 * are only printed.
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
public class FsReadThread extends Thread {
	File file;

	int dataLength;

	int ite;

	public FsReadThread(File file, int dataLength, int ite) {
		this.file = file;
		this.ite = ite;
		this.dataLength = dataLength;
	}

	public void run() {
		try {
			FileInputStream fis = new FileInputStream(file);
			byte[] data = new byte[dataLength];

			for (int i = 0; i < ite; i++) {
				fis.read(data);
				String dataString = new String(data);
			}

			fis.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

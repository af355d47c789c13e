/*
 * Thread that reads a file ite times into the caller's buffer, concatenates the decoded chunks and
 * sets a flag if the result begins with a fixed string; callers read the flag through getReturn
 * after the thread ends.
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
public class FsReadThread2 extends Thread {
	File file;

	byte[] data;

	int ite;

	boolean res = false;

	public FsReadThread2(File file, byte[] data, int ite) {
		this.file = file;
		this.data = data;
		this.ite = ite;
	}

	public void run() {
		try {

			String readData = new String();

			for (int i = 0; i < ite; i++) {
				// Reopening on each pass restarts every read at offset zero, so the same leading
				// bytes are read again each time.
				FileInputStream fis = new FileInputStream(file);

				fis.read(data);
				readData += new String(data);

				fis.close();
			}

			if (readData
					.startsWith("BonjouBonjouBonjouBonjouBonjouBonjouBonjouBonjou"))
				res = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public boolean getReturn(){
		return res;
	}
}

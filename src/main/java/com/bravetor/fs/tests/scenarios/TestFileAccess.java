/*
 * Clears the file system, then runs a sequence of file-access tests on files under tSuite.testDisk
 * and reports each boolean result through CheckHelper by name. Each test creates its own file,
 * writes and reads it through FileOutputStream and FileInputStream, compares the bytes with an
 * expected string and deletes the file. Several read tests size the buffer one byte larger than
 * the data, so the untouched trailing zero byte shows that no extra bytes were read. TestTempFile
 * instead works in a directory under the tmpdir property and checks the names that
 * File.createTempFile produces.
 */
package com.bravetor.fs.tests.scenarios;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.fs.tests.helpers.FileSystemCleaner;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class TestFileAccess {

	public static void main(String[] args) throws InterruptedException {
		FileSystemCleaner.cleanFS();
		System.out.println("**************************");
		System.out.println("* FS : test on file acess*");
		System.out.println("**************************");
		Class tS = TestFileAccess.class;
		CheckHelper.startCheck(tS);
		CheckHelper.check(tS, "TestFileInputStream", TestFileInputStream());
		CheckHelper.check(tS, "TestFileOutputStream", TestFileOutputStream());
		CheckHelper.check(tS, "TestWrite", TestWrite());
		CheckHelper.check(tS, "TestRead", TestRead());
		CheckHelper.check(tS, "TestReadOffset", TestReadOffset());
		CheckHelper.check(tS, "TestWriteAppend", TestWriteAppend());
		CheckHelper
				.check(tS, "TestWriteOverwritten", TestWriteOverwritten());
		CheckHelper.check(tS, "TestWriteBigFile", TestWriteBigFile());
		CheckHelper.check(tS, "TestTempFile", TestTempFile());

		System.out.println("");
		System.out.println("______________");
		CheckHelper.endCheck(tS);
	}

	/**
	 * Passes when a new empty file can be opened and closed for reading; only an IOException fails
	 * it, and the file is deleted either way.
	 */
	public static boolean TestFileInputStream() {
		System.out.println("**TestFileInputStream");
		boolean res = true;
		File file1 = new File(tSuite.testDisk, "G2T1fil1.txt");
		try {
			file1.createNewFile();
			FileInputStream fis1 = new FileInputStream(file1);
			fis1.close();
		} catch (IOException e) {
			res = false;
			e.printStackTrace();
		}
		file1.delete();
		return res;
	}

	public static boolean TestFileOutputStream() {
		System.out.println("**TestFileOutputStream");
		boolean res = true;
		File file1 = new File(tSuite.testDisk, "G2T2fil1.txt");
		try {
			file1.createNewFile();
			FileOutputStream fos1 = new FileOutputStream(file1);
			fos1.close();
		} catch (IOException e) {
			res = false;
			e.printStackTrace();
		}
		file1.delete();
		return res;
	}

	/**
	 * Appends the text, a four-byte array and two single bytes, then reads them back: 69 text
	 * bytes plus 0123kl make 75, read into a 76-byte buffer whose last byte stays zero, hence the
	 * comparison with a trailing NUL.
	 */
	public static boolean TestWrite() {
		System.out.println("**TestWrite");
		String s = "FatFs is a generic FAT file system module for small embedded systems.";
		String s1 = s;
		File test4G2 = new File(tSuite.testDisk, "G2T4fil1.txt");
		boolean res = false;
		boolean comp = false;
		try {
			test4G2.createNewFile();
			byte[] byteTab = new byte[4];
			byteTab[0] = (byte) '0';
			byteTab[1] = (byte) '1';
			byteTab[2] = (byte) '2';
			byteTab[3] = (byte) '3';
			FileOutputStream fos1 = new FileOutputStream(test4G2, true);
			fos1.write(s1.getBytes(), 0, s1.length());
			fos1.write(byteTab);
			fos1.write('k');
			fos1.write('l');
			fos1.close();
			s1 = s1 + "0123kl";
			FileInputStream fis1 = new FileInputStream(test4G2);
			byte[] data = new byte[s1.length() + 1];
			fis1.read(data, 0, data.length - 1);
			String s11 = new String(data);
			comp = s11.equals(s1 + "\0");
			fis1.close();
			if (comp)
				res = true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		test4G2.delete();
		return res;
	}

	public static boolean TestRead() {
		System.out.println("**TestRead");
		String s3 = "coucou";
		File file123 = new File(tSuite.testDisk, "G2T5fil1.txt");
		boolean res = false;
		try {
			file123.createNewFile();
			FileOutputStream fos3 = new FileOutputStream(file123);
			fos3.write(s3.getBytes(), 0, s3.length());
			fos3.close();
			FileInputStream fis3 = new FileInputStream(file123);
			// The && chain stops at the first mismatch, and a seventh read must return -1 to show
			// the file holds nothing more.
			if (fis3.read() == 'c' && fis3.read() == 'o' && fis3.read() == 'u'
					&& fis3.read() == 'c' && fis3.read() == 'o'
					&& fis3.read() == 'u' && fis3.read() == -1)
				res = true;
			fis3.close();
			file123.delete();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return res;
	}

	public static boolean TestReadOffset() {
		System.out.println("**TestReadOffset");
		String s4 = "123456";
		byte[] data = s4.getBytes();

		File file1 = new File(tSuite.testDisk, "G2T6fil1.txt");
		boolean res = false;
		try {
			file1.createNewFile();
			FileOutputStream fos4 = new FileOutputStream(file1);
			fos4.write(data, 0, data.length);
			fos4.close();
			FileInputStream fis4 = new FileInputStream(file1);
			// Reads the first three file bytes into positions 3 to 5 of the same array that was
			// written, so 123456 becomes 123123.
			fis4.read(data, 3, 3);
			String ds = new String(data);
			if (ds.equals("123123"))
				res = true;
			fis4.close();
			file1.delete();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return res;
	}

	public static boolean TestWriteAppend() {
		System.out.println("**TestWriteAppend");
		String s5 = "123456";
		String s6 = "abcde";
		File append = new File(tSuite.testDisk, "G2T7fil1.txt");
		boolean res = false;
		try {
			append.createNewFile();
			// Writes 6 bytes with append off, then reopens in append mode and adds 5; reading 11
			// bytes into a 12-byte buffer leaves the last one zero, giving 123456abcde followed by
			// NUL.
			FileOutputStream fos1 = new FileOutputStream(append, false);
			fos1.write(s5.getBytes());
			fos1.close();
			FileOutputStream fos2 = new FileOutputStream(append, true);
			fos2.write(s6.getBytes());
			fos2.close();
			FileInputStream fis1 = new FileInputStream(append);
			byte[] data = new byte[12];
			fis1.read(data, 0, 11);
			String ds = new String(data);
			if (ds.equals("123456abcde\0"))
				res = true;
			fis1.close();
			append.delete();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return res;
	}

	public static boolean TestWriteOverwritten() {
		System.out.println("**TestWriteOverwritten");
		File file = new File(tSuite.testDisk, "TestWriteOverwritten.txt");
		boolean res = false;
		try {
			file.createNewFile();
			FileOutputStream fos1 = new FileOutputStream(file, false);
			fos1.write("0123456789".getBytes());
			fos1.close();
			// Reopening without append must truncate: after 10 digits and then abc, byte 3 of the
			// read buffer stays zero only if the file shrank to 3 bytes.
			FileOutputStream fos2 = new FileOutputStream(file, false);
			fos2.write("abc".getBytes());
			fos2.close();
			FileInputStream fis = new FileInputStream(file);
			byte[] data = new byte[12];
			fis.read(data, 0, 11);
			String ds = new String(data);
			if (ds.startsWith("abc\0"))
				res = true;
			fis.close();
			file.delete();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return res;
	}

	public static boolean TestWriteBigFile() throws InterruptedException {
		System.out.println("**TestWriteBigFile");
		File file = new File(tSuite.testDisk, "bigFile.txt");
		boolean res = false;
		try {
			file.createNewFile();
			FileOutputStream fos = new FileOutputStream(file, false);
			// Requires the bigData system property; its whole text is written in one call and read
			// back.
			fos.write(System.getProperty("bigData").getBytes());
			fos.close();

			FileInputStream fis = new FileInputStream(file);

			int totalReadSize = 0;

			byte data[] = new byte[System.getProperty("bigData").length()];

			// Once totalReadSize reaches the buffer length, a zero-length read is requested and
			// the second test ends the loop; otherwise it ends when read returns -1.
			int readCount = 0;

			// Read the whole file
			// Loop while there is remaining data to read
			while (((readCount = fis.read(data, totalReadSize, data.length
					- totalReadSize)) != -1) && totalReadSize < data.length) {
				totalReadSize = totalReadSize + readCount;
			}

			// Only the bytes actually read are decoded, so a short read gives a shorter string
			// that fails the equals check.
			String str = new String(data, 0, totalReadSize);

			if (str.equals(System.getProperty("bigData")))
				res = true;

			fis.close();

			file.delete();

		} catch (IOException e) {
			e.printStackTrace();
			res = false;
		}
		return res;
	}

	public static boolean TestTempFile() {
		System.out.println("**TestTempFile");
		// mkdirs runs only when the directory is absent, and if it cannot be created the test
		// fails at once.
		String tmp = System.getProperty("tmpdir");
		File tmpDir = new File(tmp, "mauve-testdir");
		if (!tmpDir.exists() && !tmpDir.mkdirs()) {
			System.out.println("tmpDir creation failed");
			return false;
		}
		File tmpFile = null;

		// Test 1
		boolean resPrefix = false;
		try {
			// Test 1 passes only if a null prefix makes createTempFile throw NullPointerException;
			// a returned file or an IOException leaves it false.
			tmpFile = File.createTempFile(null, null, tmpDir);
			tmpFile.delete();
		} catch (NullPointerException e) {
			resPrefix = true;
		} catch (IOException e) {
		}

		// Test 2

		boolean resSuffix = false;
		try {
			// With a null suffix createTempFile uses its default .tmp suffix, which the check
			// expects.
			tmpFile = File.createTempFile("mauve-testfile", null, tmpDir);
			if (tmpFile != null) {
				resSuffix = tmpFile.getName().endsWith(".tmp");
				tmpFile.delete();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			System.out.println("in null pointer exception");
		}

		// Test 3
		boolean resSufPre = false;
		try {
			String prefix = "prefix";
			String suffix = "suffix";
			tmpFile = File.createTempFile(prefix, suffix, tmpDir);
			// The file is deleted only when it exists and its name has both the prefix and the
			// suffix.
			if (tmpFile.exists() && tmpFile.getName().startsWith(prefix)
					&& tmpFile.getName().endsWith(suffix)) {
				resSufPre = true;
				tmpFile.delete();
			}
		} catch (IOException e) {

		}

		tmpDir.delete();

		// All three sub-tests must pass for the method to return true.
		if (resPrefix && resSuffix && resSufPre)
			return true;

		return false;
	}
}

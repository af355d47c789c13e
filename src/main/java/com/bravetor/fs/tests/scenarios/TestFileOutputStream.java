/*
 * Tests the four java.io.FileOutputStream constructors and its write methods against the real file
 * system, recording each expectation through CheckHelper.check. main wipes the file system and
 * opens a check session, then initTests sets up three shared static fixtures: an emptied existing
 * directory, a directory that must not exist, and a temp file. The tests then run in a fixed
 * order, and cleanTests removes the fixtures at the end. Every test that relies on ExistingFile's
 * content first rewrites it with a truncating constructor, so no test depends on what an earlier
 * one left behind.
 */
package com.bravetor.fs.tests.scenarios;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.fs.tests.UtilTests;
import com.bravetor.fs.tests.constructors.TestFileInputStream;
import com.bravetor.fs.tests.helpers.FileSystemCleaner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * This test covers all public methods:
 *
 *
 * Constructors:
 * <ul>
 * <li>FileOutputStream(String)</li>
 * <li>FileOutputStream(File)</li>
 * <li>FileOutputStream(String, boolean)</li>
 * <li>FileOutputStream(File, boolean)</li>
 * </ul>
 * Methods:
 * <ul>
 * <li>write(int)</li>
 * <li>write(byte[] b)</li>
 * <li>write(byte[] b, int off, int len)</li>
 * </ul>
 * Inherited from {@link java.io.OutputStream}:
 * <ul>
 * <li>close()</li>
 * </ul>
 */
public class TestFileOutputStream {

	/**
	 * Parent directory for every file the constructor tests expect to be created; initTests
	 * empties it and cleanTests deletes its entries and then the directory itself.
	 */
	private static File ExistingDir;

	/**
	 * Never created, so any file path under it has a missing parent and opening it for output must
	 * fail.
	 */
	private static File MissingDir;

	/**
	 * Temp file shared by all six constructor tests and overwritten by each of them; it lives in
	 * the default temp directory, not in ExistingDir, so cleanTests deletes it separately.
	 */
	private static File ExistingFile;

	/**
	 * initTests must run before any test, because the three static fields stay null until it
	 * assigns them.
	 */
	public static void main(String[] args) {
		FileSystemCleaner.cleanFS();
		CheckHelper.startCheck(TestFileOutputStream.class);

		try {
			initTests();

			testConstructorString();
			testConstructorFile();

			testConstructorStringBooleanAppend();
			testConstructorStringBooleanNotAppend();
			testConstructorFileBooleanAppend();
			testConstructorFileBooleanNotAppend();

			testWrite();
			testWriteInvalid();

			// Clean all
			cleanTests();

		} catch (IOException e) {
			// An IOException escaping setup or a test skips all later tests and cleanTests;
			// recording a false check makes the run count as failed instead of silently stopping.
			CheckHelper.check(TestFileOutputStream.class, "IOException", false);
			e.printStackTrace();
		}

		// Reached whether or not an IOException was caught, so the check session is always closed
		// for that case.
		CheckHelper.endCheck(TestFileOutputStream.class);
	}

	private static void initTests() throws IOException {

		ExistingDir = new File("existing" + TestFileOutputStream.class.getSimpleName());
		// mkdirs returns false when the directory already exists, so the result is ignored and
		// existence is checked explicitly instead.
		ExistingDir.mkdirs();
		CheckHelper.check(TestFileOutputStream.class, "Existing dir must exist", ExistingDir.exists());

		// Clear dir
		for (File file : ExistingDir.listFiles()) {
			// Removes leftovers from an earlier run so the "created file must be empty" checks
			// start from absent files; only direct children are removed, and the return value of
			// delete is ignored.
			file.delete();
		}

		MissingDir = new File("missing" + TestFileOutputStream.class.getSimpleName());
		// If this directory survived from elsewhere, the later "must throw" checks would test
		// nothing useful, so its absence is asserted up front.
		CheckHelper.check(TestFileOutputStream.class, "Missing dir must not exist", !MissingDir.exists());

		// A null suffix makes createTempFile use ".tmp"; the file is created empty, and each test
		// writes its own content into it.
		ExistingFile = File.createTempFile(TestFileOutputStream.class.getSimpleName(), null);
		CheckHelper.check(TestFileOutputStream.class, "Existing file must exist", ExistingFile.exists());
	}

	/**
	 * Directory entries are deleted before the directory because File.delete does not remove a
	 * non-empty directory; MissingDir needs no cleanup since it is never created.
	 */
	private static void cleanTests() throws IOException {
		ExistingFile.delete();

		for (File file : ExistingDir.listFiles()) {
			file.delete();
		}
		ExistingDir.delete();
	}

	// FileOutputStream(String)
	public static void testConstructorString() throws IOException {
		// Trivial tests
		try {
			// Check create file
			String filePath = ExistingDir.getAbsolutePath() + File.separator + "testString1";
			// The path constructor must create an absent file; closing without writing must leave
			// it at length zero.
			FileOutputStream fos = new FileOutputStream(filePath);
			fos.close();
			CheckHelper.check(TestFileOutputStream.class, "testString Created file must be empty",
					UtilTests.fileIsEmpty(new File(filePath)));

			// Check create file2 & write in it
			filePath = ExistingDir.getAbsolutePath() + File.separator + "testString2";
			fos = new FileOutputStream(filePath);
			String content = "yopyep";
			// getBytes uses the platform default charset, but the ASCII content gives the same six
			// bytes in any common charset.
			fos.write(content.getBytes());
			fos.close();
			CheckHelper.check(TestFileOutputStream.class, "testString File content is ok (1)",
					UtilTests.fileContains(new File(filePath), content));
		} catch (IOException e) {
			CheckHelper.check(TestFileOutputStream.class, "testString IOException(1)", false);
		}
		try {
			// Writing one byte first makes the file non-empty, so the truncation check below would
			// fail if reopening did not truncate.
			FileOutputStream fos = new FileOutputStream(ExistingFile.getAbsolutePath());
			fos.write(',');
			fos.close();

			// File exists without append
			fos = new FileOutputStream(ExistingFile.getAbsolutePath());
			// Reopening with the one-argument constructor truncates; closing without any write
			// must leave zero bytes.
			fos.close();
			CheckHelper.check(TestFileOutputStream.class,
					"testString Open existing file without append must empty the file",
					UtilTests.fileIsEmpty(ExistingFile));

			fos = new FileOutputStream(ExistingFile.getAbsolutePath());
			String content = "yopyep";
			fos.write(content.getBytes());
			fos.close();
			CheckHelper.check(TestFileOutputStream.class, "testString File content is ok (2)",
					UtilTests.fileContains(ExistingFile, content));
		} catch (IOException e) {
			CheckHelper.check(TestFileOutputStream.class, "testString IOException(2)", false);
		}

		// File does not exist in missing dir
		String filePath = MissingDir.getAbsolutePath() + File.separator + "testString3";
		try {
			// The parent directory is missing, so the constructor must throw
			// (FileNotFoundException is an IOException); reaching the next line means it did not,
			// and the check records that.
			new FileOutputStream(filePath);
			CheckHelper.check(TestFileOutputStream.class, "testString No IOException(3)", false);
		} catch (IOException e) {
		}

		// Runs whether or not the constructor threw, confirming a failed open leaves no file
		// behind.
		CheckHelper.check(TestFileOutputStream.class, "testString File should not have been created",
				!new File(filePath).exists());
	}

	// FileOutputStream(File)
	public static void testConstructorFile() throws IOException {
		// Trivial tests
		try {
			// Check create file
			File file = new File(ExistingDir.getAbsolutePath(), "testFile1");
			// File(parent, child) joins the two with the platform separator, so this mirrors the
			// String-path test with File arguments.
			FileOutputStream fos = new FileOutputStream(file);
			fos.close();
			CheckHelper.check(TestFileOutputStream.class, "testFile Created file must be empty",
					UtilTests.fileIsEmpty(file));

			// Check create file2 & write in it
			file = new File(ExistingDir.getAbsolutePath(), "testFile2");
			fos = new FileOutputStream(file);
			String content = "yopyep";
			fos.write(content.getBytes());
			fos.close();
			CheckHelper.check(TestFileOutputStream.class, "testFile File content is ok (1)",
					UtilTests.fileContains(file, content));
		} catch (IOException e) {
			CheckHelper.check(TestFileOutputStream.class, "testFile IOException(1)", false);
		}
		try {
			// Same non-empty reset as the String test, here through the File constructor.
			FileOutputStream fos = new FileOutputStream(ExistingFile);
			fos.write(',');
			fos.close();

			// File exists without append
			fos = new FileOutputStream(ExistingFile);
			fos.close();
			CheckHelper.check(TestFileOutputStream.class,
					"testFile Open existing file without append must empty the file",
					UtilTests.fileIsEmpty(ExistingFile));

			fos = new FileOutputStream(ExistingFile);
			String content = "yopyep";
			fos.write(content.getBytes());
			fos.close();
			CheckHelper.check(TestFileOutputStream.class, "testFile File content is ok (2)",
					UtilTests.fileContains(ExistingFile, content));
		} catch (IOException e) {
			CheckHelper.check(TestFileOutputStream.class, "testFile IOException(2)", false);
		}

		// File does not exist in missing dir
		File file = new File(MissingDir, "testFile3");
		try {
			new FileOutputStream(file);
			CheckHelper.check(TestFileOutputStream.class, "testFile No IOException(3)", false);
		} catch (IOException e) {
		}

		CheckHelper.check(TestFileOutputStream.class, "testFile File should not have been created", !file.exists());
	}

	// FileOutputStream(String, boolean)
	public static void testConstructorStringBooleanAppend() throws IOException {
		// Trivial tests
		try {
			// Check create file
			String filePath = ExistingDir.getAbsolutePath() + File.separator + "testConstructorStringBooleanAppend1";
			// Append mode on an absent file still creates it empty, exactly like the truncating
			// constructors.
			FileOutputStream fos = new FileOutputStream(filePath, true);
			fos.close();
			CheckHelper.check(TestFileOutputStream.class, "testConstructorStringBoolean1 Created file must be empty",
					UtilTests.fileIsEmpty(new File(filePath)));

			// Check create file2 & write in it
			filePath = ExistingDir.getAbsolutePath() + File.separator + "testConstructorStringBooleanAppend2";
			fos = new FileOutputStream(filePath, true);
			String content = "yopyep";
			fos.write(content.getBytes());
			fos.close();
			CheckHelper.check(TestFileOutputStream.class, "testConstructorStringBoolean1 File content is ok (1)",
					UtilTests.fileContains(new File(filePath), content));
		} catch (IOException e) {
			CheckHelper.check(TestFileOutputStream.class, "testConstructorStringBoolean1 IOException(1)", false);
		}
		try {
			String content = "top";
			// Resets ExistingFile to the known prefix "top" with a truncating open, since the
			// previous test left "yopyep" in it.
			FileOutputStream fos = new FileOutputStream(ExistingFile.getAbsolutePath());
			fos.write(content.getBytes());
			fos.close();

			// File exists with append
			fos = new FileOutputStream(ExistingFile.getAbsolutePath(), true);
			// Opening in append mode and closing without writing must leave "top" untouched.
			fos.close();
			CheckHelper.check(TestFileOutputStream.class,
					"testConstructorStringBoolean1 Open existing file with append must keep file content",
					UtilTests.fileContains(ExistingFile, content));

			fos = new FileOutputStream(ExistingFile.getAbsolutePath(), true);
			String appendedContent = "yopyep";
			fos.write(appendedContent.getBytes());
			fos.close();
			// The appended bytes follow the prefix: "top" + "yopyep" gives "topyopyep".
			CheckHelper.check(TestFileOutputStream.class, "testConstructorStringBoolean1 File content is ok (2)",
					UtilTests.fileContains(ExistingFile, content + appendedContent));
		} catch (IOException e) {
			CheckHelper.check(TestFileOutputStream.class, "testConstructorStringBoolean1 IOException(2)", false);
		}

		// File does not exist in missing dir
		String filePath = MissingDir.getAbsolutePath() + File.separator + "testString3";
		try {
			new FileOutputStream(filePath, true);
			CheckHelper.check(TestFileOutputStream.class, "testConstructorStringBoolean1 No IOException(3)", false);
		} catch (IOException e) {
		}

		CheckHelper.check(TestFileOutputStream.class, "testConstructorStringBoolean1 File should not have been created",
				!new File(filePath).exists());
	}

	// FileOutputStream(String, boolean)
	public static void testConstructorStringBooleanNotAppend() throws IOException {
		// Trivial tests
		try {
			// Check create file
			String filePath = ExistingDir.getAbsolutePath() + File.separator + "testConstructorStringBooleanNotAppend1";
			// append=false must behave like the one-argument constructor: create an absent file
			// empty.
			FileOutputStream fos = new FileOutputStream(filePath, false);
			fos.close();
			CheckHelper.check(TestFileOutputStream.class,
					"testConstructorStringBooleanNotAppend Created file must be empty",
					UtilTests.fileIsEmpty(new File(filePath)));

			// Check create file2 & write in it
			filePath = ExistingDir.getAbsolutePath() + File.separator + "testConstructorStringBooleanNotAppend2";
			fos = new FileOutputStream(filePath, false);
			String content = "yopyep";
			fos.write(content.getBytes());
			fos.close();
			CheckHelper.check(TestFileOutputStream.class,
					"testConstructorStringBooleanNotAppend File content is ok (1)",
					UtilTests.fileContains(new File(filePath), content));
		} catch (IOException e) {
			CheckHelper.check(TestFileOutputStream.class, "testConstructorStringBooleanNotAppend IOException(1)", false);
		}
		try {
			// Reset to a single byte so the append=false truncation check has something to remove.
			FileOutputStream fos = new FileOutputStream(ExistingFile.getAbsolutePath());
			fos.write(',');
			fos.close();

			// File exists without append
			fos = new FileOutputStream(ExistingFile.getAbsolutePath(), false);
			fos.close();
			CheckHelper.check(TestFileOutputStream.class,
					"testConstructorStringBooleanNotAppend Open existing file without append must empty the file",
					UtilTests.fileIsEmpty(ExistingFile));

			fos = new FileOutputStream(ExistingFile.getAbsolutePath(), false);
			String content = "yopyep";
			fos.write(content.getBytes());
			fos.close();
			CheckHelper.check(TestFileOutputStream.class,
					"testConstructorStringBooleanNotAppend File content is ok (2)",
					UtilTests.fileContains(ExistingFile, content));

		} catch (IOException e) {
			CheckHelper.check(TestFileOutputStream.class, "testConstructorStringBooleanNotAppend IOException(2)", false);
		}

		// File does not exist in missing dir
		String filePath = MissingDir.getAbsolutePath() + File.separator + "testString3";
		try {
			new FileOutputStream(filePath, false);
			CheckHelper.check(TestFileOutputStream.class, "testConstructorStringBooleanNotAppend No IOException(3)",
					false);
		} catch (IOException e) {
		}

		CheckHelper.check(TestFileOutputStream.class,
				"testConstructorStringBooleanNotAppend File should not have been created", !new File(filePath).exists());
	}

	// FileOutputStream(File, boolean)
	public static void testConstructorFileBooleanAppend() throws IOException {
		// Trivial tests
		try {
			// Check create file
			File file = new File(ExistingDir.getAbsolutePath(), "testConstructorFileBooleanAppend1");
			FileOutputStream fos = new FileOutputStream(file, true);
			fos.close();
			CheckHelper.check(TestFileOutputStream.class, "testConstructorFileBooleanAppend Created file must be empty",
					UtilTests.fileIsEmpty(file));

			// Check create file2 & write in it
			file = new File(ExistingDir.getAbsolutePath(), "testConstructorFileBooleanAppend2");
			fos = new FileOutputStream(file, true);
			String content = "yopyep";
			fos.write(content.getBytes());
			fos.close();
			CheckHelper.check(TestFileOutputStream.class, "testConstructorFileBooleanAppend File content is ok (1)",
					UtilTests.fileContains(file, content));
		} catch (IOException e) {
			CheckHelper.check(TestFileOutputStream.class, "testConstructorFileBooleanAppend IOException(1)", false);
		}
		try {
			String content = "top";
			// Writes "top" through the truncating File constructor, giving the append checks a
			// known starting content.
			FileOutputStream fos = new FileOutputStream(ExistingFile);
			fos.write(content.getBytes());
			fos.close();

			// File exists with append
			fos = new FileOutputStream(ExistingFile, true);
			fos.close();
			CheckHelper.check(TestFileOutputStream.class,
					"testConstructorFileBooleanAppend Open existing file with append must keep file content",
					UtilTests.fileContains(ExistingFile, content));

			fos = new FileOutputStream(ExistingFile, true);
			String appendedContent = "yopyep";
			fos.write(appendedContent.getBytes());
			fos.close();
			// Same arithmetic as the String append test: "top" followed by "yopyep" must read
			// "topyopyep".
			CheckHelper.check(TestFileOutputStream.class, "testConstructorFileBooleanAppend File content is ok (2)",
					UtilTests.fileContains(ExistingFile, content + appendedContent));

		} catch (IOException e) {
			CheckHelper.check(TestFileOutputStream.class, "testConstructorFileBooleanAppend IOException(2)", false);
		}

		// File does not exist in missing dir
		File file = new File(MissingDir, "testFile3");
		try {
			// Append mode does not relax the parent-directory requirement; the open must still
			// fail.
			new FileOutputStream(file, true);
			CheckHelper.check(TestFileOutputStream.class, "testConstructorFileBooleanAppend No IOException(3)", false);
		} catch (IOException e) {
		}

		CheckHelper.check(TestFileOutputStream.class, "testConstructorFileBooleanAppend File should not have been created",
				!file.exists());
	}

	// FileOutputStream(File, boolean)
	public static void testConstructorFileBooleanNotAppend() throws IOException {
		// Trivial tests
		try {
			// Check create file
			File file = new File(ExistingDir.getAbsolutePath(), "testConstructorFileNotAppend1");
			FileOutputStream fos = new FileOutputStream(file, false);
			fos.close();
			CheckHelper.check(TestFileOutputStream.class,
					"testConstructorFileBooleanNotAppend Created file must be empty",
					UtilTests.fileIsEmpty(file));

			// Check create file2 & write in it
			file = new File(ExistingDir.getAbsolutePath(), "testConstructorFileNotAppend2");
			fos = new FileOutputStream(file, false);
			String content = "yopyep";
			fos.write(content.getBytes());
			fos.close();
			CheckHelper.check(TestFileOutputStream.class,
					"testConstructorFileBooleanNotAppend File content is ok (1)",
					UtilTests.fileContains(file, content));
		} catch (IOException e) {
			CheckHelper.check(TestFileOutputStream.class, "testConstructorFileBooleanNotAppend IOException(1)", false);
		}
		try {
			// Makes ExistingFile one byte long so truncation by append=false is observable.
			FileOutputStream fos = new FileOutputStream(ExistingFile);
			fos.write(',');
			fos.close();

			// File exists without append
			fos = new FileOutputStream(ExistingFile, false);
			fos.close();
			CheckHelper.check(TestFileOutputStream.class,
					"testConstructorFileBooleanNotAppend Open existing file without append must empty the file",
					UtilTests.fileIsEmpty(ExistingFile));

			fos = new FileOutputStream(ExistingFile, false);
			String content = "yopyep";
			fos.write(content.getBytes());
			fos.close();
			CheckHelper.check(TestFileOutputStream.class,
					"testConstructorFileBooleanNotAppend File content is ok (2)",
					UtilTests.fileContains(ExistingFile, content));
		} catch (IOException e) {
			CheckHelper.check(TestFileOutputStream.class, "testConstructorFileBooleanNotAppend IOException(2)", false);
		}

		// File does not exist in missing dir
		File file = new File(MissingDir, "testFile3");
		try {
			new FileOutputStream(file, false);
			CheckHelper.check(TestFileOutputStream.class, "testConstructorFileBooleanNotAppend No IOException(3)",
					false);
		} catch (IOException e) {
		}

		CheckHelper.check(TestFileOutputStream.class,
				"testConstructorFileBooleanNotAppend File should not have been created", !file.exists());
	}

	public static void testWrite() throws IOException {
		// Uses its own temp file rather than ExistingFile; no try block here, so an IOException
		// propagates to main and skips testWriteInvalid and cleanTests.
		File f = File.createTempFile(TestFileOutputStream.class.getSimpleName(), null);
		FileOutputStream fos = new FileOutputStream(f);
		fos.write('a');

		byte[] data = "toubidou".getBytes();
		// Writes all eight bytes; the running content is now "atoubidou".
		fos.write(data);
		// A zero-length array must write nothing and must not throw.
		fos.write(new byte[0]);
		// Offset 3, length 5 selects indices 3..7 of "toubidou", i.e. "bidou", giving
		// "atoubidoubidou" and then "atoubidoubidoub" after the next byte.
		fos.write(data, 3, 5);
		fos.write('b');

		fos.close();
		CheckHelper.check(TestFileOutputStream.class, "testWrite Check file content fails(1)",
				UtilTests.fileContains(f, "atoubidoubidoub"));

		// Append mode keeps the 15 bytes already written, so "x" and "yahoo" must land after them.
		fos = new FileOutputStream(f, true);
		fos.write('x');
		fos.write("yahoo".getBytes());
		fos.close();
		CheckHelper.check(TestFileOutputStream.class, "testWrite Check file content fails(2)",
				UtilTests.fileContains(f, "atoubidoubidoubxyahoo"));
		// Skipped if any write above throws, since the exception leaves the method first.
		f.delete();
	}

	public static void testWriteInvalid() throws IOException {
		// The temp-file prefix is taken from TestFileInputStream's simple name.
		File file = File.createTempFile(TestFileInputStream.class.getSimpleName(), null);
		// try-with-resources closes the stream even when one of the expected exceptions escapes a
		// check.
		try (FileOutputStream fos = new FileOutputStream(file)) {
			// Five bytes means a valid slice needs off >= 0, len >= 0 and off + len <= 5.
			byte[] data = new byte[5];
			try {
				// invalid offset
				fos.write(data, 6, 1);
				CheckHelper.check(TestFileOutputStream.class, "Read(byte[], int, int) invalid offset (1) ", false);
			} catch (IndexOutOfBoundsException e) {
			}

			try {
				// negative length
				fos.write(data, 1, -1);
				CheckHelper.check(TestFileOutputStream.class, "Read(byte[], int, int) negative length (1) ", false);
			} catch (IndexOutOfBoundsException e) {
			}

			try {
				// invalid length
				fos.write(data, 1, 6);
				CheckHelper.check(TestFileOutputStream.class, "Read(byte[], int, int) invalid length (1) ", false);
			} catch (IndexOutOfBoundsException e) {
			}

			try {
				// overflow: offset + length is negative
				fos.write(data, 1, Integer.MAX_VALUE);
				CheckHelper.check(TestFileOutputStream.class, "Read(byte[], int, int) overflow (1) ", false);
			} catch (IndexOutOfBoundsException e) {
			}
		}
		// Deleted only after the stream is closed by the try-with-resources block; nothing was
		// ever written to it.
		file.delete();
	}
}

package com.bravetor.extres.test.utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Creates and removes the external resources of the tests.
 * <p>
 * The external resources are files under the folder given by the property {@value #DIR_PROPERTY}
 * (the working folder by default). That folder must be on the class path, so that a resource
 * "/external/name" is read from the file "external/name" in it.
 */
public class ResourceUtilities {

	/**
	 * Folder of the external resources; it must be on the class path.
	 */
	public static final String DIR_PROPERTY = "extres.test.dir";

	/**
	 * Size of the benchmark's resource, in KB.
	 */
	public static final String SIZE_PROPERTY = "extres.test.size";

	private static final int DEFAULT_SIZE_KB = 512;

	private static final String SKIP_RESOURCE = "/internal/skip_internal.txt";

	private ResourceUtilities() {
	}

	/**
	 * Gets the size of the benchmark's resource.
	 *
	 * @return the size in KB.
	 */
	public static int getResourceSize() {
		return Integer.getInteger(SIZE_PROPERTY, DEFAULT_SIZE_KB).intValue();
	}

	/**
	 * Gets the name of the benchmark's resource of the given size.
	 *
	 * @param sizeKB
	 *            the size in KB.
	 * @return the absolute resource name.
	 */
	public static String getResourceName(int sizeKB) {
		return "/external/resource_" + sizeKB + "KB.bin";
	}

	/**
	 * Creates the benchmark's external resource of the given size.
	 *
	 * @param sizeKB
	 *            the size in KB.
	 * @throws IOException
	 *             when the resource cannot be written.
	 */
	public static void createTestResource(int sizeKB) throws IOException {
		byte[] kilobyte = new byte[1024];
		for (int i = 0; i < kilobyte.length; i++) {
			kilobyte[i] = (byte) i;
		}
		try (OutputStream out = new FileOutputStream(createFile(getResourceName(sizeKB)))) {
			for (int i = 0; i < sizeKB; i++) {
				out.write(kilobyte);
			}
		}
	}

	/**
	 * Removes an external resource.
	 *
	 * @param name
	 *            the absolute resource name.
	 */
	public static void removeTestResource(String name) {
		getFile(name).delete();
	}

	/**
	 * Copies a resource of the application to an external resource.
	 *
	 * @param externalName
	 *            the absolute name of the external resource to write.
	 * @param internalName
	 *            the absolute name of the application's resource to copy.
	 * @throws IOException
	 *             when the resource is missing or cannot be copied.
	 */
	public static void copyIntResourceToExtResource(String externalName, String internalName) throws IOException {
		try (InputStream in = openInternal(internalName);
				OutputStream out = new FileOutputStream(createFile(externalName))) {
			byte[] buffer = new byte[1024];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
		}
	}

	/**
	 * Prints the first bytes of an array.
	 *
	 * @param array
	 *            the array.
	 * @param length
	 *            how many bytes to print.
	 */
	public static void printByteArraySection(byte[] array, int length) {
		System.out.println(Arrays.toString(Arrays.copyOf(array, length)));
	}

	/**
	 * Gets the characters of the skip resource that a reader gets when it skips one byte after
	 * each byte it reads: those at even positions.
	 *
	 * @return the characters at even positions.
	 * @throws IOException
	 *             when the resource cannot be read.
	 */
	public static String getFilteredSkipResource() throws IOException {
		StringBuilder filtered = new StringBuilder();
		try (InputStream in = openInternal(SKIP_RESOURCE)) {
			for (int c; (c = in.read()) != -1;) {
				filtered.append((char) c);
				in.read();
			}
		}
		return filtered.toString();
	}

	private static InputStream openInternal(String name) throws IOException {
		InputStream in = ResourceUtilities.class.getResourceAsStream(name);
		if (in == null) {
			throw new IOException("Missing resource " + name);
		}
		return in;
	}

	private static File getFile(String name) {
		return new File(System.getProperty(DIR_PROPERTY, "."), name);
	}

	private static File createFile(String name) {
		File file = getFile(name);
		file.getParentFile().mkdirs();
		return file;
	}
}

package com.bravetor.testsuite.serial;

import com.bravetor.testsuite.serial.support.CommSupport;

import ej.serial.SerialConnection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * Tests for data transfer between two serial connections.
 * <p>
 * Uses two {@link SerialConnection} instances (one receiving, one transmitting). Larger tests use a concurrent writer
 * thread.
 */
public class TestDataTransfer {

	/** Delay between sends */
	private static final int DELAY_MS = 100;
	/**
	 * Size of the generated data when the serial.tests.buffer.size property is not set.
	 */
	private static final int DEFAULT_BUFFER_SIZE = 4096;

	private SerialConnection connRx;
	private SerialConnection connTx;
	private InputStream rxInput;
	private OutputStream txOutput;

	/**
	 * Opens both connections and sets up streams before each test.
	 */
	@Before
	public void setUp() throws IOException {
		// Open connections
		connRx = CommSupport.createConfiguredSerialConnection(true);
		// The receiving side is opened with true and the transmitting side with false. Data flows
		// only from connTx to connRx.
		connTx = CommSupport.createConfiguredSerialConnection(false);

		// Retrieve streams
		rxInput = connRx.getInputStream();
		txOutput = connTx.getOutputStream();

		// Drain any stale data
		while (rxInput.available() > 0) {
			// Bytes left over from an earlier test would shift every index check. The loop stops
			// once available() reports 0.
			rxInput.read();
		}
	}

	/**
	 * Closes both connections after each test.
	 */
	@After
	public void tearDown() {
		// closeQuietly tolerates connections that are already closed, such as connRx after the
		// unblock tests.
		closeQuietly(connTx);
		closeQuietly(connRx);
	}

	/**
	 * Verifies that single bytes can be transferred one at a time.
	 */
	@Test
	public void testWriteAndReadSingleBytes() throws IOException {
		// TX to RX direction
		txOutput.write(0x01);
		txOutput.flush();
		// The pause lets each byte cross the link before the next one is written. Reading starts
		// only after all three bytes are sent.
		delay(DELAY_MS);
		txOutput.write(0x02);
		txOutput.flush();
		delay(DELAY_MS);
		txOutput.write(0x03);
		txOutput.flush();
		delay(DELAY_MS);
		int result;

		result = rxInput.read();
		Assert.assertEquals("First byte should be 1", 0x01, result);
		result = rxInput.read();
		Assert.assertEquals("Second byte should be 2", 0x02, result);
		result = rxInput.read();
		Assert.assertEquals("Third byte should be 3", 0x03, result);
	}

	/**
	 * Verifies that multiple bytes can be transferred at once.
	 */
	@Test
	public void testBufferedWriteAndRead() throws IOException {
		// TX to RX direction
		txOutput.write(0x01);
		txOutput.write(0x02);
		txOutput.write(0x03);
		txOutput.flush();
		delay(DELAY_MS);

		int result;

		result = rxInput.read();
		Assert.assertEquals("First byte should be 1", 0x01, result);
		result = rxInput.read();
		Assert.assertEquals("Second byte should be 2", 0x02, result);
		result = rxInput.read();
		Assert.assertEquals("Third byte should be 3", 0x03, result);
	}

	/**
	 * Verifies that closing the {@link SerialConnection} unblocks a thread blocked in {@link InputStream#read()}.
	 */
	@Test
	public void testCloseInputUnblocksReadByte() throws InterruptedException {
		// setUp drained the input, so read() in the thread has nothing to return and blocks. A
		// value of -1 here means available() threw.
		Assert.assertEquals("No bytes should be available", 0, availableQuietly(rxInput));

		// A one-element array, because the anonymous Runnable can only capture effectively final
		// locals. The reader thread sets its element.
		final boolean[] readThrew = new boolean[1];

		Thread reader = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					rxInput.read();
				} catch (IOException e) {
					readThrew[0] = true;
				}
			}
		});

		reader.start();
		// Gives the reader time to enter read(). If close() came first, read() still throws on the
		// closed stream.
		delay(200);
		closeQuietly(connRx);
		// The 5 s bound makes a read that never unblocks fail the isAlive check instead of hanging
		// the suite.
		reader.join(5000);

		Assert.assertFalse("Reader thread should have finished", reader.isAlive());
		Assert.assertTrue("Blocked read() should throw IOException when input is closed", readThrew[0]);
	}

	/**
	 * Verifies that closing the {@link SerialConnection} unblocks a thread blocked in
	 * {@link InputStream#read(byte[], int, int)}.
	 */
	@Test
	public void testCloseInputUnblocksReadArray() throws InterruptedException {
		final boolean[] readThrew = new boolean[1];

		Thread reader = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					rxInput.read(new byte[5], 0, 3);
				} catch (IOException e) {
					readThrew[0] = true;
				}
			}
		});

		reader.start();
		delay(200);
		closeQuietly(connRx);
		reader.join(5000);

		Assert.assertFalse("Reader thread should have finished", reader.isAlive());
		Assert.assertTrue("Blocked read(byte[],int,int) should throw IOException when input is closed", readThrew[0]);
	}

	/**
	 * Verifies a large transfer with a concurrent writer thread (byte-by-byte).
	 */
	@Test
	public void testLargeTransferByteByByte() throws InterruptedException, IOException {
		// The writer runs while this thread reads, so the transfer does not rely on the receiver
		// holding the whole payload before reading starts.
		final byte[] data = generateTransferData();

		// Start the TX SerialConnection in a separate thread to fill the buffer
		Thread writer = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					for (byte b : data) {
						// Masking maps the signed byte to 0..255. For example, (byte) 0x80 is -128
						// and becomes 128.
						txOutput.write(b & 0xFF);
						txOutput.flush(); // Flush after each byte
					}
				} catch (IOException e) {
					throw new AssertionError("Write failed", e);
				}
			}
		});
		writer.start();

		for (int i = 0; i < data.length; i++) {
			int read = rxInput.read();
			Assert.assertNotEquals("Unexpected end of stream at byte " + i, -1, read);
			// read() returns 0..255, so the expected byte is masked the same way.
			Assert.assertEquals("Byte mismatch at index " + i, data[i] & 0xFF, read);
		}

		// Bounded wait. A writer still running after 30 s fails the next assertion.
		writer.join(30000);
		Assert.assertFalse("Writer thread should have finished", writer.isAlive());
	}

	/**
	 * Verifies a large bulk transfer with a concurrent writer thread.
	 * <p>
	 * Writes data as a bulk array on the sender side and reads it back byte by byte on the receiver side.
	 */
	@Test
	public void testLargeTransferBulk() throws InterruptedException, IOException {
		final byte[] data = generateTransferData();

		// Start the TX SerialConnection in a separate thread to fill the buffer
		Thread writer = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					txOutput.write(data, 0, data.length);
					txOutput.flush();
				} catch (IOException e) {
					throw new AssertionError("Write failed", e);
				}
			}
		});
		writer.start();

		for (int i = 0; i < data.length; i++) {
			int read = rxInput.read();
			Assert.assertNotEquals("Unexpected end of stream at byte " + i, -1, read);
			Assert.assertEquals("Byte mismatch at index " + i, data[i] & 0xFF, read);
		}

		writer.join(30000);
		Assert.assertFalse("Writer thread should have finished", writer.isAlive());
	}

	/**
	 * Verifies a large bulk transfer with bulk reads on the receiver side.
	 * <p>
	 * Writes data as a bulk array on the sender side and reads it back into a buffer on the receiver side.
	 */
	@Test
	public void testLargeTransferBulkWithBufferedRead() throws InterruptedException, IOException {
		final byte[] data = generateTransferData();

		// Start the TX SerialConnection in a separate thread to fill the buffer
		Thread writer = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					txOutput.write(data, 0, data.length);
					txOutput.flush();
				} catch (IOException e) {
					throw new AssertionError("Write failed", e);
				}
			}
		});
		writer.start();

		byte[] buffer = new byte[data.length];
		int totalRead = 0;

		while (totalRead < data.length) {
			int remaining = data.length - totalRead;
			// buffer.length equals data.length, so toRead is always the remainder. For example,
			// with 4096 bytes and 1000 read, toRead is 3096.
			int toRead = Math.min(buffer.length, remaining);
			int nbRead = rxInput.read(buffer, 0, toRead);

			// read may return fewer bytes than requested, and the loop adds them up. A result of 0
			// or -1 would otherwise loop forever.
			Assert.assertTrue("At least one byte should be read", nbRead > 0);

			for (int i = 0; i < nbRead; i++) {
				// The buffer is refilled from index 0 on each pass, so buffer[i] matches
				// data[totalRead + i].
				Assert.assertEquals("Byte mismatch at index " + (totalRead + i), data[totalRead + i] & 0xFF,
						buffer[i] & 0xFF);
			}

			totalRead += nbRead;
		}

		Assert.assertEquals("All bytes should have been read", data.length, totalRead);

		writer.join(30000);
		Assert.assertFalse("Writer thread should have finished", writer.isAlive());
	}

	/**
	 * Verifies that {@link InputStream#available()} returns 0 when no data has been written.
	 */
	@Test
	public void testAvailableReturnsZeroWithNoData() throws IOException {
		int available = rxInput.available();
		Assert.assertTrue("available() should return >= 0, got " + available, available >= 0);
		Assert.assertEquals("available() should return 0 when no data has been written", 0, available);
	}

	/**
	 * Verifies that {@link InputStream#available()} returns the number of written bytes after data has been written.
	 */
	@Test
	public void testAvailableAfterWrite() throws IOException {
		// Write some data
		for (int i = 0; i < 3; i++) {
			txOutput.write(i);
		}
		txOutput.flush();
		delay(DELAY_MS);

		int available = rxInput.available();
		Assert.assertTrue("available() should return > 0 after data was written, got " + available, available == 3);

		// Clean up
		for (int i = 0; i < available; i++) {
			rxInput.read();
		}
	}

	/**
	 * Verifies that boundary byte values (0x00, 0x7F, 0x80, 0xFF) are transferred correctly, including sign-boundary
	 * values that test signed/unsigned byte handling.
	 */
	@Test
	public void testBoundaryByteValues() throws IOException {
		// 0x80 and 0xFF are -128 and -1 as Java bytes. read() must return them as 128 and 255, and
		// 0xFF must not be taken for end of stream (-1).
		int[] boundaryValues = { 0x00, 0x7F, 0x80, 0xFF };

		for (int value : boundaryValues) {
			txOutput.write(value);
		}
		txOutput.flush();
		delay(DELAY_MS);

		for (int value : boundaryValues) {
			int read = rxInput.read();
			Assert.assertNotEquals("read() should not return -1 (EOF) for value 0x" + Integer.toHexString(value),
					-1, read);
			Assert.assertEquals("Byte value 0x" + Integer.toHexString(value) + " should be transferred correctly",
					value, read);
		}
	}

	/**
	 * Verifies that {@link InputStream#read(byte[])} can return fewer bytes than the buffer length when fewer bytes are
	 * available than requested.
	 */
	@Test
	public void testReadReturnsFewerBytesThanRequested() throws IOException {
		// Write only 3 bytes
		txOutput.write(1);
		txOutput.write(2);
		txOutput.write(3);
		txOutput.flush();
		delay(DELAY_MS);

		byte[] buffer = new byte[5]; // Request 5 bytes, but only 3 are available
		int result = rxInput.read(buffer);

		Assert.assertTrue("Should read at least 1 byte", result > 0);
		Assert.assertTrue("Should read at most 3 bytes", result <= 3);
	}

	// Helper methods

	/**
	 * Generates random data for large transfer tests. The size can be configured via the
	 * {@code serial.tests.buffer.size} system property.
	 *
	 * @return A byte array with randomized content.
	 */
	private static byte[] generateTransferData() {
		String property = System.getProperty("serial.tests.buffer.size");
		int bufferSize = DEFAULT_BUFFER_SIZE;
		if (property != null) {
			// A non-numeric value throws NumberFormatException, and a negative one makes new
			// byte[] throw. A value of 0 gives an empty array, so the transfer loops do nothing.
			bufferSize = Integer.parseInt(property);
		}
		byte[] data = new byte[bufferSize];
		// Unseeded, so the content differs on each run.
		Random random = new Random();
		random.nextBytes(data);
		return data;
	}

	/**
	 * Closes a connection, silencing any IOException.
	 *
	 * @param conn
	 *            The connection to close, may be {@code null}.
	 */
	private static void closeQuietly(SerialConnection conn) {
		if (conn != null) {
			try {
				conn.close();
			} catch (IOException ignored) {
			}
		}
	}

	/**
	 * Returns the number of available bytes, silencing any IOException.
	 *
	 * @param is
	 *            The input stream to check.
	 * @return The number of available bytes, or -1 on IOException.
	 */
	private static int availableQuietly(InputStream is) {
		try {
			return is.available();
		} catch (IOException e) {
			// Returning -1 separates a failure from zero available bytes.
			return -1;
		}
	}

	/**
	 * Pauses the calling thread for the given duration.
	 *
	 * @param millis
	 *            Duration in milliseconds.
	 */
	private static void delay(int millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// Turns an interrupt into a test failure instead of silently cutting the wait short.
			throw new AssertionError("Interrupted during delay", e);
		}
	}

}

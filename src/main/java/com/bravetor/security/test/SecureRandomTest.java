/*
 * Exercises java.security.SecureRandom under load and checks a few properties of its output.
 * Several tests only draw bytes or reseed many times, and pass if nothing throws. Others assert
 * that differently seeded or reseeded generators give different output, that next(numBits) stays
 * within numBits bits, that generateSeed returns the requested length, and that every position of
 * a 256-byte buffer is nonzero at least once. Long loops call yield, which every 2000 iterations
 * sleeps 1 ms and prints a percentage. The inner SecureRandom2 subclass exposes the protected next
 * method to the tests.
 */
package com.bravetor.security.test;

import java.security.SecureRandom;
import java.util.Arrays;

import org.junit.Assert;
import org.junit.Test;

/**
 * This is a general secureRandom test. This test should not be considered as validating a given algorithm.
 *
 */
public class SecureRandomTest {

	@Test
	public void testGet256Bytes() throws Exception {
		SecureRandom sr = new SecureRandom();

		// No assertion: the test passes if 10,000 draws of 256 bytes from one instance complete
		// without an exception.
		for (int i = 0; i < 10000; i++) {

			getBytes(sr, 256);
		}
	}

	@Test
	public void testGet8192Bytes() throws Exception {
		SecureRandom sr = new SecureRandom();

		for (int i = 0; i < 10000; i++) {
			yield(i, 10000);
			getBytes(sr, 8192);
		}
	}

	@Test
	public void testSetSeed() throws Exception {
		SecureRandom sr = new SecureRandom();

		long seed = 0;

		// Calls setSeed with the same long 10,000 times on one instance. Only the absence of an
		// exception is tested.
		for (int i = 0; i < 10000; i++) {
			sr.setSeed(seed);
		}
	}

	@Test
	public void testMultipleSecureRandom() throws Exception {
		// Creates a new instance on each iteration, 100,000 in all. Each one draws 10 buffers of
		// 256 bytes through test.
		for (int i = 0; i < 100000; i++) {
			yield(i, 100000);
			SecureRandom sr = new SecureRandom();
			test(sr);
		}
	}

	@Test
	public void testSecureRandomsWithDifferentSeeds() throws Exception {
		byte[] seed1 = {
				-58, -95, 59, 55, -121, -113, 91, -126,
				111, 79, -127, 98, -95, -56, -40, 121,
				-75, -118, 16, 100, -40, -84, -87, -101,
				-39, -80, 64, 91, -123, 69, -11, -69,
				-29, -26, -126, 88, -110, 90, -126, 13,
				-73, -99, -40, -74, 83, 34, 119, -93,
				57, -45, -44, -58, 119, 29, 22, -61,
				-10, 14, -115, -96, -39, 106, 108, -73,
				23, 31, 104, -120, -127, 45, 122, -98,
				-44, -47, -18, 57, 29, 27, -16, -113
		};

		// Differs from seed1 only in the first byte (-86 versus -58). The assertion below needs
		// that one-byte change to alter every one of the 100 blocks of 256 bytes.
		byte[] seed2 = {
				-86, -95, 59, 55, -121, -113, 91, -126,
				111, 79, -127, 98, -95, -56, -40, 121,
				-75, -118, 16, 100, -40, -84, -87, -101,
				-39, -80, 64, 91, -123, 69, -11, -69,
				-29, -26, -126, 88, -110, 90, -126, 13,
				-73, -99, -40, -74, 83, 34, 119, -93,
				57, -45, -44, -58, 119, 29, 22, -61,
				-10, 14, -115, -96, -39, 106, 108, -73,
				23, 31, 104, -120, -127, 45, 122, -98,
				-44, -47, -18, 57, 29, 27, -16, -113
		};

		SecureRandom sr1 = new SecureRandom(seed1);
		SecureRandom sr2 = new SecureRandom(seed2);

		byte[] sr1bytes = new byte[256];
		byte[] sr2bytes = new byte[256];
		for (int i = 0; i < 100; i++) {
			sr1.nextBytes(sr1bytes);
			sr2.nextBytes(sr2bytes);
			Assert.assertFalse(Arrays.equals(sr1bytes, sr2bytes));
		}
	}

	@Test
	public void testSecureRandomsWithDifferentSeeds2() throws Exception {
		byte[] seed = {
				-58, -95, 59, 55, -121, -113, 91, -126,
				111, 79, -127, 98, -95, -56, -40, 121,
				-75, -118, 16, 100, -40, -84, -87, -101,
				-39, -80, 64, 91, -123, 69, -11, -69,
				-29, -26, -126, 88, -110, 90, -126, 13,
				-73, -99, -40, -74, 83, 34, 119, -93,
				57, -45, -44, -58, 119, 29, 22, -61,
				-10, 14, -115, -96, -39, 106, 108, -73,
				23, 31, 104, -120, -127, 45, 122, -98,
				-44, -47, -18, 57, 29, 27, -16, -113
		};

		// sr1 produces output before setSeed, so the seed is added to a generator that has already
		// seeded itself. sr2 starts from the seed alone, and their streams are expected to differ
		// on all 100 draws.
		SecureRandom sr1 = new SecureRandom();
		byte[] sr1bytes = new byte[256];
		sr1.nextBytes(sr1bytes);
		sr1.setSeed(seed);

		SecureRandom sr2 = new SecureRandom(seed);

		byte[] sr2bytes = new byte[256];
		for (int i = 0; i < 100; i++) {
			sr1.nextBytes(sr1bytes);
			sr2.nextBytes(sr2bytes);
			Assert.assertFalse(Arrays.equals(sr1bytes, sr2bytes));
		}
	}

	@Test
	public void testNext() throws Exception {
		// numBits runs from 1 to 31, and next(numBits) must set only the low numBits bits. For
		// example, numBits 3 gives 0 to 7, and 7 >> 3 is 0. Any higher bit set would make the
		// shift nonzero.
		for (int numBits = 1; numBits < 32; numBits++) {
			SecureRandom2 sr = new SecureRandom2();

			for (int i = 0; i < 10000; i++) {
				yield(i, 10000);
				int rndInt = sr.next2(numBits);

				// Check that (rndInt >> numBits == 0)
				Assert.assertEquals(0, rndInt >> numBits);
			}
		}
	}

	@Test
	public void testGenerateSeed() throws Exception {
		SecureRandom sr = new SecureRandom();
		// Lengths run from 1 to 999, and each returned seed must have exactly the requested number
		// of bytes.
		for (int length = 1; length < 1000; length++) {
			byte[] seed = sr.generateSeed(length);
			Assert.assertEquals(seed.length, length);
		}
	}

	@Test
	public void testNextBytes() throws Exception {
		SecureRandom sr = new SecureRandom();

		byte[] bytes = new byte[256];
		boolean[] bytesCheck = new boolean[256];
		boolean[] expected = new boolean[256];
		for (int i = 0; i < 256; i++) {
			expected[i] = true;
		}

		// bytesCheck[b] becomes true once position b is nonzero in any draw, and then stays true.
		// After 50,000 draws all 256 flags must be set.
		for (int i = 0; i < 50000; i++) {
			yield(i, 50000);
			sr.nextBytes(bytes);
			for (int b = 0; b < 256; b++) {
				bytesCheck[b] |= bytes[b] != 0;
			}
		}

		Assert.assertArrayEquals(bytesCheck, expected);
	}

	@Test
	public void testSeedSupplement() throws Exception {
		byte[] seed = {
				-58, -95, 59, 55, -121, -113, 91, -126,
				111, 79, -127, 98, -95, -56, -40, 121,
				-75, -118, 16, 100, -40, -84, -87, -101,
				-39, -80, 64, 91, -123, 69, -11, -69,
				-29, -26, -126, 88, -110, 90, -126, 13,
				-73, -99, -40, -74, 83, 34, 119, -93,
				57, -45, -44, -58, 119, 29, 22, -61,
				-10, 14, -115, -96, -39, 106, 108, -73,
				23, 31, 104, -120, -127, 45, 122, -98,
				-44, -47, -18, 57, 29, 27, -16, -113
		};

		SecureRandom2 sr = new SecureRandom2();
		// setSeed adds to the existing state rather than replacing it. Reseeding with the same
		// bytes is therefore expected to give a different next int each time.
		sr.setSeed(seed);

		int a = sr.next2(32);
		sr.setSeed(seed);
		int b = sr.next2(32);
		sr.setSeed(seed);
		int c = sr.next2(32);

		assert (a != b);
		assert (b != c);
		assert (a != c);
	}

	@Test
	public void testManyGenerations() throws Exception {
		SecureRandom sr = new SecureRandom();

		byte[] srBytes = new byte[1];

		// 1.5 million single-byte draws from one instance, with no assertion.
		for (int i = 0; i < 1500000; i++) {
			yield(i, 1500000);
			sr.nextBytes(srBytes);
		}
	}

	/**
	 * Acts on every 2000th iteration, including iteration 0. For example, loopCounter 4000 with
	 * total 10000 prints 40%. loopCounter * 100 stays within int range for the largest total used
	 * here: 1,500,000 * 100 = 150,000,000.
	 */
	private void yield(int loopCounter, int total) throws InterruptedException {
		if ((loopCounter % 2000 == 0)) {
			Thread.sleep(1);
			System.out.println("progress: "+(loopCounter * 100 / total)+"%");
		}
	}

	public void test(SecureRandom sr) throws Exception {
		for (int i = 0; i < 10; i++) {
			getBytes(sr, 256);
		}
	}

	public void getBytes(SecureRandom sr, int bytesNumber) throws Exception {
		byte[] bytes = new byte[bytesNumber];
		sr.nextBytes(bytes);
	}

	/**
	 * Inner subclass that lets the tests call the protected next. next2 only forwards numBits to
	 * it.
	 */
	private class SecureRandom2 extends SecureRandom {
		public int next2(int numBits) {
			return super.next(numBits);
		}
	}
}

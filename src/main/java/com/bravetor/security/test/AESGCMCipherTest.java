/*
 * Runs known-answer and round-trip checks of the platform's AES/GCM/NoPadding cipher through the
 * javax.crypto API. Each known-answer case pairs an init method, which builds an encrypting Cipher
 * from a fixed key and IV, with a doFinal method, which encrypts fixed plaintext, compares the
 * ciphertext (tag removed) against expected bytes, and then asserts that a second doFinal on the
 * same Cipher throws IllegalStateException. The four cases run one by one, and again on four
 * threads that all finish init before any of them encrypts. Those threads coordinate through a
 * lock object, a flag and an exception field shared with the test thread. A separate test encrypts
 * and decrypts with additional authenticated data and checks that tampered ciphertext or wrong AAD
 * fail with AEADBadTagException.
 */
package com.bravetor.security.test;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.AEADBadTagException;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Assert;
import org.junit.Test;

public class AESGCMCipherTest {

	/**
	 * Monitor shared by the test thread and the workers. It is created at the start of
	 * testParallelCipherEncryption, before any worker starts, because run() synchronizes on it.
	 */
	private Object ParrelTestLock;
	/**
	 * Last failure stored by any worker. The test thread reads it only after join, which makes the
	 * workers' writes visible. If several workers fail, only the last one written is rethrown.
	 */
	private Exception ParallelTestException;
	/**
	 * Written and read only under ParrelTestLock. It stays false until every worker has reported
	 * its init, and workers block on it before encrypting.
	 */
	private boolean AllParallelInitProcessed;

	@Test
	public void testAES128GCM_16bytes() throws Exception {
		// A freshly initialised Cipher is needed here: the helper's second doFinal counts on the
		// first one being the first encryption with this key and IV.
		Cipher cipher = initAES128GCM_16bytes();
		doFinalAES128GCM_16bytes(cipher);
	}

	@Test
	public void testAES128GCM_80bytes() throws Exception {
		Cipher cipher = initAES128GCM_80bytes();
		doFinalAES128GCM_80bytes(cipher);
	}

	@Test
	public void testAES256GCM_16bytes() throws Exception {
		Cipher cipher = initAES256GCM_16bytes();
		doFinalAES256GCM_16bytes(cipher);
	}

	@Test
	public void testAES256GCM_80bytes() throws Exception {
		Cipher cipher = initAES256GCM_80bytes();
		doFinalAES256GCM_80bytes(cipher);
	}
	
	@Test
	/**
	 * This test verifies that four Cipher instances can be initialized in
	 * parallel and produce correct results when finalized concurrently.
	 */
	public void testParallelCipherEncryption() throws Exception {
		// A new monitor for each run, so no waiters from an earlier run share it.
		ParrelTestLock = new Object();
		// Each anonymous thread binds one known-answer case, and run() calls its init and doFinal
		// with a barrier in between.
		CipherThread t1 = new CipherThread() {
			@Override
			public Cipher init() throws Exception {
				return initAES128GCM_16bytes();
			}

			@Override
			public void doFinal(Cipher cipher) throws Exception {
				doFinalAES128GCM_16bytes(cipher);
			}
		};
		CipherThread t2 = new CipherThread() {
			@Override
			public Cipher init() throws Exception {
				return initAES128GCM_80bytes();
			}

			@Override
			public void doFinal(Cipher cipher) throws Exception {
				doFinalAES128GCM_80bytes(cipher);
			}
		};
		CipherThread t3 = new CipherThread() {
			@Override
			public Cipher init() throws Exception {
				return initAES256GCM_16bytes();
			}
			@Override
			public void doFinal(Cipher cipher) throws Exception {
				doFinalAES256GCM_16bytes(cipher);
			}
		};
		CipherThread t4 = new CipherThread() {
			@Override
			public Cipher init() throws Exception {
				return initAES256GCM_80bytes();
			}
			@Override
			public void doFinal(Cipher cipher) throws Exception {
				doFinalAES256GCM_80bytes(cipher);
			}
		};
		t1.start();
		t2.start();
		t3.start();
		t4.start();
		// Polls the volatile flags once per second. A worker whose init throws still sets its flag
		// in its catch block, so this loop ends even on failure.
		while (!(t1.initProcessed() && t2.initProcessed() && t3.initProcessed() && t4.initProcessed())) {
			Thread.sleep(1000);
		}
		// The flag is set and notifyAll is sent under the monitor the workers wait on. A worker
		// that reaches its synchronized block later finds the flag already true and skips wait, so
		// no wakeup is lost.
		synchronized (ParrelTestLock) {
			AllParallelInitProcessed = true;
			ParrelTestLock.notifyAll();
		}
		// Waits for every worker to end, so all encryptions have run and any stored exception is
		// visible below.
		t1.join();
		t2.join();
		t3.join();
		t4.join();
		// Failures on worker threads do not fail the test by themselves, so the stored one is
		// rethrown here. Assertion failures arrive wrapped in an Exception.
		if (null != ParallelTestException) {
			throw ParallelTestException;
		}
	}

	@Test
	public void testEncryptDecryptWithAAD() throws Exception {
		// 1. Test Data
		byte[] iv = { 0x00, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77, (byte) 0x88, (byte) 0x99, (byte) 0xAA,
				(byte) 0xBB };
		byte[] key = { 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F };
		// getBytes uses the platform default charset, but the text is plain ASCII, giving 43 bytes
		// in ASCII-compatible charsets.
		byte[] plaintext = "The quick brown fox jumps over the lazy dog".getBytes();
		byte[] aad = "test-aad-string".getBytes();

		// 2. Encryption
		Cipher cipher = init("AES/GCM/NoPadding", "AES", iv, aad, key, true);
		// In encrypt mode, doFinal returns the ciphertext followed by the tag: 43 + 16 = 59 bytes
		// for this input.
		byte[] cipherTextAndTag = cipher.doFinal(plaintext);

		Assert.assertNotNull(cipherTextAndTag);
		// Ciphertext should have the same length as plaintext, plus 16 bytes for the
		// tag
		Assert.assertTrue(cipherTextAndTag.length == plaintext.length + (128 / 8));

		// 3. Decryption
		Cipher decipher = init("AES/GCM/NoPadding", "AES", iv, aad, key, false);
		// In decrypt mode, the tag over the AAD and ciphertext is checked before plaintext is
		// returned, so a match here also proves authentication passed.
		byte[] decrypted = decipher.doFinal(cipherTextAndTag);

		// 4. Verification
		Assert.assertArrayEquals(plaintext, decrypted);

		// --- Additional checks for authentication failure ---

		// 5. Test with tampered ciphertext
		byte[] tamperedTextAndTag = Arrays.copyOf(cipherTextAndTag, cipherTextAndTag.length);
		// Index 4 falls inside the 43 ciphertext bytes, not the trailing tag. XOR with 1 flips the
		// lowest bit of that byte.
		tamperedTextAndTag[4] = (byte) (tamperedTextAndTag[4] ^ 1); // Flip a bit
		// A fresh Cipher for each failure case, so each one starts with only the AAD passed to
		// init.
		Cipher decipher2 = init("AES/GCM/NoPadding", "AES", iv, aad, key, false);
		try {
			decipher2.doFinal(tamperedTextAndTag);
			// The AssertionError from fail is not an AEADBadTagException, so it escapes the catch
			// and fails the test.
			Assert.fail("Decryption should have failed due to authentication tag mismatch");
		} catch (AEADBadTagException e) {
			// This is expected
		}

		// 6. Test with wrong AAD
		byte[] wrongAad = "test-aad-wrong".getBytes();
		// Key, IV and ciphertext match the good decryption. Only the AAD differs, and that alone
		// must break the tag check.
		Cipher decipher3 = init("AES/GCM/NoPadding", "AES", iv, wrongAad, key, false);
		try {
			decipher3.doFinal(cipherTextAndTag);
			Assert.fail("Decryption should have failed due to AAD mismatch");
		} catch (AEADBadTagException e) {
			// This is expected
		}
	}

	/*
	 * AES-GCM with 128-bit key
	 *
	 * [Keylen = 128]
	 * [IVlen = 96]
	 * [PTlen = 128]
	 * [AADlen = 0]
	 * [Taglen = 128]
	 *
	 * Key = 000102030405060708090A0B0C0D0E0F
	 * IV = 000000000000000000000000
	 *
	 */

	private Cipher initAES128GCM_16bytes() throws Exception {
		// A new byte array is zero-filled. Twelve bytes give the 96-bit IV stated in the header.
		byte[] iv = new byte[12];
		byte[] key = new byte[] { 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D,
				0x0E, 0x0F };

		// Passing null for the AAD makes init skip updateAAD.
		return init("AES/GCM/NoPadding", "AES", iv, null, key, true);
	}

	private void doFinalAES128GCM_16bytes(Cipher cipher) throws Exception {
		byte[] plaintext = new byte[] { 0x00, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77, (byte) 0x88, (byte) 0x99,
				(byte) 0xAA, (byte) 0xBB, (byte) 0xCC, (byte) 0xDD, (byte) 0xEE, (byte) 0xFF };
		byte[] expected = new byte[] { 0x49, (byte) 0xC7, (byte) 0xA5, 0x60, (byte) 0xDD, (byte) 0xCE, (byte) 0xC0,
				(byte) 0xFB, 0x6B, 0x10, (byte) 0xD0, (byte) 0xD3, (byte) 0xAC, 0x5C, 0x5E, 0x62 };

		// The first encryption must match the expected bytes.
		doFinal(cipher, plaintext, expected);
		try {
		    // A second doFinal on the same Cipher would encrypt again with the same key and IV.
		    // The test requires the provider to refuse this with IllegalStateException.
		    doFinal(cipher, plaintext, expected);
		    // fail sits inside the try, but its AssertionError is not an IllegalStateException, so
		    // it is not swallowed.
		    Assert.fail("Expected IllegalStateException due to GCM IV/key reuse, but no exception was thrown.");
		} catch (IllegalStateException e) {
		}
	}

	/**
	 * AES-GCM with 128-bit key
	 *
	 * [Keylen = 128]
	 * [IVlen = 96]
	 * [PTlen = 640]
	 * [AADlen = 0]
	 * [Taglen = 128]
	 *
	 * Key = 000102030405060708090A0B0C0D0E0F
	 * IV = 000102030405060708090A0B
	 *
	 */

	private Cipher initAES128GCM_80bytes() throws Exception {
		// Only indices 1 to 11 are set. Index 0 keeps the zero from allocation.
		byte[] iv = new byte[12];
		iv[1] = 0x01;
		iv[2] = 0x02;
		iv[3] = 0x03;
		iv[4] = 0x04;
		iv[5] = 0x05;
		iv[6] = 0x06;
		iv[7] = 0x07;
		iv[8] = 0x08;
		iv[9] = 0x09;
		iv[10] = (byte) 0x0A;
		iv[11] = (byte) 0x0B;
		byte[] key = new byte[] { 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D,
				0x0E, 0x0F };

		return init("AES/GCM/NoPadding", "AES", iv, null, key, true);
	}

	private void doFinalAES128GCM_80bytes(Cipher cipher) throws Exception {
		// Five 16-byte blocks. The first byte of each block (indices 0, 16, 32, 48, 64) is left at
		// zero from allocation, and the other fifteen are set below.
		byte[] plaintext = new byte[80];
		plaintext[1] = 0x01;
		plaintext[2] = 0x02;
		plaintext[3] = 0x03;
		plaintext[4] = 0x04;
		plaintext[5] = 0x05;
		plaintext[6] = 0x06;
		plaintext[7] = 0x07;
		plaintext[8] = 0x08;
		plaintext[9] = 0x09;
		plaintext[10] = (byte) 0x0A;
		plaintext[11] = (byte) 0x0B;
		plaintext[12] = (byte) 0x0C;
		plaintext[13] = (byte) 0x0D;
		plaintext[14] = (byte) 0x0E;
		plaintext[15] = (byte) 0x0F;
		plaintext[17] = 0x01;
		plaintext[18] = 0x02;
		plaintext[19] = 0x03;
		plaintext[20] = 0x04;
		plaintext[21] = 0x05;
		plaintext[22] = 0x06;
		plaintext[23] = 0x07;
		plaintext[24] = 0x08;
		plaintext[25] = 0x09;
		plaintext[26] = (byte) 0x0A;
		plaintext[27] = (byte) 0x0B;
		plaintext[28] = (byte) 0x0C;
		plaintext[29] = (byte) 0x0D;
		plaintext[30] = (byte) 0x0E;
		plaintext[31] = (byte) 0x0F;
		plaintext[33] = 0x01;
		plaintext[34] = 0x02;
		plaintext[35] = 0x03;
		plaintext[36] = 0x04;
		plaintext[37] = 0x05;
		plaintext[38] = 0x06;
		plaintext[39] = 0x07;
		plaintext[40] = 0x08;
		plaintext[41] = 0x09;
		plaintext[42] = (byte) 0x0A;
		plaintext[43] = (byte) 0x0B;
		plaintext[44] = (byte) 0x0C;
		plaintext[45] = (byte) 0x0D;
		plaintext[46] = (byte) 0x0E;
		plaintext[47] = (byte) 0x0F;
		plaintext[49] = 0x01;
		plaintext[50] = 0x02;
		plaintext[51] = 0x03;
		plaintext[52] = 0x04;
		plaintext[53] = 0x05;
		plaintext[54] = 0x06;
		plaintext[55] = 0x07;
		plaintext[56] = 0x08;
		plaintext[57] = 0x09;
		plaintext[58] = (byte) 0x0A;
		plaintext[59] = (byte) 0x0B;
		plaintext[60] = (byte) 0x0C;
		plaintext[61] = (byte) 0x0D;
		plaintext[62] = (byte) 0x0E;
		plaintext[63] = (byte) 0x0F;
		plaintext[65] = 0x01;
		plaintext[66] = 0x02;
		plaintext[67] = 0x03;
		plaintext[68] = 0x04;
		plaintext[69] = 0x05;
		plaintext[70] = 0x06;
		plaintext[71] = 0x07;
		plaintext[72] = 0x08;
		plaintext[73] = 0x09;
		plaintext[74] = (byte) 0x0A;
		plaintext[75] = (byte) 0x0B;
		plaintext[76] = (byte) 0x0C;
		plaintext[77] = (byte) 0x0D;
		plaintext[78] = (byte) 0x0E;
		plaintext[79] = (byte) 0x0F;

		// Holds only the 80 ciphertext bytes, because the doFinal helper drops the 16-byte tag
		// before comparing.
		byte[] expected = new byte[80];
		expected[0] = (byte) 0x93;
		expected[1] = (byte) 0x6D;
		expected[2] = (byte) 0xA5;
		expected[3] = (byte) 0xCD;
		expected[4] = (byte) 0x62;
		expected[5] = (byte) 0x1E;
		expected[6] = (byte) 0xF1;
		expected[7] = (byte) 0x53;
		expected[8] = (byte) 0x43;
		expected[9] = (byte) 0xDB;
		expected[10] = (byte) 0x6B;
		expected[11] = (byte) 0x81;
		expected[12] = (byte) 0x3A;
		expected[13] = (byte) 0xAE;
		expected[14] = (byte) 0x7E;
		expected[15] = (byte) 0x07;
		expected[16] = (byte) 0xB3;
		expected[17] = (byte) 0x27;
		expected[18] = (byte) 0x18;
		expected[19] = (byte) 0xE5;
		expected[20] = (byte) 0x57;
		expected[21] = (byte) 0xE8;
		expected[22] = (byte) 0xFB;
		expected[23] = (byte) 0xF1;
		expected[24] = (byte) 0xEE;
		expected[25] = (byte) 0x28;
		expected[26] = (byte) 0xFB;
		expected[27] = (byte) 0x26;
		expected[28] = (byte) 0x18;
		expected[29] = (byte) 0x49;
		expected[30] = (byte) 0xAC;
		expected[31] = (byte) 0x63;
		expected[32] = (byte) 0x85;
		expected[33] = (byte) 0xA5;
		expected[34] = (byte) 0xD9;
		expected[35] = (byte) 0xF4;
		expected[36] = (byte) 0xF0;
		expected[37] = (byte) 0x85;
		expected[38] = (byte) 0xB1;
		expected[39] = (byte) 0xE4;
		expected[40] = (byte) 0x48;
		expected[41] = (byte) 0xFD;
		expected[42] = (byte) 0x03;
		expected[43] = (byte) 0xEC;
		expected[44] = (byte) 0xCC;
		expected[45] = (byte) 0x84;
		expected[46] = (byte) 0xD9;
		expected[47] = (byte) 0x9D;
		expected[48] = (byte) 0xCC;
		expected[49] = (byte) 0x9E;
		expected[50] = (byte) 0x16;
		expected[51] = (byte) 0xF3;
		expected[53] = (byte) 0x82;
		expected[54] = (byte) 0x30;
		expected[55] = (byte) 0x7C;
		expected[56] = (byte) 0x26;
		expected[57] = (byte) 0x47;
		expected[58] = (byte) 0x78;
		expected[59] = (byte) 0xD9;
		expected[60] = (byte) 0xA6;
		expected[61] = (byte) 0x41;
		expected[62] = (byte) 0x18;
		expected[63] = (byte) 0xEB;
		expected[64] = (byte) 0x9A;
		expected[65] = (byte) 0x0F;
		expected[66] = (byte) 0xF7;
		expected[67] = (byte) 0x4D;
		expected[68] = (byte) 0x5B;
		expected[69] = (byte) 0x49;
		expected[70] = (byte) 0xCC;
		expected[71] = (byte) 0x19;
		expected[72] = (byte) 0x2B;
		expected[73] = (byte) 0x39;
		expected[74] = (byte) 0x7B;
		expected[75] = (byte) 0x54;
		expected[76] = (byte) 0x70;
		expected[77] = (byte) 0x37;
		expected[78] = (byte) 0x06;
		expected[79] = (byte) 0x54;

		// As in the 16-byte case, the first call must match and the reuse attempt must throw
		// IllegalStateException.
		doFinal(cipher, plaintext, expected);
		try {
		    doFinal(cipher, plaintext, expected);
		    Assert.fail("Expected IllegalStateException due to GCM IV/key reuse, but no exception was thrown.");
		} catch (IllegalStateException e) {
		}
	}

	/**
	 * AES-GCM with 256-bit key
	 *
	 * [Keylen = 256]
	 * [IVlen = 96]
	 * [PTlen = 128]
	 * [AADlen = 0]
	 * [Taglen = 128]
	 *
	 * Key = 000102030405060708090A0B0C0D0E0F101112131415161718191A1B1C1D1E1F
	 * IV = 000000000000000000000000
	 *
	 */

	private Cipher initAES256GCM_16bytes() throws Exception {
		// Same zero-filled 12-byte IV layout as the 128-bit 16-byte case. Only the 32-byte key
		// differs.
		byte[] iv = new byte[12];
		byte[] key = new byte[] { 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D,
				0x0E, 0x0F, 0x10, 0x11, 0x12, 0x13, 0x14, 0x15, 0x16, 0x17, 0x18, 0x19, 0x1A, 0x1B, 0x1C, 0x1D, 0x1E,
				0x1F };

		// A 32-byte key selects AES-256 through the same transformation string, because the key
		// length decides the variant.
		return init("AES/GCM/NoPadding", "AES", iv, null, key, true);
	}

	private void doFinalAES256GCM_16bytes(Cipher cipher) throws Exception {
		byte[] plaintext = new byte[] { 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C,
				0x0D, 0x0E, 0x0F };
		byte[] expected = new byte[] { 0x0E, (byte) 0xBD, (byte) 0xB7, (byte) 0xDD, (byte) 0xB1, 0x29, (byte) 0x85,
				(byte) 0xBA, 0x00, (byte) 0xA1, (byte) 0xA3, 0x3E, 0x14, 0x21, (byte) 0x9F, (byte) 0x96 };
		// Same two-step check as the other cases: a matching first encryption, then a rejected
		// reuse.
		doFinal(cipher, plaintext, expected);
		try {
		    doFinal(cipher, plaintext, expected);
		    Assert.fail("Expected IllegalStateException due to GCM IV/key reuse, but no exception was thrown.");
		} catch (IllegalStateException e) {
		}
	}

	/**
	 * AES-GCM with 256-bit key
	 *
	 * [Keylen = 256]
	 * [IVlen = 96]
	 * [PTlen = 640]
	 * [AADlen = 0]
	 * [Taglen = 128]
	 *
	 * Key = 000102030405060708090A0B0C0D0E0F101112131415161718191A1B1C1D1E1F
	 * IV = 000102030405060708090A0B
	 *
	 */

	private Cipher initAES256GCM_80bytes() throws Exception {
		// Lowercase hex here is the same values as the uppercase in the 128-bit IV.
		byte[] iv = new byte[12];
		iv[1] = 0x01;
		iv[2] = 0x02;
		iv[3] = 0x03;
		iv[4] = 0x04;
		iv[5] = 0x05;
		iv[6] = 0x06;
		iv[7] = 0x07;
		iv[8] = 0x08;
		iv[9] = 0x09;
		iv[10] = (byte) 0x0a;
		iv[11] = (byte) 0x0b;
		byte[] key = new byte[] { 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D,
				0x0E, 0x0F, 0x10, 0x11, 0x12, 0x13, 0x14, 0x15, 0x16, 0x17, 0x18, 0x19, 0x1A, 0x1B, 0x1C, 0x1D, 0x1E,
				0x1F };

		return init("AES/GCM/NoPadding", "AES", iv, null, key, true);
	}

	private void doFinalAES256GCM_80bytes(Cipher cipher) throws Exception {
		// Same block layout as the 128-bit 80-byte plaintext: zeros at each block start from
		// allocation.
		byte[] plaintext = new byte[80];
		plaintext[1] = 0x01;
		plaintext[2] = 0x02;
		plaintext[3] = 0x03;
		plaintext[4] = 0x04;
		plaintext[5] = 0x05;
		plaintext[6] = 0x06;
		plaintext[7] = 0x07;
		plaintext[8] = 0x08;
		plaintext[9] = 0x09;
		plaintext[10] = (byte) 0x0a;
		plaintext[11] = (byte) 0x0b;
		plaintext[12] = (byte) 0x0c;
		plaintext[13] = (byte) 0x0d;
		plaintext[14] = (byte) 0x0e;
		plaintext[15] = (byte) 0x0f;
		plaintext[17] = 0x01;
		plaintext[18] = 0x02;
		plaintext[19] = 0x03;
		plaintext[20] = 0x04;
		plaintext[21] = 0x05;
		plaintext[22] = 0x06;
		plaintext[23] = 0x07;
		plaintext[24] = 0x08;
		plaintext[25] = 0x09;
		plaintext[26] = (byte) 0x0a;
		plaintext[27] = (byte) 0x0b;
		plaintext[28] = (byte) 0x0c;
		plaintext[29] = (byte) 0x0d;
		plaintext[30] = (byte) 0x0e;
		plaintext[31] = (byte) 0x0f;
		plaintext[33] = 0x01;
		plaintext[34] = 0x02;
		plaintext[35] = 0x03;
		plaintext[36] = 0x04;
		plaintext[37] = 0x05;
		plaintext[38] = 0x06;
		plaintext[39] = 0x07;
		plaintext[40] = 0x08;
		plaintext[41] = 0x09;
		plaintext[42] = (byte) 0x0a;
		plaintext[43] = (byte) 0x0b;
		plaintext[44] = (byte) 0x0c;
		plaintext[45] = (byte) 0x0d;
		plaintext[46] = (byte) 0x0e;
		plaintext[47] = (byte) 0x0f;
		plaintext[49] = 0x01;
		plaintext[50] = 0x02;
		plaintext[51] = 0x03;
		plaintext[52] = 0x04;
		plaintext[53] = 0x05;
		plaintext[54] = 0x06;
		plaintext[55] = 0x07;
		plaintext[56] = 0x08;
		plaintext[57] = 0x09;
		plaintext[58] = (byte) 0x0a;
		plaintext[59] = (byte) 0x0b;
		plaintext[60] = (byte) 0x0c;
		plaintext[61] = (byte) 0x0d;
		plaintext[62] = (byte) 0x0e;
		plaintext[63] = (byte) 0x0f;
		plaintext[65] = 0x01;
		plaintext[66] = 0x02;
		plaintext[67] = 0x03;
		plaintext[68] = 0x04;
		plaintext[69] = 0x05;
		plaintext[70] = 0x06;
		plaintext[71] = 0x07;
		plaintext[72] = 0x08;
		plaintext[73] = 0x09;
		plaintext[74] = (byte) 0x0a;
		plaintext[75] = (byte) 0x0b;
		plaintext[76] = (byte) 0x0c;
		plaintext[77] = (byte) 0x0d;
		plaintext[78] = (byte) 0x0e;
		plaintext[79] = (byte) 0x0f;

		// 80 expected ciphertext bytes, compared without the tag.
		byte[] expected = new byte[80];
		expected[0] = (byte) 0x47;
		expected[1] = (byte) 0x03;
		expected[2] = (byte) 0xD4;
		expected[3] = (byte) 0x18;
		expected[4] = (byte) 0xC1;
		expected[5] = (byte) 0xE0;
		expected[6] = (byte) 0xC4;
		expected[7] = (byte) 0x1C;
		expected[8] = (byte) 0x85;
		expected[9] = (byte) 0x48;
		expected[10] = (byte) 0x9D;
		expected[11] = (byte) 0x80;
		expected[12] = (byte) 0xBD;
		expected[13] = (byte) 0xE4;
		expected[14] = (byte) 0x76;
		expected[15] = (byte) 0x62;
		expected[16] = (byte) 0x83;
		expected[17] = (byte) 0xD7;
		expected[18] = (byte) 0x85;
		expected[19] = (byte) 0x37;
		expected[20] = (byte) 0xF4;
		expected[21] = (byte) 0x7E;
		expected[22] = (byte) 0x59;
		expected[23] = (byte) 0x7B;
		expected[24] = (byte) 0x30;
		expected[25] = (byte) 0x6E;
		expected[26] = (byte) 0xEF;
		expected[27] = (byte) 0x8E;
		expected[28] = (byte) 0x11;
		expected[29] = (byte) 0x64;
		expected[30] = (byte) 0x0E;
		expected[31] = (byte) 0xBD;
		expected[32] = (byte) 0x01;
		expected[33] = (byte) 0x11;
		expected[34] = (byte) 0xAC;
		expected[35] = (byte) 0xFF;
		expected[36] = (byte) 0xAB;
		expected[37] = (byte) 0xC4;
		expected[38] = (byte) 0x14;
		expected[39] = (byte) 0x9F;
		expected[40] = (byte) 0x7C;
		expected[41] = (byte) 0xAD;
		expected[42] = (byte) 0x75;
		expected[43] = (byte) 0xE6;
		expected[44] = (byte) 0x84;
		expected[45] = (byte) 0x8A;
		expected[46] = (byte) 0x26;
		expected[47] = (byte) 0x37;
		expected[48] = (byte) 0xEE;
		expected[49] = (byte) 0x58;
		expected[50] = (byte) 0x62;
		expected[51] = (byte) 0x8E;
		expected[52] = (byte) 0x5E;
		expected[53] = (byte) 0xD3;
		expected[54] = (byte) 0xA5;
		expected[55] = (byte) 0xDD;
		expected[56] = (byte) 0x37;
		expected[57] = (byte) 0x9E;
		expected[58] = (byte) 0x20;
		expected[59] = (byte) 0x12;
		expected[60] = (byte) 0x14;
		expected[61] = (byte) 0xEE;
		expected[62] = (byte) 0xFB;
		expected[63] = (byte) 0xE1;
		expected[64] = (byte) 0xF0;
		expected[65] = (byte) 0x3D;
		expected[66] = (byte) 0xC4;
		expected[67] = (byte) 0x79;
		expected[68] = (byte) 0xD7;
		expected[69] = (byte) 0xD4;
		expected[70] = (byte) 0x20;
		expected[71] = (byte) 0x66;
		expected[72] = (byte) 0x14;
		expected[73] = (byte) 0x5D;
		expected[74] = (byte) 0xA0;
		expected[75] = (byte) 0x65;
		expected[76] = (byte) 0xE3;
		expected[77] = (byte) 0x82;
		expected[78] = (byte) 0x00;
		expected[79] = (byte) 0xE7;

		// The reuse check comes last, after the ciphertext already matched.
		doFinal(cipher, plaintext, expected);
		try {
		    doFinal(cipher, plaintext, expected);
		    Assert.fail("Expected IllegalStateException due to GCM IV/key reuse, but no exception was thrown.");
		} catch (IllegalStateException e) {
		}
	}

	/**
	 * Builds a Cipher with a 128-bit GCM tag in encrypt or decrypt mode, and feeds the AAD when
	 * one is given. The returned Cipher is ready for a single doFinal of the data.
	 */
	private Cipher init(String transformation, String keyAlgo, byte[] ivBytes, byte[] aadBytes, byte[] keyBytes,
			boolean encrypt)
			throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
			InvalidAlgorithmParameterException {
		// getInstance picks a provider that supports the transformation. Unsupported names throw
		// the checked exceptions declared above.
		Cipher cipher = Cipher.getInstance(transformation);
		// The key length, 16 or 32 bytes in this class, chooses between AES-128 and AES-256.
		Key key = new SecretKeySpec(keyBytes, keyAlgo);
		// TAG_BIT_LEN is in bits, so the tag is 128 / 8 = 16 bytes long.
		GCMParameterSpec spec = new GCMParameterSpec(TAG_BIT_LEN, ivBytes);

		if (encrypt) {
			cipher.init(Cipher.ENCRYPT_MODE, key, spec);
		} else {
			cipher.init(Cipher.DECRYPT_MODE, key, spec);
		}

		// AAD has to be supplied after init and before any data, which is why it is added here,
		// before the caller calls doFinal.
		if (aadBytes != null) {
			cipher.updateAAD(aadBytes);
		}
		return cipher;
	}

	/**
	 * Encrypts in one call and checks only the ciphertext part. The tag is cut off and not
	 * compared.
	 */
	private void doFinal(Cipher cipher, byte[] plaintext, byte[] expected)
			throws IllegalBlockSizeException, BadPaddingException {
		byte[] ciphertextAndTag = cipher.doFinal(plaintext);
		// For 16 bytes of plaintext, the output is 32 bytes and the range 0 to 16 keeps the
		// ciphertext. For 80 bytes, the output is 96 bytes and the range is 0 to 80.
		byte[] ciphertext = Arrays.copyOfRange(ciphertextAndTag, 0, ciphertextAndTag.length - TAG_BIT_LEN / 8);

		Assert.assertArrayEquals(expected, ciphertext);
	}

	/**
	 * A thread that runs one cipher case in two phases, with a barrier between them: init first,
	 * then a wait for ParrelTestLock's flag, then doFinal. It uses the enclosing test's lock, flag
	 * and exception field.
	 */
	private abstract class CipherThread extends Thread {

		/**
		 * Volatile because the test thread polls it without holding a lock.
		 */
		private volatile boolean initProcessed;

		@Override
		public void run() {
			try {
				Cipher cipher = init();
				// Set before waiting, so the test thread can count this worker as ready while the
				// worker blocks.
				initProcessed = true;
				synchronized (ParrelTestLock) {
					// The loop rechecks the flag after every wakeup. This covers spurious wakeups,
					// and it skips wait entirely if the flag was set before this block was
					// entered.
					while (!AllParallelInitProcessed) {
						ParrelTestLock.wait();
					}
				}
				// Runs outside the synchronized block, so the workers encrypt concurrently instead
				// of one at a time.
				doFinal(cipher);
			}
			catch (Exception e) {
				// Mark as processed so the main thread does not keep waiting
				initProcessed = true;
				// Unsynchronized write. The test thread reads it only after join.
				ParallelTestException = e;
			}
			catch (AssertionError e) {
				// Mark as processed so the main thread does not keep waiting
				initProcessed = true;
				// AssertionError is an Error, not an Exception, so it needs its own catch. It is
				// wrapped to fit the field type and to be rethrown by the test.
				ParallelTestException = new Exception(e);
			}
		}

		/**
		 * Read by the test thread's polling loop.
		 */
		public boolean initProcessed() {
			return initProcessed;
		}

		/**
		 * Must return a Cipher ready for encryption. It runs on the worker thread before the
		 * barrier.
		 */
		public abstract Cipher init() throws Exception;

		/**
		 * Runs on the worker thread after every worker has passed init. Exceptions and assertion
		 * failures are stored for the test thread.
		 */
		public abstract void doFinal(Cipher cipher) throws Exception;

	}

	/**
	 * Tag length in bits, used both to build the GCM parameters and, divided by 8, to strip the
	 * 16-byte tag from the output.
	 */
	private final static int TAG_BIT_LEN = 128;
}

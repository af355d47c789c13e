/*
 * Runs JUnit checks of AES ciphers through the JCE `Cipher` API: CBC without padding against fixed
 * key, IV and expected-output tables, CBC round trips with a provider-chosen IV, a multi-part run
 * of a configurable transformation, and GCM encryption and decryption with and without AAD. Most
 * CBC tests follow the same two steps: an init helper builds a ready cipher, then a doFinal helper
 * encrypts and compares. The parallel test runs the four fixed-vector pairs on separate threads.
 * Those threads share a lock, a gate flag and an exception slot with the test thread. The
 * configurable and GCM inputs are read once from `Configuration` into static fields when the class
 * loads.
 */
package com.bravetor.security.test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.bravetor.security.test.util.Configuration;
import com.bravetor.security.test.util.HexFormat;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/**
 * JUnit 4 creates a new instance for each test method, so the three instance fields below carry
 * state only within one run of testParallelCipherEncryption.
 */
public class AESCipherTest {

	/**
	 * Monitor that the worker threads wait on and that the test thread notifies. It is null until
	 * testParallelCipherEncryption assigns it.
	 */
	private Object ParrelTestLock;
	/**
	 * Written by a worker thread when its init or doFinal fails, and rethrown by the test thread
	 * after every worker has been joined.
	 */
	private Exception ParallelTestException;
	/**
	 * Gate that releases the workers into doFinal. It is only read and written while holding
	 * ParrelTestLock, so it needs no volatile.
	 */
	private boolean AllParallelInitProcessed;

	/**
	 * Each fixed-vector test builds an encrypting cipher, then checks that two consecutive doFinal
	 * calls on it give the same expected bytes.
	 */
	@Test
	public void testAES128_16bytes() throws Exception {
		// step 1 init
		Cipher cipher = initAES128_16bytes();
		// step 2 doFinal
		doFinalAES128_16bytes(cipher);
	}

	@Test
	public void testAES128_80bytes() throws Exception {
		// step 1 init
		Cipher cipher = initAES128_80bytes();
		// step 2 doFinal
		doFinalAES128_80bytes(cipher);
	}

	@Test
	public void testAES256_16bytes() throws Exception {
		// step 1 init
		Cipher cipher = initAES256_16bytes();
		// step 2 doFinal
		doFinalAES256_16bytes(cipher);
	}

	@Test
	public void testAES256_80bytes() throws Exception {
		// step 1 init
		Cipher cipher = initAES256_80bytes();
		// step 2 doFinal
		doFinalAES256_80bytes(cipher);
	}

	/**
	 * With no IV supplied, the provider picks one, so the ciphertext is not fixed. These tests
	 * therefore only check that decrypting with the same key and the reported IV gives back the
	 * plaintext.
	 */
	@Test
	public void testAES128_16bytes_no_IV() throws Exception {
		// step 1 init
		// step 2 doFinal
		byte key[] = { 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F };
		Cipher cipher = init("AES/CBC/NoPadding", "AES", key);
		// getIV is read after the encrypting cipher's init, which is when the provider has fixed
		// the IV. The decrypting cipher must use that same IV or the round trip gives different
		// bytes.
		Cipher decipher = init("AES/CBC/NoPadding", "AES", cipher.getIV(), key, false);
		doFinalAES128_16bytes_no_IV(cipher, decipher);
	}

	@Test
	public void testAES128_80bytes_no_IV() throws Exception {
		// step 1 init
		// step 2 doFinal
		byte key[] = { 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F };
		Cipher cipher = init("AES/CBC/NoPadding", "AES", key);
		Cipher decipher = init("AES/CBC/NoPadding", "AES", cipher.getIV(), key, false);
		doFinalAES128_80bytes_no_IV(cipher, decipher);
	}

	@Test
	public void testAES256_16bytes_no_IV() throws Exception {
		// step 1 init
		// step 2 doFinal
		byte key[] = { 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F,
				0x10, 0x11, 0x12, 0x13, 0x14, 0x15, 0x16, 0x17, 0x18, 0x19, 0x1A, 0x1B, 0x1C, 0x1D, 0x1E, 0x1F };
		Cipher cipher = init("AES/CBC/NoPadding", "AES", key);
		Cipher decipher = init("AES/CBC/NoPadding", "AES", cipher.getIV(), key, false);
		doFinalAES256_16bytes_no_IV(cipher, decipher);
	}

	@Test
	public void testAES256_80bytes_no_IV() throws Exception {
		// step 1 init
		// step 2 doFinal
		byte key[] = { 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F,
				0x10, 0x11, 0x12, 0x13, 0x14, 0x15, 0x16, 0x17, 0x18, 0x19, 0x1A, 0x1B, 0x1C, 0x1D, 0x1E, 0x1F };
		Cipher cipher = init("AES/CBC/NoPadding", "AES", key);
		Cipher decipher = init("AES/CBC/NoPadding", "AES", cipher.getIV(), key, false);
		doFinalAES256_80bytes_no_IV(cipher, decipher);
	}

	/**
	 * Runs the four fixed-vector cases on four threads. Every thread finishes init before any
	 * thread is allowed into doFinal, and any failure is surfaced on the test thread.
	 */
	@Test
	public void testParallelCipherEncryption() throws Exception {

		// Must be assigned before the threads start, because each run() synchronizes on this field
		// right after its init.
		ParrelTestLock = new Object();

		CipherThread t1 = new CipherThread() {
			@Override
			public Cipher init() throws Exception {
				return initAES128_16bytes();
			}

			@Override
			public void doFinal(Cipher cipher) throws Exception {
				doFinalAES128_16bytes(cipher);
			}
		};

		CipherThread t2 = new CipherThread() {
			@Override
			public Cipher init() throws Exception {
				return initAES128_80bytes();
			}

			@Override
			public void doFinal(Cipher cipher) throws Exception {
				doFinalAES128_80bytes(cipher);
			}
		};

		CipherThread t3 = new CipherThread() {
			@Override
			public Cipher init() throws Exception {
				return initAES256_16bytes();
			}

			@Override
			public void doFinal(Cipher cipher) throws Exception {
				doFinalAES256_16bytes(cipher);
			}
		};

		CipherThread t4 = new CipherThread() {
			@Override
			public Cipher init() throws Exception {
				return initAES256_80bytes();
			}

			@Override
			public void doFinal(Cipher cipher) throws Exception {
				doFinalAES256_80bytes(cipher);
			}
		};

		// Each thread calls its init and sets its own flag, then blocks on ParrelTestLock until
		// the gate opens.
		t1.start();
		t2.start();
		t3.start();
		t4.start();

		// Polls once a second until all four threads report their init. A thread whose init throws
		// still sets its flag, so this loop cannot wait forever on a failed init.
		while (!t1.initProcessed() || !t2.initProcessed() || !t3.initProcessed() || !t4.initProcessed()) {
			Thread.sleep(1000);
		}

		// The flag is set and notifyAll is called under the lock. A thread that reaches its wait
		// loop after this point sees the flag already true and does not wait, so no wakeup is
		// lost.
		synchronized (ParrelTestLock) {
			AllParallelInitProcessed = true;
			ParrelTestLock.notifyAll();
		}

		// join orders each worker's writes before the reads that follow. The exception check
		// therefore sees whatever a failing thread stored.
		t1.join();
		t2.join();
		t3.join();
		t4.join();
		// If more than one thread failed, only the last value stored is rethrown.
		if (ParallelTestException != null) {
			throw ParallelTestException;
		}

	}

	/**
	 * Checks that output continues across update and doFinal calls, and that the cipher resets
	 * after doFinal. With a stream transformation such as the CTR one passed here, each 16-byte
	 * update returns one block, so the calls yield blocks one, two and three. After doFinal the
	 * cipher is back at its init state, so the fourth call repeats the first output.
	 */
	@Test
	public void testMultiPartCipherAndResetOnDoFinalNoPadding() throws GeneralSecurityException {
		Cipher c1 = Cipher.getInstance(CIPHER_TRANSFORMATION_PROP);
		// If the IV property is empty, IV is null and init gets null parameters, which leaves any
		// IV to the provider.
		AlgorithmParameterSpec params = (IV == null) ? null : new IvParameterSpec(IV);
		c1.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(SECRET_KEY, SECRET_KEY_ALGORITHM), params);

		byte[] e11 = c1.update(PLAINTEXT);
		byte[] e12 = c1.update(PLAINTEXT);
		// doFinal carries on from the two updates, so this is the third output, not the first. It
		// then resets the cipher to the state set by init.
		byte[] e21 = c1.doFinal(PLAINTEXT);
		// Because of that reset, this output is compared with CIPHERTEXT_ONE_PROP rather than a
		// fourth value.
		byte[] e22 = c1.doFinal(PLAINTEXT);

		assertEquals(CIPHERTEXT_ONE_PROP, HexFormat.formatHex(e11));
		assertEquals(CIPHERTEXT_TWO_PROP, HexFormat.formatHex(e12));
		assertEquals(CIPHERTEXT_THREE_PROP, HexFormat.formatHex(e21));
		assertEquals(CIPHERTEXT_ONE_PROP, HexFormat.formatHex(e22));
	}

	/**
	 * For each configured transformation i and each of its key sizes j, encrypts the plaintext and
	 * compares the hex of ciphertext plus tag with the table entry at [i][j].
	 */
	@Test
	public void testAuthenticatedCipherEncrypt() throws GeneralSecurityException {
		int n = AUTHENTICATED_CIPHER_TRANSFORMATIONS.length;

		for (int i = 0; i < n; i++) {
			String transformation = AUTHENTICATED_CIPHER_TRANSFORMATIONS[i];
			byte[] plaintext = AUTHENTICATED_CIPHER_PLAIN_TEXT[i];
			byte[] nonce = AUTHENTICATED_CIPHER_NONCE[i];

			// The loop bound comes from the key-size list, which was sized in step with
			// AUTHENTICATED_CIPHER_RAW_KEYS and both hex tables.
			for (int j = 0; j < AUTHENTICATED_CIPHER_KEY_SIZES[i].length; j++) {
				SecretKey key = new SecretKeySpec(AUTHENTICATED_CIPHER_RAW_KEYS[i][j], SECRET_KEY_ALGORITHM);

				Cipher cipher = Cipher.getInstance(transformation);
				// 128 is the tag length in bits. doFinal appends a 16-byte tag, so the default
				// 16-byte plaintext yields 32 bytes, which is 64 hex digits.
				cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, nonce));
				byte[] ciphertextAndTag = cipher.doFinal(plaintext);

				assertEquals(AUTHENTICATED_CIPHER_CIPHER_TEXT_AND_TAG_HEX[i][j], HexFormat.formatHex(ciphertextAndTag));
			}
		}
	}

	/**
	 * Same loop as testAuthenticatedCipherEncrypt, but the AAD is fed in first and the output is
	 * compared with the with-AAD table.
	 */
	@Test
	public void testAuthenticatedCipherEncryptWithAad() throws GeneralSecurityException {
		int n = AUTHENTICATED_CIPHER_TRANSFORMATIONS.length;

		for (int i = 0; i < n; i++) {
			String transformation = AUTHENTICATED_CIPHER_TRANSFORMATIONS[i];
			byte[] plaintext = AUTHENTICATED_CIPHER_PLAIN_TEXT[i];
			byte[] nonce = AUTHENTICATED_CIPHER_NONCE[i];
			byte[] aad = AUTHENTICATED_CIPHER_AAD[i];

			for (int j = 0; j < AUTHENTICATED_CIPHER_KEY_SIZES[i].length; j++) {
				SecretKey key = new SecretKeySpec(AUTHENTICATED_CIPHER_RAW_KEYS[i][j], SECRET_KEY_ALGORITHM);

				Cipher cipher = Cipher.getInstance(transformation);
				cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, nonce));
				// The JCE requires AAD before any update or doFinal of data on this cipher;
				// supplying it afterwards throws IllegalStateException.
				cipher.updateAAD(aad);
				byte[] ciphertextAndTag = cipher.doFinal(plaintext);

				assertEquals(AUTHENTICATED_CIPHER_WITH_AAD_CIPHER_TEXT_AND_TAG_HEX[i][j],
						HexFormat.formatHex(ciphertextAndTag));
			}
		}
	}

	/**
	 * Reverses testAuthenticatedCipherEncrypt. Each hex entry is parsed back to bytes and
	 * decrypted, and the result must equal the configured plaintext.
	 */
	@Test
	public void testAuthenticatedCipherDecrypt() throws GeneralSecurityException {
		int n = AUTHENTICATED_CIPHER_TRANSFORMATIONS.length;

		for (int i = 0; i < n; i++) {
			String transformation = AUTHENTICATED_CIPHER_TRANSFORMATIONS[i];
			byte[] expectedPlaintext = AUTHENTICATED_CIPHER_PLAIN_TEXT[i];
			byte[] nonce = AUTHENTICATED_CIPHER_NONCE[i];

			for (int j = 0; j < AUTHENTICATED_CIPHER_KEY_SIZES[i].length; j++) {
				SecretKey key = new SecretKeySpec(AUTHENTICATED_CIPHER_RAW_KEYS[i][j], SECRET_KEY_ALGORITHM);

				Cipher cipher = Cipher.getInstance(transformation);
				cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, nonce));
				// In decrypt mode, doFinal checks the trailing 16-byte tag first. On a mismatch it
				// throws AEADBadTagException and returns no plaintext.
				byte[] plaintext = cipher.doFinal(HexFormat.parseHex(AUTHENTICATED_CIPHER_CIPHER_TEXT_AND_TAG_HEX[i][j]));

				assertArrayEquals(expectedPlaintext, plaintext);
			}
		}
	}

	/**
	 * Decryption with AAD. The AAD given here must match the AAD used to produce the with-AAD
	 * entry, or the tag check in doFinal fails.
	 */
	@Test
	public void testAuthenticatedCipherDecryptWithAad() throws GeneralSecurityException {
		int n = AUTHENTICATED_CIPHER_TRANSFORMATIONS.length;

		for (int i = 0; i < n; i++) {
			String transformation = AUTHENTICATED_CIPHER_TRANSFORMATIONS[i];
			byte[] expectedPlaintext = AUTHENTICATED_CIPHER_PLAIN_TEXT[i];
			byte[] nonce = AUTHENTICATED_CIPHER_NONCE[i];
			byte[] aad = AUTHENTICATED_CIPHER_AAD[i];

			for (int j = 0; j < AUTHENTICATED_CIPHER_KEY_SIZES[i].length; j++) {
				SecretKey key = new SecretKeySpec(AUTHENTICATED_CIPHER_RAW_KEYS[i][j], SECRET_KEY_ALGORITHM);

				Cipher cipher = Cipher.getInstance(transformation);
				cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, nonce));
				cipher.updateAAD(aad);
				// Parses the with-AAD table entry, not the plain one, so the tag checked matches
				// the AAD given above.
				byte[] plaintext = cipher.doFinal(HexFormat.parseHex(AUTHENTICATED_CIPHER_WITH_AAD_CIPHER_TEXT_AND_TAG_HEX[i][j]));

				assertArrayEquals(expectedPlaintext, plaintext);
			}
		}
	}

	/**
	 * Each initAES helper pairs with the doFinalAES helper of the same name, whose expected bytes
	 * assume exactly this key and IV.
	 */
	private Cipher initAES128_16bytes() throws Exception {
		// step 1 init
		byte iv[] = { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
		byte key[] = { 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F };
		return init("AES/CBC/NoPadding", "AES", iv, key, true);
	}

	private void doFinalAES128_16bytes(Cipher cipher) throws Exception {
		// step 2 doFinal
		byte plaintext[] = { 0x00, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77, (byte) 0x88, (byte) 0x99, (byte) 0xAA,
				(byte) 0xBB, (byte) 0xCC, (byte) 0xDD, (byte) 0xEE, (byte) 0xFF };
		byte expected[] = { 0x69, (byte) 0xC4, (byte) 0xE0, (byte) 0xD8, 0x6A, 0x7B, 0x04, 0x30, (byte) 0xD8, (byte) 0xCD, (byte) 0xB7, (byte) 0x80, 0x70, (byte) 0xB4, (byte) 0xC5, 0x5A };
		// The second identical call works only because doFinal resets the cipher to its init state
		// with the same IV. Without that reset, CBC would chain from the last ciphertext block and
		// the result would differ.
		doFinal(cipher, plaintext, expected);
		doFinal(cipher, plaintext, expected);

	}

	private Cipher initAES128_80bytes() throws Exception {
		// step 1 init
		byte iv[] = { 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F };
		byte key[] = { 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F };
		return init("AES/CBC/NoPadding", "AES", iv, key, true);
	}

	/**
	 * 80 bytes is five 16-byte blocks. NoPadding in CBC accepts only whole blocks, so any length
	 * that is not a multiple of 16 makes doFinal throw IllegalBlockSizeException.
	 */
	private void doFinalAES128_80bytes(Cipher cipher) throws Exception {
		// step 2 doFinal
		byte plaintext[] = { 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E,
				0x0F, 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F,
				0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F, 0x00,
				0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F, 0x00, 0x01,
				0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F };
		byte expected[] = { (byte) 0xC6, (byte) 0xA1, 0x3B, 0x37, (byte) 0x87, (byte) 0x8F, 0x5B, (byte) 0x82, 0x6F,
				0x4F, (byte) 0x81, 0x62, (byte) 0xA1, (byte) 0xC8, (byte) 0xD8, 0x79, (byte) 0xB5, (byte) 0x8A, 0x10,
				0x64, (byte) 0xD8, (byte) 0xAC, (byte) 0xA9, (byte) 0x9B, (byte) 0xD9, (byte) 0xB0, 0x40, 0x5B,
				(byte) 0x85, 0x45, (byte) 0xF5, (byte) 0xBB, (byte) 0xE3, (byte) 0xE6, (byte) 0x82, 0x58, (byte) 0x92,
				0x5A, (byte) 0x82, 0x0D, (byte) 0xB7, (byte) 0x9D, (byte) 0xD8, (byte) 0xB6, 0x53, 0x22, 0x77, (byte) 0xA3,
				0x39, (byte) 0xD3, (byte) 0xD4, (byte) 0xC6, 0x77, 0x1D, 0x16, (byte) 0xC3, (byte) 0xF6, 0x0E, (byte) 0x8D,
				(byte) 0xA0, (byte) 0xD9, 0x6A, 0x6C, (byte) 0xB7, 0x17, 0x1F, 0x68, (byte) 0x88, (byte) 0x81, 0x2D,
				0x7A, (byte) 0x9E, (byte) 0xD4, (byte) 0xD1, (byte) 0xEE, 0x39, 0x1D, 0x1B, (byte) 0xF0, (byte) 0x8F };
		doFinal(cipher, plaintext, expected);
		doFinal(cipher, plaintext, expected);
	}

	private Cipher initAES256_16bytes() throws Exception {
		// step 1 init
		byte iv[] = { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
		byte key[] = { 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F,
				0x10, 0x11, 0x12, 0x13, 0x14, 0x15, 0x16, 0x17, 0x18, 0x19, 0x1A, 0x1B, 0x1C, 0x1D, 0x1E, 0x1F };
		return init("AES/CBC/NoPadding", "AES", iv, key, true);
	}

	private void doFinalAES256_16bytes(Cipher cipher) throws Exception {
		// step 2 doFinal
		byte plaintext[] = { 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F };
		byte expected[] = { 0x5A, 0x6E, 0x04, 0x57, 0x08, (byte) 0xFB, 0x71, (byte) 0x96, (byte) 0xF0, 0x2E, 0x55, 0x3D, 0x02, (byte) 0xC3, (byte) 0xA6, (byte) 0x92 };
		doFinal(cipher, plaintext, expected);
		doFinal(cipher, plaintext, expected);
	}

	private Cipher initAES256_80bytes() throws Exception {
		// step 1 init
		byte iv[] = { 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F };
		byte key[] = { 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F,
				0x10, 0x11, 0x12, 0x13, 0x14, 0x15, 0x16, 0x17, 0x18, 0x19, 0x1A, 0x1B, 0x1C, 0x1D, 0x1E, 0x1F };
		return init("AES/CBC/NoPadding", "AES", iv, key, true);
	}

	private void doFinalAES256_80bytes(Cipher cipher) throws Exception {
		// step 2 doFinal
		byte plaintext[] = { 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E,
				0x0F, 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F,
				0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F, 0x00,
				0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F, 0x00, 0x01,
				0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F };
		byte expected[] = { (byte) 0xF2, (byte) 0x90, 0x00, (byte) 0xB6, 0x2A, 0x49, (byte) 0x9F, (byte) 0xD0, (byte) 0xA9, (byte) 0xF3,
				(byte) 0x9A, 0x6A, (byte) 0xDD, 0x2E, 0x77, (byte) 0x80, (byte) 0x9A, (byte) 0xE5, (byte) 0x93, (byte) 0x8F, (byte) 0xD5,
				0x5A, (byte) 0xC6, 0x26, (byte) 0xF8, 0x50, (byte) 0x86, 0x3E, (byte) 0xA3, 0x70, (byte) 0x99, (byte) 0xD4, (byte) 0xF5, (byte) 0xB8,
				0x27, (byte) 0xC9, 0x2F, 0x4E, 0x43, (byte) 0xE4, 0x36, (byte) 0xFF, 0x4F, 0x64, 0x0F, 0x3C, (byte) 0xC0, 0x5D, (byte) 0xBB, 0x13,
				0x75, 0x48, (byte) 0xF5, 0x03, (byte) 0x86, (byte) 0xF4, (byte) 0xCB, (byte) 0xE7, (byte) 0xE5, (byte) 0x87, (byte) 0x9C, 0x0D,
				0x67, (byte) 0xA9, 0x0F, 0x2E, 0x30, 0x5D, (byte) 0x80, (byte) 0x86, (byte) 0x91, (byte) 0x92, (byte) 0xC7, 0x78, 0x31, (byte) 0xF3,
				(byte) 0x8A, 0x35, 0x59, 0x4F };

		doFinal(cipher, plaintext, expected);
		doFinal(cipher, plaintext, expected);
	}

	/**
	 * The no-IV helpers only supply plaintext; the ciphers arrive already set up by the test
	 * method.
	 */
	private void doFinalAES128_16bytes_no_IV(Cipher cipher, Cipher decipher) throws Exception {
		byte plaintext[] = { 0x00, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77, (byte) 0x88, (byte) 0x99, (byte) 0xAA,
				(byte) 0xBB, (byte) 0xCC, (byte) 0xDD, (byte) 0xEE, (byte) 0xFF };

		doFinal(cipher, decipher, plaintext);
	}

	private void doFinalAES128_80bytes_no_IV(Cipher cipher, Cipher decipher) throws Exception {
		byte plaintext[] = { 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E,
				0x0F, 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F,
				0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F, 0x00,
				0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F, 0x00, 0x01,
				0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F };

		doFinal(cipher, decipher, plaintext);
	}

	private void doFinalAES256_16bytes_no_IV(Cipher cipher, Cipher decipher) throws Exception {
		byte plaintext[] = { 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F };
		doFinal(cipher, decipher, plaintext);
	}

	private void doFinalAES256_80bytes_no_IV(Cipher cipher, Cipher decipher) throws Exception {
		byte plaintext[] = { 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E,
				0x0F, 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F,
				0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F, 0x00,
				0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F, 0x00, 0x01,
				0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F };
		doFinal(cipher, decipher, plaintext);
	}

	/**
	 * Builds and initializes a cipher with an explicit IV. The flag chooses between encrypt and
	 * decrypt mode. The key length sets the AES variant: 16 bytes for AES-128 and 32 bytes for
	 * AES-256.
	 */
	private Cipher init(String transformation, String keyAlgo, byte iv[], byte key[], boolean encrypt)
			throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException {
		// step 1 init
		Cipher cipher = Cipher.getInstance(transformation);
		Key k = new SecretKeySpec(key, keyAlgo);
		IvParameterSpec ivParam = new IvParameterSpec(iv);
		if (encrypt) {
			cipher.init(Cipher.ENCRYPT_MODE, k, ivParam);
		} else {
			cipher.init(Cipher.DECRYPT_MODE, k, ivParam);
		}
		return cipher;
	}

	/**
	 * Passes no IV, so this overload only encrypts; CBC decryption cannot start without the IV
	 * used for encryption.
	 */
	private Cipher init(String transformation, String keyAlgo, byte key[])
			throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException {
		// step 1 init, the provider chooses the IV
		Cipher cipher = Cipher.getInstance(transformation);
		Key k = new SecretKeySpec(key, keyAlgo);
		cipher.init(Cipher.ENCRYPT_MODE, k);
		return cipher;
	}

	/**
	 * Both helpers named doFinal finish the cipher in one call, which also resets it for a later
	 * call.
	 */
	private void doFinal(Cipher cipher, byte[] plaintext, byte[] expected) throws IllegalBlockSizeException, BadPaddingException {
		// step 2 doFinal
		byte actual[] = cipher.doFinal(plaintext);
		assertArrayEquals(expected, actual);
	}

	/**
	 * Round trip with no fixed ciphertext. It passes if decrypting the encrypted bytes returns the
	 * plaintext, whatever IV the provider chose.
	 */
	private void doFinal(Cipher cipher, Cipher decipher, byte[] plaintext) throws IllegalBlockSizeException, BadPaddingException {
		byte ciphertext[] = cipher.doFinal(plaintext);
		byte actual[] = decipher.doFinal(ciphertext);
		assertArrayEquals(plaintext, actual);
	}

	/**
	 * Each value comes from Configuration for its key. The transformation must accept SECRET_KEY
	 * and IV, and the three expected hex strings only hold for this transformation, key, IV and
	 * plaintext together.
	 */
	private static final String CIPHER_TRANSFORMATION_PROP = Configuration.getString("cipher.transformation", "AES/CTR/NoPadding");

	private static final String SECRET_KEY_PROP = Configuration.getString("cipher.key",
			"ACD1DDB17E69A9A7C8158C38068DDBD621425E83AB2AE8A061713F994AB676DA");

	private static final String IV_PROP = Configuration.getString("cipher.iv", "lCq77sYlhcLXGobTC6mqmg==");

	private static final String PLAINTEXT_PROP = Configuration.getString("cipher.plaintext", "0102030405060708090A0B0C0D0E0F10");

	private static final String CIPHERTEXT_ONE_PROP = Configuration.getString("cipher.ciphertext.onepass",
			"DEE3778CB54C83495C0FF5745067D99E");

	private static final String CIPHERTEXT_TWO_PROP = Configuration.getString("cipher.ciphertext.twopass",
			"346C62B683745806F68E20775F7C3FD8");

	private static final String CIPHERTEXT_THREE_PROP = Configuration.getString("cipher.ciphertext.threepass",
			"58EA9CB3CDDCC4471A56F3069FCF5910");

	/**
	 * Key algorithm for every SecretKeySpec built from the configured raw keys.
	 */
	private static final String SECRET_KEY_ALGORITHM = "AES";

	private static final byte[] SECRET_KEY = HexFormat.parseHex(SECRET_KEY_PROP);

	private static final byte[] IV = IV_PROP.isEmpty() ? null : Base64.getDecoder().decode(IV_PROP);

	private static final byte[] PLAINTEXT = HexFormat.parseHex(PLAINTEXT_PROP);

	/**
	 * The length of this array, n, sizes the first dimension of every AUTHENTICATED_CIPHER array
	 * below.
	 */
	private static final String[] AUTHENTICATED_CIPHER_TRANSFORMATIONS = Configuration.getStrings("cipher.auth.transformations",
			"AES/GCM/NoPadding");

	/**
	 * The single-level arrays are indexed by transformation position i.
	 */
	private static final byte[][] AUTHENTICATED_CIPHER_PLAIN_TEXT;

	private static final byte[][] AUTHENTICATED_CIPHER_NONCE;

	private static final byte[][] AUTHENTICATED_CIPHER_AAD;

	private static final int[][] AUTHENTICATED_CIPHER_KEY_SIZES;

	/**
	 * Indexed by [i][j]: transformation position, then position within that transformation's
	 * key-size list.
	 */
	private static final byte[][][] AUTHENTICATED_CIPHER_RAW_KEYS;

	private static final String[][] AUTHENTICATED_CIPHER_CIPHER_TEXT_AND_TAG_HEX;

	private static final String[][] AUTHENTICATED_CIPHER_WITH_AAD_CIPHER_TEXT_AND_TAG_HEX;

	static {
		// Fills the GCM tables into locals and assigns the final fields only once all checks have
		// passed. A bad entry throws from here, which fails class initialization.
		int n = AUTHENTICATED_CIPHER_TRANSFORMATIONS.length;

		byte[][] plaintexts = new byte[n][];
		byte[][] nonces = new byte[n][];
		byte[][] aad = new byte[n][];
		int[][] keySizes = new int[n][];
		byte[][][] rawKeys = new byte[n][][];
		String[][] cipherTextAndTagHex = new String[n][];
		String[][] cipherTextAndTagWithAadHex = new String[n][];

		for (int i = 0; i < n; i++) {
			// Per-transformation keys are numbered by position, for example
			// "cipher.auth.0.plaintext" for the first transformation.
			String prefix = "cipher.auth." + i;

			plaintexts[i] = Configuration.getHex(prefix + ".plaintext", "000102030405060708090a0b0c0d0e0f");
			nonces[i] = Configuration.getHex(prefix + ".nonce", "0123456789abcdef01234567");
			aad[i] = HexFormat.parseHex(Configuration.getString(prefix + ".aad", "0123456789abcdef0123456789abcdef"));
			// A list of key sizes in bits. Its length sets how many keys and expected strings are
			// read for this transformation.
			keySizes[i] = Configuration.getInts(prefix + ".keySizes", "128");

			int numKeys = keySizes[i].length;

			rawKeys[i] = new byte[numKeys][];
			cipherTextAndTagHex[i] = new String[numKeys];
			cipherTextAndTagWithAadHex[i] = new String[numKeys];

			for (int j = 0; j < numKeys; j++) {
				int keySize = keySizes[i][j];

				// The key is looked up by its size, for example "cipher.auth.0.key.128".
				rawKeys[i][j] = Configuration.getHex(prefix + ".key." + keySize, "0123456789abcdef0123456789abcdef");
				// Rejects a key whose byte length does not match its size. A 16-byte key listed as
				// 128 passes because 16 × 8 = 128. The same 16 bytes listed under 256 throws,
				// since 128 ≠ 256.
				if (rawKeys[i][j].length * 8 != keySize) {
					throw new RuntimeException("Invalid configuraton '" + prefix + ".key." + keySize
							+ "', expected key size '" + keySize + "', got '" + rawKeys[i][j].length + "'");
				}
				// Expected outputs are keyed by the same size, so every table entry at [i][j]
				// refers to the same key.
				cipherTextAndTagHex[i][j] = Configuration.getString(prefix + ".cipherTextAndTag." + keySize,
						"20618A8318F7AA1F24B0D96D05F955CA6FB2C68A61463993CD485321D2ECBA6A");
				cipherTextAndTagWithAadHex[i][j] = Configuration.getString(
						prefix + ".cipherTextAndTag." + keySize + ".withAad",
						"20618A8318F7AA1F24B0D96D05F955CADB63D2AE8694AD96605FED754F5D296D");
			}
		}

		// Each static final field is assigned exactly once, here after the loop.
		AUTHENTICATED_CIPHER_KEY_SIZES = keySizes;
		AUTHENTICATED_CIPHER_RAW_KEYS = rawKeys;
		AUTHENTICATED_CIPHER_NONCE = nonces;
		AUTHENTICATED_CIPHER_PLAIN_TEXT = plaintexts;
		AUTHENTICATED_CIPHER_AAD = aad;
		AUTHENTICATED_CIPHER_CIPHER_TEXT_AND_TAG_HEX = cipherTextAndTagHex;
		AUTHENTICATED_CIPHER_WITH_AAD_CIPHER_TEXT_AND_TAG_HEX = cipherTextAndTagWithAadHex;

	}

	/**
	 * A non-static inner class, so run() reaches the outer instance's lock, gate flag and
	 * exception slot.
	 */
	private abstract class CipherThread extends Thread {
		/**
		 * volatile because the test thread polls this flag without holding any lock.
		 */
		private volatile boolean initProcessed;

		@Override
		public void run() {
			try {
				Cipher cipher = init();
				// Set before waiting, so the test thread sees this worker as ready while it blocks
				// below.
				initProcessed = true;

				synchronized (ParrelTestLock) {
					// The wait is in a loop on the flag, so a spurious wakeup goes back to
					// waiting. If the gate is already open, the worker does not wait at all.
					while (!AllParallelInitProcessed) {
						// wait releases ParrelTestLock while blocked, which lets the test thread
						// take it to open the gate.
						ParrelTestLock.wait();
					}
				}

				doFinal(cipher);

			} catch (Exception e) {
				// Set on failure too, so the polling loop in testParallelCipherEncryption still
				// ends.
				initProcessed = true;
				ParallelTestException = e;
			} catch (AssertionError e) {
				// A wrong doFinal result is an AssertionError, not an Exception.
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
		 * Returns an initialized cipher; called on the worker thread before the gate.
		 */
		public abstract Cipher init() throws Exception;

		/**
		 * Finishes and checks the cipher from init. It runs only after all four workers have been
		 * released.
		 */
		public abstract void doFinal(Cipher cipher) throws Exception;
	}

}

package com.bravetor.security.test;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Assert;
import org.junit.Test;

/**
 * The MacTest test class validates the well-known test vectors for the HmacMD5, HmacSHA1 and HmacSHA256
 * algorithms. A test will be considered as passed if digest matches the expected value
 * 
 */
public class MacTest {
	private static final String MD5_ALGORITHM = "HmacMD5";
	private static final String SHA1_ALGORITHM = "HmacSHA1";
	private static final String SHA256_ALGORITHM = "HmacSHA256";

	// >>> 20 bytes key and 8 bytes data vectors

	private static final String TEST_MESSAGE_8_BYTES_KEY_20_BYTES_DATA = "Hi There";

	// key is 20 bytes
	private static final String TEST_MESSAGE_8_BYTES_KEY_20_BYTES_KEY = "0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b";

	/**
	 * Expected MACs are hex: SHA-256 gives 32 bytes (64 digits), SHA-1 gives 20 bytes (40 digits),
	 * and MD5 gives 16 bytes (32 digits).
	 */
	private static final String TEST_MESSAGE_8_BYTES_KEY_20_BYTES_SHA256 = "b0344c61d8db38535ca8afceaf0bf12b881dc200c9833da726e9376c2e32cff7";
	private static final String TEST_MESSAGE_8_BYTES_KEY_20_BYTES_SHA1 = "b617318655057264e28bc0b6fb378c8ef146be00";
	private static final String TEST_MESSAGE_8_BYTES_KEY_20_BYTES_MD5 = "5ccec34ea9656392457fa1ac27f08fbc";

	// >>> 4 bytes key and 28 bytes data vectors

	private static final String TEST_MESSAGE_28_BYTES_KEY_4_BYTES_DATA = "what do ya want for nothing?";
	/**
	 * This 4-byte key is shorter than the block size, so HMAC zero-pads it to a full block.
	 */
	private static final String TEST_MESSAGE_28_BYTES_KEY_4_BYTES_KEY = "4a656665";

	private static final String TEST_MESSAGE_28_BYTES_KEY_4_BYTES_SHA256 = "5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843";
	private static final String TEST_MESSAGE_28_BYTES_KEY_4_BYTES_SHA1 = "effcdf6ae5eb2fa2d27416d5f184df9c259a7c79";
	private static final String TEST_MESSAGE_28_BYTES_KEY_4_BYTES_MD5 = "750c783e6ab0b503eaa86e310a5db738";

	// >>> 20 bytes key and 20 bytes data vectors

	private static final String TEST_MESSAGE_20_BYTES_KEY_20_BYTES_DATA = "Test With Truncation";

	// key is 20 bytes
	private static final String TEST_MESSAGE_20_BYTES_KEY_20_BYTES_KEY = "0c0c0c0c0c0c0c0c0c0c0c0c0c0c0c0c0c0c0c0c";

	/**
	 * These are full-length MACs, because testMac compares whole output arrays.
	 */
	private static final String TEST_MESSAGE_20_BYTES_KEY_20_BYTES_SHA256 = "a3b6167473100ee06e0c796c2955552bfa6f7c0a6a8aef8b93f860aab0cd20c5";
	private static final String TEST_MESSAGE_20_BYTES_KEY_20_BYTES_SHA1 = "4c1a03424b55e07fe7f27be1d58bb9324a9a5a04";
	private static final String TEST_MESSAGE_20_BYTES_KEY_20_BYTES_MD5 = "951726cea438b8e106e43b3d87a19c8e";

	// >>> 131 bytes key and 54 bytes data vectors

	private static final String TEST_MESSAGE_54_BYTES_KEY_131_BYTES_DATA = "Test Using Larger Than Block-Size Key - Hash Key First";

	// key is 131 bytes full of 0xaa
	private static final String TEST_MESSAGE_54_BYTES_KEY_131_BYTES_KEY = "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa";

	/**
	 * The 131-byte key is longer than the 64-byte block size of MD5, SHA-1 and SHA-256, so HMAC
	 * hashes the key first. These vectors cover that path.
	 */
	private static final String TEST_MESSAGE_54_BYTES_KEY_131_BYTES_SHA256 = "60e431591ee0b67f0d8a26aacbf5b77f8e0bc6213728c5140546040f0ee37f54";
	private static final String TEST_MESSAGE_54_BYTES_KEY_131_BYTES_SHA1 = "90d0dace1c1bdc957339307803160335bde6df2b";
	private static final String TEST_MESSAGE_54_BYTES_KEY_131_BYTES_MD5 = "bfecaf4efff90a3a668f3922fec3762d";

	// >>> 131 bytes key and 152 bytes data vectors

	private static final String TEST_MESSAGE_152_BYTES_KEY_131_BYTES_DATA = "This is a test using a larger than block-size key and a larger than block-size data. The key needs to be hashed before being used by the HMAC algorithm.";

	// key is 131 bytes full of 0xaa
	private static final String TEST_MESSAGE_152_BYTES_KEY_131_BYTES_KEY = "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa";

	private static final String TEST_MESSAGE_152_BYTES_KEY_131_BYTES_SHA256 = "9b09ffa71b942fcb27635fbcd5b0e944bfdc63644f0713938a7f51535c3a35e2";
	private static final String TEST_MESSAGE_152_BYTES_KEY_131_BYTES_SHA1 = "217e44bb08b6e06a2d6c30f3cb9f537f97c63356";
	private static final String TEST_MESSAGE_152_BYTES_KEY_131_BYTES_MD5 = "09b8ae7b15adbbb243aca3491b51512b";

	/**
	 * Each test method runs the same five key and data vectors against one algorithm.
	 */
	@Test
	public void testHmacSHA256() throws Exception {
		// test 20 bytes key + 8 bytes data
		testMac(SHA256_ALGORITHM, TEST_MESSAGE_8_BYTES_KEY_20_BYTES_KEY, TEST_MESSAGE_8_BYTES_KEY_20_BYTES_DATA,
				TEST_MESSAGE_8_BYTES_KEY_20_BYTES_SHA256);

		// test 4 bytes key + 28 bytes data
		testMac(SHA256_ALGORITHM, TEST_MESSAGE_28_BYTES_KEY_4_BYTES_KEY, TEST_MESSAGE_28_BYTES_KEY_4_BYTES_DATA,
				TEST_MESSAGE_28_BYTES_KEY_4_BYTES_SHA256);

		// test 20 bytes key + 20 bytes data
		testMac(SHA256_ALGORITHM, TEST_MESSAGE_20_BYTES_KEY_20_BYTES_KEY, TEST_MESSAGE_20_BYTES_KEY_20_BYTES_DATA,
				TEST_MESSAGE_20_BYTES_KEY_20_BYTES_SHA256);

		// test 131 bytes key + 54 bytes data
		testMac(SHA256_ALGORITHM, TEST_MESSAGE_54_BYTES_KEY_131_BYTES_KEY, TEST_MESSAGE_54_BYTES_KEY_131_BYTES_DATA,
				TEST_MESSAGE_54_BYTES_KEY_131_BYTES_SHA256);

		// test 131 bytes key + 152 bytes data
		testMac(SHA256_ALGORITHM, TEST_MESSAGE_152_BYTES_KEY_131_BYTES_KEY, TEST_MESSAGE_152_BYTES_KEY_131_BYTES_DATA,
				TEST_MESSAGE_152_BYTES_KEY_131_BYTES_SHA256);
	}

	@Test
	public void testHmacSHA1() throws Exception {
		// test 20 bytes key + 8 bytes data
		testMac(SHA1_ALGORITHM, TEST_MESSAGE_8_BYTES_KEY_20_BYTES_KEY, TEST_MESSAGE_8_BYTES_KEY_20_BYTES_DATA,
				TEST_MESSAGE_8_BYTES_KEY_20_BYTES_SHA1);

		// test 4 bytes key + 28 bytes data
		testMac(SHA1_ALGORITHM, TEST_MESSAGE_28_BYTES_KEY_4_BYTES_KEY, TEST_MESSAGE_28_BYTES_KEY_4_BYTES_DATA,
				TEST_MESSAGE_28_BYTES_KEY_4_BYTES_SHA1);

		// test 20 bytes key + 20 bytes data
		testMac(SHA1_ALGORITHM, TEST_MESSAGE_20_BYTES_KEY_20_BYTES_KEY, TEST_MESSAGE_20_BYTES_KEY_20_BYTES_DATA,
				TEST_MESSAGE_20_BYTES_KEY_20_BYTES_SHA1);

		// test 131 bytes key + 54 bytes data
		testMac(SHA1_ALGORITHM, TEST_MESSAGE_54_BYTES_KEY_131_BYTES_KEY, TEST_MESSAGE_54_BYTES_KEY_131_BYTES_DATA,
				TEST_MESSAGE_54_BYTES_KEY_131_BYTES_SHA1);

		// test 131 bytes key + 152 bytes data
		testMac(SHA1_ALGORITHM, TEST_MESSAGE_152_BYTES_KEY_131_BYTES_KEY, TEST_MESSAGE_152_BYTES_KEY_131_BYTES_DATA,
				TEST_MESSAGE_152_BYTES_KEY_131_BYTES_SHA1);
	}

	@Test
	public void testHmacMD5() throws Exception {
		// test 20 bytes key + 8 bytes data
		testMac(MD5_ALGORITHM, TEST_MESSAGE_8_BYTES_KEY_20_BYTES_KEY, TEST_MESSAGE_8_BYTES_KEY_20_BYTES_DATA,
				TEST_MESSAGE_8_BYTES_KEY_20_BYTES_MD5);

		// test 4 bytes key + 28 bytes data
		testMac(MD5_ALGORITHM, TEST_MESSAGE_28_BYTES_KEY_4_BYTES_KEY, TEST_MESSAGE_28_BYTES_KEY_4_BYTES_DATA,
				TEST_MESSAGE_28_BYTES_KEY_4_BYTES_MD5);

		// test 20 bytes key + 20 bytes data
		testMac(MD5_ALGORITHM, TEST_MESSAGE_20_BYTES_KEY_20_BYTES_KEY, TEST_MESSAGE_20_BYTES_KEY_20_BYTES_DATA,
				TEST_MESSAGE_20_BYTES_KEY_20_BYTES_MD5);

		// test 131 bytes key + 54 bytes data
		testMac(MD5_ALGORITHM, TEST_MESSAGE_54_BYTES_KEY_131_BYTES_KEY, TEST_MESSAGE_54_BYTES_KEY_131_BYTES_DATA,
				TEST_MESSAGE_54_BYTES_KEY_131_BYTES_MD5);

		// test 131 bytes key + 152 bytes data
		testMac(MD5_ALGORITHM, TEST_MESSAGE_152_BYTES_KEY_131_BYTES_KEY, TEST_MESSAGE_152_BYTES_KEY_131_BYTES_DATA,
				TEST_MESSAGE_152_BYTES_KEY_131_BYTES_MD5);
	}

	/**
	 * Computes the MAC three ways (one-shot doFinal, a whole-array update, and byte-by-byte
	 * updates) and requires each result to equal expectedMac. It throws NoSuchAlgorithmException
	 * if no installed provider offers the algorithm.
	 */
	private void testMac(String algorithm, String keyString, String message, String expectedMac)
			throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {
		// The message bytes come from getBytes() with the platform default charset. The test
		// messages are plain ASCII, so any ASCII-compatible default yields the bytes the expected
		// values assume.
		Mac mac = Mac.getInstance(algorithm);

		// retrieve message as bytes
		byte[] msg = message.getBytes();
		// retrieve key as bytes
		byte[] keyBytes = hexStringToByteArray(keyString);
		// retrieve expectedMac as bytes
		byte[] exp = hexStringToByteArray(expectedMac);

		// generate key
		Key key = new SecretKeySpec(keyBytes, algorithm);

		byte[] out;

		// test using doFinal(msg)

		// Compute MAC of message
		mac.init(key);
		out = mac.doFinal(msg);
		// Check the result
		Assert.assertArrayEquals(out, exp);

		// test using update(msg), doFinal()

		// Compute MAC of message
		mac.init(key);
		// The init just before restarts the MAC with the same key, so this pass cannot be affected
		// by the previous one.
		mac.update(msg);
		out = mac.doFinal();
		// Check the result
		Assert.assertArrayEquals(out, exp);

		// test using update(msg.byteAt(i)), doFinal()

		// Compute MAC of message
		mac.init(key);
		// Feeding one byte at a time exercises the single-byte update path. The MAC depends only
		// on the byte sequence, so splitting the input this way must not change the result.
		for (byte b : msg) {
			mac.update(b);
		}
		out = mac.doFinal();
		// Check the result
		Assert.assertArrayEquals(out, exp);

	}

	/**
	 * Decodes a hex string into bytes. It expects an even length, because each step reads
	 * s.charAt(i + 1) and an odd length throws. It also expects hex digits only. An empty string
	 * gives an empty array.
	 */
	private byte[] hexStringToByteArray(String s) {
		int len = s.length();
		byte[] data = new byte[len / 2];
		for (int i = 0; i < len; i += 2) {
			// Each pair of digits becomes one byte, high digit first. For example, "aa" gives (10
			// << 4) + 10 = 170, which the byte cast stores as -86.
			data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i + 1), 16));
		}
		return data;
	}

}

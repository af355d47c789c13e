/*
 * Checks that PBKDF2 key derivation through SecretKeyFactory reproduces fixed expected key bytes.
 * The algorithm names come from Configuration.getStrings, which is given the
 * secretfactory.algorithms key and the five PBKDF2 HMAC names as the default. For each name, the
 * loop looks up the matching expected array and derives a key from the shared SPEC: a fixed
 * password, a fixed salt and 1000 iterations. The derivation call is wrapped in EnsureAsync. A
 * separate test derives a 256-bit key with a null password and then with an empty one, and
 * requires both to match a single expected array.
 */
package com.bravetor.security.test;

import com.bravetor.security.test.util.Configuration;
import com.bravetor.security.test.util.EnsureAsync;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.junit.Assert;
import org.junit.Test;

/**
 * This is a general secret factory test.
 */
public class SecretFactoryTest {

	/**
	 * Sixteen-byte salt: index 0 keeps the array default of 0 and indices 1 to 15 each hold their
	 * own index, so the bytes run 0, 1, ..., 15.
	 */
	private static final byte[] SALT;
	static {
		SALT = new byte[16];

		SALT[1] = 1;
		SALT[2] = 2;
		SALT[3] = 3;
		SALT[4] = 4;
		SALT[5] = 5;
		SALT[6] = 6;
		SALT[7] = 7;
		SALT[8] = 8;
		SALT[9] = 9;
		SALT[10] = 10;
		SALT[11] = 11;
		SALT[12] = 12;
		SALT[13] = 13;
		SALT[14] = 14;
		SALT[15] = 15;
	}
	private static final char[] PASSWORD;
	static {
		PASSWORD = "test_password".toCharArray();
	}
	private static final int ITERATIONS = 1000;

	/**
	 * Shared by every algorithm's run. It asks for 512 bits, so each derived key is 64 bytes, and
	 * every expected array below must have that length for the array comparison to pass.
	 */
	private static final PBEKeySpec SPEC = new PBEKeySpec(PASSWORD, SALT, ITERATIONS, 512);

	private static final String PBKDF2WithHmacSHA1 = "PBKDF2WithHmacSHA1";
	private static final String PBKDF2WithHmacSHA224 = "PBKDF2WithHmacSHA224";
	private static final String PBKDF2WithHmacSHA256 = "PBKDF2WithHmacSHA256";
	private static final String PBKDF2WithHmacSHA384 = "PBKDF2WithHmacSHA384";
	private static final String PBKDF2WithHmacSHA512 = "PBKDF2WithHmacSHA512";
	private static final String PROPERTY_ALGORITHMS = "secretfactory.algorithms";
	/**
	 * Comma-separated default list handed to Configuration.getStrings together with the property
	 * key.
	 */
	private static final String DEFAULT_ALGORITHMS = PBKDF2WithHmacSHA1+","
			+PBKDF2WithHmacSHA224+","
			+PBKDF2WithHmacSHA256+","
			+PBKDF2WithHmacSHA384+","
			+PBKDF2WithHmacSHA512;

	private static final String[] ALGORITHMS = Configuration.getStrings(PROPERTY_ALGORITHMS, DEFAULT_ALGORITHMS);

	private static final byte[] PBKDF2WithHmacSHA1_EXPECTED_HASH = { -118, -110, -105, 0, 60, 18, 51, 16, -110, 9, 5,
			114, 65, -124, 60, 3, -31, -121, 59, -70, -36, -28, 68, -16, -124, -18, 6, 70, 19, -97, 72, 124, -89, 47,
			80, 51, 113, 82, -58, -2, -67, -28, -37, 61, -14, -88, 0, 68, 98, -56, 126, 104, 6, -15, 126, -93, -61, -83,
			-20, 15, -26, -96, 53, -102 };

	private static final byte[] PBKDF2WithHmacSHA224_EXPECTED_HASH = { -94, -44, 94, -28, -38, -76, 34, 30, -24, 18, 10,
			92, 42, -111, -90, 98, -78, -55, 120, 41, 42, -71, -28, 50, -119, 19, -113, -58, -2, 65, 33, 115, -69, 90,
			50, 14, -54, -92, 80, 99, 77, -64, -37, 49, 78, 55, 111, 73, -61, -44, -63, -89, -40, -69, 46, -53, 17, -71,
			-44, -64, -2, -101, -41, -97 };

	private static final byte[] PBKDF2WithHmacSHA256_EXPECTED_HASH = { 117, -82, -61, -117, -86, -44, 95, -77, -39, -97,
			38, -11, 107, 19, -104, 28, -9, 61, -72, 37, 97, -48, 60, 53, 17, 96, 96, 48, -98, -85, 80, -31, -27, -35,
			104, 126, -123, -35, -112, 56, -14, -53, -111, 76, -93, -78, 54, -29, 28, 28, -37, -123, -86, -33, -19, -19,
			71, 38, 87, -38, -115, 45, -44, -47 };

	private static final byte[] PBKDF2WithHmacSHA384_EXPECTED_HASH = { -3, -127, 93, -127, -96, 107, -36, -14, 101, -62,
			77, -17, 21, 92, -117, 91, -40, -55, -84, -80, 48, -94, 47, -13, -101, 63, -50, -101, -70, -19, 38, -59,
			-91, -83, -26, -26, -21, -102, 42, 111, 66, -32, 86, -58, -105, -38, 33, -9, 4, -39, 37, 77, 119, 44, 110,
			-102, 6, -77, -45, 14, -81, 37, -14, -56 };

	private static final byte[] PBKDF2WithHmacSHA512_EXPECTED_HASH = { 13, 70, 88, 76, 69, -14, -20, -105, -112, -95,
			-99, 88, 80, 19, 17, 32, 2, -6, 105, -117, 82, -93, -36, -19, -115, 52, -42, -55, 41, 43, -59, -120, -94,
			-34, -124, 98, 50, -4, 122, -23, -6, -57, 16, -58, -53, 67, -34, -109, 86, 13, -41, 49, -128, 1, -68, 2, 34,
			-13, 94, -1, -16, -17, 73, 56 };

	private static final byte[] PBKDF2WithHmacSHA256_EMPTY_ARRAY_EXPECTED_HASH = { -59, -77, 1, -79, -3, 97, -68, -19,
			99, -16, 6, 66, -94, 48, 78, -58, 116, 81, -97, -67, 124, -40, 60, 75, -56, 61, -81, -31, 116, 63, -104,
			85 };

	/**
	 * Maps an algorithm name to its expected encoded key. A configured name with no entry here
	 * gives null, and assertArrayEquals with a null expected array fails against a derived key.
	 */
	private static final Map<String, byte[]> EXPECTED_HASHES;
	static {
		EXPECTED_HASHES = new HashMap<>();
		EXPECTED_HASHES.put(PBKDF2WithHmacSHA1, PBKDF2WithHmacSHA1_EXPECTED_HASH);
		EXPECTED_HASHES.put(PBKDF2WithHmacSHA224, PBKDF2WithHmacSHA224_EXPECTED_HASH);
		EXPECTED_HASHES.put(PBKDF2WithHmacSHA256, PBKDF2WithHmacSHA256_EXPECTED_HASH);
		EXPECTED_HASHES.put(PBKDF2WithHmacSHA384, PBKDF2WithHmacSHA384_EXPECTED_HASH);
		EXPECTED_HASHES.put(PBKDF2WithHmacSHA512, PBKDF2WithHmacSHA512_EXPECTED_HASH);
	}

	@Test
	public void testGenerateSecret() throws Exception {
		for (String algorithm:ALGORITHMS) {
			testGenerateSecret(algorithm, EXPECTED_HASHES.get(algorithm));
		}
	}

	/**
	 * The factory is created before the wrapper, so an unknown name fails at getInstance with
	 * NoSuchAlgorithmException. skf is final so that the anonymous Callable can capture it. The
	 * key is derived from SPEC inside call(), and its getEncoded() bytes are compared with
	 * expectedHash. The algorithm name goes into the failure message so a mismatch shows which
	 * variant broke.
	 */
	private static void testGenerateSecret(String algorithm, byte[] expectedHash) throws Exception {
		final SecretKeyFactory skf = SecretKeyFactory.getInstance(algorithm);

		SecretKey secretKey = new EnsureAsync<>(new Callable<SecretKey>() {
			@Override
			public SecretKey call() throws GeneralSecurityException {
				return skf.generateSecret(SPEC);
			}
		}).call();

		byte[] hash = secretKey.getEncoded();

		Assert.assertArrayEquals(algorithm + " hash generation test.", expectedHash, hash);
	}

	@Test
	public void testEmptyPassword_PBKDF2WithHmacSHA256_generation() throws Exception {
		// PBEKeySpec accepts a null password and uses an empty one in its place. This spec and the
		// empty char array below must therefore derive the same 32-byte (256-bit) key, and both
		// are checked against one array.
		PBEKeySpec spec = new PBEKeySpec(null, SALT, ITERATIONS, 256);

		SecretKeyFactory skf = SecretKeyFactory.getInstance(PBKDF2WithHmacSHA256);
		byte[] hash = skf.generateSecret(spec).getEncoded();

		Assert.assertArrayEquals(PBKDF2WithHmacSHA256 + " hash generation test with null password.",
				PBKDF2WithHmacSHA256_EMPTY_ARRAY_EXPECTED_HASH, hash);

		// Reuses skf with a new spec, because generateSecret takes its input per call and keeps
		// nothing from the previous derivation.
		spec = new PBEKeySpec(new char[0], SALT, ITERATIONS, 256);
		hash = skf.generateSecret(spec).getEncoded();

		Assert.assertArrayEquals(PBKDF2WithHmacSHA256 + " hash generation test with empty password.",
				PBKDF2WithHmacSHA256_EMPTY_ARRAY_EXPECTED_HASH, hash);
	}

}

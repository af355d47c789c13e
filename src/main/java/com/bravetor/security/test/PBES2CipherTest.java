/*
 * Checks password-based AES-128 encryption through the JCE Cipher and SecretKeyFactory APIs for
 * each configured transformation name. Every test loops over the transformation list and calls
 * init, which derives a key from a password and returns a Cipher set up for encryption or
 * decryption. The fixed-parameter tests encrypt a 1-, 16- or 80-byte plaintext and compare it with
 * stored ciphertext chosen by algorithm name, while the random-parameter tests encrypt, decrypt
 * and compare with the input. init keeps the last PBEParameterSpec it built in a static field, so
 * a decrypting init with PREVIOUS_PARAM must directly follow the encrypting init whose salt, count
 * and IV it should reuse. Error-path tests expect given exceptions from a bad password, a short
 * salt and a negative iteration count.
 */
package com.bravetor.security.test;

import com.bravetor.security.test.util.Configuration;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import org.junit.Assert;
import org.junit.Test;

/**
 * Holds no instance state; everything shared between init calls lives in static fields, so it
 * survives the fresh instance JUnit 4 makes for each test method.
 */
public class PBES2CipherTest {

	/**
	 * Inclusive bounds of the characters generateRandomPassword may pick; 32 through 126 gives 95
	 * candidates, and the Wrong_Params test appends character 127, one past the upper bound.
	 */
	private static final int VALID_PASSWORD_MIN_ASCII_CHAR = 32; // Space character
	private static final int VALID_PASSWORD_MAX_ASCII_CHAR = 126; // Tilde character: ~

	/**
	 * Salt sizes in bytes for random salts, one per HMAC digest; init matches them to the
	 * transformation by substring, so a name containing SHA384 gets a 48-byte salt.
	 */
	private static final int SHA1_LENGTH = 20;
	private static final int SHA224_LENGTH = 28;
	private static final int SHA256_LENGTH = 32;
	private static final int SHA384_LENGTH = 48;
	private static final int SHA512_LENGTH = 64;
	/**
	 * Length of a random IV, one AES block; it is also the step by which ciphertexts here exceed
	 * their input (1 byte becomes 16, 16 become 32, 80 become 96).
	 */
	private static final int AES_BLOCK_SIZE = 16;

	/**
	 * Property name under which the transformation list can be supplied instead of the default
	 * list below.
	 */
	private static final String DEFAULT_CIPHER_TRANSFORMATIONS_PROP = "cipher.pbes2.transformations";
	/**
	 * Comma-separated default, naming exactly the five algorithms for which the fixed-vector
	 * helpers hold expected ciphertext.
	 */
	private static final String DEFAULT_CIPHER_TRANSFORMATIONS = "PBEWithHmacSHA1AndAES_128,"
			+ "PBEWithHmacSHA224AndAES_128," + "PBEWithHmacSHA256AndAES_128," + "PBEWithHmacSHA384AndAES_128,"
			+ "PBEWithHmacSHA512AndAES_128";
	/**
	 * Resolved once when the class loads, and every test iterates it in order. A name outside the
	 * five defaults makes each fixed-vector helper fail, since those helpers only know ciphertext
	 * for these names.
	 */
	private static final String[] CIPHER_TRANSFORMATIONS = Configuration.getStrings(DEFAULT_CIPHER_TRANSFORMATIONS_PROP,
			DEFAULT_CIPHER_TRANSFORMATIONS);
	private static final String PASSWORD_EMPTY = "";
	/**
	 * Fixed passwords whose expected ciphertexts sit in the doFinal_Pass* helpers. Each uses only
	 * characters from 32 to 126, and its character count matches the size in its name (16, 32,
	 * 64), so char and byte lengths agree.
	 */
	private static final String PASSWORD_1BYTE = "A";
	private static final String PASSWORD_16BYTES = "VMTw,Z?}/4ejUD{O";
	private static final String PASSWORD_32BYTES = "HCXU~HGKZl/V^nr&1[!ZE3PtoMQaE]I2";
	private static final String PASSWORD_64BYTES = "g`jsS('_0+(O<Lb2e?a(NMsao>CBtAk<F,&xK|Ru>wP_g BV^B;iM0hOG%2)Vu^7";

	/**
	 * Salt for the fixed-vector tests: 20 bytes counting up from 0, much longer than the 7-byte
	 * salt the SMALL_SALT case expects to be rejected.
	 */
	private static final byte[] fixedSalt = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17,
			18, 19 };
	/**
	 * IV for the fixed-vector tests, one AES block counting 0 to 15; fixedSalt, this IV and
	 * FIXED_ITERATION_COUNT together determine every stored expected array, so changing any one of
	 * them breaks all fixed tests.
	 */
	private static final byte[] fixedIv = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 };
	/**
	 * Iteration count for the fixed and no-IV specs, and the lower bound of the randomised count
	 * used with RANDOM_PARAM_IV.
	 */
	private static final int FIXED_ITERATION_COUNT = 1024;
	/**
	 * One generator feeds passwords, salts, IVs and counts; the round-trip tests never check its
	 * values, only that encryption and decryption agree.
	 */
	private static final SecureRandom random = new SecureRandom();
	/**
	 * Last PBEParameterSpec built by init. It is mutable static state: PREVIOUS_PARAM and
	 * NO_PARAMS leave it unchanged, so a PREVIOUS_PARAM call takes whatever the prior init stored,
	 * including the random salt, count and IV of an encrypting call or an invalid spec from an
	 * error case.
	 */
	private static PBEParameterSpec paramSpec;

	/**
	 * Empty password with fixed salt, count and IV on a single zero byte; since nothing random
	 * enters, each transformation must reproduce the 16 bytes stored in
	 * doFinal_EmptyPass_Data1Byte.
	 */
	@Test
	public void testPBES2_EmptyPassword_Fixed_Salt_ICount_IV_1Byte() throws Exception {
		for (String transformation : CIPHER_TRANSFORMATIONS) {
			// A new key and Cipher per transformation, so no cipher state carries from one loop
			// pass to the next.
			Cipher cipher = init(transformation, PASSWORD_EMPTY, true, ParamSpecType.FIXED_PARAM_IV);
			doFinal_EmptyPass_Data1Byte(cipher);
		}
	}

	/**
	 * Same fixed setup on the 16-byte 0x00..0xff pattern; the stored result is 32 bytes, a full
	 * block more than the input.
	 */
	@Test
	public void testPBES2_EmptyPassword_Fixed_Salt_ICount_IV_16Bytes() throws Exception {
		for (String transformation : CIPHER_TRANSFORMATIONS) {
			Cipher cipher = init(transformation, PASSWORD_EMPTY, true, ParamSpecType.FIXED_PARAM_IV);
			doFinal_EmptyPass_Data16Bytes(cipher);
		}
	}

	/**
	 * Same fixed setup on the 80-byte input of five repeated 0..15 blocks; the stored result is 96
	 * bytes.
	 */
	@Test
	public void testPBES2_EmptyPassword_Fixed_Salt_ICount_IV_80Bytes() throws Exception {
		for (String transformation : CIPHER_TRANSFORMATIONS) {
			Cipher cipher = init(transformation, PASSWORD_EMPTY, true, ParamSpecType.FIXED_PARAM_IV);
			doFinal_EmptyPass_Data80Bytes(cipher);
		}
	}

	/**
	 * PASSWORD_1BYTE with fixed parameters on one zero byte; any change to the password, salt, IV
	 * or count would alter every byte of the compared output.
	 */
	@Test
	public void testPBES2_Fixed_1BytePassword_Fixed_Salt_ICount_IV_1Byte() throws Exception {
		for (String transformation : CIPHER_TRANSFORMATIONS) {
			Cipher cipher = init(transformation, PASSWORD_1BYTE, true, ParamSpecType.FIXED_PARAM_IV);
			doFinal_Pass1Byte_Data1Byte(cipher);
		}
	}

	/**
	 * PASSWORD_1BYTE on the 16-byte pattern, compared with the 32-byte vectors in
	 * doFinal_Pass1Byte_Data16Bytes.
	 */
	@Test
	public void testPBES2_Fixed_1BytePassword_Fixed_Salt_ICount_IV_16Bytes() throws Exception {
		for (String transformation : CIPHER_TRANSFORMATIONS) {
			Cipher cipher = init(transformation, PASSWORD_1BYTE, true, ParamSpecType.FIXED_PARAM_IV);
			doFinal_Pass1Byte_Data16Bytes(cipher);
		}
	}

	/**
	 * PASSWORD_1BYTE on the 80-byte input, compared with 96-byte vectors.
	 */
	@Test
	public void testPBES2_Fixed_1BytePassword_Fixed_Salt_ICount_IV_80Bytes() throws Exception {
		for (String transformation : CIPHER_TRANSFORMATIONS) {
			Cipher cipher = init(transformation, PASSWORD_1BYTE, true, ParamSpecType.FIXED_PARAM_IV);
			doFinal_Pass1Byte_Data80Bytes(cipher);
		}
	}

	/**
	 * PASSWORD_16BYTES with fixed parameters on one zero byte; each transformation has its own
	 * 16-byte expected block.
	 */
	@Test
	public void testPBES2_Fixed_16BytesPassword_Fixed_Salt_ICount_IV_1Byte() throws Exception {
		for (String transformation : CIPHER_TRANSFORMATIONS) {
			Cipher cipher = init(transformation, PASSWORD_16BYTES, true, ParamSpecType.FIXED_PARAM_IV);
			doFinal_Pass16Bytes_Data1Byte(cipher);
		}
	}

	/**
	 * PASSWORD_16BYTES on the 16-byte pattern, compared with 32-byte vectors.
	 */
	@Test
	public void testPBES2_Fixed_16BytesPassword_Fixed_Salt_ICount_IV_16Bytes() throws Exception {
		for (String transformation : CIPHER_TRANSFORMATIONS) {
			Cipher cipher = init(transformation, PASSWORD_16BYTES, true, ParamSpecType.FIXED_PARAM_IV);
			doFinal_Pass16Bytes_Data16Bytes(cipher);
		}
	}

	/**
	 * PASSWORD_16BYTES on the 80-byte input, compared with 96-byte vectors.
	 */
	@Test
	public void testPBES2_Fixed_16BytesPassword_Fixed_Salt_ICount_IV_80Bytes() throws Exception {
		for (String transformation : CIPHER_TRANSFORMATIONS) {
			Cipher cipher = init(transformation, PASSWORD_16BYTES, true, ParamSpecType.FIXED_PARAM_IV);
			doFinal_Pass16Bytes_Data80Bytes(cipher);
		}
	}

	/**
	 * PASSWORD_32BYTES with fixed parameters on one zero byte.
	 */
	@Test
	public void testPBES2_Fixed_32BytesPassword_Fixed_Salt_ICount_IV_1Byte() throws Exception {
		for (String transformation : CIPHER_TRANSFORMATIONS) {
			Cipher cipher = init(transformation, PASSWORD_32BYTES, true, ParamSpecType.FIXED_PARAM_IV);
			doFinal_Pass32Bytes_Data1Byte(cipher);
		}
	}

	/**
	 * PASSWORD_32BYTES on the 16-byte pattern, compared with 32-byte vectors.
	 */
	@Test
	public void testPBES2_Fixed_32BytesPassword_Fixed_Salt_ICount_IV_16Bytes() throws Exception {
		for (String transformation : CIPHER_TRANSFORMATIONS) {
			Cipher cipher = init(transformation, PASSWORD_32BYTES, true, ParamSpecType.FIXED_PARAM_IV);
			doFinal_Pass32Bytes_Data16Bytes(cipher);
		}
	}

	/**
	 * PASSWORD_32BYTES on the 80-byte input, compared with 96-byte vectors.
	 */
	@Test
	public void testPBES2_Fixed_32BytesPassword_Fixed_Salt_ICount_IV_80Bytes() throws Exception {
		for (String transformation : CIPHER_TRANSFORMATIONS) {
			Cipher cipher = init(transformation, PASSWORD_32BYTES, true, ParamSpecType.FIXED_PARAM_IV);
			doFinal_Pass32Bytes_Data80Bytes(cipher);
		}
	}

	/**
	 * PASSWORD_64BYTES with fixed parameters on one zero byte.
	 */
	@Test
	public void testPBES2_Fixed_64BytesPassword_Fixed_Salt_ICount_IV_1Byte() throws Exception {
		for (String transformation : CIPHER_TRANSFORMATIONS) {
			Cipher cipher = init(transformation, PASSWORD_64BYTES, true, ParamSpecType.FIXED_PARAM_IV);
			doFinal_Pass64Bytes_Data1Byte(cipher);
		}
	}

	/**
	 * PASSWORD_64BYTES on the 16-byte pattern, compared with 32-byte vectors.
	 */
	@Test
	public void testPBES2_Fixed_64BytesPassword_Fixed_Salt_ICount_IV_16Bytes() throws Exception {
		for (String transformation : CIPHER_TRANSFORMATIONS) {
			Cipher cipher = init(transformation, PASSWORD_64BYTES, true, ParamSpecType.FIXED_PARAM_IV);
			doFinal_Pass64Bytes_Data16Bytes(cipher);
		}
	}

	/**
	 * PASSWORD_64BYTES on the 80-byte input, compared with 96-byte vectors; this is the longest
	 * password and input the fixed vectors cover.
	 */
	@Test
	public void testPBES2_Fixed_64BytesPassword_Fixed_Salt_ICount_IV_80Bytes() throws Exception {
		for (String transformation : CIPHER_TRANSFORMATIONS) {
			Cipher cipher = init(transformation, PASSWORD_64BYTES, true, ParamSpecType.FIXED_PARAM_IV);
			doFinal_Pass64Bytes_Data80Bytes(cipher);
		}
	}

	/**
	 * A fresh one-character random password per transformation; the encrypting init draws a salt
	 * sized to the hash, a count from 1024 to 2047 and a random IV, and the decrypting init reuses
	 * that spec. Only the round trip is checked, since the ciphertext differs on every run.
	 */
	@Test
	public void testPBES2_Random_1BytePassword_Random_Salt_ICount_IV_1Byte() throws Exception {
		for (String transformation : CIPHER_TRANSFORMATIONS) {
			// Both ciphers below must get this same string, or the derived keys differ and
			// decryption fails.
			String password = generateRandomPassword(1);
			Cipher cipher = init(transformation, password, true, ParamSpecType.RANDOM_PARAM_IV);
			// Must come right after the encrypting init: it reads the static paramSpec that call
			// just stored, and swapping the two lines would decrypt with parameters left over from
			// an earlier call.
			Cipher decipher = init(transformation, password, false, ParamSpecType.PREVIOUS_PARAM);
			doFinal_1byte(cipher, decipher);
		}
	}

	/**
	 * Random one-character password and random parameters, round trip of the 16-byte pattern.
	 */
	@Test
	public void testPBES2_Random_1BytePassword_Random_Salt_ICount_IV_16Bytes() throws Exception {
		for (String transformation : CIPHER_TRANSFORMATIONS) {
			String password = generateRandomPassword(1);
			Cipher cipher = init(transformation, password, true, ParamSpecType.RANDOM_PARAM_IV);
			Cipher decipher = init(transformation, password, false, ParamSpecType.PREVIOUS_PARAM);
			doFinal_16bytes(cipher, decipher);
		}
	}

	/**
	 * Random one-character password and random parameters, round trip of the 80-byte input.
	 */
	@Test
	public void testPBES2_Random_1BytePassword_Random_Salt_ICount_IV_80Bytes() throws Exception {
		for (String transformation : CIPHER_TRANSFORMATIONS) {
			String password = generateRandomPassword(1);
			Cipher cipher = init(transformation, password, true, ParamSpecType.RANDOM_PARAM_IV);
			Cipher decipher = init(transformation, password, false, ParamSpecType.PREVIOUS_PARAM);
			doFinal_80bytes(cipher, decipher);
		}
	}

	/**
	 * Random 16-character password per transformation, round trip of one zero byte.
	 */
	@Test
	public void testPBES2_Random_16BytesPassword_Random_Salt_ICount_IV_1Byte() throws Exception {
		for (String transformation : CIPHER_TRANSFORMATIONS) {
			String password = generateRandomPassword(16);
			Cipher cipher = init(transformation, password, true, ParamSpecType.RANDOM_PARAM_IV);
			Cipher decipher = init(transformation, password, false, ParamSpecType.PREVIOUS_PARAM);
			doFinal_1byte(cipher, decipher);
		}
	}

	/**
	 * Random 16-character password, round trip of the 16-byte pattern.
	 */
	@Test
	public void testPBES2_Random_16BytesPassword_Random_Salt_ICount_IV_16Bytes() throws Exception {
		for (String transformation : CIPHER_TRANSFORMATIONS) {
			String password = generateRandomPassword(16);
			Cipher cipher = init(transformation, password, true, ParamSpecType.RANDOM_PARAM_IV);
			Cipher decipher = init(transformation, password, false, ParamSpecType.PREVIOUS_PARAM);
			doFinal_16bytes(cipher, decipher);
		}
	}

	/**
	 * Random 16-character password, round trip of the 80-byte input.
	 */
	@Test
	public void testPBES2_Random_16BytesPassword_Random_Salt_ICount_IV_80Bytes() throws Exception {
		for (String transformation : CIPHER_TRANSFORMATIONS) {
			String password = generateRandomPassword(16);
			Cipher cipher = init(transformation, password, true, ParamSpecType.RANDOM_PARAM_IV);
			Cipher decipher = init(transformation, password, false, ParamSpecType.PREVIOUS_PARAM);
			doFinal_80bytes(cipher, decipher);
		}
	}

	/**
	 * Random 32-character password, round trip of one zero byte.
	 */
	@Test
	public void testPBES2_Random_32BytesPassword_Random_Salt_ICount_IV_1Byte() throws Exception {
		for (String transformation : CIPHER_TRANSFORMATIONS) {
			String password = generateRandomPassword(32);
			Cipher cipher = init(transformation, password, true, ParamSpecType.RANDOM_PARAM_IV);
			Cipher decipher = init(transformation, password, false, ParamSpecType.PREVIOUS_PARAM);
			doFinal_1byte(cipher, decipher);
		}
	}

	/**
	 * Random 32-character password, round trip of the 16-byte pattern.
	 */
	@Test
	public void testPBES2_Random_32BytesPassword_Random_Salt_ICount_IV_16Bytes() throws Exception {
		for (String transformation : CIPHER_TRANSFORMATIONS) {
			String password = generateRandomPassword(32);
			Cipher cipher = init(transformation, password, true, ParamSpecType.RANDOM_PARAM_IV);
			Cipher decipher = init(transformation, password, false, ParamSpecType.PREVIOUS_PARAM);
			doFinal_16bytes(cipher, decipher);
		}
	}

	/**
	 * Random 32-character password, round trip of the 80-byte input.
	 */
	@Test
	public void testPBES2_Random_32BytesPassword_Random_Salt_ICount_IV_80Bytes() throws Exception {
		for (String transformation : CIPHER_TRANSFORMATIONS) {
			String password = generateRandomPassword(32);
			Cipher cipher = init(transformation, password, true, ParamSpecType.RANDOM_PARAM_IV);
			Cipher decipher = init(transformation, password, false, ParamSpecType.PREVIOUS_PARAM);
			doFinal_80bytes(cipher, decipher);
		}
	}

	/**
	 * Random 64-character password, round trip of one zero byte.
	 */
	@Test
	public void testPBES2_Random_64BytesPassword_Random_Salt_ICount_IV_1Byte() throws Exception {
		for (String transformation : CIPHER_TRANSFORMATIONS) {
			String password = generateRandomPassword(64);
			Cipher cipher = init(transformation, password, true, ParamSpecType.RANDOM_PARAM_IV);
			Cipher decipher = init(transformation, password, false, ParamSpecType.PREVIOUS_PARAM);
			doFinal_1byte(cipher, decipher);
		}
	}

	/**
	 * Random 64-character password, round trip of the 16-byte pattern.
	 */
	@Test
	public void testPBES2_Random_64BytesPassword_Random_Salt_ICount_IV_16Bytes() throws Exception {
		for (String transformation : CIPHER_TRANSFORMATIONS) {
			String password = generateRandomPassword(64);
			Cipher cipher = init(transformation, password, true, ParamSpecType.RANDOM_PARAM_IV);
			Cipher decipher = init(transformation, password, false, ParamSpecType.PREVIOUS_PARAM);
			doFinal_16bytes(cipher, decipher);
		}
	}

	/**
	 * Random 64-character password, round trip of the 80-byte input.
	 */
	@Test
	public void testPBES2_Random_64BytesPassword_Random_Salt_ICount_IV_80Bytes() throws Exception {
		for (String transformation : CIPHER_TRANSFORMATIONS) {
			String password = generateRandomPassword(64);
			Cipher cipher = init(transformation, password, true, ParamSpecType.RANDOM_PARAM_IV);
			Cipher decipher = init(transformation, password, false, ParamSpecType.PREVIOUS_PARAM);
			doFinal_80bytes(cipher, decipher);
		}
	}

	/**
	 * Decrypts with parameters other than those used to encrypt and expects the round trip to fail
	 * at the padding check.
	 */
	@Test
	public void testPBES2_No_Params() throws Exception {
		for (String transformation : CIPHER_TRANSFORMATIONS) {
			String password = generateRandomPassword(32);
			// NO_PARAMS leaves the static paramSpec as it was, so the decrypting init below must
			// set its own fixed spec rather than reuse one.
			Cipher cipher = init(transformation, password, true, ParamSpecType.NO_PARAMS);
			// The encrypting cipher was given no parameters and picks its own, while the
			// decrypting one receives the fixed salt, IV and count. The test relies on these
			// differing, so decryption ends in a padding failure.
			Cipher decipher = init(transformation, password, false, ParamSpecType.FIXED_PARAM_IV);
			// A successful round trip reaches Assert.fail, and any exception other than
			// BadPaddingException propagates and fails the test too.
			try {
				doFinal_80bytes(cipher, decipher);
				Assert.fail("Expected BadPaddingException");
			} catch (BadPaddingException e) {
				// this is expected
			}
		}
	}

	/**
	 * Four error cases per transformation, each in its own try; an expected exception is swallowed
	 * so the loop moves on, while an Assert.fail or an unexpected exception ends the test.
	 */
	@Test
	public void testPBES2_Wrong_Params() throws Exception {
		for (String transformation : CIPHER_TRANSFORMATIONS) {
			// Wrong password - character outside the valid range;
			String password = generateRandomPassword(32);
			try {
				// Character 127 lies one past VALID_PASSWORD_MAX_ASCII_CHAR. Key creation in init
				// runs before the switch, so the exception has to come from generateSecret; if it
				// did not, the switch would reach its default branch, since NON_ASCII_PASSWORD has
				// no case, and fail with an assertion error.
				init(transformation, password + Character.toString((char) 127), true, ParamSpecType.NON_ASCII_PASSWORD);
				Assert.fail("Expected InvalidKeyException");
			} catch (InvalidKeySpecException e) {
				// this is expected
			}

			// Wrong salt length (ie. less than 8 bytes):
			password = generateRandomPassword(32);
			try {
				// SMALL_SALT draws a 7-byte random salt; key creation succeeds, and the rejection
				// is expected from cipher.init inside init.
				init(transformation, password, true, ParamSpecType.SMALL_SALT);
				Assert.fail("Expected InvalidAlgorithmParameterException");
			} catch (InvalidAlgorithmParameterException e) {
				// this is expected
			}

			// Wrong iteration count has to be a positive value:
			try {
				// Reuses the password from above with fixedSalt and a count of -1; the rejection
				// is again expected from cipher.init.
				init(transformation, password, true, ParamSpecType.NEGATIVE_ICOUNT);
				Assert.fail("Expected InvalidAlgorithmParameterException");
			} catch (InvalidAlgorithmParameterException e) {
				// this is expected
			}

			// Fixed salt without IV: an InvalidAlgorithmParameterException is tolerated.
			try {
				// Both ciphers use the IV-less spec built from fixedSalt, the decrypting one
				// through PREVIOUS_PARAM. If neither init throws, the 80-byte round trip must
				// succeed, and a BadPaddingException or assertion failure would fail the test.
				Cipher cipher = init(transformation, PASSWORD_32BYTES, true, ParamSpecType.FIXED_PARAM_NO_IV);
				Cipher decipher = init(transformation, PASSWORD_32BYTES, false, ParamSpecType.PREVIOUS_PARAM);
				doFinal_80bytes(cipher, decipher);
			} catch (InvalidAlgorithmParameterException e) {
				// this is expected
			}
		}
	}

	/**
	 * Returns len characters drawn uniformly from the 95 characters 32..126. Index i in the
	 * candidate string holds character 32 + i, so a draw of 33 appends 'A' (code 65) and 94
	 * appends '~'. A len of 0 or below skips the loop and returns an empty string.
	 */
	private String generateRandomPassword(int len) {
		// The candidate string is rebuilt on every call; its content depends only on the two
		// bounds.
		String range = "";
		// The bound is inclusive, so both space and tilde are candidates, for 126 - 32 + 1 = 95
		// characters.
		for (int i = VALID_PASSWORD_MIN_ASCII_CHAR; i <= VALID_PASSWORD_MAX_ASCII_CHAR; i++) {
			range += Character.toString((char) i);
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < len; i++) {
			// nextInt(range.length()) yields 0..94, so every index is reachable and none falls
			// outside the string.
			int randomIndex = random.nextInt(range.length());
			sb.append(range.charAt(randomIndex));
		}
		return sb.toString();
	}

	/**
	 * Derives a key from the password with a SecretKeyFactory of the same transformation name,
	 * builds a PBEParameterSpec according to paramSpecType, stores it in the static paramSpec, and
	 * returns a new Cipher initialised to encrypt or decrypt. Exceptions from key creation and
	 * cipher.init propagate unchanged so the error tests can catch them; an unsupported hash name
	 * or enum value ends in Assert.fail.
	 */
	private Cipher init(String transformation, String password, boolean encrypt, ParamSpecType paramSpecType)
			throws NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException, InvalidKeyException,
			InvalidAlgorithmParameterException {

		// Key creation comes first, so a password the factory rejects throws before any salt, IV
		// or spec is chosen and before paramSpec changes.
		PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray());
		// The factory and the Cipher are both looked up by the same transformation name, so the
		// key matches the cipher algorithm.
		SecretKeyFactory skf = SecretKeyFactory.getInstance(transformation);
		SecretKey key = skf.generateSecret(keySpec);

		// Only the random cases and SMALL_SALT fill salt; every other case leaves it null and
		// either uses fixedSalt or builds no new spec.
		byte[] salt = null;
		// For PBEWithHmacSHA256AndAES_128 the SHA256 test matches and the salt gets 32 random
		// bytes. SHA1 is checked first, and none of the longer hash names contains that substring,
		// so the order sends each name to its own length.
		if (paramSpecType == ParamSpecType.RANDOM_PARAM_NO_IV || paramSpecType == ParamSpecType.RANDOM_PARAM_IV) {
			// salt length is the length of the output of the inner hash function
			if (transformation.contains("SHA1")) {
				salt = new byte[SHA1_LENGTH];
			} else if (transformation.contains("SHA224")) {
				salt = new byte[SHA224_LENGTH];
			} else if (transformation.contains("SHA256")) {
				salt = new byte[SHA256_LENGTH];
			} else if (transformation.contains("SHA384")) {
				salt = new byte[SHA384_LENGTH];
			} else if (transformation.contains("SHA512")) {
				salt = new byte[SHA512_LENGTH];
			} else {
				// Assert.fail throws, so nextBytes below is never called with a null salt.
				Assert.fail("Cipher transformation not supported:" + transformation);
			}
			random.nextBytes(salt);
		} else if (paramSpecType == ParamSpecType.SMALL_SALT) {
			// Seven random bytes; the Wrong_Params test expects cipher.init to reject a salt of
			// this length.
			salt = new byte[7];
			random.nextBytes(salt);
		}

		byte[] iv = null;
		// Only RANDOM_PARAM_IV gets a random IV; RANDOM_PARAM_NO_IV builds its spec without one.
		if (paramSpecType == ParamSpecType.RANDOM_PARAM_IV) {
			// The IV length must equal the AES block size, so it uses AES_BLOCK_SIZE rather than
			// the hash-based salt length.
			iv = new byte[AES_BLOCK_SIZE];
			random.nextBytes(iv);
		}
		int icount = FIXED_ITERATION_COUNT;
		// nextInt(FIXED_ITERATION_COUNT) returns 0..1023, so a draw of 300 gives 1024 + 300 =
		// 1324; every other case keeps 1024.
		if (paramSpecType == ParamSpecType.RANDOM_PARAM_IV) {
			// Pick a random iteration count between FIXED_ITERATION_COUNT and 2 * FIXED_ITERATION_COUNT - 1
			icount += random.nextInt(FIXED_ITERATION_COUNT);
		}

		// Every branch except PREVIOUS_PARAM and NO_PARAMS overwrites the static paramSpec, so a
		// later PREVIOUS_PARAM call sees the newest spec, even the invalid ones built for
		// SMALL_SALT and NEGATIVE_ICOUNT.
		switch (paramSpecType) {
		case FIXED_PARAM_NO_IV:
			// No IV in this spec; whether cipher.init accepts that is what the last Wrong_Params
			// case probes.
			paramSpec = new PBEParameterSpec(fixedSalt, FIXED_ITERATION_COUNT);
			break;
		case FIXED_PARAM_IV:
			// Salt, count and IV are all constants, the setup every fixed-vector test uses, which
			// is why those outputs repeat from run to run.
			paramSpec = new PBEParameterSpec(fixedSalt, FIXED_ITERATION_COUNT, new IvParameterSpec(fixedIv));
			break;
		case RANDOM_PARAM_NO_IV:
			// A random salt with the fixed count and no IV; it uses FIXED_ITERATION_COUNT, not the
			// randomised icount.
			paramSpec = new PBEParameterSpec(salt, FIXED_ITERATION_COUNT);
			break;
		case RANDOM_PARAM_IV:
			// Combines the random salt, randomised count and random IV drawn above; a following
			// PREVIOUS_PARAM init reads these same three values back.
			paramSpec = new PBEParameterSpec(salt, icount, new IvParameterSpec(iv));
			break;
		// PREVIOUS_PARAM depends on an earlier call in the same test having stored the intended
		// spec.
		case PREVIOUS_PARAM:
		case NO_PARAMS:
			// Keep the previously set paramSpec (not used for NO_PARAMS)
			break;
		// The 7-byte salt drawn above goes into an otherwise ordinary spec, so only the salt
		// length is out of line.
		case SMALL_SALT:
			// Test causing InvalidAlgorithmParameterException due to wrong salt length parameter.
			paramSpec = new PBEParameterSpec(salt, FIXED_ITERATION_COUNT);
			break;
		// fixedSalt keeps the salt valid so only the count of -1 differs; the checked
		// InvalidAlgorithmParameterException the test expects can only come from cipher.init
		// below, as nothing earlier in init declares it.
		case NEGATIVE_ICOUNT:
			// Test Invalid iteration count
			paramSpec = new PBEParameterSpec(fixedSalt, -1);
			break;
		// Reached by NON_ASCII_PASSWORD, which has no case of its own, if key creation did not
		// throw first.
		default:
			Assert.fail("Unknown paramSpecType=" + paramSpecType);
			break;
		}

		// A new Cipher per call; in these tests each returned instance is used for exactly one
		// doFinal.
		Cipher cipher = Cipher.getInstance(transformation);

		// NO_PARAMS takes the two-argument init, which ignores paramSpec and leaves the encrypting
		// cipher to pick its own salt, count and IV.
		if (paramSpecType != ParamSpecType.NO_PARAMS) {
			cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, key, paramSpec);
		} else {
			cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, key);
		}

		return cipher;
	}

	/**
	 * Selects how init builds its parameter spec: fixed or random salt with or without an IV,
	 * reuse of the last spec, none at all, or one of the invalid inputs for the error tests.
	 * NON_ASCII_PASSWORD has no switch case and relies on key creation failing first.
	 */
	private enum ParamSpecType {
		FIXED_PARAM_NO_IV, FIXED_PARAM_IV, RANDOM_PARAM_NO_IV, RANDOM_PARAM_IV, PREVIOUS_PARAM, NO_PARAMS, SMALL_SALT, NEGATIVE_ICOUNT, NON_ASCII_PASSWORD
	}

	/**
	 * Picks the stored ciphertext for the cipher's algorithm name, which is the transformation
	 * passed to Cipher.getInstance, then encrypts one zero byte and compares. The cipher must have
	 * been set up with FIXED_PARAM_IV and the empty password, or the bytes will not match.
	 */
	private void doFinal_EmptyPass_Data1Byte(Cipher cipher) throws IllegalBlockSizeException, BadPaddingException {
		// Input to encrypt data
		byte[] plaintext = new byte[1]; // init with zeros
		// List of Encrypted data for each case
		byte[] expected = null;
		// Exact string matches; a transformation outside these five ends in Assert.fail instead of
		// comparing against a null expected array.
		if ("PBEWithHmacSHA1AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -73, 104, -16, 104, 67, 100, 7, 73, -71, -17, -125, 88, -47, -106, 66, -87 };
		} else if ("PBEWithHmacSHA224AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -36, -80, -76, -83, 127, 124, 62, -43, -4, -126, 91, -125, 100, -97, 63, -35 };
		} else if ("PBEWithHmacSHA256AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -78, -116, 71, 65, 81, 34, -15, 22, -103, 11, -10, -31, -36, -98, 87, -93 };
		} else if ("PBEWithHmacSHA384AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -109, -116, -69, 122, -118, 26, -16, 80, 36, -72, -37, 58, 92, -98, -19, 87 };
		} else if ("PBEWithHmacSHA512AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -2, -47, -96, 108, -127, -53, 69, 79, 121, -86, -100, 83, -69, -97, -60, -7 };
		} else {
			Assert.fail("Test does not support cipher algorithm:" + cipher.getAlgorithm());
		}

		// doFinal compares whole arrays, so the 16-byte length and every byte must agree.
		doFinal(cipher, plaintext, expected);
	}

	/**
	 * Same selection scheme for the 16-byte input 0x00, 0x11 up to 0xff; each stored result is 32
	 * bytes, one block more than the input.
	 */
	private void doFinal_EmptyPass_Data16Bytes(Cipher cipher) throws IllegalBlockSizeException, BadPaddingException {
		// Input to encrypt
		byte[] plaintext = { 0x00, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77, (byte) 0x88, (byte) 0x99, (byte) 0xaa,
				(byte) 0xbb, (byte) 0xcc, (byte) 0xdd, (byte) 0xee, (byte) 0xff };
		// List of Encrypted data for each case
		byte[] expected = null;
		if ("PBEWithHmacSHA1AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -91, 103, 71, -5, 74, -108, 116, 112, 12, 68,
					-123, -115, 72, 84, -108, 76, -12, 111, -27, -41, 75, -112, 101, 107, -102, 84, -9, -48, -128, -30,
					-40, -114 };
		} else if ("PBEWithHmacSHA224AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { 40, -20, -124, -95, -63, -111, -33, 68, 26, 100, 10, -116,
					36, 9, 30, -83, 94, -101, -2, 88, 82, 71, -56, -7, 0, 48, -94, 37, 0, -16, -22, -3 };
		} else if ("PBEWithHmacSHA256AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { 86, 3, -70, 22, 85, 36, 94, -47, -49, 115, -49, -71, -17, -41, 41, 11,
					-91, 8, 120, -29, -49, -74, -85, 14, -124, -55, -123, -35, 76, -28, 2, -26 };
		} else if ("PBEWithHmacSHA384AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { 57, 59, -98, 62, 7, 65, 60, 1, 83, -57, -15, 39, -54, 42, -56, -47, -97, 124, 119,
					-78, 16, 55, 119, -104, -10, -36, 109, 58, -73, -114, -82, 82 };
		} else if ("PBEWithHmacSHA512AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { 65, -60, 24, -62, 93, 46, -24, -79, -102, -125, 20, -54, 68, -46, 66, -82, 99, 113,
					12, -104, 42, 89, 64, -46, 87, 25, 126, 12, 63, 85, 123, 118 };
		} else {
			Assert.fail("Test does not support cipher algorithm:" + cipher.getAlgorithm());
		}
		doFinal(cipher, plaintext, expected);
	}

	/**
	 * Vectors for the empty password on the 80-byte input; each stored result is 96 bytes, six
	 * blocks.
	 */
	private void doFinal_EmptyPass_Data80Bytes(Cipher cipher) throws IllegalBlockSizeException, BadPaddingException {
		// Input to encrypt
		byte[] plaintext = new byte[80];
		// For i = 17, 17 % 16 = 1, so byte 17 equals byte 1 and all five 16-byte blocks are
		// identical.
		for (int i = 0; i < plaintext.length; i++) { // Repeat 0..15 in each 16 bytes block
			plaintext[i] = (byte) (i % 16);
		}

		// List of Encrypted data for each case
		byte[] expected = null;
		if ("PBEWithHmacSHA1AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -46, -12, -105, -24, -35, -37, -116, -40, 51, 56, 19, -98, 126, 108, -46, -71, -72,
					-75, -58, -122, -67, 73, 79, -14, 126, 83, 6, -97, -7, 22, -6, 1, 104, -92, 17, 97, 88, -19, 101,
					-46, 113, 0, 44, 4, 25, 38, 5, -126, -72, -122, 7, 103, 73, 123, 79, -123, 101, -28, -94, -2, -12,
					-73, -72, -40, -10, -99, 80, 88, 98, 39, 63, 69, 51, -113, -86, -29, 88, -91, 80, -98, 113, -69, 15,
					-42, -126, -51, -47, 67, -89, 73, -118, -117, -12, -92, -63, 115 };
		} else if ("PBEWithHmacSHA224AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -85, 43, -17, 30, 68, 126, 12, -79, 45, 101, 48, 108, -16, -26, 114, -122, 25, -53,
					-122, -54, -120, -64, 90, 103, 100, 47, -82, 49, -102, -91, 67, 15, 31, 12, -32, 15, 36, -118, -69,
					-128, -80, 122, -51, 95, 12, 80, -67, 56, -52, 53, 120, 48, 7, 92, -113, -115, 2, 43, -22, 20, 123,
					-119, -101, 99, 124, 14, 63, -68, -106, -81, 41, -36, -128, -46, -26, -26, -48, -69, 84, 30, -90,
					13, 38, -127, 76, 96, -18, 48, 89, -33, -9, 117, -80, 10, -70, -4 };
		} else if ("PBEWithHmacSHA256AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -42, -40, -41, -3, -16, 22, -110, 113, 18, 63, 34, -6, 6, -27, 18, -14, -79, -124,
					-32, 69, 66, -43, 80, -116, 90, -35, 80, -77, -81, -89, 86, 70, 124, -87, 96, 114, 101, 109, -24,
					48, -99, 63, 108, -83, 13, -7, -92, -12, -17, 85, -57, 107, 58, -32, 0, 95, 35, 105, -39, -99, -127,
					-95, -30, -128, -19, 10, 126, -36, -27, -75, -42, -100, -50, 0, 21, -3, 40, 89, 32, 110, -85, 93,
					-99, 83, 57, 108, 71, -75, -75, 45, 68, -48, 5, -87, 104, -117 };
		} else if ("PBEWithHmacSHA384AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { 120, 73, 67, -20, 63, -102, 96, 104, -89, -100, 112, -76, -26, -96, -111, -29, -56,
					44, 35, -16, 99, 63, -6, -78, -128, 57, 79, -100, 62, -10, 64, -62, 126, -43, 9, -100, 127, -31,
					107, 106, 23, 87, -125, 105, 119, 23, 44, -48, -43, 111, 74, -28, 9, 126, 36, -102, -111, 112, 30,
					101, 20, 51, -117, -65, -22, -104, -60, -93, -44, -122, -80, -105, 8, -107, -101, 28, 55, 4, -53,
					108, -79, -100, -77, 111, 77, 50, 84, -84, 68, 46, 116, -51, -11, 116, -4, -64 };
		} else if ("PBEWithHmacSHA512AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { 40, -99, -124, -76, -67, -5, -66, 81, -104, -83, 114, 18, 115, 3, -56, 90, 115, 35,
					-128, 120, -70, -6, -70, -119, -103, -127, 114, -14, -13, 117, -11, -124, -125, -79, 66, -50, -16,
					-42, 5, 30, 94, -25, -28, -1, -93, 113, -105, 8, 16, -34, 79, -1, -68, -16, -123, 41, 6, 115, -69,
					-15, 81, -75, 88, 14, -114, 97, 54, -37, 83, -27, -30, -73, 69, -74, -103, 76, -120, -45, 15, 106,
					-127, 102, -128, 53, -14, -64, -6, -74, -98, -10, -81, 31, -50, 127, 37, 30 };
		} else {
			Assert.fail("Test does not support cipher algorithm:" + cipher.getAlgorithm());
		}
		doFinal(cipher, plaintext, expected);
	}

	/**
	 * Vectors for PASSWORD_1BYTE on one zero byte under the fixed salt, count and IV; each
	 * expected array is one 16-byte block.
	 */
	private void doFinal_Pass1Byte_Data1Byte(Cipher cipher) throws IllegalBlockSizeException, BadPaddingException {
		byte[] plaintext = new byte[1]; // init with zeros

		// List of Encrypted data for each case
		byte[] expected = null;
		if ("PBEWithHmacSHA1AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -22, 71, 31, 103, -104, 35, -1, -120, 41, 121, -8, -75, -6, -14, -24, 58 };
		} else if ("PBEWithHmacSHA224AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -121, 92, 2, -117, -62, -50, 8, 12, 24, 72, 60, 36, -96, 41, 11, 101 };
		} else if ("PBEWithHmacSHA256AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -14, 31, 59, 112, -24, -89, -21, -84, 21, 82, 117, 29, 59, 84, 46, 124 };
		} else if ("PBEWithHmacSHA384AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -10, -110, 88, -106, 111, -106, -2, 53, 25, -116, -62, 67, 118, -51, 68, 60 };
		} else if ("PBEWithHmacSHA512AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { 93, 10, 99, 20, -10, -86, 19, 41, -51, -93, -84, 3, 111, -14, -69, 69 };
		} else {
			Assert.fail("Test does not support cipher algorithm:" + cipher.getAlgorithm());
		}

		doFinal(cipher, plaintext, expected);
	}

	/**
	 * Vectors for PASSWORD_1BYTE on the 16-byte pattern; each expected array is 32 bytes.
	 */
	private void doFinal_Pass1Byte_Data16Bytes(Cipher cipher) throws IllegalBlockSizeException, BadPaddingException {
		// Input to encrypt
		byte[] plaintext = { 0x00, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77, (byte) 0x88, (byte) 0x99, (byte) 0xaa,
				(byte) 0xbb, (byte) 0xcc, (byte) 0xdd, (byte) 0xee, (byte) 0xff };

		// List of Encrypted data for each case
		byte[] expected = null;
		if ("PBEWithHmacSHA1AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -6, -123, -49, -110, 19, 63, -90, -85, -41, 101, 74, -67, -62, -1, 13, -8, 20, -50,
					-8, 53, -4, -70, 39, -61, 119, 63, -117, 16, 59, 5, 79, 55 };
		} else if ("PBEWithHmacSHA224AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -8, -88, 35, 9, 48, 90, 104, -34, 86, -32, 118, 78, -27, 66, 52, 67, 113, -55, 46,
					81, -55, -122, -40, 115, 113, 10, -55, 7, 16, 108, 38, 71 };
		} else if ("PBEWithHmacSHA256AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -35, -51, -76, 2, 88, 74, -43, 28, -7, -88, -15, -71, -97, -51, -91, -83, 18, 94,
					70, -36, -123, 127, -91, 78, 46, -23, -67, 3, 58, 20, 62, 2 };
		} else if ("PBEWithHmacSHA384AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { 116, -85, 92, 72, 71, -91, -68, -122, -44, 51, 94, -52, 83, 20, 112, -43, 119, -108,
					34, 65, 41, -56, -127, 123, 10, 76, -128, -97, 29, -69, 46, 82 };
		} else if ("PBEWithHmacSHA512AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { 118, -108, -123, -89, -70, 45, 12, -89, -64, 46, 119, -111, -77, -91, -40, 103, -18,
					-124, -102, -14, -46, -101, 37, -33, -91, -128, 58, -43, -110, 80, 33, 8 };
		} else {
			Assert.fail("Test does not support cipher algorithm:" + cipher.getAlgorithm());
		}
		doFinal(cipher, plaintext, expected);
	}

	/**
	 * Vectors for PASSWORD_1BYTE on the 80-byte repeating input; each expected array is 96 bytes.
	 */
	private void doFinal_Pass1Byte_Data80Bytes(Cipher cipher) throws IllegalBlockSizeException, BadPaddingException {
		// Input to encrypt
		byte[] plaintext = new byte[80];
		// Builds the same five identical 0..15 blocks as the other 80-byte helpers, so all of them
		// encrypt the same bytes.
		for (int i = 0; i < plaintext.length; i++) { // Repeat 0..15 in each 16 bytes block
			plaintext[i] = (byte) (i % 16);
		}

		// List of Encrypted data for each case
		byte[] expected = null;
		if ("PBEWithHmacSHA1AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { 26, -64, 113, 35, -29, -95, 40, 12, -47, -123, 15, -33, -21, 88, -87, -37, 49, -112,
					53, -72, 70, 126, -42, 90, -83, 0, 40, 115, 116, -38, -21, 102, -127, -25, -45, 65, 85, -76, 23, 60,
					40, 53, 122, 35, -87, -24, -16, 53, 57, 114, -31, -33, -99, 91, -95, -55, 20, 20, 102, 120, -109, 93,
					-95, -105, 108, 19, -71, 1, 32, -39, 3, 127, -15, 21, -19, 34, -38, -128, -107, -89, -22, 39, -128,
					93, 84, -61, 31, 39, -78, 76, 57, -76, 68, -59, 101, 7 };
		} else if ("PBEWithHmacSHA224AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -38, -72, 101, -4, -71, 99, -106, -127, 105, -112, 50, 126, 99, -109, -12, 107, 14,
					109, 46, -128, 99, 7, 84, 107, 84, 12, 22, -5, 116, -67, -112, 59, -10, 31, 20, -123, 73, -54, -66,
					49, 83, 12, 70, 13, 63, -48, -61, 121, 101, -2, 107, 113, -40, -49, 105, 36, -24, 68, 125, 7, -124,
					104, -106, 110, 51, -27, 120, 37, -120, -59, -61, 20, -2, 16, -121, 72, 11, -105, 43, -7, 64, 20,
					82, 119, 15, -63, 54, -34, 17, 105, -102, -86, -7, -60, 17, -53 };
		} else if ("PBEWithHmacSHA256AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { 10, -66, -21, -3, 33, -115, 111, -40, 60, 73, 110, -33, -111, 127, 75, 22, -87,
					-110, -54, -90, 55, 69, 100, -25, 56, 51, 36, -88, 114, 63, -8, 53, -11, 102, 5, -38, 50, 63, 69,
					-57, -63, 94, 38, 72, -56, 99, -122, -39, -32, 104, -68, 103, -81, 38, 13, 77, 82, 27, -96, -63, 80,
					37, -93, 12, -3, -78, -51, 118, -55, -69, 110, -118, -60, -42, -32, 18, -24, -101, 55, 83, -6, 111,
					-81, -42, 16, 17, 57, 73, -35, 5, -40, -46, -40, 68, 81, -98 };
		} else if ("PBEWithHmacSHA384AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { 71, -36, -1, 90, -38, -77, 63, -38, 11, 45, 64, -12, 69, 25, -105, -109, 117, -113,
					-12, 22, -100, -72, -6, -80, 81, -84, 125, -86, 57, -93, -80, -113, 23, 95, 18, 19, 39, 3, 84, -35,
					-43, -70, 17, 99, 30, 52, -40, -116, 33, -9, 46, -30, 62, 118, -66, 30, 32, 19, 72, 35, 114, -126,
					-18, -123, 36, 26, 56, 123, 47, -93, 114, 21, -51, -92, -67, 26, 45, 6, 3, -118, 108, -72, 100, -44,
					-21, -59, -74, -110, -49, -32, 66, 40, 15, -50, 13, -41 };
		} else if ("PBEWithHmacSHA512AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { 67, 98, 13, 25, -14, 44, -81, 76, 83, 24, 77, 118, -38, 79, -18, -111, 82, -52,
					113, -35, 36, -61, -102, -91, 40, 49, -71, -90, 30, 103, 78, 125, 79, 70, 74, -14, 58, 54, -32, -46,
					-59, 114, -37, 99, -70, 31, -52, 62, -22, 25, -75, 119, -101, -13, -103, 105, 29, -55, -45, -86, 70,
					-22, -34, -51, 28, -123, 107, 100, -114, 124, -17, 18, 65, -20, -102, -22, -63, -41, -23, -99, 46,
					74, -24, 93, -67, -126, -68, -15, -128, -103, -79, -123, -41, 117, 1, -57 };
		} else {
			Assert.fail("Test does not support cipher algorithm:" + cipher.getAlgorithm());
		}
		doFinal(cipher, plaintext, expected);
	}

	/**
	 * Vectors for PASSWORD_16BYTES on one zero byte; a cipher set up with another password or spec
	 * gets different bytes and fails the comparison.
	 */
	private void doFinal_Pass16Bytes_Data1Byte(Cipher cipher) throws IllegalBlockSizeException, BadPaddingException {
		byte[] plaintext = new byte[1]; // init with zeros

		// List of Encrypted data for each case
		byte[] expected = null;
		if ("PBEWithHmacSHA1AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { 38, -3, -115, -42, 38, -8, -22, 58, 41, 110, -102, -111, -100, -117, 47, -85 };
		} else if ("PBEWithHmacSHA224AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { 8, 48, -124, -93, 67, 74, -24, -78, 119, -87, -101, 65, 29, 41, -11, -117 };
		} else if ("PBEWithHmacSHA256AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -115, 80, -70, 5, -26, 21, -122, -6, -10, 113, -85, 18, -5, 64, 65, 70 };
		} else if ("PBEWithHmacSHA384AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { 127, 16, 119, 85, -118, -4, -65, -46, 81, -78, -63, -93, 47, -2, -8, -37 };
		} else if ("PBEWithHmacSHA512AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { 52, 86, -43, -98, 109, 101, -83, -66, 90, -95, -11, 8, -75, -92, -77, 63 };
		} else {
			Assert.fail("Test does not support cipher algorithm:" + cipher.getAlgorithm());
		}

		doFinal(cipher, plaintext, expected);
	}

	/**
	 * Vectors for PASSWORD_16BYTES on the 16-byte pattern; each expected array is 32 bytes.
	 */
	private void doFinal_Pass16Bytes_Data16Bytes(Cipher cipher) throws IllegalBlockSizeException, BadPaddingException {
		// Input to encrypt
		byte[] plaintext = { 0x00, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77, (byte) 0x88, (byte) 0x99, (byte) 0xaa,
				(byte) 0xbb, (byte) 0xcc, (byte) 0xdd, (byte) 0xee, (byte) 0xff };

		// List of Encrypted data for each case
		byte[] expected = null;
		if ("PBEWithHmacSHA1AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -37, -74, -47, -59, -12, 63, 2, -28, -49, -4, 67, -54, 56, -49, -7, 77, 103, 86,
					-103, 36, 53, -73, -85, 52, -105, -81, 103, 72, 91, -30, -98, 127 };
		} else if ("PBEWithHmacSHA224AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { 78, -46, -28, -112, -83, -17, 126, 38, -83, 26, -72, 95, 107, -89, -3, 61, -100, 58,
					75, 0, 113, 59, -92, 8, 50, 118, -123, 57, 46, 118, 122, 16 };
		} else if ("PBEWithHmacSHA256AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { 127, 18, -32, 45, -16, 119, 111, 50, 9, -15, -58, 58, 112, 113, 81, 52, 105, 100,
					28, 78, 123, -42, -50, 49, 115, -51, -20, -93, -77, 111, -29, -62 };
		} else if ("PBEWithHmacSHA384AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { 33, -120, 22, 114, 25, -69, 2, 3, 119, 101, 55, 12, -104, -36, 49, -42, -45, 39, 4,
					87, -101, 47, -93, 84, -24, 13, 90, -103, 72, -71, -109, 26 };
		} else if ("PBEWithHmacSHA512AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { 99, -119, 95, 79, -47, 20, 119, 96, -81, -104, -71, -74, 78, -74, 127, 104, -40,
					123, -5, 46, 91, 51, 95, -90, 109, 47, 42, -8, 48, 47, 5, -109 };
		} else {
			Assert.fail("Test does not support cipher algorithm:" + cipher.getAlgorithm());
		}

		doFinal(cipher, plaintext, expected);
	}

	/**
	 * Vectors for PASSWORD_16BYTES on the 80-byte input; each expected array is 96 bytes.
	 */
	private void doFinal_Pass16Bytes_Data80Bytes(Cipher cipher) throws IllegalBlockSizeException, BadPaddingException {
		// Input to encrypt
		byte[] plaintext = new byte[80];
		for (int i = 0; i < plaintext.length; i++) { // Repeat 0..15 in each 16 bytes block
			plaintext[i] = (byte) (i % 16);
		}

		// List of Encrypted data for each case
		byte[] expected = null;
		if ("PBEWithHmacSHA1AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -12, 81, 1, -14, 100, 0, -5, -127, -34, -13, -44, -67, 119, 51, 94, -107, 52, -7,
					-62, 5, -110, 90, -49, -107, -25, 106, -107, 79, 83, 51, 106, -57, -17, -42, 63, 91, 7, 106, 81, 45,
					2, 17, 55, 109, -62, -62, -90, -86, -5, -126, 14, -47, -36, 99, 111, 84, -22, -60, 104, 111, -125,
					-23, -35, 10, 90, 23, -11, 85, 23, 85, -25, -83, 71, -14, 15, -100, -103, 104, -90, -93, 16, -25, 121,
					-96, 70, -85, 41, 17, -111, -60, 43, -115, -121, 26, 3, -77 };
		} else if ("PBEWithHmacSHA224AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -29, -113, -44, -62, 84, 81, -57, 69, 66, 110, -108, -104, 44, -54, 81, 40, 32, 31,
					69, 50, -113, -105, 43, -126, 92, -114, -20, -102, -89, 42, 103, -61, -40, 34, 77, 72, -1, 39, -34,
					-74, -83, -104, -41, -31, 78, 7, -72, 10, 122, 118, 122, 56, 71, -48, -66, -123, -78, -29, 31, -95,
					54, 66, -14, 120, -9, -4, 1, 66, 68, -31, -45, -41, 56, 54, 20, 12, -26, -39, -76, -66, -23, -100, 5,
					-1, -12, 102, -94, -77, 90, 92, 5, 26, 78, -6, -41, -116 };
		} else if ("PBEWithHmacSHA256AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -50, 98, -36, 13, 26, 93, 11, -127, -73, -87, -45, -87, 33, 74, -107, -120, 103,
					-111, -119, 97, -75, -4, 48, -77, -84, -8, -49, -17, 91, -123, 41, -62, -121, -90, -3, -98, 46, -62,
					-29, 105, 67, -50, -119, 123, 48, 119, -13, 3, 118, -31, 37, 118, 80, 69, 55, 101, -20, 100, 6, -88,
					118, 96, 106, -36, 94, -125, 65, 82, 93, -5, 61, 43, -42, -2, -54, 51, -23, -61, 4, -23, -58, -28,
					94, 122, -21, 10, 123, -32, -51, 18, -121, -45, 29, -44, -93, -29 };
		} else if ("PBEWithHmacSHA384AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { 50, 45, 112, 96, -79, 106, 77, 26, -65, -53, 31, 93, -55, -29, 55, 19, 17, 103, 108,
					121, 50, 102, -114, 31, -39, -5, -83, 70, -40, 70, 58, 63, 21, 97, 91, -16, 33, -69, 67, 86, 27, 95,
					-84, 115, -5, 8, -101, -63, 93, 66, -7, -120, 60, -98, 125, 32, -71, -91, -87, 49, -8, 42, -86, 106,
					91, -107, 57, -35, -73, 71, -126, -56, -17, -19, -75, 19, 58, 41, -28, -107, -76, -10, -5, -23, 125,
					100, 98, -46, 0, -93, -13, -123, 30, 87, -33, -21 };
		} else if ("PBEWithHmacSHA512AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -101, -80, -8, -119, 1, -3, -27, 112, -70, 16, 101, 16, -26, 66, 24, 126, 7, 33,
					126, 96, -42, -23, 70, -49, -107, -59, -57, 92, 20, 101, 74, -20, 52, 63, -45, 51, 59, 71, -7, 93,
					119, 8, -22, -119, 77, -59, 96, -107, 77, 27, 119, -38, -32, 122, -93, -109, -24, -104, -107, -97,
					-30, -103, 53, 31, -17, 51, -128, 100, 57, 83, 65, 115, 99, 25, -59, -91, 23, -77, -123, 91, -68,
					-71, -112, 53, -37, -41, 117, 18, -109, -99, 95, -107, -36, 98, 126, -102 };
		} else {
			Assert.fail("Test does not support cipher algorithm:" + cipher.getAlgorithm());
		}
		doFinal(cipher, plaintext, expected);
	}

	/**
	 * Vectors for PASSWORD_32BYTES on one zero byte.
	 */
	private void doFinal_Pass32Bytes_Data1Byte(Cipher cipher) throws IllegalBlockSizeException, BadPaddingException {
		byte[] plaintext = new byte[1]; // init with zeros

		// List of Encrypted data for each case
		byte[] expected = null;
		if ("PBEWithHmacSHA1AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -59, -87, -56, -70, 110, -100, -45, -32, -88, 107, 81, 9, 90, -67, -112, 44 };
		} else if ("PBEWithHmacSHA224AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { 106, 125, -8, 10, 48, 81, -88, -45, -16, -96, 44, -8, 61, 20, 14, -77 };
		} else if ("PBEWithHmacSHA256AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { 62, -56, 24, 40, -22, -115, -68, 55, -85, -74, -62, -82, -120, 9, -90, -7 };
		} else if ("PBEWithHmacSHA384AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { 54, -107, 5, 68, 96, -23, -4, -117, -95, -28, -33, 101, 96, 106, -91, 30 };
		} else if ("PBEWithHmacSHA512AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { 69, 88, -58, 13, 23, 125, 50, -81, -20, 26, -91, -99, -45, -44, -3, 122 };
		} else {
			Assert.fail("Test does not support cipher algorithm:" + cipher.getAlgorithm());
		}

		doFinal(cipher, plaintext, expected);
	}

	/**
	 * Vectors for PASSWORD_32BYTES on the 16-byte pattern; each expected array is 32 bytes.
	 */
	private void doFinal_Pass32Bytes_Data16Bytes(Cipher cipher) throws IllegalBlockSizeException, BadPaddingException {
		// Input to encrypt
		byte[] plaintext = { 0x00, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77, (byte) 0x88, (byte) 0x99, (byte) 0xaa,
				(byte) 0xbb, (byte) 0xcc, (byte) 0xdd, (byte) 0xee, (byte) 0xff };

		// List of Encrypted data for each case
		byte[] expected = null;
		if ("PBEWithHmacSHA1AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -6, -25, -23, -94, -20, -43, -125, 122, -84, -44, 102, -14, 37, -111, 100, 124, -123,
					17, -1, 95, 11, -68, 3, 50, 121, -49, 23, 15, 89, 15, 69, 47 };
		} else if ("PBEWithHmacSHA224AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -128, 14, 57, -66, -68, -114, -90, -94, -111, -11, 54, 13, 7, -88, 62, 96, -67, 74,
					-34, 96, -117, 86, 116, 6, -64, -4, -4, -43, -32, -41, 22, 72 };
		} else if ("PBEWithHmacSHA256AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -2, -85, -115, -98, 49, -126, 62, -75, -62, -47, 78, 37, -59, 68, -112, -1, -68,
					-123, 66, 7, 120, -126, -59, -62, -97, 120, 99, 30, 102, 71, -16, 27 };
		} else if ("PBEWithHmacSHA384AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -22, -83, 25, -112, -15, -7, 40, 80, -118, 100, -59, -80, 65, 124, 42, 91, 89, -110,
					109, -18, -95, -126, -111, 69, 92, -66, -28, -94, -27, 81, -112, 28 };
		} else if ("PBEWithHmacSHA512AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { 87, 123, -120, 58, -83, 106, 1, -88, 80, -78, -5, 13, -51, 62, -42, -27, -106, -81,
					120, -60, 81, -34, -32, 105, -8, -12, 120, 6, 43, 8, 62, 31 };
		} else {
			Assert.fail("Test does not support cipher algorithm:" + cipher.getAlgorithm());
		}

		doFinal(cipher, plaintext, expected);
	}

	/**
	 * Vectors for PASSWORD_32BYTES on the 80-byte input; each expected array is 96 bytes.
	 */
	private void doFinal_Pass32Bytes_Data80Bytes(Cipher cipher) throws IllegalBlockSizeException, BadPaddingException {
		// Input to encrypt
		byte[] plaintext = new byte[80];
		for (int i = 0; i < plaintext.length; i++) { // Repeat 0..15 in each 16 bytes block
			plaintext[i] = (byte) (i % 16);
		}

		// List of Encrypted data for each case
		byte[] expected = null;
		if ("PBEWithHmacSHA1AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -72, -91, -51, -40, 39, -75, -111, -58, -45, 62, 28, 60, 56, -31, -73, 75, 121, 0, 4,
					112, 72, -90, 9, 114, 14, 51, 31, -32, 77, 94, -58, -117, -97, -46, 21, -50, -17, 69, 60, -5, 58, -57,
					-127, 106, 92, 74, -96, 75, -69, -96, 116, -4, 53, -98, 61, 30, 6, 9, -84, -47, -16, -59, 96, 75, 27,
					-120, -120, 21, 121, -112, -51, -117, -44, -68, 67, -74, -18, -122, 22, 31, 71, -1, 118, -74, 69, 57,
					35, 71, 83, -43, -78, -31, -97, -20, 12, 8 };
		} else if ("PBEWithHmacSHA224AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -47, -107, 101, 49, 112, -41, -75, -84, 12, 7, 105, -8, 78, 65, 61, 84, 90, -1, 89,
					37, 57, 19, -110, 106, -76, 7, -28, 91, 103, 68, 120, -74, 57, -87, -92, -62, 32, 88, 64, 6, -109,
					-113, -109, -93, -43, 71, -25, -27, 7, 35, 63, 4, -120, 58, 1, 29, -61, 65, -40, 110, -43, 58, 60,
					-65, -98, -67, -117, -10, -94, -23, 53, -84, -39, 26, -110, 73, -8, 80, -12, -57, -72, -101, 50, -44,
					73, 13, -113, 40, -29, -106, 49, -36, 50, -65, -36, 63 };
		} else if ("PBEWithHmacSHA256AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -88, -94, -28, -8, -81, -118, 15, -111, 111, 61, -45, 60, 119, 103, 126, -1, -113,
					-59, -46, 96, 55, 105, 89, -106, -45, 29, 91, 125, 115, -126, -38, 66, -76, -127, 68, -62, 53, 103,
					-3, -23, 41, -71, -80, 47, 58, -45, -26, -64, 15, -34, -47, -64, -93, 13, 123, -52, 8, 113, 124, -20,
					118, 42, -70, 35, 67, -46, -7, 23, 44, -46, -58, -124, 116, 28, -73, -1, 51, 1, -56, -64, -76, 124,
					-11, -36, -17, 31, -92, -45, 43, 127, -71, -83, 3, 123, 87, 40 };
		} else if ("PBEWithHmacSHA384AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -77, -85, 125, 116, -46, 123, -25, -116, 54, 99, -88, -40, -59, -88, 67, -81, 50,
					-88, -123, -21, -114, 26, -37, -8, 126, -11, 110, 92, -55, 66, -49, 98, -5, -128, -93, 26, -68, -74,
					-113, -102, -56, 0, 75, -15, 65, 84, -82, 111, 4, -108, -39, -35, -20, -75, -20, 88, 32, -106, -109,
					-13, -128, 90, -5, -8, 102, 38, -70, 82, 126, 4, -105, -45, -51, 23, 57, 78, 0, 116, 90, 0, -50,
					-50, -62, -45, 92, -61, 84, -17, -59, 29, -34, -98, -44, 58, 84, -60 };
		} else if ("PBEWithHmacSHA512AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -1, -30, 38, -22, 118, 77, -37, 115, 104, -92, 51, -61, 123, 81, 77, 81, -4, -116,
					-80, -40, 125, 118, -121, 108, 68, -112, 106, -13, 109, -92, -35, 69, -4, -16, 82, 71, 113, -48, 61,
					-45, -64, -95, 68, -33, 126, -50, -68, -37, -92, 74, -4, 30, 10, -36, 13, 33, 65, 46, -6, -96, 14,
					-116, 69, 47, -121, 42, -35, 16, 56, -94, -42, 32, -34, -89, -56, -100, 12, 96, 35, -31, 39, 19, -33,
					-108, 19, -50, -59, -80, 126, 22, 96, 44, 103, -121, -50, 55 };
		} else {
			Assert.fail("Test does not support cipher algorithm:" + cipher.getAlgorithm());
		}
		doFinal(cipher, plaintext, expected);
	}

	/**
	 * Vectors for PASSWORD_64BYTES on one zero byte.
	 */
	private void doFinal_Pass64Bytes_Data1Byte(Cipher cipher) throws IllegalBlockSizeException, BadPaddingException {
		byte[] plaintext = new byte[1]; // init with zeros

		// List of Encrypted data for each case
		byte[] expected = null;
		if ("PBEWithHmacSHA1AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -28, 2, -120, 7, -22, 62, -44, -90, 101, -59, 68, -19, 126, -112, -40, -58 };
		} else if ("PBEWithHmacSHA224AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -17, -63, -27, -10, -109, 13, -21, 113, 61, 29, 8, 34, -15, -19, 17, -91 };
		} else if ("PBEWithHmacSHA256AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -85, -27, -120, 29, 1, 116, 92, 43, -16, -28, -97, -66, -94, 56, 71, 46 };
		} else if ("PBEWithHmacSHA384AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -42, -122, -109, -32, -13, -33, -13, 89, -88, 90, 103, -128, -14, -17, 123, 38 };
		} else if ("PBEWithHmacSHA512AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { 74, -82, 101, 120, -8, -111, -121, 107, 6, -13, 104, 23, 104, 108, 107, 85 };
		} else {
			Assert.fail("Test does not support cipher algorithm:" + cipher.getAlgorithm());
		}

		doFinal(cipher, plaintext, expected);
	}

	/**
	 * Vectors for PASSWORD_64BYTES on the 16-byte pattern; each expected array is 32 bytes.
	 */
	private void doFinal_Pass64Bytes_Data16Bytes(Cipher cipher) throws IllegalBlockSizeException, BadPaddingException {
		// Input to encrypt
		byte[] plaintext = { 0x00, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77, (byte) 0x88, (byte) 0x99, (byte) 0xaa,
				(byte) 0xbb, (byte) 0xcc, (byte) 0xdd, (byte) 0xee, (byte) 0xff };

		// List of Encrypted data for each case
		byte[] expected = null;
		if ("PBEWithHmacSHA1AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -101, -7, -47, 83, 56, -95, 95, -67, 54, -10, -5, -103, -45, -54, 39, 74, -113, -25,
					124, 69, -107, 57, 96, -57, -63, 6, -59, -84, 120, 6, 114, -101 };
		} else if ("PBEWithHmacSHA224AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { 92, -91, 40, -103, -70, 41, -51, 30, -126, 3, 51, -84, 92, -50, 81, 110, -125, 47,
					31, -90, -126, 98, -96, 47, 60, 120, -106, -113, 33, 19, -59, -21 };
		} else if ("PBEWithHmacSHA256AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { 51, 22, -47, -73, -39, -91, 3, 79, -51, -68, 35, -101, -4, 10, 63, 36, 48, -68, -31,
					-73, 7, -95, 104, -26, 83, 51, 112, 60, 37, 43, 32, -6 };
		} else if ("PBEWithHmacSHA384AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { 12, -37, -100, 18, -112, 47, 4, 22, -47, 76, -101, 68, 13, -10, 32, -88, -17, 86,
					-80, 119, -94, 116, -12, 68, 87, -107, -86, -72, 11, -48, 66, 104 };
		} else if ("PBEWithHmacSHA512AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { 49, 58, 38, -22, 87, -11, 89, -22, -76, 109, -24, -48, 123, -121, -70, -16, -78,
					84, 108, -112, -86, -23, 6, -127, 1, -35, -94, -112, 32, 88, -70, 106 };
		} else {
			Assert.fail("Test does not support cipher algorithm:" + cipher.getAlgorithm());
		}

		doFinal(cipher, plaintext, expected);
	}

	/**
	 * Vectors for PASSWORD_64BYTES on the 80-byte input; each expected array is 96 bytes.
	 */
	private void doFinal_Pass64Bytes_Data80Bytes(Cipher cipher) throws IllegalBlockSizeException, BadPaddingException {
		// Input to encrypt
		byte[] plaintext = new byte[80];
		for (int i = 0; i < plaintext.length; i++) { // Repeat 0..15 in each 16 bytes block
			plaintext[i] = (byte) (i % 16);
		}

		// List of Encrypted data for each case
		byte[] expected = null;
		if ("PBEWithHmacSHA1AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -125, 94, -128, 16, -87, -50, -21, -98, -43, 87, 53, -58, 44, -15, 76, -101, -115,
					117, -40, 111, -109, -45, 24, -92, -103, 73, -62, 60, 15, -120, -115, -124, -55, -1, -92, -99, -71,
					-13, -125, 11, 64, -58, -26, 54, -35, -20, 41, -56, -47, 59, 69, 83, 40, 37, 46, -85, -106, 74, -63,
					119, -67, 103, -67, 3, 17, -31, -57, 49, -96, 11, -100, -102, -14, 113, 33, -57, -107, -56, -56,
					-48, 67, 16, 46, -108, 81, -12, -73, -103, -77, 20, -111, 91, 110, -61, -14, 34 };
		} else if ("PBEWithHmacSHA224AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -115, -80, 28, -107, 37, -110, 99, 30, 62, 118, -74, 1, -28, -7, 62, 100, 98, 100,
					34, -45, -89, -30, -40, -78, 70, -96, -93, 95, 97, 109, -110, 87, -53, 108, -126, -125, -42, 118,
					-121, 98, -30, 34, 42, 68, 101, -119, -54, 87, 106, 121, -85, -20, -70, 52, 26, -54, 94, -113, -104,
					-45, 79, 100, -118, 42, 22, -53, -27, 84, -60, 52, -5, 84, -117, -23, -70, 116, -2, 102, -110, 56,
					-104, 30, 58, 46, 36, -28, -67, 127, -68, 63, -56, -98, 89, 113, 27, -91 };
		} else if ("PBEWithHmacSHA256AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { 30, -12, -128, 18, -16, -128, 16, 47, 109, -31, 74, 2, -17, 69, 73, 56, 108, -14,
					15, 121, -117, -65, 53, -71, -107, -43, -19, 41, 108, 23, 45, -66, 65, -60, 32, 0, 121, 85, -85, 86,
					14, 92, 44, -4, -80, 22, -109, -76, 22, 43, 79, 124, -56, 108, -45, 62, -23, 40, -111, 112, 74, 17,
					-44, -89, 87, -128, 68, -56, 98, 43, -75, 19, -59, 84, 45, -104, 88, -35, 71, 1, -22, -17, -27, -26,
					-37, 98, -32, 66, 14, -39, 33, 65, -18, 67, -118, -50 };
		} else if ("PBEWithHmacSHA384AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -73, -5, -31, -61, -50, 6, 52, 80, -97, 48, -100, 8, -4, 39, 88, -6, 55, -88, 109,
					84, -23, 53, 55, -3, -78, -126, -55, -113, -88, -102, 54, 126, 8, 58, -86, -67, -42, -111, 108, -125,
					115, -55, 115, -126, 5, -94, -84, -113, -79, 95, 13, -16, 57, -128, -106, 2, 96, -32, 109, -93, 59,
					59, -48, 27, 41, 49, -69, 82, -112, -45, 115, -106, 102, 93, 81, 127, -89, 107, -26, -65, -48, -24,
					112, 7, -39, 100, 105, 44, 5, -30, 120, 50, 103, 17, -127, 70 };
		} else if ("PBEWithHmacSHA512AndAES_128".equals(cipher.getAlgorithm())) {
			expected = new byte[] { -114, 88, 117, 28, -28, 75, -111, -20, 99, 73, -113, 12, 39, -12, 62, -65, 70, 112,
					65, -35, -41, 123, -23, 33, 72, 120, -112, -89, -42, -75, -8, 68, 65, 67, -108, -52, -31, 47, -115,
					75, 29, 22, -83, 0, 121, -110, 25, -78, -62, 34, -70, 109, 33, -36, -16, -93, 127, -39, -88, -46,
					127, 79, 100, -120, -85, -125, 59, 65, -70, 38, 54, -36, -92, 123, -107, 38, -54, -20, 82, -91, 8,
					79, -94, -28, 14, 88, -113, 9, -97, 45, -100, 0, 15, 24, -13, 61 };
		} else {
			Assert.fail("Test does not support cipher algorithm:" + cipher.getAlgorithm());
		}
		doFinal(cipher, plaintext, expected);
	}

	/**
	 * Round-trip input of one zero byte; the ciphertext is never compared with stored bytes, only
	 * decrypted and compared with this plaintext.
	 */
	private void doFinal_1byte(Cipher cipher, Cipher decipher) throws IllegalBlockSizeException, BadPaddingException {
		byte[] plaintext = new byte[1]; // init with zeros
		doFinal(cipher, decipher, plaintext);
	}

	/**
	 * Round-trip input matching the fixed 16-byte pattern, one whole AES block.
	 */
	private void doFinal_16bytes(Cipher cipher, Cipher decipher) throws IllegalBlockSizeException, BadPaddingException {
		// Input to encrypt
		byte[] plaintext = { 0x00, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77, (byte) 0x88, (byte) 0x99, (byte) 0xaa,
				(byte) 0xbb, (byte) 0xcc, (byte) 0xdd, (byte) 0xee, (byte) 0xff };
		doFinal(cipher, decipher, plaintext);
	}

	/**
	 * Round-trip input matching the fixed 80-byte input, five identical blocks.
	 */
	private void doFinal_80bytes(Cipher cipher, Cipher decipher) throws IllegalBlockSizeException, BadPaddingException {
		// Input to encrypt
		byte[] plaintext = new byte[80];
		for (int i = 0; i < plaintext.length; i++) { // Repeat 0..15 in each 16 bytes block
			plaintext[i] = (byte) (i % 16);
		}
		doFinal(cipher, decipher, plaintext);
	}

	/**
	 * Encrypts the whole input in one call and requires exact equality with expected;
	 * assertArrayEquals fails on any difference in length or content, and also when expected is
	 * null but actual is not.
	 */
	private void doFinal(Cipher cipher, byte[] plaintext, byte[] expected)
			throws IllegalBlockSizeException, BadPaddingException {
		// doFinal finishes the operation, so a cipher passed here is not reused afterwards.
		byte[] actual = cipher.doFinal(plaintext);
		Assert.assertArrayEquals(expected, actual);
	}

	/**
	 * Encrypts with cipher and decrypts the result with decipher, so it passes only when both
	 * share key and parameters. A BadPaddingException from decryption propagates to the caller,
	 * which testPBES2_No_Params relies on.
	 */
	private void doFinal(Cipher cipher, Cipher decipher, byte[] plaintext)
			throws IllegalBlockSizeException, BadPaddingException {
		byte[] cipherText = cipher.doFinal(plaintext);
		// decipher gets the whole ciphertext in one doFinal, so the padding check runs on the
		// final block in this call.
		byte[] actual = decipher.doFinal(cipherText);

		// The original plaintext array is the reference; it is used only as input and never
		// changed, so comparing against it checks the decrypted bytes exactly.
		Assert.assertArrayEquals(plaintext, actual);
	}
}

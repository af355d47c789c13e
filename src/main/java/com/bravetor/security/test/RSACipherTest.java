package com.bravetor.security.test;

import com.bravetor.security.test.util.Configuration;
import com.bravetor.security.test.util.EnsureAsync;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.MGF1ParameterSpec;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Round-trips random messages through RSA, encrypting with the public key and decrypting with the
 * private key, for every generated key pair. Also checks the message-size limit of each padding.
 */
public class RSACipherTest {

	/**
	 * Bytes of overhead per block. PKCS#1 v1.5 needs 11, so a 2048-bit (256-byte) key takes at
	 * most 245 message bytes.
	 */
	private static final int PADDING_PKCS1_SIZE = 11;
	/**
	 * These two hold twice the digest length: 2 × 20 for SHA-1 and 2 × 32 for SHA-256. OAEP needs
	 * 2 more bytes, which the callers add. A 256-byte key therefore takes at most 256 - 42 = 214
	 * bytes with SHA-1 and 256 - 66 = 190 with SHA-256.
	 */
	private static final int PADDING_OAEP_SHA_1_SIZE = 40;
	private static final int PADDING_OAEP_SHA_256_SIZE = 64;

	// Test parameters
	private static final String RSA = "RSA";

	private static final String DEFAULT_RSA_KEYSIZES = "1024,2048,3072,4096";
	private static final String DEFAULT_RSA_KEYSIZES_PROP = "cipher.rsa.keysizes";

	/**
	 * Key sizes in bits come from Configuration.getInts with the property name and the
	 * comma-separated default. The multi-part tests send 48 bytes, which must fit the smallest
	 * key. A 1024-bit key allows 128 - 66 = 62 bytes with OAEP SHA-256.
	 */
	private static final int[] RSA_KEYSIZES = Configuration.getInts(DEFAULT_RSA_KEYSIZES_PROP, DEFAULT_RSA_KEYSIZES);

	private static final SecureRandom random = new SecureRandom();
	/**
	 * Filled once before any test runs. Every test reuses the same pairs and loops over all of
	 * them.
	 */
	private static final ArrayList<KeyPair> keyPairArray = new ArrayList<>();

	@BeforeClass
	public static void keyPairArrayGeneration() throws Exception {
		for (int keySize : RSA_KEYSIZES) {
			System.out.println("RSACipherTest.keySizeArrayGeneration() keysize=" + keySize);
			KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(RSA);
			keyPairGenerator.initialize(keySize);
			KeyPair pair = keyPairGenerator.generateKeyPair();
			Assert.assertNotNull(pair);
			keyPairArray.add(pair);
		}
	}

	// ========================== RSA PKCS1 PADDING =============================

	@Test
	public void testRSA_PKCS1Padding_SinglePart_1byte() throws Exception {
		for (KeyPair keyPair : keyPairArray) {
			doFinal(Cipher.getInstance("RSA/ECB/PKCS1Padding"), keyPair, null, null,
					1, // messageSize=1
					-1, // no offset
					false, false, false);
		}
	}

	@Test
	public void testRSA_PKCS1Padding_SinglePart_16bytes() throws Exception {
		for (KeyPair keyPair : keyPairArray) {
			doFinal(Cipher.getInstance("RSA/ECB/PKCS1Padding"), keyPair, null, null,
					16, // messageSize=16
					-1, // no offset
					false, false, false);
		}
	}

	@Test
	public void testRSA_PKCS1Padding_MultiPart_16bytes() throws Exception {
		for (KeyPair keyPair : keyPairArray) {
			doFinal(Cipher.getInstance("RSA/ECB/PKCS1Padding"), keyPair, null, null,
					16, // messageSize=16
					-1, // no offset
					true, false, false);
		}
	}

	@Test
	public void testRSA_PKCS1Padding_SinglePart_maxBytes() throws Exception {
		for (KeyPair keyPair : keyPairArray) {
			doFinal(Cipher.getInstance("RSA/ECB/PKCS1Padding"), keyPair, null, null,
					-1, // default size that requires no padding, offset set to the padding size to generate a message the requires one padding byte
					PADDING_PKCS1_SIZE, false, false, false);
		}
	}

	@Test
	public void testRSA_PKCS1Padding_SinglePart_lengthError() throws Exception {
		for (KeyPair keyPair : keyPairArray) {
			doFinal(Cipher.getInstance("RSA/ECB/PKCS1Padding"), keyPair, null, null,
					-1, // default size that requires no padding, offset set to the padding size to +1 to generate a message the requires error because size of message is greater than modulo minus padding
					PADDING_PKCS1_SIZE, false, true, false);
		}
	}

	// ========================== RSA OAEP SHA-1 PADDING =============================

	@Test
	public void testRSA_OAEPWithSHA1AndMGF1Padding_SinglePart_1byte() throws Exception {
		for (KeyPair keyPair : keyPairArray) {
			doFinal(Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding"), keyPair, null, null,
					1, // messageSize=1
					-1,   // no offset
					false, false, false);
		}
	}

	@Test
	public void testRSA_OAEPWithSHA1AndMGF1Padding_SinglePart_16bytes() throws Exception {
		for (KeyPair keyPair : keyPairArray) {
			doFinal(Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding"), keyPair, null, null,
					16, // messageSize=16
					-1,   // no offset
					false, false, false);
		}
	}

	@Test
	public void testRSA_OAEPWithSHA1AndMGF1Padding_MultiPart_16bytes() throws Exception {
		for (KeyPair keyPair : keyPairArray) {
			doFinal(Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding"), keyPair, null, null,
					16, // messageSize=16
					-1,   // no offset
					true, false, false);
		}
	}

	@Test
	public void testRSA_OAEPWithSHA1AndMGF1Padding_SinglePart_maxBytes() throws Exception {
		for (KeyPair keyPair : keyPairArray) {
			doFinal(Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding"), keyPair, null, null,
					-1, // default size that requires no padding, offset is set to total of digest sizes plus 2 to generate a message of the maximum size
					PADDING_OAEP_SHA_1_SIZE + 2, false, false, false);
		}
	}


	@Test
	public void testRSA_OAEPWithSHA1AndMGF1Padding_SinglePart_lengthError() throws Exception {
		for (KeyPair keyPair : keyPairArray) {
			doFinal(Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding"), keyPair, null, null,
					-1, // default size that requires no padding, offset set the OAEP algorithm padding size +1 to generate a message the requires error because size of message is greater than modulo minus padding
					PADDING_OAEP_SHA_1_SIZE + 2, false, true, false);
		}
	}

	// ========================== RSA OAEP SHA-256 PADDING =============================

	@Test
	public void testRSA_OAEPWithSHA256AndMGF1Padding_SinglePart_1byte() throws Exception {
		for (KeyPair keyPair : keyPairArray) {
			doFinal(Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding"), keyPair, null, null,
					1, // messageSize=1
					-1,   // no offset
					false, false, false);
		}
	}

	@Test
	public void testRSA_OAEPWithSHA256AndMGF1Padding_SinglePart_16bytes() throws Exception {
		for (KeyPair keyPair : keyPairArray) {
			doFinal(Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding"), keyPair, null, null,
					16, // messageSize=16
					-1,   // no offset
					false, false, false);
		}
	}

	@Test
	public void testRSA_OAEPWithSHA256AndMGF1Padding_MultiPart_16bytes() throws Exception {
		for (KeyPair keyPair : keyPairArray) {
			doFinal(Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding"), keyPair, null, null,
					16, // messageSize=16
					-1,   // no offset
					true, false, false);
		}
	}

	@Test
	public void testRSA_OAEPWithSHA256AndMGF1Padding_SinglePart_maxBytes() throws Exception {
		for (KeyPair keyPair : keyPairArray) {
			doFinal(Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding"), keyPair, null, null,
					-1, // default size that requires no padding, offset is set to the OAEP algorithm padding size to generate a message of the maximum size
					PADDING_OAEP_SHA_256_SIZE + 2, false, false, false);
		}
	}


	@Test
	public void testRSA_OAEPWithSHA256AndMGF1Padding_SinglePart_lengthError() throws Exception {
		for (KeyPair keyPair : keyPairArray) {
			doFinal(Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding"), keyPair, null, null,
					-1, // default size that requires no padding, offset set the OAEP algorithm padding size +1 to generate a message the requires error because size of message is greater than modulo minus padding
					PADDING_OAEP_SHA_256_SIZE + 2, false, true, false);
		}
	}

	@Test
	public void testRSA_OAEP_params() throws Exception {

		// Each case encrypts and decrypts with the spec pair shown and expects a successful round
		// trip; a null spec means init with the key alone. The null-first case passes only if the
		// transformation's default OAEP parameters match the explicit SHA-1 spec used for
		// decryption.
		for (KeyPair keyPair : keyPairArray) {

			// only encryption parameters are set
			doFinal(Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding"), keyPair,
					new OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT), null,
					1, // messageSize=1
					-1,   // no offset
					false, false, false);

			// two parameters are given and they are equal
			doFinal(Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding"), keyPair,
					new OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT),
					new OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT),
					1, // messageSize=1
					-1,   // no offset
					false, false, false);

			// two parameters are given and the first is null
			doFinal(Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding"), keyPair,
					null,
					new OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT),
					1, // messageSize=1
					-1,   // no offset
					false, false, false);

			// SHA-1 transformation with SHA-256 parameters
			doFinal(Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding"), keyPair,
					new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT),
					new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT),
					1, // messageSize=1
					-1,   // no offset
					false, false, false);

			// SHA-256 transformation with SHA-1 parameters
			doFinal(Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding"), keyPair,
					new OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT),
					new OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT),
					1, // messageSize=1
					-1,   // no offset
					false, false, false);

			// SHA-256 transformation with SHA-256 parameters
			doFinal(Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding"), keyPair,
					new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT),
					new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT),
					1, // messageSize=1
					-1,   // no offset
					false, false, false);

		}
	}


	private void doFinal(final Cipher cipher, KeyPair pair, AlgorithmParameterSpec encryptParams, AlgorithmParameterSpec decryptParams, int messageSize, int paddingSize, boolean multiPart, boolean forceEncryptionError, boolean expectDecryptionError) throws Exception {

		if (encryptParams == null) {
			cipher.init(Cipher.ENCRYPT_MODE, pair.getPublic());
		} else {
			cipher.init(Cipher.ENCRYPT_MODE, pair.getPublic(), encryptParams);
		}

		// determine the padding requested
		if (messageSize == -1) {
			// -1 means derive the size from the key. getOutputSize(0) gives the modulus length in
			// bytes, so subtracting the full overhead yields the largest accepted message. For
			// example, a 1024-bit key with PKCS#1 gives 128 - 11 = 117.
			messageSize = cipher.getOutputSize(0) - paddingSize;
		}
		if (forceEncryptionError) {
			// One byte past the maximum must make doFinal throw IllegalBlockSizeException. This
			// only exceeds the limit when paddingSize is the full overhead of the padding in use.
			messageSize++;
		}

		final byte[] message = new byte[messageSize];

		random.nextBytes(message);
		byte[] encrypted = null;

		// ========= encryption

		try {
			if (multiPart) {
				// Two updates plus the doFinal input make the cipher encrypt three copies of
				// message in one block. The comparison builds a triple-length array for this
				// reason.
				cipher.update(message);
				cipher.update(message);
			}
			encrypted = new EnsureAsync<byte[]>(new Callable<byte[]>() {
				@Override
				public byte[] call() throws Exception {
					return cipher.doFinal(message);
				}
			}).call();
			if (forceEncryptionError==true) {
				// Reaching here means an oversize message was encrypted without error.
				Assert.assertTrue(false);
			}
		} catch (IllegalBlockSizeException e) {
			// Only IllegalBlockSizeException is caught here; any other exception propagates and
			// fails the test.
			if (forceEncryptionError==false) {
				Assert.assertTrue(false);
			}
		}
		// After a forced encryption error there is no ciphertext, so decryption and comparison are
		// skipped.
		if (forceEncryptionError == false) {

			// ========= decryption

			if (decryptParams == null) {
				// Calling init again resets the cipher, so the same instance switches from
				// encryption to decryption.
				cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
			} else {
				cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate(), decryptParams);
			}

			byte[] decrypted = null;

			try {
				// encrypted is assigned twice above, so the anonymous Callable needs this final
				// copy to capture it.
				final byte[] encryptedCopy = encrypted;
				decrypted = new EnsureAsync<byte[]>(new Callable<byte[]>() {
					@Override
					public byte[] call() throws Exception {
						return cipher.doFinal(encryptedCopy);
					}
				}).call();
				if (expectDecryptionError==true) {
					Assert.assertTrue(false);
				}
			} catch (BadPaddingException e) {
				if (expectDecryptionError==false) {
					Assert.assertTrue(false);
				}
			}

			if (expectDecryptionError==false) {

				// ========= comparison

				if (multiPart == false) {
					Assert.assertArrayEquals(message, decrypted);
				} else {
					// The layout follows the encryption order: first update, second update, then
					// doFinal, each a full copy of message.
					final byte[] multiPartMessage = new byte[message.length * 3];
					System.arraycopy(message, 0, multiPartMessage, 0, message.length);
					System.arraycopy(message, 0, multiPartMessage, message.length, message.length);
					System.arraycopy(message, 0, multiPartMessage, 2 * message.length, message.length);
					Assert.assertArrayEquals(multiPartMessage, decrypted);
				}
			}
		}
	}

}

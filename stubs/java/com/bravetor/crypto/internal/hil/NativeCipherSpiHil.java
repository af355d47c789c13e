/*
 * Stand-in for the device's native symmetric ciphers (natives of
 * com.bravetor.crypto.internal.cipher.NativeCipherSpi), done by the JDK's Cipher. It tracks the
 * length the cipher has taken but not yet given back, which the JDK does not tell.
 */
package com.bravetor.crypto.internal.hil;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Native ciphers: a transformation is "<algorithm>/<mode>/<padding>".
 */
public class NativeCipherSpiHil {

	/**
	 * The modes, by code (GCM is 7).
	 */
	private static final String[] MODES = { "", "ECB", "CBC", "CFB", "OFB", "CTR", "CTS", "GCM" };

	/**
	 * A cipher context.
	 */
	private static class Context {
		Cipher cipher;
		boolean decrypt;
		SecretKey key;
		int tagLength;
		byte[] iv;
		int buffered;
	}

	private NativeCipherSpiHil() {
	}

	private static Context context(int id) {
		return NativeTable.get(id, Context.class);
	}

	private static int mode(String transformation) {
		String[] parts = transformation.toUpperCase(Locale.ROOT).split("/");
		return parts.length == 3 ? Arrays.asList(MODES).indexOf(parts[1]) : -1;
	}

	/**
	 * Gets the id of a transformation and writes its block size, its unit bytes (the block size,
	 * or 1 for the stream modes CTR and GCM) and its mode code.
	 *
	 * @return the id, or -1 when the JDK can't do it.
	 */
	public static int nativeGetTransformationDescription(byte[] cString, byte[] description) {
		String transformation = NativeTable.string(cString);
		int mode = mode(transformation);
		if (mode <= 0 || !NativeTable.has(p -> Cipher.getInstance(transformation, p))) {
			return -1;
		}
		try {
			int blockSize = NativeTable.jdk(p -> Cipher.getInstance(transformation, p)).getBlockSize();
			if (blockSize == 0) {
				// not a block cipher (RSA): the RSA cipher serves it
				return -1;
			}
			NativeTable.writeInt(description, 0, blockSize);
			NativeTable.writeInt(description, 4, MODES[mode].equals("CTR") || MODES[mode].equals("GCM") ? 1 : blockSize);
			NativeTable.writeInt(description, 8, mode);
		} catch (GeneralSecurityException e) {
			return -1;
		}
		return NativeTable.algorithmId(transformation);
	}

	public static int nativeGetBufferedLength(int transformationId, int id) {
		return context(id).buffered;
	}

	public static void nativeGetIV(int transformationId, int id, byte[] iv, int ivLength) {
		System.arraycopy(context(id).iv, 0, iv, 0, ivLength);
	}

	/**
	 * Sets the IV: the cipher starts again with it.
	 */
	public static void nativeSetIV(int transformationId, int id, byte[] iv, int ivLength) throws GeneralSecurityException {
		Context context = context(id);
		context.iv = Arrays.copyOf(iv, ivLength);
		init(context);
	}

	public static int nativeGetIVLength(int transformationId, int id) {
		byte[] iv = context(id).iv;
		return iv == null ? -1 : iv.length;
	}

	/**
	 * Starts a cipher context.
	 *
	 * @return its id, or -4 for a bad IV or tag length.
	 */
	public static int nativeInit(int transformationId, boolean forUnwrap, int keyId, byte[] iv, int ivLength,
			int tagLength) throws GeneralSecurityException {
		String transformation = NativeTable.algorithm(transformationId);
		Context context = new Context();
		context.cipher = NativeTable.jdk(p -> Cipher.getInstance(transformation, p));
		context.decrypt = forUnwrap;
		context.key = NativeTable.get(keyId, SecretKey.class);
		context.tagLength = tagLength;
		context.iv = iv == null ? null : Arrays.copyOf(iv, ivLength);
		try {
			init(context);
		} catch (InvalidAlgorithmParameterException e) {
			return -4;
		}
		return NativeTable.put(context);
	}

	private static void init(Context context) throws GeneralSecurityException {
		int mode = context.decrypt ? Cipher.DECRYPT_MODE : Cipher.ENCRYPT_MODE;
		boolean gcm = "GCM".equals(MODES[mode(context.cipher.getAlgorithm())]);
		if (context.iv == null) {
			context.cipher.init(mode, context.key);
			context.iv = context.cipher.getIV();
		} else {
			// the tag length comes in bytes (or in bits, as a GCMParameterSpec gives it)
			int tagBits = context.tagLength > 16 ? context.tagLength : context.tagLength * 8;
			AlgorithmParameterSpec parameters = gcm ? new GCMParameterSpec(tagBits == 0 ? 128 : tagBits, context.iv)
					: new IvParameterSpec(context.iv);
			context.cipher.init(mode, context.key, parameters);
		}
		context.buffered = 0;
	}

	public static int nativeDecrypt(int transformationId, int id, byte[] input, int inputOffset, int inputLength,
			byte[] output, int outputOffset, boolean isLastBuffer) {
		return update(context(id), input, inputOffset, inputLength, output, outputOffset, isLastBuffer);
	}

	public static int nativeEncrypt(int transformationId, int id, byte[] input, int inputOffset, int inputLength,
			byte[] output, int outputOffset, boolean isLastBuffer) {
		return update(context(id), input, inputOffset, inputLength, output, outputOffset, isLastBuffer);
	}

	/**
	 * Runs the cipher.
	 *
	 * @return the output length, or -1 when the JDK refuses (bad padding or tag, partial block).
	 */
	private static int update(Context context, byte[] input, int inputOffset, int inputLength, byte[] output,
			int outputOffset, boolean isLastBuffer) {
		byte[] result;
		if (isLastBuffer) {
			try {
				result = context.cipher.doFinal(input, inputOffset, inputLength);
			} catch (GeneralSecurityException e) {
				return -1;
			} finally {
				context.buffered = 0;
			}
		} else {
			result = context.cipher.update(input, inputOffset, inputLength);
			if (result == null) {
				result = new byte[0];
			}
			context.buffered += inputLength - result.length;
		}
		return NativeTable.copy(result, output, outputOffset);
	}

	public static void nativeUpdateAAD(int transformationId, int id, byte[] src, int offset, int len) {
		context(id).cipher.updateAAD(src, offset, len);
	}

	public static void nativeClose(int transformationId, int id) {
		NativeTable.close(id);
	}

	public static int nativeGetCloseId(int transformationId) {
		return NativeTable.CLOSE_ID;
	}
}

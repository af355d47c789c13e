package com.bravetor.crypto.internal.mac;

import com.bravetor.crypto.internal.SecurityErrorMessages;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.MacSpi;

/**
 * A MAC of a fixed length over the hooks init (with the raw key), update, final and reset. The MAC is reset after
 * each final computation.
 */
public abstract class AbstractMacSpi extends MacSpi {

	private final int macLength;

	/**
	 * Creates a MAC.
	 *
	 * @param macLength
	 *            the MAC length in bytes.
	 */
	protected AbstractMacSpi(int macLength) {
		this.macLength = macLength;
	}

	/**
	 * Initializes the MAC.
	 *
	 * @param secretKey
	 *            the raw key.
	 * @throws InvalidKeyException
	 *             if the key is refused.
	 */
	abstract void implInit(byte[] secretKey) throws InvalidKeyException;

	/**
	 * Updates the MAC.
	 *
	 * @param b
	 *            the input.
	 * @param ofs
	 *            the offset of the input in b.
	 * @param len
	 *            the input length.
	 */
	abstract void implUpdate(byte[] b, int ofs, int len);

	/**
	 * Completes the MAC.
	 *
	 * @param out
	 *            the output buffer.
	 * @param ofs
	 *            the offset of the MAC in out.
	 * @param len
	 *            the MAC length.
	 */
	abstract void implDoFinal(byte[] out, int ofs, int len);

	/**
	 * Resets the MAC for a new computation with the same key.
	 */
	abstract void implReset();

	@Override
	protected int engineGetMacLength() {
		return this.macLength;
	}

	@Override
	protected void engineInit(Key key, AlgorithmParameterSpec params)
			throws InvalidKeyException, InvalidAlgorithmParameterException {
		if (params != null) {
			throw new InvalidAlgorithmParameterException(SecurityErrorMessages.messageAt((short) 5, params));
		}
		byte[] rawKey;
		// the key bytes, whatever the format name (a native secret key says "PKCS#5" for its raw bytes)
		if (key == null || (rawKey = key.getEncoded()) == null) {
			throw new InvalidKeyException(SecurityErrorMessages.messageAt((short) 179));
		}
		implInit(rawKey);
	}

	@Override
	protected void engineUpdate(byte input) {
		implUpdate(new byte[] { input }, 0, 1);
	}

	@Override
	protected void engineUpdate(byte[] input, int offset, int len) {
		implUpdate(input, offset, len);
	}

	@Override
	protected byte[] engineDoFinal() {
		byte[] mac = new byte[this.macLength];
		implDoFinal(mac, 0, this.macLength);
		implReset();
		return mac;
	}

	@Override
	protected void engineReset() {
		implReset();
	}
}

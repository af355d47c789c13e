package com.bravetor.crypto.internal.digest;

import java.security.DigestException;
import java.security.MessageDigestSpi;

/**
 * A message digest of a fixed length over three hooks: update, digest and reset. The digest is reset after each
 * digest computation.
 */
public abstract class AbstractMessageDigestSpi extends MessageDigestSpi {

	private final int digestLength;

	/**
	 * Creates a message digest.
	 *
	 * @param digestLength
	 *            the digest length in bytes.
	 */
	protected AbstractMessageDigestSpi(int digestLength) {
		this.digestLength = digestLength;
	}

	/**
	 * Updates the digest.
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
	 * Completes the digest.
	 *
	 * @param out
	 *            the output buffer.
	 * @param ofs
	 *            the offset of the digest in out.
	 * @param len
	 *            the digest length.
	 */
	abstract void implDigest(byte[] out, int ofs, int len);

	/**
	 * Resets the digest for a new computation.
	 */
	abstract void implReset();

	@Override
	protected int engineGetDigestLength() {
		return this.digestLength;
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
	protected byte[] engineDigest() {
		byte[] digest = new byte[this.digestLength];
		implDigest(digest, 0, this.digestLength);
		implReset();
		return digest;
	}

	@Override
	protected int engineDigest(byte[] buf, int offset, int len) throws DigestException {
		if (len < this.digestLength) {
			throw new DigestException();
		}
		implDigest(buf, offset, this.digestLength);
		implReset();
		return this.digestLength;
	}

	@Override
	protected void engineReset() {
		implReset();
	}
}

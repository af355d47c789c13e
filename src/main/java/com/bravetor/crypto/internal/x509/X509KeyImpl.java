package com.bravetor.crypto.internal.x509;

import java.security.Key;

/**
 * A key kept in the encoded form it was given in, such as a protected private key of a key store entry. Its algorithm
 * is the object identifier of the algorithm identifier that opens the encoding.
 */
public class X509KeyImpl implements Key {

	private static final long serialVersionUID = 1L;

	private final byte[] encoded;

	/**
	 * Creates a key.
	 *
	 * @param encoded
	 *            the DER encoding, a sequence that opens with an algorithm identifier.
	 */
	public X509KeyImpl(byte[] encoded) {
		this.encoded = encoded;
	}

	@Override
	public String getAlgorithm() {
		// SEQUENCE { SEQUENCE { OBJECT IDENTIFIER, ... }, ... }
		try {
			int offset = skipHeader(skipHeader(0));
			if (this.encoded[offset] != 0x06) {
				return null;
			}
			int start = skipHeader(offset);
			int end = start + length(offset);
			StringBuilder oid = new StringBuilder();
			int first = this.encoded[start] & 0xFF;
			oid.append(first / 40).append('.').append(first % 40);
			long value = 0;
			for (int i = start + 1; i < end; i++) {
				value = value << 7 | (this.encoded[i] & 0x7F);
				if ((this.encoded[i] & 0x80) == 0) {
					oid.append('.').append(value);
					value = 0;
				}
			}
			return oid.toString();
		} catch (ArrayIndexOutOfBoundsException e) {
			return null;
		}
	}

	/** Gets the offset of the content of the DER element at offset. */
	private int skipHeader(int offset) {
		int lengthByte = this.encoded[offset + 1] & 0xFF;
		return offset + 2 + (lengthByte < 0x80 ? 0 : lengthByte & 0x7F);
	}

	/** Gets the content length of the DER element at offset. */
	private int length(int offset) {
		int lengthByte = this.encoded[offset + 1] & 0xFF;
		if (lengthByte < 0x80) {
			return lengthByte;
		}
		int length = 0;
		for (int i = 0; i < (lengthByte & 0x7F); i++) {
			length = length << 8 | (this.encoded[offset + 2 + i] & 0xFF);
		}
		return length;
	}

	@Override
	public String getFormat() {
		return "X.509"; //$NON-NLS-1$
	}

	@Override
	public byte[] getEncoded() {
		return this.encoded.clone();
	}
}

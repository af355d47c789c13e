/*
 * Stand-in for the platform's external key store natives (com.bravetor.crypto.internal.sni.ExternalKeyStoreNatives):
 * the native declarations that com.bravetor.crypto.internal.ExternalKeyStore calls. No native library implements
 * them yet, so a call throws UnsatisfiedLinkError. Aliases are C strings; -1 is the error or "none" result.
 */
package com.bravetor.crypto.internal.sni;

import java.io.IOException;

/**
 * Native external key store.
 */
public class ExternalKeyStoreNatives {

	private ExternalKeyStoreNatives() {
	}

	/**
	 * Opens the key store.
	 *
	 * @param password
	 *            the password, or <code>null</code>.
	 * @throws IOException
	 *             if the key store can't be opened with this password.
	 */
	public static native void login(char[] password) throws IOException;

	/**
	 * Gets the number of entries.
	 *
	 * @return the number of entries.
	 */
	public static native int size();

	/**
	 * Gets the alias of an entry.
	 *
	 * @param index
	 *            the entry index.
	 * @param alias
	 *            the output buffer, filled with a C string.
	 * @return 0 on success.
	 */
	public static native int getAlias(int index, byte[] alias);

	/**
	 * Tells whether an alias exists.
	 *
	 * @param alias
	 *            the alias.
	 * @return true if it exists.
	 */
	public static native boolean containsAlias(byte[] alias);

	/**
	 * Opens the key of an entry.
	 *
	 * @param alias
	 *            the alias.
	 * @param password
	 *            the key password, or <code>null</code>.
	 * @return the native key id, -1 if there is no key.
	 */
	public static native int getKeyId(byte[] alias, char[] password);

	/**
	 * Gets the type of a key.
	 *
	 * @param keyId
	 *            the native key id.
	 * @return 1 private, 2 public, 3 secret.
	 */
	public static native int getKeyType(int keyId);

	/**
	 * Gets the algorithm of a key.
	 *
	 * @param keyId
	 *            the native key id.
	 * @param algorithm
	 *            the output buffer, filled with a C string.
	 * @return 0 on success.
	 */
	public static native int getKeyAlgorithm(int keyId, byte[] algorithm);

	/**
	 * Opens the certificate of an entry.
	 *
	 * @param alias
	 *            the alias.
	 * @return the certificate handle, -1 if there is none.
	 */
	public static native int getCertificateHandle(byte[] alias);

	/**
	 * Opens the certificate chain of an entry.
	 *
	 * @param alias
	 *            the alias.
	 * @return the chain handle, -1 if there is none.
	 */
	public static native int getCertificateChainHandle(byte[] alias);

	/**
	 * Gets the length of a chain.
	 *
	 * @param chainHandle
	 *            the chain handle.
	 * @return the number of certificates.
	 */
	public static native int getCertificateChainLength(int chainHandle);

	/**
	 * Opens a certificate of a chain.
	 *
	 * @param chainHandle
	 *            the chain handle.
	 * @param index
	 *            the index in the chain.
	 * @return the certificate handle, -1 if there is none.
	 */
	public static native int getCertificateFromChain(int chainHandle, int index);

	/**
	 * Closes a chain handle.
	 *
	 * @param chainHandle
	 *            the chain handle.
	 * @return 0 on success.
	 */
	public static native int closeCertificateChainHandle(int chainHandle);

	/**
	 * Gets the encoded size of a certificate.
	 *
	 * @param certificateHandle
	 *            the certificate handle.
	 * @return the size in bytes.
	 */
	public static native int getCertificateSize(int certificateHandle);

	/**
	 * Gets the encoding of a certificate.
	 *
	 * @param certificateHandle
	 *            the certificate handle.
	 * @param data
	 *            the output buffer, of the certificate's size.
	 * @return 0 on success.
	 */
	public static native int getCertificateData(int certificateHandle, byte[] data);

	/**
	 * Gets the type of an entry.
	 *
	 * @param alias
	 *            the alias.
	 * @return 1 key entry, 0 certificate entry, -1 no entry.
	 */
	public static native int getEntryType(byte[] alias);

	/**
	 * Opens a new key entry for a native key, to which the chain is then inserted.
	 *
	 * @param alias
	 *            the alias.
	 * @param keyId
	 *            the native key id.
	 * @param password
	 *            the key password.
	 * @param chainLength
	 *            the length of the certificate chain.
	 * @return the entry handle, -1 on error.
	 */
	public static native int openKeyEntryWithNativeId(byte[] alias, int keyId, char[] password, int chainLength);

	/**
	 * Opens a new key entry for a protected key, to which the chain is then inserted.
	 *
	 * @param alias
	 *            the alias.
	 * @param key
	 *            the key, in protected form.
	 * @param chainLength
	 *            the length of the certificate chain.
	 * @return the entry handle, -1 on error.
	 */
	public static native int openKeyEntryWithData(byte[] alias, byte[] key, int chainLength);

	/**
	 * Inserts a certificate in the chain of an open key entry.
	 *
	 * @param entryHandle
	 *            the entry handle.
	 * @param index
	 *            the index in the chain.
	 * @param certificate
	 *            the encoded certificate.
	 * @return 0 on success, -1 on error.
	 */
	public static native int insertCertificateInChain(int entryHandle, int index, byte[] certificate);

	/**
	 * Closes an open key entry, which stores it.
	 *
	 * @param entryHandle
	 *            the entry handle.
	 * @return 0 on success, -1 on error.
	 */
	public static native int closeKeyEntry(int entryHandle);

	/**
	 * Sets a certificate entry.
	 *
	 * @param alias
	 *            the alias.
	 * @param certificate
	 *            the encoded certificate.
	 * @return 0 on success, -1 on error.
	 */
	public static native int setCertificateEntry(byte[] alias, byte[] certificate);

	/**
	 * Deletes an entry.
	 *
	 * @param alias
	 *            the alias.
	 * @return 0 on success, -1 on error.
	 */
	public static native int deleteEntry(byte[] alias);
}

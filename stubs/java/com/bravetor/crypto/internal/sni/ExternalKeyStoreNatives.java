/*
 * Stand-in for the platform's external key store natives (com.bravetor.crypto.internal.sni.ExternalKeyStoreNatives),
 * called by com.bravetor.crypto.internal.ExternalKeyStore, done in Java: a PKCS12 key store read from the file that
 * the system property ej.crypto.externalks.file names, kept in memory (changes are not written back); keys and
 * certificates are handed out as ids of the native crypto stand-in's table. Aliases are C strings; -1 is the error or
 * "none" result.
 */
package com.bravetor.crypto.internal.sni;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateFactory;
import java.util.Collections;
import java.util.List;

import com.bravetor.crypto.internal.NativePrivateKey;
import com.bravetor.crypto.internal.hil.NativeTable;

import ej.sni.SNI;

/**
 * External key store natives.
 */
public class ExternalKeyStoreNatives {

	/**
	 * System property naming the PKCS12 file of the external key store.
	 */
	public static final String FILE_PROPERTY = "ej.crypto.externalks.file";

	private static KeyStore keyStore;

	/**
	 * A key entry being written: its key, password and chain.
	 */
	private static class KeyEntry {
		String alias;
		Key key;
		byte[] protectedKey;
		char[] password;
		Certificate[] chain;
	}

	private ExternalKeyStoreNatives() {
	}

	/**
	 * A key store call that can't fail once the store is loaded.
	 */
	private interface Call<T> {
		T call(KeyStore store) throws GeneralSecurityException;
	}

	private static synchronized <T> T store(Call<T> call) {
		if (keyStore == null) {
			throw new IllegalStateException("not logged in");
		}
		try {
			return call.call(keyStore);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String alias(byte[] alias) {
		return SNI.toJavaString(alias);
	}

	private static Certificate certificate(byte[] data) throws GeneralSecurityException {
		return CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(data));
	}

	/**
	 * Opens the key store.
	 *
	 * @throws IOException
	 *             when the file can't be read or the password is wrong.
	 */
	public static synchronized void login(char[] password) throws IOException {
		String file = System.getProperty(FILE_PROPERTY);
		if (file == null) {
			throw new IOException(FILE_PROPERTY + " is not set");
		}
		try (InputStream in = new FileInputStream(file)) {
			KeyStore store = KeyStore.getInstance("PKCS12");
			store.load(in, password);
			keyStore = store;
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		}
	}

	public static int size() {
		return store(KeyStore::size).intValue();
	}

	/**
	 * Writes the i-th alias.
	 *
	 * @return 0, or -1 when there is none or it doesn't fit.
	 */
	public static int getAlias(int index, byte[] alias) {
		List<String> aliases = Collections.list(store(KeyStore::aliases));
		if (index >= aliases.size()) {
			return -1;
		}
		byte[] name = SNI.toCString(aliases.get(index));
		if (name.length > alias.length) {
			return -1;
		}
		System.arraycopy(name, 0, alias, 0, name.length);
		return 0;
	}

	public static boolean containsAlias(byte[] alias) {
		return store(store -> Boolean.valueOf(store.containsAlias(alias(alias)))).booleanValue();
	}

	/**
	 * Gets a key.
	 *
	 * @return its id, or -1 when the alias has none or the password is wrong.
	 */
	public static int getKeyId(byte[] alias, char[] password) {
		Key key = store(store -> {
			try {
				return store.getKey(alias(alias), password);
			} catch (UnrecoverableKeyException e) {
				return null;
			}
		});
		if (key instanceof NativePrivateKey) {
			// made by the front end's key factory, when it is registered first: the table holds the JDK key behind it
			key = NativeTable.privateKey(((NativePrivateKey) key).getNativeId());
		}
		return key == null ? -1 : NativeTable.put(key);
	}

	/**
	 * Gets the type of a key: 1 private, 2 public, 3 secret.
	 */
	public static int getKeyType(int keyId) {
		Key key = NativeTable.get(keyId, Key.class);
		return key instanceof PrivateKey ? 1 : key instanceof PublicKey ? 2 : 3;
	}

	public static int getKeyAlgorithm(int keyId, byte[] algorithm) {
		byte[] name = SNI.toCString(NativeTable.get(keyId, Key.class).getAlgorithm());
		System.arraycopy(name, 0, algorithm, 0, Math.min(name.length, algorithm.length));
		return name.length;
	}

	/**
	 * Gets the certificate of an entry.
	 *
	 * @return its id, or -1 when there is none.
	 */
	public static int getCertificateHandle(byte[] alias) {
		Certificate certificate = store(store -> store.getCertificate(alias(alias)));
		return certificate == null ? -1 : NativeTable.put(certificate);
	}

	/**
	 * Gets the certificate chain of a key entry.
	 *
	 * @return its id, or -1 when there is none.
	 */
	public static int getCertificateChainHandle(byte[] alias) {
		Certificate[] chain = store(store -> store.getCertificateChain(alias(alias)));
		return chain == null ? -1 : NativeTable.put(chain);
	}

	public static int getCertificateChainLength(int handle) {
		return NativeTable.get(handle, Certificate[].class).length;
	}

	public static int getCertificateFromChain(int handle, int index) {
		Certificate[] chain = NativeTable.get(handle, Certificate[].class);
		return index < chain.length ? NativeTable.put(chain[index]) : -1;
	}

	public static int closeCertificateChainHandle(int handle) {
		NativeTable.close(handle);
		return 0;
	}

	/**
	 * Gets the size of a certificate's encoding (the handle stays open until its data is read).
	 */
	public static int getCertificateSize(int handle) {
		return encoded(handle).length;
	}

	/**
	 * Writes a certificate's encoding, and closes its handle.
	 */
	public static int getCertificateData(int handle, byte[] data) {
		byte[] encoded = encoded(handle);
		NativeTable.close(handle);
		System.arraycopy(encoded, 0, data, 0, Math.min(encoded.length, data.length));
		return encoded.length;
	}

	private static byte[] encoded(int handle) {
		try {
			return NativeTable.get(handle, Certificate.class).getEncoded();
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Gets the type of an entry: 1 key, 0 certificate, -1 none.
	 */
	public static int getEntryType(byte[] alias) {
		String name = alias(alias);
		return store(store -> Integer.valueOf(store.isKeyEntry(name) ? 1 : store.isCertificateEntry(name) ? 0 : -1))
				.intValue();
	}

	private static int open(byte[] alias, Key key, byte[] protectedKey, char[] password, int chainLength) {
		KeyEntry entry = new KeyEntry();
		entry.alias = alias(alias);
		entry.key = key;
		entry.protectedKey = protectedKey;
		entry.password = password;
		entry.chain = new Certificate[chainLength];
		return NativeTable.put(entry);
	}

	/**
	 * Starts a key entry of a key of the native table.
	 *
	 * @return the entry's handle.
	 */
	public static int openKeyEntryWithNativeId(byte[] alias, int keyId, char[] password, int chainLength) {
		return open(alias, NativeTable.get(keyId, Key.class), null, password, chainLength);
	}

	/**
	 * Starts a key entry of a protected (encrypted PKCS#8) key.
	 *
	 * @return the entry's handle.
	 */
	public static int openKeyEntryWithData(byte[] alias, byte[] key, int chainLength) {
		return open(alias, null, key, null, chainLength);
	}

	/**
	 * Sets a certificate of a key entry's chain.
	 *
	 * @return 0, or -1 when it is not a certificate.
	 */
	public static int insertCertificateInChain(int handle, int index, byte[] certificate) {
		try {
			NativeTable.get(handle, KeyEntry.class).chain[index] = certificate(certificate);
			return 0;
		} catch (GeneralSecurityException e) {
			return -1;
		}
	}

	/**
	 * Stores a key entry and closes its handle.
	 *
	 * @return 0, or -1 when the key store refuses it.
	 */
	public static int closeKeyEntry(int handle) {
		KeyEntry entry = NativeTable.get(handle, KeyEntry.class);
		NativeTable.close(handle);
		Certificate[] chain = entry.chain.length == 0 ? null : entry.chain;
		return update(store -> {
			if (entry.key != null) {
				store.setKeyEntry(entry.alias, entry.key, entry.password, chain);
			} else {
				store.setKeyEntry(entry.alias, entry.protectedKey, chain);
			}
			return null;
		});
	}

	/**
	 * Changes the key store.
	 *
	 * @return 0, or -1 when it refuses.
	 */
	private static int update(Call<Object> call) {
		try {
			store(call);
			return 0;
		} catch (IllegalStateException | IllegalArgumentException e) {
			return -1;
		}
	}

	/**
	 * Stores a certificate entry.
	 *
	 * @return 0, or -1 when it is refused.
	 */
	public static int setCertificateEntry(byte[] alias, byte[] certificate) {
		return update(store -> {
			store.setCertificateEntry(alias(alias), certificate(certificate));
			return null;
		});
	}

	/**
	 * Deletes an entry.
	 *
	 * @return 0, or -1 when it is refused.
	 */
	public static int deleteEntry(byte[] alias) {
		return update(store -> {
			store.deleteEntry(alias(alias));
			return null;
		});
	}
}

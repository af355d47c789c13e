/*
 * Stand-in for the device's native crypto library (Java side of stubs/native/natives.c): the one
 * table from native ids to the JDK objects that do the work, the algorithm ids, and the JDK
 * providers that serve them.
 */
package com.bravetor.crypto.internal.hil;

import java.io.File;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Security;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import ej.sni.NativeException;
import ej.sni.NativeResource;
import ej.sni.SNI;

/**
 * Native ids of the crypto stand-in.
 */
public class NativeTable {

	/**
	 * System property naming the native stand-in library.
	 */
	public static final String LIBRARY_PROPERTY = "com.bravetor.natives.library";

	/**
	 * The close id of every native resource: closing it removes it from the table.
	 */
	public static final int CLOSE_ID = 1;

	private static final Provider BOUNCY_CASTLE = new BouncyCastleProvider();
	private static final Map<Integer, Object> OBJECTS = new HashMap<>();
	private static final List<String> ALGORITHMS = new ArrayList<>();
	private static final Map<String, Integer> HANDLES = new HashMap<>();
	private static int nextId = 1;
	private static boolean loaded;

	/**
	 * Finds a JDK object for a provider.
	 */
	public interface Factory<T> {
		T get(Provider provider) throws GeneralSecurityException;
	}

	private NativeTable() {
	}

	/**
	 * Loads the native stand-in library once, from the {@value #LIBRARY_PROPERTY} property (default
	 * target/libbravetornatives.so).
	 */
	public static synchronized void loadLibrary() {
		if (!loaded) {
			System.load(new File(System.getProperty(LIBRARY_PROPERTY, "target/libbravetornatives.so")).getAbsolutePath());
			loaded = true;
		}
	}

	/**
	 * Adds an object, after closing the ones whose owners have been collected.
	 *
	 * @return its id.
	 */
	public static synchronized int put(Object object) {
		for (int[] collected : NativeResource.takeCollected()) {
			if (collected[1] == CLOSE_ID) {
				close(collected[0]);
			}
		}
		int id = nextId++;
		OBJECTS.put(Integer.valueOf(id), object);
		return id;
	}

	/**
	 * Gets an object.
	 *
	 * @throws NativeException
	 *             when the id is not one of this type.
	 */
	public static synchronized <T> T get(int id, Class<T> type) {
		Object object = OBJECTS.get(Integer.valueOf(id));
		if (!type.isInstance(object)) {
			throw new NativeException(-1, "no " + type.getSimpleName() + " with id " + id);
		}
		return type.cast(object);
	}

	/**
	 * Gets a private key: a key pair generator's pair and a key factory's key are both accepted.
	 */
	public static PrivateKey privateKey(int id) {
		Object key = get(id, Object.class);
		return key instanceof KeyPair ? ((KeyPair) key).getPrivate() : get(id, PrivateKey.class);
	}

	/**
	 * Gets a public key: a key pair generator's pair and a key factory's key are both accepted.
	 */
	public static PublicKey publicKey(int id) {
		Object key = get(id, Object.class);
		return key instanceof KeyPair ? ((KeyPair) key).getPublic() : get(id, PublicKey.class);
	}

	/**
	 * Gets the output size of a key in bytes: the RSA modulus or the EC field.
	 */
	public static int outputSize(Key key) {
		int bits = key instanceof RSAKey ? ((RSAKey) key).getModulus().bitLength()
				: ((ECKey) key).getParams().getCurve().getField().getFieldSize();
		return (bits + 7) / 8;
	}

	/**
	 * Closes an id (the close function of {@link #CLOSE_ID}).
	 */
	public static synchronized void close(int id) {
		OBJECTS.remove(Integer.valueOf(id));
	}

	/**
	 * Gets the id of an algorithm name (the same name always gets the same id).
	 */
	public static synchronized int algorithmId(String name) {
		int id = ALGORITHMS.indexOf(name);
		if (id == -1) {
			ALGORITHMS.add(name);
			id = ALGORITHMS.size() - 1;
		}
		return id;
	}

	/**
	 * Gets the id of the JDK object that serves an algorithm name, made once per name by the
	 * factory, or -1 when no JDK provider has it.
	 */
	public static synchronized int algorithmHandle(String name, Factory<Object> factory) {
		Integer id = HANDLES.get(name);
		if (id == null) {
			try {
				id = Integer.valueOf(put(jdk(factory)));
			} catch (GeneralSecurityException | RuntimeException e) {
				return -1;
			}
			HANDLES.put(name, id);
		}
		return id.intValue();
	}

	public static synchronized String algorithm(int id) {
		return ALGORITHMS.get(id);
	}

	public static String string(byte[] cString) {
		return SNI.toJavaString(cString);
	}

	public static void writeInt(byte[] bytes, int offset, int value) {
		for (int i = 0; i < 4; i++) {
			bytes[offset + i] = (byte) (value >> (8 * i));
		}
	}

	/**
	 * Copies bytes to a native output buffer.
	 *
	 * @return the number of bytes.
	 */
	public static int copy(byte[] data, byte[] output, int offset) {
		if (data.length > output.length - offset) {
			throw new NativeException(-1, "output buffer too small");
		}
		System.arraycopy(data, 0, output, offset, data.length);
		return data.length;
	}

	/**
	 * Gets an object from the first JDK provider that makes it (never from this project's own
	 * provider, whose work this is), or else from BouncyCastle, for the curves the JDK lacks.
	 *
	 * @throws GeneralSecurityException
	 *             the error of the last provider tried.
	 */
	public static <T> T jdk(Factory<T> factory) throws GeneralSecurityException {
		GeneralSecurityException error = new NoSuchAlgorithmException();
		List<Provider> providers = new ArrayList<>(Arrays.asList(Security.getProviders()));
		providers.add(BOUNCY_CASTLE);
		for (Provider provider : providers) {
			if (!provider.getClass().getName().startsWith("com.bravetor.")) {
				try {
					return factory.get(provider);
				} catch (GeneralSecurityException e) {
					error = e;
				}
			}
		}
		throw error;
	}

	/**
	 * Tells whether a JDK provider has an object.
	 */
	public static boolean has(Factory<?> factory) {
		try {
			jdk(factory);
			return true;
		} catch (GeneralSecurityException | RuntimeException e) {
			return false;
		}
	}
}

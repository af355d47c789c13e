package com.bravetor.nls;

import com.bravetor.nls.generator.NLSKey;
import com.bravetor.nls.generator.NLSLocale;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * This class describes a NLS interface.
 */
public class NLSInterface {
	private final String packname;

	private final String classname;

	private final String fallbackLocaleName;

	private final File file;

	private final int line;

	private final Set<NLSLocale> locales;

	private final Set<NLSKey> messagesKeys;

	private Map<NLSKey, Integer> messagesKeyIdPair;

	/**
	 * 
	 * Builds NLS interface for a given fully-qualified class name.
	 * 
	 * Classes are required to be in packages. It is also assumed that class folders have the same names as packages.
	 * 
	 *
	 * @param name
	 *            the fully-qualified class name
	 * @param file
	 *            to retrieve file and line where interface is defined
	 * @param line
	 *            to retrieve file and line where interface is defined
	 * @param fallbackLocaleName
	 *            the fallback locale name
	 * @throws IllegalArgumentException
	 *             If <code>name</code> is not a class name or is in the default package
	 */
	public NLSInterface(final String name, final File file, final int line, final String fallbackLocaleName) {

		// Accepts only dot-separated Java identifiers. "a.b.Messages" passes, while "a..b", "1a.B"
		// or a trailing dot is rejected.
		final Pattern classnamePattern = Pattern.compile("\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*"
				+ "(\\.\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*)*");
		if (!classnamePattern.matcher(name).matches()) {
			throw new IllegalArgumentException("Line does not denote a class name");
		}

		// A lone identifier such as "Messages" matches the pattern but has no package, so it is
		// refused here.
		if (!name.contains(".")) {
			throw new IllegalArgumentException("Default package is forbidden");
		}

		int lastIndexOfDot = name.lastIndexOf('.');
		// For "com.app.Messages", classname is "Messages" and packname is "com.app".
		final String header = name.substring(lastIndexOfDot + 1);
		String pack = lastIndexOfDot == -1 ? "" : name.substring(0, lastIndexOfDot);
		pack.replace('.', File.separatorChar);

		packname = pack;
		classname = header;
		this.file = file;
		this.line = line;
		this.fallbackLocaleName = fallbackLocaleName;

		locales = new HashSet<>();
		messagesKeys = new HashSet<>();
	}

	/**
	 * No fallback locale is given, so getFallbackLocaleName returns null.
	 */
	public NLSInterface(final String name, final File file, final int line) {
		this(name, file, line, null);
	}

	/**
	 * @return the class name where interface is described.
	 */
	public String getClassname() {
		return classname;
	}

	/**
	 * @return the package name where interface is described.
	 */
	public String getPackname() {
		return packname;
	}

	/**
	 * @return the fallback locale name
	 */
	public String getFallbackLocaleName() {
		return fallbackLocaleName;
	}

	public Set<NLSLocale> getLocales() {
		return locales;
	}

	public Map<NLSKey, Integer> getMessages() {
		// Ids are assigned on the first call and then cached. After that, addLocalesAndMessages
		// throws, so the numbering never changes once handed out.
		if (messagesKeyIdPair == null) {
			// Get the messages as an array
			NLSKey[] keys = messagesKeys.toArray(new NLSKey[messagesKeys.size()]);
			// Sort all the messages keys
			Arrays.sort(keys, new Comparator<NLSKey>() {
				@Override
				public int compare(final NLSKey o1, final NLSKey o2) {
					// Sorting by computedName, then the forms of a plural message by their index,
					// makes the ids depend only on key names, not on HashSet iteration order.
					int order = o1.computedName.compareTo(o2.computedName);
					return order != 0 ? order : Integer.compare(o1.getPluralIndex(), o2.getPluralIndex());
				}
			});
			// Ids start at 1 and follow the sorted order: keys "B" and "A" get A=1 and B=2.
			int id = 1;
			messagesKeyIdPair = new HashMap<>();
			// Associate each message key with a Index
			for (NLSKey key : keys) {
				messagesKeyIdPair.put(key, Integer.valueOf(id++));
			}
		}
		return messagesKeyIdPair;
	}

	/**
	 * @return The file where the NLS interface is defined.
	 */
	public File getFile() {
		return file;
	}

	/**
	 * @return The line of the file where the NLS interface is defined.
	 */
	public int getLine() {
		return line;
	}

	/**
	 *
	 * Add all locales and messages keys without testing locales and messages keys (for example, check if two locales
	 * have the same language).
	 *
	 */
	public void addLocalesAndMessages(final Set<NLSLocale> locales, final Set<NLSKey> messagesKeys) {
		// Preconditions checking
		if (messagesKeyIdPair != null) {
			// A key added after the ids were cached would have no id in the returned map.
			throw new IllegalArgumentException("Cannot add more locales or messages once the messages pair are retrieved");
		}
		// Set locales
		this.locales.addAll(locales);
		// Set messages
		this.messagesKeys.addAll(messagesKeys);
	}

	/**
	 * Adds a "default" locale when no locale has been defined.
	 */
	public void checkLocales() {
		// Guarantees at least one locale, named "default", when parsing produced none.
		if (locales.size() == 0) {
			locales.add(new NLSLocale("default", "default"));
		}
	}
}

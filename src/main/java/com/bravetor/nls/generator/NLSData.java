package com.bravetor.nls.generator;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * This class defines the data structure representing a generated NLS interface model.
 * 
 */
public class NLSData {

	/**
	 * Orders keys by ascending id from its own copy of the id map, so later changes to the
	 * caller's map do not affect it. It returns 0 only for equal keys, so it relies on each key
	 * having a distinct id.
	 */
	class MessageIdComparator implements Comparator<NLSKey> {
		Map<NLSKey, Integer> map = new HashMap<>();

		MessageIdComparator(Map<NLSKey, Integer> messageKeyIds) {
			map.putAll(messageKeyIds);
		}

		@Override
		public int compare(NLSKey msgKey1, NLSKey msgKey2) {
			if (msgKey1.equals(msgKey2))
				return 0;
			if (map.get(msgKey1) >= map.get(msgKey2))
				return 1;
			else
				return -1;
		}
	}

	private final String header;

	private final String packageName;

	private final NLSLocale[] locales;

	private final Map<NLSKey, Integer> messageKeyIds;

	private boolean isExternal;

	public NLSData(String header, String packageName, Set<NLSLocale> locales, Map<NLSKey, Integer> messageKeyIds) {

		// Both names are trimmed before the emptiness check, so whitespace-only names are
		// rejected.
		header = header.trim();
		if (header.length() == 0) {
			throw new IllegalArgumentException("Header name cannot be empty.");
		}

		packageName = packageName.trim();
		if (packageName.length() == 0) {
			throw new IllegalArgumentException("Default package is forbidden.");
		}

		if (locales == null) {
			throw new NullPointerException("Set of locales is null.");
		}

		if (messageKeyIds == null) {
			throw new NullPointerException("Set of messages keys IDs is null.");
		}

		this.header = header;
		// Slashes become dots, and one leading and one trailing dot are dropped: "/com/app/"
		// becomes "com.app".
		this.packageName = getPackageName(packageName);
		this.locales = sortNLSLocales(locales);

		this.messageKeyIds = sortMessageKeyByIds(messageKeyIds);
		isExternal = false;
	}

	/**
	 * Get the header name.
	 * 
	 * @return The header name.
	 */
	public String getHeader() {
		return header;
	}

	/**
	 * Get the package name.
	 * 
	 * @return The package name.
	 */
	public String getPackageName() {
		return packageName;
	}

	/**
	 * Get the array of locales.
	 * 
	 * @return The array of locales.
	 */
	public NLSLocale[] getLocales() {
		return locales;
	}

	/**
	 * Get the list of messages keys associated with its ID.
	 * 
	 * @return The list of messages keys IDs.
	 */
	public Map<NLSKey, Integer> getMessageKeyIds() {
		return messageKeyIds;
	}
	
	/**
	 * Set the {@link NLSData} is an external file.
	 * 
	 */
	public void setExternal() {
		this.isExternal = true;
	}
	
	/**
	 * Tell if these NLS data is an external file to add or not?
	 * 
	 * @return <code>true</code> if these NLS data is an external file; <code>false</code> otherwise.
	 */
	public boolean isExternal() {
		return this.isExternal;
	}


	private String getPackageName(String packageName) {
		packageName = packageName.replaceAll("/", "\\.");
		if (packageName.endsWith(".")) {
			packageName = packageName.substring(0, packageName.length() - 1);
		}
		if (packageName.startsWith(".")) {
			packageName = packageName.substring(1);
		}
		return packageName;
	}

	private NLSLocale[] sortNLSLocales(Set<NLSLocale> locales) {
		NLSLocale[] localesArray = new NLSLocale[locales.size()];
		int i = 0;
		for (NLSLocale locale : locales) {
			localesArray[i] = locale;
			i += 1;
		}
		// Sorting by locale name gives an order independent of the set's iteration order.
		Arrays.sort(localesArray, new Comparator<NLSLocale>() {
			@Override
			public int compare(NLSLocale o1, NLSLocale o2) {
				return o1.getLocaleName().compareTo(o2.getLocaleName());
			}
		});
		return localesArray;
	}

	private Map<NLSKey, Integer> sortMessageKeyByIds(Map<NLSKey, Integer> messageKeyIds) {
		Comparator<NLSKey> cmp = new MessageIdComparator(messageKeyIds);
		// The returned map iterates in id order, 1, 2, 3 and so on.
		Map<NLSKey, Integer> sortedMessageKeyIds = new TreeMap<>(cmp);
		sortedMessageKeyIds.putAll(messageKeyIds);
		return sortedMessageKeyIds;
	}
}

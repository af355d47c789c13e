package com.bravetor.nls.generator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This abstract class parses NLS resources files and extracts the messages keys of NLS interface plus their associated
 * details.
 * 
 */
public abstract class AbstractNLSParser {

	private final File sourceFilesDir;
	private final String prefix;
	private final String extension;

	private final Set<NLSLocale> locales;
	private final Map<String, MessageInfo> keysMessageInfo;
	private final Set<NLSKey> messagesKeys;

	private File fileLastError;
	
	/**
	 * Creates a new {@link AbstractNLSParser}.
	 * 
	 * @param sourceFilesDir
	 *            the directory containing the list of the file to parse.
	 * 
	 * @param prefix
	 *            the prefix of the NLS resources file. Not <code>null</code>.
	 * 
	 * @param extension
	 *            the file extension of the NLS resources file. Not <code>null</code>.
	 */
	public AbstractNLSParser(final File sourceFilesDir,
			final String prefix, final String extension) {
		this.sourceFilesDir = sourceFilesDir;
		this.prefix = prefix;
		this.extension = extension;
		this.locales = new HashSet<>();
		this.keysMessageInfo = new HashMap<>();
		this.messagesKeys = new HashSet<>();

		this.fileLastError = null;
	}
	
	/**
	 * Parse the files and fills the following members:
	 * <ul>
	 * <li>{@link #locales};</li>
	 * <li>{@link #messagesKeys};</li>
	 * <li>{@link #fileLastError} if an error has been detected during the parsing.</li>
	 * </ul>
	 * 
	 * @throws IOException
	 */
	public abstract void parse() throws IOException;
	
	 
	/**
	 * Returns the {@link Set} of the {@link NLSLocale locales} contained in the parsed file.
	 * 
	 * @return the {@link Set} of the {@link NLSLocale locales} contained in the parsed file.
	 */
	public Set<NLSLocale> getLocales() {
		return this.locales;
	}

	/**
	 * Returns the {@link Set} of the {@link NLSKey messages keys} extracted from the parsed files that belong
	 * to all {@link NLSLocale locales}.
	 * 
	 * @return the {@link Set} of the {@link NLSKey} messages keys contained in the parsed file.
	 */
	public Set<NLSKey> getMessagesKeys() {
		return this.messagesKeys;
	}

	/**
	 * Returns the file that caused the last parsing error. <code>null</code> if no error has been detected.
	 * 
	 * @return the file that caused the last parsing error.
	 */
	public File getLastErrorOnFile() {
		return this.fileLastError;
	}
	
	/**
	 * Returns the list of the files to parse under the source files directory.
	 * 
	 * @return the list of the files to parse.
	 * 
	 * @throws NullPointerException
	 * @throws IllegalArgumentException
	 */
	protected List<File> listFiles() throws NullPointerException, IllegalArgumentException {
		// A missing source directory means there is nothing to parse, so this returns an empty
		// list instead of throwing.
		if (this.sourceFilesDir == null) {
			return new ArrayList<>();
		}
		return listFiles(sourceFilesDir, prefix, extension);
	}
	
	
	/**
	 * Returns the name of the {@link NLSLocale locale} corresponding to the name of the file given.
	 * 
	 * Ex:
	 * <ul>
	 * <li>resources_en: will return "en";</li>
	 * <li>resources_fr.po: will return "fr";</li>
	 * </ul>
	 * 
	 * @param file
	 * 			the file from which the locale name will be extracted.
	 * 
	 * @return the {@link NLSLocale locale} corresponding to this file.
	 */
	protected String getLocaleName(File file) {
		final String filename = file.getName();
		int beginIndex = 0;
		// Prefix, separator and extension are stripped only when present. With prefix "resources"
		// or "resources_" and extension ".po", "resources_fr.po" gives "fr" and "other.po" gives
		// "other".
		if (filename.startsWith(this.prefix)) {
			beginIndex = this.prefix.length();
			if (filename.startsWith("_", beginIndex)) {
				beginIndex++;
			}
		}

		int endIndex = filename.length();
		if (filename.endsWith(this.extension)) {
			endIndex -= this.extension.length();
		}
		return filename.substring(beginIndex, endIndex);
	}	

	/**
	 * Add the extracted comment with the extracted message key and map them.
	 * 
	 * @param commentsCollection
	 *            the collection of Strings contained in the commentBuilder.
	 * @return the set of comments associated with the key.
	 * @throws IllegalArgumentException
	 */
	protected Set<String> addComment(final Collection<String> commentsCollection, String key,
			String pluralKey, int nbPluralForms) throws IllegalArgumentException {
		Set<String> comments;
		// The first occurrence of a key records its plural name and form count. Later occurrences,
		// such as the same msgid in another locale, must agree on plural versus singular.
		MessageInfo messageInfo = this.keysMessageInfo.get(key);
		if (messageInfo == null) {
			comments = new HashSet<>();
			this.keysMessageInfo.put(key, new MessageInfo(comments, pluralKey, nbPluralForms));
		} else {
			// If one of the message is a plural while the current key is not or vice-versa
			if (((pluralKey == null) && (messageInfo.pluralName != null))
					|| ((pluralKey != null) && (messageInfo.pluralName == null))) {
				throw new IllegalArgumentException("Mismatch : "
						+ "A message with a given msgid has to be either plural or singular only in all locales.");
			}
			comments = messageInfo.getComments();
			// The form count keeps the largest value seen: a key with 2 forms in one locale and 3
			// in another ends up with 3.
			if (messageInfo.getNumberOfPluralForms() < nbPluralForms) {
				messageInfo.setNumberOfPluralForms(nbPluralForms);
			}
		}
		// Comment blocks from all locales go into one set, so an identical block is stored only
		// once.
		comments.add(getComment(commentsCollection));
		 
		return comments;
	}

	protected Set<String> addComment(final Collection<String> commentsCollection, String key) {
		// -1 plural forms and a null plural key mark a singular message.
		return addComment(commentsCollection, key, null, -1);
	}
	
	/**
	 * Must run after every file is parsed, because the plural key count comes from all locales
	 * seen.
	 */
	protected void extractMessageKeys() {
		Set<Map.Entry<String, MessageInfo>> keysSet = this.keysMessageInfo.entrySet();

		// Extract maximum nplurals
		int maxNbPlurals = -1;
		for (NLSLocale locale : this.locales) {
			int nbPluralForms = locale.getNumberOfPluralForms();
			if (maxNbPlurals < nbPluralForms) {
				maxNbPlurals = nbPluralForms;
			}
		}

		for (Map.Entry<String, MessageInfo> entry : keysSet) {
			String key = entry.getKey();
			MessageInfo value = entry.getValue();
			StringBuilder commentBuilder = new StringBuilder();
			for (String string : value.getComments()) {
				commentBuilder.append(string);
			}
			String comment = commentBuilder.toString();
			// A message with no comment uses its key as the comment.
			if (comment.isEmpty()) {
				comment = key;
			}

			int nbPlurals = value.getNumberOfPluralForms();
			// If it is not a plural one, there is only one variable.
			if (nbPlurals == -1) {
				NLSKey nlsKey = new NLSKey(key, comment);
				this.messagesKeys.add(nlsKey);
			} else {
				assert (maxNbPlurals != -1) && (maxNbPlurals >= nbPlurals) : "Wrong detected maximum nplurals";
				// Every plural message gets maxNbPlurals keys, indexed 0 to maxNbPlurals-1,
				// whatever its own count. With locales of 2 and 3 forms, each plural message
				// yields indices 0, 1 and 2.
				for (int i = 0; i < maxNbPlurals; i++) {
					// Create a message key for each plural number.
					NLSKey nlsKey = new NLSKey(key, comment, value.getPluralName(), i);
					this.messagesKeys.add(nlsKey);
				}
			}
		}
	}
	
	protected void addLocale(NLSLocale locale) {
		this.locales.add(locale);
	}
	
	protected void setFileLastError(File file) {
		this.fileLastError = file;
	}
	
	private static List<File> listFiles(final File directory, final String prefix, final String extension)
			throws NullPointerException, IllegalArgumentException {
		// Recurses into subdirectories, treating any child that is not a file as a directory. A
		// file is kept only if it matches both the prefix and the extension.
		if (!directory.exists() || !directory.isDirectory()) {
			throw new IllegalArgumentException("Given file does not denote an existing directory pathname");
		}
	
		final List<File> files = new ArrayList<>();
		for (File child : directory.listFiles()) {
			if (child.isFile()) {
				if ((child.getName().startsWith(prefix)) && (child.getName().endsWith(extension))) {
					files.add(child);
				}
			} else {
				files.addAll(listFiles(child, prefix, extension));
			}
		}
		return files;
	}
	
	private static String getComment(Collection<String> commentsCollection) {
		StringBuilder commentsBuilder = new StringBuilder();
		for (String string : commentsCollection) {
			final String escaped = escapeString(string);
			// Each comment line is escaped and ends with a newline, so ["a<b"] becomes "a&lt;b\n".
			commentsBuilder.append(escaped).append('\n');
		} 
		return commentsBuilder.toString();
	}

	
	/**
	 * Escape all HTML characters within the given string
	 */
	private static String escapeString(String string) {
		// Only <, >, & and " are replaced; every other character, apostrophes included, is copied
		// unchanged.
		final StringBuilder out = new StringBuilder();
		for (int i = 0; i < string.length(); ++i) {
			char c = string.charAt(i);
			switch (c) {
			case '<':
				out.append("&lt;");
				break;
			case '>':
				out.append("&gt;");
				break;
			case '&':
				out.append("&amp;");
				break;
			case '"':
				out.append("&quot;");
				break;
			default:
				out.append(c);
			}
		}
		return out.toString();
	}
	
	private class MessageInfo {
		private final Set<String> comments;
		private final String pluralName;
		/**
		 * -1 means singular.
		 */
		private int nbPlural = -1;

		public MessageInfo(final Set<String> comments, final String pluralName, int nbPlural) {
			this.comments = comments;
			this.pluralName = pluralName;
			this.nbPlural = nbPlural;
		}

		public Set<String> getComments() {
			return this.comments;
		}

		public String getPluralName() {
			return this.pluralName;
		}

		public int getNumberOfPluralForms() {
			return this.nbPlural;
		}

		public void setNumberOfPluralForms(int nbPlural) {
			this.nbPlural = nbPlural;
		}
	}
}

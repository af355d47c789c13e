package com.bravetor.nls.generator;

/**
 * The key of one message of a NLS interface: a singular message, or one form of a plural message.
 */
public class NLSKey {

	/**
	 * Plural index of a singular message.
	 */
	private static final int SINGULAR = -1;

	/**
	 * The name under which the message is stored in the locales, see {@link #stringToKey(String)}.
	 */
	public final String computedName;

	private final String comment;
	private final String pluralName;
	private final int pluralIndex;

	/**
	 * Creates the key of a singular message.
	 *
	 * @param key
	 *            the message ID.
	 * @param comment
	 *            the message comment.
	 */
	public NLSKey(String key, String comment) {
		this(key, comment, null, SINGULAR);
	}

	/**
	 * Creates the key of one form of a plural message.
	 *
	 * @param key
	 *            the message ID of the singular form.
	 * @param comment
	 *            the message comment.
	 * @param pluralName
	 *            the message ID of the plural form.
	 * @param pluralIndex
	 *            the index of the form, from 0.
	 */
	public NLSKey(String key, String comment, String pluralName, int pluralIndex) {
		this.computedName = stringToKey(key);
		this.comment = comment;
		this.pluralName = pluralName;
		this.pluralIndex = pluralIndex;
	}

	/**
	 * Gets the name under which a message ID is stored: the message ID itself.
	 *
	 * @param string
	 *            the message ID.
	 * @return the key name.
	 */
	public static String stringToKey(String string) {
		return string;
	}

	public String getComment() {
		return comment;
	}

	public String getPluralName() {
		return pluralName;
	}

	/**
	 * @return the index of the plural form, or -1 for a singular message.
	 */
	public int getPluralIndex() {
		return pluralIndex;
	}

	public boolean isPlural() {
		return pluralIndex != SINGULAR;
	}

	@Override
	public boolean equals(Object other) {
		if (other instanceof NLSKey) {
			NLSKey that = (NLSKey) other;
			return this.computedName.equals(that.computedName) && this.pluralIndex == that.pluralIndex;
		}
		return false;
	}

	@Override
	public int hashCode() {
		return computedName.hashCode() * 31 + pluralIndex;
	}
}

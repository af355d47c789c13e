package com.bravetor.nls.generator.converter;

/**
 * Transforms the translations of a locale before they are put in its dictionary. A locale names its converter in the
 * <code>Language-Converter</code> header of its PO file.
 */
public interface StringConverter {

	/**
	 * Converts one translation.
	 *
	 * @param translation
	 *            the translation as read from the source file.
	 * @return the translation to put in the dictionary.
	 */
	String convert(String translation);
}

/*
 * Stand-in for the platform's font (ej.microui.display.Font), part of the device's renderer, which
 * is not rebuilt here. Called members only: the platform's font files cannot be decoded here, so
 * every font is the JDK's sans-serif font.
 */
package ej.microui.display;

/**
 * A font.
 */
public class Font {

	private static final int DEFAULT_SIZE = 12;
	private static final Font DEFAULT_FONT = new Font("default", DEFAULT_SIZE);

	final java.awt.Font awtFont;
	private final String descriptor;

	private Font(String descriptor, int size) {
		this.descriptor = descriptor;
		this.awtFont = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, size);
	}

	/**
	 * Gets a font of the application's resources.
	 *
	 * @param path
	 *            the font file's path.
	 * @return the font.
	 */
	public static Font getFont(String path) {
		return new Font(path, DEFAULT_SIZE);
	}

	/**
	 * Gets the default font.
	 *
	 * @return the default font.
	 */
	public static Font getDefaultFont() {
		return DEFAULT_FONT;
	}

	/**
	 * Gets the font's description.
	 *
	 * @return the path it was got from, or "default".
	 */
	public String getDescriptor() {
		return this.descriptor;
	}
}

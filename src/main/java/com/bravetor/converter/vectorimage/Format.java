package com.bravetor.converter.vectorimage;

/**
 *
 * The Enum Format.
 * Describes the different format supported to encode a path command.
 *
 */
public enum Format {
	/** 8 bits signed data format.*/
	VG_S8(1), /** 16 bits signed data format.*/
	VG_S16(2), /** 32 bits signed data format. */
	VG_S32(4),/** 32 bits float data format. truncated into fixed point notation.*/
	VG_FP32(4);

	/**
	 * Bytes per encoded value: 1 for S8, 2 for S16, 4 for S32 and FP32.
	 */
	int unitSize;

	private Format(int unitSize) {
		this.unitSize = unitSize;
	}

	public int getUnitSize() {
		return unitSize;
	}
	/**
	 *
	 * @param formatValue the string describing the format
	 * @return the parsed format or null if the string does not describe a format
	 */
	public static Format parse(String formatValue) {
		// Matching is case-sensitive. A null string makes the switch throw NullPointerException.
		switch (formatValue) {
		case "S8":
			return VG_S8;
		case "S16":
			return VG_S16;
		case "S32":
			return VG_S32;
		case "FP32":
			return VG_FP32;
		}
		return null;
	}
}

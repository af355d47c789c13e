/*
 * Parses a color string into a java.awt.Color. createColor maps null, empty or "none" to null; the
 * constructor reads '#' hex forms, rgb(...) with integers or percentages, and otherwise a
 * VGColorKeyword field named by the upper-cased string.
 */
package com.bravetor.converter.vectorimage.vg;

import java.awt.Color;
import java.lang.reflect.Field;

public class VGColor {

	private Color color;

	public static VGColor createColor(String colorString){

		if(colorString == null || colorString.isEmpty() || colorString.equals("none")){
			return null;
		}else{
			return new VGColor(colorString);
		}
	}

	public VGColor(String colorString) {

		color = new Color(0x00000000);

		if ('#' == colorString.charAt(0)) {// => Hex color

			// Short form: each digit is doubled, so #f0a becomes #ff00aa before parsing.
			if (4 == colorString.length()) {
				// RGB format => turn to RRGGBB
				String newColorString = colorString.substring(0, 2);
				newColorString += colorString.substring(1, 2);
				newColorString += colorString.substring(2, 3);
				newColorString += colorString.substring(2, 3);
				newColorString += colorString.substring(3, 4);
				newColorString += colorString.substring(3, 4);
				// 1 to remove initial '#' char
				color = new Color(Integer.parseInt(newColorString.substring(1), 16));

			} else if (9 == colorString.length()) {

				// AARRGGBB format
				int alpha = Integer.parseInt(colorString.substring(1,3), 16);
				int red = Integer.parseInt(colorString.substring(3,5), 16);
				int green = Integer.parseInt(colorString.substring(5,7), 16);
				int blue = Integer.parseInt(colorString.substring(7,9), 16);
				// Alpha is read from the first pair, so #80ff0000 gives red 255 with alpha 128.
				color = new Color(red, green, blue, alpha);
				
			} else {
				// 1 to remove initial '#' char
				color = new Color(Integer.parseInt(colorString.substring(1), 16));
			}				

		} else if (colorString.startsWith("rgb")) {// => rgb color
			// Strips the prefix, spaces and parentheses, so rgb(255, 0, 10) becomes 255,0,10
			// before the split on commas.
			colorString = colorString.replace("rgb", "")
									.replace(" ", "")
									.replace("(", "")
									.replace(")", "");

			String[] rgb = colorString.split(",");
			if(rgb[0].contains("%") || rgb[1].contains("%") || rgb[2].contains("%")){
				//percentage
				int[] rgbInt = new int[3];
				for(int i = 0 ; 3 > i ; i++){
					// Percentages scale to 0-255 and truncate: 50% gives 50*255/100 = 127.5,
					// stored as 127.
					rgbInt[i] = (int)(Float.parseFloat(rgb[i].replace("%", "")) * 255/100);
				}
				color = new Color(rgbInt[0], rgbInt[1], rgbInt[2]);
			}else{
				//number
				
				color = new Color(Integer.parseInt(rgb[0], 10), Integer.parseInt(rgb[1], 10), Integer.parseInt(rgb[2], 10));
			}
		} else { // => keyword
			try {
				// Reflection reads a public static Color field named by the upper-cased keyword,
				// so red looks up RED; any failure is rethrown as a RuntimeException naming the
				// input.
				Field f = VGColorKeyword.class.getField(colorString.toUpperCase());
				color = (Color) f.get(null);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException("Unexpected color format: " + colorString);
			}
		}
	}

	public VGColor( Color color){
		this.color = color;
	}

	public Color getColor() {
		return color;
	}

	@Override
	public String toString() {
		return color.toString();
	}
}

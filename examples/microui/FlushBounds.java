/*
 * Example: DisplayUtilities.getNextFlushBounds over the display stand-in. Fills the
 * rectangles given (x y width height, repeated), prints the next flush bounds, flushes, prints
 * them again. From the project root, with the test-suite support:
 *   java -Dcom.bravetor.microui.testsuite.support=true -cp 'target/classes:target/lib/*' \
 *       examples/microui/FlushBounds.java 10 20 30 40 100 5 1 1
 */
import ej.microui.MicroUI;
import ej.microui.display.Display;
import ej.microui.display.DisplayUtilities;
import ej.microui.display.GraphicsContext;
import ej.microui.display.Painter;

import java.util.Arrays;

public class FlushBounds {

	public static void main(String[] args) {
		MicroUI.start();
		Display display = Display.getDisplay();
		GraphicsContext gc = display.getGraphicsContext();
		gc.setColor(0xFFFFFF);
		for (int i = 0; i + 3 < args.length; i += 4) {
			Painter.fillRectangle(gc, Integer.parseInt(args[i]), Integer.parseInt(args[i + 1]),
					Integer.parseInt(args[i + 2]), Integer.parseInt(args[i + 3]));
		}
		int[] bounds = new int[4];
		boolean drawn = DisplayUtilities.getNextFlushBounds(bounds);
		System.out.println("next flush bounds: " + drawn + " " + Arrays.toString(bounds));
		display.flush();
		drawn = DisplayUtilities.getNextFlushBounds(bounds);
		System.out.println("after the flush: " + drawn);
		MicroUI.stop();
	}
}

/*
 * Benchmarks MicroUI drawing, image transforms, font rendering and runtime image decoding, all
 * driven by system properties that switch groups on, set positions and sizes, and list formats.
 * Each test method picks a destination (the display, or a display-sized buffered image), and
 * benchDestination walks every drawing group against it. Each group wraps one drawing call in a
 * UIBench and hands it to run, which times it through BenchHelper, shows the result on the display
 * and returns the bench time. Group times are summed into subscores, then into a score that is
 * printed and, when a reference is set, checked against that reference within a percentage
 * tolerance. The static fields hold the buffered image, the verbosity, the tolerance and the
 * destination box, so setUpBeforeClass must run before any bench.
 */
package com.bravetor.microui.bench;

import com.bravetor.microui.util.DisplayUtil;

import ej.benchmark.BenchHelper;
import ej.benchmark.BenchResult;
import ej.benchmark.BenchTest;
import ej.drawing.ShapePainter;
import ej.drawing.TransformPainter;
import ej.microui.display.BufferedImage;
import ej.microui.display.Display;
import ej.microui.display.Font;
import ej.microui.display.GraphicsContext;
import ej.microui.display.Image;
import ej.microui.display.Painter;
import ej.microui.display.ResourceImage;

import java.util.StringTokenizer;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/** Bench tests for the UI stack */
public class RunBench {

	/* Option */
	private static final String CALIBRATION_TIME = "ej.microui.bench.calibration.time.ms";
	private static final String RUN_TIME = "ej.microui.bench.run.time.ms";
	private static final String DEST_X = "ej.microui.bench.dest.x";
	private static final String DEST_Y = "ej.microui.bench.dest.y";
	private static final String DEST_WIDTH = "ej.microui.bench.dest.width";
	private static final String DEST_HEIGHT = "ej.microui.bench.dest.height";
	/**
	 * Its value is the delimiter set given to StringTokenizer in getList, so every character in it
	 * separates list items.
	 */
	private static final String LIST_SEPARATOR = "ej.microui.bench.list.separator";
	private static final String VERBOSE = "ej.microui.bench.verbose";
	private static final String BENCH_DISPLAY = "ej.microui.bench.display";
	private static final String BENCH_IMAGEHEAP = "ej.microui.bench.imageheap";
	private static final String BENCH_DECODER = "ej.microui.bench.decoder";
	/**
	 * The maximum allowed deviation, in percent, between a score and its reference, as computed in
	 * score.
	 */
	private static final String SCORE_TOLERANCE = "ej.microui.bench.score.tolerance.percentage";
	private static final String SCORE_DISPLAY = "ej.microui.bench.score.display";
	private static final String SCORE_IMAGEHEAP = "ej.microui.bench.score.imageheap";
	private static final String SCORE_DECODER = "ej.microui.bench.score.decoder";
	/* Filter */
	private static final String BENCH_FULLSCREEN = "ej.microui.bench.fullscreen";
	/**
	 * Filters are read with Boolean.getBoolean, so a group runs only when its property equals
	 * "true", ignoring case.
	 */
	private static final String BENCH_ALIASED = "ej.microui.bench.aliased";
	private static final String BENCH_ANTIALIASED = "ej.microui.bench.antialiased";
	private static final String BENCH_FONT = "ej.microui.bench.font";
	private static final String BENCH_IMAGE = "ej.microui.bench.image";
	private static final String BENCH_FLIP = "ej.microui.bench.image.flip";
	private static final String BENCH_SCALE = "ej.microui.bench.image.scale";
	private static final String BENCH_ROTATE = "ej.microui.bench.image.rotate";

	/* Bench parameters */
	private static final String ANTIALIASED_FADE = "ej.microui.bench.antialiased.fade";
	/**
	 * ANTIALIASED_FADE above selects faded lines when it is positive; the thickness applies to
	 * both line kinds.
	 */
	private static final String ANTIALIASED_THICKNESS = "ej.microui.bench.antialiased.thickness";
	/**
	 * Sizes and bpp values are combined into font resource names in getFonts.
	 */
	private static final String FONT_SIZES = "ej.microui.bench.font.sizes";
	private static final String FONT_BPP = "ej.microui.bench.font.bpp";
	private static final String FONT_TEXT = "ej.microui.bench.font.text";
	private static final String IMAGE_FORMATS = "ej.microui.bench.image.formats"; // could be RGB565, ARGB1555,
																					// ARGB4444, A8, etc...
	private static final String IMAGE_TRANSPARENT = "ej.microui.bench.image.transparent";
	private static final String IMAGE_GLOBAL_ALPHA = "ej.microui.bench.image.globalAlpha";
	/**
	 * Values are lower-cased and used directly as the resource file extension.
	 */
	private static final String DECODER_INPUT_FORMATS = "ej.microui.bench.decoder.input.formats"; // PNG, GIF, etc...
	private static final String DECODER_OUTPUT_FORMATS = "ej.microui.bench.decoder.output.formats"; // could be
																									// ARGB8888,
																									// RGB565, ARGB1555,
																									// ARGB4444, A8, etc...

	/* Verbose levels */
	private static final int VERBOSE_SCORE = 0;
	/**
	 * print emits a message when verbose is at or above the message's level: verbose 0 shows only
	 * scores, 1 adds subscores, 8 adds each bench time, and 9 adds warnings.
	 */
	private static final int VERBOSE_SUBSCORE = 1;
	private static final int VERBOSE_ALLTIMES = 8;
	private static final int VERBOSE_WARNING = 9;

	/**
	 * Sized like the display. It serves as the image-heap destination and as the full-screen
	 * source, and it is copied to the display after benches that target it.
	 */
	private static BufferedImage bi;

	private static int verbose;
	private static int scoreTolerance;

	/**
	 * Position and size used by the shape benches; the image, transform, font and decoder benches
	 * use only destX and destY.
	 */
	private static int destX;
	private static int destY;
	private static int destWidth;
	private static int destHeight;

	/**
	 * Initializes the test.
	 */
	@BeforeClass
	public static final void setUpBeforeClass() {
		DisplayUtil.start();

		Display display = Display.getDisplay();
		bi = new BufferedImage(display.getWidth(), display.getHeight());

		// Integer.getInteger returns null when a property is absent, and unboxing null into an int
		// throws, so these properties must be defined.
		verbose = Integer.getInteger(VERBOSE);
		scoreTolerance = Integer.getInteger(SCORE_TOLERANCE);

		destX = Integer.getInteger(DEST_X);
		destY = Integer.getInteger(DEST_Y);
		destWidth = Integer.getInteger(DEST_WIDTH);
		destHeight = Integer.getInteger(DEST_HEIGHT);

		// Only emits warnings for missing image resources, and those warnings print only when
		// verbose is 9 or more.
		checkRAWImages();
	}

	/**
	 * Finalizes the test.
	 */
	@AfterClass
	public static final void tearDownAfterClass() {
		// Closed only after all tests, because run copies it onto the display after benches that
		// draw into it.
		bi.close();

		DisplayUtil.stop();
	}

	/**
	 * Benchmarks the display graphics context.
	 */
	@Test
	public static void benchDisplay() {
		// Unless the property is true, nothing runs and no score or assertion is made.
		if (Boolean.getBoolean(BENCH_DISPLAY)) {
			print("Bench destination 'display'", VERBOSE_SUBSCORE);
			long time = benchDestination(Display.getDisplay().getGraphicsContext());
			// The reference property must be defined for the same unboxing reason; a reference of
			// zero or less prints the score without checking it.
			score("display", time, Integer.getInteger(SCORE_DISPLAY));
		}
	}

	/**
	 * Benchmarks an image graphics context.
	 */
	@Test
	public static void benchImageHeap() {
		if (Boolean.getBoolean(BENCH_IMAGEHEAP)) {
			print("Bench destination 'image heap'", VERBOSE_SUBSCORE);
			// Draws into the buffered image; run then copies that image to the display after each
			// bench.
			long time = benchDestination(bi.getGraphicsContext());
			score("image heap", time, Integer.getInteger(SCORE_IMAGEHEAP));
		}
	}

	/**
	 * Benchmarks the runtime decoders.
	 */
	@Test
	public static void benchDecoders() {
		if (Boolean.getBoolean(BENCH_DECODER)) {
			print("Bench runtime decoders", VERBOSE_SUBSCORE);
			long cumulTimes = 0;
			for (String input : getDecoderInputFormats()) {
				long decoderTimes = 0;
				// Opaque (_o) and transparent (_t) resources of one input format are timed and
				// summed into a single subscore for that format.
				decoderTimes += benchDecoders(input, true);
				decoderTimes += benchDecoders(input, false);
				cumulTimes += printSubScore(input, decoderTimes);
			}
			score("decoder", cumulTimes, Integer.getInteger(SCORE_DECODER));
		}
	}

	private static long benchDecoders(String input, boolean opaque) {
		long cumulTimes = 0;
		final String path = "/com/bravetor/microui/bench/decoder" + getImageSuffix(opaque) + "." + input;
		// Only resources that are not prebuilt images and can be decoded at runtime are benched.
		// For example, input "png" and opaque give "/com/bravetor/microui/bench/decoder_o.png". The
		// input is lower-cased by getDecoderInputFormats.
		if (!Image.canGetImage(path) && ResourceImage.canLoadImage(path)) {
			String desc = (opaque ? " opaque " : " transparent ") + input + " in ";

			// A null entry stands for DEFAULT and selects the one-argument loadImage, labelled as
			// the default decoder's format.
			for (final ResourceImage.OutputFormat output : getDecoderOutputFormats()) {
				if (null == output) {
					// Decoders are timed against the display graphics context, so run copies
					// nothing from the buffered image before flushing.
					cumulTimes += run(new DecoderBench() {
						@Override
						protected ResourceImage decode() {
							return ResourceImage.loadImage(path);
						}
					}, "decode" + desc + "default decoder's format", Display.getDisplay().getGraphicsContext());
				} else {
					cumulTimes += run(new DecoderBench() {
						@Override
						protected ResourceImage decode() {
							return ResourceImage.loadImage(path, output);
						}
					}, "decode" + desc + output, Display.getDisplay().getGraphicsContext());
				}
			}
		} else {
			// Also reached when the path is a prebuilt image that Image.canGetImage finds; that
			// variant then adds nothing to the sum.
			warning("can't load image " + path);
		}

		return cumulTimes;
	}

	/**
	 * Lower-cased tokens that become file extensions verbatim.
	 */
	private static String[] getDecoderInputFormats() {
		return getList(System.getProperty(DECODER_INPUT_FORMATS), false);
	}

	/**
	 * Example with a comma separator: "RGB565, foo, default" gives tokens RGB565, FOO and DEFAULT,
	 * and a result of [RGB565, null], with a warning for FOO.
	 */
	private static ResourceImage.OutputFormat[] getDecoderOutputFormats() {
		String[] tokens = getList(System.getProperty(DECODER_OUTPUT_FORMATS), true);
		int l = tokens.length;
		ResourceImage.OutputFormat[] formats = new ResourceImage.OutputFormat[l];
		int count = 0;

		for (int i = 0; i < l; i++) {
			String token = tokens[i];

			if (token.equals("ARGB8888")) {
				formats[count++] = ResourceImage.OutputFormat.ARGB8888;
			} else if (token.equals("RGB888")) {
				formats[count++] = ResourceImage.OutputFormat.RGB888;
			} else if (token.equals("RGB565")) {
				formats[count++] = ResourceImage.OutputFormat.RGB565;
			} else if (token.equals("ARGB1555")) {
				formats[count++] = ResourceImage.OutputFormat.ARGB1555;
			} else if (token.equals("ARGB4444")) {
				formats[count++] = ResourceImage.OutputFormat.ARGB4444;
			} else if (token.equals("A8")) {
				formats[count++] = ResourceImage.OutputFormat.A8;
			} else if (token.equals("DEFAULT")) {
				formats[count++] = null;
			} else {
				warning("unknown decoder output format " + token);
			}
		}

		// formats was sized for every token, so it is trimmed to the count of recognised formats,
		// which drops the slots left by unknown tokens.
		ResourceImage.OutputFormat[] result = new ResourceImage.OutputFormat[count];
		System.arraycopy(formats, 0, result, 0, count);
		return result;
	}

	/**
	 * Groups run in a fixed order. A subscore of 0 can mean the filter is off, no image resources
	 * matched, or a bench threw.
	 */
	private static long benchDestination(GraphicsContext dest) {
		long cumulTimes = 0;
		cumulTimes += printSubScore("full screen", benchFullScreen(dest));
		cumulTimes += printSubScore("aliased drawing", benchAliasedDrawing(dest));
		cumulTimes += printSubScore("antialiased drawing", benchAntiAliasedDrawing(dest));
		cumulTimes += printSubScore("font", benchFonts(dest));
		cumulTimes += printSubScore("image", benchImages(dest));
		cumulTimes += printSubScore("flip", benchFlip(dest));
		cumulTimes += printSubScore("rotate", benchRotate(dest));
		cumulTimes += printSubScore("scale", benchScale(dest));
		return cumulTimes;
	}

	/**
	 * Returns its input unchanged so that calls can be summed inline.
	 */
	private static long printSubScore(String desc, long time) {
		print("\t- " + desc + " : " + time, VERBOSE_SUBSCORE);
		return time;
	}

	private static long benchFullScreen(GraphicsContext dest) {
		long cumulTimes = 0;

		if (Boolean.getBoolean(BENCH_FULLSCREEN)) {
			final GraphicsContext displayGC = Display.getDisplay().getGraphicsContext();
			cumulTimes += run(new UIBench() {
				@Override
				public void run() {
					// Fills the whole destination, not the destination box.
					Painter.fillRectangle(dest, 0, 0, dest.getWidth(), dest.getHeight());

				}
			}, "fill rectangle full screen", dest);
			if (dest == displayGC) { // avoid self copy
				// When dest is the display, the buffered image is the source; otherwise dest is an
				// image and the display's own region is the source.
				cumulTimes += run(new UIBench() {
					@Override
					public void pre() {
						// super.pre clears dest first; after that, the source is filled over the
						// full display size.
						super.pre();
						Painter.fillRectangle(bi.getGraphicsContext(), 0, 0, displayGC.getWidth(),
								displayGC.getHeight());
					}

					@Override
					public void run() {
						Painter.drawImage(dest, bi, 0, 0);
					};
				}, "draw image full screen", dest);
			} else {
				cumulTimes += run(new UIBench() {
					@Override
					public void pre() {
						super.pre();
						Painter.fillRectangle(displayGC, 0, 0, displayGC.getWidth(), displayGC.getHeight());
					}

					@Override
					public void run() {
						Painter.drawDisplayRegion(dest, 0, 0, displayGC.getWidth(), displayGC.getHeight(), 0, 0);
					};
				}, "draw image full screen", dest);
			}
		}
		return cumulTimes;
	}

	private static long benchAliasedDrawing(GraphicsContext dest) {
		long cumulTimes = 0;
		if (Boolean.getBoolean(BENCH_ALIASED)) {
			// Twelve shape benches, all using the same destination box, so their times can be
			// compared with each other.
			cumulTimes += run(new UIBench() {
				@Override
				public void run() {
					Painter.writePixel(dest, destX, destY);

				}
			}, "write pixel", dest);
			cumulTimes += run(new UIBench() {
				@Override
				public void run() {
					Painter.drawLine(dest, destX, destY, destWidth, destHeight);

				}
			}, "draw line", dest);
			cumulTimes += run(new UIBench() {
				@Override
				public void run() {
					Painter.drawRectangle(dest, destX, destY, destWidth, destHeight);

				}
			}, "draw rectangle", dest);
			cumulTimes += run(new UIBench() {
				@Override
				public void run() {
					// 11 and 14 are the corner arc width and height; the fill variant uses the
					// same values.
					Painter.drawRoundedRectangle(dest, destX, destY, destWidth, destHeight, 11, 14);

				}
			}, "draw rounded rectangle", dest);
			cumulTimes += run(new UIBench() {
				@Override
				public void run() {
					// The smaller side is passed so the circle spans no more than the destination
					// box in either direction.
					Painter.drawCircle(dest, destX, destY, Math.min(destWidth, destHeight));

				}
			}, "draw circle", dest);
			cumulTimes += run(new UIBench() {
				@Override
				public void run() {
					Painter.drawEllipse(dest, destX, destY, destWidth, destHeight);

				}
			}, "draw ellipse", dest);
			cumulTimes += run(new UIBench() {
				@Override
				public void run() {
					// The arc starts at -45 degrees and spans 130 degrees; fill arc uses the same
					// angles.
					Painter.drawCircleArc(dest, destX, destY, Math.min(destWidth, destHeight), -45, 130);

				}
			}, "draw arc", dest);
			cumulTimes += run(new UIBench() {
				@Override
				public void run() {
					Painter.fillRectangle(dest, destX, destY, destWidth, destHeight);

				}
			}, "fill rectangle", dest);
			cumulTimes += run(new UIBench() {
				@Override
				public void run() {
					Painter.fillRoundedRectangle(dest, destX, destY, destWidth, destHeight, 11, 14);

				}
			}, "fill rounded rectangle", dest);
			cumulTimes += run(new UIBench() {
				@Override
				public void run() {
					Painter.fillCircle(dest, destX, destY, Math.min(destWidth, destHeight));

				}
			}, "fill circle", dest);
			cumulTimes += run(new UIBench() {
				@Override
				public void run() {
					Painter.fillEllipse(dest, destX, destY, destWidth, destHeight);

				}
			}, "fill ellipse", dest);
			cumulTimes += run(new UIBench() {
				@Override
				public void run() {
					Painter.fillCircleArc(dest, destX, destY, Math.min(destWidth, destHeight), -45, 130);

				}
			}, "fill arc", dest);
		}
		return cumulTimes;
	}

	private static long benchAntiAliasedDrawing(GraphicsContext dest) {
		long cumulTimes = 0;
		if (Boolean.getBoolean(BENCH_ANTIALIASED)) {
			// Read inside the filter, so these two properties must be set only when anti-aliased
			// drawing is enabled.
			final int fade = Integer.getInteger(ANTIALIASED_FADE);
			final int thickness = Integer.getInteger(ANTIALIASED_THICKNESS);

			cumulTimes += run(new UIBench() {
				@Override
				public void run() {
					// A positive fade selects the faded line with rounded caps at both ends; zero
					// or less draws a plain thick line.
					if (fade > 0) {
						ShapePainter.drawThickFadedLine(dest, destX, destY, destWidth, destHeight, thickness, fade,
								ShapePainter.Cap.ROUNDED, ShapePainter.Cap.ROUNDED);
					} else {
						ShapePainter.drawThickLine(dest, destX, destY, destWidth, destHeight, thickness);
					}
				}
			}, "draw aa line", dest);
		}
		return cumulTimes;
	}

	private static long benchImages(GraphicsContext dest) {
		long cumulTimes = 0;
		if (Boolean.getBoolean(BENCH_IMAGE)) {
			for (String format : getRAWImageFormats()) {
				// The opaque image of each format is always drawn; the transparent run and the run
				// labelled "with transparency" are added only when their properties are true.
				cumulTimes += benchImage(dest, format, true, false);
				if (Boolean.getBoolean(IMAGE_TRANSPARENT)) {
					cumulTimes += benchImage(dest, format, false, false);
				}
				if (Boolean.getBoolean(IMAGE_GLOBAL_ALPHA)) {
					cumulTimes += benchImage(dest, format, true, true);
				}
			}
		}
		return cumulTimes;
	}

	private static long benchImage(GraphicsContext dest, String format, boolean opaque, boolean alpha) {
		// warning is false here because checkRAWImages already reported missing images; a missing
		// image makes this bench contribute 0.
		final Image image = getImage(format, opaque, false);
		return (null == image) ? 0
				: run(new UIBench() {
					@Override
					public void run() {
						Painter.drawImage(dest, image, destX, destY);
					}
				}, "draw" + getTestImageDescription(format, opaque, alpha), dest);
	}

	private static long benchFlip(GraphicsContext dest) {
		long cumulTimes = 0;
		if (Boolean.getBoolean(BENCH_FLIP)) {
			for (String format : getRAWImageFormats()) {
				cumulTimes += benchFlip(dest, format, true, false);
				if (Boolean.getBoolean(IMAGE_TRANSPARENT)) {
					cumulTimes += benchFlip(dest, format, false, false);
				}
				if (Boolean.getBoolean(IMAGE_GLOBAL_ALPHA)) {
					cumulTimes += benchFlip(dest, format, true, true);
				}
			}
		}
		return cumulTimes;
	}

	private static long benchFlip(GraphicsContext dest, String format, boolean opaque, boolean alpha) {
		final Image image = getImage(format, opaque, false);
		return (null == image) ? 0
				: run(new UIBench() {
					@Override
					public void run() {
						// FLIP_MIRROR_180 is the only flip that is timed.
						TransformPainter.drawFlippedImage(dest, image, destX, destY, TransformPainter.Flip.FLIP_MIRROR_180);
					}
				}, "flip" + getTestImageDescription(format, opaque, alpha), dest);
	}

	private static long benchRotate(GraphicsContext dest) {
		long cumulTimes = 0;
		if (Boolean.getBoolean(BENCH_ROTATE)) {
			for (String format : getRAWImageFormats()) {
				cumulTimes += benchRotate(dest, format, true, false);
				if (Boolean.getBoolean(IMAGE_TRANSPARENT)) {
					cumulTimes += benchRotate(dest, format, false, false);
				}
				if (Boolean.getBoolean(IMAGE_GLOBAL_ALPHA)) {
					cumulTimes += benchRotate(dest, format, true, true);
				}
			}
		}
		return cumulTimes;
	}

	private static long benchRotate(GraphicsContext dest, String format, boolean opaque, boolean alpha) {
		final Image image = getImage(format, opaque, false);
		long cumulTimes = 0;
		if (null != image) {
			cumulTimes += run(new UIBench() {
				@Override
				public void run() {
					// The rotation centre (10, 10) and the 30-degree angle are shared by the
					// nearest-neighbour and bilinear runs.
					TransformPainter.drawRotatedImageNearestNeighbor(dest, image, destX, destY, 10, 10, 30);
				}
			}, "rotate nearest neighbor" + getTestImageDescription(format, opaque, alpha), dest);

			cumulTimes += run(new UIBench() {
				@Override
				public void run() {
					TransformPainter.drawRotatedImageBilinear(dest, image, destX, destY, 10, 10, 30);
				}
			}, "rotate bilinear" + getTestImageDescription(format, opaque, alpha), dest);

		}
		return cumulTimes;
	}

	private static long benchScale(GraphicsContext dest) {
		long cumulTimes = 0;
		if (Boolean.getBoolean(BENCH_SCALE)) {
			for (String format : getRAWImageFormats()) {
				cumulTimes += benchScale(dest, format, true, false);
				if (Boolean.getBoolean(IMAGE_TRANSPARENT)) {
					cumulTimes += benchScale(dest, format, false, false);
				}
				if (Boolean.getBoolean(IMAGE_GLOBAL_ALPHA)) {
					cumulTimes += benchScale(dest, format, true, true);
				}
			}
		}
		return cumulTimes;
	}

	private static long benchScale(GraphicsContext dest, String format, boolean opaque, boolean alpha) {
		final Image image = getImage(format, opaque, false);
		long cumulTimes = 0;
		if (null != image) {
			cumulTimes += run(new UIBench() {
				@Override
				public void run() {
					// The scale factors are 1.7 horizontally and 0.7 vertically; both algorithms
					// use the same values.
					TransformPainter.drawScaledImageNearestNeighbor(dest, image, destX, destY, 1.7f, 0.7f);
				}
			}, "scale nearest neighbor" + getTestImageDescription(format, opaque, alpha), dest);

			cumulTimes += run(new UIBench() {
				@Override
				public void run() {
					TransformPainter.drawScaledImageBilinear(dest, image, destX, destY, 1.7f, 0.7f);
				}
			}, "scale bilinear" + getTestImageDescription(format, opaque, alpha), dest);

		}
		return cumulTimes;
	}

	private static Image getImage(String format, boolean opaque, boolean warning) {
		// Formats are upper-cased by getList, so "rgb565" opaque gives
		// "/com/bravetor/microui/bench/imageRGB565_o.png".
		final String path = "/com/bravetor/microui/bench/image" + format + getImageSuffix(opaque) + ".png";
		// Returns null instead of throwing when no prebuilt image exists at the path, and warns
		// only when asked to.
		if (!Image.canGetImage(path)) {
			if (warning) {
				warning("can't get image " + path);
			}
			return null;
		}
		return Image.getImage(path);
	}

	private static String getTestImageDescription(String format, boolean opaque, boolean alpha) {
		// Example: format "RGB565", opaque false, alpha false gives " transparent image RGB565".
		return (opaque ? " opaque" : " transparent") + " image " + format + (alpha ? " with transparency" : "");
	}

	private static String[] getRAWImageFormats() {
		return getList(System.getProperty(IMAGE_FORMATS), true);
	}

	private static void checkRAWImages() {
		// Checks the transparent and opaque variants of every format only to emit warnings; the
		// returned images are discarded.
		for (String format : getRAWImageFormats()) {
			getImage(format, false, true);
			getImage(format, true, true);
		}
	}

	private static long benchFonts(GraphicsContext dest) {
		long cumulTimes = 0;
		if (Boolean.getBoolean(BENCH_FONT)) {
			final Font[] fonts = getFonts();

			// The same property text is drawn with every font.
			final String text = System.getProperty(FONT_TEXT);
			for (final Font font : fonts) {
				cumulTimes += run(new UIBench() {
					@Override
					public void run() {
						Painter.drawString(dest, text, font, destX, destY);
					}
				}, "font " + font.getDescriptor(), dest);
			}
		}
		return cumulTimes;
	}

	private static Font[] getFonts() {
		String[] sizes = getList(System.getProperty(FONT_SIZES), false);
		String[] bpps = getList(System.getProperty(FONT_BPP), false);

		// One slot per size-bpp pair. Example: sizes "12,24" and bpps "2,4" give font12_2,
		// font12_4, font24_2 and font24_4, each with the .ejf extension.
		int nbFonts = sizes.length * bpps.length;
		Font[] fonts = new Font[nbFonts];

		int index = 0;
		for (String size : sizes) {
			for (String bpp : bpps) {
				fonts[index++] = Font.getFont("/com/bravetor/microui/bench/font" + size + "_" + bpp + ".ejf");
			}
		}
		return fonts;
	}

	private static String[] getList(String prop, boolean toUpperCase) {
		StringTokenizer tokenizer = new StringTokenizer(prop, System.getProperty(LIST_SEPARATOR));
		int length = tokenizer.countTokens();
		// An empty or separator-only property gives an empty array, so callers loop zero times.
		if (length == 0) {
			return new String[0];
		}

		String[] formats = new String[length];
		int currentIndex = 0;
		while (tokenizer.hasMoreTokens()) {
			// Trimming keeps spaces around separators out of file names and format names.
			String token = tokenizer.nextToken().trim();
			if (toUpperCase) {
				token = token.toUpperCase();
			} else {
				token = token.toLowerCase();
			}

			formats[currentIndex++] = token;
		}
		return formats;
	}

	private static String getImageSuffix(boolean opaque) {
		// Shared by the image and decoder resource names.
		return (opaque) ? "_o" : "_t";
	}

	private static void error(String msg) {
		throw new RuntimeException("[error] " + msg);
	}

	private static void warning(String msg) {
		// Warnings print only at the highest verbose level, 9.
		print("[warning] " + msg, VERBOSE_WARNING);
	}

	private static void print(String msg, int level) {
		if (verbose >= level) {
			System.out.println(msg);
		}
	}

	private static long score(String desc, long score, int ref) {
		print("[Score] " + desc + " : " + score, VERBOSE_SCORE);
		// Integer division, strict comparison. Example: ref 200 and score 210 give 21000 / 200 =
		// 105, a deviation of 5, which passes with a tolerance of 10 but fails with a tolerance of
		// 5.
		if (ref > 0) {
			Assert.assertTrue(
					"Score is not coherent: ref=" + ref + " new=" + score,
					Math.abs(100 - score * 100 / ref) < scoreTolerance);
		}
		return score;
	}

	private static long run(UIBench bench, String desc, GraphicsContext dest) {
		try {
			Display d = Display.getDisplay();
			// Set before BenchHelper.run, because pre, run and post of UIBench all draw to dest.
			bench.dest = dest;
			BenchResult result = BenchHelper.run(bench);
			// For an off-screen destination, the buffered image is copied to the display so the
			// display shows what was drawn.
			if (dest != d.getGraphicsContext()) {
				Painter.drawImage(d.getGraphicsContext(), bi, 0, 0);
			}
			d.flush();
			print(desc + ";" + result.getBenchTime(), VERBOSE_ALLTIMES);
			// Waits for the flush to finish before returning, so the next bench does not start
			// while the display is still being updated.
			d.waitFlushCompleted();
			return result.getBenchTime();
		} catch (Throwable e) {
			// Any throwable, including errors, is printed and counted as 0, so one failing bench
			// lowers the sum instead of failing the test.
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * Calibration and run durations are read from system properties each time they are requested;
	 * the results are unboxed, so those properties must be set.
	 */
	private static abstract class UIBench extends BenchTest {
		GraphicsContext dest;

		@Override
		protected long getCalibrationTime() {
			return Long.getLong(CALIBRATION_TIME);
		}

		@Override
		protected long getRunTime() {
			return Long.getLong(RUN_TIME);
		}

		@Override
		public void pre() {
			// Resets dest, clears it to white over its full size and leaves black as the drawing
			// colour, so every bench starts from the same state.
			dest.reset();
			dest.setColor(0xFFFFFF);
			Painter.fillRectangle(dest, 0, 0, dest.getWidth(), dest.getHeight());
			dest.setColor(0);
		}

		@Override
		public void post() {
			// Writes one pixel at the origin in the current colour.
			Painter.writePixel(dest, 0, 0);
		}
	}

	/**
	 * One iteration per bench: run decodes the image and closes it at once, while post decodes the
	 * same resource again, draws it at (destX, destY) and closes it through try-with-resources,
	 * replacing UIBench's single-pixel write.
	 */
	private static abstract class DecoderBench extends UIBench {
		@Override
		public int getNumberOfIterations() {
			return 1;
		}

		@Override
		public void run() {
			decode().close();
		}

		/**
		 * Each call returns a newly loaded image, and the caller is responsible for closing it.
		 */
		protected abstract ResourceImage decode();

		@Override
		public void post() {
			try (ResourceImage image = decode()) {
				Painter.drawImage(dest, image, destX, destY);
			}
		}
	}

}

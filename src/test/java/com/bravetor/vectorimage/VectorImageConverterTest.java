/*
 * Drives VectorImageConverter.generate the way the image generator does: an anonymous Image serves
 * the sample.svg test resource under the requested output format, and the result is written into a
 * temporary folder that is fresh for each test. The produced file is then read back and checked
 * for its name and content. The system property com.bravetor.microvg.implementation changes or
 * disables the binary output, so each test that sets it clears it in a finally block; it is
 * JVM-wide and would otherwise leak into later conversions.
 */
package com.bravetor.vectorimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bravetor.tool.ui.generator.Image;
import com.bravetor.tool.ui.generator.ImageConverter;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the plug-in as the image generator does.
 */
public class VectorImageConverterTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private ImageConverter.OutputFile generate(String format) throws Exception {
		Image image = new Image() {
			@Override
			public String getRelativePath() {
				return "/sample.svg";
			}

			@Override
			public InputStream getInputData() {
				// getResourceAsStream opens a new stream on each call, so the converter can
				// consume it every time generate runs.
				return VectorImageConverterTest.class.getResourceAsStream("/vectorimage/sample.svg");
			}

			@Override
			public String getOutputFormat() {
				return format;
			}
		};
		return new VectorImageConverter().generate(image, this.tmp.getRoot());
	}

	private String read(ImageConverter.OutputFile output) throws Exception {
		// ISO_8859_1 maps each byte to exactly one char, so the binary header "MEJ_MVG\1" can be
		// matched as a string and two binary outputs can be compared with equals.
		assertEquals(ImageConverter.OutputFileType.RESOURCE, output.getType());
		return new String(Files.readAllBytes(new File(this.tmp.getRoot(), output.getRelativePath()).toPath()),
				StandardCharsets.ISO_8859_1);
	}

	@Test
	public void generate() throws Exception {
		// Both spellings, including the leading space in " vg8", are expected to give the raw
		// binary file with the same header.
		for (String format : new String[] { "VGF", " vg8" }) {
			ImageConverter.OutputFile output = generate(format);
			assertEquals("/sample.svg_raw", output.getRelativePath());
			assertTrue(read(output).startsWith("MEJ_MVG\1"));
		}
		// The VG16 output with the default implementation is kept so that the nema run can be
		// shown to produce different bytes.
		String vglite = read(generate("VG16"));
		System.setProperty("com.bravetor.microvg.implementation", "nema");
		try {
			String nema = read(generate("VG16"));
			assertTrue(nema.startsWith("MEJ_MVG\1") && !nema.equals(vglite));
		} finally {
			System.clearProperty("com.bravetor.microvg.implementation");
		}
		ImageConverter.OutputFile svg = generate("SVG");
		assertEquals("/sample.svg", svg.getRelativePath());
		assertTrue(read(svg).contains("<linearGradient"));
		ImageConverter.OutputFile avd = generate("AVD");
		assertEquals("/sample.avd", avd.getRelativePath());
		assertTrue(read(avd).contains("<vector"));
		// A format the converter does not handle gives null, and so does VGF once the
		// implementation is set to mali.
		assertNull(generate("PNG"));
		System.setProperty("com.bravetor.microvg.implementation", "mali");
		try {
			assertNull(generate("VGF"));
		} finally {
			System.clearProperty("com.bravetor.microvg.implementation");
		}
	}
}

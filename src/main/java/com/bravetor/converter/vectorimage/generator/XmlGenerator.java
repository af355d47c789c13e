package com.bravetor.converter.vectorimage.generator;

import com.bravetor.converter.vectorimage.InvalidOutputException;
import com.bravetor.converter.vectorimage.Logger;
import com.bravetor.converter.vectorimage.ShapeUtils;
import com.bravetor.converter.vectorimage.vg.VGGroup;
import com.bravetor.converter.vectorimage.vg.VGGroupAnimate;
import com.bravetor.converter.vectorimage.vg.VGGroupMaster;
import com.bravetor.converter.vectorimage.vg.VGGroupTransform;
import com.bravetor.converter.vectorimage.vg.VGPath;

import java.awt.Color;
import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Base of the generators that write the vector tree back as an XML image (AVD, SVG): one element
 * per group and per path, without the animations.
 */
public abstract class XmlGenerator extends AbstractGenerator {

	private final File outputFile;
	private final int decimalDigits;

	protected Document doc;
	/** The element that receives the next group or path. */
	private Element current;

	/**
	 * @param outputFolder the output folder, or null for the working directory
	 * @param outputName the output file name
	 * @param decimalDigits the number of decimal digits kept in path data
	 */
	public XmlGenerator(String outputFolder, String outputName, int decimalDigits) {
		if (outputFolder == null) {
			outputFolder = System.getProperty("user.dir"); //$NON-NLS-1$
		}
		this.outputFile = new File(outputFolder, outputName);
		this.decimalDigits = decimalDigits;
		File parent = this.outputFile.getParentFile();
		if (!parent.exists() && !parent.mkdirs()) {
			throw new InvalidOutputException(
					"Invalid output parameters. " + this.outputFile.getAbsolutePath() + " cannot be written."); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Override
	public void init(float width, float height, boolean hasOverlappingPaths, boolean hierarchical) throws Exception {
		super.init(width, height, hasOverlappingPaths, hierarchical);
		this.doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		this.current = newRoot(width, height);
		this.doc.appendChild(this.current);
	}

	/**
	 * @return the root element of the image
	 */
	protected abstract Element newRoot(float width, float height);

	/**
	 * @param transform the group transform, or null if the group has none
	 * @return the element of the group
	 */
	protected abstract Element newGroup(VGGroup group, VGGroupTransform transform);

	/**
	 * Adds the element(s) of the path to the parent.
	 *
	 * @param pathData the path data, minimized
	 */
	protected abstract void addPath(Element parent, VGPath path, String pathData);

	@Override
	public void print(VGGroup group) throws Exception {
		if (group instanceof VGGroupMaster) {
			// the root element stands for the master group
			super.print(group);
		} else {
			Element parent = enter(newGroup(group, null));
			super.print(group);
			this.current = parent;
		}
	}

	@Override
	public void print(VGGroupTransform group) throws Exception {
		Element parent = enter(newGroup(group, group.hasTransformations() ? group : null));
		super.print(group);
		this.current = parent;
	}

	@Override
	public void print(VGGroupAnimate group) throws Exception {
		Element parent = enter(newGroup(group, group));
		super.print(group);
		this.current = parent;
	}

	private Element enter(Element group) {
		Element parent = this.current;
		parent.appendChild(group);
		this.current = group;
		return parent;
	}

	@Override
	public void print(VGPath path) throws Exception {
		addPath(this.current, path, ShapeUtils.minimizePathDataString(path.getPathData(), this.decimalDigits).trim());
	}

	/**
	 * @return the color as #RRGGBB, or #AARRGGBB when the opacity is below 1
	 */
	protected static String toHex(Color color, float opacity) {
		String rgb = String.format("%02X%02X%02X", color.getRed(), color.getGreen(), color.getBlue()); //$NON-NLS-1$
		return opacity >= 1f ? "#" + rgb : String.format("#%02X", Math.round(opacity * 255)) + rgb; //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public void end() throws Exception {
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
		transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2"); //$NON-NLS-1$ //$NON-NLS-2$
		transformer.transform(new DOMSource(this.doc), new StreamResult(this.outputFile));
		Logger.logString("File generated: " + this.outputFile.getAbsolutePath()); //$NON-NLS-1$
	}
}

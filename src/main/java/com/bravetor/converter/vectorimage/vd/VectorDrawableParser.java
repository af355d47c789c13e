/*
 * Loads a vector drawable XML file into a DOM tree and builds the animation set and vector model
 * from its root element. It then fills a new top group with the computed paths. Size queries read
 * the vector's dimensions.
 */
package com.bravetor.converter.vectorimage.vd;

import com.bravetor.converter.vectorimage.FileParser;
import com.bravetor.converter.vectorimage.vg.VGGroupMaster;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class VectorDrawableParser extends FileParser {

	VectorDrawableVector vector;
	/**
	 * Static, so all parser instances share it, and each construction replaces it.
	 */
	static VectorDrawableAnimations animations;

	public VectorDrawableParser(String inFilePath) throws FileNotFoundException, IOException {
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		// Do not resolve external DTDs or schemas
		dbFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
		// An empty string allows no protocols for external DTD or schema access.
		dbFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_SCHEMA, "");
		DocumentBuilder dBuilder;
		Document doc;
		try {
			File inputFile = new File(inFilePath);
			dBuilder = dbFactory.newDocumentBuilder();
			doc = dBuilder.parse(inputFile);
			Element root= doc.getDocumentElement();
			// The top group is created before computePaths, which fills it with the drawable's
			// paths.
			animations = new VectorDrawableAnimations(root);
			vector = new VectorDrawableVector(root);
			topGroup = new VGGroupMaster();
			vector.computePaths(topGroup);
		} catch (ParserConfigurationException | SAXException e) {
			// Configuration and XML syntax errors are rethrown as IOException; read errors from
			// parse already are IOExceptions.
			throw new IOException(e);
		}
	}

	@Override
	public VGGroupMaster getVGTopGroup() {
		return topGroup;
	}

	@Override
	public float getSVGWidth() {
		return vector.getWidth();
	}

	@Override
	public float getSVGHeight() {
		return vector.getHeight();
	}

}

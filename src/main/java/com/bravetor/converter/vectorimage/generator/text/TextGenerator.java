package com.bravetor.converter.vectorimage.generator.text;

import com.bravetor.converter.vectorimage.Logger;
import com.bravetor.converter.vectorimage.generator.AbstractGenerator;
import com.bravetor.converter.vectorimage.vg.VGPath;

public abstract class TextGenerator extends AbstractGenerator {

	protected abstract void startPath(VGPath p) throws Exception;

	protected abstract void finishPath(VGPath p) throws Exception;
	
	/**
	 * An empty path is skipped with only a warning; otherwise startPath always runs before
	 * finishPath.
	 */
	@Override
	public void print(VGPath p) throws Exception {

		if (isEmptyPath(p)) { 
			Logger.logWarnString("An empty path has been found. The shape could have been clipped because it is out of the viewbox. Check your source file."); 
		} else {
			startPath(p);
			finishPath(p);
		}
	}

	/**
	 * True if the path has no data, false otherwise. Useful to check if the path has been clipped or not.
	 * 
	 * @param p {@link VGPath} to be checked.
	 * @return true if the path has no data, false otherwise.
	 */
	public boolean isEmptyPath(VGPath p) {
		// Only space characters are removed, so data holding just tabs or newlines does not count
		// as empty.
		return p.getPathData().replace(" ", "").isEmpty();
	}

}

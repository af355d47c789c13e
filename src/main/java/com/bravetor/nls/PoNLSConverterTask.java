/*
 * Ant task that receives four directory paths through its setters and, when run, builds a
 * PoNLSConverter from them and executes it, rethrowing IOException or NLSGeneratorException as
 * BuildException so the build fails.
 */
package com.bravetor.nls;

import com.bravetor.nls.generator.NLSGeneratorException;

import java.io.IOException;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * This ant task calls the {@link PoNLSConverter} class.
 * 
 */
public class PoNLSConverterTask extends Task {

	private String sourcePoDir;
	private String sourceNlsDir;
	private String tmpDir;
	private String outputDir;

	public void setSourcePoDir(String dir) {
		this.sourcePoDir = dir;
	}

	public void setSourceNlsDir(String dir) {
		this.sourceNlsDir = dir;
	}

	public void setTmpDir(String dir) {
		this.tmpDir = dir;
	}
	
	public void setOutputDir(String dir) {
		this.outputDir = dir;
	}


	public void execute() throws BuildException {
		try {
			// The converter takes the NLS directory before the .po directory, so this argument
			// order differs from the field order.
			PoNLSConverter poToNlsConverter = new PoNLSConverter(this.sourceNlsDir, this.sourcePoDir, this.tmpDir, this.outputDir);
			poToNlsConverter.execute();
		} catch (IOException | NLSGeneratorException e) {
			throw new BuildException(e);
		}
	}

	/**
	 * Always reports this fixed name, whatever name Ant assigned.
	 */
	public String getTaskName() {
		return "po-to-nls";  //$NON-NLS-1$
	}

}

/*
 * Example host for add-on processors, standing in for the platform's build host: it runs a processor once over a
 * project folder and prints the markers it returns.
 */
package ej.tool.addon;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddonHost {

	/**
	 * Usage: <code>AddonHost processorClass projectFolder outputFolder</code>. The project's Java and resources folders
	 * are <code>src/main/java</code> and <code>src/main/resources</code> (those that exist), its module file
	 * <code>module.ivy</code>.
	 */
	public static void main(String[] args) throws ReflectiveOperationException {
		if (args.length != 3) {
			System.out.println("Usage: AddonHost <processor class> <project folder> <output folder>"); //$NON-NLS-1$
			System.exit(2);
		}
		AddonProcessor processor = (AddonProcessor) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		final File projectFolder = new File(args[1]);
		JavaProject project = new JavaProject() {
			@Override
			public List<File> getFolders(FolderKind kind) {
				File folder = new File(projectFolder, kind == FolderKind.MainJava ? "src/main/java" : "src/main/resources"); //$NON-NLS-1$ //$NON-NLS-2$
				List<File> folders = new ArrayList<>();
				if (folder.isDirectory()) {
					folders.add(folder);
				}
				return folders;
			}

			@Override
			public File getIvyModule() {
				return new File(projectFolder, "module.ivy"); //$NON-NLS-1$
			}
		};
		System.out.println("Running add-on processor " + processor.getId()); //$NON-NLS-1$
		List<Marker> markers = processor.execute(AddonProcessor.ExecutionKind.Full, project,
				Collections.<Delta>emptyList(), new File(args[2]));
		for (Marker marker : markers) {
			System.out.println(marker);
		}
		System.out.println(markers.size() + " marker(s)"); //$NON-NLS-1$
	}
}

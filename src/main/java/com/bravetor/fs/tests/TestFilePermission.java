/*
 * Runs a self-checking suite on java.io.FilePermission and on the permission checks raised by
 * File, FileInputStream and FileOutputStream, reporting each outcome through CheckHelper under the
 * key C. main first clears the file system. It then checks action-string parsing, equality and
 * implication on permission objects built directly, and after that the per-action I/O checks. Each
 * I/O case hands a fresh temp file to checkPermissionCheck. That method installs a SecurityManager
 * that refuses FilePermission requests on names ending in "test", runs one I/O call, and expects
 * it to be refused with the expected action string. The manager is cleared after every case, so
 * cases stay independent.
 */
package com.bravetor.fs.tests;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.fs.tests.helpers.FileSystemCleaner;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilePermission;
import java.io.FilenameFilter;
import java.io.IOException;
import java.security.Permission;

public class TestFilePermission {
	
	public static final Class C = TestFilePermission.class;
	
	public static void main(String[] args) {
		
		// Clean FS.
		FileSystemCleaner.cleanFS();
		
		// Every check below runs between startCheck and endCheck, both keyed by C.
		CheckHelper.startCheck(C);
		
		checkCanonicalActions();
		checkActionsKO(); 
		checkEquals();
		checkImplies();
		
		// The checks above run with no security manager; each I/O check below installs its own
		// manager and removes it.
		checkPermissionChecksRead();
		checkPermissionChecksWrite();
		checkPermissionChecksDelete();
		checkPermissionChecksExec();
		
		CheckHelper.endCheck(C);
	}
	
	/**
	 * Java evaluates each RunnableIO argument before checkPermissionCheck installs its manager, so
	 * the temp-file creation in getExistingFile runs unchecked. Here only a FilePermission whose
	 * action string equals "write" matches the expected action.
	 */
	private static void checkPermissionChecksWrite() {
		checkPermissionCheck(new RunnableIO(getExistingFile()) {
			protected void runIO(File file) throws IOException {
				file.canWrite();
			}
		}, "write");
		
		// createNewFile, mkdir and mkdirs need a path that does not exist yet, so these cases use
		// getNonExistingFile.
		checkPermissionCheck(new RunnableIO(getNonExistingFile()) {
			protected void runIO(File file) throws IOException {
				file.createNewFile();
			}
		}, "write");
		
		checkPermissionCheck(new RunnableIO(getNonExistingFile()) {
			protected void runIO(File file) throws IOException {
				file.mkdir();
			}
		}, "write");
		
		checkPermissionCheck(new RunnableIO(getNonExistingFile()) {
			protected void runIO(File file) throws IOException {
				file.mkdirs();
			}
		}, "write");
		
		// non existing file
		final File f2 = getNonExistingFile();
		// The rename target is created and deleted before the manager is installed, so only the
		// check raised inside renameTo reaches the manager, and it must carry the write action.
		checkPermissionCheck(new RunnableIO(getExistingFile()) {
			protected void runIO(File file) throws IOException {
				file.renameTo(f2);
			}
		}, "write");
		// no initial file needed
		checkPermissionCheck(new RunnableIO(null) {
			// No file is passed in: createTempFile picks its own name, and the ".test" suffix
			// makes that name end in "test", so the manager's name filter still applies.
			protected void runIO(File file) throws IOException {
				File.createTempFile("test", ".test");
			}
		}, "write");
		
		// Every attribute setter here must raise a write check, including those that clear a flag
		// or apply to all owners.
		checkPermissionCheck(new RunnableIO(getExistingFile()) {
			protected void runIO(File file) throws IOException {
				file.setLastModified(0L);
			}
		}, "write");
		checkPermissionCheck(new RunnableIO(getExistingFile()) {
			protected void runIO(File file) throws IOException {
				file.setReadOnly();
			}
		}, "write");
		checkPermissionCheck(new RunnableIO(getExistingFile()) {
			protected void runIO(File file) throws IOException {
				file.setWritable(true);
			}
		}, "write");
		checkPermissionCheck(new RunnableIO(getExistingFile()) {
			protected void runIO(File file) throws IOException {
				file.setWritable(false, false);
			}
		}, "write");
		checkPermissionCheck(new RunnableIO(getExistingFile()) {
			protected void runIO(File file) throws IOException {
				file.setReadable(false);
			}
		}, "write");
		checkPermissionCheck(new RunnableIO(getExistingFile()) {
			protected void runIO(File file) throws IOException {
				file.setReadable(false, false);
			}
		}, "write");
		checkPermissionCheck(new RunnableIO(getExistingFile()) {
			protected void runIO(File file) throws IOException {
				file.setExecutable(false);
			}
		}, "write");
		checkPermissionCheck(new RunnableIO(getExistingFile()) {
			protected void runIO(File file) throws IOException {
				file.setExecutable(false, false);
			}
		}, "write");

		// Each FileOutputStream constructor, by File or by path and with or without append, is
		// expected to be refused on write before any stream is returned.
		checkPermissionCheck(new RunnableIO(getExistingFile()) {
			protected void runIO(File file) throws IOException {
				new FileOutputStream(file);
			}
		}, "write");

		checkPermissionCheck(new RunnableIO(getExistingFile()) {
			protected void runIO(File file) throws IOException {
				new FileOutputStream(file.getAbsolutePath());
			}
		}, "write");
		
		checkPermissionCheck(new RunnableIO(getExistingFile()) {
			protected void runIO(File file) throws IOException {
				new FileOutputStream(file.getAbsolutePath(), true);
			}
		}, "write");
		
		
		checkPermissionCheck(new RunnableIO(getExistingFile()) {
			protected void runIO(File file) throws IOException {
				new FileOutputStream(file, true);
			}
		}, "write");
	}
	
	/**
	 * Only File.delete is covered; it must request the delete action.
	 */
	private static void checkPermissionChecksDelete() {
		checkPermissionCheck(new RunnableIO(getExistingFile()) {
			protected void runIO(File file) throws IOException {
				file.delete();
			}
		}, "delete");
	}
	
	/**
	 * Read requests raised on the way are skipped by the manager here because the expected action
	 * is not "read", so only the execute request is judged.
	 */
	private static void checkPermissionChecksExec() {
		checkPermissionCheck(new RunnableIO(getExistingFile()) {
			protected void runIO(File file) throws IOException {
				file.canExecute();
			}
		}, "execute");
	}
	
	/**
	 * Every query here, including listings and space queries on a plain file, must request read.
	 * With "read" expected, the manager skips no read request and refuses the first one on a test
	 * file.
	 */
	private static void checkPermissionChecksRead() {
		// check that IOs need proper read permission.
		checkPermissionCheck(new RunnableIO(getExistingFile()) {
			protected void runIO(File file) throws IOException {
				file.getCanonicalPath();
			}
		}, "read");
		
		checkPermissionCheck(new RunnableIO(getExistingFile()) {
			@Override
			public void runIO(File file) throws IOException {
				file.getCanonicalFile();
			}
		}, "read");
		
		checkPermissionCheck(new RunnableIO(getExistingFile()) {
			@Override
			public void runIO(File file) throws IOException {
				file.canRead();
			}
		}, "read");
		
		checkPermissionCheck(new RunnableIO(getExistingFile()) {
			@Override
			public void runIO(File file) throws IOException {
				file.exists();
			}
		}, "read");
		
		checkPermissionCheck(new RunnableIO(getExistingFile()) {
			@Override
			public void runIO(File file) throws IOException {
				file.isDirectory();
			}
		}, "read");
		
		checkPermissionCheck(new RunnableIO(getExistingFile()) {
			@Override
			public void runIO(File file) throws IOException {
				file.isFile();
			}
		}, "read");
		
		checkPermissionCheck(new RunnableIO(getExistingFile()) {
			@Override
			public void runIO(File file) throws IOException {
				file.isHidden();
			}
		}, "read");
		
		checkPermissionCheck(new RunnableIO(getExistingFile()) {
			@Override
			public void runIO(File file) throws IOException {
				file.lastModified();
			}
		}, "read");
		
		checkPermissionCheck(new RunnableIO(getExistingFile()) {
			@Override
			public void runIO(File file) throws IOException {
				file.list();
			}
		}, "read");
		
		checkPermissionCheck(new RunnableIO(getExistingFile()) {
			@Override
			public void runIO(File file) throws IOException {
				file.list(new FilenameFilter() {
					@Override
					public boolean accept(File dir, String name) {
						return true; // we have no folder so don't need to be strict here
					}
				});
			}
		}, "read");
		
		checkPermissionCheck(new RunnableIO(getExistingFile()) {
			@Override
			public void runIO(File file) throws IOException {
				file.listFiles();
			}
		}, "read");
		
		checkPermissionCheck(new RunnableIO(getExistingFile()) {
			@Override
			public void runIO(File file) throws IOException {
				file.listFiles(new FileFilter() {
					@Override
					public boolean accept(File pathname) {
						return true;  // we have no folder so don't need to be strict here
					}
				});
			}
		}, "read");
		
		checkPermissionCheck(new RunnableIO(getExistingFile()) {
			@Override
			public void runIO(File file) throws IOException {
				file.listFiles(new FilenameFilter() {
					@Override
					public boolean accept(File dir, String name) {
						return true;  // we have no folder so don't need to be strict here
					}
				});
			}
		}, "read");
		
		checkPermissionCheck(new RunnableIO(getExistingFile()) {
			@Override
			public void runIO(File file) throws IOException {
				file.getFreeSpace();
			}
		}, "read");
		
		checkPermissionCheck(new RunnableIO(getExistingFile()) {
			@Override
			public void runIO(File file) throws IOException {
				file.getTotalSpace();
			}
		}, "read");
		
		checkPermissionCheck(new RunnableIO(getExistingFile()) {
			@Override
			public void runIO(File file) throws IOException {
				file.getUsableSpace();
			}
		}, "read");
		
		checkPermissionCheck(new RunnableIO(getExistingFile()) {
			protected void runIO(File file) throws IOException {
				new FileInputStream(file);
			}
		}, "read");

		checkPermissionCheck(new RunnableIO(getExistingFile()) {
			protected void runIO(File file) throws IOException {
				new FileInputStream(file.getAbsolutePath());
			}
		}, "read");
	}

	/**
	 * Creates a fresh empty temp file whose name ends in "test", so the manager's filter matches
	 * it. On IOException it records a failed check and returns null, and the caller still runs its
	 * case with that null.
	 */
	private static File getExistingFile() {
		try {
			return File.createTempFile("test", "test");
		} catch (IOException e) {
			CheckHelper.check(C, "checkPermissionChecks-tmpfile", false);
			return null;
		}
	}

	/**
	 * Builds a unique path that does not exist by creating a temp file and then deleting it. A
	 * failed delete is recorded, but the file is still returned, so the case that follows would
	 * then see an existing file.
	 */
	private static File getNonExistingFile() {
		File f;
		try {
			f = File.createTempFile("test", "test");
		} catch (IOException e) {
			CheckHelper.check(C, "checkPermissionChecks-tmpfile", false);
			return null;
		}
		boolean result = f.delete();
		CheckHelper.check(C, "checkPermissionChecks-getNonExistingFileDelete", result);
		
		return f;
	}

	/**
	 * Records a pass only if a SecurityException reaches this method. Example: with actions
	 * "write" and file.delete, the manager sees a "delete" request. It records "write" against
	 * "delete" as a mismatch but still throws, so the SE check passes and only the actions check
	 * fails.
	 */
	private static void checkPermissionCheck(RunnableIO runnable, final String actions) {
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
				// Permissions of any other type return without throwing, which is what lets the
				// finally block call setSecurityManager(null) while this manager is installed.
				if(perm instanceof FilePermission) {
					// This compares against "read" exactly, so a combined string such as
					// "read,write" is not skipped.
					if(perm.getActions().equals("read") && !actions.equals("read")) {
						return; // skip read checks when another action is expected.
					}
					// Temp files are made with suffix "test" or ".test", so requests on every
					// other path pass through.
					if(perm.getName().endsWith("test")) { // only check the test files.
						FilePermission fp = (FilePermission) perm;
						
						CheckHelper.check(C, "checkPermissionCheck-FilePermissionActions", actions, fp.getActions());
						
						// The exception is thrown whether or not the actions matched, so a
						// mismatch shows only in the actions check.
						throw new SecurityException();
					}
				}
			}
			
		});
		try {
			runnable.run();
		}
		catch(SecurityException e) {
			// to ensure SE is correctly thrown.
			CheckHelper.check(C, "checkPermissionCheck-SE", true);
			return;
		}
		finally { // reset SM in all cases for next tests.
			System.setSecurityManager(null);
		}
		// Reached only when the action finished without any refused check, and that counts as a
		// failure.
		CheckHelper.check(C, "checkPermissionCheck-CCN", false);
	}
	
	/**
	 * Equality ignores the order of actions, but it differs when either the action set or the path
	 * differs.
	 */
	private static void checkEquals() {
		checkEqualsOK("/aaa", "read,execute", "/aaa", "read,execute");
		checkEqualsOK("/aaa", "read,execute", "/aaa", "execute,read");
		checkEqualsKO("/aaa", "read", "/aaa", "execute");
		checkEqualsKO("/aaa", "read", "/bbb", "read");
		
	}
	
	private static void checkEqualsOK(String path1, String actions1, String path2, String actions2) {
		FilePermission p1 = new FilePermission(path1, actions1);
		FilePermission p2 = new FilePermission(path2, actions2);
		CheckHelper.check(C, "checkEqualsOK", p1.equals(p2));
	}

	
	private static void checkEqualsKO(String path1, String actions1, String path2, String actions2) {
		FilePermission p1 = new FilePermission(path1, actions1);
		FilePermission p2 = new FilePermission(path2, actions2);
		CheckHelper.check(C, "checkEqualsKO", !p1.equals(p2));
	}
	
	private static void checkImpliesOK(String path1, String actions1, String path2, String actions2) {
		FilePermission p1 = new FilePermission(path1, actions1);
		FilePermission p2 = new FilePermission(path2, actions2);
		CheckHelper.check(C, "checkImpliesOK", p1.implies(p2));
	}
	
	private static void checkImpliesKO(String path1, String actions1, String path2, String actions2) {
		FilePermission p1 = new FilePermission(path1, actions1);
		FilePermission p2 = new FilePermission(path2, actions2);
		CheckHelper.check(C, "checkImpliesKO", !p1.implies(p2));
	}
	
	private static void checkImplies() {
		checkImpliesOK("/tmp", "read,write", "/tmp", "read");
		checkImpliesKO("/tmp", "read", "/tmp", "read,write");
		
		// wildcard matching
		checkImpliesOK("/tmp/*", "read", "/tmp/foo", "read");
		checkImpliesKO("/tmp/foo", "read", "/tmp/*", "read");
	}
	
	/**
	 * Each string here must make the FilePermission constructor throw IllegalArgumentException:
	 * null, empty, an empty element around a comma, or an unknown word.
	 */
	private static void checkActionsKO() {
		checkActionsKO(null);
		checkActionsKO("");
		checkActionsKO("read,");
		checkActionsKO("wrote");
		checkActionsKO(",");
		checkActionsKO(",,read");
		checkActionsKO(",,read");
	}
	
	/**
	 * Only IllegalArgumentException counts as a pass, and any other exception escapes to main. The
	 * action string is appended to the check name, so a null action gives a name ending in "null".
	 */
	private static void checkActionsKO(String actions) {
		try {
			new FilePermission("/aaa", actions);
		}
		catch(IllegalArgumentException e) {
			CheckHelper.check(C, "checkActionsKO-IAE-"+actions, true);
			return;
		}
		CheckHelper.check(C, "checkActionsKO-CCN-"+actions, false);
	}
	
	/**
	 * getActions must return the canonical form: lower case, duplicates removed, in the order
	 * read, write, execute, delete, readlink. For example, "readlink,DELETE" yields
	 * "delete,readlink" and "write,read,write" yields "read,write".
	 */
	private static void checkCanonicalActions() {
		checkActionsOK("read", "read");
		checkActionsOK("write", "write");
		checkActionsOK("execute", "execute");
		checkActionsOK("delete", "delete");
		checkActionsOK("readlink", "readlink");
		
		checkActionsOK("READ", "read");
		checkActionsOK("WRITE", "write");
		checkActionsOK("EXECUTE", "execute");
		checkActionsOK("DELETE", "delete");
		checkActionsOK("READLINK", "readlink");
		
		checkActionsOK("read,write", "read,write");
		checkActionsOK("write,read", "read,write");
		checkActionsOK("write,execute", "write,execute");
		checkActionsOK("execute,write", "write,execute");
		checkActionsOK("execute,delete", "execute,delete");
		checkActionsOK("delete,execute", "execute,delete");
		checkActionsOK("delete,readlink", "delete,readlink");
		checkActionsOK("readlink,delete", "delete,readlink");
		checkActionsOK("readlink,DELETE", "delete,readlink");
		checkActionsOK("read,write,read", "read,write");
		checkActionsOK("write,read,write", "read,write");
		
		
	}
	
	/**
	 * The path stays fixed at "/aaa", and the result is compared with the expected string exactly.
	 */
	private static void checkActionsOK(String actions, String expectedCanonicalActions) {
		FilePermission p = new FilePermission("/aaa", actions);
		CheckHelper.check(C, "checkActionsOK-"+actions, p.getActions(), expectedCanonicalActions);
	}

}

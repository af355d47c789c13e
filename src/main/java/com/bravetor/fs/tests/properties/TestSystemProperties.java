/*
 * Clears the file system, then checks that four system properties used by file code are defined:
 * the file separator, the path separator, the working directory and the temporary directory. Each
 * test reports through CheckHelper under this class, between startCheck and endCheck.
 */
package com.bravetor.fs.tests.properties;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.fs.tests.helpers.FileSystemCleaner;

public class TestSystemProperties {
	public static void main(String[] args) {
		FileSystemCleaner.cleanFS();
		CheckHelper.startCheck(TestSystemProperties.class);
		test001();
		test002();
		test003();
		test004();
		CheckHelper.endCheck(TestSystemProperties.class);
	}

    public static void test001() {
        String propertyName = "file.separator";
        String property = java.lang.System.getProperty(propertyName);
        CheckHelper.check(TestSystemProperties.class, propertyName + " should be set", (property != null));
        // The null test is repeated so that length() is never called on a missing value; a
        // separator passes if it has at least one character.
        CheckHelper.check(TestSystemProperties.class, propertyName + " should at least one-byte long", (property != null && property.length() >= 1));
    }

    public static void test002() {
        String propertyName = "path.separator";
        String property = java.lang.System.getProperty(propertyName);
        CheckHelper.check(TestSystemProperties.class, propertyName + " should be set", (property != null));
        CheckHelper.check(TestSystemProperties.class, propertyName + " should at least one-byte long", (property != null && property.length() >= 1));
    }

    public static void test003() {
        String propertyName = "user.dir";
        String property = java.lang.System.getProperty(propertyName);
        // Only presence is checked here, so an empty directory string still passes.
        CheckHelper.check(TestSystemProperties.class, propertyName + " should be set", (property != null));
    }

    public static void test004() {
        String propertyName = "java.io.tmpdir";
        String property = java.lang.System.getProperty(propertyName);
        CheckHelper.check(TestSystemProperties.class, propertyName + " should be set", (property != null));
    }
}

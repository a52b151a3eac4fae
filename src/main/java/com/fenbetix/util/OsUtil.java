/*
 * Reports whether the running JVM's os.name begins with Windows.
 */
package com.fenbetix.util;

public class OsUtil
{
	public static boolean isWindows()
	{
		return System.getProperty("os.name").startsWith("Windows");
	}
}

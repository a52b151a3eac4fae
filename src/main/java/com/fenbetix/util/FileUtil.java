package com.fenbetix.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtil
{
	/**
	 * The name inside the directory; a null directory gives the name alone.
	 */
	public static String getFullPath(String directory, String name)
	{
		return new File(directory, name).getPath();
	}

	/**
	 * Copies the file, replacing the destination.
	 */
	public static void copy(String source, String destination) throws IOException
	{
		Files.copy(new File(source).toPath(), new File(destination).toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}

package com.fenbetix.util;

/**
 * Application log on the standard streams.
 */
public class Logger
{
	/**
	 * This is an evaluation build.
	 */
	public static final boolean IS_EVAL = true;

	/**
	 * Prints the exception with its stack trace to stderr.
	 */
	public static void error(Throwable e)
	{
		e.printStackTrace();
	}

	public static void debug(String message)
	{
		System.out.println(message);
	}
}

package com.fenbetix.util;

public class StringHelper
{
	/**
	 * "ifTable" gives "IfTable". Null and "" are returned as they are.
	 */
	public static String capitalizeFirstChar(String s)
	{
		if (s == null || s.length() == 0)
		{
			return s;
		}
		return Character.toUpperCase(s.charAt(0)) + s.substring(1);
	}
}

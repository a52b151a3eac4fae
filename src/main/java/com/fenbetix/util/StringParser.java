package com.fenbetix.util;

import java.util.ArrayList;

public class StringParser
{
	/**
	 * Splits the text at each separator. With trim, each token is trimmed. Empty tokens are
	 * dropped, so "a, ,b" with ',' and trim gives {"a", "b"}.
	 */
	public static String[] parse(String text, char separator, boolean trim)
	{
		ArrayList tokens = new ArrayList();
		int start = 0;
		while (start <= text.length())
		{
			int end = text.indexOf(separator, start);
			if (end < 0)
			{
				end = text.length();
			}
			String token = text.substring(start, end);
			if (trim)
			{
				token = token.trim();
			}
			if (token.length() > 0)
			{
				tokens.add(token);
			}
			start = end + 1;
		}
		return (String[]) tokens.toArray(new String[tokens.size()]);
	}
}

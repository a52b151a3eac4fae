/*
 * Wraps an untyped ArrayList so that callers can add, read, replace and export strings without
 * casts.
 */
package com.fenbetix.util;

import java.util.ArrayList;

/**
 * A growable list of strings.
 */
public class StringList
{
	private ArrayList list = new ArrayList();

	public void add(String s)
	{
		list.add(s);
	}

	public String get(int index)
	{
		return (String) list.get(index);
	}

	public void set(int index, String s)
	{
		list.set(index, s);
	}

	public int size()
	{
		return list.size();
	}

	public void clear()
	{
		list.clear();
	}

	public String[] toArray()
	{
		// The array is sized to the list, so toArray fills it and returns it as it is.
		return (String[]) list.toArray(new String[list.size()]);
	}
}

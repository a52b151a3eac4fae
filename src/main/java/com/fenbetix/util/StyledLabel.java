package com.fenbetix.util;

import javax.swing.JLabel;

/**
 * A label for titles.
 */
public class StyledLabel extends JLabel
{
	public StyledLabel(String text)
	{
		super(text);
	}
}

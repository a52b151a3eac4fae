package com.fenbetix.util;

import java.awt.GridLayout;

/**
 * The grid of a form: label and field cells in rows.
 */
public class FormGridLayout extends GridLayout
{
	public FormGridLayout(int rows, int cols, int hgap, int vgap)
	{
		super(rows, cols, hgap, vgap);
	}
}

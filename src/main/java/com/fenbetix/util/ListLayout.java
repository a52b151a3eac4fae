/*
 * Stacks a container's children top to bottom at their preferred sizes, each at the left inset.
 * The preferred size is the widest child by the summed heights, plus insets; the minimum is the
 * same, and children are not stretched to the container's width.
 */
package com.fenbetix.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Stacks the components in one column, each at its preferred size.
 */
public class ListLayout implements LayoutManager
{
	public void addLayoutComponent(String name, Component comp)
	{
	}

	public void removeLayoutComponent(Component comp)
	{
	}

	public Dimension preferredLayoutSize(Container parent)
	{
		Insets insets = parent.getInsets();
		Dimension size = new Dimension(0, 0);
		for (int i = 0; i < parent.getComponentCount(); i++)
		{
			Dimension d = parent.getComponent(i).getPreferredSize();
			size.width = Math.max(size.width, d.width);
			// For children of 100x20 and 60x30 this gives 100 wide and 50 tall before insets.
			size.height += d.height;
		}
		size.width += insets.left + insets.right;
		size.height += insets.top + insets.bottom;
		return size;
	}

	public Dimension minimumLayoutSize(Container parent)
	{
		return preferredLayoutSize(parent);
	}

	public void layoutContainer(Container parent)
	{
		Insets insets = parent.getInsets();
		int y = insets.top;
		for (int i = 0; i < parent.getComponentCount(); i++)
		{
			Component c = parent.getComponent(i);
			Dimension d = c.getPreferredSize();
			c.setBounds(insets.left, y, d.width, d.height);
			// Children are placed even past the container's height, outside its visible area.
			y += d.height;
		}
	}
}

/*
 * Paints the application mark as a filled blue circle with a white ring inside, scaled to the
 * width and height given.
 */
package com.fenbetix.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * The application's mark, painted plainly at the given size.
 */
public class AppIcon implements Icon
{
	private int width;
	private int height;

	public AppIcon(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	public void paintIcon(Component c, Graphics g, int x, int y)
	{
		g.setColor(Color.blue);
		// Subtracting one keeps the oval inside the box; a 16-wide icon gets a 15-pixel oval.
		g.fillOval(x, y, width - 1, height - 1);
		g.setColor(Color.white);
		// The ring starts a quarter in and spans half the size; for 16 it starts at x + 4 and is 8
		// wide.
		g.drawOval(x + width / 4, y + height / 4, width / 2, height / 2);
	}

	public int getIconWidth()
	{
		return width;
	}

	public int getIconHeight()
	{
		return height;
	}
}

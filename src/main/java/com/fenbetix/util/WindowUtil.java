package com.fenbetix.util;

import java.awt.Frame;
import java.awt.Window;

public class WindowUtil
{
	/**
	 * Places the window over the middle of the frame, or of the screen when the frame is null.
	 */
	public static void centerOnFrame(Frame frame, Window window)
	{
		window.setLocationRelativeTo(frame);
	}
}

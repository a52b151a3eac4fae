/*
 * Text field whose preferred width is raised to any explicitly set minimum width. Its maximum
 * height is held to its preferred height, so stretching layouts widen it but do not make it
 * taller.
 */
package com.fenbetix.protocol.snmp.mibgen.ui;

import java.awt.Dimension;

import javax.swing.JTextField;

class MinimumSizeTextField extends JTextField {

    public MinimumSizeTextField() {
    }

    public Dimension getPreferredSize() {
        Dimension dim = super.getPreferredSize();
        if(!isMinimumSizeSet()) return dim;
        Dimension min = getMinimumSize();
        if(min.width > dim.width) dim.width = min.width;
        return dim;
    }

    public Dimension getMaximumSize() {
        Dimension dim = super.getMaximumSize();
        dim.height = getPreferredSize().height;
        return dim;
    }
}

package com.fenbetix.protocol.snmp.mibgen.ui;

import javax.swing.JComponent;

/**
 * A named panel that UIApp shows, with the build's mode and trial flags.
 */
public abstract class BuildFlags
{
    /**
     * 0 builds the full user interface.
     */
    static int mode = 0;

    static int trialFlag = 0;

    public abstract String getName();

    public abstract JComponent getPanel();
}

/*
 * Closing the main frame saves settings through UIApp.shutdown first, then ends the JVM with
 * status 0.
 */
package com.fenbetix.protocol.snmp.mibgen.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseListener extends WindowAdapter
{
    @Override
    public void windowClosing(WindowEvent e)
    {
        UIApp.shutdown();

        System.exit(0);
    }
}

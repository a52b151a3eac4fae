/*
 * Listener for the dialog's Ok button that passes the dialog to saveSettings. That call writes
 * every field to the registry and then disposes the dialog, unless the port is not a number.
 */
package com.fenbetix.protocol.snmp.mibgen.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfigSaveListener implements ActionListener
    {
        final WinExtensionAgentDialog dialog;

        ConfigSaveListener(WinExtensionAgentDialog dialog)
        {
            super();
            this.dialog = dialog;
        }

        public void actionPerformed(ActionEvent actionevent)
        {
            WinExtensionAgentDialog.saveSettings(dialog);
        }
    }

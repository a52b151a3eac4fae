/*
 * Listener on the dialog's Yes/No combo box that passes the selected text to handleEnabledChange
 * with registry updates off. It only enables or disables the input fields; the registry entry
 * changes when the dialog is saved.
 */
package com.fenbetix.protocol.snmp.mibgen.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnabledChangeListener implements ActionListener
    {
        final WinExtensionAgentDialog dialog;
        EnabledChangeListener(WinExtensionAgentDialog dialog)
        {
            super();
            this.dialog = dialog;
        }

        public void actionPerformed(ActionEvent e)
        {            
            WinExtensionAgentDialog.handleEnabledChange(dialog, dialog.enabledCombo.getSelectedItem().toString(), false);
        }
    }

/*
 * Button listener that closes its WinExtensionAgentDialog by disposing it. Nothing entered in the
 * dialog is written to the registry on this path.
 */
package com.fenbetix.protocol.snmp.mibgen.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener implements ActionListener
    {
        final WinExtensionAgentDialog dialog;

        CancelListener(WinExtensionAgentDialog dialog)
        {
            super();
            this.dialog = dialog;
        }

        public void actionPerformed(ActionEvent actionevent)
        {
            dialog.dispose();
        }
    }
